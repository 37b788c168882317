// Stand-in for the Mobile Ads SDK's cache-service connection (obfuscated name: t = the service, A = use the newer call).
package com.google.android.gms.internal.ads;

public class s6 {
    public Object t() { return null; }
    public boolean A() { return false; }
}
