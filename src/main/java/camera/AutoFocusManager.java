/*
 * Keeps the camera re-focusing during preview, but only when its focus mode at construction is one
 * of the listed modes. The constructor issues the first focus request. Each onAutoFocus callback
 * clears focusing and schedules a FieldTextWatcher task through autoFocusAgainLater.
 * requestAutoFocus then clears that task and focuses again. stop sets a flag that blocks further
 * requests and scheduling. Every method is synchronized on the instance, so stopped, focusing and
 * focusTask change together.
 */
package camera;

import android.hardware.Camera;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

/**
 * Attempts periodically  to auto-focus the camera when in preview.
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {

    /**
     * Continuous focus modes are absent here, so for them useAutoFocus is false and this class
     * never calls autoFocus.
     */
    public static final ArrayList autoFocusModes = new ArrayList(2);

    static {
        autoFocusModes.add(Camera.Parameters.FOCUS_MODE_AUTO);
        autoFocusModes.add(Camera.Parameters.FOCUS_MODE_MACRO);
    }

    public final boolean useAutoFocus;
    public final Camera camera;
    public boolean stopped;
    public boolean focusing;
    public FieldTextWatcher focusTask;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        useAutoFocus = autoFocusModes.contains(camera.getParameters().getFocusMode());
        requestAutoFocus();
    }

    @Override
    public final synchronized void onAutoFocus(boolean success, Camera camera) {
        // Success is ignored: a failed focus also schedules the next attempt.
        focusing = false;
        autoFocusAgainLater();
    }

    public final synchronized void autoFocusAgainLater() {
        // The null check keeps at most one task pending at a time.
        if (!stopped && focusTask == null) {
            FieldTextWatcher newTask = new FieldTextWatcher(this, 0);
            try {
                newTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // The task is kept only once the executor accepted it; on rejection focusTask
                // stays null so a later call can schedule again.
                focusTask = newTask;
            } catch (RejectedExecutionException e) {}
        }
    }

    public final synchronized void cancelOutstandingTask() {
        if (focusTask != null) {
            if (focusTask.getStatus() != AsyncTask.Status.FINISHED) {
                focusTask.cancel(true);
            }
            focusTask = null;
        }
    }

    public final synchronized void stop() {
        stopped = true;
        if (useAutoFocus) {
            cancelOutstandingTask();
            try {
                // A RuntimeException here is swallowed so stop always finishes.
                camera.cancelAutoFocus();
            } catch (RuntimeException re) {

            }
        }
    }

    public final synchronized void requestAutoFocus() {
        if (useAutoFocus) {
            // Clearing the task first lets autoFocusAgainLater schedule a new one after this
            // attempt.
            focusTask = null;
            if (!stopped && !focusing) {
                try {
                    camera.autoFocus(this);
                    focusing = true;
                } catch (RuntimeException re) {
                    // When autoFocus throws, focusing stays false and a retry is scheduled instead
                    // of the error escaping.
                    autoFocusAgainLater();
                }
            }
        }
    }

}
