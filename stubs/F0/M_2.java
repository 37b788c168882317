// Stand-in for Firebase Analytics' logger (obfuscated name): one channel per level.
package F0;

public class M_2 {
    public final J_2 g = new J_2();
    public final J_2 j = new J_2();
    public final J_2 l = new J_2();
    public final J_2 m = new J_2();
    public final J_2 n = new J_2();
    public final J_2 o = new J_2();
    public static K_2 s(String appId) { return new K_2(); }
}
