/*
 * Application that stores itself in a static field during onCreate, so that other code, such as
 * SplashActivity, can reach it.
 */
package com.tech.qr.base;

import androidx.multidex.MultiDexApplication;

public class BassApplication extends MultiDexApplication {
    public static BassApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
