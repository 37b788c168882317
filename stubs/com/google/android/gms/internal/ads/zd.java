// Stand-in for a Mobile Ads SDK signal request (obfuscated name).
package com.google.android.gms.internal.ads;

public class zd {
}
