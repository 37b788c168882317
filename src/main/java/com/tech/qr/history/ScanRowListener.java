package com.tech.qr.history;

import com.tech.qr.history.adapter.HistoryAdapter;
import com.tech.qr.history.adapter.ItemActionListener;

/** The scan list's row listener as HistoryAopInvoker names it; HistoryFragment gives the body. */
public abstract class ScanRowListener implements ItemActionListener {
    public abstract boolean onItemLongClick$$9f5d38d2575bf78242a6da0408b79e57$$AndroidAOP(HistoryAdapter adapter, int position);
}
