/*
 * Builds a QR content form for one of seven types picked by the CREATE_TYPE extra (0 text, 1
 * contact, 2 tel, 3 wifi, 4 message, 5 url, 6 email), inflating its layout into a ViewStub and
 * prefilling it from an optional ScanResult in CREATE_EXTRA. f2_2.o checks on the inputs decide
 * both whether save is enabled and whether a save goes ahead. A save writes a QrData into the
 * static sharedRecord and hands that record to CreateResultActivity through its static field.
 * onCreate and onClick go through lazily built AopInvoker objects that name the $$AndroidAOP
 * methods holding the real bodies. The wifi form adds two PopupWindows driven by this package's
 * listener classes.
 */
package com.tech.qr.create;

import app.qr.model.HistoryRecord;
import app.qr.model.QrData;

import result.ScanResult;
import aop.AopInvoker;
import util.DisplayUtil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.google.android.gms.internal.ads.f2_2;
import com.tech.qr.R;
import com.tech.qr.base.BaseActivity;

import app.scan.ScreenUtil;

/**
 * Registered as the click listener only for save and back; the wifi selectors and popup rows get
 * their own listener objects, which call back into the public fields here.
 */
public class CreateActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    /**
     * Form kind, 0 to 6 as in the switches below; it is 1 (contact) both here and when the intent
     * lacks CREATE_TYPE. Any other value inflates no form and leaves the save button untouched. A
     * save with such a value still opens the result screen with a QrData whose type is never set.
     */
    public int createType = 1;
    /**
     * On inflate, the form layout replaces this stub in the view tree. A ViewStub can be inflated
     * only once, so each activity instance builds exactly one form.
     */
    public ViewStub formStub;
    public TextView titleText;
    public TextView hintText;
    public TextView extraLabel;
    public ImageView headerIcon;
    public ImageView backButton;
    public Button saveButton;
    public RelativeLayout toolbarLayout;
    public View backgroundView;
    public ScrollView contentScroll;

    /**
     * Optional prefill source read from CREATE_EXTRA; it is null when the extra is missing, and
     * every prefill block checks for that.
     */
    public ScanResult createExtra;

    /**
     * Built on the first call and then reused. The volatile field, together with the locked second
     * null check, means other threads read the invoker only after all of its fields are set.
     */
    public volatile AopInvoker onCreateInvoker;
    public volatile AopInvoker onClickInvoker;

    //text
    public TextView textLabel;
    public EditText textInput;

    //contact
    public EditText contactFirstInput;
    /**
     * Contact inputs in order are saved as name, phone, organization, email, address and note;
     * only the first two are required.
     */
    public EditText contactSecondInput;
    public EditText contactThirdInput;
    public EditText contactFourthInput;
    public EditText contactFifthInput;
    public EditText contactSixthInput;
    public TextView contactFirstLabel;
    public TextView contactSecondLabel;
    public TextView contactThirdLabel;
    public TextView contactFourthLabel;
    public TextView contactFifthLabel;
    public TextView contactSixthLabel;

    //wifi
    public TextView wifiSsidLabel;
    /**
     * SSID and password are both required before the wifi form can be saved.
     */
    public EditText wifiSsidInput;
    /**
     * Text shown for the security choice; the two security popup rows overwrite it with
     * securityArr[0] or securityArr[1].
     */
    public TextView securityValue;
    public PopupWindow securityPopup;
    /**
     * Text shown for the hidden choice; the three hidden popup rows overwrite it with one of the
     * hiddenArr entries.
     */
    public TextView wifiHiddenValue;
    public PopupWindow hiddenPopup;
    public TextView wifiPasswordLabel;
    public EditText wifiPasswordInput;

    //url
    public TextView urlLabel;
    /**
     * Saved into QrData.text after the scheme check in the save handler.
     */
    public EditText urlInput;

    //tel
    public TextView telLabel;
    /**
     * Saved into QrData.phone, the same field that the contact and SMS forms fill.
     */
    public EditText telInput;
    //message
    public TextView smsPhoneLabel;
    public EditText smsPhoneInput;
    public TextView smsMessageLabel;
    /**
     * Saved into QrData.text, the field that the text and url forms also use.
     */
    public EditText smsMessageInput;

    //email
    public TextView emailSubjectLabel;
    /**
     * On save the subject goes into QrData.text and the address into QrData.email.
     */
    public EditText emailSubjectInput;
    public TextView emailAddressLabel;
    public EditText emailAddressInput;

    /**
     * Static, so CreateResultActivity and later instances of this screen see the same record.
     * onCreate creates it with the current time when it is null, and back clears it.
     */
    public static HistoryRecord sharedRecord;

    /**
     * Enables save only when every required input of the current form passes the f2_2.o check: one
     * input for text, tel and url, and two for each other form. The save handler gates on the same
     * inputs, so a change to the required fields has to be made in both places. For an unknown
     * type the method returns early and the button keeps its previous state.
     */
    public final void updateSaveButton() {
        boolean enable = false;
        switch (createType) {
            case 0:
                enable = !f2_2.o(textInput);
                break;
            case 1:
                enable = !f2_2.o(contactFirstInput) && !f2_2.o(contactSecondInput);
                break;
            case 2:
                enable = !f2_2.o(telInput);
                break;
            case 3:
                enable = !f2_2.o(wifiSsidInput) && !f2_2.o(wifiPasswordInput);
                break;
            case 4:
                enable = !f2_2.o(smsPhoneInput) && !f2_2.o(smsMessageInput);
                break;
            case 5:
                enable = !f2_2.o(urlInput);
                break;
            case 6:
                enable = !f2_2.o(emailSubjectInput) && !f2_2.o(emailAddressInput);
                break;
            default:
                return;
        }
        saveButton.setEnabled(enable);
    }

    @Override
    public void onClick(View view) {
        // Route the call through the AOP invoker so the click tracking aspect runs
        if (onClickInvoker == null) {
            // Second null check inside the lock: a thread that waited here finds the invoker
            // another thread has already stored, and reuses it instead of building a second one.
            synchronized (this) {
                if (onClickInvoker == null) {
                    // Names the $$AndroidAOP method below, whose signature matches the paramTypes
                    // and returnType set next; the match class ties the call to the click tracking
                    // aspect.
                    AopInvoker invoker = new AopInvoker("com_tech_qr_create_CreateActivity$Invoke7b0efe0a8e33368b3b25ea69d4c64120",
                            CreateActivity.class, "onClick", "onClick$$c974d7f62baed1336104915180c37b3a$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.paramTypes = new Class[]{View.class};
                    invoker.paramNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvokeCallback(new AopMethodInvoker(8));
                    // Stored only after every field is set, so the unlocked outer check never
                    // hands out a half-configured invoker.
                    onClickInvoker = invoker;
                }
            }
        }
        onClickInvoker.invoke(new Object[]{view});
    }

    /**
     * Save validates the current form into sharedRecord.content and opens the result screen. Back
     * leaves the screen and clears the shared record. The keyboard is hidden after every click,
     * whichever view was clicked.
     */
    public final void onClick$$c974d7f62baed1336104915180c37b3a$$AndroidAOP(View view) {
        int id = view.getId();
        if (id == R.id.btn_save) {
            // Labeled block: when a required field fails its check, break saveForm skips the
            // result screen but still reaches the keyboard hiding at the end of the method.
            saveForm:
            {
                // Replaced before the checks run, so a rejected save still leaves
                // sharedRecord.content as a fresh, empty QrData.
                sharedRecord.content = new QrData();
                switch (createType) {
                    case 0://text
                        if (f2_2.o(textInput)) {
                            break saveForm;
                        }
                        sharedRecord.content.type = "QR_TYPE_TEXT";
                        sharedRecord.content.text = textInput.getText().toString();
                        break;
                    case 1://contact
                        // Phone and name are required; organization, email, address and note are
                        // copied even when they are empty.
                        if (f2_2.o(contactSecondInput) || f2_2.o(contactFirstInput)) {
                            break saveForm;
                        }
                        sharedRecord.content.type = "QR_TYPE_CONTACT";

                        sharedRecord.content.phone = contactSecondInput.getText().toString();
                        sharedRecord.content.name = contactFirstInput.getText().toString();
                        sharedRecord.content.organization = contactThirdInput.getText().toString();
                        sharedRecord.content.email = contactFourthInput.getText().toString();
                        sharedRecord.content.address = contactFifthInput.getText().toString();
                        sharedRecord.content.note = contactSixthInput.getText().toString();

                        break;
                    case 2://tel
                        if (f2_2.o(telInput)) {
                            break saveForm;
                        }
                        sharedRecord.content.type = "QR_TYPE_TEL";
                        sharedRecord.content.phone = telInput.getText().toString();
                        break;
                    case 3://wifi
                        if (f2_2.o(wifiSsidInput) || f2_2.o(wifiPasswordInput)) {
                            break saveForm;
                        }
                        sharedRecord.content.type = "QR_TYPE_WIFI";
                        sharedRecord.content.ssid = wifiSsidInput.getText().toString();
                        sharedRecord.content.password = wifiPasswordInput.getText().toString();
                        sharedRecord.content.security = wifiHiddenValue.getText().toString();
                        sharedRecord.content.hidden = securityValue.getText().toString();
                        break;
                    case 4://message
                        if (f2_2.o(smsMessageInput) || f2_2.o(smsPhoneInput)) {
                            break saveForm;
                        }
                        sharedRecord.content.type = "QR_TYPE_MESSAGE";
                        sharedRecord.content.text = smsMessageInput.getText().toString();
                        sharedRecord.content.phone = smsPhoneInput.getText().toString();
                        break;
                    case 5://url
                        if (f2_2.o(urlInput)) {
                            break saveForm;
                        }
                        sharedRecord.content.type = "QR_TYPE_URL";
                        String url = urlInput.getText().toString();
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        sharedRecord.content.text = url;
                        break;
                    case 6://email
                        if (f2_2.o(emailAddressInput) || f2_2.o(emailSubjectInput)) {
                            break saveForm;
                        }
                        sharedRecord.content.type = "QR_TYPE_EMAIL";
                        sharedRecord.content.text = emailSubjectInput.getText().toString();
                        sharedRecord.content.email = emailAddressInput.getText().toString();
                        break;
                    // Unknown type: neither a type nor any content is set, yet the code falls
                    // through and still opens the result screen.
                    default:
                        break;
                }

                Intent intent = new Intent(this, CreateResultActivity.class);
                // The record travels through CreateResultActivity's static field rather than
                // through the intent, so it has to be assigned before the activity is started.
                CreateResultActivity.sharedRecord = sharedRecord;
                intent.putExtra("CREATE_TYPE", createType);
                intent.putExtra("CREATE_FROM", 2);
                Pair<View, String> p1 = new Pair<>(toolbarLayout, "toolbar");
                Pair<View, String> bg = new Pair<>(backgroundView, "bg");
                Pair<ScrollView, String> p2 = new Pair<>(contentScroll, "scroll");
                // Only the toolbar pair, under the shared name toolbar, is passed to the scene
                // transition.
                ActivityOptionsCompat activityOptions =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(CreateActivity.this,
                                p1);
                ContextCompat.startActivity(CreateActivity.this, intent, activityOptions.toBundle());
            }
        } else if (id == R.id.iv_back) {
            onBackPressed();
            // Cleared after leaving, so the next onCreate builds a new record with a fresh
            // updatedAt.
            sharedRecord = null;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Route the call through the AOP invoker so the lifecycle tracking aspect runs
        if (onCreateInvoker == null) {
            synchronized (this) {
                if (onCreateInvoker == null) {
                    // Same lazy setup as for onClick, but matched to the lifecycle tracking aspect
                    // and naming the onCreate body with its Bundle parameter.
                    AopInvoker invoker = new AopInvoker("com_tech_qr_create_CreateActivity$Invoke59a348f260556adfd62b339fa416ab13",
                            CreateActivity.class, "onCreate", "onCreate$$7441a4ef5712c419ef34cb1927afe465$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ActivityLifecycleTrackMatch"};
                    invoker.paramTypes = new Class[]{Bundle.class};
                    invoker.paramNames = new String[]{"savedInstanceState"};
                    invoker.returnType = void.class;
                    invoker.setInvokeCallback(new AopMethodInvoker(7));
                    onCreateInvoker = invoker;
                }
            }
        }
        onCreateInvoker.invoke(new Object[]{savedInstanceState});
    }

    /**
     * Order matters here. createType has to be read before the switch picks a layout, form views
     * can be looked up only after the stub is inflated, and updateSaveButton runs last so the
     * button reflects any prefilled text.
     */
    public final void onCreate$$7441a4ef5712c419ef34cb1927afe465$$AndroidAOP(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);

        if (getIntent() != null) {
            // A missing extra falls back to 1, the contact form; the cast yields null when
            // CREATE_EXTRA is absent.
            createType = getIntent().getIntExtra("CREATE_TYPE", 1);
            createExtra = (ScanResult) getIntent().getSerializableExtra("CREATE_EXTRA");
        }

        // An existing record is reused, so coming back to this screen keeps the earlier record and
        // its updatedAt.
        if (sharedRecord == null) {
            sharedRecord = new HistoryRecord();
            sharedRecord.updatedAt = System.currentTimeMillis();
        }
        // These views belong to the base layout and exist before the stub is inflated, unlike the
        // form fields looked up in the switch below.
        headerIcon = findViewById(R.id.iv_icon);
        titleText = findViewById(R.id.tv_title);
        hintText = findViewById(R.id.tv_hint);
        TextView cancelBtn = findViewById(R.id.btn_cancel);
        backButton = findViewById(R.id.iv_back);
        extraLabel = findViewById(R.id.tv_private);
        saveButton = findViewById(R.id.btn_save);
        formStub = findViewById(R.id.stub_form);

        toolbarLayout = findViewById(R.id.layout_toolbar);
        backgroundView = findViewById(R.id.view_bg);
        contentScroll = findViewById(R.id.scroll_info);

        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        LinearLayout titleLayout = findViewById(R.id.layout_title);

        float availableHeight;
        int barHeight;
        // Content height is the screen height minus two fixed dimensions and the status bar, and
        // also minus the navigation bar when one is present. Example: screen 2000, dimensions 150
        // and 100, status bar 60 and navigation bar 120 give 2000-150-100-60-120 = 1570. Without a
        // navigation bar the result is 2000-150-100-60 = 1690.
        if (DisplayUtil.hasNavigationBar(this)) {
            availableHeight = DisplayUtil.screenHeight -
                    getResources().getDimension(2131165316) -
                    getResources().getDimension(2131165309) -
                    DisplayUtil.getStatusBarHeight(this);
            barHeight = DisplayUtil.getNavigationBarHeight(this);
        } else {
            availableHeight = DisplayUtil.screenHeight -
                    getResources().getDimension(2131165316) -
                    getResources().getDimension(2131165309);
            barHeight = DisplayUtil.getStatusBarHeight(this);
        }
        // The cast drops any fractional pixel rather than rounding it.
        int contentHeight = (int) (availableHeight - barHeight);

        titleLayout.setMinimumHeight(contentHeight);
        hintText.setVisibility(View.GONE);

        switch (createType) {
            case 0://text
                // setLayoutResource has to come before inflate. The findViewById calls for form
                // fields only find their views after inflate has put the layout in place.
                formStub.setLayoutResource(2131492950);
                formStub.inflate();
                titleText.setText(2131755326);
                headerIcon.setImageResource(2131230934);
                extraLabel.setVisibility(View.GONE);
                textLabel = findViewById(R.id.tv_text);
                textInput = findViewById(R.id.edit_text);
                // Every form input gets a CounterTextWatcher with its own index; across all forms
                // each index from 0 to 14 is used exactly once.
                textInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 7));
                // The prefill goes through setText after the watcher is attached, so the watcher
                // also sees the prefilled text.
                if (createExtra != null) textInput.setText(createExtra.text);
                break;
            case 1://contact
                formStub.setLayoutResource(2131492938);
                formStub.inflate();
                titleText.setText(2131755081);
                headerIcon.setImageResource(2131230906);
                // Only the contact form shows extraLabel; every other form hides it.
                extraLabel.setVisibility(View.VISIBLE);

                contactFirstLabel = findViewById(R.id.tv_name);
                contactFirstInput = findViewById(R.id.edit_name);
                contactFirstInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 5));
                contactSecondLabel = findViewById(R.id.tv_contact_tel);
                contactSecondInput = findViewById(R.id.edit_contact_tel);
                contactSecondInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 9));
                contactThirdLabel = findViewById(R.id.tv_company);
                contactThirdInput = findViewById(R.id.edit_company);
                contactThirdInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 10));
                contactFourthLabel = findViewById(R.id.tv_contact_email);
                contactFourthInput = findViewById(R.id.edit_contact_email);
                contactFourthInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 11));
                contactFifthLabel = findViewById(R.id.tv_address);
                contactFifthInput = findViewById(R.id.edit_address);
                contactFifthInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 12));
                contactSixthLabel = findViewById(R.id.tv_memo);
                contactSixthInput = findViewById(R.id.edit_memo);
                contactSixthInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 13));

                if (createExtra != null) {
                    contactFirstInput.setText(createExtra.name);
                    contactSecondInput.setText(createExtra.contactPhone);
                    contactThirdInput.setText(createExtra.org);
                    contactFourthInput.setText(createExtra.email);
                    contactFifthInput.setText(createExtra.address);
                    // The note field is prefilled from createExtra.title.
                    contactSixthInput.setText(createExtra.title);
                }
                break;
            case 2://tel
                formStub.setLayoutResource(2131492949);
                formStub.inflate();
                titleText.setText(2131755323);
                headerIcon.setImageResource(2131230932);
                extraLabel.setVisibility(View.GONE);

                telLabel = findViewById(R.id.tv_tel);
                telInput = findViewById(R.id.edit_tel);
                telInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 6));
                if (createExtra != null) telInput.setText(createExtra.number);

                break;
            case 3://wifi
                formStub.setLayoutResource(2131492953);
                formStub.inflate();
                titleText.setText(2131755356);
                headerIcon.setImageResource(2131230938);
                extraLabel.setVisibility(View.GONE);

                wifiSsidLabel = findViewById(R.id.tv_ssid);
                wifiSsidInput = findViewById(R.id.edit_ssid);
                wifiSsidInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 14));

                // Needs at least two entries; index 1 (not hidden) is the default shown value.
                String[] securityArr = getResources().getStringArray(2130903041);
                securityValue = findViewById(R.id.tv_security);
                securityValue.setOnClickListener(new SecurityPopupOpener(this));
                securityValue.setText(securityArr[1]);
                View securityView = LayoutInflater.from(CreateActivity.this).inflate(2131492959, null, false);
                TextView securityItem1 = securityView.findViewById(R.id.tv_popup_security_1);
                TextView securityItem2 = securityView.findViewById(R.id.tv_popup_security_2);
                securityItem1.setText(securityArr[0]);
                securityItem2.setText(securityArr[1]);
                // Which row is bold is decided from the default text just set. The createExtra
                // prefill later in this case changes only the shown text, not these typefaces.
                String curSecurityStr = securityValue.getText().toString();
                if (curSecurityStr.equals(securityItem1.getText().toString())) {
                    securityItem1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    securityItem2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (curSecurityStr.equals(securityItem2.getText().toString())) {
                    securityItem1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    securityItem2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                securityPopup = new PopupWindow(CreateActivity.this);
                securityPopup.setElevation(5);
                securityPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                securityPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                securityPopup.setContentView(securityView);
                securityPopup.setBackgroundDrawable(getResources().getDrawable(2131230986));
                securityPopup.setOutsideTouchable(false);
                securityPopup.setFocusable(true);

                // Round the popup width up to whole units past the padding, capped at the maximum width
                securityPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int w = securityPopup.getContentView().getMeasuredWidth();
                int padding = (int)getResources().getDimension(2131165674);
                int maxW = (int)getResources().getDimension(2131165670);
                int extraW = w - padding;
                int screenW = ScreenUtil.getWidthUnit(CreateActivity.this);
                // When the content is no wider than the padding, the measured width is used as is
                // and the maximum is not applied.
                if (extraW > 0) {
                    // col becomes extraW divided by the unit, rounded up. With padding 32, unit 56
                    // and measured width 150, extraW is 118 and col is 3, so the width is 32+168 =
                    // 200 before the cap. An extraW of 112 divides exactly, so col stays 2 and the
                    // width is 144. The unit must not be zero, or the division throws.
                    int col = extraW / screenW;
                    if (extraW % screenW == 0) col = col - 1;
                    col++;
                    w = padding + (screenW * col);
                    w = Math.min(w, maxW);
                }
                securityPopup.setWidth(w);
                securityPopup.setAnimationStyle(2131820792);

                // Both row listeners get securityArr and both row views, so a pick can re-bold the
                // rows and write the chosen text back into securityValue.
                securityView.findViewById(R.id.layout_popup_security_1)
                        .setOnClickListener(new SecurityFirstRowListener(this, securityArr, securityItem1, securityItem2));
                securityView.findViewById(R.id.layout_popup_security_2)
                        .setOnClickListener(new SecuritySecondRowListener(this, securityArr, securityItem1, securityItem2));
                // Needs at least three entries; index 0 is the default shown value.
                String[] hiddenArr = getResources().getStringArray(2130903040);
                wifiHiddenValue = findViewById(R.id.tv_hidden);
                wifiHiddenValue.setOnClickListener(new HiddenPopupOpener(this));
                wifiHiddenValue.setText(hiddenArr[0]);
                View hiddenView = LayoutInflater.from(CreateActivity.this).inflate(2131492958, null, false);
                TextView hiddenItem1 = hiddenView.findViewById(R.id.tv_popup_hidden_1);
                TextView hiddenItem2 = hiddenView.findViewById(R.id.tv_popup_hidden_2);
                TextView hiddenItem3 = hiddenView.findViewById(R.id.tv_popup_hidden_3);
                hiddenItem1.setText(hiddenArr[0]);
                hiddenItem2.setText(hiddenArr[1]);
                hiddenItem3.setText(hiddenArr[2]);
                String hiddenValue = wifiHiddenValue.getText().toString();
                if (hiddenValue.equals(hiddenItem1.getText().toString())) {
                    hiddenItem1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    hiddenItem2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    hiddenItem3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (hiddenValue.equals(hiddenItem2.getText().toString())) {
                    hiddenItem1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    hiddenItem2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    hiddenItem3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (hiddenValue.equals(hiddenItem3.getText().toString())) {
                    hiddenItem1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    hiddenItem2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    hiddenItem3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                // Configured the same way as the security popup. The width rounding that follows
                // repeats the one above, using the hidden content's measured width.
                hiddenPopup = new PopupWindow(CreateActivity.this);
                hiddenPopup.setElevation(5);
                hiddenPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                hiddenPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                hiddenPopup.setContentView(hiddenView);
                hiddenPopup.setBackgroundDrawable(getResources().getDrawable(2131230986));
                hiddenPopup.setOutsideTouchable(false);
                hiddenPopup.setFocusable(true);

                hiddenPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                w = hiddenPopup.getContentView().getMeasuredWidth();
                padding = (int)getResources().getDimension(2131165674);
                maxW = (int)getResources().getDimension(2131165670);
                extraW = w - padding;
                screenW = ScreenUtil.getWidthUnit(CreateActivity.this);
                if (extraW > 0) {
                    int col = extraW / screenW;
                    if (extraW % screenW == 0) col = col - 1;
                    col++;
                    w = padding + (screenW * col);
                    w = Math.min(w, maxW);
                }
                hiddenPopup.setWidth(w);
                hiddenPopup.setAnimationStyle(2131820792);

                // Each of the three row listeners gets the whole array and all row views, so any
                // pick can reset the typefaces of all three rows.
                hiddenView.findViewById(R.id.layout_popup_hidden_1)
                        .setOnClickListener(new HiddenFirstRowListener(this, hiddenArr, hiddenItem1, hiddenItem2, hiddenItem3));
                hiddenView.findViewById(R.id.layout_popup_hidden_2)
                        .setOnClickListener(new HiddenSecondRowListener(this, hiddenArr, hiddenItem1, hiddenItem2, hiddenItem3));
                hiddenView.findViewById(R.id.layout_popup_hidden_3)
                        .setOnClickListener(new HiddenThirdRowListener(this, hiddenArr, hiddenItem1, hiddenItem2, hiddenItem3));

                wifiPasswordLabel = findViewById(R.id.tv_password);
                wifiPasswordInput = findViewById(R.id.edit_password);
                wifiPasswordInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 0));

                if (createExtra != null) {
                    wifiSsidInput.setText(createExtra.ssid);
                    // H:1 from the scan selects the first (hidden) entry, anything else the second.
                    if (!"1".equals(createExtra.hidden)) {
                        securityValue.setText(securityArr[1]);
                    } else {
                        securityValue.setText(securityArr[0]);
                    }
                    wifiHiddenValue.setText(createExtra.security);
                    wifiPasswordInput.setText(createExtra.password);
                }
                break;
            case 4://message
                formStub.setLayoutResource(2131492940);
                formStub.inflate();
                titleText.setText(2131755144);
                headerIcon.setImageResource(2131230920);
                extraLabel.setVisibility(View.GONE);

                smsPhoneLabel = findViewById(R.id.tv_phone);
                smsPhoneInput = findViewById(R.id.edit_phone);
                smsPhoneInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 3));
                smsMessageLabel = findViewById(R.id.tv_message);
                smsMessageInput = findViewById(R.id.edit_message);
                smsMessageInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 4));

                if (createExtra != null) {
                    smsPhoneInput.setText(createExtra.smsNumber);
                    smsMessageInput.setText(createExtra.smsBody);
                }

                break;
            case 5://url
                formStub.setLayoutResource(2131492952);
                formStub.inflate();
                titleText.setText(2131755350);
                headerIcon.setImageResource(2131230936);
                extraLabel.setVisibility(View.GONE);

                urlLabel = findViewById(R.id.tv_url);
                urlInput = findViewById(R.id.edit_url);
                urlInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 8));

                if (createExtra != null) urlInput.setText(createExtra.url);
                break;
            case 6://email
                formStub.setLayoutResource(2131492939);
                formStub.inflate();
                titleText.setText(2131755105);
                headerIcon.setImageResource(2131230909);
                extraLabel.setVisibility(View.GONE);

                emailSubjectLabel = findViewById(R.id.tv_subject);
                emailSubjectInput = findViewById(R.id.edit_subject);
                emailSubjectInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 1));
                emailAddressLabel = findViewById(R.id.tv_email);
                emailAddressInput = findViewById(R.id.edit_email);
                emailAddressInput.addTextChangedListener(new CounterTextWatcher(CreateActivity.this, 2));
                if (createExtra != null) {
                    emailAddressInput.setText(createExtra.emailAddress);
                    emailSubjectInput.setText(createExtra.emailSubject);
                }
                break;
            default:
                break;
        }
        // Runs after the prefill, so the button can start enabled when createExtra already filled
        // the required fields.
        updateSaveButton();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only createType and createExtra change here; the form that onCreate already inflated and
        // prefilled is not rebuilt.
        createType = intent.getIntExtra("CREATE_TYPE", 1);
        createExtra =
                (ScanResult) intent.getSerializableExtra("CREATE_EXTRA");
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
