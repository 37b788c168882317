/*
 * Callbacks for a history row's share, select, delete and recreate actions, each given the adapter
 * and the row position.
 */
package com.tech.qr.history.adapter;

public interface HistoryActionListener {
    void onShare(HistoryAdapter adapter, int position);

    void onSelect(HistoryAdapter adapter, int position);

    void onDelete(HistoryAdapter adapter, int position);

    void onRecreated(HistoryAdapter adapter, int position);
}
