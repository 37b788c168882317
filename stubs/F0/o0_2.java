// Stand-in for a Firebase Analytics component base (obfuscated name).
package F0;

public class o0_2 {
    public Object b;
}
