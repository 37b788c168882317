// Stand-in for Firebase Analytics' log-safe app ID (obfuscated name).
package F0;

public class K_2 {
}
