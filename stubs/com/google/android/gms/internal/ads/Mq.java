// Stand-in for a Mobile Ads SDK value (obfuscated name).
package com.google.android.gms.internal.ads;

public class Mq {
}
