package app.text;

/**
 * String-building helpers of the app. The appending names (concat, join, joinTo, append,
 * appendValue, appendText) are appendPath under the callers' spellings.
 */
public class Strings {
    /** Appends a and b to builder and returns the whole text. */
    public static String appendPath(StringBuilder builder, Object a, Object b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(StringBuilder builder, Object a, Object b) {
        return appendPath(builder, a, b);
    }

    public static String concat(String text, Object a, Object b) {
        return appendPath(new StringBuilder(text), a, b);
    }

    public static String join(StringBuilder builder, Object a, Object b) {
        return appendPath(builder, a, b);
    }

    public static String joinTo(StringBuilder builder, Object a, Object b) {
        return appendPath(builder, a, b);
    }

    public static String append(StringBuilder builder, Object a, Object b) {
        return appendPath(builder, a, b);
    }

    public static String appendValue(StringBuilder builder, Object a, Object b) {
        return appendPath(builder, a, b);
    }

    public static String appendText(StringBuilder builder, Object a, Object b) {
        return appendPath(builder, a, b);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static String joinPath(String dir, String name) {
        return dir + name;
    }

    /** prefix + a + middle + b. */
    public static String formatRange(int a, int b, String prefix, String middle) {
        return prefix + a + middle + b;
    }

    public static String formatAt(int value, String prefix) {
        return prefix + value;
    }

    public static String joinParts(String p1, Object v1, String p2, Object v2, String p3) {
        return p1 + v1 + p2 + v2 + p3;
    }

    /** from + t * (to - base): linear interpolation as written by the callers. */
    public static float lerp(float to, float base, float t, float from) {
        return from + t * (to - base);
    }

    public static float clamp(float to, float base, float t, float from) {
        return lerp(to, base, t, from);
    }
}
