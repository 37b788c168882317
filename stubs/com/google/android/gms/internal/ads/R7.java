// Stand-in for a Mobile Ads SDK request (obfuscated name).
package com.google.android.gms.internal.ads;

public class R7 {
}
