// Stand-in for the Google Mobile Ads SDK's globals holder (obfuscated copy); no registry serves it.
package app.ads.nav;

import app.settings.AdSettings;

public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();

    public final AdSettings adSettings = new AdSettings();
    public final Object cookieHolder = new Object();
    public final Object clock = new Object();
    public final Logger logger = new Logger();

    /** The SDK's error reporter: records nothing. */
    public static final class Logger {
        public void i(String where, Throwable error) {
        }
    }
}
