/*
 * Applies each animation frame's value to one view property of CreateHistoryFragment, chosen by
 * type. Types 0 and 3 set scanMenuCard's corner radius and 1 and 4 its background color. Every
 * other type sets overlayLayout to black with the animated value as alpha.
 */
package com.tech.qr.code;

import android.animation.ValueAnimator;
import android.graphics.Color;

public final class AnimatorUpdateHandler
implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final CreateHistoryFragment fragment;

    public AnimatorUpdateHandler(CreateHistoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast must match the animator: types 0 and 3 need Float values and all others
        // Integer, or a ClassCastException is thrown.
        switch (type) {
            case 0:
                fragment.scanMenuCard.setRadius((Float) animator.getAnimatedValue());
                return;
            case 1:
                fragment.scanMenuCard.setBackgroundColor((Integer) animator.getAnimatedValue());
                return;
            case 2:
                // The value is the alpha channel from 0 to 255. For example, ShowAnimationRunnable
                // animates 0 to 153 with type 6, ending at black with 60 percent opacity.
                fragment.overlayLayout.setBackgroundColor(Color.argb(((Integer) animator.getAnimatedValue()).intValue(), 0, 0, 0));
                return;
            case 3:
                fragment.scanMenuCard.setRadius((Float) animator.getAnimatedValue());
                return;
            case 4:
                fragment.scanMenuCard.setBackgroundColor((Integer) animator.getAnimatedValue());
                return;
            case 5:
                fragment.overlayLayout.setBackgroundColor(Color.argb(((Integer) animator.getAnimatedValue()).intValue(), 0, 0, 0));
                return;
            case 6:
                fragment.overlayLayout.setBackgroundColor(Color.argb(((Integer) animator.getAnimatedValue()).intValue(), 0, 0, 0));
                return;
            default:
                fragment.overlayLayout.setBackgroundColor(Color.argb(((Integer) animator.getAnimatedValue()).intValue(), 0, 0, 0));
                return;
        }
    }
}
