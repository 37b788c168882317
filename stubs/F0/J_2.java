// Stand-in for a Firebase Analytics log channel (obfuscated name); it logs nothing.
package F0;

public class J_2 {
    public void f(String message) {}
    public void g(Object arg, String message) {}
    public void h(Object arg, String message, Object arg2) {}
}
