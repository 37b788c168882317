/*
 * Runs one of about twenty unrelated jobs, chosen by the type code, with up to three argument
 * objects held in the target, value and extra slots. The jobs include saving and sending default
 * analytics event parameters, filtering and dispatching analytics events, fetching an app instance
 * id, downloading a URL, updating a decoration screen, saving an image, reading third-party cookie
 * acceptance, building ad request parameters, checking a URL remotely and routing events.
 * Constructors fix the type and fill the slots, and each type expects its own classes in them,
 * because run() and the helpers cast every slot without checking. Some jobs pass their result on:
 * the download goes through onResponse to an executor, the image save posts back to the UI thread,
 * and the instance-id fetch notifies threads waiting on a shared AtomicReference.
 */
package app.ads;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.R7;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.Ve;
import com.google.android.gms.internal.ads.Zb;
import com.google.android.gms.internal.ads.ga;
import com.google.android.gms.internal.ads.vl;
import com.tech.qr.code.TaskRunnable;
import com.tech.qr.create.CreateResultActivity;
import com.tech.qr.decoration.activity.DecorationActivity;
import com.tech.qr.pay.PayManager;

import app.ads.nav.AppGlobals;
import app.ads2.AdsUtils;
import app.core.EventRouter;
import app.core.RouteEvent;
import app.qr.dispatch.ActionHandler;
import app.qr.dispatch.SettingClickHook;
import app.render.RenderResult;
import app.tracking.TrackingDispatcher;
import app.ui.AppDirs;
import app.ui.MediaScanNotifier;
import app.ui.TraceLog;
import gif.GifSourceState;
import decoration.DecorationItem;
import app.text.Strings;
import app.util.LogUtil;
import webview.TaggingJsBridge;
import webview.CookieCache;
import webview.CachedResult;
import callback.ResponseCallback;
import request.RouteRequest;
import listener.AdCallback;
import wrapper.AdResponseWrapper;
import phishing.DebugFlags;
import phishing.PhishingCallback;
import observer.RouteObserver;
import gms.service.ObjectUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable whose work is selected by {@code type}; the three object slots hold
 * the arguments of the selected task.
 */
public final class PendingTask implements Runnable {

    /**
     * Set once at construction. Values 0 to 20 select a case in run(), and any other value takes
     * the default routing case.
     */
    public final int type;
    /**
     * Holds a Bundle, Pair, Pair array, callback, activity or request, depending on type. Every
     * read casts it to the class that the type expects.
     */
    public final Object extra;
    public final Object value;
    public final Object target;

    /**
     * Builds a type 8 task. run() sends the bundle as default event parameters through the
     * holder's service, for the given request.
     */
    public PendingTask(SessionHolder holder, RequestInfo requestInfo, Bundle bundle) {
        this.type = 8;
        this.value = holder;
        this.target = requestInfo;
        this.extra = bundle;
    }

    /**
     * Type 12 helper. Reads the listener from target's w field and passes it value as a String and
     * extra as a HashMap. A null listener makes the task do nothing.
     */
    private void dispatchResult() {
        ga listener = (Ve) ((com.google.android.gms.ads.internal.overlay.o_2) this.target).w;
        if (listener != null) {
            listener.j((String) this.value, (HashMap) this.extra);
        }
    }

    /**
     * Type 13 helper. Writes the source held in the state to storage and then posts the resulting
     * path to the UI thread. A Bitmap source with sourceType 1 is saved through AdsUtils. A String
     * source is copied into an images folder under the DCIM directory and given to the media
     * scanner. Any other source, including a Bitmap with a different sourceType, yields an empty
     * path, which is still posted.
     */
    private void saveImage() {
        GifSourceState gifSourceState = (GifSourceState) this.target;
        int kind = gifSourceState.sourceType;
        String fileName = (String) this.value;
        com.google.android.gms.internal.measurement.o1_2 initHelper = (com.google.android.gms.internal.measurement.o1_2) this.extra;
        String imgPath;
        if (kind == 1 && gifSourceState.source instanceof Bitmap) {
            CreateResultActivity createResultActivity = (CreateResultActivity) initHelper.u;
            createResultActivity.getClass();
            imgPath = AdsUtils.saveImage(createResultActivity, (Bitmap) gifSourceState.source, fileName);
        } else if (gifSourceState.source instanceof String) {
            // The directory string ends in a slash, so the file name can be appended straight
            // after it when building imgPath.
            String dir = Strings.concat(new StringBuilder().append(AppDirs.dcimDir), File.separator, "images/");
            File file = new File(dir);
            // Creates any missing parent folders before the copy writes into the directory.
            if (!file.exists()) {
                file.mkdirs();
            }
            String[] paths = new String[1];
            String source = (String) gifSourceState.source;
            // The extension is taken from the source path. For example, source "/cache/a.gif" and
            // fileName "qr1" give dir + "qr1.gif". A file name with no dot gives lastIndexOf -1, so
            // the whole file name becomes the extension.
            String sourceName = new File(source).getName();
            // For example, dir "/dcim/images/", fileName "qr7" and source "/tmp/x.png" give
            // "/dcim/images/qr7.png".
            imgPath = dir + fileName + "." + sourceName.substring(sourceName.lastIndexOf(".") + 1);
            LogUtil.copyFile((String) gifSourceState.source, imgPath);
            CreateResultActivity createResultActivity = (CreateResultActivity) initHelper.u;
            createResultActivity.getClass();
            // scanFile takes an array of paths; this single entry is the absolute form of the
            // copied file.
            paths[0] = new File(imgPath).getAbsolutePath();
            // Scanning makes the new file known to the media store. The MediaScanNotifier built on
            // the activity receives the scan completion.
            MediaScannerConnection.scanFile(createResultActivity, paths, null, new MediaScanNotifier(createResultActivity));
        } else {
            imgPath = "";
        }
        Activity activity = (CreateResultActivity) initHelper.u;
        activity.getClass();
        // The follow-up runs on the UI thread so it can touch views. It is a TaskRunnable of kind
        // 2 that gets this task and the path, which is empty when the source matched neither
        // branch.
        activity.runOnUiThread(new TaskRunnable(2, this, imgPath));
    }

