/*
 * Sends clicks on a row's date header to the adapter's itemClickListener2 as onItemDeselected,
 * with the position captured at bind time. onClick routes the click through a lazily created
 * AopInvoker naming the suffixed method as its target.
 */
package com.tech.qr.history.adapter;

import android.view.View;

import aop.AopInvoker;

class HistoryDateClickListener implements View.OnClickListener {
    public HistoryDateClickListener(HistoryAdapter adapter, int i) {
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
                    AopInvoker newInvoker = new AopInvoker("com_tech_qr_history_adapter_HistoryAdapter$1$Invokecb14f374f6354560e2c79c90c490b2c3", HistoryDateClickListener.class, "onClick", "onClick$$3c65dadee302fc19cb33fe9674eff115$$AndroidAOP", this);
                    newInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newInvoker.argClasses = new Class[]{View.class};
                    newInvoker.argNames = new String[]{"v"};
                    newInvoker.returnType = Void.TYPE;
                    newInvoker.setDispatcher(new AdapterAopInvoker(0));
                    invoker = newInvoker;
                }
            }
        }
        invoker.proceed(new Object[]{view});
    }

    /**
     * Does nothing while itemClickListener2 is null.
     */
    public final void onClick$$3c65dadee302fc19cb33fe9674eff115$$AndroidAOP(View view) {
        if (adapter.itemClickListener2 != null) {
            adapter.itemClickListener2.onItemDeselected(position);
        }
    }
}
