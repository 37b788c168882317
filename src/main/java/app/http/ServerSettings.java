package app.http;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The one setting that names the servers the app talks to and their keys: the Java system property
 * "qr.settings" holds the path of a properties file. Keys read by the app: abtest.url,
 * abtest.accessKey, statistic.url, statistic.code, statistic.key, statistic.desKey, phishing.url
 * (the URL check; empty: the code's own PhishTank address, see phishing.DebugFlags). A missing
 * setting or key reads as "" (nothing is filled in by the code).
 */
public final class ServerSettings {
    public static final String PROPERTY = "qr.settings";

    private static Properties properties;
    private static String loadedFrom;

    private ServerSettings() {
    }

    public static synchronized String get(String key) {
        String path = System.getProperty(PROPERTY, "");
        if (properties == null || !path.equals(loadedFrom)) {
            properties = new Properties();
            loadedFrom = path;
            if (!path.isEmpty()) {
                try (InputStream in = new FileInputStream(path)) {
                    properties.load(in);
                } catch (IOException e) {
                    properties.clear();
                }
            }
        }
        return properties.getProperty(key, "").trim();
    }
}
