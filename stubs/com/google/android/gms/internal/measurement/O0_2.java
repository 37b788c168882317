// Stand-in for a Firebase Analytics proto (obfuscated name): default event parameters; b = serialized bytes.
package com.google.android.gms.internal.measurement;

public class O0_2 {
    public static N0_2 p() { return new N0_2(new O0_2()); }
    public static void A(long value, O0_2 message) {}
    public byte[] b() { return new byte[0]; }
}
