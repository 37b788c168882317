// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package com.google.android.gms.internal.ads;

/** Content fetcher; starting it fetches nothing here. */
public class W5 {
    public void b() {
    }
}
