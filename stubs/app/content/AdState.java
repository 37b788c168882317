// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package app.content;

import com.google.android.gms.internal.ads.W5;

public class AdState {
    public boolean enabled;
    public final Object lock = new Object();
    public W5 fetcher;

    public boolean hasContent() {
        return false;
    }

    public boolean isFresh() {
        return false;
    }
}
