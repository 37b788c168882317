/*
 * Long-click listener for one row. When the adapter has a popupHost, it asks that host fragment's
 * adapter to show a popup for the row's bound position.
 */
package com.tech.qr.adapter;

import android.view.View;

import com.tech.qr.code.FragmentHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final CommonAdapter adapter;
    public final int position;

    public ItemLongClickListener(CommonAdapter adapter, CommonAdapter.CommonViewHolder vh, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final boolean onLongClick(View v) {
        FragmentHolder host = this.adapter.popupHost;
        // Returning false when no host is set leaves the long click unconsumed.
        if (host == null) return false;

        host.fragment.adapter.showPopup(v, this.position);
        return true;
    }
}
