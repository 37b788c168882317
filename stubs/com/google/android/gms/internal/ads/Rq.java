// Stand-in for an ExoPlayer event reporter (Mobile Ads SDK copy, obfuscated name).
package com.google.android.gms.internal.ads;

import java.util.Optional;

public class Rq {
    public Rq(WE eventTime, Object payload, long time) {}
    public void h(app.common.EventSource source, Optional a, String name, long time, Optional b) {}
}
