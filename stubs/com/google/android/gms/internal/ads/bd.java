// Stand-in for the Mobile Ads SDK's ad WebView (obfuscated name: g.y = click navigation on, a = load a URL).
package com.google.android.gms.internal.ads;

public class bd implements dd {
    public final Settings g = new Settings();
    public void a(String url, Object headers, int kind) {}
    public static class Settings {
        public boolean y;
    }
}
