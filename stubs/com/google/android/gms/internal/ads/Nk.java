// Stand-in for a Mobile Ads SDK signal (obfuscated name).
package com.google.android.gms.internal.ads;

public class Nk {
}
