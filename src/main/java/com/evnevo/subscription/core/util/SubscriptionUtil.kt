/*
 * Reads device, locale and app-package facts from Android APIs, such as the Android ID, the
 * country and language codes, the OS version, the model, the manufacturer, the app version and the
 * screen class. Each function is a stateless lookup on the Context or on Build. getCountryCode
 * falls back to getLocaleCountry, and isPhone is the negation of isPad.
 */
package com.evnevo.subscription.core.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class SubscriptionUtil {

    companion object {

        // GetAndroidID
        fun getAndroidID(context: Context): String {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        // 手机国别码
        fun getCountryCode(context: Context): String {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The SIM country ISO is preferred. When it is null or empty, as on a device with no
            // SIM, the locale's country is used instead.
            return if (TextUtils.isEmpty(manager.simCountryIso)) getLocaleCountry(context) else manager.simCountryIso
        }

        // 语言
        fun getLanCode(context: Context): String {
            // From API 24 the first entry of the locale list is used, and older versions read the
            // single configuration locale.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].language //7.0之后方法
            } else {
                context.resources.configuration.locale.language //其他方法
            }
        }

        // FOR JUST IN CASE
        fun getLocaleCountry(context: Context): String {
            // The country is lowercased, for example "US" to "us", which matches the lowercase
            // form of the SIM ISO.
            return context.resources.configuration.locale.country.toLowerCase()
        }

        // 系统版本
        fun getOSVer(): String {
            return Build.VERSION.RELEASE
        }

        // 手机型号
        fun getPhoneModel(): String {
            return Build.MODEL
        }

        // 包名
        fun getPkgName(context: Context): String {
            return context.packageName
        }

        // 获取当前时间，用于打印 Log
        fun getPrintTime(): String {
            // The time is formatted with Locale.CHINA, so the digits do not depend on the device
            // locale.
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(Date(System.currentTimeMillis()))
        }

        // 获取手机厂商名字
        fun getRom(): String {
            return Build.MANUFACTURER
        }

        // 获取版本号
        fun getVerCode(context: Context): Int {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }

        // 获取版本名字
        fun getVerName(context: Context): String {
            // versionName can be null in the package info, so it is replaced with an empty string.
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

        //判断当前设备是手机还是平板
        fun isPad(context: Context): Boolean {
            // The infix and binds before >=, so only the size bits are compared. Size class large
            // (3) or xlarge (4) counts as a pad, and normal (2) counts as a phone.
            return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        //判断当前设备是手机还是平板
        fun isPhone(context: Context): Boolean {
            return !isPad(context)
        }
    }
}
