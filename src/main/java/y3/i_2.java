package y3;

import java.util.ArrayList;

import com.qr.core.CameraPreview;
import com.tech.qr.scan.ScanFragment;

import app.ui.ScanCallback;

/**
 * A merged class of the scan page. Kind 25 (int, boolean) holds the page's ScanModel in u. Kind 24
 * (ScanFragment, int) is the camera-permission callback: once CAMERA is granted, the camera is
 * opened if its surface is already there.
 */
public final class i_2 implements ScanCallback {
    public final int kind;
    public final Object t;
    public Object u;

    public i_2(int kind, boolean unused) {
        this.kind = kind;
        this.t = null;
    }

    public i_2(Object target, int kind) {
        this.kind = kind;
        this.t = target;
    }

    @Override
    public void onResult(ArrayList granted) {
        if (kind != 24 || granted == null || !granted.contains("android.permission.CAMERA")) {
            return;
        }
        ScanFragment fragment = (ScanFragment) t;
        if (fragment.cameraController == null) {
            return;
        }
        CameraPreview preview = fragment.cameraController.preview;
        if (preview != null && preview.needRestart) {
            preview.restart(preview);
        }
    }

    @Override
    public void cancel() {
    }
}
