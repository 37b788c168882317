/*
 * Concrete Room database for the two history tables. createOpenHelper wires a
 * DatabaseSchemaDelegate into Room's open helper, and the static accessors give that delegate this
 * database's callbacks list and let it set the open database. The invalidation tracker watches
 * both tables, clearAllTables empties them, and each DAO is created lazily and cached.
 */
package com.tech.qr.db;

import db.schema.DatabaseSchemaDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;

import dao.AdConfig;

public final class QRScanRoomDatabase_Impl extends QRScanRoomDatabase {
    public volatile AdConfig scanHistoryDao;
    public volatile AdConfig createHistoryDao;

    // What the schema delegate reaches on this database (R8 had moved the delegate out of this class).
    public static List getCallbacksForDropCheck(QRScanRoomDatabase_Impl db) { return db.mCallbacks; }
    public static List getCallbacksForDropSize(QRScanRoomDatabase_Impl db) { return db.mCallbacks; }
    public static List getCallbacksForDrop(QRScanRoomDatabase_Impl db) { return db.mCallbacks; }
    public static List getCallbacksForCreateCheck(QRScanRoomDatabase_Impl db) { return db.mCallbacks; }
    public static List getCallbacksForCreateSize(QRScanRoomDatabase_Impl db) { return db.mCallbacks; }
    public static List getCallbacksForCreate(QRScanRoomDatabase_Impl db) { return db.mCallbacks; }
    public static List getCallbacksForOpenCheck(QRScanRoomDatabase_Impl db) { return db.mCallbacks; }
    public static List getCallbacksForOpenSize(QRScanRoomDatabase_Impl db) { return db.mCallbacks; }
    public static List getCallbacksForOpen(QRScanRoomDatabase_Impl db) { return db.mCallbacks; }
    /**
     * Lets the schema delegate store the opened SQLite database on this instance during open.
     */
    public static void assignDatabase(QRScanRoomDatabase_Impl db, SupportSQLiteDatabase sqliteDb) { db.mDatabase = sqliteDb; }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) { super.internalInitInvalidationTracker(db); }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two hash strings are the identity and legacy identity hashes that RoomOpenHelper
        // compares with the stored ones to detect a schema mismatch.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new DatabaseSchemaDelegate(this), "0d774da691bad9e5e07ede812c7e9ce8", "1a93128c1e1e4dfbdbd899b4c40e243d");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views; only the two named tables
        // raise change notifications.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "create_history", "scan_history");
    }

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread, even though the builder allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `create_history`");
            writableDatabase.execSQL("DELETE FROM `scan_history`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is closed before the checkpoint and VACUUM. SQLite rejects VACUUM
            // inside a transaction, hence the inTransaction check.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AdConfig scanHistoryDao() {
        AdConfig adConfig;
        // Fast path without locking. The volatile field makes an already created DAO visible to
        // all threads.
        if (this.scanHistoryDao != null) {
            return this.scanHistoryDao;
        }
        synchronized (this) {
            if (this.scanHistoryDao == null) {
                // The two DAOs share the AdConfig class and differ only in this integer argument.
                this.scanHistoryDao = new AdConfig(this, 6);
            }
            adConfig = this.scanHistoryDao;
        }
        return adConfig;
    }

    @Override
    public final AdConfig createHistoryDao() {
        AdConfig adConfig;
        if (this.createHistoryDao != null) {
            return this.createHistoryDao;
        }
        synchronized (this) {
            if (this.createHistoryDao == null) {
                // Created under the same lock as scanHistoryDao, so each DAO is built at most once
                // per database.
                this.createHistoryDao = new AdConfig(this, 5);
            }
            adConfig = this.createHistoryDao;
        }
        return adConfig;
    }
}
