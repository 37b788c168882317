/*
 * Drives the app from launch through the scan history page and the created-codes page, checking
 * each page's list against records seeded through the repository or made through the UI. Helpers
 * do the user steps: seeding records, scanning a generated QR picture through the gallery pick,
 * filling and saving a create form, scrolling, tapping rows and popup menus. After each step the
 * tests call settle() or waitUntil before asserting, because decoding, drawing and queries run off
 * the main thread. Each test starts unpaid with fresh database and analytics singletons.
 * AppDirs.cacheDir is pointed at this test's external files folder and restored afterwards.
 */
package com.tech.qr.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppDirs;

import com.google.android.gms.internal.ads.kd;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.tech.qr.AppStart;
import com.tech.qr.R;
import com.tech.qr.code.CreateHistoryFragment;
import com.tech.qr.create.CreateActivity;
import com.tech.qr.create.CreateResultActivity;
import com.tech.qr.db.QRScanRoomDatabase;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.scan.activity.ResultActivity;
import com.tech.qr.setting.view.ExploreFunDlg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.qr.model.BaseRecord;
import app.qr.model.HistoryRecord;
import app.qr.model.QrData;
import app.qr.model.SaveOptions;
import app.ui.AnalyticsTracker;
import executor.PoolHolder;
import repository.DeleteTask;
import resource.ResourceManager;
import result.ScanResult;

