/*
 * Shows a catalogue of decoration items in a ViewPager, 12 per page with a page indicator, and
 * renders the chosen item on ResourceManager's executor while a looping loading overlay is shown.
 * Item taps reuse a render from resultCache when one is there; otherwise a BackgroundTask runs
 * with this activity as its callback, and showResult moves the result onto the UI thread. Tapping
 * the title either saves the decoration or first opens a subscription dialog for pro items;
 * confirming that dialog also saves. Saving returns the GIF view's source state, item id and
 * resultPath with code 200. A picked image (request 1) is sent to CropActivity (request 2), and
 * its output is rendered as a custom item with id 0.
 */
package com.tech.qr.decoration.activity;

import aop.AopInvoker;
import app.ads.BackgroundTask;
import app.ads.PendingTask;
import app.ads2.AdsUtils;
import app.render.RenderResult;
import app.ui.AnalyticsTracker;
import app.ui.AppDirs;
import app.ui.TraceLog;

import ad.config.AdConfig;

import callback.ResultListener;

import decoration.DecorationItem;

import gif.GifSourceState;

import invoke.OriginalInvoke;

import relay.ClickInvokeRelay;
import relay.CreateInvokeRelay;
import app.qr.dispatch.ActionHandler;

import resource.ConfirmListener;
import resource.ResourceManager;

import app.spec.FileImageSpec;

