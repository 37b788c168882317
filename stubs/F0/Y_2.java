// Stand-in for Firebase Analytics' install-referrer component (obfuscated name).
package F0;

public class Y_2 {
    public g0_2 b;
    public boolean c() { return false; }
    public boolean d() { return false; }
}
