/*
 * Subscription offer dialog whose product comes from AdConfig's subProductId: initViews fills the
 * title and description with that product's formatted price, or a fixed price when PayManager has
 * no details for it, and wires the restore, purchase and close views to onClick. Showing and
 * clicks pass through AopInvoker handlers before reaching the $$AndroidAOP targets; show(int) here
 * wraps the base show(int), whose target calls the showTracked override, and then logs show
 * events. Purchase clicks log events and start PayManager's purchase flow; closing logs a close
 * event after the base dismissAll.
 */
package com.tech.qr.pay.view;

import app.text.Strings;

import app.qr.dispatch.AopTrackAdvice;
import app.qr.dispatch.SettingClickHook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;
import com.tech.qr.R;
import com.tech.qr.base.BassApplication;
import com.tech.qr.pay.PayManager;

import billing.SkuDetails;

import ad.config.AdConfig;

import app.AppContextHolder;

import app.task.TaskRunnable;

import aop.AopInvoker;

public class SubsDialogNormal extends SubsDialogFactory$AbstractSubsDialog implements View.OnClickListener {
    public ImageView checkIcon;
    public ImageView closeButton;
    public ImageView discountIcon;
    public ImageView shineView;
    public ImageView arrowView;
    public TextView descriptionView;
    public RelativeLayout purchaseButton;
    /**
     * Copied from AdConfig in initViews and used for the purchase flow and every tracking record,
     * even when no details were found for it.
     */
    public String productId;
    public TextView restoreView;
    public TextView titleView;
    public volatile AopInvoker normalShowInvoker;
    public volatile AopInvoker clickInvoker;

    @Override
    public final int getLayoutId() {
        return 2131492921;
    }

