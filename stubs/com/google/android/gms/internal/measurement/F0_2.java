// Stand-in for a Firebase Analytics EES config (obfuscated name).
package com.google.android.gms.internal.measurement;

public class F0_2 {
    public int l() { return 0; }
}
