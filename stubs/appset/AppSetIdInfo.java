// Stand-in for play-services-appset AppSetIdInfo (ID and scope).
package appset;

public class AppSetIdInfo {
    public final String id;
    public final int scope;
    public AppSetIdInfo(String id, int scope) { this.id = id; this.scope = scope; }
}
