// Stand-in for Firebase Analytics' log-name encoder (measurement internals).
package app.ads;

public class NameEncoder {
    public String encodeName(String name) { return name; }
    public String encodeAppId(String appId) { return appId; }
}
