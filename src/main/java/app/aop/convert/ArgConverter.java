package app.aop.convert;

/** Same as aop.ArgConverter; unbox declared here so Kotlin callers reach it by this name. */
public class ArgConverter extends aop.ArgConverter {
    public static int unbox(Object value) {
        return toInt(value);
    }
}
