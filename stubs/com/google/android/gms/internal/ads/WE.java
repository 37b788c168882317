// Stand-in for an ExoPlayer analytics event time (Mobile Ads SDK copy, obfuscated name).
package com.google.android.gms.internal.ads;

public class WE {
}
