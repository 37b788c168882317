/*
 * Routes several MainActivity callbacks through one class: scan results open ResultActivity and
 * record history, the rating prompt's answers open the store listing or feedback, and billing
 * outcomes show a thanks toast or pass the error text on. kind picks a branch in onRate and
 * onLater, yet each branch makes the same call, so every kind behaves alike.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.AppUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import result.ScanResult;
import pay.billing.BillingCallback;
import app.scan.ScanHelper;
import app.task.TaskRunnable;
import com.google.android.gms.internal.play_billing.m0_2;
import com.tech.qr.R;
import com.tech.qr.main.MainActivity;
import com.tech.qr.scan.ScanModel;
import com.tech.qr.scan.activity.ResultActivity;
import com.tech.qr.setting.view.FiveStarListener;

public final class MainActivityCallback implements FiveStarListener, BillingCallback {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * On success with a non-null result, the text is parsed by its format, shown in ResultActivity
     * and saved to history as "singleScan". Otherwise TaskRunnable kind 17 runs on the UI thread.
     */
    public void onScanResult(boolean success, Result result) {
        MainActivity activity = this.activity;
        if (success && result != null) {
            // ScanHelper turns the raw text plus barcode format into a typed ScanResult before
            // anything is shown.
            ScanResult withScanResult = ScanHelper.parseResult(result.getText(), result.getBarcodeFormat());
            Intent intent = new Intent(activity, ResultActivity.class);
            Bundle bundle = new Bundle();
            // The result travels under key_result, and key_from_scan marks the launch as coming
            // from the scanner.
            bundle.putSerializable("key_result", withScanResult);
            intent.putExtras(bundle);
            // sourceType 2 is set on the same object that is saved to history below.
            withScanResult.sourceType = 2;
            intent.putExtra("key_from_scan", true);
            activity.startActivity(intent);
            int i = MainActivity.state;
            // History is written after the activity starts, with the raw text and the tag
            // singleScan.
            new ScanModel().saveHistory(withScanResult, result.getText(), "singleScan");
            return;
        }
        int i = MainActivity.state;
        activity.getClass();
        activity.runOnUiThread(new TaskRunnable(activity, 17));
    }

    @Override
    public void onComplete() {
        // Duration 0 is Toast.LENGTH_SHORT; shown when the billing flow reports completion.
        Toast.makeText(this.activity, R.string.sub_thanks, 0).show();
    }

    @Override
    public void onRate() {
        Context activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    int i = MainActivity.state;
                    // Builds the store listing URL from this app's own package name, so the link
                    // follows whichever build is installed.
                    AppUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    return;
                }
            case 2:
                {
                    int i = MainActivity.state;
                    AppUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    return;
                }
            default:
                {
                    int i = MainActivity.state;
                    AppUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    return;
                }
        }
    }

    @Override
    public void onLater() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    int i = MainActivity.state;
                    // The later answer goes to AppUtils.sendFeedback with the activity as context.
                    AppUtils.sendFeedback(activity);
                    return;
                }
            case 2:
                {
                    int i = MainActivity.state;
                    AppUtils.sendFeedback(activity);
                    return;
                }
            default:
                {
                    int i = MainActivity.state;
                    AppUtils.sendFeedback(activity);
                    return;
                }
        }
    }

    /**
     * Dismissing the prompt without an answer does nothing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String it) {
        // Forwards the billing error text unchanged, with the activity and 0, to m0_2.q.
        m0_2.q(this.activity, 0, it);
    }
}
