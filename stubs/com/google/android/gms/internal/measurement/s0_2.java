// Stand-in for a Firebase Analytics event filter (obfuscated name).
package com.google.android.gms.internal.measurement;

public class s0_2 {
    public int m() { return 0; }
    public boolean x() { return false; }
}
