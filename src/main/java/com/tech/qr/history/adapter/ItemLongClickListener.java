/*
 * Forwards a long press on one history row to the adapter's itemClickListener2, passing the row
 * position captured when this listener was created.
 */
package com.tech.qr.history.adapter;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public ItemLongClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        HistoryAdapter adapter = this.adapter;
        ItemActionListener listener = adapter.itemClickListener2;
        // With no listener set, false is returned, so the long press is left unconsumed.
        if (listener != null) {
            return listener.onItemLongClick(adapter, this.position);
        }
        return false;
    }
}
