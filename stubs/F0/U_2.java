// Stand-in for a Firebase Analytics timed preference (obfuscated name).
package F0;

public class U_2 {
    public U_2(W_2 prefs, long duration) {}
}
