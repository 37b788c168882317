// Stand-in for gms ObjectWrapper (obfuscated name): wraps an object; J1 unwraps it.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public class b_2 implements a_2 {
    public final Object value;
    public b_2(Object value) { this.value = value; }
    public IBinder asBinder() { return null; }
    public static Object J1(a_2 wrapper) { return wrapper instanceof b_2 ? ((b_2) wrapper).value : null; }
}
