// Stand-in for the Mobile Ads SDK's tagging-library JavaScript interface (click navigation).
package ads.cache;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

public class TaggingJsBridge {
    public WebView webView;
    public Context context;
    public SignalSource signalSource;
    public SignalSource collector;
    public WebTarget webTarget;
    public static class SignalSource {
        public Uri a(Uri uri, Context context, WebView view, Object extra) { return uri; }
    }
    public static class WebTarget {
        public void navigate(String url, Object a, Object b) {}
    }
}
