/*
 * Handles the popup's share entry: it closes the popup and passes the adapter and row position to
 * actionListener.onShare. onClick routes through a lazily built AopInvoker whose target is the
 * suffixed method, so the handling runs only through proceed.
 */
package com.tech.qr.history.adapter;

import android.view.View;
import android.widget.PopupWindow;

import aop.AopInvoker;

class HistoryShareListener implements View.OnClickListener {
    public HistoryShareListener(HistoryAdapter adapter, PopupWindow popupWindow, int i) {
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
                    AopInvoker newInvoker = new AopInvoker("com_tech_qr_history_adapter_HistoryAdapter$11$Invokeb29fba24a03e99543df86813214f08c2", HistoryShareListener.class, "onClick", "onClick$$53f331af371a2c2510cdf09d1b45a7d3$$AndroidAOP", this);
                    newInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newInvoker.argClasses = new Class[]{View.class};
                    newInvoker.argNames = new String[]{"v"};
                    newInvoker.returnType = Void.TYPE;
                    newInvoker.setDispatcher(new AdapterAopInvoker(2));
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
    public final void onClick$$53f331af371a2c2510cdf09d1b45a7d3$$AndroidAOP(View view) {
        window.dismiss();
        if (adapter.actionListener != null) {
            adapter.actionListener.onShare(adapter, position);
        }
    }
}
