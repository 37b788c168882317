// Stand-in for a Firebase Analytics proto builder (obfuscated name): k sets the name.
package com.google.android.gms.internal.measurement;

public class Q0_2 extends O1_2 {
    public Q0_2(Object message) { super(message); }
    public void k(String name) {}
}
