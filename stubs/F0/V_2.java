// Stand-in for a Firebase Analytics string preference (obfuscated name).
package F0;

public class V_2 {
    public String l() { return null; }
    public void m(String value) {}
}
