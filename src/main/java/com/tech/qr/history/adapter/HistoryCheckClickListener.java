/*
 * Sends clicks on a row's checkbox area to the adapter's itemClickListener2 as onItemSelected,
 * with the position captured at bind time. onClick routes the click through a lazily created
 * AopInvoker whose named target is the suffixed method holding the handling.
 */
package com.tech.qr.history.adapter;

import android.view.View;

import aop.AopInvoker;

class HistoryCheckClickListener implements View.OnClickListener {
    public HistoryCheckClickListener(HistoryAdapter adapter, int i) {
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
                    AopInvoker newInvoker = new AopInvoker("com_tech_qr_history_adapter_HistoryAdapter$2$Invoke65edeb8d3800e30cdaf97b7cb8ec7280", HistoryCheckClickListener.class, "onClick", "onClick$$15b25602cc8eea26f7ffd3836d5694a0$$AndroidAOP", this);
                    newInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newInvoker.argClasses = new Class[]{View.class};
                    newInvoker.argNames = new String[]{"v"};
                    newInvoker.returnType = Void.TYPE;
                    newInvoker.setDispatcher(new AdapterAopInvoker(4));
                    invoker = newInvoker;
                }
            }
        }
        invoker.proceed(new Object[]{view});
    }

    /**
     * Does nothing while itemClickListener2 is null.
     */
    public final void onClick$$15b25602cc8eea26f7ffd3836d5694a0$$AndroidAOP(View view) {
        if (adapter.itemClickListener2 != null) {
            adapter.itemClickListener2.onItemSelected(position);
        }
    }
}
