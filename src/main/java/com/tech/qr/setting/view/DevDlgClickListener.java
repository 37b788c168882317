/*
 * Click listener whose onClick is routed through an AopInvoker matched by OnClickTrackMatch. The
 * first click builds that invoker for this instance, bound to dispatcher index 0, and every later
 * click reuses it.
 */
package com.tech.qr.setting.view;

import android.view.View;

import aop.AopInvoker;

class DevDlgClickListener implements View.OnClickListener {
    public volatile AopInvoker clickInvoker;

    DevDlgClickListener() {
    }

    // Routes the call through the join point so the tracking aspects run around the original body.
    @Override
    public void onClick(View v) {
        // Double-checked locking on the volatile field builds the invoker at most once, even under
        // concurrent calls. The volatile write, made after all setup, lets other threads see a
        // fully configured invoker.
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_view_DevDlg$1$Invoke8a745c7e9f141628a52ce21ec03696ce",
                            DevDlgClickListener.class, "onClick", "onClick$$00d5d4cccca1dddab3099f4e9ca55303$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.argNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopCallDispatcher(0));
                    clickInvoker = invoker;
                }
            }
        }
        clickInvoker.invoke(new Object[]{v});
    }

    public final void onClick$$00d5d4cccca1dddab3099f4e9ca55303$$AndroidAOP(View v) {
        throw null;
    }
}
