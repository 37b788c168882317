// Stand-in for a Firebase Analytics EES event (obfuscated name: a = name).
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class b_2 {
    public final String a;
    public b_2(String name, long timestamp, Map params) { this.a = name; }
}
