/*
 * Room open-helper delegate for a schema of two history tables, create_history and scan_history.
 * Room calls createAllTables and onCreate for a new file, onValidateSchema to check an existing
 * file against the expected columns, dropAllTables on a destructive migration, the pre and post
 * hooks around migrations, and onOpen each time the file is opened. Each hook that notifies
 * registered callbacks reads the callback list through static accessors on the database object
 * held in the field, and skips its loop when that list is null.
 */
package db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tech.qr.db.QRScanRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Database object whose callback lists the hooks read, and which onOpen hands each opened
     * connection to.
     */
    public final QRScanRoomDatabase_Impl database;

    public DatabaseSchemaDelegate(QRScanRoomDatabase_Impl database) {
        // Passes 2 to the base delegate as its version; the SQL in createAllTables and the column
        // lists in onValidateSchema describe that version.
        super(2);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Columns, not-null flags and defaults here must match the create_history TableInfo built
        // in onValidateSchema, or a freshly created file fails its own validation; the -1 default
        // lets inserts that omit personalise_id still meet NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `create_history` (`personalise_path` TEXT, `personalise_id` INTEGER NOT NULL DEFAULT -1, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL, `type` TEXT, `data` TEXT, `content_text` TEXT, `contact_name` TEXT, `phone_num` TEXT, `address` TEXT, `email` TEXT, `job_title` TEXT, `company` TEXT, `ssid` TEXT, `network_type` TEXT, `encryption` TEXT, `password` TEXT)");
        // Same columns as create_history except the two personalise columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scan_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL, `type` TEXT, `data` TEXT, `content_text` TEXT, `contact_name` TEXT, `phone_num` TEXT, `address` TEXT, `email` TEXT, `job_title` TEXT, `company` TEXT, `ssid` TEXT, `network_type` TEXT, `encryption` TEXT, `password` TEXT)");
        // Room's bookkeeping table keeps the identity_hash string in one row; INSERT OR REPLACE
        // overwrites that row instead of failing when it already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d774da691bad9e5e07ede812c7e9ce8')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays, and its row is replaced
        // by the INSERT OR REPLACE in createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `create_history`");
        db.execSQL("DROP TABLE IF EXISTS `scan_history`");
        // Callbacks are told only after both drops, so they see the tables already gone; a null
        // list means no notification at all.
        if (QRScanRoomDatabase_Impl.getCallbacksForDropCheck(database) != null) {
            // The size is read once before the loop, while each element is fetched again per
            // iteration and cast to RoomDatabase.Callback.
            int _size = QRScanRoomDatabase_Impl.getCallbacksForDropSize(database).size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) QRScanRoomDatabase_Impl.getCallbacksForDrop(database).get(_i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Create callbacks run in list order, e.g. with two registered, onCreate(db) goes to index
        // 0 and then index 1; with no list, nothing runs.
        if (QRScanRoomDatabase_Impl.getCallbacksForCreateCheck(database) != null) {
            int _size = QRScanRoomDatabase_Impl.getCallbacksForCreateSize(database).size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) QRScanRoomDatabase_Impl.getCallbacksForCreate(database).get(_i)).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is handed over first and the invalidation tracker initialized next, so
        // both are in place before any open callback runs.
        QRScanRoomDatabase_Impl.assignDatabase(database, db);
        database.internalInitInvalidationTracker(db);
        if (QRScanRoomDatabase_Impl.getCallbacksForOpenCheck(database) != null) {
            int _size = QRScanRoomDatabase_Impl.getCallbacksForOpenSize(database).size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) QRScanRoomDatabase_Impl.getCallbacksForOpen(database).get(_i)).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are dropped before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {}

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected create_history layout, 18 entries, one per column of the CREATE statement; each
        // Column gives name, type affinity, not-null flag, primary-key position (1 for id, 0
        // elsewhere) and default as SQL text.
        HashMap<String,TableInfo.Column> _columnsCreateHistory = new HashMap(18);
        _columnsCreateHistory.put("personalise_path", new TableInfo.Column("personalise_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the text "-1", matching DEFAULT -1 both in createAllTables and in
        // PersonaliseColumnsMigration, so migrated and freshly created files compare equal.
        _columnsCreateHistory.put("personalise_id", new TableInfo.Column("personalise_id", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("delete_time", new TableInfo.Column("delete_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("content_text", new TableInfo.Column("content_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("phone_num", new TableInfo.Column("phone_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("job_title", new TableInfo.Column("job_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("network_type", new TableInfo.Column("network_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("encryption", new TableInfo.Column("encryption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateHistory.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the expected table has no foreign keys and no indices.
        HashSet<TableInfo.ForeignKey> _foreignKeysCreateHistory = new HashSet(0);
        HashSet<TableInfo.Index> _indicesCreateHistory = new HashSet(0);
        TableInfo _infoCreateHistory = new TableInfo("create_history", _columnsCreateHistory, _foreignKeysCreateHistory, _indicesCreateHistory);
        // Reads the live table's actual columns, keys and indices for comparison; the first
        // mismatch returns invalid with both descriptions, so scan_history is not checked when
        // create_history already fails.
        TableInfo _existingCreateHistory = TableInfo.read(db, "create_history");
        if (!_infoCreateHistory.equals(_existingCreateHistory))
            return new RoomOpenHelper.ValidationResult(false, "create_history(com.tech.qr.db.entity.CreateHistory).\n Expected:\n" + _infoCreateHistory + "\n Found:\n" + _existingCreateHistory);
        // Same check for scan_history: 16 columns, without the personalise pair.
        HashMap<String,TableInfo.Column> _columnsScanHistory = new HashMap(16);
        _columnsScanHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("delete_time", new TableInfo.Column("delete_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("content_text", new TableInfo.Column("content_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("phone_num", new TableInfo.Column("phone_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("job_title", new TableInfo.Column("job_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("network_type", new TableInfo.Column("network_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("encryption", new TableInfo.Column("encryption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysScanHistory = new HashSet(0);
        HashSet<TableInfo.Index> _indicesScanHistory = new HashSet(0);
        TableInfo _infoScanHistory = new TableInfo("scan_history", _columnsScanHistory, _foreignKeysScanHistory, _indicesScanHistory);
        TableInfo _existingScanHistory = TableInfo.read(db, "scan_history");
        if (!_infoScanHistory.equals(_existingScanHistory)) return new RoomOpenHelper.ValidationResult(false, "scan_history(com.tech.qr.db.entity.ScanHistory).\n Expected:\n" + _infoScanHistory + "\n Found:\n" + _existingScanHistory);
        // Reached only when both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
