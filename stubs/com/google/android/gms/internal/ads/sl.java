// Stand-in for the Mobile Ads SDK's metrics (obfuscated name).
package com.google.android.gms.internal.ads;

public class sl {
}
