/*
 * Callbacks for the popup's delete, share and recreate entries, each given the adapter and the row
 * position.
 */
package com.tech.qr.create.adapter;

public interface PopupActionListener {
    void onDelete(CreateAdapter adapter, int position);
    void onShare(CreateAdapter adapter, int position);
    void onRecreated(CreateAdapter adapter, int position);
}
