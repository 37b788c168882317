// Stand-in for the Mobile Ads SDK's cache request (obfuscated name: w = its cache helper).
package com.google.android.gms.internal.ads;

public class fr {
    public Object w;
}
