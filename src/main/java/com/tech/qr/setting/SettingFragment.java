/*
 * Builds the settings screen: initView binds four slide switches to boolean keys in
 * AnalyticsTracker and makes this fragment the click listener of six frames. Switch changes arrive
 * in onSlideChanged, which writes the matching key and saves at once. Clicks go to onClick, which
 * lazily builds one AopInvoker per fragment and proceeds through it to the branch method after it.
 * That method opens the about screen, the explore or five-star dialog, feedback or a share sheet.
 * initView must run before any click or slide event, since both handlers compare the event's view
 * against the fields it fills.
 */
package com.tech.qr.setting;

import app.qr.dispatch.SettingClickHook;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.AppUtils;
import app.result.util.AdsHolder;
import app.ui.AnalyticsTracker;

import com.tech.qr.R;
import com.tech.qr.base.BaseFragment;
import com.tech.qr.setting.activity.AboutActivity;
import com.tech.qr.setting.view.ExploreFunDlg;
import com.tech.qr.setting.view.FiveStarDlg;
import com.tech.qr.setting.view.SlideButton;
import com.tech.qr.setting.view.SlideChangeListener;

import aop.AopInvoker;

public class SettingFragment extends BaseFragment implements View.OnClickListener, SlideChangeListener {


    public FrameLayout exploreFrame;
    public FrameLayout shareFrame;
    public FrameLayout rateFrame;
    public FrameLayout fiveStarFrame;
    public FrameLayout hiddenFrame;
    public FrameLayout aboutFrame;
    /**
     * Each dialog is created on its first click and kept in this field, so later clicks reuse the
     * same instance and the listener set at creation.
     */
    public FiveStarDlg fiveStarDlg;
    public ExploreFunDlg exploreFunDlg;

    public SlideButton autoWebButton;
    public SlideButton autoCopyButton;
    public SlideButton vibrationButton;
    public SlideButton tipsButton;

    /**
     * Built once, on the first click, by onClick; volatile so that the double-checked lock there
     * hands a fully set up invoker to any later caller.
     */
    public volatile AopInvoker clickInvoker;



    @Override
    public final int getLayoutId() {
        return R.layout.setting_fragment;
    }

    @Override
    public final void initView(View view) {
        exploreFrame = view.findViewById(R.id.frm_explore);
        exploreFrame.setOnClickListener(this);
        rateFrame = view.findViewById(R.id.frm_sendfeedback);
        rateFrame.setOnClickListener(this);
        fiveStarFrame = view.findViewById(R.id.frm_5star);
        fiveStarFrame.setOnClickListener(this);
        shareFrame = view.findViewById(R.id.frm_share);
        shareFrame.setOnClickListener(this);
        aboutFrame = view.findViewById(R.id.frm_about);
        aboutFrame.setOnClickListener(this);
        hiddenFrame = view.findViewById(R.id.frm_hidden);
        hiddenFrame.setOnClickListener(this);
        hiddenFrame.setVisibility(View.GONE);
        autoWebButton = view.findViewById(R.id.sbtn_auto_web);
        autoWebButton.setSlideButtonChangeListen(this);
        // Each switch reads its start state from the same key that onSlideChanged writes for it,
        // so the shown state follows the stored value; a key renamed in one place must be renamed
        // in the other.
        autoWebButton.setOpenState(AnalyticsTracker.getInstance().getBoolean("setting_auto_web"));

        autoCopyButton = view.findViewById(R.id.sbtn_auto_copy);
        autoCopyButton.setSlideButtonChangeListen(this);
        autoCopyButton.setOpenState(AnalyticsTracker.getInstance().getBoolean("setting_auto_copy_clip"));
        vibrationButton = view.findViewById(R.id.sbtn_vibration);
        vibrationButton.setSlideButtonChangeListen(this);
        vibrationButton.setOpenState(AnalyticsTracker.getInstance().getBoolean("setting_shake"));

        tipsButton = view.findViewById(R.id.sbtn_tips);
        tipsButton.setSlideButtonChangeListen(this);
        tipsButton.setOpenState(AnalyticsTracker.getInstance().getBoolean("setting_sound"));

    }

