// Stand-in for a Mobile Ads SDK rewarded-ad load callback (obfuscated name).
package com.google.android.gms.internal.ads;

public class cm {
}
