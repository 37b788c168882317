// Stand-in for Firebase Analytics' delayed runnable holder (obfuscated name).
package F0;

public class n_2 {
    public long c;
    public void b() {}
}
