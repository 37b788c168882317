/*
 * Runs the app's four-tab main screen: a pager holding history, scan, create-history and settings
 * fragments, a tab indicator that follows swipes, and bottom controls that star all, delete or
 * leave selection mode in the history list. On create it records real screen metrics, wires the
 * pager, handles shared text, vCard or image-path extras, and may post a subscription dialog. On
 * resume it re-queries "subs" and "inapp" purchases through PayManager's billing client. A tab
 * switch, an activity result with request code 2, or a new intent carrying "key_show_mask" each
 * run a rating-dialog gate that reads counters and a "date&count" string from AnalyticsTracker and
 * compares them with AdConfig limits. onCreate, onClick and onDestroy route through lazily built
 * AopInvoker objects.
 */
package com.tech.qr.main;

import app.qr.dispatch.AopTrackAdvice;
import app.qr.dispatch.ActionHandler;

import app.listeners.SubsDialogRunnable;

import callback.ActivityCallbacks;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.t;
import com.google.android.gms.internal.play_billing.m0_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.tech.qr.base.BaseActivity;
import com.tech.qr.base.BaseFragment;
import com.tech.qr.code.CreateHistoryFragment;
import com.tech.qr.code.TaskRunnable;
import com.tech.qr.code.view.DeleteDialog;
import com.tech.qr.create.CreateActivity;
import com.tech.qr.history.DeleteAllAction;
import com.tech.qr.history.HistoryFragment;
import com.tech.qr.main.adapter.MyPagerAdapter;
import com.tech.qr.main.dialog.ScanErrorDialog;
import com.tech.qr.main.view.MyViewPager;
import com.tech.qr.main.view.TabHost;
import com.tech.qr.main.view.TabInstruction;
import com.tech.qr.pay.PayManager;
import com.tech.qr.scan.ScanFragment;
import com.tech.qr.setting.SettingFragment;
import com.tech.qr.setting.view.FiveStarDlg;

import pay.billing.PurchaseHandler;

import java.util.ArrayList;

import app.scan.ScanHelper;

import app.ui.TraceLog;
import app.ui.AnalyticsTracker;

import aop.AopInvoker;

import app.AppContextHolder;
import app.core.BillingClientWrapper;
import app.core.BillingResult;
import app.listeners.MainDismissListener;
import app.listeners.MainActivityCallback;
import app.listeners.LiveDataObserver;
import app.qr.model.HistoryRecord;
import app.qr.model.SaveOptions;
import ad.config.AdConfig;
import barcode.BarcodeDecodeTask;
import util.DisplayUtil;
import result.ScanResult;
import com.google.zxing.BarcodeFormat;
import query.QueryTask;
import app.tracking.TrackingDispatcher;

/**
 * Listens to its own pager for page changes and to the star, delete and exit controls for clicks;
 * ActivityCallbacks is also implemented here.
 */
