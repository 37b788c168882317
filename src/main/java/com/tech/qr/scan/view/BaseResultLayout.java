/*
 * A bottom-sheet result panel that shows a scanned result's rows and action buttons over
 * previewLayer, shows a check status, and lets the user drag the sheet between two positions.
 * onClick passes each click to a lazily built invoker that names
 * onClick$$e7fc9d41029ac0450bba82c025fa9aac$$AndroidAOP as its target. That method routes the
 * click: row icons copy text, the three action buttons switch on resultPresenter.type, and the
 * status views either retry or open a subscription dialog. loadResultData shows the loading state
 * and starts a background PendingTask for the URL, while showSafeState and showErrorState set the
 * other status looks. dispatchTouchEvent decides when to take over a vertical drag by setting
 * interceptDrag. onTouchEvent then moves the sheet through currentOffset and updateSheetPosition
 * and snaps it to minOffset or maxOffset on release.
 */
package com.tech.qr.scan.view;

import app.qr.dispatch.ActionHandler;
import app.qr.dispatch.AopTrackAdvice;

import app.ads.PendingTask;

import result.ScanResult;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.play_billing.m0_2;
import com.tech.qr.R;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;

import listener.ReloadListener;

import app.result.util.WrapperCallback;

import qr.ui.AnimatorUpdateHandler;
import qr.ui.ResultPresenter;
import qr.ui.ResultRunnable;

import aop.AopInvoker;
import app.ui.TraceLog;
import app.ui.AnalyticsTracker;
import app.AppUtils;
import ad.config.AdConfig;
import util.DisplayUtil;

public class BaseResultLayout extends FrameLayout implements View.OnClickListener, ReloadListener {
    /**
     * resultData
     */
    public ScanResult resultData;
    /**
     * Supplies the type and the ResultLayout that the action buttons act on; while it is null,
     * taps on the primary, secondary, copy and tertiary buttons do nothing.
     */
    public ResultPresenter resultPresenter;

    /**
     * FrameLayout
     */
    public FrameLayout previewLayer;
    /**
     * updateSheetPosition writes currentOffset into this layout's topMargin, so a smaller offset
     * places the sheet higher.
     */
    public FrameLayout sheetLayout;
    public FrameLayout actionLayout;
    public FrameLayout scanAgainLayout;

    /**
     * LinearLayout
     */
    public LinearLayout headerLayout;
    /** The first label/value row inside headerLayout. */
    public LinearLayout footerLayout;
    public LinearLayout retryLayout;
    public LinearLayout row1Container;
    public LinearLayout row2Container;
    public LinearLayout row3Container;
    public LinearLayout row4Container;
    public LinearLayout row5Container;
    public FrameLayout row6Container;

    /**
     * ImageView
     */
    public ImageView scanBarImage;
    public ImageView statusIcon;
    public ImageView iconView;
    public ImageView row1Icon;
    public ImageView row2Icon;
    public ImageView row3Icon;
    public ImageView row4Icon;
    public ImageView row5Icon;
    public ImageView row6Icon;

    /**
     * View
     */
    public View row1Divider;
    public View row2Divider;
    public View row3Divider;
    public View row4Divider;
    public View row5Divider;

    /**
     * TextView
     */
    public TextView headerText;
    public TextView statusText;
    public TextView titleText;
    public TextView row1Label;
    public TextView row1Text;
    public TextView row2Label;
    public TextView row2Text;
    public TextView row3Label;
    public TextView row3Text;
    public TextView row4Label;
    public TextView row4Text;
    public TextView row5Label;
    public TextView row5Text;
    public TextView row6Label;
    public TextView row6Text;
    public TextView primaryActionButton;
    public TextView secondaryActionButton;
    public TextView copyButton;
    public TextView tertiaryActionButton;

    /**
     * LottieAnimationView
     */
    public LottieAnimationView statusAnimation;

    /**
     * Data & Logic
     */
    public ActionHandler dataLoader;
    public ActionHandler networkHelper;
    public ResultRunnable scanListener;
    public ResultRunnable firstListener;
    public ResultRunnable secondListener;
    public ResultRunnable thirdListener;
    public MutableLiveData liveState;
    /**
     * Replaced on each openSubsDialog call that does not return early because PayManager reports
     * availability.
     */
    public SubsDialogFactory$AbstractSubsDialog subsDialog;