    /**
     * Runs from the base constructor. Example: subProductId "com.qrcode.subscribe.1week" maps to i
     * = 1, so both texts are formatted with formatPrice(product) and string 2131755319 when
     * details exist, or with "$7.99" when they do not.
     */
    @Override
    public final void initViews() {
        int i = -1;
        this.titleView = (TextView) findViewById(2131296772);
        this.restoreView = (TextView) findViewById(2131296730);
        this.descriptionView = (TextView) findViewById(2131296789);
        this.purchaseButton = (RelativeLayout) findViewById(2131296602);
        this.closeButton = (ImageView) findViewById(2131296470);
        this.checkIcon = (ImageView) findViewById(2131296492);
        this.discountIcon = (ImageView) findViewById(2131296493);
        this.shineView = (ImageView) findViewById(R.id.subs_normal_shine);
        this.arrowView = (ImageView) findViewById(R.id.subs_normal_arrow);
        this.restoreView.setOnClickListener(this);
        this.purchaseButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        // A switch on a String throws NullPointerException when it is null, so subProductId must
        // be set before this dialog is built.
        this.productId = AdConfig.getInstance().subProductId;
        SkuDetails sub_normal_month_up = PayManager.getInstance().getSkuDetails(AdConfig.getInstance().subProductId);
        if (sub_normal_month_up != null) {
            // Replaces the base class's default 1-year product only when details for the
            // configured product exist; otherwise product keeps that default.
            this.product = sub_normal_month_up;
            String str = this.productId;
            switch (str) {
                case "com.qrcode.subscribe.1month":
                    i = 0;
                    break;
                case "com.qrcode.subscribe.1week":
                    i = 1;
                    break;
                case "com.qrcode.subscribe.1year":
                    i = 2;
                    break;
                // An id other than the three listed leaves i at -1, so neither text is set and the
                // layout's own text stays.
                default:
                    break;
            }
            switch (i) {
                case 0:
                    this.titleView.setText(getContext().getString(2131755331, AppContextHolder.formatPrice(sub_normal_month_up), getContext().getString(2131755318)));
                    this.descriptionView.setText(getContext().getString(2131755316, AppContextHolder.formatPrice(sub_normal_month_up), getContext().getString(2131755318)));
                    return;
                case 1:
                    this.titleView.setText(getContext().getString(2131755331, AppContextHolder.formatPrice(this.product), getContext().getString(2131755319)));
                    this.descriptionView.setText(getContext().getString(2131755316, AppContextHolder.formatPrice(this.product), getContext().getString(2131755319)));
                    return;
                case 2:
                    this.titleView.setText(getContext().getString(2131755331, AppContextHolder.formatPrice(sub_normal_month_up), getContext().getString(2131755320)));
                    this.descriptionView.setText(getContext().getString(2131755316, AppContextHolder.formatPrice(sub_normal_month_up), getContext().getString(2131755320)));
                    return;
                default:
                    break;
            }
        } else {
            String str2 = this.productId;
            switch (str2) {
                case "com.qrcode.subscribe.1month":
                    i = 0;
                    break;
                case "com.qrcode.subscribe.1week":
                    i = 1;
                    break;
                case "com.qrcode.subscribe.1year":
                    i = 2;
                    break;
                default:
                    break;
            }
            switch (i) {
                case 0:
                    // Fixed prices used when PayManager returned no details, so the text does not
                    // depend on a price lookup.
                    this.titleView.setText(getContext().getString(2131755331, "$25.99", getContext().getString(2131755318)));
                    this.descriptionView.setText(getContext().getString(2131755316, "$25.99", getContext().getString(2131755318)));
                    return;
                case 1:
                    this.titleView.setText(getContext().getString(2131755331, "$7.99", getContext().getString(2131755319)));
                    this.descriptionView.setText(getContext().getString(2131755316, "$7.99", getContext().getString(2131755319)));
                    return;
                case 2:
                    this.titleView.setText(getContext().getString(2131755331, "$85.99", getContext().getString(2131755320)));
                    this.descriptionView.setText(getContext().getString(2131755316, "$85.99", getContext().getString(2131755320)));
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    public final void showTracked() {
        super.showTracked();
        // Runs after the base bookkeeping and posts TaskRunnable kind 24 on the decor view 100 ms
        // later; the post happens even when the base call found the dialog already shown.
        getWindow().getDecorView().postDelayed(new TaskRunnable(this, 24), 100L);
    }

    @Override
    public final void dismissAll() {
        super.dismissAll();
        d5 event = new d5();
        event.b = "c000_app_dy1_cls";
        event.d = Strings.append(new StringBuilder(), this.showSource, "");
        o1_2.A(event);
        AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, (String) event.b, null);
    }

    // Routed through the AOP join point so the click tracker can intercept the call.
    @Override
    public void onClick(View v) {
        // Same lazy, double-checked creation as the show invokers, here with SettingClickHook as
        // handler; the clicked view is passed as the single argument.
        if (this.clickInvoker == null) {
            synchronized (this) {
                if (this.clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_pay_view_SubsDialogNormal$Invoke817c6eff8c34d214540dcd25e38372a0",
                            SubsDialogNormal.class, "onClick", "onClick$$318413c6d30a08d57ea23531ad69d3c1$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.argNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvokeHandler(new SettingClickHook(14));
                    this.clickInvoker = invoker;
                }
            }
        }
        this.clickInvoker.proceed(new Object[]{v});
    }

    public final void onClick$$318413c6d30a08d57ea23531ad69d3c1$$AndroidAOP(View v) {
        // Only the close and purchase buttons act; clicks from restoreView, also wired to this
        // listener, fall through and return.
        int id = v.getId();
        if (id != 2131296470) {
            if (id != 2131296602) {
                return;
            }
            d5 event = new d5();
            event.b = "c000_app_dy1_click";
            event.d = Strings.append(new StringBuilder(), this.showSource, "");
            event.f = this.productId;
            o1_2.A(event);
            AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, (String) event.b, null);
            // A second record carrying the product id, the show source and "0", while the show
            // path sends the same kind with "1".
            d5 pair = new d5();
            pair.b = "j005";
            pair.c = this.productId;
            pair.d = Strings.append(new StringBuilder(), this.showSource, "");
            pair.h = "0";
            o1_2.C(pair);
            // The activity from the base constructor hosts the purchase flow; completion is
            // reported through PayManager's listener, which the base constructor set.
            PayManager.getInstance().launchPurchaseFlow(this.activity, this.productId, this.showSource, 0);
            return;
        }
        // Reached only for the close button, which closes this dialog and every registered one.
        dismissAll();
    }

    // Routed through the AOP join point so the dialog show tracker can intercept the call.
    @Override
    public void show(int showSource) {
        // Overrides the base show(int) with its own invoker and AopTrackAdvice handler; its target
        // calls the base show(int), so one call passes through two invoker chains.
        if (this.normalShowInvoker == null) {
            synchronized (this) {
                if (this.normalShowInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_pay_view_SubsDialogNormal$Invoke0326a4d041c05b8541a8fc92c7911d6a",
                            SubsDialogNormal.class, "show", "show$$80e9a76b4695c63e9ad8d5aed3f32d21$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    invoker.argClasses = new Class[]{int.class};
                    invoker.argNames = new String[]{"from"};
                    invoker.returnType = void.class;
                    invoker.setInvokeHandler(new AopTrackAdvice(14));
                    this.normalShowInvoker = invoker;
                }
            }
        }
        AopInvoker invoker = this.normalShowInvoker;
        invoker.proceed(new Object[]{showSource});
    }

    public final void show$$80e9a76b4695c63e9ad8d5aed3f32d21$$AndroidAOP(int showSource) {
        // If the base handler proceeds, this stores showSource and calls showTracked, so the
        // events below read the new source; they are logged even when the dialog was already
        // showing.
        super.show(showSource);
        d5 event = new d5();
        event.b = "f000_app_dy1_show";
        event.d = Strings.append(new StringBuilder(), this.showSource, "");
        o1_2.A(event);
        AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, (String) event.b, null);
        d5 pair = new d5();
        pair.b = "f000";
        pair.c = this.productId;
        pair.d = Strings.append(new StringBuilder(), this.showSource, "");
        pair.h = "1";
        o1_2.C(pair);
    }

    public SubsDialogNormal(Context context) {
        super(context);
    }
}
