/*
 * Handles a tap on the third row of the wifi hidden popup. It closes the popup, writes
 * hiddenArr[2] into the activity's wifiHiddenValue, and bolds only the third row. Because it reads
 * index 2, the hidden string array must hold at least three entries. Clicks pass through an
 * AopInvoker built on first use, which names the $$AndroidAOP method holding this body.
 */
package com.tech.qr.create;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import aop.AopInvoker;

class HiddenThirdRowListener implements View.OnClickListener {
    public HiddenThirdRowListener(CreateActivity activity, String[] hiddenArr, TextView item1, TextView item2, TextView item3) {
        this.activity = activity;
        this.hiddenArr = hiddenArr;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
    }

    /**
     * Created once on the first click under the lock and reused for every later click.
     */
    public volatile AopInvoker invoker;
    public final CreateActivity activity;
    public final String[] hiddenArr;
    public final TextView item1;
    public final TextView item2;
    public final TextView item3;

    @Override
    public void onClick(View v) {
        // Route the call through the AOP invoker so the click tracking aspect runs
        if (invoker == null) {
            synchronized (this) {
                if (invoker == null) {
                    AopInvoker aopInvoker = new AopInvoker("com_tech_qr_create_CreateActivity$15$Invoke7f7f8d300ba8af042b43975a1a4ffadf",
                            HiddenThirdRowListener.class, "onClick", "onClick$$4f6fbd5c5413cafb98e8d5f8f5bac3fb$$AndroidAOP",
                            this);
                    aopInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    aopInvoker.paramTypes = new Class[]{View.class};
                    aopInvoker.paramNames = new String[]{"v"};
                    aopInvoker.returnType = void.class;
                    aopInvoker.setInvokeCallback(new AopMethodInvoker(4));
                    invoker = aopInvoker;
                }
            }
        }
        invoker.invoke(new Object[]{v});
    }

    public final void onClick$$4f6fbd5c5413cafb98e8d5f8f5bac3fb$$AndroidAOP(View v) {
        CreateActivity activity = this.activity;
        String[] hiddenArr = this.hiddenArr;
        TextView item1 = this.item1;
        TextView item2 = this.item2;
        TextView item3 = this.item3;
        // The array, the activity and the row views are the ones captured when CreateActivity
        // built the popup, so the text lands in that activity's wifiHiddenValue.
        activity.hiddenPopup.dismiss();
        activity.wifiHiddenValue.setText(hiddenArr[2]);
        item1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        item2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        item3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
