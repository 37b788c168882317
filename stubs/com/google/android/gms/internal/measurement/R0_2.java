// Stand-in for a Firebase Analytics proto (obfuscated name): an event parameter.
package com.google.android.gms.internal.measurement;

public class R0_2 {
    public static Q0_2 p() { return new Q0_2(new R0_2()); }
}
