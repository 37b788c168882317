/*
 * Shows the list of codes the user has created, with an empty-state list and two expandable menus
 * of entrances that start creation of each code type. initView builds a presenter that holds this
 * fragment as its context source, wires every view and adapter callback, and finally calls
 * presenter.H(0L). New codes arrive as CreateEvent posts on the main thread and are prepended to
 * codes; onResume then swaps the empty state for the main adapter and schedules a delayed task.
 * Tapping a history row reopens it in CreateActivity or CreateResultActivity, deletes it after
 * confirmation, or shares it by reusing a saved image or encoding a fresh bitmap. Entrance
 * launches are posted 300 ms later, the same length as the menu collapse animation that precedes
 * them.
 */
package com.tech.qr.code;

import dispatch.TaskRunnable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.play_billing.m0_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.tech.qr.R;
import com.tech.qr.adapter.CommonAdapter;
import com.tech.qr.adapter.OnItemClickListener;
import com.tech.qr.base.BaseFragment;
import com.tech.qr.code.view.DeleteDialog;
import com.tech.qr.create.CreateActivity;
import com.tech.qr.create.CreateResultActivity;
import com.tech.qr.create.adapter.CreateAdapter;
import com.tech.qr.create.adapter.CreateEmptyAdapter;
import com.tech.qr.create.adapter.PopupActionListener;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.setting.view.ExploreFunDlg;

