/*
 * Declares the row-menu action bodies (share, recreate, select and delete) as abstract methods, so
 * a concrete subclass must supply all four; each gets the adapter and the row position.
 */
package com.tech.qr.history;

import com.tech.qr.history.adapter.HistoryActionListener;
import com.tech.qr.history.adapter.HistoryAdapter;

/** The scan list's row-menu listener as HistoryAopInvoker names it; HistoryFragment gives the bodies. */
public abstract class ScanRowActionListener implements HistoryActionListener {
    /**
     * These names must stay exactly as the invoker spells them.
     */
    public abstract void onShare$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP(HistoryAdapter adapter, int position);

    public abstract void onRecreated$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP(HistoryAdapter adapter, int position);

    public abstract void onSelect$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP(HistoryAdapter adapter, int position);

    public abstract void onDelete$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP(HistoryAdapter adapter, int position);
}
