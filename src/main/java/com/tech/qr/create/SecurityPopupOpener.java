/*
 * Opens the wifi security popup next to its anchor when the security value text is tapped. The
 * click passes through an AopInvoker built once and then reused, which names the $$AndroidAOP
 * method holding the body. The popup is created and configured by CreateActivity, which passes
 * itself in before any tap can arrive.
 */
package com.tech.qr.create;

import android.view.Gravity;
import android.view.View;

import androidx.core.widget.PopupWindowCompat;

import aop.AopInvoker;

class SecurityPopupOpener implements View.OnClickListener {
    public SecurityPopupOpener(CreateActivity activity) {
        this.activity = activity;
    }

    public volatile AopInvoker invoker;
    public final CreateActivity activity;

    @Override
    public void onClick(View v) {
        // Route the call through the AOP invoker so the click tracking aspect runs
        if (invoker == null) {
            synchronized (this) {
                if (invoker == null) {
                    AopInvoker aopInvoker = new AopInvoker("com_tech_qr_create_CreateActivity$8$Invoke6f778cdcf52535a6771b0f2052459201",
                            SecurityPopupOpener.class, "onClick", "onClick$$a7db95c8fff7e0150cba75058612483b$$AndroidAOP",
                            this);
                    aopInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    aopInvoker.paramTypes = new Class[]{View.class};
                    aopInvoker.paramNames = new String[]{"v"};
                    aopInvoker.returnType = void.class;
                    aopInvoker.setInvokeCallback(new AopMethodInvoker(5));
                    invoker = aopInvoker;
                }
            }
        }
        invoker.invoke(new Object[]{v});
    }

    public final void onClick$$a7db95c8fff7e0150cba75058612483b$$AndroidAOP(View v) {
        CreateActivity activity = this.activity;
        // Anchored to securityValue with Gravity.END, then shifted 60 pixels left and 30 pixels
        // up, so that it overlaps the anchor's lower edge.
        PopupWindowCompat.showAsDropDown(activity.securityPopup, activity.securityValue, -60, -30,
                Gravity.END);
    }
}
