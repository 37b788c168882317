package aop;

/**
 * Unboxes the boxed primitive arguments of a woven call. mode/state are read by the call sites
 * and unused. u.c_2 (its short spelling) extends it.
 */
public class ArgConverter {
    public static int mode;
    public static int state;

    public static int toInt(Object value) {
        return ((Number) value).intValue();
    }

    public static boolean toBoolean(Object value) {
        return (Boolean) value;
    }

    public static int unbox(Object value) {
        return toInt(value);
    }
}
