package com.evnevo.statistic.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnevo.statistic.core.bean.StatisticBase;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the six statistics tables. Each bean class is its table and each of its fields a column
 * of the same name (as in AppDatabaseOpenDelegate); id is generated on insert.
 */
public final class StatisticDao {
    public static final String[] TABLES = {"StatisticBean19", "StatisticBean45", "StatisticBean59", "StatisticBean101", "StatisticBean104", "StatisticBean105"};

    public final RoomDatabase database;

    public StatisticDao(RoomDatabase database) {
        this.database = database;
    }

    /** Inserts the row and stores the generated id in it. */
    public long insert(StatisticBase bean) {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : columns(bean.getClass())) {
                if (field.getName().equals("id")) {
                    idField = field;
                    continue;
                }
                Object value = field.get(bean);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            long id;
            database.beginTransaction();
            try {
                id = database.getOpenHelper().getWritableDatabase().insert(bean.getClass().getSimpleName(), SQLiteDatabase.CONFLICT_ABORT, values);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            if (idField != null) {
                idField.setInt(bean, (int) id);
            }
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All rows of the bean's table, oldest first. */
    public <T extends StatisticBase> List<T> getAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = database.query("SELECT * FROM `" + type.getSimpleName() + "` ORDER BY id", null);
        try {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                T row = type.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0) continue;
                    if (field.getType() == int.class) {
                        field.setInt(row, cursor.getInt(index));
                    } else {
                        field.set(row, cursor.isNull(index) ? null : cursor.getString(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** Deletes the given rows (by id) from their tables. */
    public void delete(List<? extends StatisticBase> rows) {
        database.beginTransaction();
        try {
            for (StatisticBase row : rows) {
                Field idField = row.getClass().getDeclaredField("id");
                idField.setAccessible(true);
                SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `" + row.getClass().getSimpleName() + "` WHERE id = ?");
                try {
                    statement.bindLong(1, idField.getInt(row));
                    statement.executeUpdateDelete();
                } finally {
                    statement.close();
                }
            }
            database.setTransactionSuccessful();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        } finally {
            database.endTransaction();
        }
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }
}
