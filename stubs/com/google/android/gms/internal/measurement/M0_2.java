// Stand-in for a Firebase Analytics proto (obfuscated name): a timestamp entry.
package com.google.android.gms.internal.measurement;

public class M0_2 {
    public static O1_2 n() { return new O1_2(new M0_2()); }
    public static void o(M0_2 message, int index) {}
    public static void p(M0_2 message, long value) {}
}
