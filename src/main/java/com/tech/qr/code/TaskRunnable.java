/*
 * A single Runnable carries an integer type code and two untyped payloads, and run dispatches on
 * that code to one of many unrelated jobs: saving and sharing generated QR images, updating result
 * screens, caching ad signals and tagging clicks, reporting billing timeouts, resuming coroutines,
 * continuing service connections, delivering HTTP and event bus callbacks, and issuing an app set
 * ID. The caller picks the code and must pass payloads of the exact types that branch casts to, or
 * run fails with ClassCastException. All three fields are final, and the work runs on whichever
 * thread calls run. Cases 15 and 16 coordinate through the overlay's t, w and x fields: 16 stores
 * the account accessor and scopes and connects only if t is already set, while 15 sets t and uses
 * the stored accessor once the broker is connected.
 */
package com.tech.qr.code;

import app.ads.PendingTask;

import app.ads.nav.AppGlobals;

import ads.config.DisplayHelper;
import ads.config.AdConfigHolder;

import app.render.RenderResult;

import app.AppUtils;

import app.ads2.AdsUtils;

import events.PendingPost;

import app.ui.AnalyticsTracker;

import app.result.util.WrapperCallback;

import app.core.BillingClientWrapper;
import app.core.BillingResult;
import app.core.ClientConstants;
import app.core.ServiceHelper;

import app.tracking.TrackingDispatcher;

import pay.billing.PurchaseHandler;

import gms.signin.SignInTask;

import gms.service.AccountAccessor;
import gms.service.AccountAccessorProxy;
import gms.service.AccountConstants;
import gms.service.ObjectUtil;
import gms.service.ResolveAccountRequest;

import gms.common.ConnectionResult;

import gms.api.ApiClientEntry;
import gms.api.ApiClientRegistry;
import gms.api.ApiKey;
import gms.api.SignInClient;

import gms.client.ServiceBroker;

import wrapper.AdResponseWrapper;
import app.events.EventBus;

import appset.store.AdConfig;
import appset.store.AppSetIdException;

import tasks.AppSetIdRequest;
import tasks.TaskImpl;

import appset.AppSetIdInfo;

import ads.cache.AdSignalListener;
import ads.cache.CacheRequest;
import ads.cache.DiskCacheManager;
import ads.cache.PreferenceStore;
import ads.cache.SignalBundle;
import ads.cache.TaggingJsBridge;

import ads.log.AdLog;

