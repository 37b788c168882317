/*
 * Shows the saved history of codes in a RecyclerView and lets the user open, share, recreate or
 * delete a row, or switch into a selection mode whose chosen rows can be exported to a CSV file.
 * initView builds the HistoryPresenter, the adapter and its listeners, binds the views, and only
 * then asks the presenter to load from 0. Selection lives in each SaveOptions.starred flag: after
 * every change the adapter is refreshed first, then updateCountText and updateSelectionUi read the
 * selected count and update the count label, the export button and MainActivity's toolbar. Records
 * from RecordEvent are queued in pendingCodes and handled once the page becomes visible, through a
 * delayed task on mainHandler. Export shows MainActivity's loading overlay, writes on a new thread
 * and posts the share back to the main thread.
 */
package com.tech.qr.history;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;

import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.play_billing.m0_2;
import com.tech.qr.R;
import com.tech.qr.base.BaseFragment;
import com.tech.qr.base.BassApplication;
import com.tech.qr.code.view.DeleteDialog;
import com.tech.qr.create.CreateResultActivity;
import com.tech.qr.history.adapter.HistoryActionListener;
import com.tech.qr.history.adapter.HistoryAdapter;
import com.tech.qr.history.adapter.ItemActionListener;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.scan.activity.ResultActivity;

import app.AppUtils;

import ad.config.AdConfig;

import java.util.ArrayList;

import app.qr.model.HistoryRecord;
import app.qr.model.QrData;
import app.qr.model.SaveOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import result.ScanResult;

import app.scan.ScanHelper;

import app.task.TaskRunnable;

import app.ui.AnalyticsTracker;
import app.ui.FinishCallback;
import app.ui.TraceLog;

import app.ads.BackgroundTask;

/**
 * Serves as the HistoryUpdate target of its presenter and as the export button's click listener;
 * onAttach casts the host context to MainActivity, so attaching to any other host throws
 * ClassCastException.
 */
