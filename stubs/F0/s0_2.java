// Stand-in for Firebase Analytics' EventInterceptor (obfuscated name).
package F0;

public interface s0_2 {
}
