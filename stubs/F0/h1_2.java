// Stand-in for Firebase/Ads metric helper (obfuscated name).
package F0;

public class h1_2 {
    public static void j(Object metrics, String name, long value) {}
}
