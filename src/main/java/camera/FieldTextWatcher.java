/*
 * Runs one auto-focus delay off the main thread: each execution sleeps two seconds in the
 * background, then calls manager.requestAutoFocus.
 */
package camera;

import android.os.AsyncTask;

/** The auto-focus timer: waits two seconds, then asks AutoFocusManager for the next focus. */
public final class FieldTextWatcher extends AsyncTask<Object, Object, Object> {
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;
    public final AutoFocusManager manager;
    public final int kind;

    public FieldTextWatcher(AutoFocusManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            Thread.sleep(AUTO_FOCUS_INTERVAL_MS);
        } catch (InterruptedException e) {
            return null;
        }
        manager.requestAutoFocus();
        return null;
    }
}
