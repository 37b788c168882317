/*
 * Room migration that adds the personalise_id and personalise_path columns to create_history, for
 * whatever version range the caller passes.
 */
package db.schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PersonaliseColumnsMigration extends Migration {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite requires a non-null default to add a NOT NULL column, so existing rows get -1,
        // matching the freshly created schema.
        database.execSQL("ALTER TABLE create_history ADD COLUMN personalise_id INTEGER NOT NULL DEFAULT -1");
        database.execSQL("ALTER TABLE create_history ADD COLUMN  personalise_path TEXT");
    }

    public PersonaliseColumnsMigration(int startVersion, int endVersion) {super(startVersion,endVersion);}
}
