/*
 * Opens the per-row action popup when the row's popup button is tapped, using the position
 * captured at bind time. onClick routes through a lazily built AopInvoker naming the suffixed
 * method, which logs through TraceLog and then calls the adapter's showPopup, itself dispatched by
 * the adapter's own invoker.
 */
package com.tech.qr.history.adapter;

import android.view.View;

import app.ui.TraceLog;

import aop.AopInvoker;

class HistoryMenuButtonListener implements View.OnClickListener {
    public HistoryMenuButtonListener(HistoryAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public volatile AopInvoker invoker;
    public final HistoryAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        if (invoker == null) {
            synchronized (this) {
                if (invoker == null) {
                    AopInvoker newInvoker = new AopInvoker("com_tech_qr_history_adapter_HistoryAdapter$4$Invokec0b7c4920af031a63fc2059fd32d5882", HistoryMenuButtonListener.class, "onClick", "onClick$$1c122fa637cabc620f341d80efb61a51$$AndroidAOP", this);
                    newInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newInvoker.argClasses = new Class[]{View.class};
                    newInvoker.argNames = new String[]{"v"};
                    newInvoker.returnType = Void.TYPE;
                    newInvoker.setDispatcher(new AdapterAopInvoker(5));
                    invoker = newInvoker;
                }
            }
        }
        invoker.proceed(new Object[]{view});
    }

    /**
     * Passes this class's simple name to TraceLog, then anchors the popup to the tapped view.
     */
    public final void onClick$$1c122fa637cabc620f341d80efb61a51$$AndroidAOP(View view) {
        TraceLog.traceAppOpen(getClass().getSimpleName());
        adapter.showPopup(view, position);
    }
}
