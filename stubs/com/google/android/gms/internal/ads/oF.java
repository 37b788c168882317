// Stand-in for an ExoPlayer audio config (Mobile Ads SDK copy, obfuscated name).
package com.google.android.gms.internal.ads;

public class oF {
}
