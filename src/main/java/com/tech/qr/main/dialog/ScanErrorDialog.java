/*
 * Shows an error dialog whose close button dismisses it and whose retry button asks the host
 * activity to scan again before dismissing. Clicks and show() each go through an AopInvoker tagged
 * with a tracking match class. Each invoker is given the name of a companion method that holds the
 * real work. Both invokers are built lazily with double-checked locking on volatile fields, so
 * each dialog builds each invoker at most once, even under concurrent first calls.
 */
package com.tech.qr.main.dialog;

import app.qr.dispatch.ActionHandler;

import app.tracking.TrackingDispatcher;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.AppContextHolder;

import com.tech.qr.R;
import com.tech.qr.main.MainActivity;

import aop.AopInvoker;

public class ScanErrorDialog extends Dialog implements View.OnClickListener {
    /**
     * Set by the caller; while null, retry only dismisses the dialog and starts no new scan.
     */
    public MainActivity host;
    public volatile AopInvoker clickInvoker;
    public volatile AopInvoker showInvoker;

    public ScanErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // Routes the click through the tracking join point, created lazily once.
    @Override
    public void onClick(View v) {
        if (this.clickInvoker == null) {
            synchronized (this) {
                if (this.clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_main_dialog_ScanErrorDialog$Invokec5d756e2e3586e88aeb435c6a9b02c15",
                            ScanErrorDialog.class, "onClick", "onClick$$7078c16ca3dcfe75b6c8a9cedfc5858b$$AndroidAOP",
                            this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.argNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvoke(new ActionHandler(10));
                    this.clickInvoker = invoker;
                }
            }
        }
        // The view is wrapped in a one-element array that matches argClasses and argNames.
        this.clickInvoker.invoke(new Object[]{v});
    }

    /**
     * Holds the real click behavior and is named in the invoker's constructor; ids other than the
     * two buttons do nothing.
     */
    public final void onClick$$7078c16ca3dcfe75b6c8a9cedfc5858b$$AndroidAOP(View v) {
        switch (v.getId()) {
            case R.id.btn_dlg_error_close:
                this.dismiss();
                break;
            case R.id.btn_dlg_error_retry:
                // host is the MainActivity that shows this dialog; retry opens the picker again.
                MainActivity activity = this.host;
                if (activity != null) {
                    AppContextHolder.retryScan((MainActivity) activity);
                }
                this.dismiss();
                break;
        }
    }

    // Routes showing through the tracking join point, created lazily once.
    @Override
    public void show() {
        if (this.showInvoker == null) {
            synchronized (this) {
                if (this.showInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_main_dialog_ScanErrorDialog$Invoke5edd79079225024ade3d133d9756516f",
                            ScanErrorDialog.class, "show", "show$$43999128d7e1f969ad40897c8e0a39ad$$AndroidAOP", this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    // show has no parameters, so both arrays are empty and invoke receives null as
                    // its argument list.
                    invoker.argClasses = new Class[0];
                    invoker.argNames = new String[0];
                    invoker.returnType = void.class;
                    invoker.setInvoke(new TrackingDispatcher(10));
                    this.showInvoker = invoker;
                }
            }
        }
        // The invoker is configured with the name of the companion method below.
        this.showInvoker.invoke(null);
    }

    /**
     * Calls Dialog.show directly, because calling this.show here would pass through the invoker
     * again.
     */
    public final void show$$43999128d7e1f969ad40897c8e0a39ad$$AndroidAOP() {
        super.show();
    }
}
