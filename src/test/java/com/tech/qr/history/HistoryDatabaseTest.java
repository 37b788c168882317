/*
 * Checks that history records written through the repository come back intact from the Room
 * database in qr_code.db. It covers 25 scan records read back over two pages, 22 created records
 * read back over two pages, deletion of the newest record, and opening a hand-built version 1
 * file. Each test assigns a Pages collector to the repository, queues work on PoolHolder's pool,
 * and calls settle() before reading the collector. Each query is settled before the next one is
 * queued, so pages.get(n) holds the n-th query's result.
 */
package com.tech.qr.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.android.gms.internal.ads.kd;
import com.tech.qr.base.BassApplication;
import com.tech.qr.db.QRScanRoomDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.HistoryQueryTask;
import app.qr.model.BaseRecord;
import app.qr.model.HistoryRecord;
import app.qr.model.QrData;
import app.qr.model.SaveOptions;
import app.task.TaskRunnable;
import executor.PoolHolder;
import repository.DeleteTask;
import repository.HistoryCallback;

/** qr_code.db: records saved through the app's repository read back on page 1 and 2, delete, upgrade 1 -> 2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BassApplication.class)
public class HistoryDatabaseTest {

    /**
     * Collects what HistoryCallback reports: each query result in arrival order, each inserted id,
     * and a count of deletions. Updates are ignored because no test checks them.
     */
    static final class Pages implements HistoryCallback {
        final List<List> pages = new ArrayList<>();
        final List<Long> inserted = new ArrayList<>();
        int deleted;

        @Override public void onQueried(List list) { pages.add(list); }
        @Override public void onInserted(long id) { inserted.add(id); }
        @Override public void onUpdated() { }
        @Override public void onDeleted() { deleted++; }
    }

    @Before
    public void freshDatabase() {
        // Drops the static instance so this test's first access opens qr_code.db again instead of
        // reusing one from an earlier test.
        QRScanRoomDatabase.instance = null;
    }

    /**
     * Waits for an empty task on the shared pool to finish, then runs what is queued on the main
     * looper, so posted work has run before the collector is read.
     */
    static void settle() throws Exception {
        PoolHolder.POOL.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Wi-Fi content that differs per index, e.g. i = 2 gives ssid "home2" and password "pw2". Text
     * stays null, and the round trip must keep it null.
     */
    static QrData wifi(int i) {
        QrData d = new QrData();
        d.type = "QR_TYPE_WIFI";
        d.format = "WIFI:S:home" + i + ";P:pw" + i + ";T:WPA;H:0";
        d.ssid = "home" + i;
        d.password = "pw" + i;
        d.security = "WPA";
        d.hidden = "visible" + i;
        return d;
    }

    static QrData contact(int i) {
        QrData d = new QrData();
        d.type = "QR_TYPE_CONTACT";
        d.format = "BEGIN:VCARD " + i;
        d.name = "name" + i;
        d.phone = "555" + i;
        d.organization = "org" + i;
        d.email = "mail" + i;
        d.note = "title" + i;
        d.address = "street" + i;
        return d;
    }

    /**
     * Compares all thirteen content fields, so a field dropped, swapped or turned from null to a
     * value by storage fails the test.
     */
    static void assertSameContent(QrData expected, QrData actual) {
        assertEquals(expected.type, actual.type);
        assertEquals(expected.format, actual.format);
        assertEquals(expected.text, actual.text);
        assertEquals(expected.name, actual.name);
        assertEquals(expected.phone, actual.phone);
        assertEquals(expected.organization, actual.organization);
        assertEquals(expected.email, actual.email);
        assertEquals(expected.note, actual.note);
        assertEquals(expected.address, actual.address);
        assertEquals(expected.ssid, actual.ssid);
        assertEquals(expected.password, actual.password);
        assertEquals(expected.security, actual.security);
        assertEquals(expected.hidden, actual.hidden);
    }

    @Test
    public void scanRecordsReadBackOnBothPagesAndDelete() throws Exception {
        kd repository = new kd(4);
        Pages pages = new Pages();
        repository.w = pages;
        List<SaveOptions> saved = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            SaveOptions record = new SaveOptions();
            record.updatedAt = 1_000 + i;
            // Even indices get Wi-Fi content and odd indices contact content, so both kinds are
            // interleaved. updatedAt runs 1000, 1001, … 1024.
            record.content = i % 2 == 0 ? wifi(i) : contact(i);
            saved.add(record);
            // Flag 0 is expected to end in one onInserted per record, 25 in all.
            PoolHolder.execute(new DeleteTask(repository, record, 0));
        }
        settle();
        assertEquals(25, pages.inserted.size());

        PoolHolder.submit(new TaskRunnable(repository, 10));
        settle();
        List first = pages.pages.get(0);
        assertEquals(20, first.size());
        // The first query returns 20 of the 25 records. The second query is keyed by the createdAt
        // of the 20th row (index 19) and returns the remaining 5.
        PoolHolder.submit(new HistoryQueryTask(repository, 3, ((BaseRecord) first.get(19)).createdAt));
        settle();
        List second = pages.pages.get(1);
        assertEquals(5, second.size());

        List all = new ArrayList(first);
        all.addAll(second);
        // Rows come back newest first, so position i pairs with saved index 24 - i: position 0
        // with record 24, and position 24 with record 0.
        for (int i = 0; i < 25; i++) {
            SaveOptions expected = saved.get(24 - i);
            SaveOptions actual = (SaveOptions) all.get(i);
            assertEquals(expected.createdAt, actual.createdAt);
            assertEquals(expected.updatedAt, actual.updatedAt);
            assertSameContent(expected.content, actual.content);
        }

        // Flag 1 on the newest row (record 24) is expected to raise one onDeleted. A fresh first
        // query then begins with record 23.
        PoolHolder.execute(new DeleteTask(repository, (SaveOptions) first.get(0), 1));
        settle();
        assertEquals(1, pages.deleted);
        PoolHolder.submit(new TaskRunnable(repository, 10));
        settle();
        assertEquals(saved.get(23).createdAt, ((BaseRecord) pages.pages.get(2).get(0)).createdAt);
    }

    @Test
    public void createdRecordsReadBackOnBothPages() throws Exception {
        kd repository = new kd(3);
        Pages pages = new Pages();
        repository.w = pages;
        List<HistoryRecord> saved = new ArrayList<>();
        for (int i = 0; i < 22; i++) {
            HistoryRecord record = new HistoryRecord();
            record.updatedAt = 2_000 + i;
            // Indices divisible by 3 (0, 3, … 21) get a null label and position -1, so null and -1
            // must round-trip as well as set values.
            record.label = i % 3 == 0 ? null : "/files/.personalise/" + i + ".jpg";
            record.position = i % 3 == 0 ? -1 : i;
            record.content = i % 2 == 0 ? contact(i) : wifi(i);
            saved.add(record);
            repository.insert(record);
        }
        settle();

        PoolHolder.submit(new TaskRunnable(repository, 9));
        settle();
        List first = pages.pages.get(0);
        // No page sizes are asserted here. Only the joined total of 22 and the newest-first order
        // are checked.
        PoolHolder.submit(new HistoryQueryTask(repository, 2, ((BaseRecord) first.get(first.size() - 1)).createdAt));
        settle();
        List all = new ArrayList(first);
        all.addAll(pages.pages.get(1));
        assertEquals(22, all.size());
        for (int i = 0; i < 22; i++) {
            HistoryRecord expected = saved.get(21 - i);
            HistoryRecord actual = (HistoryRecord) all.get(i);
            assertEquals(expected.createdAt, actual.createdAt);
            assertEquals(expected.label, actual.label);
            assertEquals(expected.position, actual.position);
            assertSameContent(expected.content, actual.content);
        }
    }

    @Test
    public void versionOneFileIsUpgraded() throws Exception {
        // Builds a version 1 file before anything opens it. Both history tables use the old
        // columns, which have neither label nor position, and each table gets one row.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("qr_code.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        String columns = "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL, `type` TEXT, `data` TEXT, `content_text` TEXT, `contact_name` TEXT, `phone_num` TEXT, `address` TEXT, `email` TEXT, `job_title` TEXT, `company` TEXT, `ssid` TEXT, `network_type` TEXT, `encryption` TEXT, `password` TEXT)";
        old.execSQL("CREATE TABLE `create_history` " + columns);
        old.execSQL("CREATE TABLE `scan_history` " + columns);
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, '1a93128c1e1e4dfbdbd899b4c40e243d')");
        old.execSQL("INSERT INTO create_history (create_time, delete_time, type, data, content_text) VALUES (7, 0, 'QR_TYPE_TEXT', 'kept', 'kept')");
        old.execSQL("INSERT INTO scan_history (create_time, delete_time, type, data, content_text) VALUES (8, 0, 'QR_TYPE_URL', 'https://a.example', 'https://a.example')");
        old.setVersion(1);
        old.close();

        kd created = new kd(3);
        Pages createdPages = new Pages();
        created.w = createdPages;
        kd scanned = new kd(4);
        Pages scannedPages = new Pages();
        scanned.w = scannedPages;
        // These first-page queries are the first access to the database, so they open the prepared
        // file.
        PoolHolder.submit(new TaskRunnable(created, 9));
        PoolHolder.submit(new TaskRunnable(scanned, 10));
        settle();

        assertEquals(2, QRScanRoomDatabase.getInstance().getOpenHelper().getReadableDatabase().getVersion());
        HistoryRecord kept = (HistoryRecord) createdPages.pages.get(0).get(0);
        assertEquals("kept", kept.content.text);
        // The old row has no column for position or label, yet it reads back as -1 and null with
        // its text unchanged.
        assertEquals(-1, kept.position);
        assertNull(kept.label);
        assertEquals("https://a.example", ((BaseRecord) scannedPages.pages.get(0).get(0)).content.text);
    }
}
