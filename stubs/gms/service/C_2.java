// Stand-in for gms Preconditions (obfuscated name).
package gms.service;

public class C_2 {
    public static void e(String value) { if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null"); }
    public static void i(Object value) { if (value == null) throw new NullPointerException("null reference"); }
    public static void l(boolean expression, String message) { if (!expression) throw new IllegalStateException(message); }
}
