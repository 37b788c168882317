// Stand-in for the Mobile Ads SDK's tagging-library JavaScript interface (its WebView and listener).
package webview;

import android.webkit.WebView;

public class TaggingJsBridge {
    public WebView webView;
    public Object listener;
}
