// Stand-in for a Mobile Ads SDK signal future (obfuscated name).
package com.google.android.gms.internal.ads;

public class Rw {
}
