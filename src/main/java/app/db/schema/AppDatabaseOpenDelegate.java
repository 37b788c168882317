/*
 * Room open-helper delegate for a database of six StatisticBean tables. RoomOpenHelper drives it:
 * it creates or drops the tables, forwards create, open and destructive-migration events to the
 * callbacks held by AppDatabase_Impl, and checks the on-disk schema. The CREATE TABLE strings in
 * createAllTables and the column maps in onValidateSchema describe the same tables. If one changes
 * without the other, validation fails when the database is opened. The identity hash stored in
 * room_master_table lets Room recognise a file created from this same schema.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evnevo.statistic.core.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Supplies the table definitions, callback dispatch and schema check for the database held in the
 * database field.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
   /**
    * The owning database. onOpen hands it the live connection, and every callback list is read
    * from it through its static accessors.
    */
   public final AppDatabase_Impl database;

   public AppDatabaseOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
      // Room compares the schema version given here (3) with the version stored in the database
      // file to decide whether migrations or a destructive rebuild must run.
      super(3);
      this.database = appDatabase_Impl;
   }

   /**
    * Runs the DDL for a fresh database. Every table has an AUTOINCREMENT integer id, NOT NULL
    * integer pn and ch columns, and otherwise mostly nullable TEXT columns. IF NOT EXISTS makes a
    * repeated run leave existing tables and rows alone.
    */
   @Override
   public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
      supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean19` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `os` TEXT, `rm` TEXT, `md` TEXT, `mp` INTEGER NOT NULL, `sm` TEXT, `la` TEXT, `vc` TEXT, `vn` TEXT, `uo` INTEGER NOT NULL, `ch` INTEGER NOT NULL, `re` TEXT, `se` TEXT)");
      supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean45` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `af` TEXT, `aa` TEXT, `ga` TEXT, `re` TEXT)");
      // StatisticBean59 has every column of StatisticBean101 and StatisticBean104, plus od, mk1
      // and mk2.
      supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean59` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `op` TEXT, `oj` TEXT, `ac` TEXT, `et` TEXT, `sr` TEXT, `tb` TEXT, `mk` TEXT, `ob` TEXT, `od` TEXT, `mk1` TEXT, `mk2` TEXT)");
      // StatisticBean101 and the next table, StatisticBean104, have identical column lists and
      // differ only in name.
      supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean101` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `op` TEXT, `oj` TEXT, `ac` TEXT, `et` TEXT, `sr` TEXT, `tb` TEXT, `mk` TEXT, `ob` TEXT)");
      supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean104` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `op` TEXT, `oj` TEXT, `ac` TEXT, `et` TEXT, `sr` TEXT, `tb` TEXT, `mk` TEXT, `ob` TEXT)");
      // StatisticBean105 replaces the op/oj/et/tb/mk/ob group with ap, ad, se, pt and a NOT NULL
      // integer sa.
      supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean105` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `ap` TEXT, `ad` TEXT, `ac` TEXT, `se` TEXT, `sr` TEXT, `sa` INTEGER NOT NULL, `pt` TEXT)");
      // room_master_table keeps a single row under the fixed id 42. INSERT OR REPLACE overwrites
      // that row instead of adding another, so exactly one identity hash is stored for Room to
      // compare on later opens.
      supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6de5e99be340622a97d537ec1ce6461')");
   }

   /**
    * Removes the six statistic tables and then notifies the drop callbacks, so a callback sees the
    * tables already gone. room_master_table is not dropped here.
    */
   @Override
   public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
      // IF EXISTS lets this run on a database where only some of the tables were ever created.
      supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `StatisticBean19`");
      supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `StatisticBean45`");
      supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `StatisticBean59`");
      supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `StatisticBean101`");
      supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `StatisticBean104`");
      supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `StatisticBean105`");
      AppDatabase_Impl appDatabase_Impl = this.database;
      // The callback list is null when none were registered, so the loop is skipped in that case.
      if (AppDatabase_Impl.getDropCallbacks(appDatabase_Impl) != null) {
         // The size is read once before the loop, so the loop visits only the callbacks present at
         // that moment.
         int size = AppDatabase_Impl.getDropCallbacksForSize(appDatabase_Impl).size();

         // Callbacks are told in list order through onDestructiveMigration, each with the same
         // connection whose tables were just dropped.
         for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)AppDatabase_Impl.getDropCallbacksForItem(appDatabase_Impl).get(i)).onDestructiveMigration(supportSQLiteDatabase);
         }
      }

   }

   /**
    * Notifies each registered create callback with the new connection. When no list is present,
    * nothing is called.
    */
   @Override
   public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
      AppDatabase_Impl appDatabase_Impl = this.database;
      if (AppDatabase_Impl.getCreateCallbacks(appDatabase_Impl) != null) {
         int size = AppDatabase_Impl.getCreateCallbacksForSize(appDatabase_Impl).size();

         // Walks the create callbacks by index in list order, using the size read just above.
         for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)AppDatabase_Impl.getCreateCallbacksForItem(appDatabase_Impl).get(i)).onCreate(supportSQLiteDatabase);
         }
      }

   }

   /**
    * Prepares the database object for use each time a connection opens, then lets the open
    * callbacks run.
    */
   @Override
   public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
      AppDatabase_Impl appDatabase_Impl = this.database;
      // The connection is stored on the database and the invalidation tracker is set up before any
      // open callback runs. A callback that works through the database therefore finds both
      // already in place.
      AppDatabase_Impl.assignDatabase(appDatabase_Impl, supportSQLiteDatabase);
      appDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
      // A null callback list means no open callbacks, and the method ends after the tracker setup.
      if (AppDatabase_Impl.getOpenCallbacks(appDatabase_Impl) != null) {
         int size = AppDatabase_Impl.getOpenCallbacksForSize(appDatabase_Impl).size();

         // Each open callback receives the same connection, in list order.
         for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)AppDatabase_Impl.getOpenCallbacksForItem(appDatabase_Impl).get(i)).onOpen(supportSQLiteDatabase);
         }
      }

   }

   /**
    * No work is needed once migrations have finished.
    */
   @Override
   public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
   }

   /**
    * Drops Room's full-text-search sync triggers before migration steps run. This happens even
    * though none of the tables created above is a full-text table.
    */
   @Override
   public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
      DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
   }

   /**
    * Checks the six tables in the order createAllTables creates them. For each table it builds the
    * expected TableInfo and compares it with what TableInfo.read finds in the live database. The
    * first mismatch returns a failed result whose message names that table and shows both
    * descriptions, and later tables are then not checked. Only when all six match does the method
    * return success.
    */
   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
      // The map capacity equals the column count, 19. Each Column takes a name, type, NOT NULL
      // flag, primary-key position, default value (none) and a created-from marker of 1, the same
      // for every column.
      HashMap<String, TableInfo.Column> columns = new HashMap<>(19);
      // id is the only column with a primary-key position (1) and is NOT NULL, matching the
      // AUTOINCREMENT definition in the DDL. Every other column uses position 0.
      columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      columns.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, 1));
      columns.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, 1));
      columns.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, 1));
      columns.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, 1));
      columns.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, 1));
      columns.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, 1));
      columns.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, 1));
      columns.put("rm", new TableInfo.Column("rm", "TEXT", false, 0, null, 1));
      columns.put("md", new TableInfo.Column("md", "TEXT", false, 0, null, 1));
      // mp is NOT NULL, like uo, pn and ch, which mirrors the NOT NULL INTEGER columns of
      // StatisticBean19's DDL. The TEXT columns are nullable.
      columns.put("mp", new TableInfo.Column("mp", "INTEGER", true, 0, null, 1));
      columns.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, 1));
      columns.put("la", new TableInfo.Column("la", "TEXT", false, 0, null, 1));
      columns.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, 1));
      columns.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, 1));
      columns.put("uo", new TableInfo.Column("uo", "INTEGER", true, 0, null, 1));
      columns.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, 1));
      columns.put("re", new TableInfo.Column("re", "TEXT", false, 0, null, 1));
      columns.put("se", new TableInfo.Column("se", "TEXT", false, 0, null, 1));
      // No foreign keys or indices are expected, so an index present on disk for this table would
      // make the comparison fail.
      HashSet<TableInfo.ForeignKey> foreignKeys19 = new HashSet<>(0);
      HashSet<TableInfo.Index> indices19 = new HashSet<>(0);
      TableInfo expected = new TableInfo("StatisticBean19", columns, foreignKeys19, indices19);
      // Reads the actual column, foreign-key and index layout of the table from the open database.
      TableInfo found = TableInfo.read(supportSQLiteDatabase, "StatisticBean19");
      // A mismatch returns at once. The message holds the expected and found descriptions so the
      // differing column can be read off directly.
      if (!expected.equals(found)) {
         return new RoomOpenHelper.ValidationResult(false, "StatisticBean19(com.evnevo.statistic.core.bean.StatisticBean19).\n Expected:\n" + expected + "\n Found:\n" + found);
      } else {
         // The columns variable is reused with a fresh map sized to StatisticBean45's 14 columns.
         // A new map is needed because the previous one is still referenced by the TableInfo built
         // above.
         columns = new HashMap<>(14);
         columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
         columns.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, 1));
         columns.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, 1));
         columns.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, 1));
         columns.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, 1));
         columns.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, 1));
         columns.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, 1));
         columns.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, 1));
         columns.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, 1));
         // In StatisticBean45 only id, pn and ch are NOT NULL, and af, aa and ga appear in no
         // other table.
         columns.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, 1));
         columns.put("af", new TableInfo.Column("af", "TEXT", false, 0, null, 1));
         columns.put("aa", new TableInfo.Column("aa", "TEXT", false, 0, null, 1));
         columns.put("ga", new TableInfo.Column("ga", "TEXT", false, 0, null, 1));
         columns.put("re", new TableInfo.Column("re", "TEXT", false, 0, null, 1));
         HashSet<TableInfo.ForeignKey> foreignKeys45 = new HashSet<>(0);
         HashSet<TableInfo.Index> indices45 = new HashSet<>(0);
         // expected and found are reassigned per table, so each failure message describes only the
         // table that failed.
         expected = new TableInfo("StatisticBean45", columns, foreignKeys45, indices45);
         found = TableInfo.read(supportSQLiteDatabase, "StatisticBean45");
         if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "StatisticBean45(com.evnevo.statistic.core.bean.StatisticBean45).\n Expected:\n" + expected + "\n Found:\n" + found);
         } else {
            // StatisticBean59 is the widest table, with 22 columns.
            columns = new HashMap<>(22);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, 1));
            columns.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, 1));
            columns.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, 1));
            columns.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, 1));
            columns.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, 1));
            columns.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, 1));
            columns.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, 1));
            columns.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, 1));
            columns.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, 1));
            columns.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, 1));
            columns.put("op", new TableInfo.Column("op", "TEXT", false, 0, null, 1));
            columns.put("oj", new TableInfo.Column("oj", "TEXT", false, 0, null, 1));
            columns.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, 1));
            columns.put("et", new TableInfo.Column("et", "TEXT", false, 0, null, 1));
            columns.put("sr", new TableInfo.Column("sr", "TEXT", false, 0, null, 1));
            columns.put("tb", new TableInfo.Column("tb", "TEXT", false, 0, null, 1));
            columns.put("mk", new TableInfo.Column("mk", "TEXT", false, 0, null, 1));
            columns.put("ob", new TableInfo.Column("ob", "TEXT", false, 0, null, 1));
            // od, mk1 and mk2 are the three columns that set StatisticBean59 apart from
            // StatisticBean101 and StatisticBean104.
            columns.put("od", new TableInfo.Column("od", "TEXT", false, 0, null, 1));
            columns.put("mk1", new TableInfo.Column("mk1", "TEXT", false, 0, null, 1));
            columns.put("mk2", new TableInfo.Column("mk2", "TEXT", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys59 = new HashSet<>(0);
            HashSet<TableInfo.Index> indices59 = new HashSet<>(0);
            expected = new TableInfo("StatisticBean59", columns, foreignKeys59, indices59);
            found = TableInfo.read(supportSQLiteDatabase, "StatisticBean59");
            // A failure here means the first two tables already matched, since reaching this
            // branch requires both earlier comparisons to succeed.
            if (!expected.equals(found)) {
               return new RoomOpenHelper.ValidationResult(false, "StatisticBean59(com.evnevo.statistic.core.bean.StatisticBean59).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
               // StatisticBean101 is checked against 19 columns, the StatisticBean59 set without
               // od, mk1 and mk2.
               columns = new HashMap<>(19);
               columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
               columns.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, 1));
               columns.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, 1));
               columns.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, 1));
               columns.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, 1));
               columns.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, 1));
               columns.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, 1));
               columns.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, 1));
               columns.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, 1));
               columns.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, 1));
               columns.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, 1));
               columns.put("op", new TableInfo.Column("op", "TEXT", false, 0, null, 1));
               columns.put("oj", new TableInfo.Column("oj", "TEXT", false, 0, null, 1));
               columns.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, 1));
               columns.put("et", new TableInfo.Column("et", "TEXT", false, 0, null, 1));
               columns.put("sr", new TableInfo.Column("sr", "TEXT", false, 0, null, 1));
               columns.put("tb", new TableInfo.Column("tb", "TEXT", false, 0, null, 1));
               columns.put("mk", new TableInfo.Column("mk", "TEXT", false, 0, null, 1));
               columns.put("ob", new TableInfo.Column("ob", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> foreignKeys101 = new HashSet<>(0);
               HashSet<TableInfo.Index> indices101 = new HashSet<>(0);
               // Only the table name separates this TableInfo from the one built next for
               // StatisticBean104, so a column added to one table's DDL must be added to its own
               // map alone.
               expected = new TableInfo("StatisticBean101", columns, foreignKeys101, indices101);
               found = TableInfo.read(supportSQLiteDatabase, "StatisticBean101");
               if (!expected.equals(found)) {
                  return new RoomOpenHelper.ValidationResult(false, "StatisticBean101(com.evnevo.statistic.core.bean.StatisticBean101).\n Expected:\n" + expected + "\n Found:\n" + found);
               } else {
                  // StatisticBean104 uses the same 19-column map contents as StatisticBean101.
                  columns = new HashMap<>(19);
                  columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                  columns.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, 1));
                  columns.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, 1));
                  columns.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, 1));
                  columns.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, 1));
                  columns.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, 1));
                  columns.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, 1));
                  columns.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, 1));
                  columns.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, 1));
                  columns.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, 1));
                  columns.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, 1));
                  columns.put("op", new TableInfo.Column("op", "TEXT", false, 0, null, 1));
                  columns.put("oj", new TableInfo.Column("oj", "TEXT", false, 0, null, 1));
                  columns.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, 1));
                  columns.put("et", new TableInfo.Column("et", "TEXT", false, 0, null, 1));
                  columns.put("sr", new TableInfo.Column("sr", "TEXT", false, 0, null, 1));
                  columns.put("tb", new TableInfo.Column("tb", "TEXT", false, 0, null, 1));
                  columns.put("mk", new TableInfo.Column("mk", "TEXT", false, 0, null, 1));
                  columns.put("ob", new TableInfo.Column("ob", "TEXT", false, 0, null, 1));
                  HashSet<TableInfo.ForeignKey> foreignKeys104 = new HashSet<>(0);
                  HashSet<TableInfo.Index> indices104 = new HashSet<>(0);
                  expected = new TableInfo("StatisticBean104", columns, foreignKeys104, indices104);
                  found = TableInfo.read(supportSQLiteDatabase, "StatisticBean104");
                  if (!expected.equals(found)) {
                     return new RoomOpenHelper.ValidationResult(false, "StatisticBean104(com.evnevo.statistic.core.bean.StatisticBean104).\n Expected:\n" + expected + "\n Found:\n" + found);
                  } else {
                     // StatisticBean105 has 18 columns. sa is its only NOT NULL column besides id,
                     // pn and ch.
                     columns = new HashMap<>(18);
                     columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                     columns.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, 1));
                     columns.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, 1));
                     columns.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, 1));
                     columns.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, 1));
                     columns.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, 1));
                     columns.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, 1));
                     columns.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, 1));
                     columns.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, 1));
                     columns.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, 1));
                     columns.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, 1));
                     columns.put("ap", new TableInfo.Column("ap", "TEXT", false, 0, null, 1));
                     columns.put("ad", new TableInfo.Column("ad", "TEXT", false, 0, null, 1));
                     columns.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, 1));
                     columns.put("se", new TableInfo.Column("se", "TEXT", false, 0, null, 1));
                     columns.put("sr", new TableInfo.Column("sr", "TEXT", false, 0, null, 1));
                     // sa must stay NOT NULL here to match the INTEGER NOT NULL declaration in
                     // createAllTables. Changing only one side makes validation fail.
                     columns.put("sa", new TableInfo.Column("sa", "INTEGER", true, 0, null, 1));
                     columns.put("pt", new TableInfo.Column("pt", "TEXT", false, 0, null, 1));
                     HashSet<TableInfo.ForeignKey> foreignKeys105 = new HashSet<>(0);
                     HashSet<TableInfo.Index> indices105 = new HashSet<>(0);
                     expected = new TableInfo("StatisticBean105", columns, foreignKeys105, indices105);
                     found = TableInfo.read(supportSQLiteDatabase, "StatisticBean105");
                     // StatisticBean105 is the last table checked, so its failure message is the
                     // final one that can be produced.
                     if (!expected.equals(found)) {
                        return new RoomOpenHelper.ValidationResult(false, "StatisticBean105(com.evnevo.statistic.core.bean.StatisticBean105).\n Expected:\n" + expected + "\n Found:\n" + found);
                     } else {
                        // Reached only after all six tables have matched, so no message
                        // accompanies the success result.
                        return new RoomOpenHelper.ValidationResult(true, null);
                     }
                  }
               }
            }
         }
      }
   }
}
