/*
 * Finishes an export by hiding MainActivity's loading overlay and stopping its animation. It
 * passes a message built from the exported_to string and the file path to m0_2.q, then opens a
 * system chooser to send the CSV file.
 */
package com.tech.qr.history;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.play_billing.m0_2;
import com.tech.qr.R;
import com.tech.qr.main.MainActivity;

import java.io.File;

public final class ShareCsvRunnable implements Runnable {
    public final HistoryFragment fragment;
    public final String filePath;

    public ShareCsvRunnable(HistoryFragment fragment, String filePath) {
        super();
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        HistoryFragment callback = this.fragment;
        MainActivity ma = callback.mainActivity;
        View mask = ma.loadingLayout;

        mask.setVisibility(View.GONE);
        ma.loadingAnimation.cancelAnimation();
        m0_2.q(callback.getContext(), 1, callback.getString(R.string.exported_to) + this.filePath);
        Context context = callback.getContext();
        Intent intent = new Intent("android.intent.action.SEND");
        // The file is exposed as a content URI through this FileProvider authority, which must
        // match the provider declared for the app.
        Parcelable stream = FileProvider.getUriForFile(context, "com.tech.qr.fileprovider", new File(this.filePath));
        intent.putExtra("android.intent.extra.STREAM", stream);
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("text/csv");
        // The fragment's context must be non-null here, so the fragment has to still be attached
        // when this runs.
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
    }
}
