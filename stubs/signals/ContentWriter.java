// Stand-in for the Mobile Ads SDK's signal writer.
package signals;

import java.util.ArrayDeque;

public class ContentWriter {
    public void write(com.google.android.gms.internal.ads.ql item, ArrayDeque values, String key) {}
}
