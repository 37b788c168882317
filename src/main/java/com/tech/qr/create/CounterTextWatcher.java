/*
 * Text watcher shared by many input fields: fieldIndex picks which field it serves and what target
 * is. For indices 0 to 14 the target is a CreateActivity: after each edit the watcher calls its
 * updateSaveButton and rewrites that field's counter label as length/limit. For any other index
 * the target is a SaveDialog, whose logoView is shown only while the text is non-empty. Only
 * afterTextChanged does work; the other two TextWatcher callbacks switch on the index but do
 * nothing for any value.
 */
package com.tech.qr.create;

import android.text.Editable;
import android.text.TextWatcher;

import com.tech.qr.create.view.SaveDialog;

import java.util.Locale;

public final class CounterTextWatcher implements TextWatcher {
    private void beforeWifiPasswordChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onWifiPasswordChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeEmailSubjectChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onEmailSubjectChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeEmailAddressChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onEmailAddressChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeSmsPhoneChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onSmsPhoneChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeSmsMessageChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onSmsMessageChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeContactFirstChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onContactFirstChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeTelChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onTelChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeTextContentChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onTextContentChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeUrlChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onUrlChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeContactSecondChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onContactSecondChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeContactThirdChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onContactThirdChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeContactFourthChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onContactFourthChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeContactFifthChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onContactFifthChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeContactSixthChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onContactSixthChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeWifiSsidChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onWifiSsidChanged(CharSequence editable, int start, int before, int count) {
    }

    private void beforeSaveDialogTextChanged(CharSequence editable, int start, int before, int count) {
    }

    private void onSaveDialogTextChanged(CharSequence editable, int start, int before, int count) {
    }

    /**
     * Selects both the branch in afterTextChanged and how target is cast; it stays fixed for the
     * watcher's lifetime.
     */
    private final int fieldIndex;
    /**
     * Held as Object and cast on each edit. A target that does not match the index fails with
     * ClassCastException at the first change, not at construction.
     */
    private final Object target;

    public CounterTextWatcher(Object target, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.target = target;
    }

    /**
     * Runs after each edit has been applied to the Editable. The count is the full current length,
     * so pasting 30 characters into an empty field shows 30 at once.
     */
    public final void afterTextChanged(Editable editable) {
        switch(this.fieldIndex) {
            case 0: {
                CreateActivity activity = (CreateActivity)this.target;
                // Every branch from 0 to 14 makes this call before rewriting its label.
                activity.updateSaveButton();
                // The limit after the slash is fixed text, and nothing here stops input beyond it:
                // 60 characters would show "60/50". The default locale also decides which digits
                // %d prints.
                activity.wifiPasswordLabel.setText(String.format(Locale.getDefault(), "%d/50", new Object[]{editable.toString().length()}));
                break;
            }
            case 1: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                activity.emailSubjectLabel.setText(String.format(Locale.getDefault(), "%d/50", new Object[]{editable.toString().length()}));
                break;
            }
            case 2: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                // The email address counter uses 300, e.g. 120 characters shows "120/300".
                activity.emailAddressLabel.setText(String.format(Locale.getDefault(), "%d/300", new Object[]{editable.toString().length()}));
                break;
            }
            case 3: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                // The SMS phone counter uses 20.
                activity.smsPhoneLabel.setText(String.format(Locale.getDefault(), "%d/20", new Object[]{editable.toString().length()}));
                break;
            }
            case 4: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                // The SMS message counter uses 300, like the email address.
                activity.smsMessageLabel.setText(String.format(Locale.getDefault(), "%d/300", new Object[]{editable.toString().length()}));
                break;
            }
            case 5: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                // The first contact counter uses 50.
                activity.contactFirstLabel.setText(String.format(Locale.getDefault(), "%d/50", new Object[]{editable.toString().length()}));
                break;
            }
            case 6: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                // The telephone counter uses 20, like the SMS phone.
                activity.telLabel.setText(String.format(Locale.getDefault(), "%d/20", new Object[]{editable.toString().length()}));
                break;
            }
            case 7: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                // Plain text and URL (next case) share the largest limit, 500.
                activity.textLabel.setText(String.format(Locale.getDefault(), "%d/500", new Object[]{editable.toString().length()}));
                break;
            }
            case 8: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                activity.urlLabel.setText(String.format(Locale.getDefault(), "%d/500", new Object[]{editable.toString().length()}));
                break;
            }
            case 9: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                // The second contact counter uses 20, unlike the other contact labels, which use
                // 50.
                activity.contactSecondLabel.setText(String.format(Locale.getDefault(), "%d/20", new Object[]{editable.toString().length()}));
                break;
            }
            case 10: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                activity.contactThirdLabel.setText(String.format(Locale.getDefault(), "%d/50", new Object[]{editable.toString().length()}));
                break;
            }
            case 11: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                activity.contactFourthLabel.setText(String.format(Locale.getDefault(), "%d/50", new Object[]{editable.toString().length()}));
                break;
            }
            case 12: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                activity.contactFifthLabel.setText(String.format(Locale.getDefault(), "%d/50", new Object[]{editable.toString().length()}));
                break;
            }
            case 13: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                // Contact labels three to six all use 50.
                activity.contactSixthLabel.setText(String.format(Locale.getDefault(), "%d/50", new Object[]{editable.toString().length()}));
                break;
            }
            case 14: {
                CreateActivity activity = (CreateActivity)this.target;
                activity.updateSaveButton();
                // The Wi-Fi SSID counter uses 50, the same as the Wi-Fi password.
                activity.wifiSsidLabel.setText(String.format(Locale.getDefault(), "%d/50", new Object[]{editable.toString().length()}));
                break;
            }
            // Any index above 14 or below 0 lands here, and the target must then be a SaveDialog.
            default:
                SaveDialog dialog = (SaveDialog)this.target;
                // 8 and 0 are View.GONE and View.VISIBLE. Empty text hides the logo and takes it
                // out of layout: deleting the last character gives length 0 and GONE.
                int visibility = 8;
                if (editable.length() > 0) {
                    int visible = 0;
                    visibility = visible;
                }

                dialog.logoView.setVisibility(visibility);
        }

    }

    /**
     * No index does anything before a change; every case falls through to an empty default.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch(this.fieldIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            default:
        }
    }

    /**
     * Likewise a no-op for every index, so counting waits for afterTextChanged, which sees the
     * final text.
     */
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch(this.fieldIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            default:
        }
    }
}
