// Stand-in for a Mobile Ads SDK signal queue (obfuscated name).
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class hr {
    public final ArrayDeque a = new ArrayDeque();
}
