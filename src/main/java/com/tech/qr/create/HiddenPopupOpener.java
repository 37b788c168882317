/*
 * Opens the wifi hidden-choice popup next to its anchor when the hidden value text is tapped. The
 * click goes through an AopInvoker that is built once, reused afterwards, and names the
 * $$AndroidAOP method holding the body. The popup itself is created and configured by
 * CreateActivity, which passes itself in, so it exists before any tap can arrive.
 */
package com.tech.qr.create;

import android.view.Gravity;
import android.view.View;

import androidx.core.widget.PopupWindowCompat;

import aop.AopInvoker;

class HiddenPopupOpener implements View.OnClickListener {
    public HiddenPopupOpener(CreateActivity activity) {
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
                    AopInvoker aopInvoker = new AopInvoker("com_tech_qr_create_CreateActivity$9$Invoke989a63796ebb621eb234ded2ffa2fd33",
                            HiddenPopupOpener.class, "onClick", "onClick$$fcd112d120a21c656c319f6dfb2a1848$$AndroidAOP",
                            this);
                    aopInvoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    aopInvoker.paramTypes = new Class[]{View.class};
                    aopInvoker.paramNames = new String[]{"v"};
                    aopInvoker.returnType = void.class;
                    aopInvoker.setInvokeCallback(new AopMethodInvoker(6));
                    invoker = aopInvoker;
                }
            }
        }
        invoker.invoke(new Object[]{v});
    }

    public final void onClick$$fcd112d120a21c656c319f6dfb2a1848$$AndroidAOP(View v) {
        CreateActivity activity = this.activity;
        // Anchored to wifiHiddenValue with Gravity.END, then shifted 60 pixels left and 30 pixels
        // up, so that it overlaps the anchor's lower edge.
        PopupWindowCompat.showAsDropDown(activity.hiddenPopup, activity.wifiHiddenValue, -60, -30,
                Gravity.END);
    }
}
