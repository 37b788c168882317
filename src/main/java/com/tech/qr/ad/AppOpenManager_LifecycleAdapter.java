/*
 * Routes process lifecycle events to AppOpenManager: ON_START calls onForeground, ON_STOP calls
 * onBackground, and other events do nothing.
 */
package com.tech.qr.ad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to the annotated methods of AppOpenManager.
 */

public class AppOpenManager_LifecycleAdapter
        implements GeneratedAdapter {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }

        // Calls flagged onAny are skipped because the manager has no method for every event.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // With a logger, approveCall decides whether the method runs, which lets the
                // lifecycle skip a method already called for this event; without one it runs at
                // once.
                if (!hasLogger || logger.approveCall("onForeground", 1)) {
                    this.manager.onForeground();
                    return;
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || logger.approveCall("onBackground", 1)) {
                    this.manager.onBackground();
                    return;
                }
            }
        }

    }
}