import util.ContextUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.play_billing.m0_2;
import com.tech.qr.base.BaseActivity;
import com.tech.qr.decoration.adapter.DiyViewPaperAdapter;
import com.tech.qr.decoration.adapter.ItemClickListener;
import com.tech.qr.decoration.view.DecoGifImageView;
import com.tech.qr.decoration.view.InstructionsView;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class DecorationActivity extends BaseActivity implements ConfirmListener, View.OnClickListener, ItemClickListener, ResultListener, ViewPager.OnPageChangeListener {

    /**
     * Path from "key_data", passed to every background render task.
     */
    public String dataPath;
    public boolean busy;
    public int pageCount;
    public DiyViewPaperAdapter adapter;
    /**
     * Stays -1 unless "key_id" is given; 0 means render the custom image at resultPath instead of
     * a catalogue item.
     */
    public int selectedId = -1;
    /**
     * Path of the custom image; replaced by the cropped file when a crop returns, and sent back
     * with the saved result.
     */
    public String resultPath = "";
    /**
     * Render results keyed by item, checked in the item click path before a new render is started.
     */
    public final HashMap resultCache = new HashMap();
    /**
     * Every catalogue item from ResourceManager; refreshPages splits it into pages of 12.
     */
    public ArrayList items;
    public DecorationItem selectedItem;
    public TextView titleView;
    public DecoGifImageView gifView;
    public ViewPager viewPager;
    public InstructionsView instructionsView;
    public FrameLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    /**
     * Each invoker is built lazily under double-checked locking in its entry method; volatile
     * makes the fully set-up object visible across threads.
     */
    public volatile AopInvoker createInvoker;
    public volatile AopInvoker okInvoker;
    public volatile AopInvoker clickInvoker;
    public volatile AopInvoker clickItemInvoker;
    public volatile AopInvoker unLockInvoker;

    public DecorationActivity() {
        this.busy = false;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The indicator needs both the page count and the current position before it redraws.
        this.instructionsView.pages = this.pageCount;
        this.instructionsView.position = position;
        this.instructionsView.invalidate();
    }

    // Routes the call through the AOP invoker, which then calls the $$AndroidAOP method.
    private void ok(final Context context) {
        if (okInvoker == null) {
            synchronized (this) {
                if (okInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_decoration_activity_DecorationActivity$Invokebe7d1582ba12ed87b1a3f40f32be3eb7",
                            DecorationActivity.class, "ok", "ok$$b0e22eafa34d0510366c15269d8eb070$$AndroidAOP", this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DecorationActivityTrackMatch"};
                    invoker.argClasses = new Class[]{Context.class};
                    invoker.argNames = new String[]{"context"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoke(new ActionHandler(8));
                    okInvoker = invoker;
                }
            }
        }
        okInvoker.execute(new Object[]{context});
    }

    public final void ok$$b0e22eafa34d0510366c15269d8eb070$$AndroidAOP(final Context context) {
        // Saving is the same whether the item was free or was unlocked through the dialog's
        // onConfirm.
        this.saveResult();
    }

    @Override
    public final void onConfirm() {
        // Called by the subscription dialog, which unLock registers as its confirm listener.
        this.saveResult();
    }

    // Routes onCreate through the AOP invoker, which then calls the $$AndroidAOP method.
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (createInvoker == null) {
            synchronized (this) {
                if (createInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_decoration_activity_DecorationActivity$Invoke2eb4d8ff8dc1b18e13a5db533ecea77f",
                            DecorationActivity.class, "onCreate",
                            "onCreate$$e7b7a395a71bb7800fe71fd1e1abb21d$$AndroidAOP", this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ActivityLifecycleTrackMatch"};
                    invoker.argClasses = new Class[]{Bundle.class};
                    invoker.argNames = new String[]{"savedInstanceState"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoke(new CreateInvokeRelay(7));
                    createInvoker = invoker;
                }
            }
        }
        createInvoker.execute(new Object[]{bundle});
    }

    public final void onCreate$$e7b7a395a71bb7800fe71fd1e1abb21d$$AndroidAOP(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492896);
        this.getWindow().setFlags(8192, 8192);
        ((ImageView) this.findViewById(2131296478)).setOnClickListener(this);
        (this.titleView = (TextView) this.findViewById(2131296750)).setOnClickListener(this);
        this.gifView = this.findViewById(2131296443);
        (this.viewPager = this.findViewById(2131296824)).setOnPageChangeListener(this);
        this.adapter = new DiyViewPaperAdapter();
        this.adapter.activity = this;
        this.viewPager.setAdapter(this.adapter);
        this.instructionsView = (InstructionsView) this.findViewById(2131296456);
        (this.loadingLayout = (FrameLayout) this.findViewById(2131296419)).setOnClickListener(this);
        (this.loadingAnimation = (LottieAnimationView) this.findViewById(2131296528)).setAnimation("loading.json");
        // -1 makes the loading animation repeat until it is cancelled.
        this.loadingAnimation.setRepeatCount(-1);
        final Intent intent = this.getIntent();
        // Each extra is optional; a missing key leaves the field default (null, -1 or "").
        if (intent.hasExtra("key_data")) {
            this.dataPath = intent.getStringExtra("key_data");
        }
        if (intent.hasExtra("key_id")) {
            this.selectedId = intent.getIntExtra("key_id", -1);
        }
        if (intent.hasExtra("key_path")) {
            this.resultPath = intent.getStringExtra("key_path");
        }
        if (intent.hasExtra("key_type")) {
            intent.getIntExtra("key_type", 0);
        }
        // Items must be loaded before both the id lookup below and refreshPages.
        this.items = ResourceManager.getInstance().loadItems();
        // The overlay is shown before any render starts; while it is visible onKeyDown swallows
        // the back key.
        this.loadingAnimation.playAnimation();
        this.loadingLayout.setVisibility(0);
        if (this.selectedId == 0) {
            this.loadDecoration(this.resultPath);
        } else {
            // The search has no break, so if ids repeat, the last match wins.
            for (final DecorationItem overImpl : (ArrayList<DecorationItem>) this.items) {
                if (overImpl.id == this.selectedId) {
                    this.selectedItem = overImpl;
                }
            }
            if (this.selectedItem != null) {
                final ResourceManager manager = ResourceManager.getInstance();
                // Renders off the main thread, with this activity passed as the callback.
                manager.executor.execute(new BackgroundTask(manager, this.selectedItem, this, this.dataPath));
            } else {
                // With no matching item there is nothing to render, so the overlay is removed at
                // once.
                this.loadingAnimation.cancelAnimation();
                this.loadingLayout.setVisibility(8);
            }
        }
        // Runs on every path so the grid shows while rendering continues; for selectedId 0 the
        // selected item is a new object not in items, so no cell is marked.
        this.refreshPages();
    }

    public final void loadDecoration(String src) {
        this.busy = true;
        final FileImageSpec itemParameter = new FileImageSpec();
        itemParameter.path = src;
        (this.selectedItem = new DecorationItem()).id = 0;
        this.selectedItem.type = 0;
        this.selectedItem.spec = itemParameter;
        ResourceManager.getInstance().executor.execute(new BackgroundTask(itemParameter, this.dataPath, this, this.selectedItem, 6));
    }

    // Routes the click through the AOP invoker, which then calls the $$AndroidAOP method.
    @Override
    public void onClick(final View view) {
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_decoration_activity_DecorationActivity$Invoke24ecd42f66014e5e1e4277d5305dbc0e",
                            DecorationActivity.class, "onClick",
                            "onClick$$f1ed1555d345b69f3bcc588250c2fed7$$AndroidAOP", this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.argNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoke(new ClickInvokeRelay(7));
                    clickInvoker = invoker;
                }
            }
        }
        clickInvoker.execute(new Object[]{view});
    }

    public final void onClick$$f1ed1555d345b69f3bcc588250c2fed7$$AndroidAOP(final View view) {
        switch (view.getId()) {
            // Tapping the title does nothing until an item is selected; a pro item goes to the
            // unlock dialog while PayManager reports it unavailable, and any other item is saved
            // at once.
            case 2131296750:
                if (this.selectedItem == null) {
                    break;
                }
                if (this.selectedItem.isPro && !PayManager.isAvailable()) {
                    unLock(this);
                    break;
                }
                ok(this);
                break;
            // Finishes without setting a result.
            case 2131296478:
                this.finish();
        }
    }

    public final void refreshPages() {
        final int size = this.items.size();
        // Ceiling division: 25 items give 25 / 12 = 2 plus 1 for the remainder, i.e. 3 pages of
        // 12, 12 and 1; an empty list gives 0 pages.
        this.pageCount = size / 12;
        if (size % 12 != 0) {
            ++this.pageCount;
        }
        final ArrayList list = new ArrayList();
        for (int i = 0; i < this.pageCount; ++i) {
            final ArrayList list2 = new ArrayList();
            for (int j = 0; j < 12; ++j) {
                final int n = j + i * 12;
                if (n >= size) {
                    break;
                }
                list2.add(this.items.get(n));
            }
            list.add(list2);
        }
        // Matching is by identity, so only the exact selected object is flagged and every other
        // item is cleared.
        for (final DecorationItem decorationItem : (ArrayList<DecorationItem>) this.items) {
            if (decorationItem == this.selectedItem) {
                decorationItem.selected = true;
            } else {
                decorationItem.selected = false;
            }
        }
        // The adapter gets a new list of pages and is then told to rebuild.
        this.adapter.pageItems = list;
        this.adapter.notifyDataSetChanged();
        this.instructionsView.setPage(this.pageCount);
    }

    // Routes the item click through the AOP invoker, which then calls the $$AndroidAOP method.
    @Override
    public void onClickItem(DecorationItem item, View view) {
        if (clickItemInvoker == null) {
            synchronized (this) {
                if (clickItemInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_decoration_activity_DecorationActivity$Invokece980c5b4859782d98ea0af7e948d164",
                            DecorationActivity.class, "onClickItem",
                            "onClickItem$$12f72cfec2fe5c243d757ac234383a01$$AndroidAOP", this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DecorationActivityTrackMatch"};
                    invoker.argClasses = new Class[]{DecorationItem.class, View.class};
                    invoker.argNames = new String[]{"resources", "view"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoke(new ClickInvokeRelay(8));
                    clickItemInvoker = invoker;
                }
            }
        }
        clickItemInvoker.execute(new Object[]{item, view});
    }

    public final void onClickItem$$12f72cfec2fe5c243d757ac234383a01$$AndroidAOP(final DecorationItem selectedItem, final View view) {
        // An item with id -2 opens settings instead of rendering and never shows the loading
        // overlay.
        if (selectedItem.id == -2) {
            ContextUtils.openSettings(this);
            return;
        }
        this.loadingAnimation.playAnimation();
        this.loadingLayout.setVisibility(0);
        this.selectedItem = selectedItem;
        // A cached render is shown without going back to the executor.
        final RenderResult renderResult = (RenderResult) this.resultCache.get(selectedItem);
        if (renderResult != null) {
            showResult(selectedItem, renderResult);
            return;
        }
        final ResourceManager manager = ResourceManager.getInstance();
        manager.executor.execute(new BackgroundTask(manager, selectedItem, this, this.dataPath));
    }

    @Override
    public final void showResult(final DecorationItem decorationItem, final RenderResult renderResult) {
        // Background tasks call this, so the work is posted to the UI thread; runOnUiThread runs
        // it at once when already there.
        this.runOnUiThread(new PendingTask(this, decorationItem, renderResult, 11, false));
    }

    // Routes the call through the AOP invoker, which then calls the $$AndroidAOP method.
    private void unLock(final Context context) {
        if (unLockInvoker == null) {
            synchronized (this) {
                if (unLockInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_decoration_activity_DecorationActivity$Invoke4529b47c99759720dfb8ace9c27efa8e",
                            DecorationActivity.class, "unLock", "unLock$$b0e22eafa34d0510366c15269d8eb070$$AndroidAOP",
                            this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DecorationActivityTrackMatch"};
                    invoker.argClasses = new Class[]{Context.class};
                    invoker.argNames = new String[]{"context"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoke(new OriginalInvoke(8));
                    unLockInvoker = invoker;
                }
            }
        }
        unLockInvoker.execute(new Object[]{context});
    }

    public final void unLock$$b0e22eafa34d0510366c15269d8eb070$$AndroidAOP(final Context context) {
        final boolean enabled = AdConfig.getInstance().enabled;
        final int violationTime = AnalyticsTracker.getInstance().getInt("subs_violation_time", 0);
        final int showCount = AdConfig.getInstance().showCount;
        final boolean subStyleOne = AdConfig.getInstance().isSubStyleOne();
        TraceLog.traceAppOpen("xx");
        final SubsDialogFactory$AbstractSubsDialog dialog;
        // Variant 2 is chosen only when the ad config is enabled, the stored subs_violation_time
        // count is below showCount and the first subscription style is off; every other case uses
        // variant 1. Example: enabled, count 1, showCount 3, style off gives variant 2.
        if (enabled && violationTime < showCount && !subStyleOne) {
            dialog = m0_2.m(this, 2);
        } else {
            dialog = m0_2.m(this, 1);
        }
        // Confirming the dialog calls onConfirm, which saves the result.
        dialog.confirmListener = this;
        dialog.show(7);
    }

    public final void saveResult() {
        final GifSourceState res = this.gifView.getRes();
        // An in-memory bitmap source is written to a cache PNG and replaced by its path, so the
        // state put into the intent refers to a file rather than holding the bitmap.
        if (res.sourceType == 1 && res.source instanceof Bitmap) {
            final String s = AppDirs.getCacheDir() + File.separator + "bm" + System.currentTimeMillis() + ".png";
            AdsUtils.saveBitmapToFile((Bitmap) res.source, s);
            res.source = s;
        }
        final Intent intent = new Intent();
        intent.putExtra("key_decoration", res);
        // selectedItem must be non-null here; both callers are reached only after an item is
        // selected.
        intent.putExtra("key_id", this.selectedItem.id);
        intent.putExtra("key_path", this.resultPath);
        this.setResult(200, intent);
        this.finish();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returning RESULT_OK (-1) with a Uri: the Uri is resolved to a file path, and
        // only a file that exists is sent to CropActivity as request 2.
        if (resultCode == -1 && requestCode == 1 && data != null) {
            final Uri data2 = data.getData();
            if (data2 != null) {
                final String path = ContextUtils.getPath(this, data2);
                if (path != null && new File(path).exists()) {
                    final Intent intent = new Intent(this, CropActivity.class);
                    intent.putExtra("key_data", path);
                    this.startActivityForResult(intent, 2);
                }
            }
        }
        // A finished crop (request 2, code 100) becomes the new resultPath and is rendered as the
        // custom id-0 item; a crop ended with code 200 is ignored.
        if (requestCode == 2 && resultCode == 100 && data != null && data.getExtras() != null && data.getExtras().containsKey("key_result")) {
            this.loadingAnimation.playAnimation();
            this.loadingLayout.setVisibility(0);
            this.resultPath = data.getExtras().getString("key_result");
            this.loadDecoration(this.resultPath);
        }
    }

    @Override
    public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        // Key code 4 is back; while the overlay is visible (0) the key is consumed so the screen
        // cannot be left mid-render, and otherwise default handling applies.
        return n == 4 && this.loadingLayout.getVisibility() == 0 || super.onKeyDown(n, keyEvent);
    }

}
