package aop;

/** Unboxes the boxed primitive arguments of a woven call. */
public class ArgConverter {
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
