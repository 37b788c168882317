// Stand-in for the Mobile Ads SDK's error reporter (obfuscated name).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ec {
    public static ec a(Context context) { return new ec(); }
    public void b(String where, Throwable error) {}
}
