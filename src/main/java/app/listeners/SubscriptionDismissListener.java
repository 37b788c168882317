/*
 * Posts SubscriptionEvent(false) on the default EventBus when a dialog closes, the counterpart of
 * the true event SubsDialogRunnable posts when showing.
 */
package app.listeners;

import android.content.DialogInterface;

import app.event.SubscriptionEvent;
import org.greenrobot.eventbus.EventBus;

public final class SubscriptionDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        EventBus.getDefault().post(new SubscriptionEvent(false));
    }
}
