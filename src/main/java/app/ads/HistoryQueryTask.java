/*
 * Runs one of four jobs chosen by a kind code, each using the stored owner and a long value. Kinds
 * 0 and 1 only pass the value on, to a Receiver or to the session's tracker. Kind 2 and the
 * default branch load one page of history rows through Room, build a record object from each row,
 * and post the list to the owner's UiHandler as a message with what = 1. Kind 2 reads
 * create_history into HistoryRecord items, and the default branch reads scan_history into
 * SaveOptions items. The query runs on whatever thread calls run(), and the results reach the
 * handler only through that message.
 */
package app.ads;

import android.database.Cursor;
import android.os.Message;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.internal.ads.kd;
import com.tech.qr.db.QRScanRoomDatabase_Impl;
import dao.AdConfig;
import app.qr.model.BaseRecord;
import app.qr.model.HistoryRecord;
import app.qr.model.QrData;
import app.qr.model.SaveOptions;
import app.handler.UiHandler;

import java.util.ArrayList;

public final class HistoryQueryTask implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * Upper id bound for paging in the query kinds; kinds 0 and 1 pass it on unchanged.
     */
    public final long maxId;

    public HistoryQueryTask(Object o, int i, long l) {
        this.kind = i;
        this.owner = o;
        this.maxId = l;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ((Receiver) this.owner).receive(maxId);
                return;
            case 1:
                ComponentSession session = (ComponentSession) this.owner;
                ((AppComponents) session.components).tracker().update(maxId);
                // pending is cleared only after the tracker update returns, so if update throws it
                // stays set.
                session.pending = null;
                return;
            case 2: {
                kd source = (kd) this.owner;
                AdConfig dao = (AdConfig) source.u;
                // Keyset paging: only live rows (delete_time 0) with id strictly below maxId,
                // newest create_time first, at most 20. With maxId 100, the row with id 100 itself
                // is excluded, so passing the smallest id of the last page does not repeat it.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM create_history WHERE delete_time = 0 AND id < ? ORDER BY create_time DESC LIMIT 20", 1);
                // Index 1 binds the single ? placeholder, matching the argument count 1 given to
                // acquire.
                query.bindLong(1, maxId);

                RoomDatabase database = (QRScanRoomDatabase_Impl) dao.database;
                // Room throws here if this blocking query is run inside a suspending transaction,
                // instead of proceeding.
                database.assertNotSuspendingTransaction();
                // Passing false for maybeCopy reads rows from the live cursor rather than copying
                // them into memory first, and no cancellation signal is given.
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList records;
                try {
                    // Each lookup throws if the column is missing from the result. The finally
                    // block still closes the cursor and releases the query in that case.
                    int personalisePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personalise_path");
                    int personaliseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personalise_id");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int deleteTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delete_time");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int contentTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_text");
                    int contactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
                    int phoneNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_num");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int jobTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_title");
                    int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int ssidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ssid");
                    int networkTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_type");
                    int encryptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryption");
                    int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    // getCount sizes the list to the number of rows, which the LIMIT caps at 20.
                    records = new ArrayList(cursor.getCount());
                    
                    while (cursor.moveToNext()) {
                        QrData qrData;
                        // The content object is null only when all thirteen content columns are
                        // null. A single non-null column creates it, with the other fields left
                        // null.
                        if (cursor.isNull(typeIndex) && cursor.isNull(dataIndex) && cursor.isNull(contentTextIndex) && cursor.isNull(contactNameIndex) && cursor.isNull(phoneNumIndex) && cursor.isNull(addressIndex) && cursor.isNull(emailIndex) && cursor.isNull(jobTitleIndex) && cursor.isNull(companyIndex) && cursor.isNull(ssidIndex) && cursor.isNull(networkTypeIndex) && cursor.isNull(encryptionIndex) && cursor.isNull(passwordIndex)) {
                            qrData = null;
                        } else {
                            qrData = new QrData();
                            
                            qrData.type = cursor.getString(typeIndex);
                            qrData.format = cursor.getString(dataIndex);
                            qrData.text = cursor.getString(contentTextIndex);
                            qrData.name = cursor.getString(contactNameIndex);
                            qrData.phone = cursor.getString(phoneNumIndex);
                            qrData.organization = cursor.getString(addressIndex);
                            qrData.email = cursor.getString(emailIndex);
                            qrData.note = cursor.getString(jobTitleIndex);
                            qrData.address = cursor.getString(companyIndex);
                            qrData.ssid = cursor.getString(ssidIndex);
                            qrData.password = cursor.getString(networkTypeIndex);
                            qrData.security = cursor.getString(encryptionIndex);
                            qrData.hidden = cursor.getString(passwordIndex);
                        }
                        // Each row yields exactly one record, even when its content is null, so
                        // the list size equals the row count.
                        HistoryRecord qrCodeItem = new HistoryRecord();
                        qrCodeItem.label = cursor.getString(personalisePathIndex);
                        qrCodeItem.position = cursor.getInt(personaliseIdIndex);
                        qrCodeItem.createdAt = cursor.getLong(idIndex);
                        qrCodeItem.updatedAt = cursor.getLong(createTimeIndex);
                        qrCodeItem.sortKey = cursor.getLong(deleteTimeIndex);
                        qrCodeItem.content = qrData;
                        records.add(qrCodeItem);
                    }
                } finally {
                    // The cursor is closed before the query is released back to Room's pool, and
                    // neither may be used after this point.
                    cursor.close();
                    query.release();
                }
                // The message is taken from the handler's own pool and sent with what = 1 and the
                // list as obj, so the rows are delivered on the handler's thread.
                Message message = ((UiHandler) source.x).obtainMessage();
                message.what = 1;
                message.obj = records;
                ((UiHandler) source.x).sendMessage(message);
                return;
            }
            // Any kind other than 0, 1 or 2 lands here and reads scan_history with the same paging
            // rule.
            default: {
                kd source = (kd) this.owner;
                AdConfig dao = (AdConfig) source.u;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM scan_history WHERE delete_time = 0 AND id < ? ORDER BY create_time DESC LIMIT 20", 1);
                query.bindLong(1, maxId);

                RoomDatabase database = (QRScanRoomDatabase_Impl) dao.database;
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList records;
                try {
                    // Unlike the create_history branch, no personalise columns are looked up here;
                    // a missing column still throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int deleteTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delete_time");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int contentTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_text");
                    int contactNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
                    int phoneNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_num");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int jobTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_title");
                    int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int ssidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ssid");
                    int networkTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_type");
                    int encryptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryption");
                    int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    records = new ArrayList(cursor.getCount());
                    
                    while (cursor.moveToNext()) {
                        QrData qrData;
                        if (cursor.isNull(typeIndex) && cursor.isNull(dataIndex) && cursor.isNull(contentTextIndex) && cursor.isNull(contactNameIndex) && cursor.isNull(phoneNumIndex) && cursor.isNull(addressIndex) && cursor.isNull(emailIndex) && cursor.isNull(jobTitleIndex) && cursor.isNull(companyIndex) && cursor.isNull(ssidIndex) && cursor.isNull(networkTypeIndex) && cursor.isNull(encryptionIndex) && cursor.isNull(passwordIndex)) {
                            qrData = null;
                        } else {
                            qrData = new QrData();
                            
                            qrData.type = cursor.getString(typeIndex);
                            qrData.format = cursor.getString(dataIndex);
                            qrData.text = cursor.getString(contentTextIndex);
                            qrData.name = cursor.getString(contactNameIndex);
                            qrData.phone = cursor.getString(phoneNumIndex);
                            qrData.organization = cursor.getString(addressIndex);
                            qrData.email = cursor.getString(emailIndex);
                            qrData.note = cursor.getString(jobTitleIndex);
                            qrData.address = cursor.getString(companyIndex);
                            qrData.ssid = cursor.getString(ssidIndex);
                            qrData.password = cursor.getString(networkTypeIndex);
                            qrData.security = cursor.getString(encryptionIndex);
                            qrData.hidden = cursor.getString(passwordIndex);
                        }
                        // Rows become SaveOptions items typed as BaseRecord, and only the fields
                        // shared with the other branch are filled.
                        BaseRecord savedCodeItem = new SaveOptions();

                        savedCodeItem.createdAt = cursor.getLong(idIndex);
                        savedCodeItem.updatedAt = cursor.getLong(createTimeIndex);
                        savedCodeItem.sortKey = cursor.getLong(deleteTimeIndex);
                        savedCodeItem.content = qrData;
                        records.add(savedCodeItem);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // The message uses the same what value, 1, as the create_history branch, so the
                // two results differ only by the element type of the list.
                Message message = ((UiHandler) source.x).obtainMessage();
                message.what = 1;
                message.obj = records;
                ((UiHandler) source.x).sendMessage(message);
                return;
            }
        }
    }
}
