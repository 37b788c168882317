// Stand-in for the Mobile Ads SDK's request-parameter reporter (obfuscated name).
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class vl {
    public final ConcurrentHashMap a = new ConcurrentHashMap();
    public void b(Map params, boolean immediate) {}
}
