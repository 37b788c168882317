/*
 * Builds a Room row describing the device and app at creation time: OS release, manufacturer,
 * model, screen class, country, language and version, along with the passed ai, at and ch. Every
 * context-dependent value comes from DisplayUtil.getAppContext(). No constructor sets re or se, so
 * they stay null unless assigned later.
 */
package com.evnevo.statistic.core.bean

import android.content.res.Configuration
import android.os.Build
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.AppUtils
import util.DisplayUtil

@Entity
class StatisticBean19 : StatisticBase {

    constructor()

    constructor(ai: String?, at: String?, ch: Int) {
        ct = AppUtils.getCurrentDateTime()
        pi = AppUtils.getPackageName(DisplayUtil.getAppContext())
        ui = AppUtils.getAndroidId(DisplayUtil.getAppContext())
        this.ai = ai
        this.at = at
        os = Build.VERSION.RELEASE
        rm = Build.MANUFACTURER
        md = Build.MODEL
        // large screens and above count as tablets
        val resources = DisplayUtil.getAppContext().resources
        // Masking screenLayout keeps only the size bits, so a large or xlarge configuration gives
        // mp 2, while a small or normal one gives 1.
        mp = if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) 2 else 1
        sm = AppUtils.getCountryCode(DisplayUtil.getAppContext())
        val context = DisplayUtil.getAppContext()
        // From API 24 the first entry of the locale list is used, and older releases read the
        // single locale field.
        la = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0).language
        } else {
            context.resources.configuration.locale.language
        }
        vc = AppUtils.getVersionCode(DisplayUtil.getAppContext()).toString()
        vn = AppUtils.getVersionName(DisplayUtil.getAppContext())
        uo = uo
        this.ch = ch
    }

    @PrimaryKey(autoGenerate = true)
    var id = 0

    var re: String? = null

    var se: String? = null

    var pn = 1

    var mp = 1

    var uo = 1
    var ch = 1

    var ct: String? = null
    var pi: String? = null
    var ui: String? = null
    var ai: String? = null
    var at: String? = null
    var os: String? = null
    var rm: String? = null
    var md: String? = null
    var sm: String? = null
    var la: String? = null
    var vc: String? = null
    var vn: String? = null
}
