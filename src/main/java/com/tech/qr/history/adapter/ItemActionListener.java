/*
 * Row selection callbacks, plus a long-click handler whose boolean result says whether the press
 * was consumed.
 */
package com.tech.qr.history.adapter;

public interface ItemActionListener {
    void onItemSelected(int position);

    void onItemDeselected(int position);

    boolean onItemLongClick(HistoryAdapter adapter, int position);
}
