package app.scan;

import android.app.Activity;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.EnumMap;
import java.util.Map;

import app.bitstream.BitSource;

/** Builds the module matrix of a QR code, and the popup width step of the menus. */
public class ScreenUtil {

    /**
     * The QR matrix of content (ZXing, level H, UTF-8 when not plain ASCII), with no quiet zone, as
     * a BitSource byte matrix: 0/1 light/dark data modules; function patterns get the values
     * app.render.ColorConfig colours apart: 2 finder outer ring, 3 finder centre, 4 other dark
     * function modules, 5 light function modules. Null when content cannot be encoded.
     */
    public static BitSource load(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        QRCode code;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            if (!content.matches("\\p{ASCII}*")) {
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            }
            code = Encoder.encode(content, ErrorCorrectionLevel.H, hints);
        } catch (WriterException e) {
            return null;
        }
        ByteMatrix matrix = code.getMatrix();
        int n = matrix.getWidth();
        BitSource source = new BitSource(n, n, 3);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                source.setMatrixInt(x, y, matrix.get(x, y));
            }
        }
        // Timing patterns, then alignment patterns, then finders with their separators.
        for (int i = 8; i < n - 8; i++) {
            mark(source, i, 6, matrix.get(i, 6) == 1);
            mark(source, 6, i, matrix.get(6, i) == 1);
        }
        int[] centers = code.getVersion().getAlignmentPatternCenters();
        for (int cy : centers) {
            for (int cx : centers) {
                if ((cx < 9 && cy < 9) || (cx < 9 && cy > n - 10) || (cx > n - 10 && cy < 9)) {
                    continue;
                }
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        mark(source, cx + dx, cy + dy, matrix.get(cx + dx, cy + dy) == 1);
                    }
                }
            }
        }
        int[][] corners = {{0, 0}, {n - 7, 0}, {0, n - 7}};
        for (int[] c : corners) {
            for (int dy = -1; dy <= 7; dy++) {
                for (int dx = -1; dx <= 7; dx++) {
                    int x = c[0] + dx;
                    int y = c[1] + dy;
                    if (x < 0 || y < 0 || x >= n || y >= n) {
                        continue;
                    }
                    int ring = Math.min(Math.min(dx, dy), Math.min(6 - dx, 6 - dy));
                    source.setMatrixInt(x, y, ring == 0 ? 2 : ring >= 2 ? 3 : 5);
                }
            }
        }
        return source;
    }

    private static void mark(BitSource source, int x, int y, boolean dark) {
        source.setMatrixInt(x, y, dark ? 4 : 5);
    }

    /** The width step of the drop-down menus: 56 dp in pixels. */
    public static int getWidthUnit(Activity activity) {
        return Math.round(56 * activity.getResources().getDisplayMetrics().density);
    }

    public static int getWidthStep(Activity activity) {
        return getWidthUnit(activity);
    }

    public static int getPopupWidthUnit(Activity activity) {
        return getWidthUnit(activity);
    }
}
