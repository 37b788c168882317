// Stand-in for Firebase Analytics' local database component (obfuscated name).
package F0;

public class o_2 {
    public o_2(g0_2 owner) {}
    public void j() {}
}
