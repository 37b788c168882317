// Stand-in for the Mobile Ads SDK's signal cache keyed by the third-party-cookie flag.
package webview;

import android.util.Pair;
import java.util.HashMap;

public class CookieCache {
    public final HashMap cached = new HashMap();
    public final HashMap pending = new HashMap();
    public void deliver(CachedResult result, Pair request, boolean fromCache) {}
}
