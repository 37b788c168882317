// Stand-in for a Mobile Ads SDK signal item (obfuscated name).
package com.google.android.gms.internal.ads;

public class ql {
}
