package app.text;

/** Same as app.text.Strings (Kotlin callers reach the statics through this name too). */
public class StringUtil extends Strings {
    public static String concat(StringBuilder builder, Object a, Object b) {
        return Strings.concat(builder, a, b);
    }
}
