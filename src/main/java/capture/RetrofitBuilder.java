package capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.Result;
import com.qr.core.CameraPreview;
import com.tech.qr.R;
import com.tech.qr.scan.ScanFragment;
import com.tech.qr.scan.ScanModel;
import com.tech.qr.scan.activity.ResultActivity;

import app.scan.ScanHelper;
import app.ui.AnalyticsTracker;
import camera.CameraManager;
import result.ScanResult;

/**
 * The camera scan controller of the scan page (the names CameraController and CameraPreview's
 * callback mean this class). g: the camera is open, start decoding; f: it could not be opened.
 * Decoded codes come back in handleDecode.
 */
public final class RetrofitBuilder {
    public final int kind;
    public Context context;
    public CameraPreview preview;
    public CameraManager cameraManager;
    public ScanFragment callback;
    /** The capture handler; handler is the same object under the name DecodeHandler reads. */
    public CaptureHandler captureHandler;
    public CaptureHandler handler;

    public RetrofitBuilder(int kind) {
        this.kind = kind;
    }

    /** Camera opened and configured: decode preview frames until a code is found. */
    public void g() {
        CaptureHandler h = new CaptureHandler(this, cameraManager);
        captureHandler = h;
        handler = h;
        h.start();
    }

    /** The camera could not be opened. */
    public void f() {
        if (context != null) {
            Toast.makeText(context, R.string.scan_camera_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** Asks for frames again (message 107), e.g. when the page comes back. */
    public void resumeDecoding() {
        if (captureHandler != null) {
            Message.obtain(captureHandler, 107).sendToTarget();
        }
    }

    /**
     * A code was read. Single mode opens the result screen (request 2, counted in scan_time for
     * the rating prompt); continuous mode shows it on the page and goes on decoding. Both play the
     * feedback the settings ask for and save the scan to history.
     */
    public void handleDecode(Result raw) {
        ScanFragment fragment = callback;
        Activity activity = fragment == null ? null : fragment.getActivity();
        if (activity == null) {
            return;
        }
        String text = raw.getText();
        long now = System.currentTimeMillis();
        if (fragment.mode == 2 && text.equals(fragment.scanText) && now - fragment.lastScanTime < 3000) {
            captureHandler.sendEmptyMessageDelayed(107, 500);
            return;
        }
        fragment.playFeedback();
        ScanResult parsed = ScanHelper.parseResult(text, raw.getBarcodeFormat());
        ScanModel model = fragment.modelHolder != null && fragment.modelHolder.model instanceof ScanModel
                ? (ScanModel) fragment.modelHolder.model : new ScanModel();
        if (fragment.mode == 2) {
            fragment.scanCount++;
            fragment.scanText = text;
            fragment.lastScanTime = now;
            fragment.statusText.setText(activity.getString(R.string.scan_count, fragment.scanCount));
            fragment.codeText.setText(text);
            fragment.hintLayout.clearAnimation();
            fragment.hintLayout.setVisibility(View.VISIBLE);
            fragment.bottomLayout.setVisibility(View.INVISIBLE);
            model.saveHistory(parsed, text, "continuousScan");
            captureHandler.sendEmptyMessageDelayed(107, 1000);
            return;
        }
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("key_result", parsed);
        intent.putExtra("key_from_scan", true);
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        tracker.putInt(tracker.getInt("scan_time", 0) + 1, "scan_time");
        tracker.apply();
        activity.startActivityForResult(intent, 2);
        model.saveHistory(parsed, text, "singleScan");
    }
}
