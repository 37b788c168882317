/*
 * Deletes every item the history list has selected once the user confirms. Each item is sent to
 * its own background DeleteTask on the shared pool, and then the same items are dropped from the
 * adapter's backing list. The fragment then refreshes its count text and selection UI. The
 * on-screen removal does not wait for the background deletes to finish.
 */
package com.tech.qr.history;

import com.google.android.gms.internal.ads.kd;
import com.tech.qr.history.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import callback.DeleteListener;
import repository.DeleteTask;
import executor.PoolHolder;
import app.qr.model.SaveOptions;

public final class DeleteAllAction implements DeleteListener {
    public final HistoryFragment fragment;

    public DeleteAllAction(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        HistoryFragment fragment = this.fragment;

        // Read before the adapter list is edited, and both loops below walk this same selection.
        ArrayList selected = fragment.adapter.getSelectedItems();

        HistoryPresenter loader = fragment.loader;

        Iterator<SaveOptions> iterator = (Iterator<SaveOptions>) selected.iterator();

        while (true) {
            while (iterator.hasNext()) {
                SaveOptions item = iterator.next();
                kd dataSource = loader.dataSource;

                DeleteTask task = new DeleteTask(dataSource, item, 1);

                // Submission returns at once, so the list below is edited while the deletes may
                // still be running.
                PoolHolder.submit(task);
            }

            HistoryAdapter adapter = fragment.adapter;
            ArrayList items = adapter.items;

            if (items != null) {
                for (Object o : selected) {
                    items.remove(o);
                }
            }

            // A full refresh is used instead of per-item notifications, since the removed rows may
            // be scattered anywhere in the list.
            adapter.notifyDataSetChanged();
            fragment.updateCountText();
            fragment.updateSelectionUi();
            return;
        }
    }
}
