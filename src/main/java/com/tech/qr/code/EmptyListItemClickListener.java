package com.tech.qr.code;

import android.view.View;

import com.tech.qr.adapter.CommonAdapter;
import com.tech.qr.adapter.OnItemClickListener;

/** A row listener of the create tab as AopMethodInvoker names it; CreateHistoryFragment gives the body. */
public abstract class EmptyListItemClickListener implements OnItemClickListener {
    public abstract void onItemClick$$5614e17d17133670eaa3c8835624cadb$$AndroidAOP(CommonAdapter adapter, View view, CommonAdapter.CommonViewHolder holder, int position);
}
