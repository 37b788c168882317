/*
 * On each animation frame, sets the left margin of a row's date text to the fraction times 48 dp
 * and the left margin of its content layout to the fraction times 64 dp.
 */
package com.tech.qr.history.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tech.qr.R;
import com.tech.qr.adapter.CommonAdapter;

import util.DisplayUtil;

public final class ExpandMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CommonAdapter.CommonViewHolder holder;

    public ExpandMarginUpdater(CommonAdapter.CommonViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Expects Float values, such as those from ValueAnimator.ofFloat; a fraction of 1 gives
        // the full 48 dp and 64 dp offsets, and 0 puts both views at the parent's left edge.
        float fraction = (Float)animator.getAnimatedValue();
        View view = (TextView) this.holder.rootView.findViewById(R.id.tv_history_date);
        // Both views must be direct children of a FrameLayout for this cast to hold.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = (int)(DisplayUtil.dpToPx(48.0F) * fraction);
        view.setLayoutParams(params);
        view = (RelativeLayout) this.holder.rootView.findViewById(R.id.id_layout_content);
        // The content layout gets the larger offset, 64 dp against 48 dp for the date text.
        params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = (int)(DisplayUtil.dpToPx(64.0F) * fraction);
        view.setLayoutParams(params);
    }
}
