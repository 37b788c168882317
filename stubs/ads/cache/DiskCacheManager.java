// Stand-in for the Mobile Ads SDK's disk-cache manager (off here).
package ads.cache;

public class DiskCacheManager {
    public PreferenceStore store = new PreferenceStore();
    public boolean isDisabled() { return true; }
    public static String transform(String content) { return content; }
}
