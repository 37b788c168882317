/*
 * Reacts to subscription availability updates for one of three screens chosen by kind, with source
 * holding that screen. Kind 0 cancels a pending subscription dialog on MainActivity, kind 1
 * toggles ScanFragment's VIP button and any other kind toggles ResultActivity's ad container.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.scan.ScanFragment;
import com.tech.qr.scan.activity.ResultActivity;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object source;

    public LiveDataObserver(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Only an available subscription triggers work; removing the runnable from the
                // handler first stops a queued show, then the dialog is dismissed.
                if (((SubAvailableBean) obj).isAvailable) {
                    MainActivity mainActivity = (MainActivity) this.source;
                    SubsDialogRunnable subsDialogRunnable = mainActivity.subsDialogRunnable;
                    if (subsDialogRunnable != null) {
                        mainActivity.handler.removeCallbacks(subsDialogRunnable);
                        mainActivity.subsDialogRunnable.dialog.dismiss();
                    }
                    // Cleared even when nothing was pending, so a later update finds no dialog to
                    // cancel.
                    mainActivity.subsDialogRunnable = null;
                    return;
                }
                return;
            // 8 and 0 are View.GONE and View.VISIBLE, so the view hides once a subscription is
            // available.
            case 1:
                ((ScanFragment) this.source).vipButton.setVisibility(((SubAvailableBean) obj).isAvailable.booleanValue() ? 8 : 0);
                return;
            default:
                ((ResultActivity) this.source).adContainer.setVisibility(((SubAvailableBean) obj).isAvailable.booleanValue() ? 8 : 0);
                return;
        }
    }
}
