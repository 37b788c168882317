// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package com.google.android.gms.ads.internal.overlay;

public class d_2 {
    // sdk (dispatch.TaskRunnable type 26): the overlay's activity.
    public android.app.Activity u;

    public void e() {
    }
}
