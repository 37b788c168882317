/*
 * Splash screen that registers with the app-open ad manager, starts loading an ad if none is
 * available, and requests the camera permission plus a special permission through
 * PermissionHelper. Launching goes through proceedWhenReady, which acts only once the timer,
 * permission and ad flags are all true. It then either shows the ad or calls routeFromIntent.
 * routeFromIntent opens MainActivity with an extra for shared text, an image path or vCard data,
 * or with no extra, and then finishes. The launched flag stops proceedWhenReady from routing
 * again, and onDestroy unregisters the activity from the ad manager.
 */
package com.tech.qr.boot;

import app.task.TaskRunnable;

import app.AppContextHolder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.o1_2;
import com.tech.qr.R;
import com.tech.qr.ad.OpenAdListener;
import com.tech.qr.ad.AppOpenManager;
import com.tech.qr.base.BaseActivity;
import com.tech.qr.base.BassApplication;
import com.tech.qr.main.MainActivity;
import com.tech.qr.main.MainApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import app.ui.PermissionHelper;
import app.ui.TraceLog;
import create.CreateInvocation;
import app.qr.dispatch.ActionHandler;
import aop.AopInvoker;

public class SplashActivity extends BaseActivity implements OpenAdListener {

    public static final int ROUTE_NONE = 0;
    /**
     * Each invoker is built lazily on the first call. It routes its lifecycle method to the
     * matching $$AndroidAOP body.
     */
    public volatile AopInvoker createInvoker;
    public volatile AopInvoker destroyInvoker;
    public long startTime = 0L;

    /**
     * The handler is bound to the looper of the thread that constructs the activity; timeoutTask
     * is cancelled through it.
     */
    public final Handler handler = new Handler();
    public final TaskRunnable timeoutTask = new TaskRunnable(this, 6);

    // Routes onCreate through the AOP lifecycle tracking layer.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Double-checked locking on the volatile field builds the invoker at most once per
        // activity instance.
        if (this.createInvoker == null) {
            synchronized (this) {
                if (this.createInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_boot_SplashActivity$Invoke849b968f9ab31fdc38263fd5f77b1a98",
                            SplashActivity.class, "onCreate", "onCreate$$267635602b66f4230690fff8477d1973$$AndroidAOP",
                            this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ActivityLifecycleTrackMatch"};
                    invoker.argClasses = new Class[]{Bundle.class};
                    invoker.argNames = new String[]{"savedInstanceState"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoke(new CreateInvocation(5));
                    this.createInvoker = invoker;
                }
            }
        }
        // The saved-state bundle is the only argument, matching argClasses.
        this.createInvoker.execute(new Object[]{savedInstanceState});
    }

    public final void onCreate$$267635602b66f4230690fff8477d1973$$AndroidAOP(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the permission request below.
        super.onCreate(savedInstanceState);

        // === Đăng ký với AppOpenManager ===
        MainApplication app = (MainApplication) BassApplication.instance;
        AppOpenManager mgr = app.appOpenManager;
        // The listener list is guarded by its own monitor, the same one onDestroy locks when it
        // removes this activity.
        synchronized (mgr.listeners) {
            mgr.listeners.add(this);
        }

        // A load starts only when isAdAvailable reports that no ad is ready.
        if (!mgr.isAdAvailable()) {
            mgr.loadAd();
        }

        // === Set layout splash ===
        setContentView(R.layout.activity_splash);

        // === Xin quyền ===
        String[] permissionsList = {Manifest.permission.CAMERA};
        String[] storagePermission = {PermissionHelper.specialPermission};
        o1_2 callback = new o1_2(this, mgr, 7, false);

        // The lists and the callback are stored before request, because BaseActivity's result
        // handlers read them back to start the next stage and to report the granted permissions.
        PermissionHelper.permissions = permissionsList;
        PermissionHelper.specialPermissions = storagePermission;
        PermissionHelper.callback = callback;
        PermissionHelper.request(this, permissionsList, storagePermission);
    }

    /**
     * Launch gates: proceedWhenReady routes only when all three are true. They are volatile so
     * that writes from any thread are seen.
     */
    public volatile boolean timerDone = false;
    public volatile boolean permissionGranted = false;

    public volatile boolean adReady = false;

    // === Guard chặn đúp ===
    public volatile boolean launched = false;

