/*
 * Sends a navigation URL either to the wrapped web view or, when there is none, to each URL
 * template in the config's list via UrlFetchTask. navigateTo acts only when the web view's g.y
 * flag or the config's t flag is set. isEnabled returns exactly the negation of that condition, or
 * true whenever closing is set. A present web view always takes precedence over the templates.
 */
package app.ads.nav;

import app.settings.AdSettings;
import app.ads.util.UrlFetchTask;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.ads.dd;
import com.google.android.gms.internal.ads.ic;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AdNavigator {

	public final Context context;
	public final dd      webView;
	public       boolean closing;
	public final ic      navigationConfig;

	public AdNavigator(Context context, dd webView) {
		this.context = context;
		this.webView = webView;
		this.navigationConfig = new ic(Collections.EMPTY_LIST, false);
	}

	public boolean isEnabled() {
		// A non-null webView must be a bd at runtime, or this cast throws ClassCastException.
		return (this.webView == null || !((bd) this.webView).g.y) && !this.navigationConfig.t || this.closing;
	}

	public void navigateTo(String url) {
		ic navigationConfig = this.navigationConfig;
		dd webView = this.webView;
		if (webView != null && ((bd) webView).g.y || navigationConfig.t) {
			// A null url becomes empty so Uri.encode and replace below always get a string.
			if (url == null) {
				url = "";
			}
			if (webView != null) {
				((bd) webView).a(url, null, 3);
			} else if (navigationConfig.t) {
				List urlMacros = navigationConfig.u;
				if (urlMacros != null) {
					// Null or empty templates are skipped; each remaining one triggers its own
					// fetch.
					Iterator iterator = urlMacros.iterator();
					while (iterator.hasNext()) {
						String urlMacro = (String) iterator.next();
						if (!TextUtils.isEmpty(urlMacro)) {
							// Substitute the encoded target URL into the macro, then request it
							urlMacro = urlMacro.replace("{NAVIGATION_URL}", Uri.encode(url));
							AdSettings adSettings = AppGlobals.instance.adSettings;
							new UrlFetchTask(context, "", urlMacro, null).fetch();
						}
					}
				}
			}
		}
	}
}
