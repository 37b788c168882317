/*
 * Writes and deletes history rows through Room for one of two tables, chosen by kind: 5 is
 * create_history and any other value is scan_history. The constructor builds both statement
 * adapters once, and each captures kind to pick its SQL and its binding. insert and delete then
 * wrap a single adapter call in a transaction on the same database. Binding is by position, so a
 * column list in the SQL and the bind order must always change together.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.qr.model.BaseRecord;
import app.qr.model.HistoryRecord;
import app.qr.model.QrData;

/**
 * The history DAO of both tables: kind 5 create_history, kind 6 scan_history. The page queries
 * live in HistoryQueryTask and app.task.TaskRunnable; they read the columns in the order bound here.
 */
public final class AdConfig {
    public final RoomDatabase database;
    public final int kind;
    public final EntityInsertionAdapter<BaseRecord> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<BaseRecord> deleteAdapter;

    public AdConfig(RoomDatabase database, final int kind) {
        this.database = database;
        this.kind = kind;
        this.insertAdapter = new EntityInsertionAdapter<BaseRecord>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert with an existing id overwrite that row. The id
                // placeholder is wrapped in nullif(?, 0), so a record whose createdAt is 0 binds
                // NULL as its id. There are 18 placeholders for create_history and 16 for
                // scan_history.
                return kind == 5
                        ? "INSERT OR REPLACE INTO `create_history` (`personalise_path`,`personalise_id`,`id`,`create_time`,`delete_time`,`type`,`data`,`content_text`,`contact_name`,`phone_num`,`address`,`email`,`job_title`,`company`,`ssid`,`network_type`,`encryption`,`password`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        : "INSERT OR REPLACE INTO `scan_history` (`id`,`create_time`,`delete_time`,`type`,`data`,`content_text`,`contact_name`,`phone_num`,`address`,`email`,`job_title`,`company`,`ssid`,`network_type`,`encryption`,`password`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BaseRecord record) {
                // index is 1-based and advances after every bind. For kind 5 it runs 1 to 18 (two
                // extra columns, three numbers, 13 text fields); for scan history it runs 1 to 16,
                // matching the placeholders.
                int index = 1;
                if (kind == 5) {
                    HistoryRecord created = (HistoryRecord) record;
                    bindText(statement, index++, created.label);
                    statement.bindLong(index++, created.position);
                }
                statement.bindLong(index++, record.createdAt);
                statement.bindLong(index++, record.updatedAt);
                statement.bindLong(index++, record.sortKey);
                // With no content, all 13 text columns bind NULL, because a new String[13] holds
                // only nulls and bindText turns each one into bindNull.
                QrData data = record.content;
                // type, data, content_text, contact_name, phone_num, address, email, job_title,
                // company, ssid, network_type, encryption, password
                String[] values = data == null ? new String[13] : new String[]{data.type, data.format, data.text, data.name, data.phone, data.organization, data.email, data.note, data.address, data.ssid, data.password, data.security, data.hidden};
                for (String value : values) {
                    bindText(statement, index++, value);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BaseRecord>(database) {
            @Override
            protected String createQuery() {
                return kind == 5 ? "DELETE FROM `create_history` WHERE `id` = ?" : "DELETE FROM `scan_history` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BaseRecord record) {
                // The row is deleted by the value kept as createdAt, the same field that insert
                // binds into the id column.
                statement.bindLong(1, record.createdAt);
            }
        };
    }

    /**
     * A null string has to go through bindNull, because SQLite's bindString does not accept null.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Returns the row id, which the record keeps as createdAt. */
    public long insert(BaseRecord record) {
        // The transaction counts only once setTransactionSuccessful has run. If the adapter
        // throws, endTransaction in the finally block closes it without that mark, and the write
        // is rolled back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    public int delete(BaseRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns how many rows were removed, which is 0 when no row has that id.
            int count = deleteAdapter.handle(record);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }
}
