// Stand-in for Firebase Analytics' conditional user property (obfuscated name).
package F0;

public class d_2 {
    public String t;
    public Value v;
    public static final class Value {
        public Object d() { return null; }
    }
}
