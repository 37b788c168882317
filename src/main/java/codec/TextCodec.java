/*
 * Appends base-900 codewords to a caller's StringBuilder, with one routine each for raw bytes,
 * decimal digit runs and text. Bytes and digits are regrouped into base-900 numbers. Text is first
 * mapped to values 0 to 29 across four sub-modes joined by latch and shift values, then packed in
 * pairs. The reverse tables built in the static block decide which characters sub-modes 2 and 3
 * accept, and encodeText returns its last sub-mode so the next call can take it as startMode.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Byte, numeric and text compaction into base-900 codewords.
 */
public abstract class TextCodec {

    private static final char UPPER_TO_LOWER = 0x1b;

    private static final char UPPER_TO_COMAFTS = 0x1d;

    public static final byte[] alphabetA = new byte[] {};

    public static final byte[] alphabetB = new byte[] {};

    public static final byte[] reverseA = new byte[0x80];

    public static final byte[] reverseB = new byte[0x80];

    public static final Charset charset = StandardCharsets.ISO_8859_1;

    static {
        // Entries start at -1, meaning absent; each positive alphabet byte then maps back to its
        // index.
        Arrays.fill(reverseA, (byte) -1);
        for (int i = 0; i < alphabetA.length; i++) {
            byte b = alphabetA[i];
            if (b > 0) {
                reverseA[b] = (byte) i;
            }
        }
        Arrays.fill(reverseB, (byte) -1);
        for (int i = 0; i < alphabetB.length; i++) {
            byte b = alphabetB[i];
            if (b > 0) {
                reverseB[b] = (byte) i;
            }
        }
    }

    public static void encodeBytes(int count, int startMode, StringBuilder appender, byte[] bytes) {
        // The leading codeword is 913 for one byte when startMode is 0, 924 when the count is a
        // multiple of six, and 901 otherwise.
        if (count == 1 && startMode == 0) {
            appender.append((char) 913);
        } else if (count % 6 == 0) {
            appender.append((char) 924);
        } else {
            appender.append((char) 901);
        }
        int idx = 0;
        if (count >= 6) {
            char[] chars = new char[5];
            // Each group of six bytes becomes five base-900 digits
            while (count - idx >= 6) {
                // 48 bits fit in five digits since 900^5 exceeds 2^48; e.g. bytes 00 00 00 00 03
                // 84 make 900, which gives digits 0,1,0,0,0 low first and is appended as
                // 0,0,0,1,0.
                long value = 0;
                for (int elem = 0; elem < 6; elem++) {
                    value = (value << 8) + (bytes[idx + elem] & 0xff);
                }
                for (int elem = 0; elem < 5; elem++) {
                    long base = 900;
                    chars[elem] = (char) (value % base);
                    value /= base;
                }
                for (int elem = 4; elem >= 0; elem--) {
                    appender.append(chars[elem]);
                }
                idx += 6;
            }
        }
        // Up to five leftover bytes go out one codeword each as 0 to 255; a count of 8 gives 901,
        // five codewords, then two raw bytes.
        for (int elem = idx; elem < count; elem++) {
            appender.append((char) (bytes[elem] & 0xff));
        }
    }

    public static void encodeDigits(StringBuilder appender, int start, int count, String str) {
        // The count characters from start must be decimal digits, or BigInteger throws
        // NumberFormatException; no leading codeword is written here.
        StringBuilder stringBuilder = new StringBuilder(count / 3 + 1);
        BigInteger val = BigInteger.valueOf(900);
        BigInteger valueRef = BigInteger.valueOf(0);
        int i = 0;
        while (i < count) {
            stringBuilder.setLength(0);
            int i2 = Math.min(44, count - i);
            // Each chunk of at most 44 digits gets a leading 1 so that leading zeros survive;
            // "000" becomes 1000 = 1*900+100, emitted as 1 then 100 once the low-first remainders
            // are reversed.
            String value = "1" + str.substring(start + i, start + i + i2);
            BigInteger num = (new BigInteger(value));
            do {
                stringBuilder.append((char) num.mod(val).intValue());
                num = num.divide(val);
            } while(!num.equals(valueRef));
            for (int i3 = stringBuilder.length() - 1; i3 >= 0; i3--) {
                appender.append(stringBuilder.charAt(i3));
            }
            i += i2;
        }
    }

