// Stand-in for Firebase Analytics' screen info (obfuscated name).
package F0;

public class M0_2 {
    public long c;
    public String a;
    public String b;
}
