/*
 * Passes each focus change to FocusHideHintEditText.updateHint. It sends the field stored at
 * construction, not the view handed to the callback.
 */
package listener;

import android.view.View;

import com.tech.qr.create.view.FocusHideHintEditText;

/** Hides the field's hint while it has focus. */
public class FieldTextWatcher implements View.OnFocusChangeListener {
    public final FocusHideHintEditText editText;

    public FieldTextWatcher(FocusHideHintEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        FocusHideHintEditText.updateHint(editText, hasFocus);
    }
}
