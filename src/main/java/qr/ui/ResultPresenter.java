/*
 * Maps one scanned result onto the fixed slots of a ResultLayout. The constructor links the layout
 * and the data to each other and turns ScanResult.type into a presenter type. show sets the title
 * and stores whether PayManager reports availability. It then fills the label rows, the free text
 * and the action buttons for that type, and ends with showSafeState. row packs values into at most
 * six slots and also builds textBuffer, the shared text. URL results take their own path: they
 * install step runnables and return before showSafeState.
 */
package qr.ui;

import android.view.View;
import android.widget.TextView;

import com.tech.qr.R;
import com.tech.qr.pay.PayManager;
import com.tech.qr.scan.view.ResultLayout;

import result.ScanResult;

/**
 * Fills a ResultLayout with one parsed result. type picks the action set of
 * BaseResultLayout.onClick: 0 SMS, 1 phone, 2 contact, 3 Wi-Fi, 4 e-mail, 5 URL, 6 product
 * barcode, 7 text.
 */
public final class ResultPresenter {
    /** Presenter type for each ScanResult.type (0 text .. 7 product barcode). */
    private static final int[] TYPES = {7, 2, 1, 3, 0, 5, 4, 6};
    /**
     * TITLES is indexed by ScanResult.type itself, not by the presenter type. A result of type 4
     * shows text_message as its title and gets presenter type TYPES[4] = 0, the SMS layout.
     */
    private static final int[] TITLES = {R.string.text, R.string.contact, R.string.telephone, R.string.wi_fi,
            R.string.text_message, R.string.url, R.string.email, R.string.barcode};

    public final ResultLayout layout;
    public final int type;
    /**
     * Counts the filled slots, which is also the index of the next slot that row writes.
     */
    private int rows;

    public ResultPresenter(ResultLayout layout, ScanResult data) {
        this.layout = layout;
        layout.resultData = data;
        layout.resultPresenter = this;
        // An unknown ScanResult.type, such as -1 or 8, falls back to presenter type 7 (plain
        // text), and show gives it the title at index 0.
        this.type = data.type >= 0 && data.type < TYPES.length ? TYPES[data.type] : 7;
    }

    public void show() {
        ResultLayout v = layout;
        ScanResult d = v.resultData;
        v.titleText.setText(TITLES[d.type >= 0 && d.type < TITLES.length ? d.type : 0]);
        // checkedFlag decides what the URL branch below does.
        v.checkedFlag = PayManager.isAvailable();
        switch (type) {
            case 0:
                row(R.string.recipient, d.smsNumber);
                row(R.string.message, d.smsBody);
                button(v.secondaryActionButton, R.string.result_send_sms);
                button(v.copyButton, R.string.update_ui_action_copy_text);
                break;
            case 1:
                row(R.string.phone, d.number);
                button(v.secondaryActionButton, R.string.result_dial);
                button(v.copyButton, R.string.update_ui_action_copy);
                button(v.tertiaryActionButton, R.string.update_ui_action_copy_text);
                break;
            case 2:
                row(R.string.name, d.name);
                row(R.string.phone, d.contactPhone);
                row(R.string.company, d.org);
                row(R.string.email, d.email);
                row(R.string.address, d.address);
                row(R.string.result_job_title, d.title);
                button(v.primaryActionButton, R.string.update_ui_action_addto_contact);
                button(v.secondaryActionButton, R.string.result_dial);
                button(v.copyButton, R.string.update_ui_action_copy_text);
                break;
            case 3:
                row(R.string.wi_fi, d.ssid);
                row(R.string.password, d.password);
                row(R.string.security, d.security);
                row(R.string.hidden, d.hidden);
                button(v.primaryActionButton, R.string.result_connect_wifi);
                button(v.secondaryActionButton, R.string.update_ui_action_copy_text);
                break;
            case 4:
                row(R.string.recipient, d.emailAddress);
                row(R.string.subject, d.emailSubject);
                button(v.secondaryActionButton, R.string.update_ui_action_email);
                button(v.copyButton, R.string.update_ui_action_copy_text);
                break;
            case 5:
                text(d.url);
                // The URL check is premium: unpaid, the status offers the subscription (step 10).
                v.scanListener = new ResultRunnable(v, 10);
                v.secondListener = new ResultRunnable(v, 9);
                v.firstListener = new ResultRunnable(v, 11);
                v.thirdListener = new ResultRunnable(v, 13);
                v.pendingAction = new ResultRunnable(v, 12);
                // When checkedFlag is set, the layout loads its result data; otherwise the step-10
                // runnable runs at once. In both cases the return below skips showSafeState for
                // URL results.
                if (v.checkedFlag) {
                    v.loadResultData();
                } else {
                    v.scanListener.run();
                }
                return;
            case 6:
                row(R.string.barcode, d.text);
                button(v.primaryActionButton, R.string.result_search_shop);
                button(v.secondaryActionButton, R.string.result_search_web);
                button(v.copyButton, R.string.update_ui_action_copy_text);
                break;
            default:
                text(d.text != null ? d.text : d.raw);
                button(v.secondaryActionButton, R.string.update_ui_action_copy);
                button(v.copyButton, R.string.update_ui_action_copy_text);
                break;
        }
        v.showSafeState();
    }

    /** Adds one label/value row (six at most) and its line to the text that is shared. */
    private void row(int label, String value) {
        // A null value is skipped without using a slot, so filled rows stay packed: a contact with
        // no phone puts its company in the second slot. Values after the sixth are dropped.
        if (value == null || rows >= 6) {
            return;
        }
        ResultLayout v = layout;
        // Slot 0 uses the header text and the footer layout and has no divider. Slots 1 to 5 use
        // the numbered row views, and the value views run from row1Text to row6Text.
        TextView[] labels = {v.headerText, v.row1Label, v.row2Label, v.row3Label, v.row4Label, v.row5Label};
        TextView[] values = {v.row1Text, v.row2Text, v.row3Text, v.row4Text, v.row5Text, v.row6Text};
        View[] containers = {v.footerLayout, v.row1Container, v.row2Container, v.row3Container, v.row4Container, v.row5Container};
        View[] dividers = {null, v.row1Divider, v.row2Divider, v.row3Divider, v.row4Divider, v.row5Divider};
        String name = v.getResources().getString(label);
        labels[rows].setText(name);
        values[rows].setText(value);
        containers[rows].setVisibility(View.VISIBLE);
        if (dividers[rows] != null) {
            dividers[rows].setVisibility(View.VISIBLE);
        }
        v.headerLayout.setVisibility(View.VISIBLE);
        // Rows in the shared text are separated by newlines. With labels that read Name and Phone,
        // the buffer holds Name: Ann, then Phone: 123 on the next line.
        if (v.textBuffer.length() > 0) {
            v.textBuffer.append("\n");
        }
        v.textBuffer.append(name).append(": ").append(value);
        rows++;
    }

    /** Shows free text in the multi-line box. */
    private void text(String value) {
        ResultLayout v = layout;
        // Free text goes into row6Label and is appended to textBuffer with no separator. The
        // plain-text case passes text here, or raw when text is null.
        v.row6Label.setText(value);
        v.row6Container.setVisibility(View.VISIBLE);
        v.textBuffer.append(value);
    }

    /**
     * Only the buttons a type names get text and are shown; show never hides the others.
     */
    private static void button(TextView button, int text) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
    }
}
