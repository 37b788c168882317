/*
 * Callback that receives a row click together with its adapter, clicked view, holder and bound
 * position.
 */
package com.tech.qr.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(CommonAdapter adapter, View view, CommonAdapter.CommonViewHolder holder, int position);
}
