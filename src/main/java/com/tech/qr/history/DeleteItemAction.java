/*
 * Deletes the single history row at a fixed position after the user confirms: it submits a
 * background DeleteTask, then removes that row from the adapter's list with item-level change
 * notifications.
 */
package com.tech.qr.history;

import com.google.android.gms.internal.ads.kd;
import com.tech.qr.history.adapter.HistoryAdapter;

import java.util.ArrayList;

import callback.DeleteListener;
import repository.DeleteTask;
import executor.PoolHolder;
import app.qr.model.SaveOptions;

public final class DeleteItemAction implements DeleteListener {
    public final HistoryFragment fragment;
    /**
     * Adapter position captured when the action was created; the item is looked up by it only when
     * onConfirm runs.
     */
    public final int position;

    public DeleteItemAction(HistoryFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        HistoryFragment host = this.fragment;
        SaveOptions item = (SaveOptions)host.adapter.getItem(this.position);
        kd dataSource = host.loader.dataSource;
        DeleteTask task = new DeleteTask(dataSource, item, 1);
        PoolHolder.submit(task);
        HistoryAdapter adapter = host.adapter;

        ArrayList items = adapter.items;
        if (items != null) {
            // The index is read before removal, since after remove the item can no longer be found
            // in the list.
            int index = items.indexOf(item);
            items.remove(item);
            adapter.notifyItemRemoved(index);
            // Rows after the removed one shift up by one; e.g. with 10 items left and index 3,
            // positions 3 through 9 (7 rows) are rebound.
            adapter.notifyItemRangeChanged(index, items.size() - index);
        }
    }
}
