/*
 * Loads history records in pages and feeds them into HistoryFragment's list. loadMore submits a
 * query task to the shared pool, and the results come back through onQueried. onQueried appends
 * them to the adapter, gives them the current selection mode and clears the fragment's loading
 * guard. onDeleted shows the empty placeholder once the adapter holds no rows. Both callbacks do
 * nothing while fragment is null.
 */
package com.tech.qr.history;

import android.view.View;

import app.ads.HistoryQueryTask;
import app.task.TaskRunnable;
import app.qr.model.SaveOptions;
import app.ui.TraceLog;

import com.google.android.gms.internal.ads.kd;
import com.tech.qr.history.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import repository.HistoryCallback;
import executor.PoolHolder;

public final class HistoryPresenter implements HistoryCallback {
    /**
     * Set from outside this class; each callback checks it for null before touching views.
     */
    public HistoryFragment fragment;
    public kd dataSource;

    @Override
    public final void onQueried(List list) {
        HistoryFragment fragment = this.fragment;
        if (fragment != null) {
            list.size();
            TraceLog.log("HistoryFragment");
            // The placeholder is shown only when the very first page is empty; a later empty page
            // just marks the end of the data.
            if (fragment.firstLoad && list.size() == 0) {
                fragment.emptyStub.setVisibility(View.VISIBLE);
            }

            fragment.firstLoad = false;
            // Clears the in-flight flag that HistoryScrollListener set, so the next page can be
            // requested.
            fragment.viewReady = false;
            if (list.size() == 0) {
                // An empty page sets loadFlag, which stops HistoryScrollListener from asking for
                // more.
                fragment.loadFlag = true;
            }

            HistoryAdapter adapter = fragment.adapter;
            Iterator iterator = ((ArrayList) list).iterator();
            // New rows take the adapter's current selection mode, so they match rows already on
            // screen.
            while (iterator.hasNext()) {
                ((SaveOptions) iterator.next()).enabled = adapter.selectionMode;
            }

            ArrayList items = adapter.items;
            if (items != null) {
                items.addAll(list);
                // The range starts at the old size; e.g. 20 existing rows plus 10 new gives start
                // 20 and count 10.
                adapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
            }
        }
    }

    @Override
    public final void onInserted(long count) {
    }

    /**
     * A lastId of 0 submits a TaskRunnable; any other value submits a HistoryQueryTask that
     * carries lastId.
     */
    public final void loadMore(long lastId) {
        kd dataSource;
        if (lastId == 0L) {
            dataSource = this.dataSource;
            TaskRunnable task = new TaskRunnable(dataSource, 10);

            PoolHolder.submit(task);
        } else {
            dataSource = this.dataSource;
            HistoryQueryTask queryTask = new HistoryQueryTask(dataSource, 3, lastId);

            PoolHolder.submit(queryTask);
        }
    }

    @Override
    public final void onUpdated() {
    }

    @Override
    public final void onDeleted() {
        HistoryFragment fragment = this.fragment;
        if (fragment != null) {
            // Selection mode is exited before the placeholder is shown, so no selection UI stays
            // over an empty list.
            if (fragment.adapter.getItemCount() == 0) {
                HistoryAdapter adapter = fragment.adapter;
                if (adapter.selectionMode) {
                    adapter.exitSelectionMode();
                }

                fragment.emptyStub.setVisibility(View.VISIBLE);
            }
        }
    }
}
