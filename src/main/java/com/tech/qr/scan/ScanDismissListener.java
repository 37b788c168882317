package com.tech.qr.scan;

import android.content.DialogInterface;

/**
 * A dialog over the scan page closed (kind 0 vip offer, 1 continuous-mode offer, 2 tips):
 * decoding goes on.
 */
public final class ScanDismissListener implements DialogInterface.OnDismissListener {
    public final ScanFragment fragment;
    public final int kind;

    public ScanDismissListener(ScanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.setDecodeEnabled(true);
    }
}
