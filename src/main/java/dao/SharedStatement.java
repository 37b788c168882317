package dao;

import androidx.room.RoomDatabase;

/**
 * Room shared statement of the statistics DAO, one per table (kind); app.core.ServiceHelper keeps
 * it. Deletes go through com.evnevo.statistic.core.db.StatisticDao.
 */
public final class SharedStatement {
    public final RoomDatabase database;
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
