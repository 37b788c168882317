/*
 * Click listener with a plain onClick and an AndroidAOP-suffixed variant; only the variant writes
 * a trace, and neither returns normally.
 */
package com.tech.qr.ad;

import android.view.View;

import app.ui.TraceLog;

class AdViewClickListener implements View.OnClickListener {

    public final void onClick$$d72e41c0b5a4580cbe1ce9fd167cf8de$$AndroidAOP(View view) {
        TraceLog.debug("AdView");
        throw null;
    }

    @Override
    public void onClick(View view) {
        throw null;
    }
}
