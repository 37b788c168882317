/*
 * Turns a two-finger pinch into camera zoom steps. The first two-pointer move only records the
 * distance between the fingers. Each later move converts the change in distance into an integer
 * step of one per 10 pixels. It adds that step to the camera's zoom while holding the
 * CameraManager monitor, clamps the result to 0..maxZoom, and writes the parameters back.
 * zoomListener must be a ScanFragment, because it is cast to reach cameraController.
 */
package com.tech.qr.scan.view;

import camera.CameraManager;

import holder.CameraHolder;

import capture.RetrofitBuilder;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tech.qr.scan.ScanFragment;

import views.ZoomListener;

/**
 * ZoomView
 */
public class ZoomView extends View {
    /**
     * True once a baseline distance exists for the current pinch; DOWN, UP and any single-pointer
     * move clear it.
     */
    public boolean pinching = false;
    public float lastPinchDistance = 0.0F;
    public ZoomListener zoomListener;

    /**
     * ZoomView
     */
    public ZoomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setZoomViewListen
     */
    public void setZoomViewListen(ZoomListener listen) {
        zoomListener = listen;
    }

    /**
     * onTouchEvent
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                // Returning true on DOWN keeps the following move events coming to this view.
                return true;

            case MotionEvent.ACTION_UP:
                pinching = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (pinching) {
                        float x1 = event.getX(0);
                        float y1 = event.getY(0);
                        float x2 = event.getX(1);
                        float y2 = event.getY(1);
                        // Euclidean distance between pointers 0 and 1; only the first two pointers
                        // are considered.
                        float distance = (float) Math.abs(Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)));
                        float lastDistance = this.lastPinchDistance;
                        float ratio = distance - lastDistance;
                        if (zoomListener != null) {
                            // Example: the distance grows from 200 to 237 px, so the ratio is 37,
                            // the factor 3.7 and the step 3. A change under 10 px either way gives
                            // step 0 because the cast truncates toward zero, yet the baseline
                            // still advances.
                            float factor = ratio / 10.0F;
                            RetrofitBuilder controller = ((ScanFragment) zoomListener).cameraController;
                            if (controller != null) {
                                int step = (int) factor;
                                CameraManager manager = (CameraManager) controller.cameraManager;
                                // The camera parameters are read, changed and written back while
                                // holding the manager's monitor, and nothing happens when no
                                // holder is open.
                                synchronized (manager) {
                                    CameraHolder holder = manager.cameraHolder;
                                    if (holder != null) {
                                        Camera.Parameters parameters = ((Camera) holder.camera).getParameters();
                                        if (parameters.isZoomSupported()) {
                                            int maxZoom = parameters.getMaxZoom();
                                            int requested = parameters.getZoom() + step;
                                            // clamp to [0, maxZoom]
                                            int zoom = 0;
                                            // Example: zoom 28, max 30 and step 5 request 33,
                                            // which becomes 30; zoom 2 and step -4 request -2,
                                            // which becomes 0.
                                            if (requested > maxZoom) {
                                                zoom = maxZoom;
                                            } else if (requested >= 0) {
                                                zoom = requested;
                                            }
                                            parameters.setZoom(zoom);
                                            ((Camera) manager.cameraHolder.camera).setParameters(parameters);
                                        }
                                    }
                                }
                            }
                        }
                        // The baseline moves after every step, so each move zooms by the change
                        // since the previous move, not since the pinch began.
                        lastPinchDistance = distance;
                    } else {
                        float x1 = event.getX(0);
                        float y1 = event.getY(0);
                        float x2 = event.getX(1);
                        float y2 = event.getY(1);
                        float distance = (float) Math.abs(Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)));
                        // The first two-finger move only sets the baseline and applies no zoom.
                        lastPinchDistance = distance;
                        pinching = true;
                    }
                    break;
                }
                // A single-pointer move ends the pinch, so the next two-finger move sets a fresh
                // baseline instead of comparing with an old distance.
                pinching = false;
                break;
        }
        // Except for DOWN, which returns true above, super.onTouchEvent supplies the return value.
        return super.onTouchEvent(event);
    }
}
