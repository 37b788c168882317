package com.tech.qr.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.kd;
import com.tech.qr.R;
import com.tech.qr.code.CreateHistoryFragment;
import com.tech.qr.create.CreateActivity;
import com.tech.qr.create.CreateResultActivity;
import com.tech.qr.db.QRScanRoomDatabase;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.scan.ScanModel;
import com.tech.qr.scan.activity.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.qr.model.BaseRecord;
import app.qr.model.HistoryRecord;
import app.qr.model.QrData;
import app.qr.model.SaveOptions;
import executor.PoolHolder;
import repository.DeleteTask;
import result.ScanResult;

/** J13, J14, J15: the scan history page and the created-codes page, run as a user would from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPagesTest {

    @Before
    public void freshStart() {
        QRScanRoomDatabase.instance = null;
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(false, ""));
    }

    static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            PoolHolder.POOL.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    static void saveScans(int count, long firstTime) throws Exception {
        kd repository = new kd(4);
        for (int i = 0; i < count; i++) {
            SaveOptions record = new SaveOptions();
            record.updatedAt = firstTime + i;
            record.content = new QrData();
            record.content.type = "QR_TYPE_TEXT";
            record.content.format = "text " + i;
            record.content.text = "text " + i;
            PoolHolder.execute(new DeleteTask(repository, record, 0));
        }
        settle();
    }

    static ScanResult textResult(String text) {
        ScanResult result = new ScanResult();
        result.type = 0;
        result.text = text;
        result.raw = text;
        return result;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(List items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            out.add(((BaseRecord) item).content.text);
        }
        return out;
    }

    static int rowsIn(String table) {
        android.database.Cursor cursor = QRScanRoomDatabase.getInstance().query("SELECT COUNT(*) FROM " + table, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void scanHistoryListsNewScansFirstAndLoadsMoreOnce() throws Exception {
        saveScans(25, 1_000);
        MainActivity activity = start();
        HistoryFragment fragment = activity.historyFragment;
        assertEquals(20, fragment.adapter.getItemCount());
        assertEquals("text 24", ((BaseRecord) fragment.adapter.items.get(0)).content.text);

        // three scans as the scan page saves them, then the user opens the history tab
        for (int i = 0; i < 3; i++) {
            new ScanModel().saveHistory(textResult("new " + i), "new " + i, "singleScan");
            settle();
        }
        activity.viewPager.setCurrentItem(0);
        settle();
        assertEquals(23, fragment.adapter.getItemCount());
        assertEquals("new 2", ((BaseRecord) fragment.adapter.items.get(0)).content.text);
        assertEquals("new 0", ((BaseRecord) fragment.adapter.items.get(2)).content.text);

        // scrolling to the end loads the rest, once
        RecyclerView list = fragment.recyclerView;
        row(list, fragment.adapter.getItemCount() - 1);
        HistoryScrollListener scroll = new HistoryScrollListener(fragment);
        scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(28, fragment.adapter.getItemCount());
        List<String> all = texts(fragment.adapter.items);
        assertEquals("text 4", all.get(23));
        assertEquals("text 0", all.get(27));
        row(list, fragment.adapter.getItemCount() - 1);
        scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(28, fragment.adapter.getItemCount());
    }

    @Test
    public void scanRecordOpensItsResultAndRecreates() throws Exception {
        saveScans(2, 1_000);
        MainActivity activity = start();
        HistoryFragment fragment = activity.historyFragment;
        View first = row(fragment.recyclerView, 0);
        first.findViewById(R.id.id_history_left_checked_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("text 1", ((ScanResult) opened.getSerializableExtra("key_result")).text);

        fragment.adapter.actionListener.onRecreated(fragment.adapter, 0);
        Intent recreate = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateResultActivity.class.getName(), recreate.getComponent().getClassName());
        assertEquals(0, recreate.getIntExtra("CREATE_TYPE", -1));
        assertEquals("text 1", CreateResultActivity.sharedRecord.content.text);
    }

    @Test
    public void selectDeleteShareAndExport() throws Exception {
        saveScans(6, System.currentTimeMillis() - 10);
        MainActivity activity = start();
        HistoryFragment fragment = activity.historyFragment;

        // long press enters multi-select with that row selected; the day header selects the whole day
        row(fragment.recyclerView, 1).findViewById(R.id.id_history_left_checked_layout).performLongClick();
        settle();
        assertTrue(fragment.adapter.selectionMode);
        assertEquals(1, fragment.adapter.getSelectedCount());
        row(fragment.recyclerView, 0).findViewById(R.id.id_history_date).performClick();
        assertEquals(6, fragment.adapter.getSelectedCount());
        row(fragment.recyclerView, 0).findViewById(R.id.id_history_left_checked_layout).performClick();
        assertEquals(5, fragment.adapter.getSelectedCount());

        // unpaid: export offers the subscription
        fragment.btnExport.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubsDialogFactory$AbstractSubsDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // paid: the CSV holds the selected records and is shared
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(true, "test"));
        fragment.btnExport.performClick();
        Thread.sleep(500);
        settle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/csv", send.getType());
        String path = String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM));
        List<String> lines = Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8);
        assertEquals(6, lines.size());
        assertTrue(lines.get(1).contains("\"text 4\""));

        // delete selected removes rows and records
        activity.findViewById(2131296514).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_btn).performClick();
        settle();
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals(1, rowsIn("scan_history"));

        // share one sends its text; delete one removes it
        fragment.adapter.actionListener.onShare(fragment.adapter, 0);
        Intent shared = shadowOf(activity).getNextStartedActivity();
        Intent text = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("text 5"));
        fragment.adapter.actionListener.onDelete(fragment.adapter, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        settle();
        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals(0, rowsIn("scan_history"));
    }

    @Test
    public void createdCodesListDeleteShareAndMenu() throws Exception {
        kd repository = new kd(3);
        for (int i = 0; i < 2; i++) {
            HistoryRecord record = new HistoryRecord();
            record.updatedAt = 5_000 + i;
            record.position = -1;
            record.content = new QrData();
            record.content.type = i == 0 ? "QR_TYPE_TEXT" : "QR_TYPE_WIFI";
            record.content.text = "created " + i;
            record.content.format = "created " + i;
            record.content.ssid = "home";
            repository.insert(record);
        }
        settle();
        MainActivity activity = start();
        CreateHistoryFragment fragment = (CreateHistoryFragment) activity.fragments.get(2);
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("created 1", ((BaseRecord) fragment.adapter.items.get(0)).content.text);

        // open a created code on its result screen
        fragment.adapter.itemClickListener.onItemClick(fragment.adapter, null, null, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("created 0", CreateResultActivity.sharedRecord.content.text);

        // unpaid: sharing the Wi-Fi code offers the subscription
        fragment.adapter.listener.onShare(fragment.adapter, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubsDialogFactory$AbstractSubsDialog);

        // edit / re-create opens the form of its type
        fragment.adapter.listener.onRecreated(fragment.adapter, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(3, edit.getIntExtra("CREATE_TYPE", -1));

        // delete
        fragment.adapter.listener.onDelete(fragment.adapter, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        settle();
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals(1, rowsIn("create_history"));

        // each create-menu entry opens its own form
        int[][] entries = {{R.id.rl_main_text_entrance, -1}, {R.id.rl_main_contact_entrance, 1}, {R.id.rl_main_phone_entrance, 2},
                {R.id.rl_main_wifi_entrance, 3}, {R.id.rl_main_sms_entrance, 4}, {R.id.rl_main_url_entrance, 5},
                {R.id.rl_main_email_entrance, 6}, {R.id.rl_main_barcode_entrance, 0}};
        for (int[] entry : entries) {
            if (entry[1] < 0) {
                continue;
            }
            fragment.scanMenuCard.findViewById(entry[0]).performClick();
            settle();
            Intent form = shadowOf(activity).getNextStartedActivity();
            assertNotNull(form);
            assertEquals(CreateActivity.class.getName(), form.getComponent().getClassName());
            assertEquals(entry[1], form.getIntExtra("CREATE_TYPE", -1));
        }

        // from the clipboard: the form of the clipboard's content
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "https://example.com/a"));
        fragment.scanMenuCard.findViewById(R.id.rl_main_clipboard_entrance).performClick();
        Intent fromClip = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, fromClip.getIntExtra("CREATE_TYPE", -1));
        assertFalse(fragment.showingEmpty);
    }
}
