// Stand-in for the Mobile Ads SDK's cache-entry callback (obfuscated name).
package com.google.android.gms.internal.ads;

public interface Od {
    void b(y6 entry);
    void c(Exception error);
}
