// Stand-in for a Firebase Analytics component (obfuscated name).
package F0;

public class F_2 {
    public F_2(g0_2 owner) {}
    public void h() {}
}
