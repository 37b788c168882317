// Stand-in for a Firebase Analytics property filter (obfuscated name).
package com.google.android.gms.internal.measurement;

public class z0_2 {
    public int l() { return 0; }
}
