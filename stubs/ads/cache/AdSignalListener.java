// Stand-in for the Mobile Ads SDK's ad-signal listener that queues signals.
package ads.cache;

import com.google.android.gms.internal.ads.hr;

public class AdSignalListener {
    public final hr queue = new hr();
}
