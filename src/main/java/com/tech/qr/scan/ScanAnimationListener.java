package com.tech.qr.scan;

import android.view.View;
import android.view.animation.Animation;

import com.tech.qr.code.view.DelayMarqueTextView;

/**
 * Kind 0: the continuous-mode hint has slid away, hide it. Kind 1: a tip has flipped in, start
 * its marquee a second later (it calls showNextTip when it has scrolled out).
 */
public final class ScanAnimationListener implements Animation.AnimationListener {
    public final ScanFragment fragment;
    public final int kind;

    public ScanAnimationListener(ScanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 0) {
            fragment.hintLayout.setVisibility(View.GONE);
            return;
        }
        View current = fragment.tipFlipper.getCurrentView();
        if (current instanceof DelayMarqueTextView) {
            DelayMarqueTextView tip = (DelayMarqueTextView) current;
            tip.detached = false;
            tip.handler.removeMessages(0);
            tip.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
