// Stand-in for Firebase Analytics' log-safe app ID (measurement internals).
package app.ads;

public class SanitizedId {
}
