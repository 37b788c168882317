// Stand-in for a Firebase Analytics proto builder (obfuscated name): l adds a parameter.
package com.google.android.gms.internal.measurement;

public class N0_2 extends O1_2 {
    public N0_2(Object message) { super(message); }
    public void l(Q0_2 param) {}
}
