/*
 * Room database holding two entity tables, at schema version 2. Callers get it through
 * getInstance, which builds it once in a double-checked, synchronized block. Room creates the
 * QRScanRoomDatabase_Impl subclass, which supplies the real open helper, invalidation tracker and
 * DAOs.
 */
package com.tech.qr.db;

import db.schema.PersonaliseColumnsMigration;

import app.qr.model.HistoryRecord;
import app.qr.model.SaveOptions;

import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tech.qr.base.BassApplication;

import dao.AdConfig;

/**
 * With exportSchema false, Room writes no schema file. The version must equal the end version of
 * the last registered migration.
 */
@Database(entities = {HistoryRecord.class, SaveOptions.class}, version = 2, exportSchema = false)
public abstract class QRScanRoomDatabase extends RoomDatabase {

    public static volatile QRScanRoomDatabase instance;
    // Carries existing version-1 databases to version 2, so upgrades keep their rows instead of
    // failing.
    public static final PersonaliseColumnsMigration MIGRATION_1_2 = new PersonaliseColumnsMigration(1, 2);

    public abstract AdConfig createHistoryDao();

    public abstract AdConfig scanHistoryDao();

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Overridden by the _Impl subclass; this null is never used by a built instance.
        return null;
    }

    @Override
    public void clearAllTables() {}

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        return null;
    }

    public static QRScanRoomDatabase getInstance() {
        if (instance == null) {
            synchronized (QRScanRoomDatabase.class) {
                if (instance == null) {
                    // Uses the application context, so the singleton does not hold on to any
                    // activity. allowMainThreadQueries lets DAO calls run on the UI thread without
                    // Room throwing.
                    instance = (QRScanRoomDatabase) Room.databaseBuilder(BassApplication.instance, QRScanRoomDatabase.class, "qr_code.db").addMigrations(MIGRATION_1_2).allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
