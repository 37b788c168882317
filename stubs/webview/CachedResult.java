// Stand-in for the Mobile Ads SDK's cached signal result.
package webview;

public class CachedResult {
    public long expiresAt;
}
