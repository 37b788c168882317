/*
 * Handles a tap on one decoration tile. onClick builds, once per listener, an AopInvoker
 * describing the click method, its View parameter and the OnClickTrackMatch matcher, with
 * ClickInvoker as its invocation, and passes the view to proceed. The AndroidAOP-suffixed onClick
 * body reads the item at the bound position and hands it, with the tile view, to the activity held
 * by the pager adapter.
 */
package com.tech.qr.decoration.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import aop.AopInvoker;
import decoration.DecorationItem;
import wrapper.AdResponseWrapper;

class DiyTileClickListener  implements View.OnClickListener{
    /**
     * Volatile plus the synchronized recheck gives one invoker per listener even if clicks race; a
     * new listener is made on each bind, so the cache lasts only for that binding.
     */
    public volatile AopInvoker cachedInvoker;
    public final  DiyRecyclerViewAdapter adapter;
    public final  int                    position;
    public final  RecyclerView.ViewHolder holder;

    public DiyTileClickListener(DiyRecyclerViewAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override public void onClick (View v) {
        Object $invoke = this.cachedInvoker;
        if ($invoke == null) {
            synchronized (this){
                $invoke = this.cachedInvoker;
                if ($invoke == null) {
                    $invoke = new AopInvoker("com_tech_qr_decoration_adapter_DiyRecyclerViewAdapter$1$Invoked00fc63b777ea14f5768bd6ffa926344",DiyTileClickListener.class, "onClick", "onClick$$adec3472b5961f8ffd5332164410ee80$$AndroidAOP", this);
                    ((AopInvoker)$invoke).matchClassNames = new String[] {"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    ((AopInvoker)$invoke).paramTypes = new Class<?>[] {View.class};
                    ((AopInvoker)$invoke).paramNames = new String[] {"v"};
                    ((AopInvoker)$invoke).returnType = void.class;
                    ((AopInvoker)$invoke).setInvocation(new ClickInvoker());
                    this.cachedInvoker = (AopInvoker)$invoke;
                }
            }
        }

        ((AopInvoker)$invoke).proceed(new Object[] {v});
    }

    public final void onClick$$adec3472b5961f8ffd5332164410ee80$$AndroidAOP(View v) {
        AdResponseWrapper pagerHost = this.adapter.pagerHost;
        // Uses the position captured at bind time, not the holder's current one.
        DecorationItem item = (DecorationItem)this.adapter.items.get(this.position);

        View holdItemView = this.holder.itemView;
        ((DiyViewPaperAdapter)pagerHost.owner).activity.onClickItem(item, holdItemView);
    }
}
