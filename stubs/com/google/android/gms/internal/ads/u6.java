// Stand-in for the Mobile Ads SDK's cache-service binder proxy (obfuscated name).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class u6 extends app.compat.InterfaceProxy {
    public u6(IBinder remote, String descriptor, int unused) { super(remote, descriptor, unused); }
}