    public boolean checkedFlag;
    /**
     * Set just before openSubsDialog when statusIcon or scanAgainLayout is tapped, but not when
     * statusAnimation is tapped; nothing in this class clears it.
     */
    public boolean payRequested;
    /**
     * Set by dispatchTouchEvent once a drag passes the threshold, returned by
     * onInterceptTouchEvent, and cleared only when onTouchEvent sees UP or CANCEL.
     */
    public boolean interceptDrag;
    /**
     * Set by onReload; nothing in this class reads or clears it.
     */
    public boolean reloadPending;

    /**
     * Reference Y for the 20-pixel drag threshold. It follows the finger while movement stays
     * small or the sheet already sits at the bound it is being dragged toward.
     */
    public float touchDownY;
    /**
     * -1 means no ACTION_MOVE has been seen yet in the current gesture. onTouchEvent measures
     * per-event deltas from it and resets it to -1 on UP or CANCEL.
     */
    public float lastMoveY = -1;

    /**
     * Top-margin bounds for the sheet in pixels. currentOffset is kept within them while dragging,
     * and previewLayer is scaled by currentOffset / maxOffset.
     */
    public int minOffset;
    public int maxOffset;
    public int currentOffset;

    public Runnable pendingAction;
    /**
     * Read as resultPresenter.layout.textBuffer by several action branches and shared as plain
     * text.
     */
    public StringBuilder textBuffer;

    /**
     * Does no setup, so every view field is null until assigned elsewhere; the state, click and
     * drag methods all dereference them.
     */
    public BaseResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onReload() {
        // Runs as the ReloadListener callback registered on subsDialog by openSubsDialog, and
        // restarts the whole check including the loading state.
        reloadPending = true;
        loadResultData();;
    }

    /**
     * showSafeState
     */
    public final void showSafeState() {
        // Plays detection_safe.json once (repeat count 0) with no click listener. It does not set
        // statusAnimation visible and relies on showLoadingState, which always precedes a load,
        // having done so.
        statusAnimation.clearAnimation();
        statusAnimation.setOnClickListener(null);
        statusAnimation.setAnimation("detection_safe.json");
        statusAnimation.setRepeatCount(0);
        statusAnimation.playAnimation();
        statusText.setText(R.string.result_safe);
        statusText.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        statusIcon.setVisibility(View.GONE);
        scanAgainLayout.setVisibility(View.GONE);
    }

    /**
     * showErrorState
     */
    public final void showErrorState() {
        // Hides the animation and shows statusIcon with the unsafe drawable.
        // setOnClickListener(null) also makes statusIcon non-clickable, so taps on it no longer
        // reach onClick.
        statusAnimation.clearAnimation();
        statusAnimation.setVisibility(View.GONE);
        statusText.setText(R.string.result_unchecked);
        statusText.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        statusIcon.setVisibility(View.VISIBLE);
        statusIcon.setOnClickListener(null);
        statusIcon.setImageResource(R.drawable.result_panel_unsafe);
        scanAgainLayout.setVisibility(View.GONE);
    }

    /**
     * dispatchTouchEvent
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only DOWN and MOVE are inspected here, and every event is still passed to super, so
        // children keep receiving the gesture until interception starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves within 20 pixels of touchDownY reset the reference, so slow creeping never
            // adds up to a drag.
            if (Math.abs(event.getY() - touchDownY) > 20) {
                // An upward drag is claimed only if the sheet can still rise (currentOffset is not
                // already minOffset). Otherwise the reference is reset and the children keep the
                // gesture.
                if (event.getY() < touchDownY) {
                    if (currentOffset != minOffset) {
                        interceptDrag = true;
                    } else {
                        touchDownY = event.getY();
                    }
                } else if (event.getY() > touchDownY) {
                    // A downward drag is claimed only if the sheet can still fall (currentOffset
                    // is not already maxOffset).
                    if (currentOffset != maxOffset) {
                        interceptDrag = true;
                    } else {
                        touchDownY = event.getY();
                    }
                } else {
                    interceptDrag = true;
                }
            } else {
                touchDownY = event.getY();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * loadResultData
     */
    public final void loadResultData() {
        TraceLog.traceAppOpen("xx");
        // The loading state is shown even when url is null, and in that case nothing in this
        // method replaces it.
        showLoadingState();
        String url = resultData.url;
        if (url != null) {
            ActionHandler task = this.dataLoader;
            WrapperCallback callback = new WrapperCallback(this, 3);
            // dataLoader, the URL and a WrapperCallback holding this layout go to a PendingTask
            // that runs on a newly started thread, not on the caller's thread.
            new Thread(new PendingTask(task, url, callback)).start();
        }
    }

