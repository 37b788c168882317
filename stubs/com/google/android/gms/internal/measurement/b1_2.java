// Stand-in for a Firebase Analytics proto (obfuscated name): a timestamp sequence.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class b1_2 {
    public static O1_2 o() { return new O1_2(new b1_2()); }
    public static void q(b1_2 message, int index) {}
    public static void r(b1_2 message, List values) {}
}
