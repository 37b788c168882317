/*
 * Handles the popup's recreate entry: it closes the popup and passes the adapter and row position
 * to actionListener.onRecreated. onClick routes through a lazily built AopInvoker whose target is
 * the suffixed method, so the handling runs only through proceed.
 */
package com.tech.qr.history.adapter;

import android.view.View;
import android.widget.PopupWindow;

import aop.AopInvoker;

class HistoryRecreateListener implements View.OnClickListener {
    public HistoryRecreateListener(HistoryAdapter adapter, PopupWindow popupWindow, int i) {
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
                    AopInvoker newInvoker = new AopInvoker("com_tech_qr_history_adapter_HistoryAdapter$10$Invoke02d2abe5a4317bc2e78cee14c2807d2e", HistoryRecreateListener.class, "onClick", "onClick$$7f2a40697b741e99ca9ff1486b45b049$$AndroidAOP", this);
                    newInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newInvoker.argClasses = new Class[]{View.class};
                    newInvoker.argNames = new String[]{"v"};
                    newInvoker.returnType = Void.TYPE;
                    newInvoker.setDispatcher(new AdapterAopInvoker(1));
                    invoker = newInvoker;
                }
            }
        }
        invoker.proceed(new Object[]{view});
    }

    /**
     * Dismissal comes first, so the popup closes even when actionListener is null and nothing is
     * reported.
     */
    public final void onClick$$7f2a40697b741e99ca9ff1486b45b049$$AndroidAOP(View view) {
        window.dismiss();
        if (adapter.actionListener != null) {
            adapter.actionListener.onRecreated(adapter, position);
        }
    }
}
