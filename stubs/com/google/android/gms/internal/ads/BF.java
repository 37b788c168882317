// Stand-in for ExoPlayer's shared audio-track release executor (Mobile Ads SDK copy, obfuscated name).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public class BF {
    public static final Object Z = new Object();
    public static int b0;
    public static ExecutorService a0;
}
