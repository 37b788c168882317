package com.evnevo.statistic.core.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.evnevo.statistic.core.bean.StatisticBean101;
import com.evnevo.statistic.core.bean.StatisticBean104;
import com.evnevo.statistic.core.bean.StatisticBean105;
import com.evnevo.statistic.core.bean.StatisticBean19;
import com.evnevo.statistic.core.bean.StatisticBean45;
import com.evnevo.statistic.core.bean.StatisticBean59;

/**
 * The statistics database "evnevo_statistic_db" (built by ActionHandler.getDatabase); Room finds
 * the hand-written AppDatabase_Impl by name.
 */
@Database(entities = {StatisticBean19.class, StatisticBean45.class, StatisticBean59.class, StatisticBean101.class, StatisticBean104.class, StatisticBean105.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static volatile AppDatabase INSTANCE;

    public abstract StatisticDao statisticDao();
}