    /**
     * startScanBarAnimation
     */
    public final void startScanBarAnimation() {
        // The four-float TranslateAnimation moves X from 0 to DisplayUtil.toPx(200f) while Y keeps
        // a fixed 1-pixel delta. A repeat count of -1 with RESTART loops it forever, jumping back
        // to the start after each one-second pass.
        TranslateAnimation anim = new TranslateAnimation(
                0f, DisplayUtil.toPx(200f),
                1f, 1f
        );
        anim.setDuration(1000L);
        anim.setRepeatCount(-1);
        anim.setRepeatMode(Animation.RESTART);
        scanBarImage.clearAnimation();
        scanBarImage.startAnimation(anim);
    }

    /**
     * showLoadingState
     */
    public final void showLoadingState() {
        // Makes statusAnimation visible again after showErrorState has hidden it, and loops
        // detection_loading.json until another state replaces it.
        statusAnimation.setVisibility(View.VISIBLE);
        statusAnimation.clearAnimation();
        statusAnimation.setOnClickListener(null);
        statusAnimation.setAnimation("detection_loading.json");
        statusAnimation.setRepeatCount(-1);
        statusAnimation.playAnimation();
        statusText.setText(R.string.result_loading);
        statusText.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        statusIcon.setVisibility(View.GONE);
        scanAgainLayout.setVisibility(View.GONE);
    }

    /**
     * openSubsDialog
     */
    public final void openSubsDialog() {
        // When PayManager.isAvailable() is true, no dialog is built and the check simply reruns.
        if (PayManager.isAvailable()) {
            loadResultData();
            return;
        }
        boolean isAd = AdConfig.getInstance().enabled;
        // Style 2 is used only when ads are enabled, the stored subs_violation_time count (default
        // 0) is below showCount, and sub style one is off. For example, enabled with count 1 and
        // showCount 3 gives 2; any failing condition gives 1.
        int count = AnalyticsTracker.getInstance().getInt("subs_violation_time", 0);
        int time = AdConfig.getInstance().showCount;
        boolean c = AdConfig.getInstance().isSubStyleOne();
        TraceLog.traceAppOpen("xx");
        if (isAd && count < time && !c) {
            subsDialog = m0_2.m(getContext(), 2);
        } else {
            subsDialog = m0_2.m(getContext(), 1);
        }
        // Registering this layout means a reload from the dialog arrives in onReload.
        subsDialog.reloadListener = this;
        subsDialog.show(6);
    }

    /**
     * updateSheetPosition
     */
    public final void updateSheetPosition() {
        // Offsets are absolute: the sheet's topMargin becomes currentOffset, and previewLayer is
        // scaled, faded and lifted in proportion to currentOffset / maxOffset.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sheetLayout.getLayoutParams();
        lp.topMargin = currentOffset;
        sheetLayout.setLayoutParams(lp);
        previewLayer.setScaleX((float) (currentOffset) / maxOffset);
        previewLayer.setScaleY((float) (currentOffset) / maxOffset);
        previewLayer.setAlpha((float) (currentOffset) / maxOffset);
        // Example: with maxOffset 900 and currentOffset 450 the ratio is 0.5, so scale and alpha
        // are 0.5 and translationY is -(int)(0.5 * 900 / 3) = -150. At currentOffset == maxOffset
        // the preview is full size with no shift.
        int offsetY = -(int) ((1.0F - (float) currentOffset / maxOffset) * maxOffset / 3.0F);
        previewLayer.setTranslationY(offsetY);
    }

    /**
     * volatile so that the double-checked creation in onClick hands other threads a fully
     * configured invoker.
     */
    public volatile AopInvoker invokeHandle;

    @Override
    public void onClick(View view) {
        // Built once per layout under this lock and reused by later clicks. It records this class,
        // the target method name, a single View parameter named v, a void return type, a match
        // class name and an AopTrackAdvice. Each click then passes the view as the only argument.
        if (invokeHandle == null) {
            synchronized (this) {
                if (invokeHandle == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_scan_view_BaseResultLayout$Invoke46188da1e14e568028bb35d5ef732b27",
                            BaseResultLayout.class, "onClick", "onClick$$e7fc9d41029ac0450bba82c025fa9aac$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.parameterTypes = new Class[]{View.class};
                    invoker.parameterNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvoker(new AopTrackAdvice(16));
                    invokeHandle = invoker;
                }
            }
        }
        invokeHandle.invoke(new Object[]{view});
    }

