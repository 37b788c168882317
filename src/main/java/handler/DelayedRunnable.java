package handler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.tech.qr.pay.view.SubsDialogBuy;

/**
 * Timed steps of the two-plan offer dialog. 0 (just after showing): the first plan starts to
 * pulse. 1 (after the A/B close time): the close button, its text and the offer icon appear.
 */
public final class DelayedRunnable implements Runnable {
    public final SubsDialogBuy dialog;
    public final int kind;

    public DelayedRunnable(SubsDialogBuy dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Animation pulse = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(600);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            dialog.firstPlanLayout.startAnimation(pulse);
        } else {
            dialog.closeIcon.setVisibility(View.VISIBLE);
            dialog.closeText.setVisibility(View.VISIBLE);
            dialog.secondOfferIcon.setVisibility(View.VISIBLE);
        }
    }
}