import ad.config.AdConfig;
import util.DisplayUtil;
import encode.QrEncoder;
import event.CreateEvent;
import event.UpdateEvent;
import app.qr.model.HistoryRecord;
import result.ScanResult;
import app.scan.ScanHelper;
import app.AppUtils;
import app.ui.AnalyticsTracker;
import util.Permissions;
import app.ui.TraceLog;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateHistoryFragment extends BaseFragment implements ContextProvider, View.OnClickListener {

    /**
     * Main-thread handler used for the delayed post in onResume; onDestroyView removes all its
     * callbacks and messages so nothing queued here runs after the view is gone.
     */
    public Handler mainHandler;
    /**
     * Created in initView, which assigns this fragment to its v field; onShare later casts v back
     * to this fragment to reach a Context.
     */
    public o1_2 presenter;

    public CreateAdapter adapter;
    public CreateEmptyAdapter emptyAdapter;
    public boolean hasCodes;
    /**
     * Codes received through CreateEvent, newest first because each is inserted at index 0;
     * onResume switches to the main adapter only while this holds at least one entry.
     */
    public ArrayList codes;
    /**
     * Chooses which collapse animation collapseMenu plays; onResume sets it to false when it
     * installs the main adapter.
     */
    public boolean showingEmpty;

    public ImageButton toggleButton;
    public FrameLayout overlayLayout;

    public RelativeLayout shareTipsLayout;

    public CardView scanMenuCard;
    public CardView createMenuCard;

    public boolean pendingRefresh;

    public RecyclerView recyclerView;

    public int iconSize;
    public int iconMargin;
    /**
     * startRadius and endRadius bound the radius animation in collapseMenu, which runs from
     * endRadius back to startRadius.
     */
    public int startRadius;
    public int endRadius;
    public int cardMarginStart;
    public int cardMarginEnd;

    /**
     * While true, collapseMenu starts no animation in either of its branches.
     */
    public boolean animating;

    public boolean menuEnabled = true;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_create_code;
    }

    /**
     * Builds the presenter, finds views, attaches every click and scroll listener, fills the
     * empty-state items and configures both adapters, in that order.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    @Override
    public final void initView(View view) {
        mainHandler = new Handler(Looper.getMainLooper());
        o1_2 historyPresenter = new o1_2(17, false);
        // These three assignments link fragment, presenter and repository in both directions
        // before any of them is used; onShare relies on v being this fragment.
        historyPresenter.v = this;
        getContext();
        kd repository = new kd(3);
        historyPresenter.u = repository;
        repository.w = historyPresenter;
        presenter = historyPresenter;

        toggleButton = view.findViewById(R.id.iv_main_create_code);
        scanMenuCard = view.findViewById(R.id.cv_main_scan_menu);
        createMenuCard = view.findViewById(R.id.cv_main_create_menu);

        overlayLayout = view.findViewById(R.id.fl_main_overlay);
        overlayLayout.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        shareTipsLayout = view.findViewById(R.id.rl_share_tips);
        ImageView ivCloseShareTips = shareTipsLayout.findViewById(R.id.iv_main_text_entrance_icon);
        ivCloseShareTips.setOnClickListener(new ShareTipsCloseListener() {

            // Each listener in this class forwards its public callback through
            // AopMethodInvoker.proceed, naming the companion method that holds the body plus an
            // index; the companion method is where the behaviour lives.
            @Override
            public void onClick(View v) {
                AopMethodInvoker.proceed(this, "onClick", "onClick$$8195d2a3862f004ff92ba00b8be08b48$$AndroidAOP", 1, v);
            }

            public void onClick$$8195d2a3862f004ff92ba00b8be08b48$$AndroidAOP(View v) {
                shareTipsLayout.setVisibility(View.GONE);
                AnalyticsTracker.getInstance().putFlag(Boolean.TRUE, "SHOW_SHARE_TIPS");
                AnalyticsTracker.getInstance().commit();
            }
        });
        shareTipsLayout.setOnClickListener(new ShareTipsClickListener() {

            @Override
            public void onClick(View v) {
                AopMethodInvoker.proceed(this, "onClick", "onClick$$74218d7d4b3951c7e604378e7c66dbaa$$AndroidAOP", 2, v);
            }

            public void onClick$$74218d7d4b3951c7e604378e7c66dbaa$$AndroidAOP(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    new ExploreFunDlg(activity).show(4, 2);
                }
            }
        });

        // 是否展示分享提示
        boolean showShareTips = AnalyticsTracker.getInstance().getFlag("SHOW_SHARE_TIPS");
        // A stored true, written by the close icon above, hides the tips; any other value leaves
        // them visible.
        shareTipsLayout.setVisibility(showShareTips ? View.GONE : View.VISIBLE);

        recyclerView = view.findViewById(R.id.rv_main_create_code_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The scroll listener receives the fragment itself rather than the list.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        // 文本创建入口
        RelativeLayout textEntranceLayout = scanMenuCard.findViewById(R.id.rl_main_text_entrance);
        // Both menu cards contain an entrance with this same id; each copy is restyled with the
        // expand background and icon, and both open ExploreFunDlg, with a second argument of 3 on
        // the scan card and 2 on the create card.
        textEntranceLayout.setBackground(getResources().getDrawable(R.drawable.bg_main_expand_text_entrance));
        ImageView ivEntranceIcon = textEntranceLayout.findViewById(R.id.iv_main_text_entrance_icon);
        ivEntranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_main_expand_text_entrance));
        textEntranceLayout.setOnClickListener(new ScanMenuTextEntranceListener() {

                    @Override
                    public void onClick(View v) {
                        AopMethodInvoker.proceed(this, "onClick", "onClick$$7b9bc0991a34b3972f3b50977a861e5e$$AndroidAOP", 3, v);
                    }

                    public void onClick$$7b9bc0991a34b3972f3b50977a861e5e$$AndroidAOP(View v) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            new ExploreFunDlg(activity).show(4, 3);
                        }
                    }
                });
        // The eight other entrances on each card all route to onClick(View), which dispatches on
        // view id, so a matching entrance behaves the same on either card.
        scanMenuCard.findViewById(R.id.rl_main_wifi_entrance).setOnClickListener(this);
        scanMenuCard.findViewById(R.id.rl_main_phone_entrance).setOnClickListener(this);
        scanMenuCard.findViewById(R.id.rl_main_sms_entrance).setOnClickListener(this);
        scanMenuCard.findViewById(R.id.rl_main_email_entrance).setOnClickListener(this);
        scanMenuCard.findViewById(R.id.rl_main_url_entrance).setOnClickListener(this);
        scanMenuCard.findViewById(R.id.rl_main_barcode_entrance).setOnClickListener(this);
        scanMenuCard.findViewById(R.id.rl_main_clipboard_entrance).setOnClickListener(this);
        scanMenuCard.findViewById(R.id.rl_main_contact_entrance).setOnClickListener(this);

        // 文本创建入口
        RelativeLayout createTextEntrance = createMenuCard.findViewById(R.id.rl_main_text_entrance);
        createTextEntrance.setBackground(getResources().getDrawable(R.drawable.bg_main_expand_text_entrance));
        ImageView ivCreateTextIcon = createTextEntrance.findViewById(R.id.iv_main_text_entrance_icon);
        ivCreateTextIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_main_expand_text_entrance));
        createTextEntrance.setOnClickListener(new CreateMenuTextEntranceListener() {

            @Override
            public void onClick(View v) {
                AopMethodInvoker.proceed(this, "onClick", "onClick$$e572d28ea11740dd310e1dc8095f2b97$$AndroidAOP", 4, v);
            }

            public void onClick$$e572d28ea11740dd310e1dc8095f2b97$$AndroidAOP(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    new ExploreFunDlg(activity).show(4, 2);
                }
            }
        });
        createMenuCard.findViewById(R.id.rl_main_wifi_entrance).setOnClickListener(this);
        createMenuCard.findViewById(R.id.rl_main_phone_entrance).setOnClickListener(this);
        createMenuCard.findViewById(R.id.rl_main_sms_entrance).setOnClickListener(this);
        createMenuCard.findViewById(R.id.rl_main_email_entrance).setOnClickListener(this);
        createMenuCard.findViewById(R.id.rl_main_url_entrance).setOnClickListener(this);
        createMenuCard.findViewById(R.id.rl_main_barcode_entrance).setOnClickListener(this);
        createMenuCard.findViewById(R.id.rl_main_clipboard_entrance).setOnClickListener(this);
        createMenuCard.findViewById(R.id.rl_main_contact_entrance).setOnClickListener(this);

        // codes starts empty, so onResume keeps the current adapter until a CreateEvent arrives.
        codes = new ArrayList<>();
        hasCodes = true;

        // 创建空白页适配器数据
        ArrayList<IntHolder> emptyClickItem = new ArrayList<>();
        // Empty-state rows carry a type value: 1 and 3 go straight to startCreateActivity, while
        // -2 expands the scan menu instead of launching anything. For example, 3 is also what the
        // Wi-Fi entrance in onClick passes, and 1 what the contact entrance passes.
        IntHolder createTextItem = new IntHolder();
        createTextItem.value = 1;
        emptyClickItem.add(createTextItem);
        IntHolder createBarItem = new IntHolder();
        createBarItem.value = 3;
        emptyClickItem.add(createBarItem);
        IntHolder emptyExpandItem = new IntHolder();
        emptyExpandItem.value = -2;
        emptyClickItem.add(emptyExpandItem);

        emptyAdapter = new CreateEmptyAdapter(emptyClickItem, getActivity(), R.layout.recycle_create_history_empty_item);
        emptyAdapter.itemClickListener = new EmptyListItemClickListener() {
            @Override
            public void onItemClick(CommonAdapter adapter, View view, CommonAdapter.CommonViewHolder holder, int position) {
                AopMethodInvoker.proceed(this, "onItemClick", "onItemClick$$5614e17d17133670eaa3c8835624cadb$$AndroidAOP", 0, adapter, view, holder, position);
            }

            public void onItemClick$$5614e17d17133670eaa3c8835624cadb$$AndroidAOP(CommonAdapter adapter, View view, CommonAdapter.CommonViewHolder holder, int position) {
                // position indexes emptyAdapter's items, so this reads the IntHolder of the tapped
                // row; any value other than 1, 3 or -2 does nothing.
                int entranceType = ((IntHolder) emptyAdapter.getItem(position)).value;
                switch (entranceType) {
                    case 1:
                        startCreateActivity(1);
                        break;
                    case 3:
                        startCreateActivity(3);
                        break;
                    case -2:
                        // The overlay is shown first; the expand animation is posted to
                        // scanMenuCard's queue so it runs on a later pass of the main thread
                        // rather than inside this click callback.
                        overlayLayout.setVisibility(View.VISIBLE);
                        scanMenuCard.post(new ShowAnimationRunnable(CreateHistoryFragment.this));
                        break;
                    default:
                        break;
                }
            }
        };

        // 创建历史记录页面数据
        ArrayList createItems = new ArrayList<>();
        // The main adapter starts with an empty list; the empty-state adapter and this one are
        // separate objects that onResume swaps between.
        adapter = new CreateAdapter<>(createItems, getActivity(), R.layout.recycle_create_history_item);
        adapter.listener = new CreatedCodeActionListener() {
            @Override
            public void onRecreated(CreateAdapter adapter, int position) {
                AopMethodInvoker.proceed(this, "onRecreated", "onRecreated$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP", 5, adapter, position);
            }

            // Rebuilds a parse result from the record's stored format string as a QR code and
            // passes it along with the type index; the record itself travels through the static
            // CreateActivity.sharedRecord, assigned just before startActivity.
            public void onRecreated$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP(CreateAdapter adapter, int position) {
                HistoryRecord qr = (HistoryRecord) CreateHistoryFragment.this.adapter.getItem(position);
                ScanResult scanResult = ScanHelper.parseResult(qr.content.format, BarcodeFormat.QR_CODE);
                Intent intent = new Intent(getActivity(), CreateActivity.class);
                intent.putExtra("CREATE_TYPE", qr.content.getTypeIndex());
                intent.putExtra("CREATE_EXTRA", scanResult);
                CreateActivity.sharedRecord = qr;
                startActivity(intent);
            }

            @Override
            public void onShare(CreateAdapter adapter, int position) {
                AopMethodInvoker.proceed(this, "onShare", "onShare$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP", 7, adapter, position);
            }

            public void onShare$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP(CreateAdapter adapter, int position) {
                HistoryRecord qr = (HistoryRecord) CreateHistoryFragment.this.adapter.getItem(position);
                SubAvailableBean subAvailable = (SubAvailableBean) PayManager.getInstance().subAvailability.getValue();
                // A null availability value counts as no subscription.
                boolean isAvailable = subAvailable != null && subAvailable.isAvailable;
                // Wi-Fi and contact codes can only be shared with an active subscription
                if (!isAvailable) {
                    if (qr.content.type.equals("QR_TYPE_WIFI") || qr.content.type.equals("QR_TYPE_CONTACT")) {
                        boolean showAdEnabled = AdConfig.getInstance().enabled;
                        // openStyle becomes 2 only when ads are enabled, the stored violation
                        // count is below the configured show count and the subscription style is
                        // not style one; otherwise it stays 1. For example, enabled, 1 violation
                        // and a show count of 3 give 2, while 3 violations give 1.
                        int violateCount = AnalyticsTracker.getInstance().getInt("subs_violation_time", 0);
                        int showCount = AdConfig.getInstance().showCount;
                        boolean subStyleOne = AdConfig.getInstance().isSubStyleOne();
                        TraceLog.traceAppOpen("xx");
                        int openStyle = 1;
                        if (showAdEnabled && violateCount < showCount && subStyleOne == false ) {
                            openStyle = 2;
                        }
                        // Returning here leaves the record unshared; only Wi-Fi and contact types
                        // are stopped, and every other type continues even without a subscription.
                        m0_2.m(getContext(),  openStyle).show(5);
                        return;
                    }
                }

                o1_2 sharePresenter = CreateHistoryFragment.this.presenter;
                String savedPath = qr.label;
                // A null or empty label skips the file check and counts as no saved image;
                // otherwise the label is treated as a file path.
                boolean imageExists = savedPath != null && !savedPath.equals("") ? new File(savedPath).exists() : false;
                // v was set to this fragment in initView, so provider is this same fragment.
                ContextProvider provider = (CreateHistoryFragment) sharePresenter.v;
                // Share the already saved image if it is still on disk
                if (imageExists) {
                    AppUtils.shareImage(provider.getContext(), qr.label);
                    return;
                }
                Context context = provider.getContext();
                // This intent only carries encode parameters into QrEncoder; it is never started.
                Intent intent = new Intent();
                intent.setAction("com.google.zxing.client.android.ENCODE");
                String type = qr.content.type;
                int typeIndex;
                // Maps the record's type string to an index; an unknown string gives -1, which
                // falls to the default below and leaves the intent with no ENCODE_TYPE or
                // ENCODE_DATA extras when it reaches QrEncoder.
                switch (type) {
                    case "QR_TYPE_TEXT":
                        typeIndex = 0;
                        break;
                    case "QR_TYPE_WIFI":
                        typeIndex = 1;
                        break;
                    case "QR_TYPE_CONTACT":
                        typeIndex = 2;
                        break;
                    case "QR_TYPE_MESSAGE":
                        typeIndex = 3;
                        break;
                    case "QR_TYPE_EMAIL":
                        typeIndex = 4;
                        break;
                    case "QR_TYPE_BAR":
                        typeIndex = 5;
                        break;
                    case "QR_TYPE_TEL":
                        typeIndex = 6;
                        break;
                    case "QR_TYPE_URL":
                        typeIndex = 7;
                        break;
                    default:
                        typeIndex = -1;
                        break;
                }
                switch (typeIndex) {
                    // Text, barcode and URL records are all encoded from their plain text.
                    case 0:
                    case 5:
                    case 7: {
                        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
                        intent.putExtra("ENCODE_DATA", qr.content.text);
                        break;
                    }
                    case 1: {
                        // TYPE is "1" when hidden equals the first entry of that string array
                        // resource and "0" otherwise; a null hidden also gives "0" because
                        // equals(null) is false.
                        String wifiType = context.getResources().getStringArray(2130903041)[0].equals(qr.content.hidden) ? "1" : "0";
                        intent.putExtra("ENCODE_TYPE", "WIFI_TYPE");
                        Bundle bundle = new Bundle();
                        bundle.putString("SSID", qr.content.ssid);
                        bundle.putString("PASSWORD", qr.content.password);
                        bundle.putString("ENCRYPTION", qr.content.security);
                        bundle.putString("TYPE", wifiType);
                        intent.putExtra("ENCODE_DATA", bundle);
                        break;
                    }
                    case 2: {
                        // The phone type is fixed to CELL; the record's organization goes to
                        // company and its note to job_title.
                        intent.putExtra("ENCODE_TYPE", "CONTACT_TYPE");
                        Bundle bundle = new Bundle();
                        bundle.putString("name", qr.content.name);
                        bundle.putString("phone", qr.content.phone);
                        bundle.putString("phone_type", "CELL");
                        bundle.putString("email", qr.content.email);
                        bundle.putString("postal", qr.content.address);
                        bundle.putString("company", qr.content.organization);
                        bundle.putString("job_title", qr.content.note);
                        intent.putExtra("ENCODE_DATA", bundle);
                        break;
                    }
                    case 3: {
                        intent.putExtra("ENCODE_TYPE", "SMS_TYPE");
                        // Phone and text are joined by a colon, so phone 123 and text hi give
                        // 123:hi.
                        intent.putExtra("ENCODE_DATA", qr.content.phone + ":" + qr.content.text);
                        break;
                    }
                    case 4: {
                        intent.putExtra("ENCODE_TYPE", "EMAIL_TYPE");
                        intent.putExtra("ENCODE_DATA", qr.content.email + ";BODY:" + qr.content.text);
                        break;
                    }
                    case 6: {
                        intent.putExtra("ENCODE_TYPE", "PHONE_TYPE");
                        intent.putExtra("ENCODE_DATA", qr.content.phone);
                        break;
                    }
                    default:
                        break;
                }
                Bitmap bitmap;
                try {
                    // The encoder size comes from a dimension resource and is cast to int,
                    // dropping any fraction.
                    QrEncoder encoder = new QrEncoder(context, intent, (int) context.getResources().getDimension(2131165361));
                    // imagePath is overwritten with the encoder's contents before the bitmap is
                    // built. If encodeAsBitmap then throws, the record keeps the new path and
                    // nothing is saved or shared.
                    qr.content.format = (String) encoder.contents;
                    bitmap = encoder.encodeAsBitmap();
                } catch (WriterException e) {
                    e.printStackTrace();
                    return;
                }
                // From API 23 storage needs a runtime grant: when it is missing, a request with
                // code 0 is made and the encoded bitmap is dropped in this call, and the cast
                // requires the context to be an Activity. Below 23, or once granted, the bitmap
                // goes to a new thread running this package's TaskRunnable with the share
                // presenter.
                if (Build.VERSION.SDK_INT >= 23
                        && provider.getContext().checkSelfPermission(Permissions.STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) provider.getContext(),
                            new String[]{Permissions.STORAGE}, 0);
                } else {
                    new Thread(new com.tech.qr.code.TaskRunnable(0, sharePresenter, bitmap)).start();
                }
            }

            @Override
            public void onDelete(CreateAdapter adapter, int position) {
                AopMethodInvoker.proceed(this, "onDelete", "onDelete$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP", 6, adapter, position);
            }

            public void onDelete$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP(CreateAdapter adapter, int position) {
                // The confirm callback captures position now, so it refers to the row index at the
                // moment the dialog opened.
                DeleteDialog dialog = new DeleteDialog(getActivity());
                dialog.setTitle(R.string.delete_title);
                dialog.confirmListener = new ItemRemoveCallback(CreateHistoryFragment.this, position);
                dialog.show();
            }
        };
        adapter.popupHost = new FragmentHolder(this);
        adapter.itemClickListener = new CreatedCodeClickListener() {

            @Override
            public void onItemClick(CommonAdapter adapter, View view, CommonAdapter.CommonViewHolder holder, int position) {
                AopMethodInvoker.proceed(this, "onItemClick", "onItemClick$$c206c715f9ef9b4e5d790d2e86a728b0$$AndroidAOP", 8, adapter, view, holder, position);
            }

            // Opens the record in CreateResultActivity with the same static hand-off used for
            // re-creation.
            public void onItemClick$$c206c715f9ef9b4e5d790d2e86a728b0$$AndroidAOP(CommonAdapter adapter, View view, CommonAdapter.CommonViewHolder holder, int position) {
                HistoryRecord qr = (HistoryRecord) CreateHistoryFragment.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), CreateResultActivity.class);
                intent.putExtra("CREATE_TYPE", qr.content.getTypeIndex());
                CreateResultActivity.sharedRecord = qr;
                startActivity(intent);
            }
        };

        // Called last, after both adapters and all of their callbacks above have been assigned.
        presenter.H(0L);

    }

    // 开始创建
    public final void startCreateActivity(int type) {
        // Starts a new creation of the given type with a fresh record stamped with the current
        // time. The launch is posted 300 ms later on the window's decor view, matching the 300 ms
        // collapse that onClick starts just before; getActivity() is not checked here, so the
        // fragment must be attached.
        Intent intent = new Intent(getActivity(), CreateActivity.class);
        intent.putExtra("CREATE_TYPE", type);
        HistoryRecord qr = new HistoryRecord();
        qr.updatedAt = System.currentTimeMillis();
        CreateActivity.sharedRecord = qr;
        getActivity().getWindow().getDecorView().postDelayed(new TaskRunnable(27, this, intent), 300);
    }

    /**
     * Plays one of two collapse animations chosen by showingEmpty, and starts nothing while
     * animating is true.
     */
    public final void collapseMenu() {
        if (showingEmpty) {
            if (!animating) {
                // Empty-state branch: the create card slides down by DisplayUtil.translationOffset
                // while an int counts from 153 to 0 through update handler 7, linearly over 300
                // ms.
                ObjectAnimator aa = ObjectAnimator.ofFloat(createMenuCard, "translationY", 0f, DisplayUtil.translationOffset);
                ValueAnimator va1 = ValueAnimator.ofInt(153, 0);
                va1.addUpdateListener(new AnimatorUpdateHandler(this, 7));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(aa, va1);
                LinearInterpolator mInterpolator = new LinearInterpolator();
                animatorSet.setInterpolator(mInterpolator);
                animatorSet.setDuration(300);
                animatorSet.start();
                animatorSet.addListener(new AnimatorStateListener(this, 3));
            }
        } else if (!animating) {
            // Main-list branch: the scan card shrinks to 12% of its width and 14% of its height
            // while fading out, each over 300 ms.
            ObjectAnimator container1 = ObjectAnimator.ofFloat(scanMenuCard, "scaleX", 1f, 0.12f);
            container1.setDuration(300);
            ObjectAnimator container2 = ObjectAnimator.ofFloat(scanMenuCard, "scaleY", 1f, 0.14f);
            container2.setDuration(300);
            ObjectAnimator container3 = ObjectAnimator.ofFloat(scanMenuCard, "alpha", 1f, 0f);
            container3.setDuration(300);

            // The radius animation, from endRadius to startRadius, lasts 40 ms and is placed 260
            // ms into the set, so it ends at 300 ms together with the others.
            ValueAnimator animator1 = ValueAnimator.ofFloat(endRadius, startRadius);
            animator1.addUpdateListener(new AnimatorUpdateHandler(this, 3));
            animator1.setDuration(40);

            ValueAnimator animator2 = ValueAnimator.ofInt(0xF3F3F3, 0x36D963);
            animator2.addUpdateListener(new AnimatorUpdateHandler(this, 4));
            animator2.setDuration(300);

            // Counts from 153 to 0 through update handler 5, alongside the card animations.
            ValueAnimator va1 = ValueAnimator.ofInt(153, 0);
            va1.addUpdateListener(new AnimatorUpdateHandler(this, 5));
            va1.setDuration(300);

            // The toggle button shrinks from 1.5 back to normal scale, fades in, and moves 6
            // horizontally and 18 vertically from its current translation, so a translation of 0
            // ends at 6 and 18.
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(toggleButton, "scaleX", 1.5f, 1.0f);
            animator3.setDuration(300);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(toggleButton, "scaleY", 1.5f, 1.0f);
            animator4.setDuration(300);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(toggleButton, "alpha", 0.0f, 1.0f);
            animator5.setDuration(300);
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(toggleButton, "translationX", toggleButton.getTranslationX(), toggleButton.getTranslationX() + 6);
            animator6.setDuration(300);
            ObjectAnimator animator7 = ObjectAnimator.ofFloat(toggleButton, "translationY", toggleButton.getTranslationY(), toggleButton.getTranslationY() + 18);
            animator7.setDuration(300);


            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(container1, container2, container3, va1, animator3, animator4, animator5, animator6, animator7);
            animatorSet.play(animator1).after(260);
            AccelerateDecelerateInterpolator mInterpolator = new AccelerateDecelerateInterpolator();
            // Setting the interpolator on the set applies it to every child animation, so all of
            // them ease in and out together.
            animatorSet.setInterpolator(mInterpolator);
            animatorSet.start();
            animatorSet.addListener(new AnimatorStateListener(this, 1));
        }
    }

    /**
     * Runs on the main thread; a null list is recreated, then the new code goes to index 0 so the
     * newest comes first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateCode(CreateEvent event) {
        if (codes == null) {
            codes = new ArrayList<>();
        }
        codes.add(0, event.code);
    }

    /**
     * Registers with EventBus each time a view is created; onDestroyView unregisters, which ties
     * event delivery to the view's lifetime.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Drops the delayed task posted by onResume so it cannot run after the view is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Acts only once initView has set adapter and while codes holds entries. If the main adapter
     * still has no items, the list switches from the empty state to it and shows the toggle
     * button; either way it scrolls to the top and posts a task 300 ms later. Apart from initView
     * replacing the list, nothing in this class removes entries from codes, so after the first
     * CreateEvent every resume repeats the scroll and post.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (adapter != null) {
            ArrayList list = codes;
            if (list != null && list.size() > 0) {
                if (adapter.getItemCount() == 0) {
                    showingEmpty = false;
                    recyclerView.setAdapter(adapter);
                    toggleButton.setVisibility(View.VISIBLE);
                }
                recyclerView.scrollToPosition(0);
                mainHandler.postDelayed(new app.task.TaskRunnable(this, 21), 300);
            }
        }
    }

    /**
     * Refreshes the main adapter only while codes is null or empty; once codes has entries this
     * event changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCode(UpdateEvent event) {
        if (codes == null || codes.isEmpty()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        AopMethodInvoker.proceed(this, "onClick", "onClick$$8fff033318112c332a39fe6634a1d766$$AndroidAOP", 9, v);
    }

    /**
     * Dispatches on view id. Every entrance first collapses the menu, then starts creation with
     * type 3 for Wi-Fi, 1 contact, 4 SMS, 2 phone, 5 URL, 6 email and 0 barcode.
     */
    public void onClick$$8fff033318112c332a39fe6634a1d766$$AndroidAOP(View v) {
        switch (v.getId()) {
            case R.id.iv_main_create_code: {
                // The overlay is made visible before the expand task runs, and the task is posted
                // on the tapped view so it runs after this click returns.
                overlayLayout.setVisibility(View.VISIBLE);
                v.post(new TaskRunnable(28, this, v));
                break;
            }
            case R.id.iv_main_expand_icon:
            case R.id.fl_main_overlay:
                collapseMenu();
                break;
            case R.id.rl_main_wifi_entrance:
                collapseMenu();
                startCreateActivity(3);
                break;
            case R.id.rl_main_contact_entrance:
                collapseMenu();
                startCreateActivity(1);
                break;
            case R.id.rl_main_sms_entrance:
                collapseMenu();
                startCreateActivity(4);
                break;
            case R.id.rl_main_phone_entrance:
                collapseMenu();
                startCreateActivity(2);
                break;
            case R.id.rl_main_url_entrance:
                collapseMenu();
                startCreateActivity(5);
                break;
            case R.id.rl_main_email_entrance:
                collapseMenu();
                startCreateActivity(6);
                break;
            // Clipboard entrance: reads the first clip item's text, parses it as a QR result and
            // opens CreateActivity at once with the parsed type, without the 300 ms delay the
            // other entrances use, and tags the view with that type. With no clipboard service, no
            // clip or no text, only the collapse happens.
            case R.id.rl_main_clipboard_entrance: {
                collapseMenu();
                Activity activity = getActivity();
                if (activity != null) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clipData = clipboard.getPrimaryClip();
                        if (clipData != null) {
                            ClipData.Item item = clipData.getItemAt(0);
                            CharSequence clipText = item.getText();
                            if (clipText != null) {
                                String text = clipText.toString();
                                ScanResult result = ScanHelper.parseResult(text, BarcodeFormat.QR_CODE);
                                v.setTag(result.type);
                                Intent intent = new Intent(getActivity(), CreateActivity.class);
                                intent.putExtra("CREATE_TYPE", result.type);
                                intent.putExtra("CREATE_EXTRA", result);
                                HistoryRecord qr = new HistoryRecord();
                                qr.updatedAt = System.currentTimeMillis();
                                CreateActivity.sharedRecord = qr;
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
            break;
            case R.id.rl_main_barcode_entrance:
                collapseMenu();
                startCreateActivity(0);
                break;
            default:
                break;
        }
    }
}
