package com.tech.qr.history;

import android.content.DialogInterface;

/**
 * Dismissing a dialog with this listener triggers no action.
 */
public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
