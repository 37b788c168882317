// Stand-in for a Firebase Analytics proto (obfuscated name): a filter result.
package com.google.android.gms.internal.measurement;

public class K0_2 {
    public static O1_2 m() { return new O1_2(new K0_2()); }
    public static void p(K0_2 message, int index) {}
    public static void s(K0_2 message, boolean flag) {}
    public static void r(K0_2 message, Z0_2 base) {}
    public static void q(K0_2 message, Z0_2 data) {}
}
