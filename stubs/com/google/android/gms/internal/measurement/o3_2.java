// Stand-in for a Firebase Analytics flag supplier (obfuscated name).
package com.google.android.gms.internal.measurement;

public class o3_2 {
    public static void a() {}
}
