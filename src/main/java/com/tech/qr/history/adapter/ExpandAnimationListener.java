/*
 * Switches a history row from its popup button to its checkbox controls around an animation. The
 * popup hides when the animation starts, and the date marker and checkbox appear when it ends.
 * Cancel and repeat do nothing.
 */
package com.tech.qr.history.adapter;

import android.animation.Animator;
import android.view.View;

import com.tech.qr.R;
import com.tech.qr.adapter.CommonAdapter;

public final class ExpandAnimationListener implements Animator.AnimatorListener {
    public final CommonAdapter.CommonViewHolder holder;

    public ExpandAnimationListener(CommonAdapter.CommonViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Object view = this.holder.rootView.findViewById(R.id.id_history_popup);
        ((View)view).setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after a cancel too, so the checkbox appears even when the
        // animation is cut short.
        Object view = this.holder.rootView.findViewById(R.id.id_history_date_checked);
        ((View)view).setVisibility(View.VISIBLE);
        view = this.holder.rootView.findViewById(R.id.id_history_checkbox);
        ((View)view).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