    // === Tìm intent share + mở màn hình tương ứng ===
    public final synchronized void routeFromIntent() {
        TraceLog.log("xx");
        // Also reached when the app-open ad closes: the timer must not route a second time.
        launched = true;
        // Removes any pending post of timeoutTask from the handler.
        handler.removeCallbacks(timeoutTask);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // type is null-checked first because the startsWith calls below would throw on null.
        // Intents other than ACTION_SEND fall through to the plain MainActivity launch.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                // Share text
                String shared = intent.getStringExtra(Intent.EXTRA_TEXT);
                // A text share without EXTRA_TEXT falls through to the plain launch at the end, as
                // do the other branches when their data is missing.
                if (shared != null) {
                    Intent share_intent = new Intent(this, MainActivity.class);
                    share_intent.putExtra("key_share_text", shared);
                    startActivity(share_intent);
                    finish();
                    return;
                }
            } else if (type.startsWith("image/")) {
                // Share image
                Uri image_uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                Objects.toString(image_uri);
                TraceLog.log("SplashActivity");
                String image_path = null;
                if (image_uri != null) {
                    // The content URI is resolved to a file path, and a null path falls through to
                    // the plain launch.
                    image_path = AppContextHolder.getPath(this, image_uri);
                }
                if (image_path != null) {
                    Intent share_intent = new Intent(this, MainActivity.class);
                    share_intent.putExtra("key_share_pic", image_path);
                    startActivity(share_intent);
                    finish();
                    return;
                }
            } else if (type.startsWith("text/x-vcard")) {
                // Share contact vCard
                String vcard = readSharedStream(intent);
                TraceLog.log("SplashActivity");
                if (vcard != null) {
                    Intent share_intent = new Intent(this, MainActivity.class);
                    share_intent.putExtra("key_share_vcard", vcard);
                    startActivity(share_intent);
                    finish();
                    return;
                }
            }
        }

        // Không có data share → mở MainActivity binh thường
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        finish();
    }

    /**
     * Returns the whole EXTRA_STREAM content decoded as UTF-8. It returns null when the extra, the
     * extras bundle, the URI or the stream is missing, or when reading fails.
     */
    public final String readSharedStream(Intent intent) {
        if (!intent.hasExtra(Intent.EXTRA_STREAM)) return null;
        Bundle extras = intent.getExtras();
        if (extras == null) return null;
        Uri uri = (Uri) extras.getParcelable(Intent.EXTRA_STREAM);
        if (uri == null) return null;
        // try-with-resources closes the stream on every return path and on an exception.
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            if (is == null) return null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len;
            while ((len = is.read(buffer)) > 0) baos.write(buffer, 0, len);
            byte[] data = baos.toByteArray();
            return new String(data, 0, data.length, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final synchronized void proceedWhenReady() {
        // Once launched is set, any later call returns at once, even if the gates change again.
        if (launched) return;

        // While any gate is still false the call has no effect, so it must be called again after
        // the last gate becomes true.
        if (timerDone && permissionGranted && adReady) {
            // launched is set before the ad is shown. Because the method is synchronized, the
            // check and the set are atomic, and a repeated call cannot start a second launch.
            launched = true;

            // Cancel timer
            handler.removeCallbacks(timeoutTask);

            MainApplication app = (MainApplication) BassApplication.instance;
            // If an ad is shown, the method returns and routing waits for the ad to close. If
            // there is no ad, routing runs at once.
            if (app.appOpenManager.showAdIfAvailable(true)) {
                return;
            }
            // => Check intent and route main activity
            routeFromIntent();
        }
    }

    // Routes onDestroy through the AOP lifecycle tracking layer.
    @Override
    public void onDestroy() {
        if (this.destroyInvoker == null) {
            synchronized (this) {
                if (this.destroyInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_boot_SplashActivity$Invokeee94b4fbea553022c9ff1cb4cc57a332",
                            SplashActivity.class, "onDestroy",
                            "onDestroy$$54c5b40d7e4e648394c6ead3d366ead7$$AndroidAOP", this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ActivityLifecycleTrackMatch"};
                    invoker.argClasses = new Class[0];
                    invoker.argNames = new String[0];
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoke(new ActionHandler(5));
                    this.destroyInvoker = invoker;
                }
            }
        }
        // null is passed as the argument array because onDestroy takes no parameters, matching the
        // empty argClasses.
        this.destroyInvoker.execute(null);
    }

    public final void onDestroy$$54c5b40d7e4e648394c6ead3d366ead7$$AndroidAOP() {
        super.onDestroy();

        // === Unregister ===
        MainApplication app = (MainApplication) BassApplication.instance;
        AppOpenManager mgr = app.appOpenManager;
        // Removal takes the same lock as the add in onCreate, so the manager's list no longer
        // holds this destroyed activity.
        synchronized (mgr.listeners) {
            mgr.listeners.remove(this);
        }
    }
}
