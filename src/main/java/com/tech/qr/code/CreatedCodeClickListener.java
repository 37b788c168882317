package com.tech.qr.code;

import android.view.View;

import com.tech.qr.adapter.CommonAdapter;
import com.tech.qr.adapter.OnItemClickListener;

/** A row listener of the create tab as AopMethodInvoker names it; CreateHistoryFragment gives the body. */
public abstract class CreatedCodeClickListener implements OnItemClickListener {
    public abstract void onItemClick$$c206c715f9ef9b4e5d790d2e86a728b0$$AndroidAOP(CommonAdapter adapter, View view, CommonAdapter.CommonViewHolder holder, int position);
}
