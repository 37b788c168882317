package phishing;

import app.http.ServerSettings;

/**
 * The URL check. classify sorts a URL before any lookup: -2 asks the check server (every http or
 * https URL); 0 is no web address, reported as not listed. enabled switches the report upload of
 * an answer, which the app leaves off.
 */
public final class DebugFlags {
    public static final String DEFAULT_URL = "https://checkurl.phishtank.com/checkurl/";
    public static boolean enabled;

    private DebugFlags() {
    }

    public static int classify(String url) {
        String lower = url == null ? "" : url.trim().toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return -2;
        }
        return 0;
    }

    /** The check server: setting phishing.url (see ServerSettings), else the code's own address. */
    public static String checkUrl() {
        String url = ServerSettings.get("phishing.url");
        return url.isEmpty() ? DEFAULT_URL : url;
    }
}
