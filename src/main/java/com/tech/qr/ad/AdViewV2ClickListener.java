/*
 * Close-button listener for an AdViewHolder: onClick routes each click through an AopInvoker
 * matched to the click tracking aspect, whose original step, AdClickInvoker, calls the
 * AndroidAOP-suffixed method holding the real work.
 */
package com.tech.qr.ad;

import aop.AopInvoker;
import android.content.Context;
import android.view.View;

import ad.config.AdConfig;

import app.ui.AnalyticsTracker;
import app.ui.TraceLog;

import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.play_billing.m0_2;

class AdViewV2ClickListener implements View.OnClickListener {
    // Lazily created invoker that routes clicks through the click tracking aspect.
    public volatile AopInvoker invoker;
    public final AdViewHolder holder;
    public final Context context;

    public AdViewV2ClickListener(AdViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Double-checked locking: the volatile field plus the synchronized block let one thread
        // build the invoker, and other threads see it only after all its fields are set.
        if (invoker == null) {
            synchronized (this) {
                if (invoker == null) {
                    AopInvoker methodInvoker = new AopInvoker("com_tech_qr_ad_AdViewV2$1$Invokeb18e5a7313c9c63e5b24fc4db7450c07", AdViewV2ClickListener.class, "onClick", "onClick$$09a9eb2fb83641502a73dbfb37031bd9$$AndroidAOP", this);
                    methodInvoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    methodInvoker.argClasses = new Class[]{View.class};
                    methodInvoker.argNames = new String[]{"v"};
                    methodInvoker.returnType = void.class;
                    methodInvoker.setOriginalInvoke(new AdClickInvoker());
                    invoker = methodInvoker;
                }
            }
        }

        invoker.execute(new Object[]{v});
    }

    public final void onClick$$09a9eb2fb83641502a73dbfb37031bd9$$AndroidAOP(View v) {
        TraceLog.debug("xx");
        boolean enabled = AdConfig.getInstance().enabled;
        final int number = AnalyticsTracker.getInstance().getInt("subs_violation_time", 0);
        int showCount = AdConfig.getInstance().showCount;
        boolean isSubStyle = AdConfig.getInstance().isSubStyleOne();
        TraceLog.debug("xx");
        (enabled && number < showCount && !isSubStyle ? m0_2.m(context, 2) : m0_2.m(context, 1)).show(4);
        d5 event = new d5();
        event.b = "c000_ad_close";
        o1_2.B(event);
    }
}