/** From the app's start: the scan history page and the created-codes page, run as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryPagesTest {

    /**
     * Milliseconds in one day: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private String firstFilesDir;

    @Before
    public void freshStart() throws Exception {
        QRScanRoomDatabase.instance = null;
        AnalyticsTracker.instance = null;
        CreateResultActivity.sharedRecord = null;
        // both kept from the first test's app, as in one process; each test has its own files folder
        firstFilesDir = AppDirs.cacheDir;
        AppDirs.cacheDir = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath();
        // FileProvider keeps a static cache of its path roots (sCache). Clearing it makes the
        // provider resolve roots again against the folder set above, not against an earlier test's
        // folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Each test begins unpaid. The export and Wi-Fi share checks below depend on this, because
        // they show the subscription offer.
        setPaid(false);
    }

    @After
    public void restoreFilesDir() {
        // the other test classes keep the first app's folder, where their files already are
        AppDirs.cacheDir = firstFilesDir;
    }

    static void setPaid(boolean paid) {
        // Publishes a new availability value. Tests flip it mid-run with setPaid(true) to switch
        // from the offer to the real export.
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(paid, paid ? "test" : ""));
    }

    /** The app from its launcher, the first-launch offer closed. */
    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = AppStart.toMainController();
        // Relies on a dialog being shown at launch. If none were shown, getLatestDialog would
        // return null and this call would throw.
        ShadowDialog.getLatestDialog().dismiss();
        return main;
    }

    /** Lets the code renderer, the history pool and the main looper run out. */
    static void settle() throws Exception {
        ResourceManager.getInstance().executor.submit(() -> { }).get();
        AppStart.settle();
    }

    /** Waits (for a worker thread of the app) until done holds. */
    static void waitUntil(BooleanSupplier done) throws Exception {
        boolean held = false;
        // The last check is kept in held, so assertTrue fails if done never held within 1000
        // rounds. That is about 10 s of real sleep and 20 s of main-looper time.
        for (int i = 0; i < 1000 && !(held = done.getAsBoolean()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(held);
        settle();
    }

    /** Records of an earlier session, saved through the app's repository (4 scanned, 3 created), oldest first. */
    static void saved(int table, String prefix, int count, long firstTime) throws Exception {
        kd repository = new kd(table);
        for (int i = 0; i < count; i++) {
            // Table 4 gets SaveOptions records; any other value gets HistoryRecord.
            BaseRecord record = table == 4 ? new SaveOptions() : new HistoryRecord();
            // Times are spaced 1000 ms apart from firstTime, so index order is creation order and
            // the newest-first list shows the highest index on top.
            record.updatedAt = firstTime + i * 1000L;
            record.content = new QrData();
            record.content.type = "QR_TYPE_TEXT";
            record.content.format = prefix + i;
            record.content.text = prefix + i;
            if (record instanceof HistoryRecord) {
                ((HistoryRecord) record).position = -1;
            }
            // Flag 0 queues each record for saving, as in the database test.
            PoolHolder.execute(new DeleteTask(repository, record, 0));
        }
        settle();
    }

    /** The user scans a picture of a QR code: gallery button on the scan page, pick, the result opens. */
    static void scan(MainActivity main, String text) throws Exception {
        // Encodes the text into a 400 × 400 matrix and paints it pixel by pixel in black and
        // white. The picture is saved as a PNG named after the text.
        BitMatrix code = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), text + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.scanFragment.galleryButton.performClick();
        // The pick is read from both the for-result queue and the started-activity queue. This
        // empties both, so the wait below finds the result screen rather than the pick.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
        // Answers the pick with the file's URI, as the gallery would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent[] result = new Intent[1];
        waitUntil(() -> (result[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals(text, ((ScanResult) result[0].getSerializableExtra("key_result")).text);
    }

    /** Create page: its + button, one menu entry, the form filled and saved, then back from the result screen. */
    static void create(ActivityController<MainActivity> main, int entry, Object... fieldAndText) throws Exception {
        CreateHistoryFragment page = (CreateHistoryFragment) main.get().fragments.get(2);
        // The size before saving lets the wait below detect exactly one new code in the list.
        int before = page.codes.size();
        CreateActivity form = openForm(main.get(), page, entry);
        // Pauses and stops the main screen while the form covers it, as the platform would.
        main.pause().stop();
        // Arguments come in pairs of view id and text, e.g. (R.id.edit_ssid, "Home",
        // R.id.edit_password, "pass word") fills two fields.
        for (int i = 0; i < fieldAndText.length; i += 2) {
            ((EditText) form.findViewById((Integer) fieldAndText[i])).setText((String) fieldAndText[i + 1]);
        }
        form.saveButton.performClick();
        CreateResultActivity result = AppStart.next(form, CreateResultActivity.class);
        settle();
        result.onBackPressed();
        waitUntil(() -> page.codes.size() == before + 1);
        // Brings the main screen back with the intent the result screen started, then restarts and
        // resumes it.
        main.newIntent(shadowOf(result).getNextStartedActivity()).restart().resume();
        settle();
        Dialog rating = ShadowDialog.getLatestDialog();
        // The rating dialog may or may not appear after a save, so it is closed only when it is
        // showing.
        if (rating != null && rating.isShowing()) {
            rating.dismiss();
        }
    }

    static CreateActivity openForm(MainActivity main, CreateHistoryFragment page, int entry) throws Exception {
        main.findViewById(R.id.ib_tab_creator).performClick();
        // An empty page offers its own menu through the empty adapter's item at position 2. A page
        // with codes opens the scan menu card through the toggle button instead.
        if (page.showingEmpty) {
            page.emptyAdapter.itemClickListener.onItemClick(page.emptyAdapter, null, null, 2);
            page.createMenuCard.findViewById(entry).performClick();
        } else {
            page.toggleButton.performClick();
            settle();
            page.scanMenuCard.findViewById(entry).performClick();
        }
        settle();
        return AppStart.next(main, CreateActivity.class);
    }

    /** The user flings the list to its end and it comes to rest there (the list's own scroll listeners run). */
    static void scrollToEnd(RecyclerView list) throws Exception {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Runs up to 200 frames of 16 ms (3.2 s of looper time) until scrolling stops. Any
        // load-more query that started is then settled.
        for (int i = 0; i < 200 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        settle();
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first and giving the looper 50 ms lets the row be laid out. Otherwise
        // findViewHolderForAdapterPosition would return null and the lookup would throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's menu button and then one entry of the popup menu. */
    static void menu(RecyclerView list, int position, int button, int entry) {
        row(list, position).findViewById(button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    static List<String> texts(List items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            QrData content = ((BaseRecord) item).content;
            // Wi-Fi records have no text, so their ssid stands in. A code created with ssid "Home"
            // therefore appears as "Home".
            out.add(content.text != null ? content.text : content.ssid);
        }
        return out;
    }

    /**
     * Counts down inclusively, e.g. ("old ", 24, 5) gives 20 strings from "old 24" to "old 5". The
     * list is empty when from < downTo.
     */
    static List<String> numbered(String prefix, int from, int downTo) {
        List<String> out = new ArrayList<>();
        for (int i = from; i >= downTo; i--) {
            out.add(prefix + i);
        }
        return out;
    }

    static int rowsIn(String table) {
        // Counts rows straight from the table, independent of what the list shows. The table name
        // is concatenated, so only fixed names are passed.
        android.database.Cursor cursor = QRScanRoomDatabase.getInstance().query("SELECT COUNT(*) FROM " + table, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    static Intent sent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Shares go through a chooser, and the intent returned is the one wrapped inside it.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The shared CSV, read the way the receiving app reads it: through the granted content URI. */
    static List<String> csvLines(Activity activity, Intent sent) throws Exception {
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            // Splits on both \n and \r\n line endings.
            return Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n"));
        }
    }

    @Test
    public void scanHistoryListsNewScansFirstLoadsMoreOnceAndReopens() throws Exception {
        // Seeds 25 records three days old. The first page shows 20 of them, "old 24" down to "old
        // 5".
        saved(4, "old ", 25, System.currentTimeMillis() - 3 * DAY);
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        HistoryFragment page = main.historyFragment;
        assertEquals(numbered("old ", 24, 5), texts(page.adapter.items));

        for (String text : new String[]{"new 0", "new 1", "new 2"}) {
            scan(main, text);
        }
        main.findViewById(R.id.ib_tab_scan).performClick();
        settle();
        // The three new scans sit on top, newest first, above the first page of old records.
        List<String> shown = new ArrayList<>(Arrays.asList("new 2", "new 1", "new 0"));
        shown.addAll(numbered("old ", 24, 5));
        assertEquals(shown, texts(page.adapter.items));

        // scrolling to the end loads the rest once, in order; at the very end nothing more comes
        scrollToEnd(page.recyclerView);
        shown.addAll(numbered("old ", 4, 0));
        assertEquals(shown, texts(page.adapter.items));
        scrollToEnd(page.recyclerView);
        assertEquals(shown, texts(page.adapter.items));

        // a tap on a record reopens its result
        row(page.recyclerView, 1).findViewById(R.id.id_history_left_checked_layout).performClick();
        ResultActivity reopened = AppStart.next(main, ResultActivity.class);
        assertEquals("new 1", ((ScanResult) reopened.getIntent().getSerializableExtra("key_result")).text);

        // re-create: the code is made anew on the result screen, whose edit opens the form filled with it
        menu(page.recyclerView, 0, R.id.id_history_popup, R.id.tv_recreate_item_history);
        CreateResultActivity recreated = AppStart.next(main, CreateResultActivity.class);
        settle();
        assertEquals("new 2", CreateResultActivity.sharedRecord.content.format);
        recreated.findViewById(R.id.a_CreateResult_EditQR_btn).performClick();
        CreateActivity form = AppStart.next(recreated, CreateActivity.class);
        assertEquals("new 2", ((TextView) form.findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void scanHistorySelectExportDeleteAndShare() throws Exception {
        // Noon local time today. Even with a 23- or 25-hour day, noon minus DAY stays on
        // yesterday's date, so the two groups fall on different days.
        long today = java.time.LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        saved(4, "yesterday ", 2, today - DAY);
        saved(4, "today ", 4, today);
        MainActivity main = start().get();
        main.findViewById(R.id.ib_tab_scan).performClick();
        HistoryFragment page = main.historyFragment;
        RecyclerView list = page.recyclerView;
        assertEquals(Arrays.asList("today 3", "today 2", "today 1", "today 0", "yesterday 1", "yesterday 0"), texts(page.adapter.items));

        // a long press enters multi-select with that row chosen; the day header toggles its whole day
        row(list, 1).findViewById(R.id.id_history_left_checked_layout).performLongClick();
        settle();
        assertTrue(page.adapter.selectionMode);
        assertEquals(View.VISIBLE, page.bottomSelectionBar.getVisibility());
        assertEquals(1, page.adapter.getSelectedCount());
        row(list, 0).findViewById(R.id.id_history_date).performClick();
        assertEquals(4, page.adapter.getSelectedCount());
        row(list, 0).findViewById(R.id.id_history_date).performClick();
        assertEquals(0, page.adapter.getSelectedCount());
        // select all, and again to clear; then all but the newest
        main.findViewById(R.id.ll_select_all).performClick();
        assertEquals(6, page.adapter.getSelectedCount());
        main.findViewById(R.id.ll_select_all).performClick();
        assertEquals(0, page.adapter.getSelectedCount());
        // Select all picks 6, and tapping row 0 deselects the newest, leaving 5.
        main.findViewById(R.id.ll_select_all).performClick();
        row(list, 0).findViewById(R.id.id_history_left_checked_layout).performClick();
        assertEquals(5, page.adapter.getSelectedCount());

        // unpaid: CSV export offers the subscription
        page.btnExport.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubsDialogFactory$AbstractSubsDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // paid: a CSV of the selected records, shared
        setPaid(true);
        page.btnExport.performClick();
        waitUntil(() -> main.loadingLayout.getVisibility() == View.GONE);
        Intent csv = sent(main);
        assertEquals("text/csv", csv.getType());
        List<String> lines = csvLines(main, csv);
        // Six lines: the first is not checked, and the next five are the selected records in list
        // order, each quoted.
        assertEquals(6, lines.size());
        String[] selected = {"today 2", "today 1", "today 0", "yesterday 1", "yesterday 0"};
        for (int i = 0; i < selected.length; i++) {
            assertTrue(lines.get(i + 1), lines.get(i + 1).contains("\"" + selected[i] + "\""));
        }

        // delete selected removes the rows and the records
        main.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        settle();
        // Only the unselected "today 3" remains, both in the list and in the table.
        assertEquals(Arrays.asList("today 3"), texts(page.adapter.items));
        assertEquals(1, rowsIn("scan_history"));

        // back leaves multi-select; the row's menu shares its text, then deletes it
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertFalse(page.adapter.selectionMode);
        menu(list, 0, R.id.id_history_popup, R.id.tv_share_item_history);
        assertTrue(sent(main).getStringExtra(Intent.EXTRA_TEXT).contains("today 3"));
        menu(list, 0, R.id.id_history_popup, R.id.tv_delete_item_history);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        settle();
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(0, rowsIn("scan_history"));
    }

    @Test
    public void exportDoublesAQuoteInsideTheText() throws Exception {
        // The text is say "hi" 0. A CSV field holding quotes must double them and sit inside
        // quotes, which gives "say ""hi"" 0" between commas.
        saved(4, "say \"hi\" ", 1, System.currentTimeMillis());
        MainActivity main = start().get();
        setPaid(true);
        main.findViewById(R.id.ib_tab_scan).performClick();
        HistoryFragment page = main.historyFragment;
        row(page.recyclerView, 0).findViewById(R.id.id_history_left_checked_layout).performLongClick();
        settle();
        page.btnExport.performClick();
        waitUntil(() -> main.loadingLayout.getVisibility() == View.GONE);
        List<String> lines = csvLines(main, sent(main));
        assertTrue(lines.get(1), lines.get(1).contains(",\"say \"\"hi\"\" 0\","));
    }

    @Test
    public void createdCodesListOpenShareEditDeleteAndMenu() throws Exception {
        // Seeds 21 old created records. The first page shows 20 of them, "old 20" down to "old 1",
        // and "old 0" arrives only after scrolling.
        saved(3, "old ", 21, System.currentTimeMillis() - 3 * DAY);
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        CreateHistoryFragment page = (CreateHistoryFragment) main.fragments.get(2);
        RecyclerView list = page.recyclerView;
        assertEquals(numbered("old ", 20, 1), texts(page.adapter.items));

        create(controller, R.id.rl_main_wifi_entrance, R.id.edit_ssid, "Home", R.id.edit_password, "pass word");
        create(controller, R.id.rl_main_barcode_entrance, R.id.edit_text, "Hello");
        List<String> shown = new ArrayList<>(Arrays.asList("Hello", "Home"));
        shown.addAll(numbered("old ", 20, 1));
        assertEquals(shown, texts(page.adapter.items));
        scrollToEnd(list);
        shown.add("old 0");
        assertEquals(shown, texts(page.adapter.items));
        scrollToEnd(list);
        assertEquals(shown, texts(page.adapter.items));

        // a tap opens the code on its result screen
        row(list, 0).performClick();
        AppStart.next(main, CreateResultActivity.class);
        assertEquals("Hello", CreateResultActivity.sharedRecord.content.text);

        // share: Wi-Fi offers the subscription while unpaid; the text code sends its saved picture;
        // an old code without a picture is drawn anew and sent
        menu(list, 1, R.id.item_menu, R.id.menu3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubsDialogFactory$AbstractSubsDialog);
        ShadowDialog.getLatestDialog().dismiss();
        menu(list, 0, R.id.item_menu, R.id.menu3);
        assertEquals("image/jpeg", sent(main).getType());
        menu(list, 2, R.id.item_menu, R.id.menu3);
        Intent[] drawn = new Intent[1];
        // The old code's picture is drawn off the main thread, so the share is awaited and then
        // checked for an attached stream.
        waitUntil(() -> (drawn[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNotNull(((Intent) drawn[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // edit opens the form of its kind, filled; delete removes the row and the record
        menu(list, 1, R.id.item_menu, R.id.menu2);
        CreateActivity edit = AppStart.next(main, CreateActivity.class);
        assertEquals(3, edit.createType);
        assertEquals("Home", ((TextView) edit.findViewById(R.id.edit_ssid)).getText().toString());
        menu(list, 1, R.id.item_menu, R.id.menu1);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        settle();
        shown.remove("Home");
        assertEquals(shown, texts(page.adapter.items));
        // 21 seeded + 2 created - 1 deleted = 22 rows.
        assertEquals(22, rowsIn("create_history"));

        // each create-menu entry opens its own form; the text entry explains sharing text in
        int[][] entries = {{R.id.rl_main_contact_entrance, 1}, {R.id.rl_main_phone_entrance, 2}, {R.id.rl_main_wifi_entrance, 3},
                {R.id.rl_main_sms_entrance, 4}, {R.id.rl_main_url_entrance, 5}, {R.id.rl_main_email_entrance, 6},
                {R.id.rl_main_barcode_entrance, 0}};
        for (int[] entry : entries) {
            // The page is not empty here, so openForm takes the toggle-button path for each entry.
            assertEquals(entry[1], openForm(main, page, entry[0]).createType);
        }
        page.toggleButton.performClick();
        settle();
        page.scanMenuCard.findViewById(R.id.rl_main_text_entrance).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExploreFunDlg);
        ShadowDialog.getLatestDialog().dismiss();

        // from the clipboard: the form for the clipboard's parsed content
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("code", "https://example.com/a"));
        CreateActivity fromClip = openForm(main, page, R.id.rl_main_clipboard_entrance);
        // The clipboard URL opens the form with createType 5, the same type the URL entry gives in
        // the table above.
        assertEquals(5, fromClip.createType);
        assertEquals("https://example.com/a", ((ScanResult) fromClip.getIntent().getSerializableExtra("CREATE_EXTRA")).url);
    }
}
