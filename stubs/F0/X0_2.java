// Stand-in for Firebase Analytics' service connection (obfuscated name).
package F0;

public class X0_2 {
    public Object v;
}
