// Stand-in for Firebase Analytics' config and consent store (measurement internals); every flag is off.
package app.ads;

public class ConfigHolder {
    public final IdStore store = new IdStore();
    public ConsentState consentState() { return new ConsentState(); }
    public boolean isEnabled(String appId, Object flag) { return false; }
    public boolean isSessionDeferred() { return false; }
}
