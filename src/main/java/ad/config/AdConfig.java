/*
 * Holds one process-wide set of tuning numbers and two subscription product ids. The constructor
 * seeds them with defaults, and A/B test answers overwrite them later. initAbTest starts
 * ABCenterManager for four sids; when a fetch succeeds it calls loadConfig, which reads each key,
 * truncates it to an int and writes it onto the shared instance. Callers read the public fields
 * through getInstance(), so the values change in place once loadConfig has run and keep the
 * defaults before that.
 */
package ad.config;

import android.content.Context;

import com.evnevo.abtest.main.ABCenterManager;

import app.http.ServerSettings;

import app.ui.AnalyticsTracker;
import app.ui.TraceLog;

import util.DisplayUtil;

public final class AdConfig extends DisplayUtil {

    /**
     * These are the default values; loadConfig never writes newUserDays or newUserSecondary, so
     * those two keep these values unless other code sets them.
     */
    public AdConfig() {
        enabled = false;
        splashTime = 10;
        scoreScanCount = 2;
        dayShowTime = 3;
        lifeShowTime = 10;
        newUserDays = 3;
        newUserSecondary = 3;
        subStyle = 2;
        closeButtonTime = 10;
        showCount = 5;
        subProductId = "com.qrcode.subscribe.1year";
        subSecProductId = "com.qrcode.subscribe.1year";
        secShowTime = 1;
        subScanCount = 3;
        adStartPage = 1;
    }

