/*
 * Runs one of many unrelated jobs on whatever thread executes it, chosen by the int type code
 * given at construction. Each job reads the two untyped slots, primary and secondary, and casts
 * them to the types that case expects, so a caller must pair every type code with matching objects
 * or run() fails with a ClassCastException. The jobs include delivering listener callbacks and
 * chaining task continuations, initializing the measurement component, loading ad preferences,
 * resuming a coroutine, draining a runnable queue in batches, and driving fragment UI work. Only
 * secondary is reassigned after construction, by the queue-draining job, which stores the next
 * runnable there before it loops or re-posts itself.
 */
package dispatch;

import F0.D_2;
import F0.E_2;
import F0.F_2;
import F0.I0_2;
import F0.J_2;
import F0.M0_2;
import F0.T_2;
import F0.U_2;
import F0.V_2;
import F0.W_2;
import F0.X0_2;
import F0.X_2;
import F0.Y0_2;
import F0.Y_2;
import F0.f0;
import F0.g0_2;
import F0.g1_2;
import F0.h0_2;
import F0.h1_2;
import F0.n0_2;
import F0.o0_2;
import F0.o1_2;
import F0.q0_2;
import F0.r0_2;
import F0.s0_2;
import F0.s1_2;
import F0.u0_2;
import F0.u1_2;

import I0.s;

import V.B0_2;
import V.D0_2;
import V.a1_2;
import V.r_2;

import X.B_2;
import X.H_2;
import X.K_2;
import X.M_2;

import ads.AdvertisingIdHolder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.Dd;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.sl;
import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.tech.qr.code.CreateHistoryFragment;
import com.tech.qr.code.AnimatorStateListener;
import com.tech.qr.code.AnimatorUpdateHandler;

import app.ui.AnalyticsTracker;
import app.ui.AppDirs;
import common.EventLogger;

import helpers.ImageFileHelper;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

import gms.service.C_2;

/**
 * 按 type 分派执行多种任务的 Runnable。
 */
public final class TaskRunnable implements Runnable {

    /**
     * First argument slot, cast per type in run(); final, so every job reads the object it was
     * built with.
     */
    public final Object primary;
    /**
     * Second argument slot; left non-final because drainQueue replaces it with each newly polled
     * runnable, so a re-dispatched instance resumes with the next pending task rather than the one
     * that already ran.
     */
    public Object secondary;

    /**
     * Selects the switch branch in run(); values 0 to 28 have dedicated cases and every other
     * value falls through to the default image-opening branch.
     */
    public final int type;

    /**
     * Keeps the argument order type, primary, secondary; the four-argument constructor below takes
     * its two objects in the opposite order.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Delivers a task failure: under the lock held in u, reads the listener from w and, only when
     * it is non-null, fetches the task's exception with e(), passes it to C_2.i and then hands it
     * to the listener's p method.
     */
    private final void notifyFailure() {
        // The lock is taken before reading w so that the listener check and the callback happen as
        // one step against other code that synchronizes on the same u object.
        synchronized (((I0.o_2) primary).u) {
            I0.f_2 listener = (I0.f_2) ((I0.o_2) primary).w;
            if (listener != null) {
                Exception exception = ((I0.j_2) secondary).e();
                C_2.i(exception);
                listener.p(exception);
            }
        }
    }

    /**
     * Delivers a task success the same way: under u, the result from f() goes to the listener's d
     * method, and a null w means nothing is delivered.
     */
    private final void notifySuccess() {
        synchronized (((I0.o_2) primary).u) {
            I0.g_2 listener = (I0.g_2) ((I0.o_2) primary).w;
            if (listener != null) {
                listener.d(((I0.j_2) secondary).f());
            }
        }
    }

