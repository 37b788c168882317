package dao;

import android.database.Cursor;

/** Room's CursorUtil under a name Kotlin can call (see DBUtil). */
public final class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
