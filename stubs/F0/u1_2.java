// Stand-in for Firebase Analytics' app metadata (obfuscated name).
package F0;

public class u1_2 {
}
