/*
 * Keeps MainActivity's functionGroup visible for the whole of a show or hide animation. Mode 0
 * makes the group visible when its animation starts, so it is on screen while the show animation
 * plays; any other mode hides it with View.GONE (8) only when the animation ends, letting a hide
 * animation play out first. Repeats do nothing in either mode.
 */
package app.listeners;

import android.view.animation.Animation;

import com.tech.qr.main.MainActivity;

public final class MainAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final MainActivity activity;

    public MainAnimationListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Unused no-op handlers.
    private final void ignoreStart(Animation animation) {
    }

    private final void ignoreEnd(Animation animation) {
    }

    private final void ignoreRepeat(Animation animation) {
    }

    private final void ignoreOther(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                this.activity.functionGroup.setVisibility(8);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                this.activity.functionGroup.setVisibility(0);
                return;
            default:
                return;
        }
    }
}
