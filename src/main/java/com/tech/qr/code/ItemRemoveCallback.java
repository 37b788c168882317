/*
 * Runs when a delete is confirmed for the record at a fixed adapter position. It submits a
 * DeleteTask through PoolHolder, then removes the same record from CreateAdapter's list with
 * matching notifications.
 */
package com.tech.qr.code;

import com.google.android.gms.internal.ads.kd;
import com.tech.qr.create.adapter.CreateAdapter;

import callback.DeleteListener;
import executor.PoolHolder;
import app.qr.model.HistoryRecord;
import repository.DeleteTask;

import java.util.ArrayList;

public final class ItemRemoveCallback
implements DeleteListener {
    public final CreateHistoryFragment listener;
    public final int position;

    public ItemRemoveCallback(CreateHistoryFragment listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        CreateHistoryFragment createHistoryFragment = this.listener;
        // The record is read before the list changes, so it still matches position.
        HistoryRecord item = (HistoryRecord) createHistoryFragment.adapter.getItem(this.position);
        kd repository = (kd) createHistoryFragment.presenter.u;
        DeleteTask task = new DeleteTask(repository, item, 1);
        PoolHolder.execute(task);
        CreateAdapter adapter = createHistoryFragment.adapter;
        ArrayList items = adapter.items;
        // With a null list, only the delete task runs.
        if (items != null) {
            // For example, with 5 items and the record at index 1, the list drops to 4 and items 1
            // to 3 are rebound.
            int index = items.indexOf(item);
            items.remove(item);
            adapter.notifyItemRemoved(index);
            adapter.notifyItemRangeChanged(index, items.size() - index);
        }
    }
}
