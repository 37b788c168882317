package com.evnevo.statistic.core.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.AppContextHolder
import app.AppUtils

/**
 * Purchase-funnel events: the StatisticBean101 columns plus od, mk1 and mk2.
 */
@Entity
class StatisticBean59 : StatisticBase {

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

    constructor(ai: String?, at: String?, ch: Int) {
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
    var pn = 5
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
    var od: String? = null
    var mk1: String? = null
    var mk2: String? = null
}
