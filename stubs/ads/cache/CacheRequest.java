// Stand-in for the Mobile Ads SDK's disk-cache write request.
package ads.cache;

public class CacheRequest {
    public DiskCacheManager cache;
    public String key;
}
