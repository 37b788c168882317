package com.tech.qr.scan;

import com.tech.qr.scan.view.ScanView;

/**
 * Kind 1, posted once the scan page is laid out: hands the scan view to the camera manager and
 * starts the moving scan bar.
 */
public final class ScanPostRunnable implements Runnable {
    public final ScanFragment fragment;
    public final int kind;

    public ScanPostRunnable(ScanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ScanView scanView = fragment.scanView;
        if (fragment.cameraController == null || scanView == null) {
            return;
        }
        fragment.cameraController.cameraManager.scanView = scanView;
        if (scanView.barBitmap != null && !scanView.scanActive) {
            scanView.scanActive = true;
            scanView.moveScanBar();
        }
    }
}
