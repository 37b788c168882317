// Stand-in for Firebase Analytics' app request info (measurement internals).
package app.ads;

public class RequestInfo {
    public String appKey;
    public String appId;
}
