package com.tech.qr.scan;

import java.util.ArrayList;

import com.qr.core.CameraPreview;

import app.ui.ScanCallback;

/**
 * A merged class of the scan page. Kind 25 (int, boolean) holds the page's ScanModel in model. Kind 24
 * (ScanFragment, int) is the camera-permission callback: once CAMERA is granted, the camera is
 * opened if its surface is already there.
 */
public final class ScanPageCallback implements ScanCallback {
    public final int kind;
    public final Object target;
    public Object model;

    public ScanPageCallback(int kind, boolean unused) {
        this.kind = kind;
        this.target = null;
    }

    public ScanPageCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ArrayList granted) {
        if (kind != 24 || granted == null || !granted.contains("android.permission.CAMERA")) {
            return;
        }
        ScanFragment fragment = (ScanFragment) target;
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
