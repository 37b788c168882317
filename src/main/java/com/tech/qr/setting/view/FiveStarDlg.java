/*
 * Rating prompt dialog with later, rate and close controls that share one onClick. show(int)
 * stores its argument as rating, shows the dialog and hands a filled d5 to o1_2.A. Each click
 * hands o1_2.A a d5 carrying that rating plus a per-button code. Later and rate also save
 * Boolean.FALSE with "mark_auto_show" in AnalyticsTracker, dismiss, and call the optional
 * FiveStarListener; close only dismisses. Each public entry point goes through a lazily built
 * AopInvoker (dispatcher indices 6, 5 and 4).
 */
package com.tech.qr.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;
import com.tech.qr.R;

import aop.AopInvoker;
import app.ui.AnalyticsTracker;

public class FiveStarDlg extends Dialog implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    /**
     * Starts at 5 and is replaced by show(int)'s argument; every click copies it as text into
     * d5.d.
     */
    public int rating = 5;
    /**
     * May stay null. Only the later and rate branches call it, after a null check and after
     * dismiss.
     */
    public FiveStarListener listener;
    public volatile AopInvoker showFromInvoker;
    public volatile AopInvoker clickInvoker;
    public volatile AopInvoker showInvoker;

    /**
     * All three controls share this dialog as their click listener, so onClick tells them apart by
     * view id.
     */
    public FiveStarDlg(Context context) {
        super(context, R.style.FiveStarDialogStyle);
        setContentView(R.layout.five_star_dlg);
        TextView later1 = findViewById(R.id.five_star_later);
        later1.setOnClickListener(this);
        TextView rate = findViewById(R.id.five_star_rate);
        rate.setOnClickListener(this);
        ImageView cancel = findViewById(R.id.close_view);
        cancel.setOnClickListener(this);

        // Wraps the content in both directions, so the dialog is only as large as its layout.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.dialog_calendarAnim);
    }

    // Routes the call through the join point so the tracking aspects run around the original body.
    @Override
    public void onClick(View v) {
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_view_FiveStarDlg$Invoke3d9ce984af1e6dc0d25ae75fa8aff890",
                            FiveStarDlg.class, "onClick", "onClick$$9594f2be9afbed70db7f2dcffac05819$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.argNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopCallDispatcher(4));
                    clickInvoker = invoker;
                }
            }
        }
        clickInvoker.invoke(new Object[]{v});
    }

    public final void onClick$$9594f2be9afbed70db7f2dcffac05819$$AndroidAOP(View v) {
        // Branches on the tapped view's id; any other id does nothing.
        switch (v.getId()) {
            case R.id.five_star_later: {
                d5 d5 = new d5();
                d5.b = "c000_app_jiapf_click";
                d5.d = rating + "";
                // The i value differs per button: "2" here, "1" for rate and "3" for close.
                d5.i = "2";
                o1_2.A(d5);
                AnalyticsTracker store = AnalyticsTracker.getInstance();
                // Only later and rate store this value and save it; close leaves AnalyticsTracker
                // untouched.
                store.put(Boolean.FALSE, "mark_auto_show");
                store.save();
                dismiss();
                if (listener != null) {
                    listener.onLater();
                }
                break;
            }
            case R.id.five_star_rate: {
                d5 d5 = new d5();
                d5.b = "c000_app_jiapf_click";
                d5.d = rating + "";
                d5.i = "1";
                o1_2.A(d5);

                // Rate sends a second d5 with a different string and the same rating, leaving i
                // unset.
                d5 rate = new d5();
                rate.b = "t000_app_pingfen";
                rate.d = rating + "";
                o1_2.A(rate);

                AnalyticsTracker store = AnalyticsTracker.getInstance();
                store.put(Boolean.FALSE, "mark_auto_show");
                store.save();
                dismiss();
                if (listener != null) {
                    listener.onRate();
                }
                break;
            }
            case R.id.close_view: { //右上角X號
                // Sends code "3" and dismisses without touching AnalyticsTracker or calling the
                // listener.
                d5 d5 = new d5();
                d5.b = "c000_app_jiapf_click";
                d5.d = rating + "";
                d5.i = "3";
                o1_2.A(d5);
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void show() {
        if (showInvoker == null) {
            synchronized (this) {
                if (showInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_view_FiveStarDlg$Invokeb74d6d469b202040e1fe074484f6ab1f",
                            FiveStarDlg.class, "show", "show$$d62140bcd82e05d1e2e3636b18d79d65$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    invoker.argClasses = new Class[0];
                    invoker.argNames = new String[0];
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopCallDispatcher(6));
                    showInvoker = invoker;
                }
            }
        }
        // No-argument method, so null is passed as the argument array.
        showInvoker.invoke(null);
    }

    public final void show$$d62140bcd82e05d1e2e3636b18d79d65$$AndroidAOP() {
        throw new RuntimeException("FiveStarDlg");
    }

    /**
     * Example: show(4) sets rating to 4, so a later tap on rate puts "4" into both d5 objects it
     * sends.
     */
    public void show(int from) {
        if (showFromInvoker == null) {
            synchronized (this) {
                if (showFromInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_view_FiveStarDlg$Invoke697ffc05c56149a22a209ae67afea72e",
                            FiveStarDlg.class, "show", "show$$07004775d93662f2040f3ac176195d9d$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    invoker.argClasses = new Class[]{int.class};
                    invoker.argNames = new String[]{"from"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopCallDispatcher(5));
                    showFromInvoker = invoker;
                }
            }
        }
        showFromInvoker.invoke(new Object[]{from});
    }

    public final void show$$07004775d93662f2040f3ac176195d9d$$AndroidAOP(int from) {
        // Set before showing, so any click that follows reports this value.
        rating = from;
        super.show();
        d5 d5 = new d5();
        d5.b = "f000_app_jiapf_show";
        d5.d = from + "";
        o1_2.A(d5);
    }

}
