/*
 * Switches a history row from its checkbox controls back to its popup button as soon as an
 * animation starts. The end, cancel and repeat callbacks do nothing.
 */
package com.tech.qr.history.adapter;

import android.animation.Animator;
import android.view.View;

import com.tech.qr.R;
import com.tech.qr.adapter.CommonAdapter;

public final class CollapseAnimationListener implements Animator.AnimatorListener {
    public final CommonAdapter.CommonViewHolder holder;

    public CollapseAnimationListener(CommonAdapter.CommonViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The views change at the start rather than the end, so the checkbox is already gone while
        // the margins animate; ExpandAnimationListener reveals it only at the end.
        Object view = this.holder.rootView.findViewById(R.id.id_history_date_checked);
        ((View)view).setVisibility(View.GONE);
        view = this.holder.rootView.findViewById(R.id.id_history_checkbox);
        ((View)view).setVisibility(View.GONE);
        view = this.holder.rootView.findViewById(R.id.id_history_popup);
        ((View)view).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
