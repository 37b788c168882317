// Stand-in for Firebase Analytics' worker scheduler (obfuscated name).
package F0;

public class f0 {
    public void g() {}
}
