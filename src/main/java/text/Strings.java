package text;

/**
 * String-building helper: appends a value and a suffix to the builder and returns the text. Its
 * names (join, append, appendValue, appendText, concat) are one operation.
 */
public final class Strings {
    private Strings() {
    }

    public static String join(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String append(StringBuilder builder, Object value, String suffix) {
        return join(builder, value, suffix);
    }

    public static String appendValue(StringBuilder builder, Object value, String suffix) {
        return join(builder, value, suffix);
    }

    public static String appendText(StringBuilder builder, Object value, String suffix) {
        return join(builder, value, suffix);
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return join(builder, value, suffix);
    }
}
