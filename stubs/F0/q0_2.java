// Stand-in for Firebase Analytics' delayed task (obfuscated name).
package F0;

public class q0_2 {
    public void o() {}
    public Poster m() { return new Poster(); }
    public static final class Poster {
        public void t(Runnable task) {}
    }
}
