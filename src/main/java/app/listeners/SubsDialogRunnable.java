/*
 * Shows the subscription dialog at most once per instance and announces it on the EventBus. run
 * shows dialog in the stored style, attaches a SubscriptionDismissListener so closing posts the
 * matching false event, then sets shown.
 */
package app.listeners;

import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;

import app.event.SubscriptionEvent;
import org.greenrobot.eventbus.EventBus;

public final class SubsDialogRunnable implements Runnable {
    public SubsDialogFactory$AbstractSubsDialog dialog;
    public int style;
    public boolean shown;
    public boolean isByOrder;

    @Override // java.lang.Runnable
    public final void run() {
        // dialog must be set before run; shown stops a repeated post from reopening it.
        if (!this.shown) {
            SubsDialogFactory$AbstractSubsDialog dialog = this.dialog;
            dialog.show(this.style);
            dialog.setOnDismissListener(new SubscriptionDismissListener());
            this.shown = true;
            EventBus.getDefault().post(new SubscriptionEvent(true));
        }
    }
}