    /**
     * Type 14 helper. Asks the CookieManager whether the bridge's WebView accepts third-party
     * cookies and treats a missing manager as false. It records the answer in the bundle and sends
     * the bundle, wrapped in a kind 12 AdResponseWrapper, to the bridge listener along with the R7
     * in value.
     */
    private void applyCookieConsent() {
        TaggingJsBridge taggingJsBridge = (TaggingJsBridge) this.target;
        AppGlobals.instance.cookieHolder.getClass();
        CookieManager cookieManager = SettingClickHook.getCookieManager();
        boolean ok = cookieManager != null ? cookieManager.acceptThirdPartyCookies(taggingJsBridge.webView) : false;
        Bundle bundle = (Bundle) this.extra;
        // The bundle from extra is modified in place, so any other holder of the same Bundle sees
        // the accept_3p_cookie flag too.
        bundle.putBoolean("accept_3p_cookie", ok);
        AdResponseWrapper wrapper = new AdResponseWrapper(12);
        wrapper.setBundle(bundle);
        ResponseCallback responseCallback = new ResponseCallback(wrapper);
        R7 r7 = (R7) this.value;
        AdResponseWrapper.dispatch(taggingJsBridge.listener, responseCallback, r7);
    }

    /**
     * Type 15 helper. The cookie flag is false unless value is a WebView and a CookieManager
     * exists, and that flag keys both of the cache's maps. An unexpired cached result for the flag
     * is delivered at once to the Pair in extra. Otherwise the Pair joins the pending list for
     * that flag.
     */
    private void queueConsent() {
        CookieCache cookieCache = (CookieCache) this.target;
        cookieCache.getClass();
        Object view = this.value;
        boolean ok = false;
        if (view instanceof WebView) {
            AppGlobals.instance.cookieHolder.getClass();
            CookieManager cookieManager = SettingClickHook.getCookieManager();
            if (cookieManager != null) {
                ok = cookieManager.acceptThirdPartyCookies((WebView) view);
            }
        }
        HashMap hashMap = cookieCache.cached;
        // The boxed flag is the single key used for both the cached map and the pending map, so
        // the two stay aligned per flag value.
        Boolean in = ok;
        CachedResult cachedResult = (CachedResult) hashMap.get(in);
        Pair pair = (Pair) this.extra;
        if (cachedResult != null) {
            AppGlobals.instance.clock.getClass();
            long now = System.currentTimeMillis();
            // Expiry is strict: a result whose expiresAt equals the current millisecond counts as
            // stale, and the request is queued instead.
            if (cachedResult.expiresAt > now) {
                cookieCache.deliver(cachedResult, pair, true);
                return;
            }
        }
        HashMap pending = cookieCache.pending;
        List pendingList = (List) pending.get(in);
        // The list for a flag is created on first use. Later requests with the same flag append to
        // it, keeping arrival order.
        if (pendingList == null) {
            pendingList = new ArrayList<>();
            pending.put(in, pendingList);
        }
        pendingList.add(pair);
    }