    public static int encodeText(int start, int count, int startMode, String text, StringBuilder appender) {
        // One character is read before count is checked, so count must be positive, and characters
        // looked up in the tables must be below 128.
        StringBuilder tempContent = new StringBuilder(count);
        int p = 0;
        int subMode = startMode;
        while (true) {
            char ch = text.charAt(start + p);
            int ch2 = (int) ch;
            // A mode switch re-reads the same character in the new mode
            switch (subMode) {
                case 0: if (isUpperOrSpace(ch)) {
                    if (ch == ' ') {
                        // Space is 26 in both letter modes; letters map to 0 to 25 by subtracting
                        // 'A' here or 'a' in mode 1.
                        tempContent.append((char) 26);
                    } else {
                        tempContent.append((char) (ch2 - 65));
                    }
                } else if (isLowerOrSpace(ch)) {
                    tempContent.append((char) UPPER_TO_LOWER);
                    subMode = 1;
                    continue;
                } else {
                    int i2 = reverseA[ch2];
                    if (i2 != -1) {
                        tempContent.append((char) 28);
                        subMode = 2;
                        continue;
                    }
                    tempContent.append((char) UPPER_TO_COMAFTS);
                    tempContent.append((char) reverseB[ch2]);
                } break;
                case 1: if (isLowerOrSpace(ch)) {
                    if (ch == ' ') {
                        tempContent.append((char) 26);
                    } else {
                        tempContent.append((char) (ch2 - 97));
                    }
                } else if (isUpperOrSpace(ch)) {
                    // An uppercase letter in mode 1 gets a one-character 27 prefix, and mode 1 is
                    // kept.
                    tempContent.append((char) 27);
                    tempContent.append((char) (ch2 - 65));
                } else {
                    int i1 = reverseA[ch2];
                    if (i1 != -1) {
                        tempContent.append((char) 28);
                        subMode = 2;
                        continue;
                    }
                    tempContent.append((char) UPPER_TO_COMAFTS);
                    tempContent.append((char) reverseB[ch2]);
                } break;
                case 2: int val1 = reverseA[ch2];
                    if (val1 != -1) {
                        tempContent.append((char) val1);
                    } else if (isUpperOrSpace(ch)) {
                        tempContent.append((char) 28);
                        subMode = 0;
                        continue;
                    } else if (isLowerOrSpace(ch)) {
                        tempContent.append((char) 27);
                        subMode = 1;
                        continue;
                    } else {
                        int next = start + p + 1;
                        // Sub-mode 3 is latched with 25 only when the next character is also in
                        // reverseB; otherwise a 29 prefix covers just this one character.
                        if ((next < count) && (reverseB[text.charAt(next)] != -1)) {
                            tempContent.append((char) 25);
                            subMode = 3;
                            continue;
                        }
                        tempContent.append((char) UPPER_TO_COMAFTS);
                        tempContent.append((char) reverseB[ch2]);
                    } break;
                default: int val2 = reverseB[ch2];
                    // A character absent from reverseB returns to mode 0 with 29 and is re-read
                    // there.
                    if (val2 == -1) {
                        tempContent.append((char) UPPER_TO_COMAFTS);
                        subMode = 0;
                        continue;
                    }
                    tempContent.append((char) val2);
            }
            p++;
            if (p >= count) {
                break;
            }
        }
        int len = tempContent.length();
        char value = (char) 0;
        // Values pair as 30*first + second; "AB" in mode 0 gives 0 and 1, hence codeword 1.
        for (int i = 0; i < len; i++) {
            if (i % 2 != 0) {
                value = (char) (30 * value + tempContent.charAt(i));
                appender.append(value);
            } else {
                value = tempContent.charAt(i);
            }
        }
        if (len % 2 != 0) {
            // An odd count pads with 29: "ABC" gives 1, then 30*2+29 = 89.
            appender.append((char) (30 * value + 29));
        }
        return subMode;
    }

    public static boolean isUpperOrSpace(char ch) {
        return ch == ' ' || ch >= 'A' && ch <= 'Z';
    }

    public static boolean isLowerOrSpace(char ch) {
        return ch == ' ' || ch >= 'a' && ch <= 'z';
    }
}
