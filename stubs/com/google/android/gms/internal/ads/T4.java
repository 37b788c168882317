// Stand-in for a Mobile Ads SDK click-signal exception (obfuscated name).
package com.google.android.gms.internal.ads;

public class T4 extends RuntimeException {
}
