/*
 * Subscription offer dialog that shows a main plan and a second plan, wires taps on its views, and
 * starts a purchase through PayManager for the chosen product. initViews reads both product ids
 * from AdConfig and fills the price texts from billing SKU details, or from fixed fallback prices
 * when no details are loaded. show and onClick each build an AopInvoker once per dialog,
 * configured with the name of the matching $$AndroidAOP body method, and pass every call through
 * it. The bodies log analytics events and keep two counters in AnalyticsTracker. The view fields
 * set in initViews must exist before showTracked, onClick or dismissAll run, because those methods
 * use them without checks.
 */
package com.tech.qr.pay.view;

import aop.AopInvoker;
import app.AppContextHolder;
import ad.config.AdConfig;
import billing.SkuDetails;
import app.qr.dispatch.AopTrackAdvice;
import app.qr.dispatch.SettingClickHook;
import handler.DelayedRunnable;
import app.text.Strings;
import app.ui.AnalyticsTracker;
import app.ui.TraceLog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;
import com.tech.qr.R;
import com.tech.qr.base.BassApplication;
import com.tech.qr.pay.PayManager;

public class SubsDialogBuy extends SubsDialogFactory$AbstractSubsDialog implements View.OnClickListener {
    /**
     * Assigned in initViews and null until then.
     */
    public ImageView tipBubble, tipTarget, tipArrow, secondOfferIcon, closeIcon;
    public FrameLayout tipLayout;
    public RelativeLayout secondPlanLayout, firstPlanLayout;
    public TextView priceText, secondPriceText, closeText;
    /**
     * Copied from AdConfig in initViews; show reuses the first one for its product event, and
     * onClick reuses both to launch purchases.
     */
    public String firstProductId, secondProductId;
    /**
     * Built on the first call and reused afterwards; volatile, so a thread that sees a non-null
     * invoker also sees every setting written before the assignment.
     */
    public volatile AopInvoker showInvoker;
    public volatile AopInvoker clickInvoker;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_subs_buy;
    }

    @Override
    public void show(int from) {
        // Calls are routed through the AOP invoker so that the show tracker can match them
        if (showInvoker == null) {
            synchronized (this) {
                if (showInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_pay_view_SubsDialogBuy$Invoke069d84548254d6f210b110d5f0dbb45f",
                            SubsDialogBuy.class, "show", "show$$cddbb2e9f11b456068cfb754c5109c91$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    invoker.paramTypes = new Class[]{int.class};
                    invoker.paramNames = new String[]{"from"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopTrackAdvice(13));
                    // Assigned only after all settings are in place, so no caller can pick up a
                    // partly configured invoker.
                    showInvoker = invoker;
                }
            }
        }
        // Reads the volatile field once into a local and uses that same instance for the call.
        AopInvoker invoker = showInvoker;
        invoker.proceed(new Object[]{from});
    }

    public final void show$$cddbb2e9f11b456068cfb754c5109c91$$AndroidAOP(int from) {
        // The base show runs first, so if it throws, the events and the counter update below are
        // skipped.
        super.show(from);
        d5 showEvent = new d5();
        showEvent.b = "f000_app_dy2_show";
        showEvent.d = Strings.appendValue(new StringBuilder(), showSource, "");
        o1_2.A(showEvent);
        AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, "f000_app_dy2_show", null);
        d5 productEvent = new d5();
        productEvent.b = "f000";
        productEvent.c = firstProductId;
        productEvent.d = Strings.appendValue(new StringBuilder(), showSource, "");
        productEvent.h = "1";
        o1_2.C(productEvent);
        // Example: a stored 0, or an absent key, becomes 1 on the first show and 2 on the second;
        // putInt takes the value first and the key second.
        int violationTime = AnalyticsTracker.getInstance().getInt("subs_violation_time", 0);
        //累计次数
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        tracker.putInt(violationTime + 1, "subs_violation_time");
        tracker.apply();
    }


    @Override
    public final void showTracked() {
        super.showTracked();
        // Posts two runnables on the decor view: tag 0 after 100 ms, and tag 1 after
        // closeButtonTime seconds converted to milliseconds, e.g. 3 gives 3000 ms.
        getWindow().getDecorView().postDelayed(new DelayedRunnable(this, 0), 100);
        // The second-offer icon starts hidden on every show, so its tap branch in onClick only
        // fires once something makes it visible again.
        secondOfferIcon.setVisibility(View.GONE);
        getWindow().getDecorView().postDelayed(new DelayedRunnable(this, 1), AdConfig.getInstance().closeButtonTime * 1000);
    }

    @Override
    public final void onBackPressed() {
        // The back key does not close this dialog
    }


    public SubsDialogBuy(Context context) {
        super(context);
    }

    @Override
    public final void initViews() {

        closeText = findViewById(R.id.subscribe_close_text);
        priceText = findViewById(R.id.purchase_price);
        firstPlanLayout = findViewById(R.id.first_plan);
        secondOfferIcon = findViewById(R.id.subscription_you_offer);

        tipTarget = findViewById(R.id.tip_target);
        tipBubble = findViewById(R.id.tip_bubble);
        tipLayout = findViewById(R.id.tip_layout);
        tipArrow = findViewById(R.id.tip_arrow);
        secondPriceText = findViewById(R.id.second_purchase_price);
        closeIcon = findViewById(R.id.close);
        secondPlanLayout = findViewById(R.id.second_plan);
        tipLayout.setOnClickListener(this);
        secondPlanLayout.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        closeText.setOnClickListener(this);
        firstPlanLayout.setOnClickListener(this);
        secondOfferIcon.setOnClickListener(this);

        // Shared by both price blocks; every matching case overwrites it before use.
        String plan = "";
        firstProductId = AdConfig.getInstance().subProductId;
        SkuDetails skuDetails = PayManager.getInstance2().getSkuDetails(AdConfig.getInstance().subProductId);
        // With SKU details the price comes from AppContextHolder.formatPrice; without them each
        // known id uses a fixed price. Example: the 1month id with no details formats
        // subscription_po1 with $25.99 and the month string.
        if (skuDetails != null) {
            // A switch on a String throws NullPointerException when the value is null, so
            // subProductId must be set; an id outside the three cases leaves priceText as the
            // layout defined it.
            switch (firstProductId) {
                case "com.qrcode.subscribe.1week":
                    plan = getContext().getString(R.string.week);
                    priceText.setText(getContext().getString(R.string.subscription_po1,
                            AppContextHolder.formatPrice(skuDetails), plan));
                    break;
                case "com.qrcode.subscribe.1month":
                    plan = getContext().getString(R.string.month);
                    priceText.setText(getContext().getString(R.string.subscription_po1,
                            AppContextHolder.formatPrice(skuDetails), plan));
                    break;
                case "com.qrcode.subscribe.1year":
                    plan = getContext().getString(R.string.year);
                    priceText.setText(getContext().getString(R.string.subscription_po1,
                            AppContextHolder.formatPrice(skuDetails), plan));
                    break;
            }
        } else {
            switch (firstProductId) {
                case "com.qrcode.subscribe.1week":
                    plan = getContext().getString(R.string.week);
                    priceText.setText(getContext().getString(R.string.subscription_po1,
                            "$7.99", plan));
                    break;
                case "com.qrcode.subscribe.1month":
                    plan = getContext().getString(R.string.month);
                    priceText.setText(getContext().getString(R.string.subscription_po1,
                            "$25.99", plan));
                    break;
                case "com.qrcode.subscribe.1year":
                    plan = getContext().getString(R.string.year);
                    priceText.setText(getContext().getString(R.string.subscription_po1,
                            "$85.99", plan));
                    break;
            }
        }


        secondProductId = AdConfig.getInstance().subSecProductId;
        SkuDetails secondskuDetails = PayManager.getInstance2().getSkuDetails(AdConfig.getInstance().subSecProductId);
        // Same lookup and fallback as the first plan, but formatted with secondtitle into
        // secondPriceText.
        if (secondskuDetails != null) {
            switch (secondProductId) {
                case "com.qrcode.subscribe.1week":
                    plan = getContext().getString(R.string.week);
                    secondPriceText.setText(getContext().getString(R.string.secondtitle,
                            AppContextHolder.formatPrice(secondskuDetails), plan));
                    break;
                case "com.qrcode.subscribe.1month":
                    plan = getContext().getString(R.string.month);
                    secondPriceText.setText(getContext().getString(R.string.secondtitle,
                            AppContextHolder.formatPrice(secondskuDetails), plan));
                    break;
                case "com.qrcode.subscribe.1year":
                    plan = getContext().getString(R.string.year);
                    secondPriceText.setText(getContext().getString(R.string.secondtitle,
                            AppContextHolder.formatPrice(secondskuDetails), plan));
                    break;
            }
        } else {
            switch (secondProductId) {
                case "com.qrcode.subscribe.1week":
                    plan = getContext().getString(R.string.week);
                    secondPriceText.setText(getContext().getString(R.string.secondtitle,
                            "$7.99", plan));
                    break;
                case "com.qrcode.subscribe.1month":
                    plan = getContext().getString(R.string.month);
                    secondPriceText.setText(getContext().getString(R.string.secondtitle,
                            "$25.99", plan));
                    break;
                case "com.qrcode.subscribe.1year":
                    plan = getContext().getString(R.string.year);
                    secondPriceText.setText(getContext().getString(R.string.secondtitle,
                            "$85.99", plan));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Calls are routed through the AOP invoker so that the click tracker can match them
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_pay_view_SubsDialogBuy$Invoked7015ebba3cbd5b59360cf4111f5a7f1",
                            SubsDialogBuy.class, "onClick", "onClick$$e9a01defcc277a0fbb7d6cf5605bd211$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.paramTypes = new Class[]{View.class};
                    invoker.paramNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new SettingClickHook(13));
                    clickInvoker = invoker;
                }
            }
        }
        clickInvoker.proceed(new Object[]{v});
    }

    public final void onClick$$e9a01defcc277a0fbb7d6cf5605bd211$$AndroidAOP(View v) {
        // Taps on tip_layout and subscribe_close_text also reach this method but match no case, so
        // they do nothing here.
        switch (v.getId()){
            case R.id.subscription_you_offer:
                int rtime = AnalyticsTracker.getInstance().getInt("seco_subs_dlg_time", 0);
                int secShowTime = AdConfig.getInstance().secShowTime;
                TraceLog.traceAppOpen("xx");
                // The tip is offered until the stored count reaches secShowTime. Example: with
                // secShowTime 2, counts 0 and 1 show the tip, and the third tap closes the dialog
                // instead.
                if (rtime < secShowTime) {
                    tipLayout.setVisibility(View.VISIBLE);
                    // The four values are pixel offsets: x runs from 30 px left of tipTarget's
                    // pivot to the pivot, and y stays at 1. Reversed and repeated forever, this
                    // slides the arrow back and forth every 200 ms.
                    Animation showAnimation = new TranslateAnimation(tipTarget.getPivotX() - 30, tipTarget.getPivotX(), 1, 1);
                    //设置动画持续时间
                    showAnimation.setDuration(200);
                    showAnimation.setRepeatMode(Animation.REVERSE);
                    showAnimation.setRepeatCount(Animation.INFINITE);
                    tipArrow.clearAnimation();
                    tipArrow.startAnimation(showAnimation);
                    //累计次数
                    int currentTime = AnalyticsTracker.getInstance().getInt("seco_subs_dlg_time", 0);
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    tracker.putInt(currentTime + 1, "seco_subs_dlg_time");
                    tracker.apply();
                    d5 tipShowEvent = new d5();
                    tipShowEvent.b = "f000_app_tk_show";
                    tipShowEvent.d = Strings.appendValue(new StringBuilder(), showSource, "");
                    o1_2.A(tipShowEvent);
                    AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, "f000_app_tk_show", null);
                } else {
                    dismissAll();
                }
                break;
            case R.id.close:
                dismissAll();
                break;
            case R.id.first_plan: {
                d5 clickEvent = new d5();
                clickEvent.b = "c000_app_dy2_click";
                clickEvent.d = Strings.appendValue(new StringBuilder(), showSource, "");
                clickEvent.f = firstProductId;
                o1_2.A(clickEvent);
                AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, "c000_app_dy2_click", null);
                d5 purchaseEvent = new d5();
                purchaseEvent.b = "j005";
                purchaseEvent.c = firstProductId;
                purchaseEvent.d = Strings.appendValue(new StringBuilder(), showSource, "");
                purchaseEvent.h = "0";
                o1_2.C(purchaseEvent);

                // The dialog stays open while the purchase flow starts; nothing in this branch
                // dismisses it.
                PayManager.getInstance2().launchPurchaseFlow(activity, firstProductId, showSource, 1);
                break;
            }
            case R.id.second_plan: {
                d5 clickEvent = new d5();
                clickEvent.b = "c000_app_tk_click";
                clickEvent.d = Strings.appendValue(new StringBuilder(), showSource, "");
                clickEvent.f = secondProductId;
                o1_2.A(clickEvent);
                AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, "c000_app_tk_click", null);
                d5 purchaseEvent = new d5();
                purchaseEvent.b = "j005";
                purchaseEvent.c = secondProductId;
                purchaseEvent.d = "8";
                purchaseEvent.h = "0";
                o1_2.C(purchaseEvent);
                // Same purchase launch as the first plan, with the second product id and 2 in
                // place of 1.
                PayManager.getInstance2().launchPurchaseFlow(activity, secondProductId, showSource, 2);
                break;
            }
        }
    }


    @Override
    public final void dismissAll() {
        // The tip is handled first, so its close event is logged before the dialog close event; a
        // later dismissAll finds the tip gone and logs only the dialog close.
        if (tipLayout.getVisibility() == View.VISIBLE) {
            tipArrow.clearAnimation();
            tipLayout.setVisibility(View.GONE);
            d5 tipCloseEvent = new d5();
            tipCloseEvent.b = "c000_app_tk_cls";
            tipCloseEvent.d = Strings.appendValue(new StringBuilder(), showSource, "");
            o1_2.A(tipCloseEvent);
            AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, "c000_app_tk_cls", null);
        }
        super.dismissAll();
        d5 closeEvent = new d5();
        closeEvent.b = "c000_app_dy2_cls";
        closeEvent.d = Strings.appendValue(new StringBuilder(), showSource, "");
        o1_2.A(closeEvent);
        AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, "c000_app_dy2_cls", null);
    }


}