public class MainActivity extends BaseActivity implements ActivityCallbacks, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Value 0, used as the mode argument for MainDismissListener and MainActivityCallback when the
     * rating dialog opens from a tab switch.
     */
    public static final int DIALOG_N;
    /** DIALOG_N under the name the listeners read. */
    public static final int state;

    static {
        // Both constants are assigned in this static block, so state holds the same value as
        // DIALOG_N.
        DIALOG_N = 0;
        state = DIALOG_N;
    }

    /**
     * Cleared by the first onPageSelected call, so that call updates fragment visibility but is
     * not counted as a tab switch and cannot open the rating dialog.
     */
    public boolean firstPageSelect = true;

    /**
     * One invoker per intercepted entry point, built on first use; volatile so the double-checked
     * locking below publishes a fully configured invoker to other threads.
     */
    public volatile AopInvoker createInvoker;
    public volatile AopInvoker clickInvoker;
    public volatile AopInvoker destroyInvoker;

    @Override
    public void onDestroy() {
        // The outer null check avoids locking on later calls; the inner check stops two threads
        // that both passed the outer check from building two invokers.
        if (destroyInvoker == null) {
            synchronized (this) {
                if (destroyInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_main_MainActivity$Invoke3e8fcecd301ec14b7e5ee44f272a59f5",
                            MainActivity.class, "onDestroy", "onDestroy$$3f0b12586091c935e876286fb490a46f$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ActivityLifecycleTrackMatch"};
                    invoker.parameterTypes = new Class[0];
                    invoker.parameterNames = new String[0];
                    invoker.returnType = void.class;
                    invoker.setInvocation(new TrackingDispatcher(9));
                    destroyInvoker = invoker;
                }
            }
        }
        // onDestroy takes no arguments, so null is passed where onCreate and onClick pass a
        // one-element argument array.
        destroyInvoker.invoke(null);
    }

    public final void onDestroy$$3f0b12586091c935e876286fb490a46f$$AndroidAOP() {
        // Subscription state is saved before super.onDestroy(); onLowMemory saves it as well, in
        // case the process is killed without reaching onDestroy.
        PayManager.getInstance().saveSubscriptionState();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        PayManager.getInstance().saveSubscriptionState();
    }

    @Override
    public final void onPause() {
        // FLAG_KEEP_SCREEN_ON is added in onResume and cleared here, so the screen is only held on
        // while this activity is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PayManager manager = PayManager.getInstance();
        // With the billing client not ready, a connection is requested and both purchase queries
        // are skipped for this resume.
        if (!manager.billingClient.isReady()) {
            manager.ensureConnected();
            return;
        }
        TraceLog.traceAppOpen("PayManager");
        // 更新订阅记录
        PurchaseHandler subListener = new PurchaseHandler(manager, 3);
        BillingClientWrapper subsClient = manager.billingClient;
        // The query is submitted with a 30000 ms timeout; a null return means it was not
        // submitted, and the listener is then handed the client's error result after it is logged,
        // so PurchaseHandler still gets a response for "subs".
        if (BillingClientWrapper.submitWithTimeout(new QueryTask(subsClient, subListener, "subs"), 30000L,
                new TaskRunnable(subsClient, subListener, 14, false), subsClient.getMainHandler(), subsClient.getExecutor()) == null) {
            BillingResult response = subsClient.getErrorResult();
            subsClient.logBillingResult(25, 9, response);
            o_2 list = q_2.u;
            subListener.onPurchasesResult(response, u_2.x);
        }
        // Same submit-or-report-error sequence as above, for "inapp" purchases, with a
        // PurchaseHandler built with mode 2 instead of 3.
        PurchaseHandler inAppListener = new PurchaseHandler(manager, 2);
        BillingClientWrapper inAppClient = manager.billingClient;
        if (BillingClientWrapper.submitWithTimeout(new QueryTask(inAppClient, inAppListener, "inapp"), 30000L,
                new TaskRunnable(inAppClient, inAppListener, 14, false), inAppClient.getMainHandler(), inAppClient.getExecutor()) == null) {
            BillingResult response = inAppClient.getErrorResult();
            inAppClient.logBillingResult(25, 9, response);
            o_2 list = q_2.u;
            inAppListener.onPurchasesResult(response, u_2.x);
        }
    }

    /**
     * Holds the four BaseFragment tabs in tabIndex order 0 to 3; onPageSelected and onKeyDown find
     * a tab by comparing tabIndex, not by list position.
     */
    public final ArrayList fragments = new ArrayList<>(4); //tab fragment

    public MyViewPager viewPager; //切换 tab 用 viewpager
    public TabInstruction tabInstruction; //tab 指示
    public ScanErrorDialog scanErrorDialog; //扫描失败
    /**
     * Created in onCreate on the main looper; used to post the subscription dialog runnable after
     * a 500 ms delay.
     */
    public Handler handler;

    /**
     * Read by the star control: each history item's starred flag is set to the opposite of this
     * value.
     */
    public boolean isAllSelected = true;//是否全选
    public TabHost tabHost;
    public SubsDialogRunnable subsDialogRunnable;
    public LinearLayout functionGroup;
    public TextView selectAllText;
    public LinearLayout deleteLayout;
    public FrameLayout loadingLayout; // loading 动画
    public LottieAnimationView loadingAnimation; //lottie loading 动画

    public ScanFragment scanFragment;
    public HistoryFragment historyFragment;
    /**
     * Updated in onPageSelected and read by onKeyDown to find which fragment gets the back key
     * first.
     */
    public int currentTab = 0;//当前第几个tab

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same lazy, double-checked construction as onDestroy, with parameter metadata for the
        // single Bundle argument.
        if (createInvoker == null) {
            synchronized (this) {
                if (createInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_main_MainActivity$Invoke5b5b3d39e2bcf08be42faa14825659c6",
                            MainActivity.class, "onCreate", "onCreate$$9455f49831f418c7ff288b4f81ad4ddb$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ActivityLifecycleTrackMatch"};
                    invoker.parameterTypes = new Class[]{Bundle.class};
                    invoker.parameterNames = new String[]{"savedInstanceState"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopTrackAdvice(9));
                    createInvoker = invoker;
                }
            }
        }
        // The argument array matches parameterTypes and parameterNames set above, one Bundle
        // entry.
        createInvoker.invoke(new Object[]{savedInstanceState});
    }

    public final void onCreate$$9455f49831f418c7ff288b4f81ad4ddb$$AndroidAOP(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getRealMetrics includes the area taken by system bars; the width, height and density go
        // into static DisplayUtil fields for other code to read.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        DisplayUtil.screenWidth = outMetrics.widthPixels;
        DisplayUtil.screenHeight = outMetrics.heightPixels;
        DisplayUtil.screenDensity = outMetrics.density;
        setContentView(2131492898);
        tabInstruction = findViewById(2131296708);
        viewPager = findViewById(2131296818);
        tabHost = findViewById(2131296681);
        // Each fragment's tabIndex equals its position in fragments; only the scan fragment gets a
        // back-reference to this activity.
        historyFragment = new HistoryFragment();
        historyFragment.tabIndex = 0;
        fragments.add(historyFragment);

        scanFragment = new ScanFragment();
        scanFragment.mainActivity = this;
        scanFragment.tabIndex = 1;
        fragments.add(scanFragment);

        BaseFragment fragment2 = new CreateHistoryFragment();
        fragment2.tabIndex = 2;
        fragments.add(fragment2);

        BaseFragment fragment3 = new SettingFragment();
        fragment3.tabIndex = 3;
        fragments.add(fragment3);
        //适配器绑定
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.fragments = fragments;
        viewPager.setAdapter(adapter);
        //预加载
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(this);
        // The tab host reads its state from the pager it is bound to.
        tabHost.setViewPager(viewPager);
        functionGroup = findViewById(2131296415);
        selectAllText = findViewById(2131296758);
        // The star, delete-layout and delete controls all route clicks to onClick, which switches
        // on their view ids.
        LinearLayout starred = findViewById(2131296512);
        starred.setOnClickListener(this);
        TextView t_unselect = findViewById(2131296760);
        deleteLayout = findViewById(2131296514);
        deleteLayout.setOnClickListener(this);
        TextView t_starred = findViewById(2131296759);
        LinearLayout delete = findViewById(2131296513);
        delete.setOnClickListener(this);
        // The loading overlay also blocks the back key while it is visible (see onKeyDown).
        loadingLayout = findViewById(2131296419);
        loadingAnimation = findViewById(2131296528);
        // Lottie plays the "loading.json" asset in an endless loop.
        loadingAnimation.setAnimation("loading.json");
        loadingAnimation.setRepeatCount(ValueAnimator.INFINITE);

        //处理分享 扫描
        handleShareIntent(getIntent());

        handler = new Handler(Looper.getMainLooper());
        // Replaces PayManager's listener with a callback bound to this activity in mode 1.
        PayManager.getInstance().listener = new MainActivityCallback(this, 1);
        subsDialogRunnable = new SubsDialogRunnable();
        subsDialogRunnable.isByOrder = false;

        boolean isEnabled = AdConfig.getInstance().enabled;
        int subViolationCount = AnalyticsTracker.getInstance().getInt("subs_violation_time", 0);
        int showCount = AdConfig.getInstance().showCount;
        boolean isSubStyleOne = AdConfig.getInstance().isSubStyleOne();
        TraceLog.traceAppOpen("xx");
        // Picks the dialog with argument 2 only when ads are enabled, the stored
        // "subs_violation_time" count is below showCount and sub style one is off; e.g. enabled,
        // count 1, showCount 3, style one off gives 2, while count 3 gives 1.
        subsDialogRunnable.dialog = isEnabled && subViolationCount < showCount && !isSubStyleOne
                ? m0_2.m(this, 2)
                : m0_2.m(this, 1);
        LiveData productLive = PayManager.getInstance().subAvailability;
        // On the first launch the flag is written and applied before the 500 ms post, so only that
        // launch gets style 1; later launches take the branch below.
        if (!AnalyticsTracker.getInstance().getBoolean("USER_FIRST_LAUNCH_SUBS")) {
            subsDialogRunnable.style = 1;
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.putValue(Boolean.TRUE, "USER_FIRST_LAUNCH_SUBS");
            tracker.apply();
            handler.postDelayed(subsDialogRunnable, 500L);
        } else if (productLive != null) {
            // When a purchase is already available this returns from onCreate, which also skips
            // registering the product observer below.
            if (PayManager.isAvailable()) {
                return;
            }
            // Later launches with product data show style 2 after the same 500 ms delay.
            subsDialogRunnable.style = 2;
            handler.postDelayed(subsDialogRunnable, 500L);
        }

        // The observer is registered with this activity as lifecycle owner, so it stops receiving
        // updates once the activity is destroyed.
        if (productLive != null) {
            // 监听商品
            productLive.observe(this, new LiveDataObserver(this, 0));
        }
    }

    /**
     * 处理分享 扫描
     */
    public final void handleShareIntent(Intent intent) {
        // The extras are checked in order text, picture, vCard, and only the first one present is
        // handled; every branch first moves the pager to tab 1, the scan tab.
        if (intent.hasExtra("key_share_text")) {
            viewPager.setCurrentItem(1);
            String text = intent.getStringExtra("key_share_text");
            // The shared text is parsed as QR content, and CreateActivity receives its type and
            // the parsed result.
            ScanResult result = ScanHelper.parseResult(text, BarcodeFormat.QR_CODE);
            Intent t_intent = new Intent(this, CreateActivity.class);
            t_intent.putExtra("CREATE_TYPE", result.type);
            t_intent.putExtra("CREATE_EXTRA", result);
            t_intent.putExtra("key_from_scan", true);
            HistoryRecord record = new HistoryRecord();
            record.updatedAt = System.currentTimeMillis();
            // A new record stamped with the current time goes into CreateActivity's static field
            // before the activity starts, so the create screen can pick it up.
            CreateActivity.sharedRecord = record;
            startActivity(t_intent);
        } else if (intent.hasExtra("key_share_pic")) {
            viewPager.setCurrentItem(1);
            String stringExtra = intent.getStringExtra("key_share_pic");
            // The picture extra is a file path, decoded by scanImageFile.
            scanImageFile(stringExtra);
        } else if (intent.hasExtra("key_share_vcard")) {
            viewPager.setCurrentItem(1);
            String text = intent.getStringExtra("key_share_vcard");
            // A shared vCard follows the same parse-and-create path as shared text.
            TraceLog.traceAppOpen("MainActivity");
            ScanResult result = ScanHelper.parseResult(text, BarcodeFormat.QR_CODE);
            Intent t_intent = new Intent(this, CreateActivity.class);
            t_intent.putExtra("CREATE_TYPE", result.type);
            t_intent.putExtra("CREATE_EXTRA", result);
            t_intent.putExtra("key_from_scan", true);
            HistoryRecord record = new HistoryRecord();
            record.updatedAt = System.currentTimeMillis();
            CreateActivity.sharedRecord = record;
            startActivity(t_intent);
        }
    }

    /**
     * @param filePath The image file path
     */
    public final void scanImageFile(String filePath) {
        // Decoding runs on a new thread from the file path alone, with no source bitmap; the
        // result goes to a MainActivityCallback in mode 3.
        TraceLog.traceAppOpen("MainActivity");
        MainActivityCallback callback = new MainActivityCallback(this, 3);
        BarcodeDecodeTask task = new BarcodeDecodeTask();
        task.sourceBitmap = null;
        task.callback = callback;
        task.imagePath = filePath;
        new Thread(task).start();
    }

    public final void setDeleteEnabled(boolean isEnable) {
        // A disabled delete control stops taking clicks and is drawn at 60% opacity.
        deleteLayout.setClickable(isEnable);
        deleteLayout.setAlpha(isEnable ? 1f : 0.6f);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returns a picked image; a missing intent, Uri or resolved file path ends the
        // handling with no scan.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (requestCode == 1 && data != null) {
                    final Uri uri = data.getData();
                    if (uri != null) {
                        String path = AppContextHolder.getFilePath(this, uri);
                        if (path != null) {
                            scanImageFile(path);
                        }
                    }
                }
            }
        } else if (requestCode == 2) {
            // Rating-dialog gate for request 2. "mark_show_date" stores "date&count": the part
            // before "&" is parsed into dateTime and the part after is today's show count.
            boolean isEnabled = AdConfig.getInstance().enabled;
            t today = ScanHelper.getToday();
            int lifeShowTimes = AnalyticsTracker.getInstance().getInt("mark_life_time", 0);
            int lifeShowMax = AdConfig.getInstance().lifeShowTime;
            int dayShowMax = AdConfig.getInstance().dayShowTime;
            String showDate = AnalyticsTracker.getInstance().getString("mark_show_date");
            t dateTime = new t(3);
            int dayShowTimes = 0;
            // A stored string without "&" leaves dayShowTimes at 0 and dateTime unparsed; a
            // non-numeric count part makes Integer.valueOf throw NumberFormatException.
            String[] split = showDate.split("&");
            if (split.length > 1) {
                dateTime.b(split[0]);
                dayShowTimes = Integer.valueOf(split[1]);
            }
            boolean isToday = today.a(dateTime);
            int scanNumber = AnalyticsTracker.getInstance().getInt("scan_time", 0);
            boolean canShow = AnalyticsTracker.getInstance().getBoolean("mark_auto_show", true);
            int needScanMax = AdConfig.getInstance().scoreScanCount;
            // The daily cap applies only when the stored date matches today; e.g. stored count 2
            // with dayShowTime 2 on the same day blocks the dialog.
            boolean isTopToday = isToday && dayShowTimes >= dayShowMax;
            today.toString();
            dateTime.toString();
            TraceLog.traceAppOpen("xx");
            // The scan count must exceed scoreScanCount; e.g. with a limit of 3, three scans
            // return here and the fourth can show the dialog.
            if (!isEnabled || PayManager.isAvailable() || !canShow || lifeShowTimes >= lifeShowMax || scanNumber <= needScanMax || isTopToday) {
                return;
            }
            // Decoding in the scan tab is turned off before the dialog appears.
            scanFragment.setDecodeEnabled(false);
            FiveStarDlg dialog = new FiveStarDlg(this);
            dialog.setOnDismissListener(new MainDismissListener(this, 2));
            dialog.listener = new MainActivityCallback(this, 4);
            dialog.show(1);
            AnalyticsTracker.getInstance()
                    .putValue(today.toString() + "&" + (isToday ? dayShowTimes + 1 : 1), "mark_show_date");
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            // The lifetime show counter goes up by one and the changes are applied.
            tracker.putValue(lifeShowTimes + 1, "mark_life_time");
            tracker.apply();
        }
    }

    @Override
    public void onClick(View view) {
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_main_MainActivity$Invoke548bb46a76448b977c32a60d9c9a1a45",
                            MainActivity.class, "onClick", "onClick$$6fe544d731615fc5add00598b10018e9$$AndroidAOP",
                            this);
                    // Click tracking uses the on-click match class rather than the lifecycle one
                    // used by onCreate and onDestroy.
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.parameterTypes = new Class[]{View.class};
                    invoker.parameterNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new ActionHandler(9));
                    clickInvoker = invoker;
                }
            }
        }
        clickInvoker.invoke(new Object[]{view});
    }

    public final void onClick$$6fe544d731615fc5add00598b10018e9$$AndroidAOP(View view) {
        // The three ids are the star, delete-layout and delete controls whose listeners are set in
        // onCreate; other views fall through to default.
        switch (view.getId()) {
            case 2131296512: {
                // 已全选时取消全部选中，否则全部选中
                HistoryFragment fragment = historyFragment;
                // Items are cast to SaveOptions; a null list skips the loop, but the adapter and
                // the selection and count text are still refreshed.
                ArrayList items = fragment.adapter.items;
                if (items != null) {
                    for (Object item : items) {
                        ((SaveOptions) item).starred = !isAllSelected;
                    }
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.updateSelectionUi();
                fragment.updateCountText();
                break;
            }
            // Deleting asks for confirmation first; DeleteAllAction is the confirm listener that
            // acts on the history fragment.
            case 2131296514: {
                HistoryFragment fragment1 = historyFragment;
                DeleteDialog dialog = new DeleteDialog(fragment1.getActivity());
                dialog.setTitle(2131755321);
                dialog.confirmListener = new DeleteAllAction(fragment1);
                dialog.show();
                break;
            }
            case 2131296513:
                // Leaves the history list's selection mode without changing any items.
                historyFragment.adapter.exitSelectionMode();
                break;
            default:
                break;
        }
    }

    // viewpager 滑动 上面的指示一起滑动
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabInstruction tabInstruction = this.tabInstruction;
        // Locales whose string contains "ar_" mirror the indicator: currentTab becomes 3 -
        // position and the offset 1 - positionOffset, e.g. position 0 at offset 0.25 gives tab 3
        // at 0.75; a bare "ar" locale has no "ar_" and is not mirrored.
        if (String.valueOf(tabInstruction.getContext().getResources().getConfiguration().locale).contains("ar_")) {
            tabInstruction.positionShift = 1;
            tabInstruction.currentTab = 3 - position;
            tabInstruction.offsetFraction = 1.0f - positionOffset;
        } else {
            tabInstruction.positionShift = 0;
            tabInstruction.currentTab = position; // 位置
            tabInstruction.offsetFraction = positionOffset; // 偏移量
        }
        // Redraws the indicator with the new position.
        tabInstruction.invalidate();
    }

    // 所有选项卡更新状态
    @Override
    public final void onPageSelected(int index) {
        this.currentTab = index;
        // Each fragment is told whether it is now the visible tab, by comparing its tabIndex with
        // the selected index.
        for (Object item : fragments) {
            BaseFragment fragment = (BaseFragment) item;
            fragment.onPageSelected(fragment.tabIndex == index);
        }
        if (firstPageSelect) {
            firstPageSelect = false;
            return;
        }
        // The switch counter is incremented and applied before the gate reads "main_tab_switch"
        // again, so this switch is included in the count.
        int tabSwitch = AnalyticsTracker.getInstance().getInt("main_tab_switch", 0);
        AnalyticsTracker switchTracker = AnalyticsTracker.getInstance();
        switchTracker.putValue(tabSwitch + 1, "main_tab_switch");
        switchTracker.apply();
        // 切换后，检查是否触发评分弹窗
        boolean isEnabled = AdConfig.getInstance().enabled;
        t today = ScanHelper.getToday();
        int lifeShowTimes = AnalyticsTracker.getInstance().getInt("mark_life_time", 0);
        int lifeShowMax = AdConfig.getInstance().lifeShowTime;
        int dayShowMax = AdConfig.getInstance().dayShowTime;
        String showDate = AnalyticsTracker.getInstance().getString("mark_show_date");
        t dateTime = new t(3);
        int dayShowTimes = 0;
        // Same "date&count" parsing and failure cases as in onActivityResult.
        String[] split = showDate.split("&");
        if (split.length > 1) {
            dateTime.b(split[0]);
            dayShowTimes = Integer.valueOf(split[1]);
        }
        boolean isToday = today.a(dateTime);
        boolean canShow = AnalyticsTracker.getInstance().getBoolean("mark_auto_show", true);
        int tabSwitchTimes = AnalyticsTracker.getInstance().getInt("main_tab_switch", 0);
        int needTabSwitchMax = AdConfig.getInstance().newUserSecondary;
        boolean isTopToday = isToday && dayShowTimes >= dayShowMax;
        today.toString();
        dateTime.toString();
        TraceLog.traceAppOpen("xx");
        // Needs tabSwitchTimes above newUserSecondary; e.g. with 5, the sixth counted switch is
        // the earliest that can show the dialog.
        if (isEnabled && !PayManager.isAvailable() && tabSwitchTimes > needTabSwitchMax && lifeShowTimes < lifeShowMax && !isTopToday && canShow) {
            scanFragment.setDecodeEnabled(false);
            FiveStarDlg dialog = new FiveStarDlg(this);
            dialog.setOnDismissListener(new MainDismissListener(this, DIALOG_N));
            dialog.listener = new MainActivityCallback(this, DIALOG_N);
            // The show argument records where the dialog came from: 1 after request 2, 2 after a
            // tab switch, 3 after a new intent.
            dialog.show(2);
            // Same date-and-count update, then the lifetime counter is incremented and applied.
            AnalyticsTracker.getInstance().putValue(today.toString() + "&" + (isToday ? dayShowTimes + 1 : 1), "mark_show_date");
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.putValue(lifeShowTimes + 1, "mark_life_time");
            tracker.apply();
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scroll-state changes are ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the loading overlay is visible, the back key is consumed and does nothing.
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                return true;
            }
            // Let the current tab handle the back key first
            for (Object item : fragments) {
                BaseFragment fragment = (BaseFragment) item;
                // The current tab gets the back key first; if its shouldRetainView() returns true
                // the key is consumed and the activity stays open.
                if (fragment.tabIndex == currentTab && fragment.shouldRetainView()) {
                    return true;
                }
            }
            // Call super to handle the default back button behavior if none of the tabs handled it
            return super.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This gate has no scan-count or tab-switch threshold: only ads enabled, no purchase, the
        // daily and lifetime caps and the "mark_auto_show" flag.
        if (intent.hasExtra("key_show_mask")) {
            boolean isEnabled = AdConfig.getInstance().enabled;
            t today = ScanHelper.getToday();
            int lifeShowTimes = AnalyticsTracker.getInstance().getInt("mark_life_time", 0);
            int lifeShowMax = AdConfig.getInstance().lifeShowTime;
            int dayShowMax = AdConfig.getInstance().dayShowTime;
            String showDate = AnalyticsTracker.getInstance().getString("mark_show_date");
            t dateTime = new t(3);
            int dayShowTimes = 0;
            String[] split = showDate.split("&");
            if (split.length > 1) {
                dateTime.b(split[0]);
                dayShowTimes = Integer.valueOf(split[1]);
            }
            boolean isToday = today.a(dateTime);
            boolean canShow = AnalyticsTracker.getInstance().getBoolean("mark_auto_show", true);
            boolean isTopToday = isToday && dayShowTimes >= dayShowMax;
            today.toString();
            dateTime.toString();
            TraceLog.traceAppOpen("xx");
            if (isEnabled && !PayManager.isAvailable() && !isTopToday && lifeShowTimes < lifeShowMax && canShow) {
                FiveStarDlg dialog = new FiveStarDlg(this);
                dialog.setOnDismissListener(new MainDismissListener(this, 1));
                dialog.listener = new MainActivityCallback(this, 2);
                // Scan decoding is turned off before the dialog is shown, as in the other two
                // gates.
                scanFragment.setDecodeEnabled(false);
                dialog.show(3);
                AnalyticsTracker.getInstance().putValue(today.toString() + "&" + (isToday ? dayShowTimes + 1 : 1), "mark_show_date");
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                tracker.putValue(lifeShowTimes + 1, "mark_life_time");
                tracker.apply();
            }
        }

        // Share extras are handled whether or not the dialog was shown, so a running instance
        // still receives new shared content.
        handleShareIntent(intent);
    }
}
