package capture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;

import barcode.DecodeThread;
import camera.CameraManager;

/**
 * Main-thread side of the camera decode: owns the decode thread and asks the camera for one
 * frame at a time. 101 a code was read, 102 none in that frame, 107 go on decoding. state: 1
 * decoding, 2 a code was read (waits for 107), 3 stopped (ScanFragment.onStop).
 */
public final class CaptureHandler extends Handler {
    public final RetrofitBuilder controller;
    public final CameraManager cameraManager;
    public final DecodeThread decodeThread;
    public int state;

    public CaptureHandler(RetrofitBuilder controller, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.controller = controller;
        this.cameraManager = cameraManager;
        this.decodeThread = new DecodeThread(controller);
    }

    public void start() {
        decodeThread.start();
        state = 1;
        cameraManager.startPreview2();
        requestFrame();
    }

    private void requestFrame() {
        try {
            decodeThread.handlerLatch.await();
        } catch (InterruptedException e) {
            return;
        }
        cameraManager.requestPreviewFrame(decodeThread.handler);
    }

    @Override
    public void handleMessage(Message msg) {
        if (state == 3) {
            return;
        }
        switch (msg.what) {
            case 101:
                state = 2;
                controller.handleDecode((Result) msg.obj);
                break;
            case 102:
                if (state == 1) {
                    requestFrame();
                }
                break;
            case 107:
                state = 1;
                requestFrame();
                break;
            default:
                break;
        }
    }
}
