package com.evnevo.subscription.core.bean;

import android.content.Context;

import com.evnevo.subscription.core.util.SubscriptionUtil;

/**
 * Common head of an order upload: the device and app it comes from, and the two order codes the
 * caller passes (PayManager sends 1, 1 for a completed purchase).
 */
public final class PHead {
    private final String aid;
    private final int payType;
    private final int channel;
    private final String pkgname;
    private final int cversion;
    private final String vname;
    private final String local;
    private final String lang;
    private final String os;
    private final String model;
    private final String rom;

    public PHead(Context context, String androidId, int payType, int channel) {
        SubscriptionUtil.Companion util = SubscriptionUtil.Companion;
        this.aid = androidId;
        this.payType = payType;
        this.channel = channel;
        this.pkgname = util.getPkgName(context);
        this.cversion = util.getVerCode(context);
        this.vname = util.getVerName(context);
        this.local = util.getLocaleCountry(context);
        this.lang = util.getLanCode(context);
        this.os = util.getOSVer();
        this.model = util.getPhoneModel();
        this.rom = util.getRom();
    }

    @Override
    public String toString() {
        return "PHead(aid=" + aid + ", payType=" + payType + ", channel=" + channel + ", pkgname=" + pkgname + ", cversion=" + cversion + ')';
    }
}
