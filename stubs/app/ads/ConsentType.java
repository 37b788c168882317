// Stand-in for Firebase Analytics' consent types (measurement internals).
package app.ads;

public enum ConsentType {
    ANALYTICS_STORAGE
}
