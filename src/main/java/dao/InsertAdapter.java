package dao;

import androidx.room.RoomDatabase;

/**
 * Room insertion adapter of the statistics DAO, one per table (kind); app.core.ServiceHelper
 * builds it. Inserts go through com.evnevo.statistic.core.db.StatisticDao.
 */
public final class InsertAdapter {
    public final RoomDatabase database;
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
