// Stand-in for the Firebase Analytics EES filter (obfuscated name).
package com.google.android.gms.internal.measurement;

public class F_2 {
    public final c_2 c = new c_2();
    public boolean b(b_2 event) throws a0_2 { return false; }
}
