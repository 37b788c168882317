// Stand-in for a Firebase Analytics flag supplier (obfuscated name).
package com.google.android.gms.internal.measurement;

public class i3_2 {
    public static final i3_2 u = new i3_2();
    public final Flags t = new Flags();
    public static final class Flags {
        public void zza() {}
    }
}
