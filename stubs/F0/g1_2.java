// Stand-in for Firebase Analytics' session tracker (obfuscated name).
package F0;

public class g1_2 {
    public final Timer e = new Timer();
    public static final class Timer {
        public void t() {}
    }
}
