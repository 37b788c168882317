// Stand-in for Firebase Analytics' install-referrer connection (obfuscated name).
package F0;

public class X_2 {
    public Object u;
    public Object v;
}