import qr.ui.ResultPresenter;
import qr.ui.ResultRunnable;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.k_2;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.Nk;
import com.google.android.gms.internal.ads.Rw;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.T4;
import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.st;
import com.google.android.gms.internal.measurement.o1_2;
import com.tech.qr.create.CreateResultActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.scan.view.BaseResultLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run; codes 0 to 19 each have their own case, and any other value falls
     * through to the app set ID branch.
     */
    public final int type;
    /**
     * Primary payload, cast differently per code, e.g. an EventBus for 19, a fallback Runnable for
     * 12, or an AppSetIdRequest for the default branch.
     */
    public final Object first;
    /**
     * Secondary payload, also cast per code; for 19 it is the pending-post queue polled on each
     * run.
     */
    public final Object second;

    public TaskRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
    /**
     * Fills the same three fields as the first constructor but takes the payloads in second,
     * first, type order; the boolean is not stored.
     */
    public TaskRunnable(Object second, Object first,int type,boolean b) {
        this.type = type;
        this.second=second;
        this.first=first;
    }
    /**
     * Builds a type-19 delivery task whose second payload is a fresh ServiceHelper; run polls it
     * and throws if it is empty, so a post has to be queued in it before each run.
     */
    public TaskRunnable(EventBus eventBus) {
        this.type =19;

        this.first=eventBus;
        this.second = new ServiceHelper(17,false);
    }
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The current time in milliseconds, as decimal text, becomes the image name, e.g.
                // 12345 gives "12345".
                String imgname = (System.currentTimeMillis() + "");
                // The bitmap is written on the calling thread, before any UI work is posted.
                AdsUtils.saveImage(((CreateHistoryFragment) ((o1_2) this.first).v).getContext(), (Bitmap) this.second, imgname);
                // The name is handed to a follow-up task run on the activity's UI thread, so that
                // work starts only after the write above has returned.
                String finalImgname = imgname;
                ((Activity) ((CreateHistoryFragment) ((o1_2) this.first).v).getContext()).runOnUiThread(new dispatch.TaskRunnable(29, this, finalImgname));
                break;
            // The string in the second payload becomes the activity's share content, and the image
            // is marked as decorated.
            case 2:
                ((CreateResultActivity) ((o1_2) ((PendingTask) this.first).extra).u).shareContent = (String) this.second;
                ((CreateResultActivity) ((o1_2)((PendingTask) this.first).extra).u).isDecorated = true;
                // When saveRequested is set, the image is shared at once using that string;
                // otherwise a short toast centered on screen is shown instead.
                if (((CreateResultActivity) ((o1_2)((PendingTask) this.first).extra).u).saveRequested==true) {
                    AppUtils.shareImage(((CreateResultActivity) ((o1_2)((PendingTask) this.first).extra).u),(String)this.second);
                } else {
                    Toast toast = Toast.makeText(((CreateResultActivity) ((o1_2)((PendingTask) this.first).extra).u), 2131755281, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                ((CreateResultActivity) ((o1_2)((PendingTask) this.first).extra).u).fileCount++;
                // fileCount is incremented before the write, so the stored "FILE_COUNT" is the new
                // total, e.g. 4 becomes 5 and 5 is stored; apply is then called on the tracker.
                AnalyticsTracker.getInstance().putInt(((CreateResultActivity) ((o1_2)((PendingTask) this.first).extra).u).fileCount, "FILE_COUNT");
                AnalyticsTracker.getInstance().apply();
                break;
            // Shows a finished render; the file name is regenerated and the decoration flag
            // cleared before the new image is displayed.
            case 1:
                ((CreateResultActivity) this.first).generateFileName();
                ((CreateResultActivity) this.first).isDecorated = false;
                // Kind 0 shows nothing and skips updateDecorationSelection, kind 5 shows the GIF
                // at path, and every other kind shows the bitmap. A null path or bitmap leaves the
                // view unchanged but still updates the selection. After the switch, the loading
                // animation is stopped and hidden for every kind, including 0.
                switch (((RenderResult) this.second).kind)
                {
                    case 0:
                        break;
                    case 5:
                    {
                        if (((RenderResult) this.second).path != null)
                        {
                            ((CreateResultActivity)this.first).gifImageView.setGifSrc(((RenderResult) this.second).path);
                        }
                        ((CreateResultActivity)this.first).updateDecorationSelection();
                        break;
                    }
                    default:
                        if (((RenderResult)this.second).bitmap != null)
                            ((CreateResultActivity)this.first).gifImageView.setImageBitmap(((RenderResult) this.second).bitmap);
                        ((CreateResultActivity)this.first).updateDecorationSelection();
                }
                ((CreateResultActivity)this.first).loadingAnimation.cancelAnimation();
                ((CreateResultActivity)this.first).loadingLayout.setVisibility(android.view.View.GONE);
                break;
            case 3:
                // Pushes a signal onto the front of the listener's queue, so it is taken before
                // older entries.
                AdSignalListener signalListener = (AdSignalListener) this.second;
                // getClass throws NullPointerException for a null listener before any other work.
                signalListener.getClass();
                // Only element 0 of the array is used, and a null entry makes the case a no-op.
                Nk nk = ((Nk[]) this.first)[0];
                if (nk != null) {
                    Rw rw = (st.c0(nk));
                    hr queue = signalListener.queue;
                    // The deque is changed only while holding the queue's monitor, so other code
                    // synchronizing on the same queue sees a consistent deque.
                    synchronized (queue) {
                        queue.a.addFirst(rw);
                    }
                }
                break;
            // saveSignalToCache reads first as the signal bundle and second as the cache request.
            case 4:
                saveSignalToCache();
                break;
            case 5:
            {
                // Records an ad click: the URL string in first is optionally rewritten with click
                // signals, then opened in the bridge's web target.
                TaggingJsBridge bridge=(TaggingJsBridge)this.second;
                Uri uri=Uri.parse((String)this.first);

                try
                {
                    // The config flag picks the rewriter; signalSource is used only when the flag
                    // is on and it is non-null, otherwise the collector rewrites the URI.
                    boolean appendClickSignal=((Boolean)AdConfigHolder.instance.flags.a(H7.Cb)).booleanValue();
                    WebView webView=bridge.webView;

                    Context externalSignalsContext=bridge.context;

                    if (appendClickSignal && bridge.signalSource != null)
                    {
                        uri=bridge.signalSource.a(uri,externalSignalsContext,webView,null);
                    }
                    else
                    {
                        uri=bridge.collector.a(uri,externalSignalsContext,webView,null);
                    }
                }
                catch (T4 e)
                {
                    // If rewriting throws T4, uri keeps the parsed original, so the click still
                    // navigates, only without the appended signal.
                    AdLog.e("Failed to append the click signal to URL: ",e);
                    AppGlobals.instance.logger.i("TaggingLibraryJsInterface.recordClick", e);
                }
                // Navigation runs after the try in every case, whether rewriting succeeded or
                // failed.
                bridge.webTarget.navigate(uri.toString(), null, null);
                break;
            }
            case 6:
            {
                // Maps the payload's two flags to a result state: b with c gives state 2 and runs
                // thirdListener, b alone gives 1 and runs pendingAction, and no b gives 3 and runs
                // firstListener.
                Sb callBack=((Sb)((AdResponseWrapper)second).payload);
                WrapperCallback wrapperCallback= (WrapperCallback) this.first;
                if(callBack.b)
                {
                    if (callBack.c)
                    {
                        BaseResultLayout resultLayout = (BaseResultLayout) wrapperCallback.target;
                        // The state is set before the listener runs, so the listener sees the new
                        // value; a null listener only skips the callback.
                        resultLayout.resultData.state = 2;
                        ResultRunnable resultRunnable = resultLayout.thirdListener;
                        if (resultRunnable != null)
                            resultRunnable.run();
                    }
                    else
                    {
                        BaseResultLayout resultLayout = (BaseResultLayout) wrapperCallback.target;
                        resultLayout.resultData.state = 1;
                        Runnable runnable = resultLayout.pendingAction;
                        if (runnable != null)
                            runnable.run();
                    }
                }
                else
                {
                    BaseResultLayout resultLayout = (BaseResultLayout) wrapperCallback.target;
                    resultLayout.resultData.state = 3;
                    ResultRunnable resultRunnable = resultLayout.firstListener;
                    if (resultRunnable != null)
                        resultRunnable.run();
                }
                break;
            }

            case 7:
            {
                // Uses the same flag-to-state mapping as case 6, but takes the layout from the
                // presenter and treats a null payload like a failed one, giving state 3.
                Sb callBack=((Sb)((AdResponseWrapper)second).payload);
                ResultPresenter resultPresenter= (ResultPresenter) this.first;
                if(callBack!=null) {

                    if (callBack.b) {
                        if (callBack.c) {
                            BaseResultLayout resultLayout = resultPresenter.layout;
                            resultLayout.resultData.state = 2;
                            ResultRunnable resultRunnable = resultLayout.thirdListener;
                            if (resultRunnable != null)
                                resultRunnable.run();
                        } else {
                            BaseResultLayout resultLayout = resultPresenter.layout;
                            resultLayout.resultData.state = 1;
                            Runnable runnable = resultLayout.pendingAction;
                            if (runnable != null)
                                runnable.run();
                        }
                    } else {
                        BaseResultLayout resultLayout = resultPresenter.layout;
                        resultLayout.resultData.state = 3;
                        ResultRunnable resultRunnable = resultLayout.firstListener;
                        if (resultRunnable != null)
                            resultRunnable.run();
                    }
                }
                else
                {
                    BaseResultLayout resultLayout = resultPresenter.layout;
                    resultLayout.resultData.state = 3;
                    ResultRunnable resultRunnable = resultLayout.firstListener;
                    if (resultRunnable != null)
                        resultRunnable.run();
                }
                break;
            }
            // Resumes the coroutine with Unit directly on this thread; the dispatcher is passed so
            // the resume does not go through its dispatch again.
            case 8:
                ((CancellableContinuationImpl)this.first).resumeUndispatched((CoroutineDispatcher) this.second, Unit.INSTANCE);
                break;
            case 9:
                ((kotlinx.coroutines.selects.e_2) ((kotlinx.coroutines.selects.f_2) this.second)).i(((kotlinx.coroutines.selects.b_2) this.first), Unit.INSTANCE);
                break;
            // Reports a billing call that timed out: the timeout result is logged through the
            // client, then handed to the tracking dispatcher.
            case 10:
            {
                BillingResult billingResult = ClientConstants.SERVICE_TIMEOUT;
                ((BillingClientWrapper) this.second).logEvent(24, 3, billingResult);
                ((TrackingDispatcher) this.first).onPayResult(billingResult);
                break;
            }
            // Delivers the billing result in first to the holder's PayManager, with null as the
            // second argument; without a PayManager it only logs.
            case 11:
                if (((PayManager) ((BillingClientWrapper) this.second).holder.payManager) != null) {
                    ((PayManager) ((BillingClientWrapper) this.second).holder.payManager).handlePurchases((BillingResult) this.first,null);
                } else {
                    com.google.android.gms.internal.play_billing.t.h("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            // Watchdog for an async billing task. If the future is still running, it is cancelled
            // with interruption and the fallback Runnable in first runs. A future already done or
            // cancelled leaves everything untouched, fallback included.
            case 12:
                Future future = (Future) this.second;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.t.h("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable)this.first;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                break;
            // Timeout path for a query: logs the timeout, then calls handleQueryResult with the
            // timeout result and a WrapperCallback holding the same default value twice.
            case 13:
            {
                BillingResult billingResult1 = ClientConstants.SERVICE_TIMEOUT;
                ((BillingClientWrapper) this.second).logEvent(24, 7, billingResult1);
                com.google.android.gms.internal.play_billing.o_2 purchaseHistoryListener = com.google.android.gms.internal.play_billing.q_2.u;
                com.google.android.gms.internal.play_billing.u_2 defaultValue = com.google.android.gms.internal.play_billing.u_2.x;
                WrapperCallback wrapper = new WrapperCallback(defaultValue, defaultValue);
                ((PurchaseHandler) this.first).handleQueryResult(billingResult1, wrapper);
                break;
            }
            // Timeout path for purchase updates: logs the timeout, then passes the timeout result
            // and the default value to handlePurchasesUpdated.
            case 14:
            {
                BillingResult billingResult = ClientConstants.SERVICE_TIMEOUT;
                ((BillingClientWrapper) this.second).logEvent(24, 9, billingResult);
                com.google.android.gms.internal.play_billing.o_2 listener = com.google.android.gms.internal.play_billing.q_2.u;
                com.google.android.gms.internal.play_billing.u_2 defaultValue = com.google.android.gms.internal.play_billing.u_2.x;
                ((PurchaseHandler) this.first).handlePurchasesUpdated(billingResult, defaultValue);
                break;
            }
            case 15:
            {
                AccountAccessor accountAccessor;
                com.google.android.gms.ads.internal.overlay.o_2 overlay = (com.google.android.gms.ads.internal.overlay.o_2) this.first;
                // Continues a connection once a ConnectionResult arrives for the entry registered
                // under the overlay's key; with no registered entry, nothing happens.
                ApiClientEntry apiClientEntry = (ApiClientEntry)((ApiClientRegistry) overlay.y).entries.get((ApiKey) overlay.v);
                if (apiClientEntry != null) {
                    ConnectionResult connectionResult = (ConnectionResult)this.second;
                    // A code of 0 is the only result taken as success; any other code is forwarded
                    // to the entry as a failure.
                    if (connectionResult.u == 0) {
                        // Setting t records success for case 16, which connects right away only
                        // when t is already true.
                        overlay.t = true;
                        ServiceBroker serviceApi = (ServiceBroker) overlay.u;
                        if (!serviceApi.isConnected()) {
                            try {
                                // When not yet connected, the broker connects without an account
                                // accessor, using its required scopes; a SecurityException is
                                // reported and turned into a failure with code 10.
                                serviceApi.connect(null, serviceApi.requiredScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", (Throwable) e);
                                serviceApi.reportError("Failed to get service from broker.");
                                apiClientEntry.notifyFailure(new ConnectionResult(10), null);
                            }
                        } else if (overlay.t && (accountAccessor = (AccountAccessor) overlay.w) != null) {
                            serviceApi.connect(accountAccessor, (Set)overlay.x);
                        }
                    } else {
                        apiClientEntry.notifyFailure(connectionResult, null);
                    }
                }
                break;
            }
            case 16:
            {
                // Finishes sign-in: a result code of 0 marks the sign-in step as successful, after
                // which the resolve-account result is checked as well.
                SignInTask signInTask = (SignInTask) this.second;
                int succeeded = 0;
                if (signInTask.result.u == 0) {
                    succeeded = 1;
                }
                SignInClient signInManager = (SignInClient) this.first;
                if (succeeded != 0) {
                    ResolveAccountRequest resolveAccountRequest = signInTask.request;
                    ObjectUtil.checkNotNull(resolveAccountRequest);
                    ConnectionResult resolveAccountResult = resolveAccountRequest.result;
                    // A sign-in that succeeded but whose account resolution failed is logged as
                    // unexpected, reported to the overlay, and the lifecycle is finished.
                    if (resolveAccountResult.u != 0) {
                        String resultText = String.valueOf(resolveAccountResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), new Exception());
                        signInManager.overlay.c(resolveAccountResult);
                        signInManager.lifecycle.f();
                    } else {
                        AccountAccessor iAccountAccessor = null;
                        com.google.android.gms.ads.internal.overlay.o_2 overlay1 = signInManager.overlay;
                        IBinder iBinder = resolveAccountRequest.binder;
                        // A local binder that already implements AccountAccessor is used directly,
                        // and any other binder is wrapped in a proxy; a null binder leaves the
                        // accessor null.
                        if (iBinder != null) {
                            int stubCode = AccountConstants.code;
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                iAccountAccessor = (AccountAccessor) queryLocalInterface;
                            } else {
                                iAccountAccessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                            }
                        }
                        overlay1.getClass();
                        Set scopes;
                        // Both the accessor and the manager's scopes are required. They are saved
                        // into w and x for case 15, and connect runs now only if case 15 already
                        // set t. If either is missing, the overlay gets a failure with code 4.
                        if (iAccountAccessor != null && (scopes = signInManager.scopes) != null) {
                            overlay1.w = iAccountAccessor;
                            overlay1.x = scopes;
                            if (overlay1.t) {
                                ((ServiceBroker) overlay1.u).connect(iAccountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            overlay1.c(new ConnectionResult(4));
                        }
                        signInManager.lifecycle.f();
                    }
                } else {
                    // A failed sign-in forwards its own result; like the other paths of this case,
                    // it ends with lifecycle.f.
                    signInManager.overlay.c(signInTask.result);
                    signInManager.lifecycle.f();
                }
                break;
            }
            case 17:
            {
                // Delivers an HTTP result: the helper's primary field is the callback, its
                // secondary field is the call, and second is the response.
                ServiceHelper serviceHelper = (ServiceHelper) this.first;
                boolean canceled = ((k_2) serviceHelper.secondary).u.e();
                k_2 call = (k_2) serviceHelper.secondary;
                Callback callback = (Callback)serviceHelper.primary;
                // Cancellation is checked at delivery time, so a call cancelled after its response
                // arrived gets onFailure with an IOException "Canceled" instead of onResponse.
                if (canceled)
                {
                    callback.onFailure(call, new IOException("Canceled"));
                }
                else
                {
                    callback.onResponse(call, (Response) this.second);
                }
                break;
            }
            case 18:
            {
                // Passes the Throwable in second to onFailure for the helper's call.
                ServiceHelper serviceHelper = (ServiceHelper) this.first;
                ((Callback)serviceHelper.primary).onFailure((k_2)serviceHelper.secondary, (Throwable) this.second);
                break;
            }
            case 19:
                // Each run delivers exactly one queued post; an empty queue throws
                // IllegalStateException instead of returning, so runs must match posts one to one.
                PendingPost pendingPost = ((ServiceHelper) this.second).poll();
                if (pendingPost != null) {
                    ((EventBus) this.first).invokeSubscriber(pendingPost);
                    break;
                } else {
                    throw new IllegalStateException("No pending post available");
                }
            default:
            {
                // Issues the app set ID: the stored ID is reused while unexpired, otherwise a new
                // random UUID replaces it, and either the result or an exception completes the
                // request's task.
                AdConfig adConfig = (AdConfig) this.second;
                String string = AdConfig.getPrefs((Context) adConfig.context).getString("app_set_id", null);
                long lastUsedTime = AdConfig.getPrefs((Context) adConfig.context).getLong("app_set_id_last_used_time", -1L);
                // Expiry is the last-used time plus a fixed offset in milliseconds, e.g. a last
                // use at 1,000 gives 33,696,001,000. With no last-used time (-1), expiry is -1,
                // which the check below always treats as expired.
                long expiryTime = lastUsedTime != -1 ? 33696000000L + lastUsedTime : -1L;
                AppSetIdRequest appSetIdRequest = (AppSetIdRequest) this.first;
                TaskImpl task = appSetIdRequest.task;
                // A missing ID or a passed expiry each force a new ID, even when an ID is already
                // stored.
                if (string == null || System.currentTimeMillis() > expiryTime) {
                    String uuid = UUID.randomUUID().toString();
                    try {
                        Context context = (Context) adConfig.context;
                        // commit writes synchronously and returns false on failure; that becomes
                        // an AppSetIdException, so the request fails instead of returning an
                        // unsaved ID.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", uuid).commit()) {
                            String valueOf = String.valueOf(context.getPackageName());
                            Log.e("AppSet", valueOf.length() != 0 ? "Failed to store app set ID generated for App ".concat(valueOf) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // Once the ID is stored, the last-used time is refreshed and then the
                        // creation time is saved; a failure at either step fails the task, but the
                        // new ID stays written.
                        AdConfig.touchLastUsed((Context) adConfig.context);
                        Context context2 = (Context) adConfig.context;
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!context2.getSharedPreferences("app_set_id_storage", 0).edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String valueOf2 = String.valueOf(context2.getPackageName());
                            Log.e("AppSet", valueOf2.length() != 0 ? "Failed to store app set ID creation time for App ".concat(valueOf2) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                        string = uuid;
                    } catch (AppSetIdException e) {
                        // setException completes the task with the failure, and the return skips
                        // setResult.
                        task.setException(e);
                        return;
                    }

                } else {
                    try {
                        // Reusing an ID still refreshes its last-used time, which moves its expiry
                        // forward; if that write fails, the task fails.
                        AdConfig.touchLastUsed((Context) adConfig.context);
                    } catch (AppSetIdException e) {
                        task.setException(e);
                        return;
                    }
                }
                // Reached only when every preference write above succeeded.
                appSetIdRequest.setResult(new AppSetIdInfo(string, 1));
                break;
            }
        }
    }

    /**
     * Serializes a signal bundle and its response into one JSON entry and stores it in the disk
     * cache's preferences under the request key.
     */
    private final void saveSignalToCache() {
        CacheRequest cacheRequest=(CacheRequest) this.second;
        SignalBundle signalBundle = (SignalBundle) this.first;
        DiskCacheManager diskCacheManager=cacheRequest.cache;
        String cacheKey=cacheRequest.key;
        diskCacheManager.getClass();
        // An empty key or a disabled cache skips the write entirely.
        if (TextUtils.isEmpty(cacheKey) || diskCacheManager.isDisabled()) {
            return;
        }
        // The entry holds sr with the params and the signal dictionary as JSON text, rs with the
        // encoded response, and ts_ms with the write time in milliseconds.
        JSONObject json = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("params", signalBundle.params);
            jsonObject.put("signal_dictionary", DisplayHelper.serializer.encoder.toJson(signalBundle.signalDictionary));
            json.put("sr", jsonObject);
            String content = signalBundle.content;
            // Nothing is cached without a response string.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The response is passed through DiskCacheManager.transform, and its UTF-8 bytes are
            // Base64-encoded with flags 10 (URL_SAFE | NO_WRAP), giving one line without + or /
            // characters.
            json.put("rs", Base64.encodeToString(DiskCacheManager.transform(content).getBytes(StandardCharsets.UTF_8), 10));
            AppGlobals.instance.clock.getClass();
            json.put("ts_ms", System.currentTimeMillis());
        } catch (JSONException e) {
            // A JSONException is only logged, and whatever fields were already added are still
            // written below.
            AppGlobals.instance.logger.i("DiskCachingManager.createStringToWrite", e);
        }

        String jsonString = json.toString();
    if (!TextUtils.isEmpty(jsonString)) {
        PreferenceStore store = diskCacheManager.store;
        // The store is loaded first; the put and its synchronous commit then run under store.lock,
        // so writers holding the same lock cannot interleave.
        store.load();
        synchronized (store.lock) {
            store.prefs.putString(cacheKey, jsonString).commit();
        }
    }

    }
}
