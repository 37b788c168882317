// Stand-in for the Mobile Ads SDK's cache helper.
package adcache;

public class CacheHelper {
    public static void release(CacheHelper helper) {}
}
