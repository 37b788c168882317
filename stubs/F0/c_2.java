// Stand-in for Firebase Analytics' thread check (obfuscated name).
package F0;

public class c_2 {
    public static boolean a() { return false; }
}
