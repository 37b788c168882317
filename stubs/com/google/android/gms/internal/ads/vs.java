// Stand-in for a Mobile Ads SDK predicate (obfuscated name).
package com.google.android.gms.internal.ads;

import java.util.function.Predicate;

public class vs implements Predicate {
    public vs(int kind) {}
    public boolean test(Object value) { return value != null; }
}
