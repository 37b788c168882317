package com.google.android.gms.internal.measurement;

import com.tech.qr.boot.SplashActivity;

import java.util.ArrayList;

import app.task.TaskRunnable;
import app.ui.ScanCallback;

/**
 * Merged class, role chosen by kind. 7: the splash's permission callback (v = SplashActivity,
 * u = AppOpenManager). 17/18: history and create-result presenters; 21: pay listener of the
 * subscription dialogs; 29: product-details params; static A/B/C: analytics events. Each area
 * adds the members of its role.
 */
public class o1_2 implements ScanCallback, pay.billing.BillingCallback, repository.HistoryCallback, F0.s0_2 {
    public final int kind;
    public Object u;
    public Object v;
    /** Kind 18: the code the create result screen shows (set by D). */
    public app.qr.model.HistoryRecord record;

    public o1_2(int kind, boolean flag) {
        this.kind = kind;
    }

    public o1_2(Object owner, Object other, int kind, boolean flag) {
        this.kind = kind;
        this.v = owner;
        this.u = other;
    }

    /** Kind 7: permissions answered; start the splash timer and the app-open ad step. */
    @Override
    public void onResult(ArrayList resultArrayList) {
        SplashActivity splash = (SplashActivity) v;
        splash.permissionGranted = true;
        startSplashTimer(splash);
    }

    /** Kind 7: the permission prompt was cancelled; the splash still goes on when its timer ends. */
    @Override
    public void cancel() {
        startSplashTimer((SplashActivity) v);
    }

    /**
     * Kind 21 (v = subscription dialog, u = its context): the billing client reports a purchase
     * (PayManager says so before its signature check); close the dialog, and tell its listeners
     * only once the purchase check has made the app paid (isAvailable).
     */
    @Override
    public void onComplete() {
        final com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog dialog = (com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog) v;
        dialog.dismiss();
        final androidx.lifecycle.LiveData state = com.tech.qr.pay.PayManager.getInstance().subAvailability;
        state.observe((androidx.lifecycle.LifecycleOwner) dialog.activity, new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object bean) {
                if (!((com.tech.qr.pay.entity.SubAvailableBean) bean).isAvailable) {
                    return;
                }
                state.removeObserver(this);
                if (dialog.confirmListener != null) {
                    dialog.confirmListener.onConfirm();
                }
                if (dialog.reloadListener != null) {
                    dialog.reloadListener.onReload();
                }
            }
        });
    }

    /** Kind 21: the purchase failed; the message is shown. */
    @Override
    public void onError(String msg) {
        com.google.android.gms.internal.play_billing.m0_2.q((android.content.Context) u, 0, msg);
    }

    /** Kind 21: the user cancelled; the dialog stays. */
    @Override
    public void onCancel() {
    }

    /** Statistics: a general event (table StatisticBean101). */
    public static void A(com.google.android.gms.internal.ads.d5 event) {
        com.evnevo.statistic.core.StatisticManager.record(101, event);
    }

    /** Statistics: an ad event (table StatisticBean104). */
    public static void B(com.google.android.gms.internal.ads.d5 event) {
        com.evnevo.statistic.core.StatisticManager.record(104, event);
    }

    /** Statistics: a purchase-funnel event (table StatisticBean59). */
    public static void C(com.google.android.gms.internal.ads.d5 event) {
        com.evnevo.statistic.core.StatisticManager.record(59, event);
    }

    private void startSplashTimer(SplashActivity splash) {
        splash.handler.removeCallbacks(splash.timeoutTask);
        splash.handler.postDelayed(splash.timeoutTask, 1000);
        new TaskRunnable(this, 7).run();
    }

    /** Kind 18 (create-result presenter, u = CreateResultActivity, v = kd): keep the code in create_history. */
    public void D(app.qr.model.HistoryRecord record) {
        this.record = record;
        ((com.google.android.gms.internal.ads.kd) v).insert(record);
    }

    /**
     * Kind 18: save the shown image to the gallery under name. Below Android 10 this needs the
     * storage permission first (request 0; the activity calls again once granted).
     */
    public void Q(gif.GifSourceState res, String name) {
        android.app.Activity activity = (android.app.Activity) u;
        String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (android.os.Build.VERSION.SDK_INT < 29 && androidx.core.content.ContextCompat.checkSelfPermission(activity, permission)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
            return;
        }
        new Thread(new app.ads.PendingTask(this, res, name, 13, false)).start();
    }

    /** Kind 18: same as Q. */
    public void save(gif.GifSourceState res, String name) {
        Q(res, name);
    }

    /** Kind 17 (create-history presenter, v = CreateHistoryFragment, u = kd): load the page after lastId (0: the first). */
    public void H(long lastId) {
        com.google.android.gms.internal.ads.kd repository = (com.google.android.gms.internal.ads.kd) u;
        executor.PoolHolder.execute(lastId == 0L ? new TaskRunnable(repository, 9) : new app.ads.HistoryQueryTask(repository, 2, lastId));
    }

    /** Kind 17: a page of created codes arrived; an empty first page shows the create menu page instead. */
    @Override
    public void onQueried(java.util.List list) {
        com.tech.qr.code.CreateHistoryFragment fragment = (com.tech.qr.code.CreateHistoryFragment) v;
        if (kind != 17 || fragment == null) {
            return;
        }
        fragment.hasCodes = false;
        java.util.ArrayList items = fragment.adapter.items;
        if (list.isEmpty()) {
            fragment.pendingRefresh = true;
            if (items.isEmpty() && !fragment.showingEmpty) {
                fragment.showingEmpty = true;
                fragment.recyclerView.setAdapter(fragment.emptyAdapter);
                fragment.toggleButton.setVisibility(android.view.View.GONE);
            }
            return;
        }
        if (fragment.recyclerView.getAdapter() != fragment.adapter) {
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
        items.addAll(list);
        fragment.adapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    /** Kind 18: the shown code was added to create history; the create tab puts it on top. */
    @Override
    public void onInserted(long id) {
        if (kind == 18 && record != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new event.CreateEvent(record));
        }
    }

    /** Kind 18: a code already in create history was saved again; the create tab redraws. */
    @Override
    public void onUpdated() {
        if (kind == 18) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new event.UpdateEvent());
        }
    }

    @Override
    public void onDeleted() {
    }
}