    /**
     * onClick$$e7fc9d41029ac0450bba82c025fa9aac$$AndroidAOP
     */
    public final void onClick$$e7fc9d41029ac0450bba82c025fa9aac$$AndroidAOP(View view) {
        /* 点击文本的 */
        if (view == row1Icon) {
            // Each row's copy icon copies the text currently shown in that row's value TextView,
            // read at click time, and then returns.
            AppUtils.copyToClipboard(getContext(), row1Text.getText().toString(), true);
            return;
        }

        if (view == row2Icon) {
            AppUtils.copyToClipboard(getContext(), row2Text.getText().toString(), true);
            return;
        }

        if (view == row3Icon) {
            AppUtils.copyToClipboard(getContext(), row3Text.getText().toString(), true);
            return;
        }

        if (view == row4Icon) {
            AppUtils.copyToClipboard(getContext(), row4Text.getText().toString(), true);
            return;
        }

        if (view == row5Icon) {
            AppUtils.copyToClipboard(getContext(), row5Text.getText().toString(), true);
            return;
        }

        if (view == row6Icon) {
            AppUtils.copyToClipboard(getContext(), row6Text.getText().toString(), true);
            return;
        }

        /* 点击行动 */
        if (view == primaryActionButton) {
            // The primary button acts on resultPresenter.layout and its resultData, not on this
            // layout's fields. Types 0, 1, 4 and 7 do nothing here.
            ResultPresenter resultPresenter = this.resultPresenter;
            if (resultPresenter != null) {
                ResultLayout layout = resultPresenter.layout;
                switch (resultPresenter.type) {
                    case 0: {
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        ScanResult resultData = layout.resultData;
                        // Each contact field falls back to an empty string when null or empty, so
                        // every Insert extra is always present.
                        String name = TextUtils.isEmpty(resultData.name) ? "" : resultData.name;
                        String phone = TextUtils.isEmpty(resultData.contactPhone) ? "" : resultData.contactPhone;
                        String company = TextUtils.isEmpty(resultData.org) ? "" : resultData.org;
                        String email = TextUtils.isEmpty(resultData.email) ? "" : resultData.email;
                        String job = TextUtils.isEmpty(resultData.title) ? "" : resultData.title;
                        String adr = TextUtils.isEmpty(resultData.address) ? "" : resultData.address;
                        Context context = layout.getContext();
                        // Each setType call replaces the previous MIME type, so the intent is sent
                        // with the raw-contact item type. The PHONE_TYPE value 3 is
                        // ContactsContract's work phone type.
                        Intent intent = new Intent("android.intent.action.INSERT_OR_EDIT");
                        intent.setType("vnd.android.cursor.item/person");
                        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                        intent.setType(ContactsContract.RawContacts.CONTENT_ITEM_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, company);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
                        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, job);
                        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, adr);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, 3);
                        context.startActivity(intent);
                        break;
                    }
                    case 3: {
                        ScanResult resultData = layout.resultData;
                        String ssid = resultData.ssid;
                        String password = resultData.password;
                        String hidden = resultData.hidden;
                        String capa = resultData.security;
                        capa = TextUtils.isEmpty(capa) ? "" : capa;
                        if (!capa.equals("") && !capa.equals("WPA")) {
                            capa.equals("WEP");
                        }
                        ActionHandler helper = layout.networkHelper;
                        Context ctx = layout.getContext();
                        Intent intent = new Intent();
                        // Opens the system Wi-Fi picker rather than joining the network, then
                        // copies the password if there is one.
                        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                        ctx.startActivity(intent);
                        if (password != null) AppUtils.copyToClipboard(layout.getContext(), password, false);
                        break;
                    }
                    case 4: {
                        break;
                    }
                    // Type 6 searches the URL-encoded text on eBay; every type without its own
                    // case opens resultData.url directly when it is set.
                    case 6: {
                        ResultLayout layout1 = resultPresenter.layout;
                        if (layout1.resultData.text != null) {
                            AppUtils.openUrl(layout1.getContext(), "http://www.ebay.com/sch/i.html?_nkw=" + Uri.encode(layout1.resultData.text));
                        }
                        break;
                    }
                    case 7: {
                        break;
                    }
                    default: {
                        ResultLayout layout1 = resultPresenter.layout;
                        if (layout1.resultData.url != null) {
                            AppUtils.openUrl(layout1.getContext(), layout1.resultData.url);
                        }
                        break;
                    }
                }
            }
            return;
        }

        if (view == secondaryActionButton) {
            // Secondary button by type: 0 sends an SMS, 1 and 2 dial, 3 shares textBuffer, 4
            // composes an email, 6 runs a Google search, 7 copies the text, and any other type
            // copies the URL.
            ResultPresenter resultPresenter = this.resultPresenter;
            if (resultPresenter != null) {
                ResultLayout layout = resultPresenter.layout;
                switch (resultPresenter.type) {
                    case 0: {
                        ScanResult resultData = layout.resultData;
                        // The SMS screen opens only when both number and body exist and
                        // PhoneNumberUtils.isGlobalPhoneNumber accepts the number; otherwise the
                        // tap does nothing.
                        if (resultData.smsNumber != null && resultData.smsBody != null) {
                            Context ctx = layout.getContext();
                            ScanResult data = layout.resultData;
                            String mobile = data.smsNumber;
                            String content = data.smsBody;
                            if (PhoneNumberUtils.isGlobalPhoneNumber(mobile)) {
                                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
                                smsIntent.putExtra("sms_body", content);
                                ctx.startActivity(smsIntent);
                            }
                        }
                        break;
                    }
                    case 1: {
                        ResultLayout layout1 = resultPresenter.layout;
                        if (layout1.resultData.number != null) {
                            AppUtils.dialPhone(layout1.getContext(), layout1.resultData.number);
                        }
                        break;
                    }
                    case 2: {
                        ResultLayout layout1 = resultPresenter.layout;
                        if (layout1.resultData.contactPhone != null) {
                            AppUtils.dialPhone(layout1.getContext(), layout1.resultData.contactPhone);
                        }
                        break;
                    }
                    case 3: {
                        ResultLayout layout1 = resultPresenter.layout;
                        AppUtils.shareText(layout1.getContext(), layout1.textBuffer.toString());
                        break;
                    }
                    case 4: {
                        ResultLayout layout1 = resultPresenter.layout;
                        // Both address and subject are required, so a result with an address but
                        // no subject starts no email.
                        if (layout1.resultData.emailAddress != null && layout1.resultData.emailSubject != null) {
                            AppUtils.sendEmail(layout1.getContext(), new String[]{layout1.resultData.emailAddress}, layout1.resultData.emailSubject);
                        }
                        break;
                    }
                    case 6: {
                        ResultLayout layout1 = resultPresenter.layout;
                        if (layout1.resultData.text != null) {
                            AppUtils.openUrl(layout1.getContext(), "http://www.google.com/search?q=" + Uri.encode(layout1.resultData.text));
                        }
                        break;
                    }
                    case 7: {
                        ResultLayout layout1 = resultPresenter.layout;
                        AppUtils.copyToClipboard(layout1.getContext(), layout1.resultData.text, true);
                        break;
                    }
                    default: {
                        ResultLayout layout1 = resultPresenter.layout;
                        if (layout1.resultData.url != null) {
                            AppUtils.copyToClipboard(layout1.getContext(), layout1.resultData.url, true);
                        }
                        break;
                    }
                }
            }
            return;
        }

        if (view == copyButton) {
            // The copy button shares textBuffer as plain text for every type except 1, which
            // copies the phone number when present, and 3, which does nothing.
            ResultPresenter resultPresenter = this.resultPresenter;
            if (resultPresenter != null) {
                switch (resultPresenter.type) {
                    case 0: {
                        ResultLayout layout1 = resultPresenter.layout;
                        AppUtils.shareText(layout1.getContext(), layout1.textBuffer.toString());
                        break;
                    }
                    case 1: {
                        ResultLayout layout1 = resultPresenter.layout;
                        if (layout1.resultData.number != null) {
                            AppUtils.copyToClipboard(layout1.getContext(), layout1.resultData.number, true);
                        }
                        break;
                    }
                    case 2: {
                        ResultLayout layout1 = resultPresenter.layout;
                        AppUtils.shareText(layout1.getContext(), layout1.textBuffer.toString());
                        break;
                    }
                    case 3:
                        break;
                    case 4: {
                        ResultLayout layout1 = resultPresenter.layout;
                        AppUtils.shareText(layout1.getContext(), layout1.textBuffer.toString());
                        break;
                    }
                    case 6: {
                        ResultLayout layout1 = resultPresenter.layout;
                        AppUtils.shareText(layout1.getContext(), layout1.textBuffer.toString());
                        break;
                    }
                    case 7: {
                        ResultLayout layout1 = resultPresenter.layout;
                        AppUtils.shareText(layout1.getContext(), layout1.textBuffer.toString());
                        break;
                    }
                    default: {
                        ResultLayout layout1 = resultPresenter.layout;
                        AppUtils.shareText(layout1.getContext(), layout1.textBuffer.toString());
                        break;
                    }
                }
            }
            return;
        }

        if (view == tertiaryActionButton) {
            // Only type 1 acts on the tertiary button, by sharing textBuffer; every other type,
            // listed or not, falls through with no effect.
            ResultPresenter resultPresenter = this.resultPresenter;
            if (resultPresenter != null) {
                switch (resultPresenter.type) {
                    case 0:
                        break;
                    case 1: {
                        ResultLayout layout1 = resultPresenter.layout;
                        AppUtils.shareText(layout1.getContext(), layout1.textBuffer.toString());
                        break;
                    }
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                    case 7:
                        break;
                    case 8:
                        break;
                    case 9:
                        break;
                    case 10:
                        break;
                    case 11:
                        break;
                }
            }
            return;
        }

        // The retry area reruns the check. The animation, icon and scan-again views all lead to
        // openSubsDialog, but only the icon and scan-again paths set payRequested first.
        if (view == retryLayout) {
            loadResultData();
            return;
        }
        if (view == statusAnimation) {
            openSubsDialog();
            return;
        }
        if (view == statusIcon) {
            payRequested = true;
            openSubsDialog();
            return;
        }
        if (view == scanAgainLayout) {
            payRequested = true;
            openSubsDialog();
            return;
        }
    }

    /**
     * onInterceptTouchEvent
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once dispatchTouchEvent sets interceptDrag, the rest of the gesture is taken from the
        // children and delivered to onTouchEvent, until UP or CANCEL clears the flag.
        return interceptDrag;
    }

    /**
     * onTouchEvent
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int max = this.maxOffset;
        int min = this.minOffset;
        switch (action) {
            // Claiming DOWN keeps later events of the gesture coming here when no child consumed
            // it.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                float lastY = this.lastMoveY;
                // The first move of a gesture only records its position, so the sheet never jumps
                // by a distance measured from a stale point.
                if (lastY == -1.0F) {
                    lastMoveY = y;
                    return true;
                }
                //判断y是自增还是自减（正在didang上弹还是下拉）
                if (y < lastY) {
                    // deltaY is negative here, and the compound add truncates back to int.
                    // Example: offset 400 with deltaY -12.7 gives 387.3, stored as 387, then it is
                    // clamped so it never goes below min.
                    float deltaY = y - lastY;
                    if (this.currentOffset > min) {
                        this.currentOffset += deltaY;
                        if (this.currentOffset < min) {
                            this.currentOffset = min;
                        }
                        updateSheetPosition();
                    }
                } else if (y > lastY) {
                    // Mirror of the upward case. Example: offset 880, max 900 and deltaY 35 gives
                    // 915, which is clamped to 900.
                    float deltaY = y - lastY;
                    if (this.currentOffset < max) {
                        this.currentOffset += deltaY;
                        if (this.currentOffset > max) {
                            this.currentOffset = max;
                        }
                        updateSheetPosition();
                    }
                }
                // The last position advances even when the sheet is pinned at a bound, so
                // reversing direction responds at once from where the finger is.
                lastMoveY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            // Other actions, such as a second pointer going down, are consumed without snapping or
            // resetting drag state.
            default:
                return true;
        }
        // On release the drag state is cleared, then the sheet snaps by comparing against half of
        // maxOffset, not the midpoint of the two bounds. Example: with max 900 the threshold is
        // 450, so 451 animates to max and 450 animates to min.
        lastMoveY = -1;
        interceptDrag = false;
        float floor = max / 2.0F;
        if (this.currentOffset > floor) {
            // The move toward maxOffset lasts 300 ms with a strong overshoot (tension 5).
            // AnimatorUpdateHandler gets this layout with mode 0 here and mode 1 in the other
            // branch.
            ValueAnimator va = ValueAnimator.ofInt(this.currentOffset, max);
            va.setDuration(300);
            va.setInterpolator(new OvershootInterpolator(5.0f));
            va.addUpdateListener(new AnimatorUpdateHandler(this, 0));
            va.start();
            return true;
        } else {
            ValueAnimator va = ValueAnimator.ofInt(this.currentOffset, min);
            va.setDuration(300);
            va.setInterpolator(new DecelerateInterpolator());
            va.addUpdateListener(new AnimatorUpdateHandler(this, 1));
            va.start();
            return true;
        }
    }
}
