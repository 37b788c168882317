/*
 * Defines a Room row with the same fields and construction path as StatisticBean101 but a
 * different pn default. The three-argument constructor stamps the current time and reads package,
 * Android ID, country and version details from the shared context. The eleven-argument constructor
 * runs it first and then copies op through ob.
 */
package com.evnevo.statistic.core.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.AppContextHolder
import app.AppUtils

@Entity
class StatisticBean104 : StatisticBase {

    constructor()

    constructor(
        appId: String?,
        appType: String?,
        channel: Int,
        op: String?,
        oj: String?,
        ac: String?,
        et: String?,
        sr: String?,
        tb: String?,
        mk: String?,
        ob: String?
    ) : this(appId, appType, channel) {
        this.op = op
        this.oj = oj
        this.ac = ac
        this.et = et
        this.sr = sr
        this.tb = tb
        this.mk = mk
        this.ob = ob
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

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and assigns a new key.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    /**
     * Constructors leave pn untouched, so rows of this class carry 6.
     */
    var pn = 6
    var ch = 1
    var ct: String? = null
    var pi: String? = null
    var ui: String? = null
    var ai: String? = null
    var at: String? = null
    var sm: String? = null
    var vc: String? = null
    var vn: String? = null
    var op: String? = null
    var oj: String? = null
    var ac: String? = null
    var et: String? = null
    var sr: String? = null
    var tb: String? = null
    var mk: String? = null
    var ob: String? = null
}
