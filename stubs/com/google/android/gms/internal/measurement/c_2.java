// Stand-in for a Firebase Analytics EES result (obfuscated name: a = input, b = output, c = created events).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class c_2 {
    public b_2 a;
    public b_2 b;
    public final ArrayList c = new ArrayList();
}