    /**
     * Type 16 helper. Copies the base parameters of vl into a new map, adds the action and each
     * Pair from extra, and passes the merged map to b with false. Later entries overwrite earlier
     * ones with the same key: base {a=1}, action "load" and pairs (a,2),(b,"") give {a=2,
     * action=load}.
     */
    private void sendParams() {
        vl adsInstance = (vl) this.target;
        adsInstance.getClass();
        // The map is copied so the additions below never change the instance's own base
        // parameters.
        ConcurrentHashMap requestParams = new ConcurrentHashMap<>(adsInstance.a);
        String action = (String) this.value;
        // The literal key is never empty, so the action is added exactly when it is non-null and
        // non-empty.
        if (!(TextUtils.isEmpty("action") || TextUtils.isEmpty(action))) {
            requestParams.put("action", action);
        }
        for (int i = 0; i < ((Pair[]) this.extra).length; i++) {
            Pair param = ((Pair[]) this.extra)[i];
            String key = (String) param.first;
            String val = (String) param.second;
            // Pairs with a null or empty key or value are skipped. Because ConcurrentHashMap
            // rejects null keys and values, this check also keeps put from throwing.
            if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(val))) {
                requestParams.put(key, val);
            }
        }
        adsInstance.b(requestParams, false);
    }

    /**
     * Type 17 helper. Builds a Zb of kind 0 from the Context in target and the descriptor of the
     * ResponseCallback in value, then calls p with the AdCallback in extra.
     */
    private void requestAdConfig() {
        new Zb(0, (Context) this.target, ((ResponseCallback) this.value).descriptor).p((AdCallback) this.extra);
    }

    /**
     * Type 18 helper. DebugFlags.classify decides locally what happens. Only status -2 opens a
     * network check; 1, -1 and any other status answer at once with an Sb payload whose flags
     * depend on the status. Any exception, including one thrown inside onResult, ends in onError.
     */
    private void checkPhishing() {
        String url = (String) this.value;
        ActionHandler service = (ActionHandler) this.extra;
        PhishingCallback callback = (PhishingCallback) this.target;
        HttpURLConnection phishConn = null;
        try {
            AdResponseWrapper response;
            int status = DebugFlags.classify(url);
            // Status -2 posts the form-encoded URL to the check endpoint. The endpoint's reply is
            // parsed into the response before the callback sees it.
            if (status == -2) {
                response = new AdResponseWrapper(29, false);
                phishConn = (HttpURLConnection) new URL(DebugFlags.checkUrl()).openConnection();
                phishConn.setRequestMethod("POST");
                phishConn.setDoInput(true);
                phishConn.setDoOutput(true);
                // Ten-second connect and read limits bound how long this worker thread can block
                // on the remote check.
                phishConn.setConnectTimeout(10000);
                phishConn.setReadTimeout(10000);
                phishConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                phishConn.setRequestProperty("cache-control", "no-cache");
                phishConn.setRequestProperty("User-Agent", "phishtank/demo");
                phishConn.setRequestProperty("Connection", "keep-alive");
                phishConn.setRequestProperty("Charset", "UTF-8");
                OutputStream out = phishConn.getOutputStream();
                // getBytes uses the platform default charset, which is UTF-8 on Android, matching
                // the Charset header set above.
                out.write(ActionHandler.encodeUrl(service, url).getBytes());
                out.flush();
                InputStream in = phishConn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                StringBuilder buf = new StringBuilder();
                // Lines are joined without separators, so a multi-line reply reaches parseResult
                // as one string.
                while (true) {
                    String line = reader.readLine();
                    if (line != null) {
                        buf.append(line);
                    } else {
                        TraceLog.traceAppOpen("xx");
                        // parseResult fills the response from the body. startWorker then runs with
                        // that filled response, before onResult delivers it.
                        ActionHandler.parseResult(service, buf.toString(), response);
                        ActionHandler.startWorker(service, response);
                        callback.onResult(response);
                        return;
                    }
                }
            } else if (status == 1) {
                response = new AdResponseWrapper(29, false);
                Sb safety = new Sb();
                // Status 1 sets b to true and c to false.
                safety.b = true;
                safety.c = false;
                response.payload = safety;
                callback.onResult(response);
                return;
            } else if (status == -1) {
                response = new AdResponseWrapper(29, false);
                Sb safety2 = new Sb();
                // Status -1 sets both b and c to true.
                safety2.b = true;
                safety2.c = true;
                response.payload = safety2;
                callback.onResult(response);
                return;
            } else {
                response = new AdResponseWrapper(29, false);
                Sb safety3 = new Sb();
                // Any other status sets only b, to false; c keeps the value Sb's constructor gives
                // it.
                safety3.b = false;
                response.payload = safety3;
                callback.onResult(response);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError();
        } finally {
            // phishConn is only assigned on the -2 path, so the local answers skip disconnect.
            if (phishConn != null) {
                phishConn.disconnect();
            }
        }
    }

    /**
     * Type 20 helper. Hands the router in target, the request in value and the SettingClickHook in
     * extra to EventRouter.routeConfig, with the hook acting as the download callback.
     */
    private void loadConfig() {
        RouteRequest request = (RouteRequest) this.value;
        SettingClickHook onDataDownloaded = (SettingClickHook) this.extra;
        EventRouter.routeConfig((EventRouter) this.target, request, onDataDownloaded);
    }

    /**
     * Called by case 5 after its download ends. It moves result handling off the downloading
     * thread by queuing a ResponseTask with this task and the outcome on the components' executor.
     * responseCode is 0 when no response was read. The body is null whenever an error is passed or
     * an unexpected Throwable was raised.
     */
    public void onResponse(int responseCode, IOException error, byte[] responseBody, Map map) {
        TaskExecutor executor = ((AppComponents) ((ConsentHolder) this.value).components).executor;
        AppComponents.requireNotNull(executor);
        executor.execute(new ResponseTask(this, responseCode, error, responseBody, map));
    }

    @Override
    public final void run() {
        // Each case casts the slots to the classes that its type expects. A slot holding another
        // class throws ClassCastException.
        switch (this.type) {
            // Saves default event parameters for the app id in value. The bundle in extra is
            // copied and cleaned, encoded into a parameter message, and written as bytes to the
            // default_event_params table under app_id. A null or empty bundle still writes a
            // message with no parameters.
            case 0: {
                MeasurementComponent eventStore = ((HostHolder) this.target).host.measurement;
                AnalyticsHost.checkNotNull(eventStore);
                // The store is started and made ready before its database is opened for writing
                // below.
                eventStore.ensureStarted();
                eventStore.ensureReady();
                String appId = (String) this.value;
                ObjectUtil.checkNotEmpty(appId);
                ObjectUtil.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                Bundle params = (Bundle) this.extra;
                AppComponents components = (AppComponents) eventStore.components;
                EventParams eventParams;
                if (params != null && !params.isEmpty()) {
                    // Working on a copy keeps the caller's bundle intact while entries are removed
                    // during the loop.
                    Bundle bundle = new Bundle(params);
                    // Entries are dropped through it.remove(), so removal goes through the same
                    // iterator that walks the key set.
                    Iterator<String> it = bundle.keySet().iterator();
                    while (it.hasNext()) {
                        String name = it.next();
                        if (name == null) {
                            ComponentLogger logger = components.logger;
                            AppComponents.requireNotNull(logger);
                            logger.error.log("Param name can't be null");
                            it.remove();
                            continue;
                        }
                        EventStore eventStore2 = components.eventStore;
                        AppComponents.requireInitialized(eventStore2);
                        // sanitizeParam may replace the value. A null result drops the parameter,
                        // with a warning naming the encoded parameter name.
                        Object sanitized = eventStore2.sanitizeParam(bundle.get(name), name);
                        if (sanitized == null) {
                            ComponentLogger logger = components.logger;
                            AppComponents.requireNotNull(logger);
                            String logKey = components.nameEncoder.encodeName(name);
                            logger.warning.logArg(logKey, "Param value can't be null");
                            it.remove();
                            continue;
                        }
                        EventStore eventStore3 = components.eventStore;
                        AppComponents.requireInitialized(eventStore3);
                        // The sanitized value is written back under the same name, replacing the
                        // original in the copy.
                        eventStore3.putParam(bundle, name, sanitized);
                    }
                    eventParams = new EventParams(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    eventParams = new EventParams(bundle);
                }
                ComponentInitializer componentInitializer = eventStore.holder.initializer;
                AnalyticsHost.checkNotNull(componentInitializer);
                com.google.android.gms.internal.measurement.N0_2 n0 = com.google.android.gms.internal.measurement.O0_2.p();
                if (n0.v) {
                    n0.h();
                    n0.v = false;
                }
                com.google.android.gms.internal.measurement.O0_2.A(0L, (com.google.android.gms.internal.measurement.O0_2) n0.u);
                BaseBundle baseBundle = eventParams.values;
                // Each remaining key becomes one entry. The initializer writes its value, which
                // was already null-filtered above, and the entry is added to the message.
                for (String key : baseBundle.keySet()) {
                    com.google.android.gms.internal.measurement.Q0_2 q0Var = com.google.android.gms.internal.measurement.R0_2.p();
                    q0Var.k(key);
                    Object paramValue = baseBundle.get(key);
                    ObjectUtil.checkNotNull(paramValue);
                    componentInitializer.writeValue(q0Var, paramValue);
                    n0.l(q0Var);
                }
                // The serialized message is stored as a blob, and its byte length is logged as the
                // data size.
                byte[] b = ((com.google.android.gms.internal.measurement.O0_2) n0.f()).b();
                ComponentLogger logger2 = components.logger;
                AppComponents.requireNotNull(logger2);
                String appIdKey = components.nameEncoder.encodeAppId(appId);
                Integer num = b.length;
                logger2.info.logArgs(appIdKey, "Saving default event parameters, appId, data size", num);
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", b);
                try {
                    // A return of -1 means the insert failed without an exception. Both that case
                    // and SQLiteException are only logged, and nothing is retried.
                    if (eventStore.getWritableDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        AppComponents.requireNotNull(logger2);
                        logger2.error.logArg(ComponentLogger.sanitize(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e) {
                    AppComponents.requireNotNull(logger2);
                    SanitizedId logKey = ComponentLogger.sanitize(appId);
                    logger2.error.logArgs(logKey, "Error storing default event parameters. appId", e);
                }
                return;
            }
            // After initialization, resolves the deferred value's source. A null result is handled
            // by handleFirstEvent and any other result by handleEvent, both with the request info
            // in extra.
            case 1: {
                HostHolder hostHolder = (HostHolder) this.target;
                hostHolder.host.ensureInitialized();
                DeferredValue deferredPropertyEvent = (DeferredValue) this.value;
                Object resolved = deferredPropertyEvent.source.resolve();
                AnalyticsHost host = hostHolder.host;
                RequestInfo info = (RequestInfo) this.extra;
                if (resolved == null) {
                    host.handleFirstEvent(deferredPropertyEvent, info);
                } else {
                    host.handleEvent(deferredPropertyEvent, info);
                }
                return;
            }
            // Dispatches the event in value for the request in extra. Campaign events from
            // referrer sources are renamed first, and then a per-app filter may edit the event or
            // add events. Every path dispatches the event, or its edited form, at least once.
            case 2: {
                HostHolder hostHolder = (HostHolder) this.target;
                hostHolder.getClass();
                Event event = (Event) this.value;
                boolean isCampaign = "_cmp".equals(event.name);
                AnalyticsHost host = hostHolder.host;
                if (isCampaign) {
                    EventParams eventParams = event.params;
                    if (eventParams != null) {
                        BaseBundle baseBundle = eventParams.values;
                        if (baseBundle.size() != 0) {
                            String string = baseBundle.getString("_cis");
                            // A _cmp event whose _cis is "referrer broadcast" or "referrer API" is
                            // replaced by a copy named _cmpx with the same params, origin and
                            // timestamp, and that copy continues below.
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                ComponentLogger logger = host.getLogger();
                                String description = event.toString();
                                logger.debug.logArg(description, "Event has been filtered ");
                                event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                // The name is read after the rename, so a filtered campaign event reaches the
                // filter and the logs as _cmpx.
                String eventName = event.name;
                AppContext appContext = host.context;
                ComponentInitializer componentInitializer = host.initializer;
                AnalyticsHost.checkNotNull(appContext);
                RequestInfo info = (RequestInfo) this.extra;
                String appKey = info.appKey;
                if (!TextUtils.isEmpty(appKey)) {
                    com.google.android.gms.internal.measurement.F0_2 eventConfig = (com.google.android.gms.internal.measurement.F0_2) appContext.configs.get(appKey);
                    // A config counts only when it exists for the app key and its l() is non-zero.
                    // Otherwise the event is dispatched unchanged at the end of the case.
                    if (eventConfig != null && eventConfig.l() != 0) {
                        LogChannel infoChannel = host.getLogger().info;
                        String configKey = info.appKey;
                        infoChannel.logArg(configKey, "EES config found for");
                        AppContext filterContext = host.context;
                        AnalyticsHost.checkNotNull(filterContext);
                        com.google.android.gms.internal.measurement.F_2 eesFilter;
                        if (TextUtils.isEmpty(configKey)) {
                            eesFilter = null;
                        } else {
                            eesFilter = (com.google.android.gms.internal.measurement.F_2) filterContext.filters.get(configKey);
                        }
                        if (eesFilter != null) {
                            com.google.android.gms.internal.measurement.c_2 bundlingResult = null;
                            boolean applied = false;
                            try {
                                bundlingResult = eesFilter.c;
                                AnalyticsHost.checkNotNull(componentInitializer);
                                HashMap paramMap = componentInitializer.buildParams(true, event.params.toMap());
                                // The prefix and suffix rules may rewrite the name given to the
                                // filter. A null result means no rule matched, and the original
                                // name is used.
                                String resolvedName = EventNameRules.resolveName(eventName, EventNameRules.PREFIX_RULE, EventNameRules.SUFFIX_RULE);
                                String name = resolvedName == null ? eventName : resolvedName;
                                long timestamp = event.timestamp;
                                applied = eesFilter.b(new com.google.android.gms.internal.measurement.b_2(name, timestamp, paramMap));
                            } catch (com.google.android.gms.internal.measurement.a0_2 e) {
                                ComponentLogger logger = host.getLogger();
                                String appId = info.appId;
                                logger.error.logArgs(appId, "EES error. appId, eventName", eventName);
                            }
                            // applied stays false when the filter throws, so an error falls back
                            // to dispatching the unedited event.
                            if (!applied) {
                                host.getLogger().info.logArg(eventName, "EES was not applied to event");
                                hostHolder.dispatch(event, info);
                                return;
                            }
                            // The edited form is dispatched only when the filter's output b
                            // differs from its input a. Otherwise the original event object is
                            // dispatched.
                            if (!bundlingResult.b.equals(bundlingResult.a)) {
                                host.getLogger().info.logArg(eventName, "EES edited event");
                                AnalyticsHost.checkNotNull(componentInitializer);
                                hostHolder.dispatch(componentInitializer.buildEvent(bundlingResult.b), info);
                            } else {
                                hostHolder.dispatch(event, info);
                            }
                            // Events created by the filter are dispatched after the main event, in
                            // list order, each with the same request info.
                            if (!bundlingResult.c.isEmpty()) {
                                for (com.google.android.gms.internal.measurement.b_2 createdEvent : (ArrayList<com.google.android.gms.internal.measurement.b_2>) bundlingResult.c) {
                                    ComponentLogger logger = host.getLogger();
                                    String createdName = createdEvent.a;
                                    logger.info.logArg(createdName, "EES logging created event");
                                    AnalyticsHost.checkNotNull(componentInitializer);
                                    hostHolder.dispatch(componentInitializer.buildEvent(createdEvent), info);
                                }
                            }
                            return;
                        }
                        host.getLogger().info.logArg(configKey, "EES not loaded for");
                        hostHolder.dispatch(event, info);
                        return;
                    }
                }
                hostHolder.dispatch(event, info);
                return;
            }
            // After initialization, passes the event in extra and the app id in value to
            // processEvent.
            case 3: {
                HostHolder hostHolder = (HostHolder) this.target;
                hostHolder.host.ensureInitialized();
                Event event = (Event) this.extra;
                String appId = (String) this.value;
                hostHolder.host.processEvent(event, appId);
                return;
            }
            // Mirrors case 1 for property events. After initialization, the resolved value picks
            // handleProperty when it is null and handlePropertyEvent otherwise.
            case 4: {
                HostHolder hostHolder = (HostHolder) this.target;
                hostHolder.host.ensureInitialized();
                PropertyEvent deferredEvent = (PropertyEvent) this.value;
                Object resolved = deferredEvent.resolve();
                AnalyticsHost host = hostHolder.host;
                RequestInfo info = (RequestInfo) this.extra;
                if (resolved == null) {
                    host.handleProperty(deferredEvent, info);
                } else {
                    host.handlePropertyEvent(deferredEvent, info);
                }
                return;
            }
            // Downloads the URL in target with caching and redirects off and reads the whole body
            // into memory. Every outcome, success or failure, is reported through onResponse.
            case 5: {
                ConsentManager holder = (ConsentHolder) this.value;
                AppComponents components = (AppComponents) holder.components;
                TaskExecutor executor = components.executor;
                AppComponents.requireNotNull(executor);
                executor.prepare();
                int responseCode = 0;
                Map<String, List<String>> headerFields = null;
                HttpURLConnection urlConnection = null;
                byte[] responseBody;
                try {
                    URLConnection opened = ((URL) this.target).openConnection();
                    // A URL that does not open an HttpURLConnection, such as a file URL, is
                    // reported as an IOException with code 0.
                    if (!(opened instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    HttpURLConnection connection = (HttpURLConnection) opened;
                    connection.setDefaultUseCaches(false);
                    components.getClass();
                    // The connect limit is 60 seconds and the read limit is 61 seconds.
                    connection.setConnectTimeout(60000);
                    components.getClass();
                    connection.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx reply is reported with its own code and
                    // headers.
                    connection.setInstanceFollowRedirects(false);
                    connection.setDoInput(true);
                    urlConnection = connection;
                    // The code and headers are read before the body, so they still reach
                    // onResponse if reading the body throws. For example, a 404 reports code 404,
                    // the IOException and a null body.
                    responseCode = urlConnection.getResponseCode();
                    headerFields = urlConnection.getHeaderFields();
                    InputStream response = null;
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        response = urlConnection.getInputStream();
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = response.read(buffer);
                            // A read of -1 marks end of stream and ends the copy.
                            if (read <= 0) {
                                break;
                            }
                            out.write(buffer, 0, read);
                        }
                        responseBody = out.toByteArray();
                    } finally {
                        // The stream is closed even when read throws. The outer handlers then
                        // disconnect.
                        if (response != null) {
                            response.close();
                        }
                    }
                } catch (IOException e) {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    onResponse(responseCode, e, null, headerFields);
                    return;
                } catch (Throwable e) {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    onResponse(responseCode, null, null, headerFields);
                    throw e;
                }
                // Reached only when no exception occurred, so the connection is set here.
                urlConnection.disconnect();
                onResponse(responseCode, null, responseBody, headerFields);
                return;
            }
            // Fetches the app instance id while holding the monitor of the AtomicReference in
            // target. The finally block notifies, so a thread waiting on that reference wakes
            // whether the fetch succeeded, was refused for lack of consent, or failed.
            case 6: {
                AtomicReference reference = (AtomicReference) this.target;
                // notify requires this monitor; calling it without the lock would throw
                // IllegalMonitorStateException.
                synchronized (reference) {
                    try {
                        ConfigHolder configHolder = ((AppComponents) ((SessionHolder) this.extra).components).config;
                        AppComponents.requireInitialized(configHolder);
                        if (configHolder.consentState().allows(ConsentType.ANALYTICS_STORAGE)) {
                            SessionHolder sessionHolder = (SessionHolder) this.extra;
                            ServiceClient service = sessionHolder.service;
                            // With no service, the reference is left unchanged, markFetched is
                            // skipped, and only the notify in finally runs.
                            if (service == null) {
                                ComponentLogger logger = ((AppComponents) sessionHolder.components).logger;
                                AppComponents.requireNotNull(logger);
                                logger.error.log("Failed to get app instance id");
                                return;
                            }
                            RequestInfo info = (RequestInfo) this.value;
                            ((AtomicReference) this.target).set(service.fetchAppInstanceId(info));
                            String appInstanceId = (String) ((AtomicReference) this.target).get();
                            if (appInstanceId != null) {
                                AnalyticsLogger analyticsLogger = ((AppComponents) ((SessionHolder) this.extra).components).analytics;
                                AppComponents.requireActive(analyticsLogger);
                                analyticsLogger.appInstanceIdRef.set(appInstanceId);
                                ConfigHolder configHolder2 = ((AppComponents) ((SessionHolder) this.extra).components).config;
                                AppComponents.requireInitialized(configHolder2);
                                configHolder2.store.setId(appInstanceId);
                            }
                            ((SessionHolder) this.extra).markFetched();
                        } else {
                            ComponentLogger logger = ((AppComponents) ((SessionHolder) this.extra).components).logger;
                            AppComponents.requireNotNull(logger);
                            // Without analytics storage consent, the cached id is cleared in the
                            // logger, the stored config and the shared reference.
                            logger.verbose.log("Analytics storage consent denied; will not get app instance id");
                            AnalyticsLogger analyticsLogger = ((AppComponents) ((SessionHolder) this.extra).components).analytics;
                            AppComponents.requireActive(analyticsLogger);
                            analyticsLogger.appInstanceIdRef.set(null);
                            ConfigHolder configHolder2 = ((AppComponents) ((SessionHolder) this.extra).components).config;
                            AppComponents.requireInitialized(configHolder2);
                            configHolder2.store.setId(null);
                            ((AtomicReference) this.target).set(null);
                        }
                    } catch (RemoteException e) {
                        // A RemoteException leaves the reference as it was and is only logged
                        // before the notify.
                        ComponentLogger logger = ((AppComponents) ((SessionHolder) this.extra).components).logger;
                        AppComponents.requireNotNull(logger);
                        logger.error.logArg(e, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                return;
            }
            // Performs the same fetch as case 6 without a shared reference. The finally block
            // always hands the outcome to finishAppInstanceId with the receiver in value. The
            // receiver gets null after a consent refusal, a missing service or a RemoteException.
            case 7: {
                RequestInfo info2 = (RequestInfo) this.target;
                com.google.android.gms.internal.measurement.K_2 receiver = (com.google.android.gms.internal.measurement.K_2) this.value;
                SessionHolder sessionHolder = (SessionHolder) this.extra;
                AppComponents components3 = (AppComponents) sessionHolder.components;
                String appInstanceId = null;
                try {
                    ConfigHolder configHolder = components3.config;
                    AppComponents.requireInitialized(configHolder);
                    if (!configHolder.consentState().allows(ConsentType.ANALYTICS_STORAGE)) {
                        ComponentLogger logger2 = components3.logger;
                        AppComponents.requireNotNull(logger2);
                        logger2.verbose.log("Analytics storage consent denied; will not get app instance id");
                        AnalyticsLogger analyticsLogger2 = components3.analytics;
                        AppComponents.requireActive(analyticsLogger2);
                        analyticsLogger2.appInstanceIdRef.set(null);
                        ConfigHolder configHolder3 = components3.config;
                        AppComponents.requireInitialized(configHolder3);
                        configHolder3.store.setId(null);
                    } else {
                        ServiceClient service2 = sessionHolder.service;
                        if (service2 == null) {
                            ComponentLogger logger = components3.logger;
                            AppComponents.requireNotNull(logger);
                            logger.error.log("Failed to get app instance id");
                        } else {
                            appInstanceId = service2.fetchAppInstanceId(info2);
                            if (appInstanceId != null) {
                                AnalyticsLogger analyticsLogger = components3.analytics;
                                AppComponents.requireActive(analyticsLogger);
                                analyticsLogger.appInstanceIdRef.set(appInstanceId);
                                ConfigHolder configHolder2 = components3.config;
                                AppComponents.requireInitialized(configHolder2);
                                configHolder2.store.setId(appInstanceId);
                            }
                            // markFetched runs after any fetch that returned, including one that
                            // returned a null id.
                            sessionHolder.markFetched();
                        }
                    }
                } catch (RemoteException e) {
                    ComponentLogger componentLogger = components3.logger;
                    AppComponents.requireNotNull(componentLogger);
                    componentLogger.error.logArg(e, "Failed to get app instance id");
                } finally {
                    EventStore eventStore = components3.eventStore;
                    AppComponents.requireInitialized(eventStore);
                    eventStore.finishAppInstanceId(appInstanceId, receiver);
                }
                return;
            }
            // Sends the bundle in extra through the holder's service. A missing service and a
            // RemoteException are both logged, and the send is not retried.
            case 8: {
                RequestInfo info = (RequestInfo) this.target;
                SessionHolder sessionHolder2 = (SessionHolder) this.value;
                ServiceClient service3 = sessionHolder2.service;
                AppComponents components2 = (AppComponents) sessionHolder2.components;
                if (service3 == null) {
                    ComponentLogger logger3 = components2.logger;
                    AppComponents.requireNotNull(logger3);
                    logger3.error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        service3.sendDefaultParams((Bundle) this.extra, info);
                    } catch (RemoteException e2) {
                        ComponentLogger logger4 = components2.logger;
                        AppComponents.requireNotNull(logger4);
                        logger4.error.logArg(e2, "Failed to send default event parameters to service");
                    }
                }
                return;
            }
            // Logs the completed upload. It then calls jobFinished on the UploadJob held as the
            // wrapper's payload, passing the JobParameters in extra.
            case 9: {
                AdResponseWrapper adResponseWrapper = (AdResponseWrapper) this.target;
                ((ComponentLogger) this.value).info.log("AppMeasurementJobService processed last upload request.");
                ((UploadJob) (Service) adResponseWrapper.payload).jobFinished((JobParameters) this.extra);
                return;
            }
            // Builds an _err event with origin "auto" for the app id in value. The event uses
            // extra as its params and the current wall-clock time, and is processed under the same
            // app id.
            case 10: {
                HostRef hostRef = (HostRef) this.target;
                EventStore eventStore2 = hostRef.host.getEventStore();
                AnalyticsHost analyticsHost = hostRef.host;
                analyticsHost.getClock().getClass();
                long now = System.currentTimeMillis();
                Bundle bundle = (Bundle) this.extra;
                Event event3 = eventStore2.createEvent((String) this.value, "_err", bundle, "auto", now, false);
                ObjectUtil.checkNotNull(event3);
                analyticsHost.processEvent(event3, (String) this.value);
                return;
            }
            // Applies a finished render to the decoration screen. The result is cached under the
            // item when one is given. A non-zero kind is shown, and while busy the selected item
            // is appended as the last page and selected. A kind 0 result changes only the cache.
            case 11: {
                RenderResult renderResult = (RenderResult) this.value;
                DecorationActivity activity = (DecorationActivity) this.extra;
                DecorationItem decItem = (DecorationItem) this.target;
                if (decItem != null) {
                    activity.resultCache.put(decItem, renderResult);
                }
                int kind = renderResult.kind;
                if (kind != 0) {
                    // Kind 5 shows the render's path as an animated source. Every other non-zero
                    // kind shows the bitmap when one is present.
                    if (kind == 5) {
                        String path = renderResult.path;
                        if (path != null) {
                            activity.gifView.setGifSrc(path);
                        }
                    } else {
                        Bitmap bitmap = renderResult.bitmap;
                        if (bitmap != null) {
                            activity.gifView.setImageBitmap(bitmap);
                        }
                        // The selected item takes the new bitmap as its icon only while an add is
                        // in progress.
                        if (bitmap != null && activity.busy) {
                            activity.selectedItem.icon = bitmap;
                        }
                    }
                    if (activity.busy) {
                        int size = activity.items.size();
                        ArrayList items = activity.items;
                        // items must be non-empty here, since reading index size - 1 of an empty
                        // list throws. For example, [A, B(type 0)] becomes [A, selected], and [A,
                        // B(type 1)] becomes [A, B, selected].
                        int last = size - 1;
                        // an item of type 0 at the end is replaced instead of kept
                        if (((DecorationItem) items.get(last)).type == 0) {
                            activity.items.remove(last);
                            activity.items.add(activity.selectedItem);
                        } else {
                            activity.items.add(activity.selectedItem);
                        }
                        activity.busy = false;
                        // Pages are rebuilt before moving to the last page so the pager knows the
                        // new page count. They are rebuilt again after the last item is marked
                        // selected, so the mark is drawn.
                        activity.refreshPages();
                        activity.viewPager.setCurrentItem(activity.pageCount - 1, true);
                        ArrayList items2 = activity.items;
                        ((DecorationItem) items2.get(items2.size() - 1)).selected = true;
                        activity.refreshPages();
                    } else {
                        activity.refreshPages();
                    }
                    // The title text depends on whether a purchase exists and whether the selected
                    // item is marked pro.
                    if (!PayManager.isPurchased() && activity.selectedItem.isPro) {
                        activity.titleView.setText(2131755100);
                    } else {
                        activity.titleView.setText(2131755097);
                    }
                    // The loading overlay is hidden only here, so a kind 0 result leaves it
                    // showing.
                    activity.loadingAnimation.cancelAnimation();
                    activity.loadingLayout.setVisibility(8);
                }
                return;
            }
            // Types 12 to 18 and 20 delegate to the private helpers above, which read the same
            // three slots.
            case 12:
                dispatchResult();
                return;
            case 13:
                saveImage();
                return;
            case 14:
                applyCookieConsent();
                return;
            case 15:
                queueConsent();
                return;
            case 16:
                sendParams();
                return;
            case 17:
                requestAdConfig();
                return;
            case 18:
                checkPhishing();
                return;
            // Hands the router in target, the event in value and the observer in extra to
            // EventRouter.routeEvent.
            case 19: {
                RouteEvent routeEvent = (RouteEvent) this.value;
                RouteObserver observer = (RouteObserver) this.extra;
                EventRouter.routeEvent((EventRouter) this.target, routeEvent, observer);
                return;
            }
            case 20:
                loadConfig();
                return;
            // Every type not listed above, including negative values and values above 20, routes
            // the request in value asynchronously with the tracker in extra.
            default: {
                RouteRequest request = (RouteRequest) this.value;
                TrackingDispatcher mainTracker = (TrackingDispatcher) this.extra;
                EventRouter.routeAsync((EventRouter) this.target, request, mainTracker);
                return;
            }
        }
    }

    /**
     * Argument order differs from the Object overload below: here the second argument becomes
     * extra, not value. Java picks this overload whenever the second argument's static type is a
     * Parcelable.
     */
    public PendingTask(Object target, Parcelable extra, Object value, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Generic constructor taking arguments in target, value, extra order for any type.
     */
    public PendingTask(Object target, Object value, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Arguments come in extra, target, value order, unlike the other generic constructors.
     */
    public PendingTask(Object extra, Object target, Object value, int type, boolean forward) {
        this.type = type;
        this.extra = extra;
        this.target = target;
        this.value = value;
    }

    /**
     * Builds a type 5 download task for the URL. eventAction goes only to checkNotEmpty and is not
     * stored, and onFailure is kept in extra.
     */
    public PendingTask(ConsentHolder holder, String eventAction, URL url, ServiceStarter onFailure) {
        this.type = 5;
        this.value = holder;
        ObjectUtil.checkNotEmpty(eventAction);
        this.target = url;
        this.extra = onFailure;
    }

    /**
     * Builds a type 18 task that checks the URL, using the handler for encoding and parsing and
     * reporting to the callback.
     */
    public PendingTask(ActionHandler handler, String url, PhishingCallback callback) {
        this.type = 18;
        this.extra = handler;
        this.value = url;
        this.target = callback;
    }
}
