package com.tech.qr.main;

import com.tech.qr.ad.AppOpenManager;
import com.tech.qr.base.BassApplication;
import com.tech.qr.pay.PayManager;
import com.evnevo.statistic.core.StatisticManager;

import ad.config.AdConfig;

import app.task.TaskRunnable;

/**
 * The application. super.onCreate sets BassApplication.instance first: AppDirs and TraceLog read
 * it in their static initialisers.
 */
public class MainApplication extends BassApplication {
    public static int activityCount;

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash handler, the "sp_setting" store and the first-use time.
        new TaskRunnable(this, 18).run();
        PayManager.app = this;
        appOpenManager = new AppOpenManager(this);
        // A/B config (fetched, cached, refreshed by alarm) and the pending statistics upload.
        AdConfig.initAbTest(this);
        StatisticManager.upload();
    }
}
