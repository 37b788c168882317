package com.google.android.gms.internal.ads;

import com.tech.qr.db.QRScanRoomDatabase;

import app.handler.UiHandler;
import app.qr.model.BaseRecord;
import dao.AdConfig;
import executor.PoolHolder;
import repository.DeleteTask;
import repository.HistoryCallback;

/**
 * A history repository: kind 3 created codes, kind 4 scanned codes. u is the DAO, v the pool, w the
 * callback (may be null), x the main-thread handler that calls it.
 */
public final class kd {
    public final int kind;
    public final AdConfig u;
    public final PoolHolder v = PoolHolder.INSTANCE;
    public volatile HistoryCallback w;
    public final UiHandler x = new UiHandler(this);

    public kd(int kind) {
        this.kind = kind;
        QRScanRoomDatabase database = QRScanRoomDatabase.getInstance();
        this.u = kind == 3 ? database.createHistoryDao() : database.scanHistoryDao();
    }

    public final void insert(BaseRecord record) {
        PoolHolder.execute(new DeleteTask(this, record, 0));
    }

}
