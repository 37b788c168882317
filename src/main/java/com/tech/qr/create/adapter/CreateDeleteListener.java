/*
 * Handles the popup's delete entry. A click goes through a lazily built join point whose
 * IndexedInvoker index 1 routes back to the body here. That body dismisses the popup and then
 * reports the stored position to the adapter's PopupActionListener, if one is set.
 */
package com.tech.qr.create.adapter;

import android.view.View;
import android.widget.PopupWindow;

import aop.AopInvoker;

class CreateDeleteListener implements View.OnClickListener {
    /**
     * Created on the first click of this instance; volatile and paired with the double-checked
     * lock below, so it is built only once.
     */
    public volatile AopInvoker joinPoint;
    public final CreateAdapter adapter;
    public final PopupWindow popupWindow;
    public final int position;

    public CreateDeleteListener(CreateAdapter adapter, PopupWindow popupWindow, int position) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (joinPoint == null) {
            synchronized (this) {
                if (joinPoint == null) {
                    AopInvoker newJoinPoint = new AopInvoker("com_tech_qr_create_adapter_CreateAdapter$2$Invokec67cca1338229036fb85696c1275d119",
                            CreateDeleteListener.class, "onClick", "onClick$$d238bfd6e75c39211a4469d62f6da779$$AndroidAOP",
                            this);
                    newJoinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newJoinPoint.argClasses = new Class[]{View.class};
                    newJoinPoint.argNames = new String[]{"v"};
                    newJoinPoint.returnType = void.class;
                    newJoinPoint.setOriginalInvoke(new IndexedInvoker(1));
                    joinPoint = newJoinPoint;
                }
            }
        }
        joinPoint.execute(new Object[]{view});
    }

    public final void onClick$$d238bfd6e75c39211a4469d62f6da779$$AndroidAOP(View view) {
        // The popup is dismissed before the callback, so it closes even when no listener is set;
        // the position is the one captured when the popup was built.
        popupWindow.dismiss();
        CreateAdapter owner = adapter;
        PopupActionListener listener = owner.listener;
        if (listener != null) {
            listener.onDelete(owner, position);
        }
    }
}
