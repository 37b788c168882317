/*
 * Turns barcode decoding in MainActivity's scan fragment back on when a dialog closes. Kinds 0 to
 * 2 hold the MainActivity itself; any other kind holds a TaskRunnable and reaches the activity
 * through its target field.
 */
package app.listeners;

import android.content.DialogInterface;

import app.task.TaskRunnable;
import com.tech.qr.main.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public MainDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.target).scanFragment.setDecodeEnabled(true);
                return;
            case 1:
                ((MainActivity) this.target).scanFragment.setDecodeEnabled(true);
                return;
            case 2:
                ((MainActivity) this.target).scanFragment.setDecodeEnabled(true);
                return;
            // The TaskRunnable's target must be a MainActivity, or the cast throws.
            default:
                ((MainActivity) ((TaskRunnable) this.target).target).scanFragment.setDecodeEnabled(true);
                return;
        }
    }
}
