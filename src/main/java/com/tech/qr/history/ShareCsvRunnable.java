package com.tech.qr.history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.internal.play_billing.m0_2;
import com.tech.qr.R;
import com.tech.qr.main.MainActivity;

/**
 * Runs after a CSV export finishes. It touches views, so it must run on the UI thread.
 */
public final class ShareCsvRunnable implements Runnable {
    public final HistoryFragment$7 fragment;
    public final String filePath;

    public ShareCsvRunnable(HistoryFragment$7 fragment, String filePath) {
        super();
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        HistoryFragment$7 callback = this.fragment;
        MainActivity ma = callback.outer.mainActivity;
        View mask = ma.maskLayout;

        // The mask and loading indicator are cleared before the share chooser opens over them.
        mask.setVisibility(View.GONE);
        ma.loadingView.hide();
        m0_2.q(callback.outer.getContext(), 1, callback.outer.getString(R.string.exported_to) + this.filePath);
        Context context = callback.outer.getContext();
        Intent intent = new Intent("android.intent.action.SEND");
        Parcelable stream = Uri.parse(this.filePath);
        intent.putExtra("android.intent.extra.STREAM", stream);
        intent.setType("text/csv");
        // A chooser lets the user pick the receiving app every time.
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
    }
}