    /**
     * Reads the "admob" preferences file in private mode (mode 0) and copies each stored key into
     * a field of the manager, using that field's current value as the default so that a missing
     * key leaves the field unchanged. For example, if "use_https" was never written, h keeps
     * whatever value it already held. Everything after the editor is created happens under the
     * manager's lock in a, and any Throwable is caught and reported to two error sinks rather than
     * escaping the background thread.
     */
    private final void loadPreferences() {
        M_2 manager = (M_2) this.secondary;
        Context context = (Context) this.primary;
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // The preferences object and editor are stored before any reads, under the same lock,
            // so other code that synchronizes on a sees them together with the fields they fill.
            Object lock = manager.a;
            synchronized (lock) {
                manager.f = sharedPreferences;
                manager.g = editor;
                // NetworkSecurityPolicy exists only from API level 23, so older devices skip this
                // call.
                if (Build.VERSION.SDK_INT >= 23) {
                    H_2.s(NetworkSecurityPolicy.getInstance());
                }
                manager.h = manager.f.getBoolean("use_https", manager.h);
                manager.u = manager.f.getBoolean("content_url_opted_out", manager.u);
                manager.i = manager.f.getString("content_url_hashes", manager.i);
                manager.k = manager.f.getBoolean("gad_idless", manager.k);
                manager.v = manager.f.getBoolean("content_vertical_opted_out", manager.v);
                manager.j = manager.f.getString("content_vertical_hashes", manager.j);
                manager.r = manager.f.getInt("version_code", manager.r);
                // When both d8.g and r_2.d.c.j are true, persisted app settings are discarded and
                // n is reset to an empty string with a zero timestamp; otherwise the stored JSON
                // and its last-update time are loaded, each falling back to n's current e and f.
                if ((Boolean) d8.g.r() && r_2.d.c.j) {
                    manager.n = new Dd("", 0L);
                } else {
                    String settingsJson = manager.f.getString("app_settings_json", manager.n.e);
                    long lastUpdateMs = manager.f.getLong("app_settings_last_update_ms", manager.n.f);
                    manager.n = new Dd(settingsJson, lastUpdateMs);
                }
                manager.o = manager.f.getLong("app_last_background_time_ms", manager.o);
                manager.q = manager.f.getInt("request_in_session_count", manager.q);
                manager.p = manager.f.getLong("first_ad_req_time_ms", manager.p);
                manager.s = manager.f.getStringSet("never_pool_slots", manager.s);
                manager.w = manager.f.getString("display_cutout", manager.w);
                manager.B = manager.f.getInt("app_measurement_npa", manager.B);
                manager.C = manager.f.getInt("sd_app_measure_npa", manager.C);
                manager.D = manager.f.getLong("sd_app_measure_npa_ts", manager.D);
                manager.x = manager.f.getString("inspector_info", manager.x);
                manager.y = manager.f.getBoolean("linked_device", manager.y);
                manager.z = manager.f.getString("linked_ad_unit", manager.z);
                manager.A = manager.f.getString("inspector_ui_storage", manager.A);
                manager.l = manager.f.getString("IABTCF_TCString", manager.l);
                manager.m = manager.f.getInt("gad_has_consent_for_cookies", manager.m);
                // A missing key parses as "{}", an empty object; a malformed stored string is
                // logged and leaves t at its previous value instead of aborting the remaining
                // load.
                try {
                    manager.t = new JSONObject(manager.f.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    Y.j_2.j("Could not convert native advanced settings to json object", e);
                }
                // Called last, still inside the lock, so it runs only after every field above has
                // been filled.
                manager.p();
            }
        } catch (Throwable e) {
            // Any failure, including one from the preference reads or p(), is reported here and is
            // not rethrown, so the fields may be left partly loaded.
            U.l_2.B.g.i("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
            K_2.n("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
        }
    }

    // 依次执行队列中的任务，连续执行 16 个后如需要则交还给调度器
    private final void drainQueue() {
        // Counts tasks run in this batch; it is never reset, so after the sixteenth task the
        // dispatcher check below repeats after every further task until the queue empties or a
        // re-dispatch happens.
        int runCount = 0;
        while (true) {
            // A throwing task is passed to the coroutine exception handler with an empty context
            // so that one failure does not stop the queue from draining.
            try {
                ((Runnable) secondary).run();
            } catch (Throwable e) {
                kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, e);
            }
            // v() yields the next pending runnable, and null ends the loop with no re-dispatch.
            c3.h_2 queue = (c3.h_2) this.primary;
            Runnable next = queue.v();
            if (next == null) {
                return;
            }
            // Stored before any re-dispatch so that when this runnable is run again it starts with
            // the polled task.
            secondary = next;
            // Worked example: with 20 queued tasks and a dispatcher that reports dispatch is
            // needed, tasks 1 to 16 run here, the 17th is stored in secondary, and this runnable
            // is handed back to the dispatcher and returns; if dispatch is not needed, the loop
            // just continues.
            if (++runCount >= 16) {
                CoroutineDispatcher dispatcher = queue.t;
                if (dispatcher.isDispatchNeeded(queue)) {
                    dispatcher.dispatch(queue, this);
                    return;
                }
            }
        }
    }

    /**
     * Sets the bitmap in primary as the window background of the activity reached through the
     * overlay object held in secondary's d field.
     */
    private final void setWindowBackground() {
        ((com.google.android.gms.ads.internal.overlay.d_2) ((B_2) secondary).d).u.getWindow()
                .setBackgroundDrawable((BitmapDrawable) primary);
    }

    /**
     * Starts the intent in secondary from the fragment's activity with a scene-transition options
     * bundle built from that activity alone, with no shared-element pairs.
     */
    private final void startActivityWithTransition() {
        Fragment fragment = (CreateHistoryFragment) this.primary;
        FragmentActivity activity = fragment.getActivity();
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity()).toBundle();
        ContextCompat.startActivity(activity, (Intent) secondary, options);
    }

    /**
     * Measures the source view in secondary and uses those sizes, the menu card's size and several
     * dimension resources to set the card's scaling pivot, then starts a 300 ms reveal that scales
     * and fades the card in while the toggle button grows, fades out and shifts up and to the
     * left.
     */
    private final void runEnterAnimation() {
        View sourceView = (View) this.secondary;
        int measuredWidth = sourceView.getMeasuredWidth();
        CreateHistoryFragment fragment = (CreateHistoryFragment) this.primary;
        // The source view's measured width and height become iconSize and iconMargin, which feed
        // the pivot formulas below.
        fragment.iconSize = measuredWidth;
        fragment.iconMargin = sourceView.getMeasuredHeight();
        // Pivot X is the card width minus half the icon width, minus one dimension, plus another.
        // For example, with a 600 px card, a 56 px icon and dimensions of 16 px and 8 px: 600 - 28
        // - 16 + 8 = 564. iconSize / 2 is integer division, so a 55 px icon contributes 27.
        fragment.cardMarginStart = fragment.scanMenuCard.getMeasuredWidth() - fragment.iconSize / 2
                - (int) fragment.getResources().getDimension(2131165294)
                + (int) fragment.getResources().getDimension(2131165346);
        // Pivot Y follows the same pattern with the card height, half of iconMargin and a
        // different first dimension.
        fragment.cardMarginEnd = fragment.scanMenuCard.getMeasuredHeight() - fragment.iconMargin / 2
                - (int) fragment.getResources().getDimension(2131165291)
                + (int) fragment.getResources().getDimension(2131165346);
        // The radius animation runs from the card's larger side down to a fixed dimension value.
        fragment.startRadius = Math.max(fragment.scanMenuCard.getWidth(), fragment.scanMenuCard.getHeight());
        fragment.endRadius = (int) fragment.getResources().getDimension(2131165349);
        fragment.scanMenuCard.setPivotX(fragment.cardMarginStart);
        fragment.scanMenuCard.setPivotY(fragment.cardMarginEnd);
        EventLogger.log("CreateHistoryFragment");
        // Sizes and pivots are refreshed even when an animation is already running; only starting
        // a second reveal is skipped.
        if (fragment.animating) {
            return;
        }
        // The card starts at 12% width, 14% height and fully transparent, and the animators below
        // bring it to full size and opacity.
        ObjectAnimator revealScaleX = ObjectAnimator.ofFloat(fragment.scanMenuCard, "scaleX", new float[]{0.12F, 1.0F});
        revealScaleX.setDuration(300L);
        ObjectAnimator revealScaleY = ObjectAnimator.ofFloat(fragment.scanMenuCard, "scaleY", new float[]{0.14F, 1.0F});
        revealScaleY.setDuration(300L);
        ObjectAnimator revealAlpha = ObjectAnimator.ofFloat(fragment.scanMenuCard, "alpha", new float[]{0.0F, 1.0F});
        revealAlpha.setDuration(300L);
        // The radius change lasts 40 ms, so it completes well before the 300 ms scale and fade
        // animators.
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(fragment.startRadius, fragment.endRadius);
        sizeAnimator.addUpdateListener(new AnimatorUpdateHandler(fragment, 0));
        sizeAnimator.setDuration(40L);
        ValueAnimator colorAnimator = ValueAnimator.ofInt(3594595, 15987699);
        colorAnimator.addUpdateListener(new AnimatorUpdateHandler(fragment, 1));
        colorAnimator.setDuration(300L);
        // Animates an int from 0 to 153 through the handler with mode 2.
        ValueAnimator dimAnimator = ValueAnimator.ofInt(0, 153);
        dimAnimator.addUpdateListener(new AnimatorUpdateHandler(fragment, 2));
        dimAnimator.setDuration(300L);
        // The toggle button scales from 1.0 to 1.5 while its alpha goes from 1 to 0, so it appears
        // to grow as it vanishes.
        ObjectAnimator fabScaleX = ObjectAnimator.ofFloat(fragment.toggleButton, "scaleX", new float[]{1.0F, 1.5F});
        fabScaleX.setDuration(300L);
        ObjectAnimator fabScaleY = ObjectAnimator.ofFloat(fragment.toggleButton, "scaleY", new float[]{1.0F, 1.5F});
        fabScaleY.setDuration(300L);
        ObjectAnimator fabAlpha = ObjectAnimator.ofFloat(fragment.toggleButton, "alpha", new float[]{1.0F, 0.0F});
        fabAlpha.setDuration(300L);
        View fabView = fragment.toggleButton;
        // Both translation animators start from the button's current offset, so repeated runs move
        // it a further 6 px left and 18 px up each time from wherever it stopped.
        ObjectAnimator fabTranslateX = ObjectAnimator.ofFloat(fabView, "translationX",
                new float[]{fabView.getTranslationX(), fragment.toggleButton.getTranslationX() - 6.0F});
        fabTranslateX.setDuration(300L);
        View fabView2 = fragment.toggleButton;
        ObjectAnimator fabTranslateY = ObjectAnimator.ofFloat(fabView2, "translationY",
                new float[]{fabView2.getTranslationY(), fragment.toggleButton.getTranslationY() - 18.0F});
        fabTranslateY.setDuration(300L);
        AnimatorSet set = new AnimatorSet();
        // Every listed animator runs in parallel under one accelerate-decelerate interpolator,
        // which replaces each child's own interpolator.
        set.playTogether(revealScaleX, revealScaleY, revealAlpha, sizeAnimator, dimAnimator, fabScaleX, fabScaleY,
                fabAlpha, fabTranslateX, fabTranslateY);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
        set.addListener(new AnimatorStateListener(fragment, 0));
        // 0 is View.VISIBLE; the card and the overlay are shown in the same pass that starts the
        // set, so the first animated frame draws the card at its shrunken, transparent start
        // values.
        fragment.scanMenuCard.setVisibility(0);
        fragment.overlayLayout.setVisibility(0);
    }

