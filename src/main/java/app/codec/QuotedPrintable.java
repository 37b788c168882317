/*
 * Decodes quoted-printable bytes in one pass: plain bytes are copied, an "=" before CR, LF or CRLF
 * is dropped together with that line break, and "=" with two hex digits becomes one byte; any
 * other "=", including one in the last two bytes, throws.
 */
package app.codec;

import app.errors.QuotedPrintableException;

import java.io.ByteArrayOutputStream;

/** Quoted-printable decoding (RFC 2045), as vCard 2.1 values with ENCODING=QUOTED-PRINTABLE use it. */
public final class QuotedPrintable {
    private QuotedPrintable() {
    }

    public static byte[] decode(byte[] bytes) throws QuotedPrintableException {
        if (bytes == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            // Signed bytes pass through unchanged, because write keeps only the low eight bits.
            int b = bytes[i];
            if (b != '=') {
                out.write(b);
                continue;
            }
            // "=" at the end of a line is a soft line break.
            if (i + 1 < bytes.length && (bytes[i + 1] == '\r' || bytes[i + 1] == '\n')) {
                i++;
                // After "=\r", a following "\n" is skipped too, so a CRLF counts as one break.
                if (bytes[i] == '\r' && i + 1 < bytes.length && bytes[i + 1] == '\n') {
                    i++;
                }
                continue;
            }
            if (i + 2 >= bytes.length) {
                throw new QuotedPrintableException("Invalid quoted-printable encoding");
            }
            // Example: "=4A" gives (4 << 4) + 10 = 74; lowercase hex digits are accepted as well.
            int high = Character.digit((char) bytes[i + 1], 16);
            int low = Character.digit((char) bytes[i + 2], 16);
            if (high < 0 || low < 0) {
                throw new QuotedPrintableException("Invalid quoted-printable encoding");
            }
            out.write((high << 4) + low);
            i += 2;
        }
        return out.toByteArray();
    }
}
