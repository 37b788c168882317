/*
 * Handles a tap on the first row of the wifi security popup. It dismisses the popup, sets the
 * activity's securityValue to securityArr[0], and makes the first row bold and the second normal.
 * The activity, the array and both row views are handed over by CreateActivity when it builds the
 * popup. onClick goes through a lazily created AopInvoker that names the $$AndroidAOP method
 * holding this body.
 */
package com.tech.qr.create;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import aop.AopInvoker;

class SecurityFirstRowListener implements View.OnClickListener {
    public SecurityFirstRowListener(CreateActivity activity, String[] securityArr, TextView item1,
                      TextView item2) {
        this.activity = activity;
        this.securityArr = securityArr;
        this.item1 = item1;
        this.item2 = item2;
    }

    /**
     * Built on the first click and then reused; the locked second check keeps racing callers from
     * building two invokers.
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
                    AopInvoker aopInvoker = new AopInvoker("com_tech_qr_create_CreateActivity$11$Invoke025d2e952e11ac5a07ad27acbb61c7fb",
                            SecurityFirstRowListener.class, "onClick", "onClick$$3a8c2f5dd30a5a0646103e4ea0f90abb$$AndroidAOP",
                            this);
                    aopInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    aopInvoker.paramTypes = new Class[]{View.class};
                    aopInvoker.paramNames = new String[]{"v"};
                    aopInvoker.returnType = void.class;
                    aopInvoker.setInvokeCallback(new AopMethodInvoker(0));
                    invoker = aopInvoker;
                }
            }
        }
        invoker.invoke(new Object[]{v});
    }

    public final void onClick$$3a8c2f5dd30a5a0646103e4ea0f90abb$$AndroidAOP(View v) {
        CreateActivity activity = this.activity;
        String[] securityArr = this.securityArr;
        TextView item1 = this.item1;
        TextView item2 = this.item2;
        // The popup is closed first, then the text and the row typefaces are updated so the next
        // opening shows this row in bold.
        activity.securityPopup.dismiss();
        activity.securityValue.setText(securityArr[0]);
        item1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        item2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
