/*
 * Click listener for one adapter row. It captures the row's adapter, holder and bound position,
 * and forwards each click to the adapter's itemClickListener. The forwarding is done in the
 * $$AndroidAOP body method. That method is reached through an AopInvoker, which is built on the
 * first click, and through OnClickInvoker.
 */
package com.tech.qr.adapter;

import android.view.View;

import aop.AopInvoker;

class ItemClickHandler implements View.OnClickListener {
    public final CommonAdapter adapter;
    public final CommonAdapter.CommonViewHolder viewHolder;
    public final int position;

    public ItemClickHandler(CommonAdapter adapter, CommonAdapter.CommonViewHolder vh, int pos) {
        this.adapter = adapter;
        this.viewHolder = vh;
        this.position = pos;
    }

    public volatile AopInvoker invoker;

    // Routes the click through the AOP tracking layer, which calls the method named below.
    @Override
    public void onClick(View v) {
        // Double-checked locking on the volatile field builds the invoker at most once per
        // handler, even if clicks arrive from several threads.
        if (this.invoker == null) {
            synchronized (this) {
                if (this.invoker == null) {
                    AopInvoker newInvoker = new AopInvoker("com_tech_qr_adapter_CommonAdapter$1$Invoke48af5f5061b80fbf497d466197b8d4aa", ItemClickHandler.class, "onClick", "onClick$$87b7274c7fd3f1a1f299ed37ce7f4a2c$$AndroidAOP", this);
                    newInvoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newInvoker.argClasses = new Class[]{View.class};
                    newInvoker.argNames = new String[]{"v"};
                    newInvoker.returnType = Void.TYPE;
                    newInvoker.setOriginalInvoke(new OnClickInvoker());
                    this.invoker = newInvoker;
                }
            }
        }
        // The clicked view is passed as the only argument, matching argClasses and argNames.
        this.invoker.execute(new Object[]{v});
    }

    public final void onClick$$87b7274c7fd3f1a1f299ed37ce7f4a2c$$AndroidAOP(View v) {
        CommonAdapter.CommonViewHolder vh = this.viewHolder;
        int pos = this.position;
        // The listener is read at click time, so a listener set after binding still receives
        // clicks. With no listener set, the click is ignored.
        OnItemClickListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(this.adapter, v, vh, pos);
        }
    }
}
