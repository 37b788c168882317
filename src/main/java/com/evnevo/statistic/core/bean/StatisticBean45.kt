/*
 * Builds a Room row with app details captured at creation plus four caller-supplied strings.
 * Unlike the other beans, it has a single populating constructor and no at field. The timestamp,
 * package, Android ID, country and version come from AppUtils with the shared context, and af, aa,
 * ga and re are copied as given.
 */
package com.evnevo.statistic.core.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.AppContextHolder
import app.AppUtils

@Entity
class StatisticBean45 : StatisticBase {

    constructor()

    constructor(
        ai: String?, ch: Int, af: String?,
        aa: String?, ga: String?, re: String?
    ) {
        ct = AppUtils.getCurrentDateTime()
        pi = AppUtils.getPackageName(AppContextHolder.appContext)
        ui = AppUtils.getAndroidId(AppContextHolder.appContext)
        this.ai = ai
        sm = AppUtils.getCountryCode(AppContextHolder.appContext)
        vc = AppUtils.getVersionCode(AppContextHolder.appContext).toString()
        vn = AppUtils.getVersionName(AppContextHolder.appContext)
        this.ch = ch
        this.af = af
        this.aa = aa
        this.ga = ga
        this.re = re
    }

    @PrimaryKey(autoGenerate = true)
    var id = 0
    /**
     * pn stays 2 because no constructor sets it.
     */
    var pn = 2
    var ch = 1
    var ct: String? = null
    var pi: String? = null
    var ui: String? = null
    var ai: String? = null
    var sm: String? = null
    var vc: String? = null
    var vn: String? = null
    var af: String? = null
    var aa: String? = null
    var ga: String? = null
    var re: String? = null
}
