/*
 * Sets up and keeps the app's AB test configuration current. A single init call stores the
 * settings, builds the singleton and its request parameters, then either reuses the cached JSON or
 * fetches again through ABModel. Each fetch sets a wake-up alarm eight hours ahead and saves that
 * time in preferences. The alarm's broadcast reaches GetABTask, which fetches and reschedules, so
 * fetching repeats while the receiver stays registered. init must run before instance, params or
 * the sid lookups are used, since they read lateinit state it sets.
 */
package com.evnevo.abtest.main

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.evnevo.abtest.bean.Infos
import com.evnevo.abtest.model.ABModel
import com.evnevo.abtest.network.RetrofitManager
import com.evnevo.abtest.utils.ABUtil
import com.evnevo.abtest.utils.BroadcastReceiverUtils
import com.evnevo.abtest.utils.Logger
import com.evnevo.abtest.utils.SpUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ABCenterManager private constructor() {

    companion object {
        /**
         * 获取ABTest的间隔时间
         */
        private const val INTERVAL = 8

        /**
         * 业务内使用，进行单例处理
         */
        @JvmStatic
        lateinit var instance: ABCenterManager
            private set

        /**
         * context
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var appContext: Context

        /**
         * 安全校验
         */
        @JvmStatic
        lateinit var accessKey: String
            private set

        /**
         * debug是否开启
         */
        private var debug: Boolean = false

        @JvmStatic
        fun isDebug(): Boolean {
            return debug
        }

        @JvmStatic
        fun setDebugMode(z: Boolean) {
            debug = z
        }

        /**
         * 进行ABTest初始化，初始化中会对SpUtil进行初始化，不需要其他地方调用。
         * baseUrl host:port 形式
         * cid 渠道id
         * entrance 进入入口
         * cdays 激活天数
         * isUpgrade 是否是升级用户 true 老用户 false 新用户
         * userFrom 用户来源
         * productKey 产品key
         * abVersion ab版本：升级后需要将abTest缓存清除
         */
        @JvmStatic
        fun init(
            context: Context,
            baseUrl: String,
            sid: String,
            cid: Int,
            utmSource: String,
            entrance: Int,
            cdays: Int,
            isUpgrade: Boolean,
            userFrom: String,
            productKey: String,
            accessKey: String,
            abVersion: Int,
            back: ABCallBack?
        ) {
            // appContext must be set before initBroadcast registers the receiver, and SpUtil
            // before the version check reads preferences.
            RetrofitManager.setBaseUrl(baseUrl)
            appContext = context.applicationContext
            this.accessKey = accessKey
            SpUtil.init(appContext)
            instance = ABCenterManager().apply {
                this.sid = sid
                this.cid = cid.toString()
                this.utmSource = utmSource
                this.entrance = entrance.toString()
                this.cdays = cdays.toString()
                // Sent as a string flag: "1" for upgrading users, "2" for new ones.
                this.isUpgrade = if (isUpgrade) "1" else "2"
                this.userFrom = userFrom
                this.productKey = productKey
                // Each init call builds a new instance and registers its own GetABTask receiver.
                initBroadcast()
            }
            val lastVersion:Int = SpUtil.getSpUtil().getInt(Constants.KeySP_LAST_AB_VERSION,0)
            Logger.d(Constants.TAG, "上一个ab版本:$lastVersion")
            Logger.d(Constants.TAG, "当前ab版本:$abVersion")
            // Example: stored 0 (never saved) with abVersion 1 clears the cached JSON and records
            // 1; an equal or lower abVersion keeps the cache.
            if (lastVersion < abVersion) {
                Logger.d(Constants.TAG, "ab版本升级，清除之前ab缓存")
                // Only the JSON is blanked, not the next-fetch time, so getCache then takes its
                // empty-cache branch and fetches.
                instance.clearCache()
                SpUtil.getSpUtil().put(Constants.KeySP_LAST_AB_VERSION,abVersion).save()
            }
            instance.getCache(back)
        }
    }

    interface ABCallBack {
        /**
         * 获取abtest成功
         */
        fun onSuccess(json: String?)

        /**
         * 获取abtest失败
         */
        fun onError(throwable: Throwable?)
    }

    /**
     * Filled by init, with the numbers and the upgrade flag already turned into strings for
     * params.
     */
    private lateinit var sid: String
    private lateinit var cid: String
    private lateinit var utmSource: String
    private lateinit var entrance: String
    private lateinit var cdays: String
    private lateinit var isUpgrade: String
    private lateinit var userFrom: String
    private lateinit var productKey: String

    /**
     * params cache
     */
    val params: Map<String, String> by lazy {
        // Built once on first read, so later changes to these fields or device values are not
        // seen; reading before init throws because the lateinit fields are unset.
        HashMap<String, String>().apply {
            put("gzip", "0")
            put("pkgname", ABUtil.getPkgName(appContext))
            put("sid", sid)
            put("cid", cid)
            put("cversion", ABUtil.getVerCode(appContext).toString())
            put("local", ABUtil.getCountryCode(appContext))
            put("utm_source", utmSource)
            put("entrance", entrance)
            put("cdays", cdays)
            put("isupgrade", isUpgrade)
            put("aid", ABUtil.getAndroidID(appContext))
            put("user_from", userFrom)
            put("sdk_stat", "1")
            put("prodkey", productKey)
        }
    }

    /**
     * 若已到下次获取时间，则发起获取abTest请求并设置下一次的闹钟；
     * 否则先从cache中拿数据，拿的到就回调返回，拿不到就发起请求并设置闹钟
     */
    private fun getCache(back: ABCallBack?) {
        val sp = SpUtil.getSpUtil()
        val time: Long = sp.getLong(Constants.KeySPTime, 0)
        val timeDiff: Long = System.currentTimeMillis() - time
        // KeySPTime holds the next due time, not the last fetch time; its default 0 gives a large
        // positive diff, so the first run always fetches. Example: due at 10:00 and now 09:00
        // gives a negative diff and the cache path.
        if (timeDiff >= 0) {
            ABModel.getAB(params, back)
            // Rescheduling does not depend on the request's result.
            schedule()
        } else {
            val result: String? = sp.getString(Constants.KeySPJSON, "")
            // clearCache stores an empty string, which counts as no cache here.
            if (result.isNullOrEmpty()) {
                ABModel.getAB(params, back)
                schedule()
            } else {
                // The cached JSON goes through ABModel.decodeConfig before the callback gets the
                // same string; no new alarm is set on this path.
                ABModel.decodeConfig(result)
                back?.onSuccess(result)
                Logger.d(Constants.TAG, "get ab from cache = $result")
            }
        }
    }

    /**
     * 开启广播接收，接收定时闹钟
     */
    private fun initBroadcast() {
        // Listens for the action that schedule() broadcasts. A runtime receiver only hears it
        // while this process is alive; otherwise the overdue saved time makes the next init fetch.
        BroadcastReceiverUtils.registerReceiverExported(appContext, GetABTask(), IntentFilter(Constants.ALARM_ACTION_CODE))
    }

/////////////////////加载实际的AB这里看/////////////////////加载下一次AB这里看/////////////////////////////////////////////////////////////

    /**
     * 默认间隔是8小时
     */
    private fun schedule() {
        schedule(INTERVAL)
    }

    /**
     * 清除所有ab缓存
     */
    fun clearCache() {
        // The next-fetch time and the last AB version are kept.
        SpUtil.getSpUtil().put(Constants.KeySPJSON, "").save()
    }

    /**
     * 加载实际的AB
     */
    inner class GetABTask : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Alarm-driven fetches report to no caller; setting the next alarm keeps a fetch every
            // eight hours.
            ABModel.getAB(params, null)
            schedule()
        }
    }

    /**
     * 加载下一次AB
     */
    private fun schedule(interval: Int) {
        // interval is in hours and is converted with Int arithmetic before being added to the
        // Long: 8 gives 28,800,000 ms, and values above 596 overflow the Int product.
        val time = System.currentTimeMillis() + interval * 60 * 60 * 1000
        // Saved before the alarm is set, so getCache can tell whether a fetch is due even if the
        // alarm never fires.
        SpUtil.getSpUtil().put(Constants.KeySPTime, time).save()
        Logger.d(
            Constants.TAG,
            "next get ab time = ${
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
            }"
        )
        val pendingIntent: PendingIntent
        // Android 12 and later require a mutability flag on each PendingIntent; ONE_SHOT lets it
        // be sent only once.
        val flag: Int = if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        }else{
            PendingIntent.FLAG_ONE_SHOT
        }
        // Request code 0 and the same action make each call match, so AlarmManager replaces an
        // earlier pending alarm instead of adding a second.
        pendingIntent = PendingIntent.getBroadcast(
            appContext,
            0,
            Intent(Constants.ALARM_ACTION_CODE),
            flag
        )
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device; set() lets the system defer
        // delivery, so the fetch may run somewhat after the saved time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }

    /**
     * 通过sid获取配置信息
     */
    fun getInfosWithSid(sid:String?): Infos? {
       // Passed straight to ABModel; nothing here checks that init has run or that a config has
       // arrived.
       return ABModel.getInfoWithSid(sid)
    }

    /**
     * 通过sid获取abTestId
     */
    fun getAbTestId(sid:String?): Int? {
        return ABModel.getAbTestId(sid)
    }

    /**
     * 通过sid、key获取对应的config
     */
    fun getConfig(sid:String?,key:String?): String? {
        return ABModel.getConfig(sid,key)
    }
}
