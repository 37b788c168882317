/*
 * Static helpers that report device, app and locale facts, plus a query-string builder and a
 * timestamp formatter. Each helper reads directly from the Context, its configuration or Build
 * fields, with no shared state between calls. getCountryCode falls back to getLanCode when no SIM
 * country is available, and isPhone is defined as the negation of isPad.
 */
package com.evnevo.abtest.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ABUtil {
    companion object {
        @SuppressLint("HardwareIds")
        fun getAndroidID(context: Context): String {
            // Settings.Secure.getString may return null, so callers get an empty string instead.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }

        @SuppressLint("HardwareIds")
        fun getVerCode(context: Context): Int {
            // getPackageInfo throws NameNotFoundException if the package cannot be resolved.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionCode
        }

        @Throws(PackageManager.NameNotFoundException::class)
        fun getVerName(context: Context): String {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val verName: String = packageInfo.versionName!!
            return verName
        }

        fun getOSVer(): String {
            return Build.VERSION.RELEASE
        }

        /**
         * 获取设备名称
         */
        fun getPhoneModel(): String {
            return Build.MODEL
        }

        /**
         * 获取设备品牌
         */
        fun getRom(): String {
            return Build.MANUFACTURER
        }

        fun getPkgName(context: Context): String {
            return context.packageName
        }

        /**
         * 获取sim卡提供的国家代码
         */
        fun getCountryCode(context: Context): String {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // isEmpty covers both a null and an empty SIM country, which is the case with no SIM
            // card.
            if (TextUtils.isEmpty(telephonyManager.simCountryIso)) {
                //无sim卡则返回系统语言设置中的国家码
                return getLanCode(context).uppercase(Locale.getDefault())
            }
            return telephonyManager.simCountryIso.uppercase(Locale.getDefault())
        }

        /**
         * 获取国家码
         */
        fun getLanCode(context: Context): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val configuration = context.resources.configuration
                val localList = configuration.locales
                // Index 0 is the user's top-priority locale; the country part may be empty, which
                // then yields an empty code.
                localList[0].country
            } else {
                context.resources.configuration.locale.country
            }
        }

        /**
         * 设备是否为 Pad
         *
         */
        fun isPad(context: Context): Boolean {
            val screenLayout = context.resources.configuration.screenLayout
            // Kotlin's infix and binds tighter than >=, so the size bits are masked first; large
            // (3) or xlarge (4) counts as a pad, and normal (2) does not.
            return screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        /**
         * 设备是否为Phone
         */
        fun isPhone(context: Context): Boolean {
            return !isPad(context)
        }

        fun genQueryStr(map: Map<String, String>): String {
            val builder = StringBuilder()
            for (entry in map.entries) {
                builder.append(entry.key)
                builder.append("=")
                // Only values are encoded, and keys go out raw; URLEncoder turns a space into '+',
                // so {"a": "x y"} gives "a=x+y".
                builder.append(URLEncoder.encode(entry.value, StandardCharsets.UTF_8.displayName()))
                builder.append("&")
            }
            if (builder.isNotEmpty()) {
                // Removes the trailing separator; an empty map skips this and returns "".
                builder.deleteCharAt(builder.lastIndexOf("&"))
            }
            return builder.toString()
        }

        fun getPrintTime(): String {
            // A new formatter is built per call and formats in the device's default time zone.
            return SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.CHINA
            ).format(Date(System.currentTimeMillis()))
        }
    }
}
