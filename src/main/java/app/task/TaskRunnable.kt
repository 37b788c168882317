/*
 * Runs one deferred action, chosen by an integer kind, against an untyped target, so a single
 * Runnable class can be posted to handlers, executors and queues for many unrelated jobs. Each
 * branch of run casts target to the type it expects, so a wrong kind and target pair is only
 * caught when run is called, as a ClassCastException. Three of the larger jobs sit in private
 * helpers: starting a content fetch, handing a finished result to its listeners and draining a
 * task queue. The two history branches query the database on the calling thread and send the rows
 * to a UI handler as message 1. The splash branches set readiness flags on SplashActivity, and the
 * timer branch reposts itself until the splash can move on.
 */
package app.task

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import dao.CursorUtil
import dao.DBUtil
import app.adclient.AdLoaderCallback
import app.adclient.AdRequestCallback
import app.adclient.CompletionHolder
import app.async.ResultHolder
import app.async.ResultListener
import app.callback.CompletionCallback
import app.callback.CompletionListener
import com.google.android.gms.common.internal.Preconditions
import app.concurrent.TaskQueue
import ad.config.AdConfig
import app.content.AdState
import app.core.InitToken
import dao.AdConfig as HistoryDao
import util.DisplayUtil
import app.handler.UiHandler
import app.result.util.AdsHolder as ResultCallbackHolder
import app.ads2.AdsUtils
import app.listeners.MainDismissListener
import app.logging.AdLog
import app.ads.AnalyticsHost
import app.ads.AppComponents
import app.ads.AppContext
import app.ads.ComponentHost
import app.ads.ComponentInitializer
import app.ads.ConsentManager
import app.measurement.ContextProvider
import app.ads.EventScheduler
import app.ads.ForegroundTracker
import app.ads.JobDispatcher
import app.ads.MeasurementComponent
import pay.billing.RetrofitCallback
import app.ads.ServiceStarter
import app.measurement.SessionTimeout
import app.qr.model.BaseRecord
import app.qr.model.HistoryRecord
import app.qr.model.QrData
import app.qr.model.SaveOptions
import com.tech.qr.setting.view.FiveStarListener
import qr.ui.AnimatorUpdateHandler
import qr.ui.ResultPresenter
import app.text.Strings as StringUtil
import app.ui.AnalyticsTracker
import app.ui.AppDirs
import app.ui.CrashHandler
import app.ui.TraceLog
import app.util.LogUtil
import com.google.android.gms.ads.internal.overlay.d_2
import com.google.android.gms.internal.ads.Sc
import com.google.android.gms.internal.ads.W5
import com.google.android.gms.internal.ads.c8
import com.google.android.gms.internal.ads.kd
import com.google.android.gms.internal.measurement.o1_2
import com.tech.qr.R
import com.tech.qr.ad.AppOpenManager
import com.tech.qr.boot.SplashActivity
import com.tech.qr.code.CreateHistoryFragment
import com.tech.qr.create.CreateResultActivity
import com.tech.qr.db.QRScanRoomDatabase_Impl
import com.tech.qr.history.HistoryFragment
import com.tech.qr.main.MainActivity
import com.tech.qr.main.MainApplication
import com.tech.qr.main.dialog.ScanErrorDialog
import com.tech.qr.pay.PayManager
import com.tech.qr.pay.view.SubsDialogNormal
import com.tech.qr.scan.view.BaseResultLayout
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/** Runs one of several deferred actions on [target], selected by [kind]. */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Builds a kind 2 runnable, so running it calls processQueue on the host held by the given
     * provider.
     */
    constructor(provider: ContextProvider, flag: Boolean) : this(provider, 2)

    /**
     * Builds a kind 4 runnable, so running it performs the one-time component setup in branch 4 on
     * the given host.
     */
    constructor(host: ComponentHost, token: InitToken) : this(host, 4)

    /** Fetches content unless fetching is disabled or the content is already loaded and current. */
    private fun startContentFetch() {
        // Returns early when fetching is disabled, when loaded content is still fresh, or when the
        // third check is false; only otherwise does it take the lock.
        val state = target as AdState
        if (!state.enabled || (state.hasContent() && state.isFresh() || !(c8.b.r() as Boolean))) {
            return
        }
        // The fetcher is created and started under state.lock, so two runnables racing here never
        // create two fetchers for one state.
        synchronized(state.lock) {
            // When there is no main looper, nothing is fetched and nothing is logged.
            if (Looper.getMainLooper() != null) {
                // The fetcher is created on first use and kept on the state; later runs reuse the
                // same instance.
                if (state.fetcher == null) {
                    state.fetcher = W5()
                }
                state.fetcher!!.b()
                AdLog.debug("start fetching content...")
                return
            }
        }
    }

    /** Hands a finished result to the listeners, or reports its failure. */
    private fun deliverResult() {
        // A holder with no result yet is left alone, so running this early is harmless and it can
        // simply be posted again later.
        val holder = target as ResultHolder
        val result = holder.result ?: return
        // Only a non-null value counts as success; a result whose value is null is passed to the
        // failure path with its exception.
        val value = result.value
        if (value != null) {
            synchronized(holder) {
                // Iterates over a copy of the listener list, so a listener that adds or removes
                // listeners during its callback does not disturb the loop that is calling it.
                for (listener in ArrayList<Any?>(holder.successListeners)) {
                    (listener as ResultListener).onResult(value)
                }
            }
            return
        }
        // Failures are reported through ResultHolder.notifyFailure, not through the success
        // listeners.
        ResultHolder.notifyFailure(holder, result.exception)
    }

    /** Runs queued tasks until none is left; on failure hands the loop on to the executor. */
    private fun runTasks() {
        // Keeps taking tasks until awaitNext returns null, so one run can drain many tasks on the
        // same thread.
        val runner = target as TaskQueue
        while (true) {
            // awaitNext is called while holding the runner's lock, so only one thread takes a
            // given task.
            val task = synchronized(runner) {
                runner.awaitNext()
            } ?: return
            val group = task.group!!
            // Timing and logging only happen when FINE is loggable; otherwise start stays at -1
            // and is never read.
            val loggable = TaskQueue.logger.isLoggable(Level.FINE)
            val start: Long
            if (loggable) {
                group.owner.executorHolder
                start = System.nanoTime()
                LogUtil.logTask(task, group, "starting")
            } else {
                start = -1L
            }
            try {
                // A task that throws ends this loop on this thread, but the catch block first
                // hands the loop on so the remaining tasks still run.
                TaskQueue.runTask(runner, task)
            } catch (e: Throwable) {
                try {
                    (runner.executorHolder.value as ThreadPoolExecutor).execute(this)
                    throw e
                } finally {
                    if (loggable) {
                        group.owner.executorHolder
                        // The finally block logs how long the failed run took even though the
                        // exception propagates, for example "failed a run in" followed by the
                        // formatted nanosecond difference.
                        LogUtil.logTask(task, group, "failed a run in " + LogUtil.formatDuration(System.nanoTime() - start))
                    }
                }
            }
            if (loggable) {
                group.owner.executorHolder
                // Only reached when the task returned normally; the loop then goes back to
                // awaitNext for the next task.
                LogUtil.logTask(task, group, "finished run in " + LogUtil.formatDuration(System.nanoTime() - start))
            }
        }
    }

    override fun run() {
        // The kind passed at construction selects the branch; any value outside 0 to 28 falls
        // through to the ResultPresenter branch at the end.
        when (kind) {
            0 -> {
                (target as LongClickListener).perform()
            }
            // Exceptions from the wrapped runnable are logged rather than rethrown, so a failing
            // background job does not end the executor thread; Errors still propagate.
            1 -> try {
                (target as Runnable).run()
            } catch (exception: Exception) {
                LogUtil.logError("Executor", "Background execution failure.", exception)
            }
            2 -> ((target as ContextProvider).host as ComponentHost).processQueue()
            // Handles the app going to the background: after the thread check, it marks the store
            // as in background, may close the session timer, then logs an event.
            3 -> {
                val receiver = target as AppComponents
                val source = receiver.source
                (source.v as ForegroundTracker).checkThread()
                val tracker = source.v as ForegroundTracker
                val log = (tracker.host as AnalyticsHost).log
                AnalyticsHost.requireLogger(log)
                log.verbose.log("Application going to the background")
                val status = tracker.host as AnalyticsHost
                val runtime = status.store
                AnalyticsHost.requireStore(runtime)
                // The background flag is set before the session end is recorded and before the
                // event is logged, so those steps already see the app as backgrounded.
                runtime.inBackground.set(true)
                val extras = Bundle()
                // When sessions are not deferred, the pending timeout is cancelled and the session
                // end is recorded at once with the receiver's elapsed time.
                if (!status.config.isSessionDeferred()) {
                    val timer = tracker.sessionTimer
                    (timer.timeout as SessionTimeout).cancel()
                    timer.recordEnd(receiver.elapsedTime, false, false)
                }
                val payload = status.eventLogger
                AnalyticsHost.requireComponent(payload)
                // Logs event "_ab" with origin "auto" and an empty bundle, stamped with the
                // receiver's event time instead of the current time.
                payload.logEvent("auto", "_ab", extras, receiver.eventTime)
            }
            // One-time setup of the host's components, done on the worker thread. Each component
            // is built, initialized and only then stored on the host, so nothing later sees a
            // half-built component.
            4 -> {
                val wake = target as ComponentHost
                wake.scheduler().checkOnWorkerThread()
                wake.starter = ServiceStarter(wake)
                val queue = MeasurementComponent(wake)
                queue.initialize()
                wake.component = queue

                val alarm = wake.alarm()
                val config = wake.config
                // The alarm cannot work without a config; a null config fails here with
                // NullPointerException before any later component is built.
                Preconditions.checkNotNull(config)
                alarm.config = config

                val mailbox = EventScheduler(wake)
                mailbox.initialize()
                wake.eventScheduler = mailbox

                val database = AppContext(wake)
                database.initialize()
                wake.appContext = database

                val init = ComponentInitializer(wake, 1)
                init.initialize()
                wake.initializer = init

                val jobs = JobDispatcher(wake)
                jobs.initialize()
                wake.dispatcher = jobs

                wake.provider = ContextProvider(wake)
                // A mismatch between registered and expected component counts is only logged as an
                // error; setup still goes on and the host is marked initialized.
                if (wake.registeredCount != wake.expectedCount) {
                    val logger = wake.log()
                    val registered = wake.registeredCount
                    val totalCount = wake.expectedCount
                    logger.error.logFormatted(registered, "Not all upload components initialized", totalCount)
                }
                wake.initialized = true

                wake.scheduler().checkOnWorkerThread()
                val component = wake.component
                ComponentHost.requireInitialized(component)
                component.onStartup()
                // The start time is written only while it is still 0, so running setup again keeps
                // the first timestamp.
                if (wake.eventScheduler.startTime.get() == 0L) {
                    val opt = wake.eventScheduler.startTime
                    wake.clock()
                    opt.set(System.currentTimeMillis())
                }
                // The queue is processed last, after every component is in place and the host is
                // flagged initialized.
                wake.processQueue()
            }
            5 -> {
                // The callback is read and called under the listener's lock; a null callback is
                // skipped.
                synchronized((target as CompletionListener).lock) {
                    ((target as CompletionListener).callback as CompletionCallback?)?.onComplete()
                }
            }
            // Splash timer tick. Each run adds 1 to startTime and, while waiting, reposts itself
            // 1000 ms later, so startTime counts about one per second.
            6 -> {
                val act = target as SplashActivity
                act.startTime++
                val threshold = AnalyticsTracker.getInstance().getInt("ab_splash_time", AdConfig.getInstance().splashTime)
                TraceLog.trace("xx")
                // Example: with a threshold of 5, the fifth tick forces all three flags true and
                // calls proceedWhenReady, whatever state the permission and ad steps are in.
                if (act.startTime >= threshold) {
                    TraceLog.trace("xx")
                    act.timerDone = true
                    act.permissionGranted = true
                    act.adReady = true
                    act.proceedWhenReady()
                } else if (!act.timerDone || !act.permissionGranted || !act.adReady) {
                    act.handler.postDelayed(act.timeoutTask, 1000)
                }
            }
            7 -> {
                val listener = target as o1_2
                if (!AppOpenManager.isShowingAd) {
                    // The app-open ad is shown only when no other one is showing, the user is
                    // not subscribed and adStartPage is 1. In that branch adReady is not set
                    // here.
                    if (!PayManager.isAvailable() && AdConfig.getInstance().adStartPage == 1) {
                        (listener.u as AppOpenManager).showAdIfAvailable(true)
                        return
                    }
                }
                (listener.v as SplashActivity).adReady = true
            }
            8 -> {
                val listener = target as RetrofitCallback
                val activity = listener.owner as SplashActivity
                val route = SplashActivity.ROUTE_NONE
                // Moves the splash screen on once its readiness conditions allow it.
                activity.proceedWhenReady()
            }
            9 -> {
                val repo = target as kd
                val dao = repo.u as HistoryDao
                // Reads at most 20 created records that are not deleted (delete_time 0), newest
                // create_time first.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM create_history WHERE delete_time = 0 ORDER BY create_time DESC LIMIT 20", 0)
                val db: RoomDatabase = dao.database as QRScanRoomDatabase_Impl
                // Room forbids this blocking query inside a suspending transaction; this check
                // throws if it is called in one.
                db.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(db, query, false, null)
                val records = try {
                    // Column indexes are looked up once before the loop; a missing column throws
                    // here, before any row is read.
                    var idxPersonalisePath = CursorUtil.getColumnIndexOrThrow(cursor, "personalise_path")
                    var idxPersonaliseId = CursorUtil.getColumnIndexOrThrow(cursor, "personalise_id")
                    var idxId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    var idxCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time")
                    var idxDeleteTime = CursorUtil.getColumnIndexOrThrow(cursor, "delete_time")
                    var idxType = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                    var idxData = CursorUtil.getColumnIndexOrThrow(cursor, "data")
                    var idxContentText = CursorUtil.getColumnIndexOrThrow(cursor, "content_text")
                    var idxContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name")
                    var idxPhoneNum = CursorUtil.getColumnIndexOrThrow(cursor, "phone_num")
                    var idxAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address")
                    var idxEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email")
                    var idxJobTitle = CursorUtil.getColumnIndexOrThrow(cursor, "job_title")
                    var idxCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company")
                    var idxSsid = CursorUtil.getColumnIndexOrThrow(cursor, "ssid")
                    var idxNetworkType = CursorUtil.getColumnIndexOrThrow(cursor, "network_type")
                    var idxEncryption = CursorUtil.getColumnIndexOrThrow(cursor, "encryption")
                    var idxPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password")
                    var out: MutableList<HistoryRecord> = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        // The content object is left null only when all 13 content columns of the
                        // row are null; a single non-null column creates a QrData with the other
                        // fields possibly null.
                        var content: QrData? = if (cursor.isNull(idxType)
                                && cursor.isNull(idxData)
                                && cursor.isNull(idxContentText)
                                && cursor.isNull(idxContactName)
                                && cursor.isNull(idxPhoneNum)
                                && cursor.isNull(idxAddress)
                                && cursor.isNull(idxEmail)
                                && cursor.isNull(idxJobTitle)
                                && cursor.isNull(idxCompany)
                                && cursor.isNull(idxSsid)
                                && cursor.isNull(idxNetworkType)
                                && cursor.isNull(idxEncryption)
                                && cursor.isNull(idxPassword)
                        ) {
                            null
                        } else {
                            QrData().apply {
                                type = cursor.getString(idxType)
                                format = cursor.getString(idxData)
                                text = cursor.getString(idxContentText)
                                name = cursor.getString(idxContactName)
                                phone = cursor.getString(idxPhoneNum)
                                organization = cursor.getString(idxAddress)
                                email = cursor.getString(idxEmail)
                                note = cursor.getString(idxJobTitle)
                                address = cursor.getString(idxCompany)
                                ssid = cursor.getString(idxSsid)
                                password = cursor.getString(idxNetworkType)
                                security = cursor.getString(idxEncryption)
                                hidden = cursor.getString(idxPassword)
                            }
                        }
                        // Each row yields one HistoryRecord, which carries the personalise columns
                        // along with the shared timestamp columns and the optional content.
                        var rec = HistoryRecord()
                        rec.label = cursor.getString(idxPersonalisePath)
                        rec.position = cursor.getInt(idxPersonaliseId)
                        rec.createdAt = cursor.getLong(idxId)
                        rec.updatedAt = cursor.getLong(idxCreateTime)
                        rec.sortKey = cursor.getLong(idxDeleteTime)
                        rec.content = content
                        out.add(rec)
                    }
                    out
                } finally {
                    // Runs even if reading a row throws, so the cursor is always closed and the
                    // pooled query released.
                    cursor.close()
                    query.release()
                }
                records.size
                TraceLog.traceTag("CreateHistoryRepository")
                val ui = repo.x as UiHandler
                val msg = ui.obtainMessage()
                msg.what = 1
                msg.obj = records
                // The list goes to the UI thread as message 1 with the records as obj, so the
                // handler must treat obj as the record list.
                ui.sendMessage(msg)
            }
            10 -> {
                val repo = target as kd
                val dao = repo.u as HistoryDao
                // Same read as branch 9 but on scan_history, again at most 20 undeleted rows,
                // newest first.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM scan_history WHERE delete_time = 0 ORDER BY create_time DESC LIMIT 20", 0)
                val db: RoomDatabase = dao.database as QRScanRoomDatabase_Impl
                db.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(db, query, false, null)
                val records = try {
                    var idxId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    var idxCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time")
                    var idxDeleteTime = CursorUtil.getColumnIndexOrThrow(cursor, "delete_time")
                    var idxType = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                    var idxData = CursorUtil.getColumnIndexOrThrow(cursor, "data")
                    var idxContentText = CursorUtil.getColumnIndexOrThrow(cursor, "content_text")
                    var idxContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name")
                    var idxPhoneNum = CursorUtil.getColumnIndexOrThrow(cursor, "phone_num")
                    var idxAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address")
                    var idxEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email")
                    var idxJobTitle = CursorUtil.getColumnIndexOrThrow(cursor, "job_title")
                    var idxCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company")
                    var idxSsid = CursorUtil.getColumnIndexOrThrow(cursor, "ssid")
                    var idxNetworkType = CursorUtil.getColumnIndexOrThrow(cursor, "network_type")
                    var idxEncryption = CursorUtil.getColumnIndexOrThrow(cursor, "encryption")
                    var idxPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password")
                    var out: MutableList<BaseRecord> = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        var content: QrData? = if (cursor.isNull(idxType)
                                && cursor.isNull(idxData)
                                && cursor.isNull(idxContentText)
                                && cursor.isNull(idxContactName)
                                && cursor.isNull(idxPhoneNum)
                                && cursor.isNull(idxAddress)
                                && cursor.isNull(idxEmail)
                                && cursor.isNull(idxJobTitle)
                                && cursor.isNull(idxCompany)
                                && cursor.isNull(idxSsid)
                                && cursor.isNull(idxNetworkType)
                                && cursor.isNull(idxEncryption)
                                && cursor.isNull(idxPassword)
                        ) {
                            null
                        } else {
                            QrData().apply {
                                type = cursor.getString(idxType)
                                format = cursor.getString(idxData)
                                text = cursor.getString(idxContentText)
                                name = cursor.getString(idxContactName)
                                phone = cursor.getString(idxPhoneNum)
                                organization = cursor.getString(idxAddress)
                                email = cursor.getString(idxEmail)
                                note = cursor.getString(idxJobTitle)
                                address = cursor.getString(idxCompany)
                                ssid = cursor.getString(idxSsid)
                                password = cursor.getString(idxNetworkType)
                                security = cursor.getString(idxEncryption)
                                hidden = cursor.getString(idxPassword)
                            }
                        }
                        // Scan rows become SaveOptions records, which have no personalise fields;
                        // only the timestamps and content are set.
                        var rec: BaseRecord = SaveOptions()
                        rec.createdAt = cursor.getLong(idxId)
                        rec.updatedAt = cursor.getLong(idxCreateTime)
                        rec.sortKey = cursor.getLong(idxDeleteTime)
                        rec.content = content
                        out.add(rec)
                    }
                    out
                } finally {
                    cursor.close()
                    query.release()
                }
                var ui = repo.x as UiHandler
                var msg = ui.obtainMessage()
                msg.what = 1
                msg.obj = records
                // Sends the records to the UI handler as message 1, the same code branch 9 uses.
                ui.sendMessage(msg)
            }
            11 -> {
                val listener = target as AdLoaderCallback
                val callback = listener.adLoader.listener
                // With no listener attached, the failure is dropped; otherwise onAdFailedToLoad(1)
                // is called and a RemoteException from it is logged, not rethrown.
                if (callback != null) {
                    try {
                        callback.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            12 -> {
                val listener = target as AdRequestCallback
                val callback = listener.listener
                if (callback != null) {
                    try {
                        // Same failure report as branch 11, but taken from the listener held
                        // directly on the request callback.
                        callback.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            13 -> {
                val listener = target as CompletionHolder
                val callback = listener.callback
                if (callback != null) {
                    try {
                        // Completes with an empty list; a RemoteException is logged and the
                        // runnable returns normally.
                        callback.F2(Collections.EMPTY_LIST)
                    } catch (e: RemoteException) {
                        AdLog.warn("Could not notify onComplete event.", e)
                    }
                }
            }
            14 -> {
                val listener = target as Sc?
                if (listener != null) {
                    try {
                        // A null target is skipped; a RemoteException from the call is logged as
                        // an error.
                        listener.q(1)
                    } catch (e: RemoteException) {
                        AdLog.error("#007 Could not call remote method.", e)
                    }
                }
            }
            15 -> {
                Thread.currentThread()
                var prog = target as ConsentManager
                // Runs the consent update on whatever thread executes this runnable.
                prog.update()
            }
            16 -> {
                startContentFetch()
            }
            17 -> {
                val listener = target as MainActivity
                // The error dialog is built only once and then kept on the activity, so later scan
                // errors reuse the same instance.
                if (listener.scanErrorDialog == null) {
                    val dialog = ScanErrorDialog(listener, R.style.dialogUpdate)
                    dialog.setContentView(R.layout.layout_dialog_scan_error)
                    // Both buttons send their clicks to the dialog itself; the !! throws if the
                    // layout lacks either id.
                    var tvTry = dialog.findViewById<TextView>(R.id.btn_dlg_error_retry)!!
                    tvTry.setOnClickListener(dialog)
                    var tvExit = dialog.findViewById<TextView>(R.id.btn_dlg_error_close)!!
                    tvExit.setOnClickListener(dialog)
                    val params = dialog.window!!.attributes
                    // Makes the dialog window fill the screen in both directions.
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    params.height = WindowManager.LayoutParams.MATCH_PARENT
                    dialog.window!!.attributes = params
                    listener.scanErrorDialog = dialog
                    dialog.host = listener
                    // The dismiss listener gets this runnable and kind 3.
                    dialog.setOnDismissListener(MainDismissListener(this, 3))
                }
                // Decoding is turned off before the dialog is shown, so the scanner stops
                // producing results while the error is visible.
                listener.scanFragment.setDecodeEnabled(false)
                listener.scanErrorDialog!!.show()
            }
            18 -> {
                // Creates the crash handler singleton on first use and installs it as the default
                // handler for uncaught exceptions on all threads.
                if (CrashHandler.instance == null) {
                    CrashHandler.instance = CrashHandler()
                }
                val crashHandler = CrashHandler.instance
                Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                val tracker = AnalyticsTracker.getInstance()
                val loaded = tracker.loaded
                val application = target as MainApplication
                // Settings are loaded into the tracker only once; mode 0 is Context.MODE_PRIVATE.
                if (!loaded) {
                    tracker.prefs = application.getSharedPreferences("sp_setting", 0)
                    tracker.values = tracker.prefs!!.all
                    tracker.loaded = true
                }

                val service = MainApplication.activityCount
                // A first-use time of -1 means none was stored yet, so the current time is saved
                // once under "user_first_time".
                if (AnalyticsTracker.getInstance().getFirstTime() == -1L) {
                    val now = System.currentTimeMillis()
                    val holder = AnalyticsTracker.getInstance()
                    holder.put(now, "user_first_time")
                    holder.save()
                }
            }
            19 -> {
                deliverResult()
            }
            20 -> {
                (target as d_2).e()
            }
            21 -> {
                var act = target as CreateHistoryFragment
                // The codes created meanwhile go on top of the list; the batch is then cleared.
                act.adapter.prependItems(act.codes)
                act.codes.clear()
            }
            22 -> {
                val host = target as CreateResultActivity
                val raw = host.qrView.res
                // If the source is neither a Bitmap nor a String, no file is written and the
                // record's label is set to the empty string.
                var file = ""
                if (raw.source is Bitmap) {
                    val root = AppDirs.root
                    val log = StringUtil.concat(StringBuilder(), AppDirs.root, "/.personalise/")
                    val dir = File(log)
                    // mkdir creates only the last directory of the path and makes no change when
                    // it already exists.
                    dir.mkdir()
                    // A bitmap is always saved as JPEG, named by the current milliseconds, for
                    // example "<root>/.personalise/<millis>.jpg".
                    file = log + System.currentTimeMillis() + ".jpg"
                    AdsUtils.saveBitmap(raw.source as Bitmap, file)
                } else if (raw.source is String) {
                    val root = AppDirs.root
                    val log = StringUtil.concat(StringBuilder(), AppDirs.root, "/.personalise/")
                    val dir = File(log)
                    dir.mkdir()
                    // The copy keeps the text after the last '.' of the file name as its extension:
                    // "/a/pic.png" becomes "<millis>.png". If the name has no '.', the whole name is
                    // used as the extension.
                    val sourceName = File(raw.source as String).name
                    file = log + System.currentTimeMillis() + "." + sourceName.substring(sourceName.lastIndexOf(".") + 1)
                    LogUtil.copyFile(raw.source as String, file)
                }
                // The shared record is changed in place, so its label and position are overwritten
                // before each insert.
                val outcome = CreateResultActivity.sharedRecord
                outcome.label = file
                outcome.position = host.personalise.id
                host.repository.insert(outcome)
            }
            23 -> {
                var act = target as HistoryFragment
                // The records scanned meanwhile go on top of the list; the batch is then cleared.
                act.adapter.prependItems(act.pendingCodes)
                act.pendingCodes.clear()
            }
            24 -> {
                var act = target as SubsDialogNormal
                // The shine slides from one view width left of its start to the full screen width
                // over 1500 ms and restarts forever; the y offset stays at 1 throughout.
                val anim = TranslateAnimation(-act.shineView.width.toFloat(), DisplayUtil.screenWidth.toFloat(), 1f, 1f)
                anim.duration = 1500
                anim.repeatCount = Animation.INFINITE
                anim.repeatMode = Animation.RESTART
                // Any running animation is cleared first, so running this again replaces the
                // animation instead of stacking another one.
                act.shineView.clearAnimation()
                act.shineView.startAnimation(anim)
                // The arrow moves between pivotX - 30 and pivotX every 200 ms, reversing each
                // time, which gives a continuous bounce.
                val bounce = TranslateAnimation(act.arrowView.pivotX - 30f, (act.arrowView.pivotX), 1f, 1f)
                bounce.duration = 200
                bounce.repeatMode = Animation.REVERSE
                bounce.repeatCount = Animation.INFINITE
                act.arrowView.clearAnimation()
                act.arrowView.startAnimation(bounce)
            }
            25 -> {
                runTasks()
            }
            26 -> {
                var item = target as ResultCallbackHolder
                // Runs the layout's pending action when one is set; a null action is skipped.
                val action = (item.target as BaseResultLayout).pendingAction
                if (action != null) {
                    action.run()
                }
            }
            27 -> {
                var timer = target as AnimatorUpdateHandler
                (timer.target as BaseResultLayout).updateSheetPosition()
            }
            28 -> {
                var timer = target as AnimatorUpdateHandler
                (timer.target as BaseResultLayout).updateSheetPosition()
            }
            else -> {
                // Default branch for every kind not listed above; it runs the presenter layout's
                // pending action when one is set.
                var item = target as ResultPresenter
                val action = item.layout.pendingAction
                if (action != null) {
                    action.run()
                }
            }
        }
    }
}
