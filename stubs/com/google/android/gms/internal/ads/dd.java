// Stand-in for the Mobile Ads SDK's ad WebView interface (obfuscated name).
package com.google.android.gms.internal.ads;

public interface dd {
}
