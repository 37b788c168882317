package u;

/** aop.ArgConverter under its short spelling. */
public class c_2 extends aop.ArgConverter {
    public static int a;

    public static int b(Object value) {
        return toInt(value);
    }
}
