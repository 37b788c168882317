// Stand-in for gms ConnectionResult as the sign-in code reads it (u = error code).
package gms.common;

public class ConnectionResult {
    public final int u;
    public ConnectionResult(int code) { this.u = code; }
    public String toString() { return "ConnectionResult{statusCode=" + u + "}"; }
}
