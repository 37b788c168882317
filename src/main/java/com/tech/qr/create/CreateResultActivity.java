/*
 * Shows a freshly created QR code. onCreate fills a detail panel for the code's type from the
 * static sharedRecord, builds the encoded payload into sharedRecord.content.format, and hands that
 * string to a BackgroundTask on DecorationManager's executor. The finished image comes back
 * through onRendered, which re-posts it to the UI thread. Buttons switch between three built-in
 * decorations or open DecorationActivity to edit one, whose result arrives in onActivityResult.
 * Other buttons reopen the content in CreateActivity, or save and share the image; contact and
 * Wi-Fi codes and pro decorations go through the pay dialog when PayManager is unavailable. The
 * format must be set before any render task starts, because every task and every edit reads it.
 */
package com.tech.qr.create;

import encode.QrEncoder;
import app.ads.BackgroundTask;

import app.render.RenderResult;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.play_billing.m0_2;
import com.tech.qr.R;
import com.tech.qr.base.BaseActivity;
import com.tech.qr.code.TaskRunnable;
import com.tech.qr.create.view.CreateGifImageView;
import com.tech.qr.create.view.SaveDialog;
import com.tech.qr.decoration.activity.DecorationActivity;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;

import app.AppUtils;
import app.qr.model.BaseRecord;
import app.qr.model.HistoryRecord;
import app.qr.model.QrData;
import result.ScanResult;
import app.scan.ScanHelper;
import app.ui.AnalyticsTracker;
import app.ui.TraceLog;
import ad.config.AdConfig;
import util.DisplayUtil;
import gif.GifSourceState;
import decoration.DecorationItem;
import decoration.DecorationCallback;
import decoration.DecorationManager;
import callback.AdResponseWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CreateResultActivity extends BaseActivity implements View.OnClickListener, DecorationCallback {
    /**
     * Static, so a record can be passed in without an Intent. onCreate reads every displayed and
     * encoded value from it, and creates a blank record stamped with the current time when it is
     * null. The edit button passes this same object on to CreateActivity.sharedRecord.
     */
    public static HistoryRecord sharedRecord;

    /**
     * Read from CREATE_TYPE. It chooses the detail layout in onCreate: 0 general, 1 contact, 2
     * phone, 3 Wi-Fi, 4 message, 5 event, 6 email; any other value inflates nothing. Values 1 and
     * 3 also send save and share to the pay dialog when PayManager is unavailable.
     */
    public int createType = 1;
    /**
     * Passed to AppUtils.shareImage when the share button is pressed while isDecorated is true.
     */
    public String shareContent = "";


    public LottieAnimationView loadingAnimation;
    public FrameLayout loadingLayout;

    public TextView titleView;
    public TextView subtitleView;
    public TextView saveButton;
    public TextView nameTextView;
    public TextView phoneTextView;
    public TextView addressTextView;
    public TextView emailTextView;
    public TextView orgTextView;
    public TextView titleTextView;

    public TextView ssidTextView;
    public TextView encryptionTextView;
    public TextView hiddenTextView;
    public TextView passwordTextView;

    public TextView phoneNumberTextView;
    public TextView messageTextView;

    public TextView contactEmailTextView;
    public TextView bodyTextView;

    public ImageView illustrationView;
    public ImageView backButton;
    public ImageView editButton;

    /**
     * The view the rendered code is shown in. getRes() on it is what save and share hand to the
     * presenter, and it receives the GIF or image path returned by DecorationActivity.
     */
    public CreateGifImageView gifImageView;
    public ViewStub contentStub;
    public Button actionButton;

    public View defaultDecorationView;
    public View decoration3View;
    public View decoration1View;
    public View editDecorationView;
    /**
     * Sent as key_path to DecorationActivity and replaced by the key_path extra it returns, so
     * each editing round starts from the last returned path. It stays empty until the first
     * return.
     */
    public String imagePath = "";


    /**
     * The position of each entry matters: index 0 is the default item (id -1), index 1 the GIF
     * item (id 3) and index 2 the aixin item (id 1), and the button handlers fetch by these
     * indexes. The list is empty when DecorationManager is disabled.
     */
    public ArrayList decorations;
    /**
     * The decoration the current render uses. Its id picks the highlighted button and is sent as
     * key_id to DecorationActivity; its isPro flag feeds the pay gate on save and share.
     */
    public DecorationItem selectedDecoration;

    /**
     * Set just before the share button asks the presenter to produce the file for an undecorated
     * image.
     */
    public boolean saveRequested;
    /**
     * Chooses the share path: true shares shareContent directly, false goes through the presenter.
     * It is reset to false whenever DecorationActivity returns a new image.
     */
    public boolean isDecorated;
    public SaveDialog saveDialog;

    /**
     * Linked both ways in onCreate: its u points at this activity, its v at a kd object whose w
     * points back. onDestroy clears all three links.
     */
    public o1_2 presenter;

    public FrameLayout decorationBar;
    public FrameLayout guideView;

    /**
     * Rebuilt by generateFileName from the current hour and FILE_COUNT. It is passed to the
     * presenter and pre-filled in the save dialog.
     */
    public String fileName;
    public int fileCount;
    /**
     * Read from CREATE_FROM (default 1); only the value 2 changes anything, swapping the back
     * button's icon.
     */
    public int createSource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window setup runs before super.onCreate and setContentView because requestFeature has to
        // be called before any content is added. Enter and exit slide from the end edge while
        // fading over 300 ms; returning to this screen and leaving it back slide right.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        // 进入和退出界面动画
        TransitionSet set = new TransitionSet();
        set.addTransition(new Slide(Gravity.END));
        set.addTransition(new Fade());
        set.setDuration(300);
        getWindow().setEnterTransition(set);
        getWindow().setExitTransition(set);

        //回到界面动画
        Transition reenterTransition = TransitionInflater.from(this).inflateTransition(android.R.transition.slide_right);
        getWindow().setReenterTransition(reenterTransition);

        Transition returnTransition = TransitionInflater.from(this).inflateTransition(android.R.transition.slide_right);
        getWindow().setReturnTransition(returnTransition);

        ChangeBounds mSharedElementEnterTransition = new ChangeBounds();
        getWindow().setSharedElementEnterTransition(mSharedElementEnterTransition);
        getWindow().setSharedElementsUseOverlay(true);

        // Without an active PayManager the window gets FLAG_SECURE, so its content cannot be
        // captured in screenshots or shown on non-secure displays.
        if (!PayManager.isAvailable()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_result);
        // The constructor arguments are passed as they stand. The presenter and the kd model are
        // linked to each other and to this activity before any handler that uses presenter can
        // run.
        presenter = new o1_2(18, false);
        presenter.u = this;
        kd model = new kd(3);
        presenter.v = model;
        model.w = presenter;

        // Missing extras fall back to 1 for both the type and the source.
        if (getIntent() != null) {
            createType = getIntent().getIntExtra("CREATE_TYPE", 1);
            createSource = getIntent().getIntExtra("CREATE_FROM", 1);
        }

        // Keeps later field reads from failing on a null record. The new record only gets
        // updatedAt; any other field keeps its default.
        if (sharedRecord == null) {
            sharedRecord = new HistoryRecord();
            sharedRecord.updatedAt = System.currentTimeMillis();
        }


        illustrationView = findViewById(R.id.a_CreateResult_Illustration);
        titleView = findViewById(R.id.a_CreateResult_title);

        saveButton = findViewById(R.id.a_CreateResult_SaveQRcode);
        subtitleView = findViewById(R.id.a_CreateResult_SubTitle);
        backButton = findViewById(R.id.a_CreateResult_BackBtn);
        actionButton = findViewById(R.id.a_CreateResult_ShareQR_btn);
        contentStub = findViewById(R.id.a_CreateResult_Content);
        gifImageView = findViewById(R.id.a_CreateResult_image);
        editButton = findViewById(R.id.a_CreateResult_EditQR_btn);


        actionButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        defaultDecorationView = findViewById(R.id.a_CreateResult_DefaultQR_btn);
        defaultDecorationView.setOnClickListener(this);

        decoration3View = findViewById(R.id.a_CreateResult_GifQR_btn);
        decoration3View.setOnClickListener(this);

        decoration1View = findViewById(R.id.a_CreateResult_AixinQR_btn);
        decoration1View.setOnClickListener(this);

        editDecorationView = findViewById(R.id.a_CreateResult_EditDecoration_btn);
        editDecorationView.setOnClickListener(this);


        decorationBar = findViewById(R.id.a_CreateResult_Fl_WrapperBtn);
        guideView = findViewById(R.id.a_CreateResult_DecorationGuide);
        guideView.setOnClickListener(this);

        loadingLayout = findViewById(R.id.a_CreateResult_Loading_Layout);
        loadingLayout.setOnClickListener(this);

        loadingAnimation = findViewById(R.id.a_CreateResult_Animation);
        loadingAnimation.setAnimation("loading.json");
        loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);


        // The decorator area's minimum height is the screen height minus the bottom bar's top
        // margin, height and bottom margin, minus the status bar. When a navigation bar is
        // present, its height is subtracted too. Example: screen 2000 px, dimensions 24 + 56 + 16
        // px, status bar 48 px and navigation bar 96 px give 2000 - 96 - 48 - 96 = 1760. The cast
        // drops any fraction.
        LinearLayout decoratorLayout = findViewById(R.id.a_CreateResult_LinearLayout);
        if (DisplayUtil.hasNavigationBar(this)) {
            decoratorLayout.setMinimumHeight((int) (DisplayUtil.screenHeight
                    - getResources().getDimension(R.dimen.a_CreateResult_BottomLayoutBtnMarginTop)
                    - getResources().getDimension(R.dimen.a_CreateResult_BottomLayoutHeight)
                    - getResources().getDimension(R.dimen.a_CreateResult_BottomLayoutBtnMarginBottom)
                    - DisplayUtil.getStatusBarHeight(this)
                    - DisplayUtil.getNavigationBarHeight(this)
            ));
        } else {
            decoratorLayout.setMinimumHeight((int) (DisplayUtil.screenHeight
                    - getResources().getDimension(R.dimen.a_CreateResult_BottomLayoutBtnMarginTop)
                    - getResources().getDimension(R.dimen.a_CreateResult_BottomLayoutHeight)
                    - getResources().getDimension(R.dimen.a_CreateResult_BottomLayoutBtnMarginBottom)
                    - DisplayUtil.getStatusBarHeight(this)
            ));
        }

        if (createSource == 2) {
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.a_main_avator));

        }


        saveButton.setVisibility(View.VISIBLE);


        // Each case inflates its own layout into the ViewStub, sets the illustration and the two
        // headings, and copies fields of sharedRecord.content into that layout's views. A stub can
        // be inflated only once, which holds here because onCreate runs once per instance.
        switch (createType) {
            case 0:
                contentStub.setLayoutResource(R.layout.t_create_general);
                contentStub.inflate();
                illustrationView.setImageResource(R.drawable.a_qr_general);

                titleView.setText(R.string.TID99);
                subtitleView.setText(R.string.TID98);

                TextView content = findViewById(R.id.t_create_general_content);
                content.setText(sharedRecord.content.text);
                break;
            case 1:

                contentStub.setLayoutResource(R.layout.t_create_contact);
                contentStub.inflate();
                illustrationView.setImageResource(R.drawable.a_qr_contact);

                titleView.setText(R.string.create_contact);
                subtitleView.setText(R.string.create_contact);

                // The views are filled from the fields exactly as written below. Each optional row
                // is hidden by the same field that fills it: organization hides ll_content, email
                // ll_email, address ll_address and note ll_title. The name and phone rows are
                // always shown.
                nameTextView = findViewById(R.id.t_create_contact_name);
                phoneTextView = findViewById(R.id.t_create_contact_phone);
                addressTextView = findViewById(R.id.t_create_contact_content);
                emailTextView = findViewById(R.id.t_create_contact_email);
                orgTextView = findViewById(R.id.t_create_contact_address);
                titleTextView = findViewById(R.id.t_create_conact_title);


                nameTextView.setText(sharedRecord.content.name);
                phoneTextView.setText(sharedRecord.content.phone);
                addressTextView.setText(sharedRecord.content.organization);
                emailTextView.setText(sharedRecord.content.email);
                orgTextView.setText(sharedRecord.content.address);
                titleTextView.setText(sharedRecord.content.note);


                // Uses isEmpty, so both null and "" hide the row. The vCard builder below only
                // skips null, so an empty string still produces a line there.
                if (TextUtils.isEmpty(sharedRecord.content.organization)) {
                    findViewById(R.id.t_create_contact_ll_content).setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(sharedRecord.content.email)) {
                    findViewById(R.id.t_create_contact_ll_email).setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(sharedRecord.content.address)) {
                    findViewById(R.id.t_create_contact_ll_address).setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(sharedRecord.content.note)) {
                    findViewById(R.id.t_create_contact_ll_title).setVisibility(View.GONE);
                }

                break;

            case 2:

                contentStub.setLayoutResource(R.layout.t_create_phone);
                contentStub.inflate();
                illustrationView.setImageResource(R.drawable.a_qr_tel);

                titleView.setText(R.string.create_phone);
                subtitleView.setText(R.string.create_phone_tips);

                TextView tel = findViewById(R.id.t_create_phone_content);
                tel.setText(sharedRecord.content.phone);
                break;

            case 3:

                contentStub.setLayoutResource(R.layout.t_create_wifi);
                contentStub.inflate();
                illustrationView.setImageResource(R.drawable.a_qr_wifi);

                titleView.setText(R.string.wifi);
                subtitleView.setText(R.string.wifi_tips);

                ssidTextView = findViewById(R.id.t_create_wifi_ssid);
                encryptionTextView = findViewById(R.id.t_create_wifi_encryption);
                hiddenTextView = findViewById(R.id.t_create_wifi_hidden);
                passwordTextView = findViewById(R.id.t_create_wifi_password);

                // The hidden text is shown raw here; the payload below reduces it to H:1 or H:0.
                ssidTextView.setText(sharedRecord.content.ssid);
                encryptionTextView.setText(sharedRecord.content.security);
                hiddenTextView.setText(sharedRecord.content.hidden);
                passwordTextView.setText(sharedRecord.content.password);
                break;
            case 4:
                contentStub.setLayoutResource(R.layout.t_create_message);
                contentStub.inflate();
                illustrationView.setImageResource(R.drawable.a_qr_message);

                titleView.setText(R.string.create_message);
                subtitleView.setText(R.string.create_message_tips);

                phoneNumberTextView = findViewById(R.id.t_create_message_phone);
                messageTextView = findViewById(R.id.t_create_message_content);

                phoneNumberTextView.setText(sharedRecord.content.phone);
                messageTextView.setText(sharedRecord.content.text);
                break;
            case 6:
                contentStub.setLayoutResource(R.layout.t_create_email);
                contentStub.inflate();
                illustrationView.setImageResource(R.drawable.a_qr_email);

                titleView.setText(R.string.create_email);
                subtitleView.setText(R.string.create_email_tips);

                contactEmailTextView = findViewById(R.id.t_create_email_content);
                bodyTextView = findViewById(R.id.t_create_email_body);

                contactEmailTextView.setText(sharedRecord.content.email);
                bodyTextView.setText(sharedRecord.content.text);
                break;
            case 5:
                contentStub.setLayoutResource(R.layout.t_create_event);
                contentStub.inflate();
                illustrationView.setImageResource(R.drawable.a_qr_event);

                titleView.setText(R.string.event);
                subtitleView.setText(R.string.create_event);

                TextView event = findViewById(R.id.t_create_event_content);
                event.setText(sharedRecord.content.text);
                break;
            default:
                break;
        }

        //默认名字
        generateFileName();

        //生成二维码内容
        BaseRecord record = sharedRecord;
        QrData qrData = record.content;
        StringBuilder builder = new StringBuilder();
        // Builds the scanned text from content.type. An unknown type leaves the builder empty, so
        // format becomes "". Text, bar and URL codes use the text unchanged.
        switch (record.content.type) {
            case "QR_TYPE_TEXT":
            case "QR_TYPE_BAR":
            case "QR_TYPE_URL":
                builder.append(record.content.text);
                break;
            case "QR_TYPE_WIFI": {
                // H is "1" only when content.hidden equals the first entry of R.array.wifi_hidden,
                // otherwise "0". Example: SSID Home, password abc (neither changed by escapeWifi),
                // security WPA and hidden matching that entry give "WIFI:S:Home;P:abc;T:WPA;H:1".
                // Security is appended unescaped.
                String hidden = getResources().getStringArray(R.array.wifi_hidden)[0].equals(record.content.hidden) ? "1" : "0";
                builder.append("WIFI:S:");
                builder.append(QrEncoder.escapeWifi(record.content.ssid));
                builder.append(";P:");
                builder.append(QrEncoder.escapeWifi(record.content.password));
                builder.append(";T:");
                builder.append(record.content.security);
                builder.append(";H:");
                builder.append(hidden);
                break;
            }
            case "QR_TYPE_CONTACT":
                // Each field line is written only when its value is non-null, between the fixed
                // BEGIN/VERSION header and END:VCARD. Example: only name Ann and phone 123 give
                // "BEGIN:VCARD\nVERSION:3.0\nN:Ann\nTEL;TYPE=null:123\nEND:VCARD\n".
                builder.append("BEGIN:VCARD\nVERSION:3.0\n");
                if (record.content.name != null) {
                    builder.append("N:");
                    builder.append(record.content.name);
                    builder.append("\n");
                }
                if (record.content.phone != null) {
                    builder.append("TEL;TYPE=null:");
                    builder.append(record.content.phone);
                    builder.append("\n");
                }
                if (record.content.organization != null) {
                    builder.append("ORG:");
                    builder.append(record.content.organization);
                    builder.append("\n");
                }
                if (record.content.email != null) {
                    builder.append("EMAIL:");
                    builder.append(record.content.email);
                    builder.append("\n");
                }
                if (record.content.address != null) {
                    builder.append("ADR:");
                    builder.append(record.content.address);
                    builder.append("\n");
                }
                if (record.content.note != null) {
                    builder.append("TITLE:");
                    builder.append(record.content.note);
                    builder.append("\n");
                }
                builder.append("END:VCARD\n");
                break;
            case "QR_TYPE_MESSAGE":
                // Example: phone 123 and text hi give "SMSTO:123:hi".
                builder.append("SMSTO:");
                builder.append(record.content.phone);
                builder.append(":");
                builder.append(record.content.text);
                break;
            case "QR_TYPE_EMAIL":
                builder.append("MATMSG:TO:");
                builder.append(record.content.email);
                builder.append(";BODY:");
                builder.append(record.content.text);
                builder.append(";;");
                break;
            case "QR_TYPE_TEL":
                builder.append("TEL:");
                builder.append(record.content.phone);
                break;
            default:
                break;
        }
        String format = builder.toString();
        TraceLog.traceAppOpen("xx");
        // Stored back on the shared record's content. Every render task, the edit button and
        // DecorationActivity read this string rather than rebuilding it.
        qrData.format = format;

        //加载二维码额外效果
        DecorationManager manager = DecorationManager.getInstance();
        ArrayList list = new ArrayList<>();
        // The three built-in decorations are added in a fixed order that the button handlers rely
        // on. Only the GIF item is marked pro, and only the default item has useDefault set.
        if (manager.enabled) {
            ArrayList items = new ArrayList<>();
            DecorationItem defaultItem = new DecorationItem();
            defaultItem.id = -1;
            defaultItem.icon = R.drawable.icon_deco_default;
            defaultItem.useDefault = true;
            items.add(defaultItem);
            DecorationItem gifItem = new DecorationItem();
            gifItem.icon = R.drawable.icon_deco_gif_1;
            gifItem.fileName = "deco_gif_1.zip";
            gifItem.isPro = true;
            gifItem.iconName = "icon_gif_1";
            gifItem.isGif = true;
            gifItem.id = 3;
            items.add(gifItem);
            DecorationItem aixinItem = new DecorationItem();
            aixinItem.icon = R.drawable.icon_deco_aixin;
            aixinItem.fileName = "deco_aixin.zip";
            aixinItem.iconName = "deco_aixin";
            aixinItem.id = 1;
            items.add(aixinItem);
            list.addAll(items);
        }
        decorations = list;
        // The bar is shown only when all three built-in items exist. The guide is shown once,
        // guarded by the stored flag create_result_deco_guide, which is written and applied right
        // after it is shown.
        if (decorations.size() > 2) {
            decorationBar.setVisibility(View.VISIBLE);
            if (!AnalyticsTracker.getInstance().getBoolean("create_result_deco_guide")) {
                showGuideImpl();
                AnalyticsTracker.getInstance().put(Boolean.TRUE, "create_result_deco_guide");
                AnalyticsTracker.getInstance().apply();
            }
        }
        presenter.D(sharedRecord);

        //加载已有的效果
        String decoFile = sharedRecord.label;
        // sharedRecord.label is treated as a file path. A restore is attempted only when the path
        // is non-empty and the file exists; otherwise, or when no item matches, the first list
        // entry is rendered instead.
        if (decoFile == null) {
            loadDecoration();
        } else {
            boolean fileExist = !decoFile.equals("") && new File(decoFile).exists();
            if (fileExist) {
                // The match comes from DecorationManager's own list, not from the local
                // decorations list, and compares each item's id with sharedRecord.position. The
                // first match wins.
                ArrayList<DecorationItem> savedItems = DecorationManager.getInstance().getDecorations();
                int position = sharedRecord.position;
                for (DecorationItem d : savedItems) {
                    if (d.id == position) {
                        selectedDecoration = d;
                        break;
                    }
                }

                if (selectedDecoration != null) {
                    // The loading overlay is shown before the task is queued. While it is visible,
                    // onKeyDown swallows the back key.
                    loadingAnimation.playAnimation();
                    loadingLayout.setVisibility(View.VISIBLE);
                    DecorationManager loader = DecorationManager.getInstance();
                    loader.executor.execute(new BackgroundTask(loader, selectedDecoration, this, sharedRecord.content.format));
                } else {
                    loadDecoration();
                }
            } else {
                loadDecoration();
            }
        }
    }


    /**
     * Resets all three buttons to the plain background, then highlights the one whose id matches.
     * An id other than -1, 3 or 1 leaves none highlighted. selectedDecoration must be non-null.
     */
    public final void updateDecorationSelection() {
        defaultDecorationView.setBackgroundResource(R.drawable.b_option_deco_bg);
        decoration1View.setBackgroundResource(R.drawable.b_option_deco_bg);
        decoration3View.setBackgroundResource(R.drawable.b_option_deco_bg);

        if (selectedDecoration.id == -1) {
            defaultDecorationView.setBackgroundResource(R.drawable.b_option_deco_sel_bg);
        } else if (selectedDecoration.id == 3) {
            decoration3View.setBackgroundResource(R.drawable.b_option_deco_sel_bg);
        } else if (selectedDecoration.id == 1) {
            decoration1View.setBackgroundResource(R.drawable.b_option_deco_sel_bg);
        }
    }

    /**
     * Renders the first list entry. When DecorationManager is disabled and the list is empty, it
     * uses a fresh item with only useDefault set, so a render still happens.
     */
    public final void loadDecoration() {

        if (decorations.size() == 0) {
            selectedDecoration = new DecorationItem();
            selectedDecoration.useDefault = true;
        } else {
            selectedDecoration = (DecorationItem) decorations.get(0);
        }

        loadingAnimation.playAnimation();
        loadingLayout.setVisibility(View.VISIBLE);
        DecorationManager manager = DecorationManager.getInstance();
        // The activity is passed as the DecorationCallback, so the result arrives in onRendered on
        // an executor thread.
        manager.executor.execute(new BackgroundTask(manager, selectedDecoration, this, sharedRecord.content.format));
    }

    @Override
    public final void onBackPressed() {
        // Starts a new thread running app.task.TaskRunnable kind 22 with this activity, then opens
        // MainActivity with key_show_mask set. This method does not call super, and the back
        // button in onClick routes here too.
        new Thread(new app.task.TaskRunnable(this, 22)).start();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("key_show_mask", true);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a_CreateResult_BackBtn:
                onBackPressed();
                break;
            case R.id.a_CreateResult_ShareQR_btn:
                // Without an active PayManager, contact (1) and Wi-Fi (3) codes and any pro
                // decoration open the pay dialog instead of sharing. Example: a phone code (2)
                // with the default decoration shares directly, while the same code with the GIF
                // decoration is gated.
                if (!PayManager.isAvailable() && (createType == 1 || createType == 3 || selectedDecoration.isPro)) {
                    showPayDialog();
                } else {
                    if (isDecorated) {
                        AppUtils.shareImage(CreateResultActivity.this, shareContent);
                    } else {
                        saveRequested = true;
                        // The same presenter call as the permission result below, using the
                        // current view content and fileName.
                        presenter.Q(gifImageView.getRes(), fileName);
                    }
                }
                break;
            case R.id.a_CreateResult_EditQR_btn: {
                HistoryRecord similar = sharedRecord;

                // The stored format is parsed back into a ScanResult as a QR code. CreateActivity
                // gets that result, the content's type index and the shared record itself, so
                // edits there work on the same object.
                ScanResult scanResult = ScanHelper.parseResult(similar.content.format, com.google.zxing.BarcodeFormat.QR_CODE);

                Intent intent = new Intent(this, CreateActivity.class);
                intent.putExtra("CREATE_TYPE", similar.content.getTypeIndex());
                intent.putExtra("CREATE_EXTRA", scanResult);
                CreateActivity.sharedRecord = similar;
                startActivity(intent);
                break;
            }
            case R.id.a_CreateResult_SaveQRcode:
                if (!PayManager.isAvailable() && (createType == 1 || createType == 3 || selectedDecoration.isPro)) {
                    showPayDialog();
                } else {
                    // Rebuilt so the suggested name reflects the current hour and the latest
                    // FILE_COUNT.
                    generateFileName();

                    saveDialog = new SaveDialog(CreateResultActivity.this);
                    saveDialog.setContentView(R.layout.x_dialog_save_create);
                    saveDialog.inputView = saveDialog.findViewById(R.id.x_dialog_save_name);
                    TextView cancelView = saveDialog.findViewById(R.id.tv_cancel);
                    TextView confirmView = saveDialog.findViewById(R.id.tv_save);
                    saveDialog.logoView = saveDialog.findViewById(R.id.v_clear);
                    // The dialog's own views are bound into its fields, and the dialog is the
                    // click listener for cancel, save and clear. The watcher receives the dialog
                    // and 15 as they stand.
                    saveDialog.inputView.addTextChangedListener(new CounterTextWatcher(saveDialog, 15));
                    cancelView.setOnClickListener(saveDialog);
                    confirmView.setOnClickListener(saveDialog);
                    saveDialog.logoView.setOnClickListener(saveDialog);
                    if (saveDialog.getWindow() != null) {
                        saveDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    }
                    saveDialog.inputView.setText(fileName);
                    // AdResponseWrapper kind 22 with this activity is the callback the dialog
                    // receives once the name is confirmed.
                    saveDialog.resultCallback = new AdResponseWrapper(this, 22);
                    saveDialog.show();
                }
                break;
            case R.id.a_CreateResult_DecorationGuide:
                guideView.setVisibility(View.GONE);
                break;
            case R.id.a_CreateResult_DefaultQR_btn: {
                // Re-renders with the first list entry. Unlike the other two decoration buttons,
                // it does not show the loading overlay.
                selectedDecoration = (DecorationItem) decorations.get(0);
                DecorationManager manager = DecorationManager.getInstance();
                manager.executor.execute(new BackgroundTask(manager, selectedDecoration, this, sharedRecord.content.format));
                break;
            }
            case R.id.a_CreateResult_AixinQR_btn:
                // With an active PayManager the aixin item is rendered in place. If the list has
                // fewer than three entries, the current selection is rendered again. Without
                // PayManager, DecorationActivity opens with key_id 1 and request code 1, whose
                // result onActivityResult handles.
                if (PayManager.isAvailable()) {
                    if (decorations.size() > 2) {
                        selectedDecoration = (DecorationItem) decorations.get(2);
                    }
                    loadingAnimation.playAnimation();
                    loadingLayout.setVisibility(View.VISIBLE);
                    DecorationManager manager = DecorationManager.getInstance();
                    manager.executor.execute(new BackgroundTask(manager, selectedDecoration, this, sharedRecord.content.format));
                } else {
                    Intent intent = new Intent(this, DecorationActivity.class);
                    intent.putExtra("key_data", sharedRecord.content.format);
                    intent.putExtra("key_id", 1);
                    intent.putExtra("key_path", imagePath);
                    intent.putExtra("key_type", createType);
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.a_CreateResult_GifQR_btn:
                // The same flow for the GIF item: index 1 in place, or DecorationActivity with
                // key_id 3.
                if (PayManager.isAvailable()) {
                    if (decorations.size() > 1) {
                        selectedDecoration = (DecorationItem) decorations.get(1);
                    }
                    loadingAnimation.playAnimation();
                    loadingLayout.setVisibility(View.VISIBLE);
                    DecorationManager manager = DecorationManager.getInstance();
                    manager.executor.execute(new BackgroundTask(manager, selectedDecoration, this, sharedRecord.content.format));
                } else {
                    Intent intent = new Intent(this, DecorationActivity.class);
                    intent.putExtra("key_data", sharedRecord.content.format);
                    intent.putExtra("key_id", 3);
                    intent.putExtra("key_path", imagePath);
                    intent.putExtra("key_type", createType);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.a_CreateResult_EditDecoration_btn: {
                // Opens DecorationActivity for whichever decoration is selected, passing the
                // encoded content, the last image path and the create type.
                Intent intent = new Intent(this, DecorationActivity.class);
                intent.putExtra("key_data", sharedRecord.content.format);
                intent.putExtra("key_id", selectedDecoration.id);
                intent.putExtra("key_path", imagePath);
                intent.putExtra("key_type", createType);
                startActivityForResult(intent, 1);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Breaks the two-way links so neither the presenter nor the model keeps a reference to
        // this activity. presenter is null after this.
        super.onDestroy();
        presenter.u = null;
        kd model = (kd) presenter.v;
        if (model != null) {
            model.w = null;
        }
        presenter.v = null;
        presenter = null;
    }

    @Override
    public final void onRendered(DecorationItem decorationItem, RenderResult result) {
        // Moves the result to the UI thread through TaskRunnable kind 1; the decoration item
        // passed in is not used here.
        runOnUiThread(new TaskRunnable(1, this, result));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with the result code 200 is handled. The three extras are read
        // independently, so any subset may be present.
        if (requestCode == 1 && resultCode == 200) {
            if (data != null && data.hasExtra("key_decoration")) {
                GifSourceState result = (GifSourceState) data.getSerializableExtra("key_decoration");

                // Ignores the result when the extra is present but null.
                if (result == null) return;
                //根据result进行返回结果的解析
                generateFileName();
                isDecorated = false;
                // A source type of 2 is loaded as a GIF source, any other type as a still image
                // path; both are cast to String.
                if (result.sourceType == 2) {
                    gifImageView.setGifSrc((String) result.source);
                } else {
                    gifImageView.setImagePath((String) result.source);
                }
            }

            if (data != null && data.hasExtra("key_id")) {
                // Replaces the selection with a new item that has only its id set; its other
                // fields hold DecorationItem's defaults. The buttons are then re-highlighted from
                // that id.
                selectedDecoration = new DecorationItem();
                selectedDecoration.id = data.getIntExtra("key_id", -1);
                //根据ID, 修改选中效果
                updateDecorationSelection();
            }

            if (data != null && data.hasExtra("key_path")) {
                imagePath = data.getStringExtra("key_path");
            }

        }
    }

    /**
     * Style 2 is chosen only when ads are enabled, the stored subs_violation_time is below
     * AdConfig's showCount, and sub style one is off; otherwise style 1. Example: enabled, count
     * 1, showCount 3 and style one off give 2; a count of 3 gives 1.
     */
    public final void showPayDialog() {
        boolean enableAd = AdConfig.getInstance().enabled;
        int violationTime = AnalyticsTracker.getInstance().getInt("subs_violation_time", 0);
        int showTimes = AdConfig.getInstance().showCount;
        boolean subStyleOne = AdConfig.getInstance().isSubStyleOne();
        TraceLog.traceAppOpen("xx");

        int style;
        if (enableAd && violationTime < showTimes && !subStyleOne) {
            style = 2;
        } else {
            style = 1;
        }

        m0_2.m(this, style).show(5);
    }

    //使用当前地区日期作为文件名
    public final void generateFileName() {
        // The name is "QRCode[" + the date to the hour + "][-" + FILE_COUNT + "]" in the default
        // locale. A FILE_COUNT of 3 ends the name in "[-3]", and two calls within the same hour
        // with an unchanged count give the same name.
        String dateFormat = "yyyy-MM-dd-HH";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date nowDate = new Date();
        String date = sdf.format(nowDate);

        String name = "QRCode[%s][-%d]";
        fileCount = AnalyticsTracker.getInstance().getInt("FILE_COUNT", 0);

        fileName = String.format(Locale.getDefault(), name, date, fileCount);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 with the first permission granted retries the presenter call with
        // the current view content and fileName; a denial does nothing here.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //存储写权限
            presenter.Q(gifImageView.getRes(), fileName);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the loading overlay is visible, the back key is consumed so a render in
            // progress cannot be left. Other keys, and back when the overlay is hidden, go to the
            // default handling.
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shown once from onCreate, guarded by the stored guide flag; tapping the guide hides it
     * again.
     */
    private void showGuideImpl() {
        guideView.setVisibility(View.VISIBLE);
    }

    // Bodies that AopMethodInvoker 9-12 name; this screen's methods are not woven, so they run the plain ones.
    public final void onDestroy$$8708e3b4c5bab7b55a06052cb3b4b8e5$$AndroidAOP() { onDestroy(); }
    public final void showGuideImpl$$8708e3b4c5bab7b55a06052cb3b4b8e5$$AndroidAOP() { showGuideImpl(); }
    public final void onCreate$$e0ddbdb17cb44db472747f5e69d2b2c6$$AndroidAOP(Bundle savedInstanceState) { onCreate(savedInstanceState); }
    public final void onClick$$901e009f2064f744d73827938402904f$$AndroidAOP(View v) { onClick(v); }

    // Names that TaskRunnable kind 22 (Kotlin) reads.
    public final CreateGifImageView getQrView() { return gifImageView; }
    public final DecorationItem getPersonalise() { return selectedDecoration; }
    /**
     * Casts presenter.v, so it works only between onCreate and onDestroy, which clears both
     * presenter.v and presenter.
     */
    public final kd getRepository() { return (kd) presenter.v; }
}