    public static AdConfig instance;
    public static final Object LOCK = new Object();

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static AdConfig getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AdConfig();
                }
            }
        }
        return instance;
    }

    /**
     * loadConfig sets this to whether sid 915 has any info at all, whether or not its individual
     * keys are present.
     */
    public boolean enabled;

    public int splashTime;

    public int scoreScanCount;

    public int dayShowTime;

    public int lifeShowTime;

    public int newUserDays;

    public int newUserSecondary;

    public int subStyle;

    public int closeButtonTime;

    public int showCount;

    public String subProductId;
    public String subSecProductId;
    public int secShowTime;
    public int subScanCount;
    public int adStartPage;

    /**
     * Starts the A/B client (called once from MainApplication.onCreate): fetches or reads the
     * cached config of the four sids this class reads, and applies each answer with loadConfig.
     * Without an A/B server in the settings nothing is started and the defaults stay.
     */
    public static void initAbTest(Context context) {
        String baseUrl = ServerSettings.get("abtest.url");
        if (baseUrl.isEmpty()) {
            return;
        }
        // The comma-separated list names the same four sids that loadConfig reads keys from.
        ABCenterManager.init(context, baseUrl, "915,916,917,1051", 0, "", 0, 0, false, "",
                context.getPackageName(), ServerSettings.get("abtest.accessKey"), 1,
                new ABCenterManager.ABCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // loadConfig reads the manager's stored answers, so here it runs after the
                        // fetch has reported success.
                        loadConfig();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure only a trace is logged and no field changes.
                        TraceLog.traceAppOpen("xx");
                    }
                });
    }

    // Copies the A/B test values from ABCenterManager into the shared instance
    public static void loadConfig() {
        // The offer and rating flows follow the A/B values once a config for them has arrived.
        getInstance().enabled = ABCenterManager.getInstance().getInfosWithSid("915") != null;
        String subStyle = ABCenterManager.getInstance().getConfig("915", "sub_style");
        if (subStyle != null) {
            // Values arrive as strings and pass through Float then intValue, so "2.0" gives 2 and
            // "2.9" truncates to 2; a non-numeric string throws NumberFormatException, which ends
            // loadConfig and leaves every later key unread.
            getInstance().subStyle = Float.valueOf(subStyle).intValue();
            TraceLog.traceAppOpen("xx");
        }
        String subId = ABCenterManager.getInstance().getConfig("915", "sub_id");
        if (subId != null) {
            int productIndex = Float.valueOf(subId).intValue();
            // Index 1 picks the week id and 2 the month id; any other value, such as 0 or 3, falls
            // back to the year id that the constructor also uses.
            getInstance().subProductId = productIndex != 1 ? productIndex != 2 ? "com.qrcode.subscribe.1year"
                    : "com.qrcode.subscribe.1month" : "com.qrcode.subscribe.1week";
            TraceLog.traceAppOpen("xx");
        }
        String closeButtonTime = ABCenterManager.getInstance().getConfig("915", "close_time");
        if (closeButtonTime != null) {
            getInstance().closeButtonTime = Float.valueOf(closeButtonTime).intValue();
            TraceLog.traceAppOpen("xx");
        }
        String showCount = ABCenterManager.getInstance().getConfig("915", "show_count");
        if (showCount != null) {
            getInstance().showCount = Float.valueOf(showCount).intValue();
            TraceLog.traceAppOpen("xx");
        }
        String ad_scan_time = ABCenterManager.getInstance().getConfig("915", "sub_scan");
        if (ad_scan_time != null) {
            getInstance().subScanCount = Float.valueOf(ad_scan_time).intValue();
            TraceLog.traceAppOpen("xx");
        }

        String sub_Sec_Id = ABCenterManager.getInstance().getConfig("916", "sub_sec_id");
        if (sub_Sec_Id != null) {
            int productIndex = Float.valueOf(sub_Sec_Id).intValue();
            // Uses the same index mapping as sub_id, stored in the second product id.
            getInstance().subSecProductId = productIndex != 1 ? productIndex != 2 ? "com.qrcode.subscribe.1year"
                    : "com.qrcode.subscribe.1month" : "com.qrcode.subscribe.1week";
            TraceLog.traceAppOpen("xx");
        }

        String sec_showtime = ABCenterManager.getInstance().getConfig("916", "sec_show_time");
        if (sec_showtime != null) {
            getInstance().secShowTime = Float.valueOf(sec_showtime).intValue();
            TraceLog.traceAppOpen("xx");
        }

        String start_time = ABCenterManager.getInstance().getConfig("917", "start_time");
        if (start_time != null) {
            getInstance().splashTime = Float.valueOf(start_time).intValue();
            TraceLog.traceAppOpen("xx");
            // Of all keys, only the splash time is also handed to AnalyticsTracker, under the name
            // ab_splash_time, followed by save().
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.putInt(getInstance().splashTime, "ab_splash_time");
            tracker.save();
        }
        String day_showtime = ABCenterManager.getInstance().getConfig("917", "day_showtime");
        if (day_showtime != null) {
            getInstance().dayShowTime = Float.valueOf(day_showtime).intValue();
            TraceLog.traceAppOpen("xx");
        }

        String life_showtime = ABCenterManager.getInstance().getConfig("917", "life_showtime");
        if (life_showtime != null) {
            getInstance().lifeShowTime = Float.valueOf(life_showtime).intValue();
            TraceLog.traceAppOpen("xx");
        }

        String score_scan = ABCenterManager.getInstance().getConfig("917", "score_scan");
        if (score_scan != null) {
            getInstance().scoreScanCount = Float.valueOf(score_scan).intValue();
            TraceLog.traceAppOpen("xx");
        }

        String ad_start_page = ABCenterManager.getInstance().getConfig("1051", "ad_startpage");
        if (ad_start_page != null) {
            getInstance().adStartPage = Float.valueOf(ad_start_page).intValue();
            TraceLog.traceAppOpen("xx");
        }

        getInstance().toString();
        TraceLog.traceAppOpen("xx");
    }

    /**
     * Returns the enabled flag and a space, e.g. "false " with the defaults; toString places it
     * first.
     */
    public final String getStateSummary() {
        String result = "";
        result += enabled + " ";
        return result;
    }

    public final boolean isSubStyleOne() {
        // subStyle defaults to 2, so this stays false until an A/B value that truncates to 1, such
        // as "1" or "1.5", has been loaded.
        return subStyle == 1;
    }

    @Override
    public final String toString() {
        // Joins getStateSummary and every field into one labelled line.
        String result = "";
        result += getStateSummary();
        result += "AD:启动动画时间:" + splashTime + " 扫描几次点返回后出现评分对话框:" + scoreScanCount + " 评分每天最多弹几次：" + dayShowTime + " 评分引导的生命周期:" + lifeShowTime;
        result += "  新用户n天后：" + newUserDays + "" + newUserSecondary + "" + subStyle + " 关闭按钮十秒出现:" + closeButtonTime + " 违规样式生命周期:" + showCount;
        result += "" + subProductId + "" + subSecProductId + "" + subScanCount + " 二次营销出现次数:" + secShowTime + " 开屏广告配置:" + adStartPage + " ";
        return result;
    }
}
