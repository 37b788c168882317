/*
 * Turns an encode intent into the text of a QR code and draws that text as a black-and-white
 * bitmap. The constructor computes contents once through contentsOf, so encodeAsBitmap only
 * renders. Wi-Fi and contact data come from a Bundle extra and every other type from a string
 * extra. A missing extra leaves contents null, and then no bitmap is made.
 */
package encode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Builds a QR code from an ENCODE intent: ENCODE_TYPE (TEXT/WIFI/CONTACT/SMS/EMAIL/PHONE_TYPE) and
 * ENCODE_DATA (a String, or a Bundle for Wi-Fi and contact). contents is the text put in the code,
 * written the way the create result screen writes it.
 */
public final class QrEncoder {
    public final Context context;
    public final int dimension;
    public final String contents;

    public QrEncoder(Context context, Intent intent, int dimension) {
        this.context = context;
        this.dimension = dimension;
        this.contents = contentsOf(intent.getStringExtra("ENCODE_TYPE"), intent);
    }

    /** A Wi-Fi field with its separators and backslashes escaped by a backslash. */
    public static String escapeWifi(String value) {
        // Each backslash, semicolon, comma or colon gets a backslash in front, so a;b:c becomes
        // a\;b\:c. A null value comes back as null.
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == ';' || c == ',' || c == ':') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    static String contentsOf(String type, Intent intent) {
        if ("WIFI_TYPE".equals(type) || "CONTACT_TYPE".equals(type)) {
            Bundle data = intent.getBundleExtra("ENCODE_DATA");
            if (data == null) {
                return null;
            }
            // Only the SSID and password go through escapeWifi; encryption and TYPE are appended
            // as given. For example, SSID Home, password a;b and ENCRYPTION WPA give
            // WIFI:S:Home;P:a\;b;T:WPA;H: followed by the TYPE value.
            if ("WIFI_TYPE".equals(type)) {
                return "WIFI:S:" + escapeWifi(data.getString("SSID")) + ";P:" + escapeWifi(data.getString("PASSWORD")) + ";T:" + data.getString("ENCRYPTION") + ";H:" + data.getString("TYPE");
            }
            StringBuilder card = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
            // The lines keep this fixed order, and any field whose value is null is left out. With
            // only name Ann, phone 123 and phone_type CELL, the card is BEGIN:VCARD, VERSION:3.0,
            // N:Ann, TEL;TYPE=CELL:123, END:VCARD, each followed by a newline.
            String[][] lines = {{"N:", "name"}, {"TEL;TYPE=" + data.getString("phone_type") + ":", "phone"}, {"ORG:", "company"}, {"EMAIL:", "email"}, {"ADR:", "postal"}, {"TITLE:", "job_title"}};
            for (String[] line : lines) {
                if (data.getString(line[1]) != null) {
                    card.append(line[0]).append(data.getString(line[1])).append("\n");
                }
            }
            return card.append("END:VCARD\n").toString();
        }
        String data = intent.getStringExtra("ENCODE_DATA");
        if (data == null) {
            return null;
        }
        // SMS, e-mail and phone put their prefix before the string. Any other type, including
        // TEXT_TYPE or no type at all, returns the string unchanged.
        if ("SMS_TYPE".equals(type)) {
            return "SMSTO:" + data;
        }
        if ("EMAIL_TYPE".equals(type)) {
            return "MATMSG:TO:" + data + ";;";
        }
        if ("PHONE_TYPE".equals(type)) {
            return "TEL:" + data;
        }
        return data;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        // Null or empty contents return null before ZXing is called.
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // QRCodeWriter can return a matrix larger than dimension when the code needs more room
        // than was asked for, so width and height are read back from the matrix. The UTF-8 hint
        // lets non-ASCII text be encoded.
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row at y * width + x. Set modules become opaque black
                // and all others opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
