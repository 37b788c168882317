// Stand-in for a Firebase Analytics proto (obfuscated name): filter data.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class Z0_2 {
    public static O1_2 q() { return new O1_2(new Z0_2()); }
    public static void z(Z0_2 message, List values) {}
    public static void x(Z0_2 message, List values) {}
    public static void B(Z0_2 message, List values) {}
    public static void E(Z0_2 message, List values) {}
}
