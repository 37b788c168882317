/*
 * Base for full-screen subscription dialogs that must be built from an Activity. The constructor
 * sets up the window, loads the layout and views through the two abstract hooks, picks a default
 * product and replaces the shared PayManager listener. Showing goes through lazily built
 * AopInvoker objects whose handlers forward to the $$AndroidAOP target methods; show(int) records
 * the source and ends in showTracked, which registers the dialog in the static openDialogs list.
 * Every close path runs dismissAll, which also closes the other registered dialogs and empties the
 * list.
 */
package com.tech.qr.pay.view;

import app.tracking.TrackingDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.gms.internal.measurement.o1_2;
import com.tech.qr.pay.PayManager;

import java.util.ArrayList;
import java.util.Iterator;

import billing.SkuDetails;
import listener.ReloadListener;
import resource.ConfirmListener;

import app.qr.dispatch.ActionHandler;

import aop.AopInvoker;

public abstract class SubsDialogFactory$AbstractSubsDialog extends AppCompatDialog {
    /**
     * Holds each dialog that showTracked displayed and dismissAll has not yet closed; being
     * static, it spans all activities.
     */
    public static final ArrayList openDialogs = new ArrayList<>();
    public final Activity activity;
    public SkuDetails product;
    /**
     * Stays 1 until show(int) stores the caller's value; subclasses attach it to their tracking
     * events.
     */
    public int showSource = 1;
    /**
     * Guards showTracked so a second call neither shows again nor adds a duplicate list entry;
     * only dismissAll resets it.
     */
    public boolean shown = false;
    public Object tag;
    /** Told after a purchase made from this dialog succeeded (pay listener o1_2 kind 21). */
    public ConfirmListener confirmListener;
    public ReloadListener reloadListener;
    /**
     * Built lazily with double-checked locking; volatile lets another thread see a fully built
     * invoker after the null check.
     */
    public volatile AopInvoker showFromInvoker;
    public volatile AopInvoker showInvoker;

    public SubsDialogFactory$AbstractSubsDialog(Context context) {
        super(context);
        // Throws ClassCastException unless the dialog is created with an Activity context.
        this.activity = (Activity) context;
        // Both hooks run inside this constructor, before subclass field initializers, so a
        // subclass field given a value in its declaration would overwrite what initViews stored.
        setContentView(getLayoutId());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.white);
            getWindow().setLayout(-1, -1);
            getWindow().setWindowAnimations(2131820832);
        }
        this.product = PayManager.getInstance().getSkuDetails("com.qrcode.subscribe.1year");
        // PayManager holds one listener, so each newly constructed dialog replaces the one set by
        // an earlier dialog.
        PayManager.getInstance().listener = new o1_2(this, context, 21, false);
        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * Closes this dialog first, then each other still-showing registered dialog through
     * super$dismiss, which skips the overridden dismiss and so cannot re-enter dismissAll during
     * iteration.
     */
    public void dismissAll() {
        this.shown = false;
        super.dismiss();
        openDialogs.remove(this);
        Iterator it = openDialogs.iterator();
        while (it.hasNext()) {
            SubsDialogFactory$AbstractSubsDialog dialog = (SubsDialogFactory$AbstractSubsDialog) it.next();
            if (dialog.isShowing()) {
                Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // A dialog whose activity is finishing or destroyed is left alone, yet still
                    // dropped when the list is cleared.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.super$dismiss();
                    }
                } else {
                    dialog.super$dismiss();
                }
            }
        }
        openDialogs.clear();
    }

    private void super$dismiss() {
        super.dismiss();
    }

    @Override
    public final void dismiss() {
        if (isShowing()) {
            dismissAll();
        }
    }

    public void showTracked() {
        if (!this.shown) {
            super.show();
            this.shown = true;
            openDialogs.add(this);
        }
    }

    @Override
    public void onBackPressed() {
        dismissAll();
    }

    // Routed through the AOP join point so the dialog show tracker can intercept the call.
    @Override
    public void show() {
        // The invoker is created once per instance. Its target always throws, so if the handler
        // proceeds this no-argument show cannot display the dialog; show(int) is the entry point.
        if (this.showInvoker == null) {
            synchronized (this) {
                if (this.showInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_pay_view_SubsDialogFactory$AbstractSubsDialog$Invoke888c68dfeb160aa1b937c43ef4bd82e4",
                            SubsDialogFactory$AbstractSubsDialog.class, "show",
                            "show$$78895a5152dadd04d67bc95989d0517d$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    invoker.argClasses = new Class[0];
                    invoker.argNames = new String[0];
                    invoker.returnType = void.class;
                    invoker.setInvokeHandler(new TrackingDispatcher(14));
                    this.showInvoker = invoker;
                }
            }
        }
        this.showInvoker.proceed(null);
    }

    public final void show$$78895a5152dadd04d67bc95989d0517d$$AndroidAOP() {
        throw new RuntimeException("SubsDialog不可调这个方法");
    }

    public final void show$$82474ad531fd78e48b40002a24edb93a$$AndroidAOP(int showSource) {
        // The source is stored even when the dialog is already shown, since showTracked then
        // returns at once.
        this.showSource = showSource;
        showTracked();
    }

    // Routed through the AOP join point so the dialog show tracker can intercept the call.
    public void show(int showSource) {
        if (this.showFromInvoker == null) {
            synchronized (this) {
                if (this.showFromInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_pay_view_SubsDialogFactory$AbstractSubsDialog$Invokedbbba47aaa08a6fb56066c8440628305",
                            SubsDialogFactory$AbstractSubsDialog.class, "show",
                            "show$$82474ad531fd78e48b40002a24edb93a$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    invoker.argClasses = new Class[]{int.class};
                    invoker.argNames = new String[]{"from"};
                    invoker.returnType = void.class;
                    invoker.setInvokeHandler(new ActionHandler(14));
                    this.showFromInvoker = invoker;
                }
            }
        }
        AopInvoker invoker = this.showFromInvoker;
        invoker.proceed(new Object[]{showSource});
    }
}
