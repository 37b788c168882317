// Stand-in for the Mobile Ads SDK's URL pinger; it fetches nothing here.
package app.ads.util;

import android.content.Context;

public class UrlFetchTask {
    public UrlFetchTask(Context context, String userAgent, String url, Object listener) {}
    public void fetch() {}
}
