/*
 * TextureView that opens the camera when its surface becomes available and reports the outcome
 * through a RetrofitBuilder callback. setCameraManager must run first: it registers the view as
 * its own surface listener, and startPreview reads cameraManager. onSurfaceTextureAvailable
 * records the size and starts the preview once per surface; onSurfaceTextureDestroyed clears the
 * flags so the next surface starts it again. restart reuses startPreview and then resumes
 * decoding.
 */
package com.qr.core;

import capture.RetrofitBuilder;

import camera.CameraManager;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.io.IOException;

/**
 * TextureView that opens the camera through the CameraManager once its surface is available.
 */

public class CameraPreview extends TextureView
        implements TextureView.SurfaceTextureListener {
    public CameraManager cameraManager;
    /**
     * Last width and height given to onSurfaceTextureAvailable; they stay 0 until the surface
     * first appears and are not updated on size changes.
     */
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;
    public boolean previewStarted;
    public RetrofitBuilder callback;
    /** The camera was opened from this surface: onResume opens it again (a no-op while open). */
    public boolean needRestart;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(final RetrofitBuilder callback) {
        this.callback = callback;
    }

    public void setCameraManager(final CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        setSurfaceTextureListener(this);
    }

    public final void startPreview(final CameraPreview holder) {
        if (holder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        final CameraManager cameraManager = this.cameraManager;
        boolean opened;
        // Reads cameraHolder under the manager's lock; a non-null holder means the camera is
        // already open, so the call returns without touching the callback.
        synchronized (cameraManager) {
            opened = cameraManager.cameraHolder != null;
        }
        if (opened) {
            return;
        }

        // Both I/O and runtime failures while opening go to f(); success goes to g().
        try {
            this.cameraManager.openAndConfigure(holder);

            if (callback != null) {
                callback.g();
            }
        } catch (final IOException ioe) {
            if (callback != null) {
                callback.f();
            }
        } catch (final RuntimeException e) {
            if (callback != null) {
                callback.f();
            }
        }
    }


    /** Reopens the camera if it was released (e.g. in ScanFragment.onStop) and resumes decoding. */
    public final void restart(CameraPreview holder) {
        // resumeDecoding runs even when startPreview returned early or reported failure through
        // f().
        startPreview(holder);
        if (callback != null) {
            callback.resumeDecoding();
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        surfaceWidth = width;
        surfaceHeight = height;

        // previewStarted keeps a second availability callback from reopening the camera until the
        // surface is destroyed.
        if (!previewStarted) {
            previewStarted = true;
            needRestart = true;
            startPreview(this);
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                            int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        previewStarted = false;
        needRestart = false;
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

}