    @Override
    public void onSlideChanged(SlideButton sbtn, boolean open) {
        // Matched by identity against the four fields set in initView, so a SlideButton that is
        // not one of them is ignored. Each branch saves right after putting, so the new value is
        // stored even if the screen closes next.
        if(sbtn == autoWebButton){
            AnalyticsTracker.getInstance().putBoolean(open, "setting_auto_web");
            AnalyticsTracker.getInstance().save();
        }else if(sbtn == autoCopyButton){
            AnalyticsTracker.getInstance().putBoolean( open,  "setting_auto_copy_clip");
            AnalyticsTracker.getInstance().save();
        }else if(sbtn == vibrationButton){
            AnalyticsTracker.getInstance().putBoolean( open, "setting_shake");
            AnalyticsTracker.getInstance().save();
        }else if(sbtn == tipsButton){
            AnalyticsTracker.getInstance().putBoolean( open,  "setting_sound");
            AnalyticsTracker.getInstance().save();
        }
    }

    // Routes the click through the tracking aspect, which then calls the method below.
    @Override
    public void onClick(View view) {
        // Double-checked lock: the outer test skips locking once the invoker exists, and the inner
        // test stops two threads from each building one.
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_SettingFragment$Invoke2dd2e7b852a827a080c3f4580b87bc24",
                            SettingFragment.class, "onClick", "onClick$$a89c9b5ec47a7114869c51781994b530$$AndroidAOP",
                            this);
                    // These fields mirror the signature of the branch method below: one View
                    // parameter named v and a void return.
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.paramNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoker(new SettingClickHook(16));
                    clickInvoker = invoker;
                }
            }
        }
        // Arguments go in an array in declared order, matching argClasses.
        clickInvoker.proceed(new Object[]{view});
    }

    /**
     * Cases that need a Context fetch it first and return early when getContext() is null, so
     * nothing is started while the fragment has no host.
     */
    public final void onClick$$a89c9b5ec47a7114869c51781994b530$$AndroidAOP(View view) {
        switch (view.getId()) {
            case R.id.frm_about: {
                Context context = getContext();
                if (null == context) {
                    return;
                }
                Intent intent = new Intent(context, AboutActivity.class);
                context.startActivity(intent);

            }
            break;

            case R.id.frm_explore: {
                if (getContext() == null) {
                    return;
                }

                // Created once and reused; show(0, 4) runs on every click.
                if(null == exploreFunDlg && getContext() != null) {
                    exploreFunDlg = new ExploreFunDlg(getContext());
                }
                exploreFunDlg.show(0, 4);
            }
            break;
            case R.id.frm_sendfeedback: {
                Context context = getContext();
                if (null == context) {
                    return;
                }
                AppUtils.sendFeedback(context);

            }
            break;
            case R.id.frm_5star: {
                Context context = getContext();
                // Unlike the other cases this does not return on a null context: with no dialog
                // yet and no context nothing is shown, but a dialog that already exists is still
                // shown.
                if (null == fiveStarDlg && context != null) {
                    fiveStarDlg = new FiveStarDlg(context);
                    // The listener is attached only when the dialog is first created, so it stays
                    // tied to this fragment instance.
                    fiveStarDlg.listener = new AdsHolder(this, 5);

                }
                if (fiveStarDlg != null) {
                    fiveStarDlg.show(5);
                }
            }
            break;
            case R.id.frm_share: {
                if (getContext() != null) {
                    // The share text is the string resource with the package name appended
                    // directly, with no separator added between them.
                    AppUtils.shareText(getContext(), getString(R.string.tip_share_content) + getContext().getPackageName());
                }
            }
            break;
            default:
                break;
        }
    }
}
