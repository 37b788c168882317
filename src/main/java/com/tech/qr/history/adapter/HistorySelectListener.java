/*
 * Handles the popup's select entry: it closes the popup and passes the adapter and row position to
 * actionListener.onSelect. onClick routes through a lazily built AopInvoker whose target is the
 * suffixed method, so the handling runs only through proceed.
 */
package com.tech.qr.history.adapter;

import android.view.View;
import android.widget.PopupWindow;

import aop.AopInvoker;

class HistorySelectListener implements View.OnClickListener {
    public HistorySelectListener(HistoryAdapter adapter, PopupWindow popupWindow, int i) {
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
                    AopInvoker newInvoker = new AopInvoker("com_tech_qr_history_adapter_HistoryAdapter$12$Invoke4927717f660d39a0389579ae7d6f518f", HistorySelectListener.class, "onClick", "onClick$$4bb441f7ab53a1c906a2055a6b170dca$$AndroidAOP", this);
                    newInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newInvoker.argClasses = new Class[]{View.class};
                    newInvoker.argNames = new String[]{"v"};
                    newInvoker.returnType = Void.TYPE;
                    newInvoker.setDispatcher(new AdapterAopInvoker(3));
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
    public final void onClick$$4bb441f7ab53a1c906a2055a6b170dca$$AndroidAOP(View view) {
        window.dismiss();
        if (adapter.actionListener != null) {
            adapter.actionListener.onSelect(adapter, position);
        }
    }
}
