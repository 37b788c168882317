/*
 * Handles the popup's recreate entry. A click goes through a lazily built join point whose
 * IndexedInvoker index 2 routes back to the body here. That body dismisses the popup and then
 * passes the stored position to the adapter listener's onRecreated, if a listener is set.
 */
package com.tech.qr.create.adapter;

import android.view.View;
import android.widget.PopupWindow;

import aop.AopInvoker;

class CreateRecreateListener implements View.OnClickListener {
    /**
     * Created on the first click of this instance; volatile and paired with the double-checked
     * lock below, so it is built only once.
     */
    public volatile AopInvoker joinPoint;
    public final CreateAdapter adapter;
    public final PopupWindow popupWindow;
    public final int position;

    public CreateRecreateListener(CreateAdapter adapter, PopupWindow popupWindow, int position) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (joinPoint == null) {
            synchronized (this) {
                if (joinPoint == null) {
                    AopInvoker newJoinPoint = new AopInvoker("com_tech_qr_create_adapter_CreateAdapter$3$Invokec58d9f71df820c3ff5e358cd4d56d59b",
                            CreateRecreateListener.class, "onClick", "onClick$$62a077d4591a94784aa0e58703ab1025$$AndroidAOP",
                            this);
                    newJoinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newJoinPoint.argClasses = new Class[]{View.class};
                    newJoinPoint.argNames = new String[]{"v"};
                    newJoinPoint.returnType = void.class;
                    newJoinPoint.setOriginalInvoke(new IndexedInvoker(2));
                    joinPoint = newJoinPoint;
                }
            }
        }
        joinPoint.execute(new Object[]{view});
    }

    public final void onClick$$62a077d4591a94784aa0e58703ab1025$$AndroidAOP(View view) {
        // Dismissing first closes the popup even when no listener is set; the position is the one
        // captured when the popup was built.
        popupWindow.dismiss();
        CreateAdapter owner = adapter;
        PopupActionListener listener = owner.listener;
        if (listener != null) {
            listener.onRecreated(owner, position);
        }
    }
}
