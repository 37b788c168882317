/*
 * Builds a Room row that combines app and device details captured at creation with seven event
 * values, one of them an Int. The ten-argument constructor delegates to the three-argument one, so
 * the time, package, Android ID, country and version lookups run before ap, ad, ac, se, sr, sa and
 * pt are copied in.
 */
package com.evnevo.statistic.core.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.AppContextHolder
import app.AppUtils

@Entity
class StatisticBean105 : StatisticBase {

    constructor()

    constructor(
        appId: String?,
        appType: String?,
        channel: Int,
        ap: String?,
        ad: String?,
        ac: String?,
        se: String?,
        sr: String?,
        sa: Int,
        pt: String?
    ) : this(appId, appType, channel) {
        this.ap = ap
        this.ad = ad
        this.ac = ac
        this.se = se
        this.sr = sr
        this.sa = sa
        this.pt = pt
    }

    constructor(
        ai: String?,
        at: String?,
        ch: Int
    ) {
        ct = AppUtils.getCurrentDateTime()
        pi = AppUtils.getPackageName(AppContextHolder.appContext)
        ui = AppUtils.getAndroidId(AppContextHolder.appContext)
        this.ai = ai
        this.at = at
        sm = AppUtils.getCountryCode(AppContextHolder.appContext)
        vc = AppUtils.getVersionCode(AppContextHolder.appContext).toString()
        vn = AppUtils.getVersionName(AppContextHolder.appContext)
        this.ch = ch
    }

    @PrimaryKey(autoGenerate = true)
    var id = 0
    var pn = 3
    var ch = 1
    var ct: String? = null
    var pi: String? = null
    var ui: String? = null
    var ai: String? = null
    var at: String? = null
    var sm: String? = null
    var vc: String? = null
    var vn: String? = null
    var ap: String? = null
    var ad: String? = null
    var ac: String? = null
    var se: String? = null
    var sr: String? = null
    /**
     * sa is a non-null Int defaulting to 0, so a bean built with the empty constructor stores 0
     * rather than null.
     */
    var sa = 0
    var pt: String? = null
}