    /**
     * Selects the job by type; every case returns on its own, and each one casts primary and
     * secondary as described above.
     */
    @Override
    public final void run() {
        switch (this.type) {
            // Calls the event listener directly on the current thread, with no queueing or thread
            // switch.
            case 0:
                ((EventDispatcher) this.primary).listener.onEvent((DispatchEvent) this.secondary);
                return;
            case 1: {
                // Calls o() on the task first; then, when F0.c_2.a() returns true, this same
                // runnable is passed again to t() on the object returned by m().
                q0_2 task = (q0_2) this.secondary;
                task.o();
                if (F0.c_2.a()) {
                    ((q0_2) this.secondary).m().t(this);
                } else {
                    F0.n_2 delayed = (F0.n_2) this.primary;
                    // Reads c, clears it to 0 and calls b() only if c was non-zero before; because
                    // it is cleared first, a repeat run with no new non-zero value in between does
                    // nothing.
                    boolean pending = delayed.c != 0L;
                    ((F0.n_2) this.primary).c = 0L;
                    if (pending) {
                        ((F0.n_2) this.primary).b();
                    }
                }
                return;
            }
            case 2: {
                // Asks a remote service over a binder for data about the package named in the
                // connection's u field.
                X_2 connection = (X_2) this.primary;
                com.google.android.gms.internal.measurement.B_2 referrerService = (com.google.android.gms.internal.measurement.B_2) this.secondary;
                g0_2 measurement = ((Y_2) connection.v).b;
                f0 scheduler = measurement.j;
                g0_2.f(scheduler);
                scheduler.g();
                // The request bundle carries only one entry, package_name.
                Bundle request = new Bundle();
                request.putString("package_name", (String) connection.u);
                try {
                    A0.a_2 binder = (z_2) referrerService;
                    // The request is written into a parcel from Q() and sent with transaction code
                    // 1 through V(); the reply bundle is read from the returned parcel, which is
                    // recycled afterwards.
                    Parcel data = binder.Q();
                    y_2.c(data, request);
                    Parcel reply = binder.V(data, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    // A null reply bundle is logged and does not stop the method.
                    if (response == null) {
                        F0.M_2 log = measurement.i;
                        g0_2.f(log);
                        log.g.f("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    F0.M_2 log = measurement.i;
                    g0_2.f(log);
                    String message = e.getMessage();
                    log.g.g(message, "Exception occurred while retrieving the Install Referrer");
                }
                f0 scheduler2 = measurement.j;
                g0_2.f(scheduler2);
                scheduler2.g();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Builds the measurement components in a fixed order: the F0.o_2 object, then the app
            // identity, then F_2, then the service client. Each is created, readied and stored on
            // the measurement object before the utilities, preferences and identity are given
            // their one-time setup, and only then are consent, first-open and app-id checks run.
            case 3: {
                g0_2 measurement = (g0_2) this.primary;
                f0 scheduler = measurement.j;
                g0_2.f(scheduler);
                scheduler.g();
                F0.h_2 config = measurement.g;
                F0.o_2 database = new F0.o_2(measurement);
                database.j();
                measurement.v = database;
                u0_2 options = (u0_2) this.secondary;
                E_2 appIdentity = new E_2(measurement, options.f);
                appIdentity.h();
                measurement.w = appIdentity;
                F_2 component = new F_2(measurement);
                component.h();
                measurement.t = component;
                Y0_2 serviceClient = new Y0_2(measurement);
                serviceClient.h();
                measurement.u = serviceClient;
                s1_2 utils = measurement.l;
                // Each one-time setup checks its c flag and throws on a second call; the flag is
                // set only after the setup finishes, so a setup that throws partway can be
                // attempted again.
                if (utils.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.g();
                // A random id of 0 is treated as unusable and redrawn once; only when the second
                // draw is also 0 is the fallback message logged.
                Random random = new SecureRandom();
                long nextLong = random.nextLong();
                if (nextLong == 0L) {
                    nextLong = random.nextLong();
                    if (nextLong == 0L) {
                        F0.M_2 utilsLog = ((g0_2) utils.b).i;
                        g0_2.f(utilsLog);
                        utilsLog.j.f("Utils falling back to Random for random id");
                    }
                }
                utils.e.set(nextLong);
                g0_2 utilsOwner = (g0_2) utils.b;
                utilsOwner.a();
                utils.c = true;
                W_2 prefs = measurement.h;
                if (prefs.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Opens the measurement preferences in private mode.
                prefs.d = ((g0_2) prefs.b).a.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                // p records whether the file had been opened before this run; on a first launch it
                // is false and "has_been_opened" is written as true, so every later launch reads
                // true.
                prefs.p = prefs.d.getBoolean("has_been_opened", false);
                if (!prefs.p) {
                    SharedPreferences.Editor edit = prefs.d.edit();
                    edit.putBoolean("has_been_opened", true);
                    edit.apply();
                }
                // Math.max keeps the configured value at 0 or above; for example a configured -5
                // becomes 0.
                prefs.e = new U_2(prefs, Math.max(0L, ((Long) F0.B_2.c.a(null)).longValue()));
                ((g0_2) prefs.b).a();
                prefs.c = true;
                E_2 identityInfo = measurement.w;
                if (identityInfo.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                g0_2 owner = (g0_2) identityInfo.b;
                Context context = owner.a;
                String customAppId = owner.s;
                String packageName = context.getPackageName();
                Context appContext = owner.a;
                PackageManager packageManager = appContext.getPackageManager();
                F0.M_2 log = owner.i;
                // These defaults stay in place when no package manager is available or package
                // lookup fails.
                int versionCode = Integer.MIN_VALUE;
                String versionName = "Unknown";
                String installer = "unknown";
                if (packageManager != null) {
                    try {
                        // An IllegalArgumentException leaves installer at "unknown" and is logged.
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        g0_2.f(log);
                        F0.K_2 appId = F0.M_2.s(packageName);
                        log.g.g(appId, "Error retrieving app installer package name. appId");
                    }
                    // A null installer becomes "manual_install", the exact string
                    // "com.android.vending" becomes an empty string, and any other installer name
                    // is kept as returned.
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    String appName = "Unknown";
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            // An empty or null application label is recorded as "Unknown".
                            appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        g0_2.f(log);
                        F0.K_2 appId = F0.M_2.s(packageName);
                        log.g.h(appId, "Error retrieving package info. appId, appName", appName);
                        // On NameNotFoundException the version code is forced back to
                        // Integer.MIN_VALUE and the version name keeps its default, because the
                        // package info was never read.
                        versionCode = Integer.MIN_VALUE;
                    }
                } else {
                    g0_2.f(log);
                    F0.K_2 appId = F0.M_2.s(packageName);
                    log.g.g(appId, "PackageManager is null, app identity information might be inaccurate. appId");
                    versionCode = Integer.MIN_VALUE;
                }
                identityInfo.d = packageName;
                identityInfo.g = installer;
                identityInfo.e = versionName;
                identityInfo.f = versionCode;
                identityInfo.h = 0L;
                String firebaseAppId = owner.b;
                // The b id is used only when it is non-empty and the c field equals exactly "am".
                boolean useFirebaseAppId = !TextUtils.isEmpty(firebaseAppId) && "am".equals(owner.c);
                int collectionState = owner.g();
                // Each collection state only picks a log message; 0 means enabled, 1 to 7 give
                // specific reasons, and any other value is reported as denied storage consent.
                switch (collectionState) {
                    case 0:
                        g0_2.f(log);
                        log.o.f("App measurement collection enabled");
                        break;
                    case 1:
                        g0_2.f(log);
                        log.m.f("App measurement deactivated via the manifest");
                        break;
                    case 2:
                        g0_2.f(log);
                        log.o.f("App measurement deactivated via the init parameters");
                        break;
                    case 3:
                        g0_2.f(log);
                        log.m.f("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        break;
                    case 4:
                        g0_2.f(log);
                        log.m.f("App measurement disabled via the manifest");
                        break;
                    case 5:
                        g0_2.f(log);
                        log.o.f("App measurement disabled via the init parameters");
                        break;
                    case 6:
                        g0_2.f(log);
                        log.l.f("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        break;
                    case 7:
                        g0_2.f(log);
                        log.m.f("App measurement disabled via the global data collection setting");
                        break;
                    default:
                        g0_2.f(log);
                        log.m.f("App measurement disabled due to denied storage consent");
                        break;
                }
                // m and n are cleared before lookup so stale ids from an earlier initialization
                // cannot survive.
                identityInfo.m = "";
                identityInfo.n = "";
                if (useFirebaseAppId) {
                    identityInfo.n = firebaseAppId;
                }
                try {
                    // When a google app id is resolved, n is overwritten by the "admob_app_id"
                    // string resource, looked up in customAppId's package or, if that is empty, in
                    // the package from r0_2.b; a missing resource sets n to null even when it was
                    // filled from the b id just above.
                    String googleAppId = r0_2.i(appContext, customAppId);
                    identityInfo.m = true != TextUtils.isEmpty(googleAppId) ? googleAppId : "";
                    if (!TextUtils.isEmpty(googleAppId)) {
                        Resources resources = appContext.getResources();
                        int identifier = resources.getIdentifier("admob_app_id", "string",
                                TextUtils.isEmpty(customAppId) ? r0_2.b(appContext) : customAppId);
                        String admobAppId;
                        // getIdentifier returns 0 when no resource with that name exists.
                        if (identifier != 0) {
                            try {
                                admobAppId = resources.getString(identifier);
                            } catch (Resources.NotFoundException e) {
                                admobAppId = null;
                            }
                        } else {
                            admobAppId = null;
                        }
                        identityInfo.n = admobAppId;
                    }
                    // The enabled message names the google app id and falls back to n only when m
                    // is empty.
                    if (collectionState == 0) {
                        g0_2.f(log);
                        log.o.h(identityInfo.d, "App measurement enabled for app package, google app id",
                                TextUtils.isEmpty(identityInfo.m) ? identityInfo.n : identityInfo.m);
                    }
                } catch (IllegalStateException e) {
                    g0_2.f(log);
                    F0.K_2 appId = F0.M_2.s(packageName);
                    log.g.h(appId, "Fetching Google App Id failed with exception. appId", e);
                }
                // j is cleared first, so it stays null unless a complete, fully valid event list
                // is found below.
                identityInfo.j = null;
                F0.h_2 ownerConfig = owner.g;
                C_2.e("analytics.safelisted_events");
                BaseBundle metadata = ownerConfig.s();
                g0_2 configOwner = (g0_2) ownerConfig.b;
                Integer resourceId;
                // The metadata value under "analytics.safelisted_events" is read as a resource id;
                // a missing bundle or missing key both leave it null.
                if (metadata == null) {
                    F0.M_2 configLog = configOwner.i;
                    g0_2.f(configLog);
                    configLog.g.f("Failed to load metadata: Metadata bundle is null");
                    resourceId = null;
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    resourceId = metadata.getInt("analytics.safelisted_events");
                } else {
                    resourceId = null;
                }
                List<String> safelistedEvents;
                if (resourceId != null) {
                    try {
                        String[] stringArray = configOwner.a.getResources().getStringArray(resourceId);
                        if (stringArray != null) {
                            safelistedEvents = Arrays.asList(stringArray);
                        } else {
                            safelistedEvents = null;
                        }
                    } catch (Resources.NotFoundException e) {
                        F0.M_2 configLog = configOwner.i;
                        g0_2.f(configLog);
                        configLog.g.g(e, "Failed to load string array from metadata: resource not found");
                        safelistedEvents = null;
                    }
                } else {
                    safelistedEvents = null;
                }
                // An empty list is logged and ignored; a null list skips validation and is
                // assigned, which sets j to null again.
                if (safelistedEvents != null && safelistedEvents.isEmpty()) {
                    g0_2.f(log);
                    log.l.f("Safelisted event list is empty. Ignoring");
                } else {
                    // 列表中有无效事件名时不采用该列表
                    boolean allValid = true;
                    if (safelistedEvents != null) {
                        // Example: for ["purchase", "bad name"], if P rejects the second entry the
                        // loop stops, allValid is false and j stays null, so a single rejected
                        // name discards the whole list.
                        for (String eventName : safelistedEvents) {
                            s1_2 eventUtils = owner.l;
                            g0_2.d(eventUtils);
                            if (!eventUtils.P("safelisted event", eventName)) {
                                allValid = false;
                                break;
                            }
                        }
                    }
                    if (allValid) {
                        identityInfo.j = safelistedEvents;
                    }
                }
                if (packageManager != null) {
                    // l is 1 or 0 from w0.a_2.o, and is forced to 0 when no package manager
                    // exists.
                    identityInfo.l = w0.a_2.o(appContext) ? 1 : 0;
                } else {
                    identityInfo.l = 0;
                }
                // The identity is marked initialized only after every field above has been
                // written.
                owner.a();
                identityInfo.c = true;
                F0.M_2 measurementLog = measurement.i;
                g0_2.f(measurementLog);
                config.q();
                Long version = 64000L;
                J_2 infoLog = measurementLog.m;
                infoLog.g(version, "App measurement initialized, version");
                g0_2.f(measurementLog);
                infoLog.f("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugAppId = appIdentity.j();
                // The debug-mode hints are logged only when measurement.b is empty; the
                // faster-debug message is chosen when the system property read through h equals
                // this app's id from appIdentity.j().
                if (TextUtils.isEmpty(measurement.b)) {
                    if (TextUtils.isEmpty(debugAppId) ? false : utilsOwner.g.h("debug.firebase.analytics.app").equals(debugAppId)) {
                        g0_2.f(measurementLog);
                        infoLog.f("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        g0_2.f(measurementLog);
                        infoLog.f("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(debugAppId)));
                    }
                }
                g0_2.f(measurementLog);
                measurementLog.n.f("Debug-level message logging enabled");
                // A mismatch between the expected component count E and the counter F is only
                // logged; initialization continues either way.
                int expectedCount = measurement.E;
                AtomicInteger initializedCount = measurement.F;
                if (expectedCount != initializedCount.get()) {
                    g0_2.f(measurementLog);
                    Integer expected = measurement.E;
                    Integer initialized = initializedCount.get();
                    measurementLog.g.h(expected, "Not all components initialized", initialized);
                }
                measurement.x = true;
                Q_2 initParams = options.g;
                f0 scheduler2 = measurement.j;
                g0_2.f(scheduler2);
                scheduler2.g();
                g0_2.d(prefs);
                F0.j_2 consent = prefs.q();
                prefs.g();
                SharedPreferences preferences = prefs.k();
                // Both the chosen source and the stored source default to 100 when nothing else
                // applies.
                int consentSource = 100;
                int storedConsentSource = preferences.getInt("consent_source", 100);
                Boolean allowAdStorage = config.t("google_analytics_default_allow_ad_storage");
                Boolean allowAnalyticsStorage = config.t("google_analytics_default_allow_analytics_storage");
                long now = measurement.G;
                I0_2 properties = measurement.p;
                F0.j_2 defaultConsent;
                // Consent defaults are chosen in priority order: manifest booleans, when either
                // one is present and t(-10) allows it, use source -10; otherwise, with a non-empty
                // google app id and a stored source in the listed set, F0.j_2.b is applied at
                // source -10 and no default is kept; otherwise, with no google app id, the
                // init-parameter bundle is used at source 30 when t(30) allows it and the result
                // differs from F0.j_2.b.
                if ((allowAdStorage != null || allowAnalyticsStorage != null) && prefs.t(-10)) {
                    defaultConsent = new F0.j_2(allowAdStorage, allowAnalyticsStorage);
                    consentSource = -10;
                } else if (!TextUtils.isEmpty(measurement.j().k())
                        && (storedConsentSource == 0 || storedConsentSource == 30 || storedConsentSource == 10
                        || storedConsentSource == 30 || storedConsentSource == 30 || storedConsentSource == 40)) {
                    g0_2.e(properties);
                    properties.x(F0.j_2.b, -10, now);
                    defaultConsent = null;
                } else if (TextUtils.isEmpty(measurement.j().k()) && initParams != null) {
                    Bundle consentBundle = initParams.z;
                    if (consentBundle != null && prefs.t(30)) {
                        defaultConsent = F0.j_2.a(consentBundle);
                        if (!defaultConsent.equals(F0.j_2.b)) {
                            consentSource = 30;
                        } else {
                            defaultConsent = null;
                        }
                    } else {
                        defaultConsent = null;
                    }
                } else {
                    defaultConsent = null;
                }
                // A chosen default replaces the stored consent before it is passed to y() below.
                if (defaultConsent != null) {
                    g0_2.e(properties);
                    properties.x(defaultConsent, consentSource, now);
                    consent = defaultConsent;
                }
                g0_2.e(properties);
                properties.y(consent);
                T_2 firstOpen = prefs.f;
                // A stored value of 0 means no first-open time was ever recorded, so the current
                // time is written once and later launches keep it.
                if (firstOpen.a() == 0L) {
                    g0_2.f(measurementLog);
                    Long firstOpenTime = now;
                    measurementLog.o.g(firstOpenTime, "Persisting first open");
                    firstOpen.b(now);
                }
                g0_2.e(properties);
                Y_2 referrer = properties.o;
                // Clears the stored referrer value only when both c() and d() are true.
                if (referrer.c() && referrer.d()) {
                    W_2 referrerPrefs = referrer.b.h;
                    g0_2.d(referrerPrefs);
                    referrerPrefs.u.m(null);
                }
                // When c() is false, startup stops at diagnostics: missing permissions and
                // unregistered components are logged only if b() is true, and nothing else in this
                // branch runs.
                if (!measurement.c()) {
                    if (measurement.b()) {
                        g0_2.d(utils);
                        if (!utils.R("android.permission.INTERNET")) {
                            g0_2.f(measurementLog);
                            measurementLog.g.f("App is missing INTERNET permission");
                        }
                        if (!utils.R("android.permission.ACCESS_NETWORK_STATE")) {
                            g0_2.f(measurementLog);
                            measurementLog.g.f("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context measurementContext = measurement.a;
                        // Registration of the receiver and service is checked only when neither
                        // w0.b_2's e() nor config.z() returns true.
                        if (!w0.b_2.a(measurementContext).e() && !config.z()) {
                            if (!s1_2.W(measurementContext)) {
                                g0_2.f(measurementLog);
                                measurementLog.g.f("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!s1_2.X(measurementContext)) {
                                g0_2.f(measurementLog);
                                measurementLog.g.f("AppMeasurementService not registered/enabled");
                            }
                        }
                        g0_2.f(measurementLog);
                        measurementLog.g.f("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    o0_2 utilsComponent = utils;
                    boolean noGoogleAppId = TextUtils.isEmpty(measurement.j().k());
                    V_2 appInstanceId = prefs.g;
                    // An app id counts as present if the google app id is non-empty or, failing
                    // that, n is non-empty.
                    boolean hasAppId = !noGoogleAppId;
                    if (!hasAppId) {
                        E_2 idCheck = measurement.j();
                        idCheck.e();
                        hasAppId = !TextUtils.isEmpty(idCheck.n);
                    }
                    if (hasAppId) {
                        g0_2.d(utilsComponent);
                        String googleAppId = measurement.j().k();
                        prefs.g();
                        String storedGoogleAppId = prefs.k().getString("gmp_app_id", null);
                        E_2 currentIdentity = measurement.j();
                        currentIdentity.e();
                        String currentAdmobAppId = currentIdentity.n;
                        prefs.g();
                        // When s1_2.Y reports a change between the current ids and the stored
                        // "gmp_app_id" and "admob_app_id", all measurement preferences are wiped
                        // except "measurement_enabled", which is written back only if it existed;
                        // for example a stored false survives the wipe as false, and an absent key
                        // stays absent.
                        if (s1_2.Y(googleAppId, storedGoogleAppId, currentAdmobAppId, prefs.k().getString("admob_app_id", null))) {
                            g0_2.f(measurementLog);
                            measurementLog.m.f("Rechecking which service to use due to a GMP App Id change");
                            prefs.g();
                            prefs.g();
                            Boolean measurementEnabled;
                            if (prefs.k().contains("measurement_enabled")) {
                                measurementEnabled = prefs.k().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor editor = prefs.k().edit();
                            editor.clear();
                            editor.apply();
                            if (measurementEnabled != null) {
                                prefs.g();
                                SharedPreferences.Editor editor2 = prefs.k().edit();
                                editor2.putBoolean("measurement_enabled", measurementEnabled);
                                editor2.apply();
                            }
                            measurement.k().k();
                            measurement.u.A();
                            measurement.u.z();
                            // After the wipe, the first-open time is reset to now and the app
                            // instance id is cleared.
                            firstOpen.b(now);
                            appInstanceId.m(null);
                        }
                        // The current ids are always written back, so the next launch compares
                        // against them.
                        String newGoogleAppId = measurement.j().k();
                        prefs.g();
                        SharedPreferences.Editor editor = prefs.k().edit();
                        editor.putString("gmp_app_id", newGoogleAppId);
                        editor.apply();
                        E_2 updatedIdentity = measurement.j();
                        updatedIdentity.e();
                        String newAdmobAppId = updatedIdentity.n;
                        prefs.g();
                        SharedPreferences.Editor editor2 = prefs.k().edit();
                        editor2.putString("admob_app_id", newAdmobAppId);
                        editor2.apply();
                    }
                    // The app instance id is cleared whenever analytics storage is not granted,
                    // then whatever remains is copied into properties.h.
                    if (!prefs.q().f(F0.i_2.ANALYTICS_STORAGE)) {
                        appInstanceId.m(null);
                    }
                    g0_2.e(properties);
                    String instanceId = appInstanceId.l();
                    properties.h.set(instanceId);
                    i3_2.u.t.zza();
                    // When the config flag is set and the remote-config class cannot be loaded, a
                    // non-empty rollout value is logged and cleared.
                    if (config.u(null, F0.B_2.d0)) {
                        g0_2.d(utilsComponent);
                        try {
                            ((g0_2) utilsComponent.b).a.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            V_2 rollouts = prefs.t;
                            if (!TextUtils.isEmpty(rollouts.l())) {
                                g0_2.f(measurementLog);
                                measurementLog.j.f("Remote config removed with active feature rollouts");
                                rollouts.m(null);
                            }
                        }
                    }
                    // With both the google app id and n empty, the flag in n is set and the method
                    // returns early, skipping the collection and client steps below; the normal
                    // path sets the same flag at the end.
                    if (TextUtils.isEmpty(measurement.j().k())) {
                        E_2 lastIdentity = measurement.j();
                        lastIdentity.e();
                        if (TextUtils.isEmpty(lastIdentity.n)) {
                            prefs.n.a(true);
                            return;
                        }
                    }
                    boolean enabled = measurement.b();
                    SharedPreferences storedPrefs = prefs.d;
                    // "deferred_analytics_collection" is written only when the key is absent (or
                    // preferences are unopened) and config.x() is false, and it stores the inverse
                    // of b().
                    if ((storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection")) && !config.x()) {
                        prefs.r(!enabled);
                    }
                    if (enabled) {
                        g0_2.e(properties);
                        properties.H();
                    }
                    g1_2 sessionTracker = measurement.k;
                    g0_2.e(sessionTracker);
                    sessionTracker.e.t();
                    // Sends an empty reference to B, then builds app metadata with t(false) and
                    // queues an h0_2 job carrying it and the default parameters from w.
                    measurement.s().B(new AtomicReference<>());
                    Y0_2 client = measurement.s();
                    Bundle defaultParams = prefs.w.a();
                    client.g();
                    client.e();
                    u1_2 appMetadata = client.t(false);
                    client.w(new h0_2(client, appMetadata, defaultParams));
                }
                prefs.n.a(true);
                return;
            }
            case 4: {
                // Calls a() on the runner, then reads the property's current value: a null value
                // routes the property to i(), a non-null value to q(), and either call happens
                // only when y() finds metadata for the app id.
                n0_2 service = (n0_2) this.primary;
                service.t_2.a();
                F0.d_2 property = (F0.d_2) this.secondary;
                Object value = property.v.d();
                o1_2 runner = service.t_2;
                if (value == null) {
                    String appId = property.t;
                    C_2.i(appId);
                    u1_2 appMetadata = runner.y(appId);
                    if (appMetadata != null) {
                        runner.i(property, appMetadata);
                    }
                } else {
                    String appId = property.t;
                    C_2.i(appId);
                    u1_2 appMetadata = runner.y(appId);
                    if (appMetadata != null) {
                        runner.q(property, appMetadata);
                    }
                }
                return;
            }
            case 5: {
                // Example: null to "x" does not count as a change; "x" to "y" does, and triggers
                // q(); "x" to "x" does not. The new value is stored in every case.
                o0_2 component = (I0_2) this.secondary;
                E_2 identity = ((g0_2) component.b).j();
                String previous = identity.q;
                String next = (String) this.primary;
                boolean changed = previous != null && !previous.equals(next);
                identity.q = next;
                if (changed) {
                    ((g0_2) component.b).j().q();
                }
                return;
            }
            case 6:
                ((I0_2) this.primary).C((Boolean) this.secondary, true);
                return;
            case 7: {
                // A missing service connection is logged and nothing is sent.
                Y0_2 client = (Y0_2) this.primary;
                D_2 service = client.e;
                g0_2 owner = (g0_2) client.b;
                if (service == null) {
                    F0.M_2 log = owner.i;
                    g0_2.f(log);
                    log.g.f("Failed to send current screen to service");
                } else {
                    try {
                        M0_2 screen = (M0_2) this.secondary;
                        // A null screen sends 0 and two nulls with the package name; otherwise the
                        // screen's c, a and b fields are sent in that order.
                        if (screen == null) {
                            service.b2(0L, null, null, owner.a.getPackageName());
                        } else {
                            service.b2(screen.c, screen.a, screen.b, owner.a.getPackageName());
                        }
                        // Called only after a successful send; a RemoteException is logged and
                        // skips it.
                        client.v();
                    } catch (RemoteException e) {
                        F0.M_2 log = owner.i;
                        g0_2.f(log);
                        log.g.g(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 8:
                Y0_2.y(((X0_2) this.primary).v, (ComponentName) this.secondary);
                return;
            case 9: {
                // The list p is created on first use, the runnable in primary is appended, and t()
                // is called after the add so it sees the new entry.
                o1_2 runner = (o1_2) this.secondary;
                runner.a();
                runner.m().g();
                if (runner.p == null) {
                    runner.p = new ArrayList<>();
                }
                runner.p.add((Runnable) this.primary);
                runner.t();
                return;
            }
            case 10: {
                // Installs the interceptor in secondary as properties.e.
                I0_2 properties = ((AppMeasurementDynamiteService) this.primary).t.p;
                g0_2.e(properties);
                com.google.android.gms.internal.measurement.o1_2 interceptor = (com.google.android.gms.internal.measurement.o1_2) this.secondary;
                properties.g();
                properties.e();
                s0_2 current = properties.e;
                // Reinstalling the interceptor that is already set skips the check; a different
                // one is passed to C_2.l with whether the current value is null.
                if (interceptor != current) {
                    C_2.l(current == null, "EventInterceptor already set.");
                }
                properties.e = interceptor;
                return;
            }
            case 11:
                // When the task's d flag is true, w.l() is called and the continuation is not run.
                if (((s) this.secondary).d) {
                    ((I0.n_2) this.primary).w.l();
                } else {
                    Object result;
                    try {
                        // Runs the continuation on the finished task; a wrapped I0.h_2 whose cause
                        // is an Exception passes that cause to w.j, any other failure passes the
                        // thrown exception itself, and only a normal return passes the result to
                        // w.k.
                        result = ((I0.n_2) this.primary).v.c((I0.j_2) this.secondary);
                    } catch (I0.h_2 e) {
                        if (e.getCause() instanceof Exception) {
                            ((I0.n_2) this.primary).w.j((Exception) e.getCause());
                            return;
                        }
                        ((I0.n_2) this.primary).w.j(e);
                        return;
                    } catch (Exception e) {
                        ((I0.n_2) this.primary).w.j(e);
                        return;
                    }
                    ((I0.n_2) this.primary).w.k(result);
                }
                return;
            case 12: {
                // Runs a continuation that returns another task and links that task's outcome to
                // this continuation.
                I0.n_2 continuation = (I0.n_2) this.primary;
                I0.j_2 task;
                try {
                    task = (I0.j_2) continuation.v.c((I0.j_2) this.secondary);
                } catch (I0.h_2 e) {
                    if (e.getCause() instanceof Exception) {
                        continuation.w.j((Exception) e.getCause());
                        return;
                    }
                    continuation.w.j(e);
                    return;
                } catch (Exception e) {
                    continuation.w.j(e);
                    return;
                }
                // A null returned task is reported as a NullPointerException through p().
                if (task == null) {
                    continuation.p(new NullPointerException("Continuation returned null"));
                } else {
                    // The returned task gets this continuation through b() and a() and an I0.o_2
                    // wrapper registered on its b field, all on executor I0.l_2.b, before o() is
                    // called.
                    I0.r_2 executor = I0.l_2.b;
                    task.b(executor, continuation);
                    task.a(executor, continuation);
                    s taskImpl = (s) task;
                    I0.o_2 completionListener = new I0.o_2(executor, (I0.d_2) continuation);
                    taskImpl.b.c(completionListener);
                    taskImpl.o();
                }
                return;
            }
            case 13:
                // onComplete is called while holding the lock in u, so it cannot overlap other
                // code synchronized on that object.
                synchronized (((I0.o_2) this.primary).u) {
                    ((I0.e_2) ((I0.o_2) this.primary).w).onComplete((I0.j_2) this.secondary);
                }
                return;
            case 14:
                notifyFailure();
                return;
            case 15:
                notifySuccess();
                return;
            case 16: {
                // Same as type 12, except that the continuation receives the task's result from
                // f() instead of the task itself, and a CancellationException calls m() instead of
                // reporting a failure.
                I0.o_2 continuation = (I0.o_2) this.primary;
                I0.j_2 task;
                try {
                    task = ((I0.i_2) continuation.u).then(((I0.j_2) this.secondary).f());
                } catch (I0.h_2 e) {
                    if (e.getCause() instanceof Exception) {
                        continuation.p((Exception) e.getCause());
                        return;
                    }
                    continuation.p(e);
                    return;
                } catch (CancellationException e) {
                    continuation.m();
                    return;
                } catch (Exception e) {
                    continuation.p(e);
                    return;
                }
                if (task == null) {
                    continuation.p(new NullPointerException("Continuation returned null"));
                } else {
                    I0.r_2 executor = I0.l_2.b;
                    task.b(executor, continuation);
                    task.a(executor, continuation);
                    s taskImpl = (s) task;
                    I0.o_2 completionListener = new I0.o_2(executor, (I0.d_2) continuation);
                    taskImpl.b.c(completionListener);
                    taskImpl.o();
                }
                return;
            }
            case 17: {
                // Runs the callable and records its value on the task with k().
                s taskImpl = (s) this.secondary;
                try {
                    taskImpl.k(((Callable) this.primary).call());
                } catch (Exception e) {
                    taskImpl.j(e);
                } catch (Throwable th) {
                    taskImpl.j(new RuntimeException(th));
                }
                return;
            }
            case 18: {
                B0_2 request = (B0_2) this.primary;
                O.e_2 loader = (O.e_2) this.secondary;
                try {
                    // The request is combined with the loader's a field and sent through L1; a
                    // RemoteException is logged, not rethrown.
                    loader.b.L1(a1_2.a(loader.a, request));
                } catch (RemoteException e) {
                    Y.j_2.g("Failed to load ad.", e);
                }
                return;
            }
            case 19: {
                O.j_2 adView = (O.j_2) this.secondary;
                O.f_2 adRequest = (O.f_2) this.primary;
                // An IllegalStateException from loading the request's a field is reported through
                // ec for the view's context instead of escaping.
                try {
                    adView.t.e(adRequest.a);
                } catch (IllegalStateException e) {
                    ec.a(adView.getContext()).b("BaseAdView.loadAd", e);
                }
                return;
            }
            case 20: {
                // primary holds an earlier elapsedRealtime reading; for example 1000 then and 1450
                // now gives 450 ms under "cld_r". This clock counts from boot, so wall-clock
                // changes do not affect the value.
                long elapsed = SystemClock.elapsedRealtime() - (Long) this.primary;
                h1_2.j((sl) this.secondary, "cld_r", elapsed);
                return;
            }
            case 21: {
                D0_2 adManager = (D0_2) this.secondary;
                // Unwraps the object in primary to a View and adds it to the manager's k view.
                View view = (View) com.google.android.gms.dynamic.b_2.J1((com.google.android.gms.dynamic.a_2) this.primary);
                ((O.j_2) adManager.k).addView(view);
                return;
            }
            case 22:
                loadPreferences();
                return;
            // Resumes the continuation with Unit on the given dispatcher without dispatching again
            // when that dispatcher is already current.
            case 23:
                ((CancellableContinuationImpl) this.secondary).resumeUndispatched((CoroutineDispatcher) this.primary, kotlin.Unit.INSTANCE);
                return;
            case 24: {
                // The lookup uses the application context.
                Context applicationContext = ((Context) this.secondary).getApplicationContext();
                String advertisingId;
                // Any failure is printed and leaves the id null.
                try {
                    advertisingId = S.b_2.a(applicationContext).a;
                } catch (Exception e) {
                    e.printStackTrace();
                    advertisingId = null;
                }
                // Only a non-null id is stored on the holder and saved by the tracker, so a failed
                // lookup keeps the holder's earlier id.
                if (advertisingId != null) {
                    ((AdvertisingIdHolder) this.primary).advertisingId = advertisingId;
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    tracker.put(advertisingId, "google_advertising_id");
                    tracker.save();
                }
                return;
            }
            case 25:
                drainQueue();
                return;
            case 26:
                setWindowBackground();
                return;
            case 27:
                startActivityWithTransition();
                return;
            case 28:
                runEnterAnimation();
                return;
            // Any type outside 0 to 28 ends up here and shares the image that AdsUtils.saveImage
            // wrote to the DCIM images folder.
            default: {
                // primary is a TaskRunnable from another package whose first field holds an o1_2,
                // and that object's v field is the fragment whose context opens the image.
                com.google.android.gms.internal.measurement.o1_2 holder = (com.google.android.gms.internal.measurement.o1_2) ((com.tech.qr.code.TaskRunnable) this.primary).first;
                Context context = ((CreateHistoryFragment) holder.v).getContext();
                ((CreateHistoryFragment) holder.v).getContext();
                String name = (String) this.secondary;
                String fileName = !name.endsWith(".*") ? name.concat(".png") : name;
                // The full path is AppDirs.dcimDir, then "images", then the file name; only that
                // path string is passed to ImageFileHelper.openImage.
                File baseDir = new File(AppDirs.dcimDir);
                File imagesDir = new File(baseDir, "images");
                ImageFileHelper.openImage(context, new File(imagesDir, fileName).getAbsolutePath());
                return;
            }
        }
    }

    /**
     * Fixes the type at 2 for the referrer query; the third argument is ignored.
     */
    public TaskRunnable(X_2 connection, com.google.android.gms.internal.measurement.B_2 referrerService, X_2 unused) {
        this.type = 2;
        this.primary = connection;
        this.secondary = referrerService;
    }

    /**
     * Takes its objects in reverse order: obj goes to secondary and obj2 to primary. For type 24,
     * for example, the Context comes first and the holder second. The boolean is ignored.
     */
    public TaskRunnable(Object obj, Object obj2, int i, boolean z) {
        this.type = i;
        this.secondary = obj;
        this.primary = obj2;
    }
}
