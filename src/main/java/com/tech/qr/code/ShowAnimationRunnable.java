/*
 * Opens the create menu with a 300 ms linear animation unless CreateHistoryFragment reports one
 * running. The card slides while AnimatorUpdateHandler type 6 fades overlayLayout in.
 * AnimatorStateListener type 2 sets and clears the animating flag.
 */
package com.tech.qr.code;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import util.DisplayUtil;

public final class ShowAnimationRunnable implements Runnable {
    public final CreateHistoryFragment itemClickListener;

    public ShowAnimationRunnable(CreateHistoryFragment itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void run() {
        CreateHistoryFragment fragment = this.itemClickListener;
        // Returning here keeps a second trigger from stacking animations while animating is true.
        if (fragment.animating) return;
        // slide the create menu up from off screen while the overlay darkens
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(fragment.createMenuCard, "translationY", DisplayUtil.screenHeight, 0.0F);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 153);
        valueAnimator.addUpdateListener(new AnimatorUpdateHandler(fragment, 6));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideAnimator, valueAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300L);
        animatorSet.start();
        animatorSet.addListener(new AnimatorStateListener(fragment, 2));
        // Visibility 0 is View.VISIBLE; the card is set visible directly so it appears as it
        // slides in.
        fragment.createMenuCard.setVisibility(0);
    }
}
