// Stand-in for Firebase Analytics' flag table (obfuscated name).
package F0;

public class B_2 {
    public static final Flag c = new Flag();
    public static final Flag d0 = new Flag();
    public static final class Flag {
        public Object a(Object host) { return Long.valueOf(0L); }
    }
}
