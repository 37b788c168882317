// Stand-in for a Mobile Ads SDK timing record (obfuscated name).
package com.google.android.gms.internal.ads;

public class B3_2 {
    public final Timer t = new Timer();
    public static class Timer {
        public void a(String name, long time) {}
        public void b(String text) {}
    }
}
