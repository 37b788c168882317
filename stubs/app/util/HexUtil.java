// Stand-in for OkHttp's internal helpers merged into the app (ScanHelper's host/date parsing,
// which no job of the app reaches).
package app.util;

import java.util.TimeZone;

public final class HexUtil {
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
    public static final byte[] BYTES = "0123456789abcdef".getBytes();

    /** Connect, read and write timeout of ApiClient in milliseconds (OkHttp's default). */
    public static int defaultTimeout() {
        return 10_000;
    }

    public static int parseHex(char c) {
        return Character.digit(c, 16);
    }
}
