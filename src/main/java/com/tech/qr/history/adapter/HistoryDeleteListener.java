/*
 * Handles the popup's delete entry: it closes the popup and passes the adapter and row position to
 * actionListener.onDelete. onClick routes through a lazily built AopInvoker whose target is the
 * suffixed method, so the handling runs only through proceed.
 */
package com.tech.qr.history.adapter;

import android.view.View;
import android.widget.PopupWindow;

import aop.AopInvoker;

class HistoryDeleteListener implements View.OnClickListener {
    public HistoryDeleteListener(HistoryAdapter adapter, PopupWindow popupWindow, int i) {
        this.adapter = adapter;
        this.window = popupWindow;
        this.position = i;
    }

    public volatile AopInvoker invoker;
    public final HistoryAdapter adapter;
    public final PopupWindow window;
    public final int position;

    @Override
    public void onClick(View view) {
        if (invoker == null) {
            synchronized (this) {
                if (invoker == null) {
                    AopInvoker newInvoker = new AopInvoker("com_tech_qr_history_adapter_HistoryAdapter$9$Invoke564fa8fef354ce1dc246baf8b995aec6", HistoryDeleteListener.class, "onClick", "onClick$$cdcf04ae5d95901ba7740058ed995f7d$$AndroidAOP", this);
                    newInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newInvoker.argClasses = new Class[]{View.class};
                    newInvoker.argNames = new String[]{"v"};
                    newInvoker.returnType = Void.TYPE;
                    newInvoker.setDispatcher(new AdapterAopInvoker(6));
                    invoker = newInvoker;
                }
            }
        }
        invoker.proceed(new Object[]{view});
    }

    /**
     * Dismissal comes first, so the popup closes even when actionListener is null and the delete
     * is not reported.
     */
    public final void onClick$$cdcf04ae5d95901ba7740058ed995f7d$$AndroidAOP(View view) {
        window.dismiss();
        if (adapter.actionListener != null) {
            adapter.actionListener.onDelete(adapter, position);
        }
    }
}
