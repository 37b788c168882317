// Stand-in for Firebase Analytics' session snapshot (measurement internals).
package app.ads;

public class SessionInfo {
}
