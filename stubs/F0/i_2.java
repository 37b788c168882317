// Stand-in for Firebase Analytics' consent types (obfuscated name).
package F0;

public enum i_2 {
    ANALYTICS_STORAGE
}
