/*
 * Runs a Looper thread that owns a DecodeHandler. The constructor builds the decode hints, with
 * possible formats set to the union of DecodeFormats.primary and secondary. run prepares the
 * looper, creates the handler on this thread, counts down handlerLatch and then loops until a 106
 * message quits it. handler is null until then, so other threads must await handlerLatch before
 * reading it.
 */
package barcode;

import app.task.DecodeFormats;

import capture.RetrofitBuilder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import android.os.Looper;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
    public final EnumMap decodeHints;
    public final RetrofitBuilder captureActivity;
    public DecodeHandler handler;
    public final CountDownLatch handlerLatch;

    public DecodeThread(RetrofitBuilder activity) {
        this.captureActivity = activity;
        this.handlerLatch = new CountDownLatch(1);
        this.decodeHints = new EnumMap(DecodeHintType.class);
        EnumSet enumSet = EnumSet.noneOf(BarcodeFormat.class);
        enumSet.addAll(DecodeFormats.primary);
        enumSet.addAll(DecodeFormats.secondary);
        this.decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, (Object) enumSet);
        // TRY_HARDER is off (ZXing reads its presence, so it is left out) and the result-point
        // callback is null; EnumMap accepts a null value.
        this.decodeHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (Object) null);
    }

    @Override
    public final void run() {
        Looper.prepare();
        this.handler = new DecodeHandler(this.captureActivity, this.decodeHints);
        // Counted down only after handler is assigned; CountDownLatch ordering makes that
        // assignment visible to any thread returning from await.
        this.handlerLatch.countDown();
        Looper.loop();
    }
}