public class HistoryFragment extends BaseFragment
        implements HistoryUpdate, View.OnClickListener {

    /**
     * Selection states picked in updateSelectionUi: every item selected, no item selected, or some
     * but not all.
     */
    private static final int STATE_ALL_SELECTED = 1;
    private static final int STATE_UNSELECTED = 2;
    private static final int STATE_SELECTED = 3;

    /**
     * Set in onAttach; drives the loading overlay, the delete action, the select-all flag and the
     * toolbar label.
     */
    public MainActivity mainActivity;
    /**
     * Created in initView and cleared in onDestroy, where its links back to this fragment are also
     * dropped.
     */
    public HistoryPresenter loader;
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    public boolean loadFlag;
    public TextView btnExport;
    public TextView countText;
    /**
     * Records received through RecordEvent, newest at index 0; stays null until the first event
     * arrives.
     */
    public ArrayList<SaveOptions> pendingCodes;
    public boolean viewReady;
    public boolean firstLoad = true;
    /**
     * Bound to the main looper; every pending callback is removed in onDestroyView so a delayed
     * task cannot run against a destroyed view.
     */
    public Handler mainHandler;
    public FrameLayout contentFrame;
    public ViewStub emptyStub;
    public View bottomSelectionBar;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public final void initView(View view) {
        // The adapter starts with an empty list; rows are requested only at the end of this
        // method, after every view reference has been bound.
        ArrayList<SaveOptions> recordList = new ArrayList<>();
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
        HistoryPresenter historyPresenter = new HistoryPresenter();
        historyPresenter.fragment = this;
        getContext();
        (historyPresenter.dataSource = new kd(4)).w = historyPresenter;
        this.loader = historyPresenter;
        this.recyclerView = view.findViewById(R.id.rcy_content);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        HistoryAdapter adapter = new HistoryAdapter(recordList, getActivity(), R.layout.itemview_history_item);
        // Rows start in normal mode, so a tap opens the result instead of toggling a selection.
        adapter.selectionMode = false;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);

        adapter.itemClickListener2 = new ScanRowListener() {
            @Override
            public boolean onItemLongClick(HistoryAdapter adapter, int position) {
                // Hands the listener, both method names, index 0 and the arguments to
                // HistoryAopInvoker.proceed; the result is unboxed to boolean, so a null return
                // would throw NullPointerException.
                return (Boolean) HistoryAopInvoker.proceed(this, "onItemLongClick", "onItemLongClick$$9f5d38d2575bf78242a6da0408b79e57$$AndroidAOP", 0, adapter, position);
            }

            // Enters selection mode at the pressed row and consumes the press; when selection mode
            // is already on it returns false and leaves the press unconsumed.
            public boolean onItemLongClick$$9f5d38d2575bf78242a6da0408b79e57$$AndroidAOP(HistoryAdapter adapter, int position) {
                HistoryAdapter historyAdapter = HistoryFragment.this.adapter;
                if (!historyAdapter.selectionMode) {
                    historyAdapter.enterSelectionMode(position);
                    return true;
                }
                return false;
            }

            // Toggles a whole day group that starts at row i: if the group is fully selected every
            // row in it is cleared, otherwise every row in it is marked.
            @Override
            public void onItemDeselected(int i) {
                HistoryFragment historyFragment = HistoryFragment.this;
                HistoryAdapter historyAdapter = historyFragment.adapter;
                if (historyAdapter.selectionMode) {
                    if (historyAdapter.isGroupAllSelected(i)) {
                        ArrayList<SaveOptions> list = historyFragment.adapter.items;
                        long groupTime = list.get(i).updatedAt;
                        int size = list.size();
                        // Walks forward only, stopping at the list end or at the first row from
                        // another day; rows 3, 4, 5 sharing a day with a different day at 6 are
                        // all changed for i = 3, while rows of that day before i are never
                        // touched.
                        for (; i < size && HistoryAdapter.isSameDay(list.get(i).updatedAt, groupTime); i++) {
                            list.get(i).starred = false;
                        }
                    } else {
                        ArrayList<SaveOptions> list = historyFragment.adapter.items;
                        long groupTime = list.get(i).updatedAt;
                        int size = list.size();
                        for (; i < size && HistoryAdapter.isSameDay(list.get(i).updatedAt, groupTime); i++) {
                            list.get(i).starred = true;
                        }
                    }
                    // The adapter is refreshed before the count and the bar are updated, and both
                    // of those read the selected count from the adapter.
                    historyFragment.adapter.notifyDataSetChanged();
                    historyFragment.updateCountText();
                    historyFragment.updateSelectionUi();
                }
            }

            @Override
            public void onItemSelected(int i) {
                HistoryFragment historyFragment = HistoryFragment.this;
                HistoryAdapter historyAdapter = historyFragment.adapter;
                if (historyAdapter.selectionMode) {
                    ArrayList<SaveOptions> list = historyAdapter.items;
                    boolean selected = i < list.size() ? list.get(i).starred : false;
                    selected = !selected;
                    if (i < list.size()) {
                        list.get(i).starred = selected;
                    }
                    historyFragment.adapter.notifyDataSetChanged();
                    historyFragment.updateCountText();
                    historyFragment.updateSelectionUi();
                } else {
                    // Outside selection mode the stored content is parsed again: type QR_TYPE_BAR
                    // is parsed as EAN_13 and every other type as QR_CODE, and the result is
                    // passed to ResultActivity under "key_result".
                    SaveOptions record = (SaveOptions) historyAdapter.getItem(i);
                    QrData content = record.content;
                    ScanResult result = ScanHelper.parseResult(
                            content.format,
                            content.type.equals("QR_TYPE_BAR") ?
                                    BarcodeFormat.EAN_13 :
                                    BarcodeFormat.QR_CODE
                    );
                    Intent intent = new Intent(historyFragment.getActivity(), ResultActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_result", result);
                    intent.putExtras(bundle);
                    (historyFragment).startActivity(intent);
                }
            }
        };
        // Handles the per-row actions; each public method forwards to HistoryAopInvoker.proceed
        // with its own index, and the suffixed method next to it holds the body.
        adapter.actionListener = new ScanRowActionListener() {

            @Override
            public void onDelete(HistoryAdapter adapter, int position) {
                HistoryAopInvoker.proceed(this, "onDelete", "onDelete$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP", 4, adapter, position);
            }

            public void onDelete$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP(HistoryAdapter adapter, int position) {
                // The dialog itself removes nothing; removing the row is left to DeleteItemAction,
                // which receives this fragment and the position as the confirm listener.
                DeleteDialog dialog = new DeleteDialog(HistoryFragment.this.getActivity());
                dialog.setTitle(R.string.title_delete_record);
                dialog.confirmListener = new DeleteItemAction(HistoryFragment.this, position);
                dialog.show();
            }

            @Override
            public void onRecreated(HistoryAdapter adapter, int position) {
                HistoryAopInvoker.proceed(this, "onRecreated", "onRecreated$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP", 2, adapter, position);
            }

            public void onRecreated$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP(HistoryAdapter adapter, int position) {
                SaveOptions option = (SaveOptions) HistoryFragment.this.adapter.getItem(position);
                // Builds a fresh record for the editor: createdAt 0, updatedAt set to now, and a
                // clone of the content rather than the row's own QrData instance.
                HistoryRecord historyRecord = new HistoryRecord();
                historyRecord.createdAt = 0L;
                historyRecord.updatedAt = System.currentTimeMillis();
                QrData qrData = option.content.clone();
                historyRecord.content = qrData;
                Intent intent = new Intent(HistoryFragment.this.getActivity(),
                        CreateResultActivity.class
                );
                // Only the type index goes into the Intent; the record itself is handed over
                // through the static CreateResultActivity.sharedRecord, which must be set before
                // startActivity.
                intent.putExtra("CREATE_TYPE",
                        historyRecord.content.getTypeIndex()
                );
                CreateResultActivity.sharedRecord = historyRecord;
                HistoryFragment.this.startActivity(intent);
            }

            @Override
            public void onSelect(HistoryAdapter adapter, int position) {
                HistoryAopInvoker.proceed(this, "onSelect", "onSelect$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP", 3, adapter, position);
            }

            // Unlike a long press, this enters selection mode without first checking whether it is
            // already on.
            public void onSelect$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP(HistoryAdapter adapter, int position) {
                HistoryAdapter adapter1 = HistoryFragment.this.adapter;
                adapter1.enterSelectionMode(position);
            }

            @Override
            public void onShare(HistoryAdapter adapter, int position) {
                HistoryAopInvoker.proceed(this, "onShare", "onShare$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP", 1, adapter, position);
            }

            public void onShare$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP(HistoryAdapter adapter, int position) {
                // Builds plain share text from the row's type: a localized heading, then lines of
                // label and value, each ending in \r\n.
                SaveOptions option = (SaveOptions) HistoryFragment.this.adapter.getItem(position);
                FragmentActivity activity = HistoryFragment.this.getActivity();
                QrData content = option.content;
                String type = content.type;
                String text;
                switch (type) {
                    case "QR_TYPE_WIFI":
                        StringBuilder sb = new StringBuilder();
                        Context ctx = BassApplication.instance;
                        Resources res = ctx.getResources();
                        text = sb.append(res.getString(R.string.str_qr_type_wifi)).append("\r\nWiFi:").append(content.ssid).append("\r\n").append(res.getString(R.string.str_password)).append(":").append(content.password).append("\r\n").append(res.getString(R.string.str_encryption)).append(":").append(content.security).append("\r\n").append(res.getString(R.string.str_hidden)).append(":").append(content.hidden).append("\r\n").toString();
                        break;
                    case "QR_TYPE_BAR":
                        // For example, a barcode row with text 123 gives the barcode-check label,
                        // \r\n, 123, \r\n.
                        text = BassApplication.instance.getResources().getString(R.string.title_barcode_check) + "\r\n" + content.text + "\r\n";
                        break;
                    case "QR_TYPE_TEL":
                        text = BassApplication.instance.getResources().getString(R.string.str_qr_type_phone) + "\r\n" + content.phone + "\r\n";
                        break;
                    case "QR_TYPE_EMAIL":
                        text = BassApplication.instance.getResources().getString(R.string.str_qr_type_email) + "\r\n" + BassApplication.instance.getResources().getString(R.string.str_to) + ":" + content.email + "\r\n" + BassApplication.instance.getResources().getString(R.string.str_subject) + ":" + content.text + "\r\n";
                        break;
                    case "QR_TYPE_MESSAGE":
                        text = BassApplication.instance.getResources().getString(R.string.str_qr_type_message) + "\r\n" + BassApplication.instance.getResources().getString(R.string.str_to) + ":" + content.phone + "\r\n" + BassApplication.instance.getResources().getString(R.string.str_content) + ":" + content.text + "\r\n";
                        break;
                    case "QR_TYPE_CONTACT":
                        StringBuilder sb1 = new StringBuilder();
                        Context ctx1 = BassApplication.instance;
                        Resources res1 = ctx1.getResources();
                        // Name and mobile are always written for a contact; the company, email,
                        // address and note lines follow only when their fields are non-null.
                        sb1.append(res1.getString(R.string.title_contact_info)).append("\r\n").append(res1.getString(R.string.str_title_name)).append(":").append(content.name).append("\r\n").append(res1.getString(R.string.str_title_mobile)).append(":").append(content.phone).append("\r\n");
                        if (content.organization != null) {
                            sb1.append(res1.getString(R.string.str_title_company)).append(":").append(content.organization).append("\r\n");
                        }
                        if (content.email != null) {
                            sb1.append(res1.getString(R.string.str_qr_type_email)).append(":").append(content.email).append("\r\n");
                        }
                        if (content.address != null) {
                            sb1.append(res1.getString(R.string.str_title_address)).append(":").append(content.address).append("\r\n");
                        }
                        if (content.note != null) {
                            sb1.append(res1.getString(R.string.str_title_note)).append(":").append(content.note).append("\r\n");
                        }
                        text = sb1.toString();
                        break;
                    case "QR_TYPE_URL":
                        text = BassApplication.instance.getResources().getString(R.string.str_qr_type_url) + "\r\n" + content.text + "\r\n";
                        break;
                    case "QR_TYPE_TEXT":
                        text = BassApplication.instance.getResources().getString(R.string.str_qr_type_text) + "\r\n" + content.text + "\r\n";
                        break;
                    default:
                        // An unknown type yields an empty string, which is still passed to
                        // shareText.
                        text = "";
                        break;
                }
                AppUtils.shareText(activity, text);
            }
        };
        // The adapter's host is given a DeleteAllAction bound to this fragment.
        adapter.host = new DeleteAllAction(this);
        recyclerView.addOnScrollListener(new HistoryScrollListener(this));
        this.emptyStub = view.findViewById(R.id.stub_empty_list);
        this.contentFrame = view.findViewById(R.id.content_frame);
        this.countText = view.findViewById(R.id.tv_count_text);
        this.bottomSelectionBar = view.findViewById(R.id.ll_history_bottom_bar);
        TextView btnExport = view.findViewById(R.id.btn_export);
        this.btnExport = btnExport;
        btnExport.setOnClickListener(this);
        // Marks the views as bound just before the first load is requested from offset 0.
        this.viewReady = true;
        loader.loadMore(0L);
    }

    /**
     * While selection mode is on, leaves it and returns true; otherwise returns false, so a second
     * call right after an exit returns false.
     */
    @Override
    public final boolean shouldRetainView() {
        if (adapter != null && adapter.selectionMode) {
            adapter.exitSelectionMode();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.mainActivity = (MainActivity) context;
    }

    @Override
    public void onClick(View v) {
        // Passes index 7 and the clicked view to HistoryAopInvoker.proceed; the suffixed method
        // below holds the body.
        HistoryAopInvoker.proceed(this, "onClick", "onClick$$f827c9ff6306eacfc9edac431439475b$$AndroidAOP", 7, v);
    }

    /**
     * Only the export button is handled; any other view id is ignored.
     */
    public void onClick$$f827c9ff6306eacfc9edac431439475b$$AndroidAOP(View v) {
        if (v.getId() == R.id.btn_export) {
            // When PayManager.isAvailable() is false, a subscription dialog is shown instead of
            // exporting.
            if (PayManager.isAvailable()) {
                export(adapter.getSelectedItems());
            } else {
                boolean subEnabled = AdConfig.getInstance().enabled;
                int violationTime = AnalyticsTracker.getPrefs()
                        .getInt("subs_violation_time", 0);
                int subsViolationTime = AdConfig.getInstance().showCount;
                boolean isSubsStyleOne = AdConfig.getInstance().isSubStyleOne();
                TraceLog.traceAppOpen("xx");
                SubsDialogFactory$AbstractSubsDialog subsDialog;
                // Variant 2 is chosen only when AdConfig is enabled, the stored
                // subs_violation_time (0 if unset) is below showCount, and style one is off; every
                // other case gets variant 1.
                if (subEnabled && violationTime < subsViolationTime && !isSubsStyleOne) {
                    subsDialog = m0_2.m(getContext(), 2);
                } else {
                    subsDialog = m0_2.m(getContext(), 1);
                }
                subsDialog.setOnDismissListener(new NoOpDismissListener());
                subsDialog.show(10);
            }
        }
    }

    private void export(ArrayList<SaveOptions> datas) {
        HistoryAopInvoker.proceed(this, "export", "export$$dd789c1ae800454e68bd1dc544e2fc1e$$AndroidAOP", 6, datas);
    }

    /**
     * Shows the loading overlay first, then hands the empty arg1, the selected records and the
     * finish callback to a BackgroundTask started on a new thread.
     */
    public final void export$$dd789c1ae800454e68bd1dc544e2fc1e$$AndroidAOP(ArrayList<SaveOptions> datas) {
        mainActivity.loadingAnimation.playAnimation();
        mainActivity.loadingLayout.setVisibility(View.VISIBLE);
        // The CSV file is written on a background thread
        BackgroundTask task = new BackgroundTask();
        task.arg1 = "";
        task.arg2 = datas;
        task.arg3 = new ExportFinishCallback() {
            @Override
            public void onFinish(ArrayList src, String path) {
                HistoryAopInvoker.proceed(this, "onFinish", "onFinish$$041e4b2a5361b155fdb5d220bdeab7a8$$AndroidAOP", 5, src, path);
            }

            public void onFinish$$041e4b2a5361b155fdb5d220bdeab7a8$$AndroidAOP(ArrayList src, String path) {
                // Posting through recyclerView runs ShareCsvRunnable on the main thread, whichever
                // thread calls onFinish, with the path of the written file.
                recyclerView.post(new ShareCsvRunnable(HistoryFragment.this, path));
            }

        };
        new Thread(task).start();
    }

    /**
     * Delivered on the main thread, so it never runs at the same time as setUserVisibleHint, which
     * reads the same list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateCode(RecordEvent event) {
        if (this.pendingCodes == null) {
            this.pendingCodes = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest first: events A then B leave [B, A].
        this.pendingCodes.add(0, event.record);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroyView, so each new view registers
        // once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the presenter's references to this fragment and its data source; loader is null
        // from here on, so any later use of it meets null.
        HistoryPresenter historyPresenter = this.loader;
        historyPresenter.fragment = null;
        historyPresenter.dataSource = null;
        this.loader = null;
    }

    @Override
    public final void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending callback and message, including the delayed task
        // posted by setUserVisibleHint.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Picks a state from the selected count: 0 of 5 is unselected, 5 of 5 is all selected, 2 of 5
     * is selected; an empty list counts as unselected because the zero check comes first.
     */
    public final void updateSelectionUi() {
        HistoryAdapter adapter = this.adapter;
        int selectedCount = adapter.getSelectedCount();
        int state = selectedCount == 0 ? HistoryFragment.STATE_UNSELECTED :
                (selectedCount == adapter.items.size() ?
                        HistoryFragment.STATE_ALL_SELECTED :
                        HistoryFragment.STATE_SELECTED
                );
        switch (state) {
            case HistoryFragment.STATE_ALL_SELECTED:
                this.btnExport.setAlpha(1.0f);
                this.btnExport.setClickable(true);
                mainActivity.setDeleteEnabled(true);
                mainActivity.isAllSelected = true;
                // Only a full selection switches the toolbar label to deselect-all; the other two
                // states restore the history title.
                mainActivity.selectAllText.setText(R.string.str_deselect_all);
                break;
            case HistoryFragment.STATE_UNSELECTED:
                // With nothing selected, export is dimmed and can't be clicked, and delete is
                // disabled.
                this.btnExport.setAlpha(0.6f);
                this.btnExport.setClickable(false);
                mainActivity.setDeleteEnabled(false);
                mainActivity.isAllSelected = false;
                mainActivity.selectAllText.setText(R.string.title_history);
                break;
            case HistoryFragment.STATE_SELECTED:
                this.btnExport.setAlpha(1.0f);
                this.btnExport.setClickable(true);
                mainActivity.setDeleteEnabled(true);
                mainActivity.isAllSelected = false;
                mainActivity.selectAllText.setText(R.string.title_history);
                break;
        }
    }

    public final void updateCountText() {
        // Fills the count into the formatted string resource each time the selection changes.
        this.countText.setText(getString(R.string.str_selected_item_tip, Integer.valueOf(this.adapter.getSelectedCount())));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing until initView has created the adapter, or while the page is hidden.
        if (isVisibleToUser && this.adapter != null) {
            // New records hide the empty placeholder and scroll to the top, then a TaskRunnable
            // for this fragment runs 300 ms later on mainHandler; pendingCodes itself is not
            // cleared here.
            if (this.pendingCodes != null && this.pendingCodes.size() > 0) {
                if (this.emptyStub.getVisibility() == View.VISIBLE) {
                    this.emptyStub.setVisibility(View.GONE);
                }
                this.recyclerView.scrollToPosition(0);
                mainHandler.postDelayed((new TaskRunnable(this, 23)), 300L);
            }
        }
    }
}
