// Stand-in for the install-referrer service binder proxy (obfuscated name).
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class z_2 extends A0.a_2 implements B_2 {
    public z_2(IBinder remote, String descriptor, int unused) { super(remote, descriptor, unused); }
}
