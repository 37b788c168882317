/*
 * Runs the camera scan page. initView builds a RetrofitBuilder controller around the CameraPreview
 * and a CameraManager, links both back to this fragment, and binds the flash, gallery, VIP, mode
 * and help buttons plus five marquee tips. setDecodeEnabled is the single switch for frame
 * decoding, and dialogs, page selection and SubscriptionEvent posts all go through it. mode 1 is
 * the default and mode 2 is continuous detection; resetScanMode returns the UI to mode 1. initView
 * must run before onResume, onPause or onStop, which use cameraController without a null check,
 * and onStop releases the camera and stops the decode thread.
 */
package com.tech.qr.scan;

import aop.AopInvoker;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.AppContextHolder;

import barcode.DecodeThread;

import camera.CameraManager;

import capture.CaptureHandler;

import com.google.android.gms.internal.play_billing.m0_2;
import com.qr.core.CameraPreview;
import com.tech.qr.R;
import com.tech.qr.base.BaseFragment;
import com.tech.qr.code.view.DelayMarqueTextView;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.scan.view.ScanView;
import com.tech.qr.scan.view.ZoomView;
import com.tech.qr.setting.view.ExploreFunDlg;

import ad.config.AdConfig;

import capture.RetrofitBuilder;

import holder.CameraHolder;

import util.DisplayUtil;

import app.event.SubscriptionEvent;

import views.ZoomListener;

import callback.MarqueListener;

import app.listeners.LiveDataObserver;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.AnalyticsTracker;
import app.ui.PermissionHelper;
import app.ui.TraceLog;

/**
 * Listens for clicks on the five marquee tips through onClick, and initView registers it as the
 * zoom view's listener and each marquee's listener.
 */
public class ScanFragment extends BaseFragment implements ZoomListener, View.OnClickListener, MarqueListener {
    /**
     * 1 is the default mode and 2 is continuous detection. The mode button toggles between them,
     * while shouldRetainView and the help text force the value back to 1.
     */
    public int mode = 1; 
    public ImageView flashIcon; 
    /**
     * Tap target for the torch; turnOffFlash sets it to GONE.
     */
    public FrameLayout flashLayout; 

    public ImageView galleryButton; 
    public ImageView vipButton; 
    public ImageView modeButton; 
    public LinearLayout bottomLayout; 

    public ViewFlipper tipFlipper; 
    public TextView statusText;
    public ScanView scanView;

    public RetrofitBuilder cameraController;

    public ScanPageCallback modelHolder;

    public MainActivity mainActivity;
    /**
     * Reset to 0 each time the mode button switches into mode 2.
     */
    public int scanCount = 0; 
    public String scanText = ""; 
    public long lastScanTime = 0; 

    public View overlayView; 
    public TextView helpText;
    public TextView scanTitle; 
    public ImageView iconView;
    public TextView codeText;
    public AlphaAnimation blinkAnimation;

    public FrameLayout hintLayout; 

    public MediaPlayer mediaPlayer;

    /**
     * Set once playFeedback has created mediaPlayer, so later beeps reuse the player.
     * onDestroyView clears the flag together with releasing the player, so the next beep creates a
     * new one.
     */
    public volatile boolean beep = false;

    /**
     * True only after the flash layout click has requested torch mode; turnOffFlash clears it, and
     * onStop and onPageSelected consult it before releasing the camera or leaving the page.
     */
    public boolean flashOn;

    /**
     * Both join points are built on first use under double-checked locking; volatile makes a fully
     * assigned invoker visible to threads that skip the lock.
     */
    public volatile AopInvoker pageSelectedJoinPoint;

