/*
 * Handles a tap on the second row of the wifi security popup. It dismisses the popup, writes
 * securityArr[1] into the activity's securityValue, and makes the second row bold and the first
 * normal. That index is also the default CreateActivity shows, so the string array needs at least
 * two entries. Clicks reach this body through an AopInvoker created on first use, which names the
 * $$AndroidAOP method below.
 */
package com.tech.qr.create;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import aop.AopInvoker;

class SecuritySecondRowListener implements View.OnClickListener {
    public SecuritySecondRowListener(CreateActivity activity, String[] securityArr, TextView item1, TextView item2) {
        this.activity = activity;
        this.securityArr = securityArr;
        this.item1 = item1;
        this.item2 = item2;
    }

    /**
     * Stays null until the first click; after that, the volatile read lets every later click skip
     * the lock.
     */
    public volatile AopInvoker invoker;
    public final CreateActivity activity;
    public final String[] securityArr;
    public final TextView item1;
    public final TextView item2;

    @Override
    public void onClick(View v) {
        // Route the call through the AOP invoker so the click tracking aspect runs
        if (invoker == null) {
            synchronized (this) {
                if (invoker == null) {
                    AopInvoker aopInvoker = new AopInvoker("com_tech_qr_create_CreateActivity$12$Invoke3c1dfe138f5fee3e73650af5acafc02c",
                            SecuritySecondRowListener.class, "onClick", "onClick$$bf1f3e77540ee3ea401087c2a8bed5a4$$AndroidAOP",
                            this);
                    aopInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    aopInvoker.paramTypes = new Class[]{View.class};
                    aopInvoker.paramNames = new String[]{"v"};
                    aopInvoker.returnType = void.class;
                    aopInvoker.setInvokeCallback(new AopMethodInvoker(1));
                    invoker = aopInvoker;
                }
            }
        }
        invoker.invoke(new Object[]{v});
    }

    public final void onClick$$bf1f3e77540ee3ea401087c2a8bed5a4$$AndroidAOP(View v) {
        CreateActivity activity = this.activity;
        String[] securityArr = this.securityArr;
        TextView item1 = this.item1;
        TextView item2 = this.item2;
        // The popup is closed first; the text and both row typefaces are then set so they agree
        // when the popup opens again.
        activity.securityPopup.dismiss();
        activity.securityValue.setText(securityArr[1]);
        item1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        item2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
