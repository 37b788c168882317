// Stand-in for play-services-appset AppSetIdInfo (ID and scope).
package appset;

public class AppSetIdInfo {
    public AppSetIdInfo(String id, int scope) {}
}