    public volatile AopInvoker clickJoinPoint;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_scan;
    }

    @Override
    public final void initView(View v) {
        // The preview and the controller must both hold the same CameraManager: the preview gets
        // it directly and reports to the controller as its callback.
        CameraPreview camera_preview = v.findViewById(R.id.preview_view);

        Context context = getActivity();
        // The CameraManager is given the application context rather than the activity, while the
        // controller itself keeps the activity context.
        RetrofitBuilder controller = new RetrofitBuilder(1);
        controller.context = context;
        controller.preview = camera_preview;
        controller.cameraManager = new CameraManager(context.getApplicationContext());

        camera_preview.setCameraManager((CameraManager) controller.cameraManager);
        camera_preview.setCallback(controller);

        cameraController = controller;

        // Back-references let the controller and the camera manager call into this fragment.
        cameraController.callback = this;
        CameraManager camera_manager = (CameraManager) cameraController.cameraManager;
        camera_manager.scanFragment = this;

        // The ScanModel lives inside this holder; the result of getContext() on the next line is
        // discarded.
        modelHolder = new ScanPageCallback(25, false);
        getContext();
        ScanModel scanModel = new ScanModel();
        modelHolder.model = scanModel;

        flashIcon = (ImageView) v.findViewById(R.id.iv_flash);
        galleryButton = (ImageView) v.findViewById(R.id.iv_gallery);
        vipButton = (ImageView) v.findViewById(R.id.iv_vip);
        modeButton = (ImageView) v.findViewById(R.id.iv_mode);
        DelayMarqueTextView tv_marqueue1 = v.findViewById(R.id.tv_marqueue1);
        DelayMarqueTextView tv_marqueue2 = v.findViewById(R.id.tv_marqueue2);
        DelayMarqueTextView tv_marqueue3 = v.findViewById(R.id.tv_marqueue3);
        DelayMarqueTextView tv_marqueue4 = v.findViewById(R.id.tv_marqueue4);
        DelayMarqueTextView tv_marqueue5 = v.findViewById(R.id.tv_marqueue5);
        // Every marquee click lands in this fragment's onClick, which picks the explore dialog
        // page from the view id.
        tv_marqueue1.setOnClickListener(this);
        tv_marqueue2.setOnClickListener(this);
        tv_marqueue3.setOnClickListener(this);
        tv_marqueue4.setOnClickListener(this);
        tv_marqueue5.setOnClickListener(this);
        tv_marqueue1.setText(getString(R.string.text_marquee1));
        tv_marqueue2.setText(getString(R.string.text_marquee2));
        tv_marqueue3.setText(getString(R.string.text_marquee3));
        tv_marqueue4.setText(getString(R.string.text_marquee4));
        tv_marqueue5.setText(getString(R.string.text_marquee5));
        tv_marqueue1.setListener(this);
        tv_marqueue2.setListener(this);
        tv_marqueue3.setListener(this);
        tv_marqueue4.setListener(this);
        tv_marqueue5.setListener(this);
        bottomLayout = (LinearLayout) v.findViewById(R.id.ll_bottom);

        tipFlipper = (ViewFlipper) v.findViewById(R.id.vf);
        // Listens to the flipper's in-animation, so it fires each time a new tip slides in.
        tipFlipper.getInAnimation().setAnimationListener(new ScanAnimationListener(this, 1));

        flashLayout = (FrameLayout) v.findViewById(R.id.flash_layout);
        flashLayout.setOnClickListener(new View.OnClickListener() {

            public volatile AopInvoker clickJoinPoint;
            public final ScanFragment this_;

            {
                this_ = ScanFragment.this;
            }

            @Override
            public void onClick(View view) {
                // The outer null test skips locking after the first click, and the inner one stops
                // two racing threads from both building an invoker. The click then runs through
                // execute with the view as its only argument.
                if (clickJoinPoint == null) {
                    synchronized (this) {
                        if (clickJoinPoint == null) {
                            // The invoker records the real target method name, the click-tracking
                            // match class and the argument shape; ScanAopInvoker(0) is its
                            // original invoke for this listener.
                            AopInvoker joinPoint = new AopInvoker("com_tech_qr_scan_ScanFragment$2$Invokea010cc8154d1025dd590509404b68b7d", getClass(), "onClick", "onClick$$95b3bd328e8f3bce17bb7686351fd8c1$$AndroidAOP", this);
                            joinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                            joinPoint.argClasses = new Class[]{View.class};
                            joinPoint.argNames = new String[]{"v"};
                            joinPoint.returnType = void.class;
                            joinPoint.setOriginalInvoke(new ScanAopInvoker(0));
                            clickJoinPoint = joinPoint;
                        }
                    }
                }
                clickJoinPoint.execute(new Object[]{view});
            }

            public final void onClick$$95b3bd328e8f3bce17bb7686351fd8c1$$AndroidAOP(View view) {
                // Acts as a toggle: a second tap while the torch is on only turns it off.
                if (this_.flashOn) {
                    this_.turnOffFlash();
                    return;
                }
                CameraManager camera_manager = (CameraManager) this_.cameraController.cameraManager;
                // Locks the same monitor as turnOffFlash and onStop, so the camera cannot be
                // released while its parameters are being changed. A null holder means no camera
                // is open, and then only the icon and flag change.
                synchronized (camera_manager) {
                    CameraHolder holder = camera_manager.cameraHolder;
                    if (holder != null) {
                        Camera.Parameters parameters = ((Camera) holder.camera).getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        ((Camera) camera_manager.cameraHolder.camera).setParameters(parameters);
                    }
                }
                // Runs even when no camera was open, so the icon and flashOn can show "on" without
                // a torch.
                this_.flashIcon.setImageResource(R.drawable.ic_flash_on);
                this_.flashIcon.clearAnimation();
                this_.flashOn = true;
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {

            public volatile AopInvoker clickJoinPoint;

            public final ScanFragment this_;

            {
                this_ = ScanFragment.this;
            }

            @Override
            public void onClick(View view) {
                if (clickJoinPoint == null) {
                    synchronized (this) {
                        if (clickJoinPoint == null) {
                            AopInvoker joinPoint = new AopInvoker("com_tech_qr_scan_ScanFragment$3$Invoke4b2ef205aa2e51a6c6d01d0fcfd12010", getClass(), "onClick", "onClick$$3b9c6c99ab6e517a7367124ddd9e85b0$$AndroidAOP", this);
                            joinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                            joinPoint.argClasses = new Class[]{View.class};
                            joinPoint.argNames = new String[]{"v"};
                            joinPoint.returnType = void.class;
                            joinPoint.setOriginalInvoke(new ScanAopInvoker(1));
                            clickJoinPoint = joinPoint;
                        }
                    }
                }
                clickJoinPoint.execute(new Object[]{view});
            }

            public final void onClick$$3b9c6c99ab6e517a7367124ddd9e85b0$$AndroidAOP(View view) {
                // getActivity is null once the fragment is detached, so the gallery is opened only
                // while attached.
                if (this_.getActivity() != null) {
                    AppContextHolder.openGallery(this_.getActivity());
                }
            }
        });
        vipButton.setOnClickListener(new View.OnClickListener() {

            public volatile AopInvoker clickJoinPoint;

            public final ScanFragment this_;

            {
                this_ = ScanFragment.this;
            }

            @Override
            public void onClick(View view) {
                if (clickJoinPoint == null) {
                    synchronized (this) {
                        if (clickJoinPoint == null) {
                            AopInvoker joinPoint = new AopInvoker("com_tech_qr_scan_ScanFragment$4$Invoke9ccd72fb32d4ee43f52fe0399970af5f", getClass(), "onClick", "onClick$$62306b17cf4564a65f4346e27bfcb37c$$AndroidAOP", this);
                            joinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                            joinPoint.argClasses = new Class[]{View.class};
                            joinPoint.argNames = new String[]{"v"};
                            joinPoint.returnType = void.class;
                            joinPoint.setOriginalInvoke(new ScanAopInvoker(2));
                            clickJoinPoint = joinPoint;
                        }
                    }
                }
                clickJoinPoint.execute(new Object[]{view});
            }

            public final void onClick$$62306b17cf4564a65f4346e27bfcb37c$$AndroidAOP(View view) {
                // The VIP button does something only when PayManager.isAvailable() is false.
                // Dialog variant 2 is chosen only when ads are enabled, the stored
                // subs_violation_time is below showCount and the sub style is not style one;
                // otherwise variant 1. Example: enabled, time 1, showCount 3, not style one gives
                // 2, while time 3 gives 1.
                if (!PayManager.isAvailable()) {
                    boolean enabled = AdConfig.getInstance().enabled;
                    int time = AnalyticsTracker.getInstance().getInt("subs_violation_time", 0);
                    int showCount = AdConfig.getInstance().showCount;

                    boolean isOne = AdConfig.getInstance().isSubStyleOne();
                    TraceLog.traceAppOpen("xx");

                    SubsDialogFactory$AbstractSubsDialog dialog;
                    if (enabled && time < showCount && !isOne) {
                        dialog = m0_2.m(this_.getContext(), 2);
                    } else {
                        dialog = m0_2.m(this_.getContext(), 1);
                    }

                    dialog.setOnDismissListener(new ScanDismissListener(this_, 0));
                    // Decoding is paused before the dialog appears so frames are not decoded
                    // behind it; the dismiss listener is attached first.
                    this_.setDecodeEnabled(false);
                    dialog.show(9);
                }
            }
        });
        modeButton.setOnClickListener(new View.OnClickListener() {

            public volatile AopInvoker clickJoinPoint;

            public final ScanFragment this_;

            {
                this_ = ScanFragment.this;
            }

            @Override
            public void onClick(View view) {
                if (clickJoinPoint == null) {
                    synchronized (this) {
                        if (clickJoinPoint == null) {
                            AopInvoker joinPoint = new AopInvoker("com_tech_qr_scan_ScanFragment$5$Invoke60af9f37ccf9ad4f340d9e8bf0578f71", getClass(), "onClick", "onClick$$42d7cea39e8746e58f557cba72168d27$$AndroidAOP", this);
                            joinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                            joinPoint.argClasses = new Class[]{View.class};
                            joinPoint.argNames = new String[]{"v"};
                            joinPoint.returnType = void.class;
                            joinPoint.setOriginalInvoke(new ScanAopInvoker(3));
                            clickJoinPoint = joinPoint;
                        }
                    }
                }
                clickJoinPoint.execute(new Object[]{view});
            }

            public final void onClick$$42d7cea39e8746e58f557cba72168d27$$AndroidAOP(View view) {
                // Same subscription gate as the VIP button. The return keeps the mode unchanged
                // while the dialog is shown, and this dialog is shown with 11 instead of 9.
                if (!PayManager.isAvailable()) {
                    boolean enabled = AdConfig.getInstance().enabled;
                    int time = AnalyticsTracker.getInstance().getInt("subs_violation_time", 0);
                    int showCount = AdConfig.getInstance().showCount;

                    boolean isOne = AdConfig.getInstance().isSubStyleOne();
                    TraceLog.traceAppOpen("xx");

                    SubsDialogFactory$AbstractSubsDialog dialog;
                    if (enabled && time < showCount && !isOne) {
                        dialog = m0_2.m(this_.getContext(), 2);
                    } else {
                        dialog = m0_2.m(this_.getContext(), 1);
                    }
                    dialog.setOnDismissListener(new ScanDismissListener(this_, 1));
                    this_.setDecodeEnabled(false);
                    dialog.show(11);
                    return;
                }

                // Entering mode 2 zeroes scanCount and switches the status text and icon to
                // continuous detection; leaving it goes through resetScanMode.
                if (this_.mode == 1) {
                    this_.mode = 2;
                    this_.scanCount = 0;
                    this_.statusText.setText(R.string.continuous_detection);
                    this_.modeButton.setImageResource(R.drawable.ic_scan_detect_on);
                } else {
                    this_.mode = 1;
                    this_.resetScanMode();
                }
            }
        });
        // Fades from transparent to opaque in 500 ms and back, forever, so one full blink takes
        // 1000 ms.
        blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        ZoomView zoomView = v.findViewById(R.id.zoom_view);
        zoomView.setZoomViewListen(this);
        scanView = v.findViewById(R.id.scan_view1);

        overlayView = v.findViewById(R.id.overview_view);
        statusText = (TextView) v.findViewById(R.id.scan_result_tv);

        // Observed with this fragment as the lifecycle owner, so the observer follows the
        // fragment's lifecycle.
        PayManager.getInstance2().subAvailability.observe(this, new LiveDataObserver(this, 1));

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so initView must not run again before that.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // Posted to the root view, so it runs after the current layout pass.
        v.post(new ScanPostRunnable(this, 1));

        hintLayout = (FrameLayout) v.findViewById(R.id.hint_layout);
        helpText = (TextView) v.findViewById(R.id.help_tv);
        helpText.setOnClickListener(new View.OnClickListener() {
            public volatile AopInvoker clickJoinPoint;
            public final ScanFragment this_;
            {
                this_ = ScanFragment.this;
            }
            @Override
            public void onClick(View view) {
                if (clickJoinPoint == null) {
                    synchronized (this) {
                        if (clickJoinPoint == null) {
                            AopInvoker joinPoint = new AopInvoker("com_tech_qr_scan_ScanFragment$8$Invokefd1fa1615cc4a742e737d41bc73e42ba", getClass(), "onClick", "onClick$$856d6a179bd32c7ad267d7b9e7dc523a$$AndroidAOP", this);
                            joinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                            joinPoint.argClasses = new Class[]{View.class};
                            joinPoint.argNames = new String[]{"v"};
                            joinPoint.returnType = void.class;
                            joinPoint.setOriginalInvoke(new ScanAopInvoker(4));
                            clickJoinPoint = joinPoint;
                        }
                    }
                }
                clickJoinPoint.execute(new Object[]{view});
            }

            // The help text always forces mode 1, whichever mode is active.
            public final void onClick$$856d6a179bd32c7ad267d7b9e7dc523a$$AndroidAOP(View view) {
                this_.mode = 1;
                this_.resetScanMode();
            }
        });

        iconView = (ImageView) v.findViewById(R.id.iv_icon);
        codeText = (TextView) v.findViewById(R.id.tv_scan_text);
        scanTitle = (TextView) v.findViewById(R.id.scan_tv);
    }

    @Override
    public final boolean shouldRetainView() {
        if (mode == 2) {
            resetScanMode();
            mode = 1;
            return true;
        }
        return false;
    }

    /**
     * Stops the current tip before advancing: it marks the marquee detached and drops its pending
     * message 0, so no delayed message fires for a view that has already been flipped away. The
     * result of getId() is discarded.
     */
    public final void showNextTip() {
        DelayMarqueTextView currentTv = (DelayMarqueTextView) tipFlipper.getCurrentView();
        currentTv.getId();
        TraceLog.traceAppOpen("ScanFragment");
        currentTv.detached = true;
        Handler handler = currentTv.handler;
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        tipFlipper.showNext();
    }

    /**
     * If the hint layout is visible, it slides down 70 dp over 300 ms with
     * ScanAnimationListener(this, 0) attached. The bottom bar is always made visible and clickable
     * again.
     */
    public final void resetScanMode() {
        statusText.setText(R.string.point_camera);
        if (hintLayout.getVisibility() == View.VISIBLE) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DisplayUtil.dpToPx(70.0f));
            translateAnimation.setDuration(300);
            translateAnimation.setAnimationListener(new ScanAnimationListener(this, 0));
            hintLayout.startAnimation(translateAnimation);
        }
        modeButton.setImageResource(R.drawable.ic_scan_detect_off);
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.setClickable(true);
    }

    /**
     * Does nothing before initView has created the controller. Disabling only clears the preview
     * callback's flag. Enabling also sends message 107 to the capture handler when one exists, so
     * decoding restarts without waiting for a new trigger.
     */
    public final void setDecodeEnabled(boolean enabled) {
        if (cameraController == null) {
            return;
        }
        CameraManager cameraManager = (CameraManager) cameraController.cameraManager;
        cameraManager.previewCallback.enabled = enabled;

        if (enabled) {
            CaptureHandler captureHandler = (CaptureHandler) cameraController.captureHandler;
            if (captureHandler != null) {
                Message message = Message.obtain(captureHandler, 107);
                message.sendToTarget();
            }
        }
    }

    /**
     * Vibration and sound are each gated by their own setting.
     */
    public final void playFeedback() {
        if (AnalyticsTracker.getInstance().getBoolean("setting_shake")) {
            Context context = getContext();
            // A null context returns from the whole method, so the sound is skipped as well as the
            // vibration.
            if (context == null) {
                return;
            }
            // "vibrator" is the value of Context.VIBRATOR_SERVICE. Cancelling first makes a new
            // 200 ms pulse replace any pulse still running.
            Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
            if (vibrator != null) {
                vibrator.cancel();
                vibrator.vibrate(200);
            }
        }
        if (AnalyticsTracker.getInstance().getBoolean("setting_sound")) {
            Context context = getContext();
            if (context != null) {
                // The player is created lazily from R.raw.sbclass on the first beep and reused
                // after that.
                if (!beep) {
                    mediaPlayer = MediaPlayer.create(context, R.raw.sbclass);
                    mediaPlayer.start();
                    beep = true;
                } else {
                    mediaPlayer.start();
                }
            }
        }
    }

    /**
     * Requires cameraController to be set. It locks the manager like the flash click and onStop,
     * and "off" is the Camera.Parameters FLASH_MODE_OFF value. The UI reset runs even when no
     * camera is open.
     */
    public final void turnOffFlash() {
        CameraManager cameraManager = (CameraManager) cameraController.cameraManager;
        synchronized (cameraManager) {
            CameraHolder holder = cameraManager.cameraHolder;
            if (holder != null) {
                Camera camera = (Camera) holder.camera;
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode("off");
                ((Camera) cameraManager.cameraHolder.camera).setParameters(parameters);
            }
        }
        flashIcon.setImageResource(R.drawable.ic_flash_off);
        flashLayout.setVisibility(View.GONE);
        flashOn = false;
    }

    // Builds the AOP join point once, then routes the click through it.
    @Override 
    public void onClick(View view) {
        if (clickJoinPoint == null) {
            synchronized (this) {
                if (clickJoinPoint == null) {
                    AopInvoker joinPoint = new AopInvoker("com_tech_qr_scan_ScanFragment$Invoke519d26c8db6288bfc0dc8d282b9f2545", ScanFragment.class, "onClick", "onClick$$9ed6c97ed83fc6d24e4d56850e676265$$AndroidAOP", this);
                    joinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    joinPoint.argClasses = new Class[]{View.class};
                    joinPoint.argNames = new String[]{"v"};
                    joinPoint.returnType = void.class;
                    joinPoint.setOriginalInvoke(new ScanAopInvoker(6));
                    clickJoinPoint = joinPoint;
                }
            }
        }
        clickJoinPoint.execute(new Object[]{view});
    }

    /**
     * Decoding is paused before the dialog opens. Marquee ids 1 to 5 map to dialog pages 0 to 4,
     * each shown with a second argument of 1.
     */
    public final void onClick$$9ed6c97ed83fc6d24e4d56850e676265$$AndroidAOP(View view) {
        ExploreFunDlg exploreDlg = new ExploreFunDlg(getActivity());
        setDecodeEnabled(false);
        exploreDlg.setOnDismissListener(new ScanDismissListener(this, 2));
        switch (view.getId()) {
            case R.id.tv_marqueue1:
                exploreDlg.show(0, 1);
                break;
            case R.id.tv_marqueue2:
                exploreDlg.show(1, 1);
                break;
            case R.id.tv_marqueue3:
                exploreDlg.show(2, 1);
                break;
            case R.id.tv_marqueue4:
                exploreDlg.show(3, 1);
                break;
            case R.id.tv_marqueue5:
                exploreDlg.show(4, 1);
                break;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        beep = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Delivered on the main thread: decoding pauses while event.shown is true and resumes when it
     * is false.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogShow(SubscriptionEvent event) {
        boolean isDialogShowing = event.shown;
        setDecodeEnabled(!isDialogShowing);
        TraceLog.traceAppOpen("ScanFragment");
    }

    @Override 
    public void onPageSelected(boolean cur) {
        // Same lazy double-checked setup as the click join point, but with a single boolean
        // argument and the page-selected tracking match.
        if (pageSelectedJoinPoint == null) {
            synchronized (this) {
                if (pageSelectedJoinPoint == null) {
                    AopInvoker joinPoint = new AopInvoker("com_tech_qr_scan_ScanFragment$Invoke04d278868ca54439928c8e13a9f727d9", ScanFragment.class, "onPageSelected", "onPageSelected$$23d2bde175ae883cdf80b682aadaddf8$$AndroidAOP", this);
                    joinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.FragmentPageSelectedTrackMatch"};
                    joinPoint.argClasses = new Class[]{Boolean.TYPE};
                    joinPoint.argNames = new String[]{"cur"};
                    joinPoint.returnType = void.class;
                    joinPoint.setOriginalInvoke(new ScanAopInvoker(5));
                    pageSelectedJoinPoint = joinPoint;
                }
            }
        }
        AopInvoker joinPoint = pageSelectedJoinPoint;
        joinPoint.execute(new Object[]{cur});
    }

    public final void onPageSelected$$23d2bde175ae883cdf80b682aadaddf8$$AndroidAOP(boolean cur) {
        TraceLog.traceAppOpen("ScanFragment");
        // Decoding follows page visibility: on when selected, off when not.
        setDecodeEnabled(cur);
        // Leaving the page turns the torch off; the cameraController check is needed because
        // turnOffFlash dereferences it.
        if (!cur && flashOn && cameraController != null) {
            turnOffFlash();
        }
        if (cur) {
            String[] permissions = {"android.permission.CAMERA"};
            String[] explanations = {PermissionHelper.cameraExplanation};
            MainActivity activity = mainActivity;
            ScanPageCallback callback = new ScanPageCallback(this, 24);
            // The request's permissions, explanations and callback are stored in
            // PermissionHelper's static fields just before request is called, so a later request
            // overwrites them.
            PermissionHelper.permissions = permissions;
            PermissionHelper.explanations = explanations;
            PermissionHelper.callback = callback;
            PermissionHelper.request(activity, permissions, explanations);
        }
    }


    @Override
    public final void onPause() {
        // Stops the preview; the camera itself stays open until onStop.
        super.onPause();
        ((CameraManager) cameraController.cameraManager).stopPreview2();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Advances the tip flipper each time the page resumes.
        tipFlipper.showNext();
        RetrofitBuilder controller = cameraController;
        CameraPreview preview = (CameraPreview) controller.preview;

        // A preview flagged needRestart is restarted before startPreview2, so the preview surface
        // is ready when the preview starts.
        if (preview.needRestart) {
            preview.restart(preview);
        }

        CameraManager cameraManager = (CameraManager) controller.cameraManager;
        cameraManager.startPreview2();

        modelHolder.getClass();
    }

    @Override
    public final void onStop() {
        super.onStop();
        modelHolder.getClass();
        // The torch is switched off while the camera is still open; after the release below,
        // turnOffFlash would find no holder.
        if (flashOn) {
            turnOffFlash();
        }
        RetrofitBuilder controller = cameraController;
        CameraManager cameraManager = (CameraManager) controller.cameraManager;
        // Releases the camera under the manager lock and clears the holder and both framing rects,
        // so the flash code and setDecodeEnabled see no open camera.
        synchronized (cameraManager) {
            CameraHolder holder = cameraManager.cameraHolder;
            if (holder != null) {
                ((Camera) holder.camera).release();
                cameraManager.cameraHolder = null;
                cameraManager.fullFramingRect = null;
                cameraManager.framingRect = null;
            }
        }

        CaptureHandler captureHandler = (CaptureHandler) controller.captureHandler;
        if (captureHandler != null) {
            // State 3 is set and the preview stopped before the decode thread is told to stop.
            captureHandler.state = 3;
            captureHandler.cameraManager.stopPreview2();
            DecodeThread decodeThread = captureHandler.decodeThread;
            decodeThread.getClass();
            try {
                // Waits until the decode thread's handler exists so that message 106 has a target;
                // an interrupt skips the wait.
                decodeThread.handlerLatch.await();
            } catch (InterruptedException unused) {
            }
            Message message = Message.obtain(decodeThread.handler, 106);
            message.sendToTarget();
            try {
                // Waits at most 500 ms, so the thread may still be running when onStop returns.
                // Pending messages 101 and 102 are then removed so none reach the handler after
                // shutdown.
                decodeThread.join(500);
            } catch (InterruptedException unused2) {
            }
            captureHandler.removeMessages(101);
            captureHandler.removeMessages(102);
        }
    }
}
