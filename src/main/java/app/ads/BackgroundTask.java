/*
 * Runs one of several unrelated background jobs chosen by the integer type, with its inputs held
 * in four untyped slots, arg1 to arg4, whose meaning depends on that type. Constructors only fill
 * the slots. run switches on the type and casts each slot, so a slot of the wrong class fails with
 * ClassCastException when the job starts. The jobs cover ad loads whose failures are reported
 * under labels such as InterstitialAd.load, a preference-key check, releasing an AudioTrack, a
 * Binder cache read, rendering decoration images and measurement bundling. Any type without its
 * own case gets a CSV export of saved records. Type 1 chains into type 2 by queuing a second
 * BackgroundTask on the executor.
 */
package app.ads;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BF;
import com.google.android.gms.internal.ads.H5;
import com.google.android.gms.internal.ads.Mq;
import com.google.android.gms.internal.ads.Od;
import com.google.android.gms.internal.ads.Rq;
import com.google.android.gms.internal.ads.Uc;
import com.google.android.gms.internal.ads.Uq;
import com.google.android.gms.internal.ads.ad;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.go;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.ads.o6;
import com.google.android.gms.internal.ads.oF;
import com.google.android.gms.internal.ads.pn;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.ads.r6;
import com.google.android.gms.internal.ads.s6;
import com.google.android.gms.internal.ads.t6;
import com.google.android.gms.internal.ads.u6;
import com.google.android.gms.internal.ads.v6;
import com.google.android.gms.internal.ads.x6;
import com.google.android.gms.internal.ads.y6;
import com.google.android.gms.internal.ads.zd;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.tech.qr.base.BaseActivity;
import com.tech.qr.decoration.activity.DecorationActivity;
import app.text.Strings;
import decoration.DecorationItem;
import app.spec.FileImageSpec;
import app.spec.ImageSource;
import app.spec.GifConfig;
import app.render.ColorConfig;
import app.render.CodeRenderer;
import app.render.RenderResult;
import render.RenderHost;
import render.RenderCallback;
import config.AdConfig;
import util.DisplayUtil;
import app.ads2.AdsUtils;
import adlog.AdLog;
import adrequest.AdRequestInfo;
import adcallbacks.AdLoadCallback;
import adparams.AdRequestParams;
import adcache.CacheHelper;
import app.ui.AppDirs;
import app.ui.FinishCallback;
import signals.DiskCacheManager;
import signals.AdSignalListener;
import signals.PreferenceStore;
import signals.ContentWriter;
import app.compat.InterfaceProxy;
import availability.PlayServicesAvailability;
import app.qr.model.SaveOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the job in run. Values 0 to 14 have their own case; any other value, such as the 15
     * set by the no-argument constructor, falls into the CSV export.
     */
    public final int type;
    /**
     * The slots are public and mutable, and the CSV export overwrites arg1 with its open file and
     * arg4 with the written path while it runs.
     */
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;

    /**
     * Does nothing when key is already in the preference store or the cache manager reports ready.
     * Only when both checks fail does it call onSignals on the listener, passing a b_2 built from
     * the manager's context, the zd request from arg1 and null. ensureLoaded runs first so the key
     * set is read after loading, and the read is taken under the store's lock.
     */
    private final void checkAndLoadConsent() {
        DiskCacheManager diskCacheManager = (DiskCacheManager) this.arg2;
        String key = (String) this.arg4;
        AdSignalListener adSignalListener = (AdSignalListener) this.arg3;
        zd request = (zd) this.arg1;
        PreferenceStore preferenceStore = diskCacheManager.preferences;
        preferenceStore.ensureLoaded();
        boolean contains;
        synchronized (preferenceStore.lock) {
            contains = preferenceStore.keys.contains(key);
        }
        if (!contains && !diskCacheManager.isReady()) {
            Context context = diskCacheManager.context;
            adSignalListener.onSignals(new com.google.android.gms.dynamic.b_2(context), request, null);
        }
    }

    /**
     * Builds a Uc from the context and ad unit id and calls b with the request params and the cm
     * callback from arg1. An IllegalStateException is not rethrown but passed to ec.a(context).b
     * under the label RewardedAd.load.
     */
    private final void loadRewardedAd() {
        Context context = (Context) this.arg2;
        String adUnitId = (String) this.arg4;
        AdRequestInfo adRequestInfo = (AdRequestInfo) this.arg3;
        cm callback = (cm) this.arg1;
        try {
            new Uc(context, adUnitId).b(adRequestInfo.params, callback);
            return;
        }
        catch (IllegalStateException illegalStateException) {
            ec.a(context).b("RewardedAd.load", illegalStateException);
        }
    }

    /**
     * Same shape as loadRewardedAd, using ad instead of Uc and reporting an IllegalStateException
     * under RewardedInterstitialAd.load.
     */
    private final void loadRewardedInterstitialAd() {
        Context context = (Context) this.arg2;
        String adUnitId = (String) this.arg4;
        AdRequestInfo adRequestInfo = (AdRequestInfo) this.arg3;
        cm callback = (cm) this.arg1;
        try {
            new ad(context, adUnitId).b(adRequestInfo.params, callback);
            return;
        }
        catch (IllegalStateException illegalStateException) {
            ec.a(context).b("RewardedInterstitialAd.load", illegalStateException);
        }
    }

    @Override
    public final void run() {
        // The default branch is listed first and the cases run downward from 14, but dispatch is
        // by value only, so their position has no effect.
        switch (this.type) {
            default: {
                // exports the records as CSV and always reports the result
                try {
                    // The header row ends with CRLF like every data row, so an empty list in arg2
                    // still gives a file that holds only the header line.
                    StringBuilder builder = new StringBuilder();
                    builder.append("NO.");
                    builder.append(",");
                    builder.append("Type");
                    builder.append(",");
                    builder.append("Content");
                    builder.append(",");
                    builder.append("Date");
                    builder.append(",");
                    builder.append("Time");
                    builder.append("\r\n");
                    int n = 0;
                    // arg2 must be an ArrayList of SaveOptions. n counts from zero while the
                    // written row number is n + 1, so the third record is numbered 3.
                    while (n < ((ArrayList) this.arg2).size()) {
                        SaveOptions saveOptions = (SaveOptions) ((ArrayList) this.arg2).get(n);
                        builder.append(n + 1);
                        builder.append(",");
                        builder.append(saveOptions.content.getTypeLabel());
                        builder.append(",");
                        builder.append("\"");
                        // Only the content column is wrapped in quotes, and embedded quotes are
                        // doubled, so a text a"b is written as "a""b". String.valueOf turns a null
                        // text into the word null.
                        builder.append(String.valueOf(saveOptions.content.getText()).replace("\"", "\"\""));
                        builder.append("\"");
                        builder.append(",");
                        // The Date getters use the device's default time zone and count years from
                        // 1900 and months from zero, hence the +1900 and +1. Parts are not
                        // zero-padded, so month index 2 is written as 3 and a single-digit day
                        // stays one digit.
                        Date date = new Date(saveOptions.updatedAt);
                        int year = date.getYear();
                        int month = date.getMonth();
                        int day = date.getDate();
                        date.getHours();
                        date.getMinutes();
                        date.getSeconds();
                        builder.append(1900 + year + "-" + (month + 1) + "-" + day);
                        builder.append(",");
                        Date time = new Date(saveOptions.updatedAt);
                        time.getYear();
                        time.getMonth();
                        time.getDate();
                        // Time is written as hours:minutes:seconds, also unpadded, so 14 hours, 9
                        // minutes and 5 seconds prints as 14:9:5.
                        builder.append(time.getHours() + ":" + time.getMinutes() + ":" + time.getSeconds());
                        builder.append("\r\n");
                        ++n;
                    }
                    String text = builder.toString();
                    // The path is stored in arg4 before the file is touched, so the finally block
                    // can report it even if creating or writing fails. An exception while building
                    // the text leaves arg4 at its earlier value.
                    this.arg4 = AppDirs.getCsvDir() + System.currentTimeMillis() + ".csv";
                    String path = (String) this.arg4;
                    File file = new File(path);
                    if (!file.exists()) {
                        // Creates any missing parent directories and an empty file before the file
                        // is opened.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    // Mode rwd writes each content update synchronously to the storage device. The
                    // stream goes into arg1 so the finally block can close it if write throws.
                    RandomAccessFile output = new RandomAccessFile(file, "rwd");
                    this.arg1 = output;
                    output.write(text.getBytes());
                    ((RandomAccessFile) this.arg1).close();
                }
                catch (Exception exception) {
                    // a failed export still reaches the callback
                }
                finally {
                    // Closes the stream whatever happened; after a successful write it has already
                    // been closed once, and closing a RandomAccessFile again has no effect. The
                    // FinishCallback in arg3 then receives the same list it was given and the
                    // path, which may name a missing or partial file when the export failed.
                    RandomAccessFile output = (RandomAccessFile) this.arg1;
                    if (output != null) {
                        try {
                            output.close();
                        }
                        catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                    ((FinishCallback) this.arg3).onFinish((ArrayList) this.arg2, (String) this.arg4);
                }
                return;
            }
            case 14: {
                this.loadRewardedInterstitialAd();
                return;
            }
            case 13: {
                this.loadRewardedAd();
                return;
            }
            case 12: {
                // Writes the same ql item twice: first with the arg3 deque under the tag to, then
                // with the arg1 deque under the tag of.
                ContentWriter contentWriter = (ContentWriter) this.arg2;
                ql item = (ql) this.arg4;
                contentWriter.write(item, (ArrayDeque) this.arg3, "to");
                contentWriter.write(item, (ArrayDeque) this.arg1, "of");
                return;
            }
            case 11: {
                this.checkAndLoadConsent();
                return;
            }
            case 10: {
                // The finally block notifies the listener and decrements the shared count even if
                // flush or release throws.
                AudioTrack audioTrack = (AudioTrack) this.arg2;
                Rq eventListener = (Rq) this.arg4;
                Handler handler = (Handler) this.arg3;
                oF audioConfig = (oF) this.arg1;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                }
                finally {
                    // Posts an hn built from 16, the listener and the oF from arg1, but only when
                    // a listener exists and the handler's looper thread is still alive, because a
                    // message posted to a handler whose thread has ended would never be delivered.
                    if (eventListener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new hn(16, eventListener, audioConfig));
                    }
                    // BF.b0 is changed only under the BF.Z lock. The task that brings it to zero
                    // calls shutdown on BF.a0 and sets it to null.
                    synchronized (BF.Z) {
                        if (--BF.b0 == 0) {
                            BF.a0.shutdown();
                            BF.a0 = null;
                        }
                    }
                }
                return;
            }
            case 9: {
                Object source = ((kd) this.arg2).x;
                // Slots are cast in the order go.c takes them: arg4 as Uq, arg3 as Mq and arg1 as
                // pn.
                Uq uq = (Uq) this.arg4;
                Mq mq = (Mq) this.arg3;
                pn pn2 = (pn) this.arg1;
                go.c(uq, mq, pn2);
                return;
            }
            case 8: {
                fr cacheRequest = (fr) this.arg2;
                s6 connection = (s6) this.arg4;
                Od callback = (v6) this.arg1;
                try {
                    InterfaceProxy proxy = (u6) connection.t();
                    // A() picks the transaction code: 2 when it returns true, 1 otherwise. Both
                    // branches write the same request with H5.c and read an r6 back through its
                    // CREATOR.
                    boolean alternate = connection.A();
                    t6 request = (t6) this.arg3;
                    r6 response;
                    if (alternate) {
                        Parcel parcel = proxy.newRequestParcel();
                        H5.c(parcel, request);
                        Parcel reply = proxy.transactForReply(parcel, 2);
                        response = (r6) H5.a(reply, r6.CREATOR);
                        // The reply is recycled only after H5.a has read the response out of it.
                        reply.recycle();
                    } else {
                        Parcel parcel = proxy.newRequestParcel();
                        H5.c(parcel, request);
                        Parcel reply = proxy.transactForReply(parcel, 1);
                        response = (r6) H5.a(reply, r6.CREATOR);
                        reply.recycle();
                    }
                    // An empty response is sent to callback.c as a RuntimeException, and the
                    // request's CacheHelper is released. Each handled failure in this case does
                    // both, while success hands the stream to callback.b without releasing it
                    // here.
                    if (!response.h()) {
                        callback.c(new RuntimeException("No entry contents."));
                        CacheHelper.release((CacheHelper) cacheRequest.w);
                        return;
                    }
                    ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = response.f();
                    x6 input = new x6(cacheRequest, autoCloseInputStream);
                    // reads one byte ahead to make sure the cache entry has data
                    int n;
                    try {
                        // Reading one byte waits until data arrives or the stream ends. On an
                        // error the stream is closed before rethrowing, so the outer catch only
                        // has to notify and release.
                        n = input.read();
                    }
                    catch (IOException readException) {
                        autoCloseInputStream.close();
                        throw readException;
                    }
                    // A result of -1 means the entry has no data. It is turned into an IOException
                    // so it takes the same reporting path as a read error.
                    if (n == -1) {
                        autoCloseInputStream.close();
                        throw new IOException("Unable to read from cache.");
                    }
                    // Pushing the byte back lets whoever reads the y6 start from the entry's first
                    // byte.
                    input.unread(n);
                    callback.b(new y6(input, response.g(), response.k(), response.d(), response.j()));
                    return;
                }
                catch (IOException | RemoteException exception) {
                    // Reached by a RemoteException from the Binder calls or an IOException from
                    // the one-byte probe. The error is logged and sent to callback.c, and the
                    // CacheHelper in cacheRequest.w is released.
                    AdLog.log("Unable to obtain a cache service instance.", exception);
                    callback.c(exception);
                    CacheHelper.release((CacheHelper) cacheRequest.w);
                    return;
                }
            }
            case 7: {
                Context context = (Context) this.arg2;
                String adUnitId = (String) this.arg4;
                AdRequestInfo adRequestInfo = (AdRequestInfo) this.arg3;
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.arg1;
                try {
                    // Builds an fa and calls c with the params and callback. An
                    // IllegalStateException goes to ec.a(context).b under InterstitialAd.load
                    // instead of reaching the caller.
                    new fa(context, adUnitId).c(adRequestInfo.params, adLoadCallback);
                    return;
                }
                catch (IllegalStateException illegalStateException) {
                    ec.a(context).b("InterstitialAd.load", illegalStateException);
                }
                return;
            }
            case 6: {
                // Built from the FileImageSpec alone, using its own colors, and rendered to the
                // path in arg4. DecorationActivity.showResult then runs with the DecorationItem
                // from arg1 on whichever thread executes this task.
                AdConfig adConfig = new AdConfig(3, false);
                FileImageSpec fileImageSpec = (FileImageSpec) this.arg2;
                adConfig.display = fileImageSpec;
                adConfig.colors = fileImageSpec.getColors();
                adConfig.outputPath = (String) this.arg4;
                RenderResult renderResult = CodeRenderer.render(adConfig);
                ((DecorationActivity) this.arg3).showResult((DecorationItem) this.arg1, renderResult);
                return;
            }
            case 5: {
                DecorationItem decorationItem = (DecorationItem) this.arg2;
                AdConfig adConfig;
                // Type 0 items carry their own spec. Other types use the fixed default style when
                // useDefault is set, or else the folder named after fileName under the .decoration
                // directory in AppDirs.cacheDir.
                if (decorationItem.type == 0) {
                    adConfig = new AdConfig(3, false);
                    FileImageSpec spec = decorationItem.spec;
                    adConfig.display = spec;
                    adConfig.colors = spec.getColors();
                } else {
                    String decorationDir = Strings.join(new StringBuilder(), AppDirs.cacheDir, "/.decoration/");
                    // mkdir creates only the last level, so AppDirs.cacheDir must already exist.
                    // Its result is ignored, and an existing directory is fine.
                    new File(decorationDir).mkdir();
                    if (decorationItem.useDefault) {
                        // The default style needs no files: an ImageSource display and a fixed
                        // palette in which background and overlay get -1 and the other four colors
                        // get -16777216.
                        adConfig = new AdConfig(3, false);
                        adConfig.display = new ImageSource();
                        ColorConfig colorConfig = new ColorConfig();
                        colorConfig.backgroundColor = -1;
                        colorConfig.foregroundColor = -16777216;
                        colorConfig.borderColor = -16777216;
                        colorConfig.shadowColor = -16777216;
                        colorConfig.highlightColor = -16777216;
                        colorConfig.overlayColor = -1;
                        adConfig.colors = colorConfig;
                    } else {
                        String itemDir = Strings.joinPath(decorationDir, decorationItem.fileName);
                        // The item's settings are read from data.json inside its folder, and the
                        // folder path also goes to parseAdConfig along with the text.
                        String dataPath = Strings.join(Strings.builderOf(itemDir), File.separator, "data.json");
                        InputStreamReader reader = null;
                        try {
                            reader = new InputStreamReader(new FileInputStream(new File(dataPath)), StandardCharsets.UTF_8);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            StringBuilder stringBuilder = new StringBuilder();
                            String line;
                            // readLine drops line terminators, so the text handed to parseAdConfig
                            // has no line breaks.
                            while ((line = bufferedReader.readLine()) != null) {
                                stringBuilder.append(line);
                            }
                            adConfig = AdsUtils.parseAdConfig(stringBuilder.toString(), itemDir);
                        }
                        catch (Exception exception) {
                            // A missing file, a read error or a parse failure all leave adConfig
                            // null, which the code below reports as a RenderResult of kind 0 with
                            // a null item.
                            exception.printStackTrace();
                            adConfig = null;
                        }
                        finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                }
                                catch (Exception closeException) {
                                    // closing errors are ignored
                                }
                            }
                        }
                    }
                }
                BaseActivity activity = (BaseActivity) this.arg3;
                if (adConfig == null) {
                    RenderResult renderResult = new RenderResult();
                    renderResult.kind = 0;
                    ((RenderCallback) activity).onResult(null, renderResult);
                    return;
                }
                adConfig.outputPath = (String) this.arg4;
                // The cast requires every display to be a DisplayUtil, whichever branch built it.
                // GIF displays get a new timestamped file in the cache directory on each render.
                DisplayUtil display = (DisplayUtil) adConfig.display;
                if (display instanceof GifConfig) {
                    String gifPath = AppDirs.getCacheDir() + File.separator + "gif_" + System.currentTimeMillis() + ".gif";
                    ((GifConfig) display).filePath = gifPath;
                }
                ((RenderCallback) activity).onResult(decorationItem, CodeRenderer.render(adConfig));
                return;
            }
            case 4: {
                Context context = (Context) this.arg2;
                String adUnitId = (String) this.arg4;
                AdRequestInfo adRequestInfo = (AdRequestInfo) this.arg3;
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.arg1;
                try {
                    AdRequestParams params = adRequestInfo.params;
                    // The o6 is built from all four inputs and d() is called on it. Failures are
                    // reported under AppOpenAd.load like the other ad cases.
                    new o6(context, adUnitId, params, adLoadCallback).d();
                }
                catch (IllegalStateException illegalStateException) {
                    ec.a(context).b("AppOpenAd.load", illegalStateException);
                }
                return;
            }
            case 3: {
                // checkReady and checkNotMain run before the session info is read, so this case
                // must run off the main thread. The MeasurementTask receives arg4 before arg3.
                TaskExecutor taskExecutor = ((AppMeasurementDynamiteService) this.arg1).t.getExecutor();
                taskExecutor.checkReady();
                taskExecutor.checkNotMain();
                SessionInfo sessionInfo = taskExecutor.getSessionInfo(false);
                String second = (String) this.arg3;
                com.google.android.gms.internal.measurement.K_2 listener = (com.google.android.gms.internal.measurement.K_2) this.arg2;
                String first = (String) this.arg4;
                taskExecutor.execute(new MeasurementTask(taskExecutor, first, second, sessionInfo, listener));
                return;
            }
            case 2: {
                com.google.android.gms.internal.measurement.K_2 listener = (com.google.android.gms.internal.measurement.K_2) this.arg3;
                TaskExecutor taskExecutor = (TaskExecutor) this.arg1;
                AppComponents appComponents = (AppComponents) taskExecutor.app;
                // bundle stays null unless buildBundle returns. A missing service or a
                // RemoteException therefore sends null, unlike the empty array that case 1 sends
                // when the availability check fails.
                byte[] bundle = null;
                try {
                    BundleService bundleService = taskExecutor.bundleService;
                    if (bundleService != null) {
                        bundle = bundleService.buildBundle((EventBundle) this.arg2, (String) this.arg4);
                        // markUsed runs only after buildBundle has returned.
                        taskExecutor.markUsed();
                    } else {
                        ComponentLogger logger = appComponents.logger;
                        AppComponents.checkLogger(logger);
                        logger.errorLog.log("Discarding data. Failed to send event to service to bundle");
                    }
                }
                catch (RemoteException remoteException) {
                    ComponentLogger logger = appComponents.logger;
                    AppComponents.checkLogger(logger);
                    logger.errorLog.logWithThrowable(remoteException, "Failed to send event to the service to bundle");
                }
                finally {
                    // the listener always gets a reply, without data when bundling failed
                    ServiceClient serviceClient = appComponents.serviceClient;
                    AppComponents.checkNotNull(serviceClient);
                    serviceClient.sendBundle(listener, bundle);
                }
                return;
            }
            case 1: {
                TaskExecutor taskExecutor = ((AppMeasurementDynamiteService) this.arg1).t.getExecutor();
                taskExecutor.checkReady();
                taskExecutor.checkNotMain();
                AppComponents appComponents = (AppComponents) taskExecutor.app;
                BaseComponent component = appComponents.serviceClient;
                AppComponents.checkNotNull(component);
                // checkAvailability is called with the service client's app context and the fixed
                // value 12451000. Any status other than 0 means no bundling: a warning is logged
                // and the listener gets an empty byte array.
                int status = PlayServicesAvailability.INSTANCE.checkAvailability(((AppComponents) component.app).context, 12451000);
                com.google.android.gms.internal.measurement.K_2 listener = (com.google.android.gms.internal.measurement.K_2) this.arg2;
                if (status != 0) {
                    ComponentLogger logger = appComponents.logger;
                    AppComponents.checkLogger(logger);
                    logger.warnLog.log("Not bundling data. Service unavailable or out of date");
                    ServiceClient serviceClient = appComponents.serviceClient;
                    AppComponents.checkNotNull(serviceClient);
                    serviceClient.sendBundle(listener, new byte[0]);
                } else {
                    EventBundle eventBundle = (EventBundle) this.arg3;
                    String origin = (String) this.arg4;
                    // The third argument is a String, so overload resolution picks the constructor
                    // taking (arg1, arg2, arg4, arg3). That puts the executor in arg1, the bundle
                    // in arg2, origin in arg4 and the listener in arg3, which is how case 2 reads
                    // them.
                    taskExecutor.execute(new BackgroundTask(taskExecutor, eventBundle, origin, listener, 2));
                }
                return;
            }
            case 0: {
                // Same checks as case 3, but the executor comes from the AnalyticsLogger's app,
                // and the MeasurementTask gets the AtomicReference from arg2 in place of a
                // listener.
                TaskExecutor taskExecutor = ((AppComponents) ((AnalyticsLogger) this.arg1).app).getExecutor();
                taskExecutor.checkReady();
                taskExecutor.checkNotMain();
                SessionInfo sessionInfo = taskExecutor.getSessionInfo(false);
                AtomicReference reference = (AtomicReference) this.arg2;
                String first = (String) this.arg4;
                String second = (String) this.arg3;
                taskExecutor.execute(new MeasurementTask(taskExecutor, reference, first, second, sessionInfo));
                return;
            }
        }
    }

    /**
     * Builds a type-1 task, filling the slots in the order case 1 reads them.
     */
    public BackgroundTask(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.K_2 listener, EventBundle eventBundle, String origin) {
        this.type = 1;
        this.arg1 = appMeasurementDynamiteService;
        this.arg2 = listener;
        this.arg3 = eventBundle;
        this.arg4 = origin;
    }

    /**
     * Builds a type-5 task. The callback must also be a BaseActivity or the cast here throws, and
     * case 5 casts it back to RenderCallback.
     */
    public BackgroundTask(RenderHost renderHost, DecorationItem decorationItem, RenderCallback renderCallback, String outputPath) {
        this.type = 5;
        this.arg1 = renderHost;
        this.arg2 = decorationItem;
        this.arg3 = (BaseActivity) renderCallback;
        this.arg4 = outputPath;
    }

    /**
     * Parameter order differs from slot numbers: the first argument goes to arg2, the second to
     * arg4, the third to arg3 and the fourth to arg1. When the third argument's static type is
     * String, calls resolve to the next constructor instead.
     */
    public BackgroundTask(Object arg2, Object arg4, Object arg3, Object arg1, int type) {
        this.type = type;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.arg1 = arg1;
    }

    /**
     * Chosen over the previous constructor when the third argument is statically a String. Here
     * the order is arg1, arg2, arg4, arg3.
     */
    public BackgroundTask(Object arg1, Object arg2, String arg4, Object arg3, int type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
    }

    /**
     * Sets type 15, which run handles in the default CSV branch. arg2 and arg3 must be set on the
     * public fields before run, and arg4 is overwritten with the written path.
     */
    public BackgroundTask() {
        this.type = 15;
    }
}
