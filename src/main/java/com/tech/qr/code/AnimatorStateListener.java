/*
 * Keeps CreateHistoryFragment's animating flag in step with an animator's lifecycle and, depending
 * on type, shows or hides the fragment's menu cards and overlay. Every type sets animating to true
 * on start and false on end or cancel, which lets ShowAnimationRunnable skip starting while an
 * animation runs. Type 2 makes createMenuCard and overlayLayout visible at start. Type 1 hides
 * scanMenuCard and the overlay at end, and any type above 2 hides createMenuCard and the overlay
 * at end.
 */
package com.tech.qr.code;

import android.animation.Animator;

public final class AnimatorStateListener
implements Animator.AnimatorListener {
    /**
     * Chooses the branch in each callback; every value other than 0, 1 or 2 takes the default
     * branch.
     */
    public final int type;
    public final CreateHistoryFragment fragment;

    public AnimatorStateListener(CreateHistoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    private final void onShowScanMenuRepeat(Animator animator) {
    }

    private final void onHideScanMenuRepeat(Animator animator) {
    }

    private final void onShowCreateMenuRepeat(Animator animator) {
    }

    private final void onHideCreateMenuRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel only clears the flag for every type; views change visibility only in the start
        // and end callbacks.
        switch (type) {
            case 0:
                fragment.animating = false;
                return;
            case 1:
                fragment.animating = false;
                return;
            case 2:
                fragment.animating = false;
                return;
            default:
                fragment.animating = false;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                fragment.animating = false;
                return;
            case 1:
                // 8 is View.GONE, so the card and overlay take no layout space and no touches once
                // the animation finishes.
                fragment.scanMenuCard.setVisibility(8);
                fragment.overlayLayout.setVisibility(8);
                fragment.animating = false;
                return;
            case 2:
                fragment.animating = false;
                return;
            default:
                fragment.createMenuCard.setVisibility(8);
                fragment.overlayLayout.setVisibility(8);
                fragment.animating = false;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // nothing to do on repeat
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (type) {
            case 0:
                fragment.animating = true;
                return;
            case 1:
                fragment.animating = true;
                return;
            case 2:
                fragment.animating = true;
                // 0 is View.VISIBLE; the views are shown as the animation starts so the slide-in
                // can be seen.
                fragment.createMenuCard.setVisibility(0);
                fragment.overlayLayout.setVisibility(0);
                return;
            default:
                fragment.animating = true;
                return;
        }
    }
}
