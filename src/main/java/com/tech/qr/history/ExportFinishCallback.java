package com.tech.qr.history;

import java.util.ArrayList;

import app.ui.FinishCallback;

/** The CSV export's finish callback as HistoryAopInvoker names it; HistoryFragment gives the body. */
public abstract class ExportFinishCallback implements FinishCallback {
    public abstract void onFinish$$041e4b2a5361b155fdb5d220bdeab7a8$$AndroidAOP(ArrayList src, String path);
}
