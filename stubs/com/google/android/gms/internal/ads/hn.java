// Stand-in for an ExoPlayer event runnable (Mobile Ads SDK copy, obfuscated name); it does nothing here.
package com.google.android.gms.internal.ads;

public class hn implements Runnable {
    public hn(int kind, Object listener, Object value) {}
    public void run() {}
}
