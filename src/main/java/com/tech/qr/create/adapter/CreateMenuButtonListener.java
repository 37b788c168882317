/*
 * Opens the row action popup when a row's menu button is clicked. The click passes through a
 * lazily built join point whose IndexedInvoker index 0 calls the body here. That body logs the
 * class name and asks the adapter to show the popup for the stored position, anchored on the
 * clicked view.
 */
package com.tech.qr.create.adapter;

import android.view.View;

import app.ui.TraceLog;

import aop.AopInvoker;

class CreateMenuButtonListener implements View.OnClickListener {
    public volatile AopInvoker joinPoint;
    public final CreateAdapter adapter;
    public final int position;

    public CreateMenuButtonListener(CreateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Built at most once per instance; the adapter makes a new instance on every bind, so each
        // rebind gets a fresh join point.
        if (joinPoint == null) {
            synchronized (this) {
                if (joinPoint == null) {
                    AopInvoker newJoinPoint = new AopInvoker("com_tech_qr_create_adapter_CreateAdapter$1$Invoke7bab9d09fad41ef62f27db3cc5040b5d",
                            CreateMenuButtonListener.class, "onClick", "onClick$$227936ab944b797d44229c365d404732$$AndroidAOP",
                            this);
                    newJoinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    newJoinPoint.argClasses = new Class[]{View.class};
                    newJoinPoint.argNames = new String[]{"v"};
                    newJoinPoint.returnType = void.class;
                    newJoinPoint.setOriginalInvoke(new IndexedInvoker(0));
                    joinPoint = newJoinPoint;
                }
            }
        }
        joinPoint.execute(new Object[]{view});
    }

    public final void onClick$$227936ab944b797d44229c365d404732$$AndroidAOP(View view) {
        TraceLog.log(getClass().getSimpleName());
        adapter.showPopup(view, position);
    }
}
