// Stand-in for a Mobile Ads SDK mapping function (obfuscated name).
package com.google.android.gms.internal.ads;

import java.util.function.Function;

public class lk implements Function {
    public lk(int kind) {}
    public Object apply(Object value) { return value; }
}
