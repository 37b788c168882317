/*
 * Handles the cancel button of a permission dialog and then clears OnItemActionListener's static
 * pending request. Kind 0 cancels the waiting callback and logs an event for the storage
 * permission. Other kinds pass the pending results to the callback and log an event for the camera
 * permission.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;

import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;

public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final String permission;
    public final int kind;

    public PermissionCancelListener(String permission, int kind) {
        this.kind = kind;
        this.permission = permission;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // The callback is read before the static fields are cleared, so it can still be
                // notified.
                ScanCallback scanCallback = OnItemActionListener.callback;
                if (scanCallback != null) {
                    scanCallback.cancel();
                }
                // Clearing all four fields lets a later permission request start without leftover
                // state.
                OnItemActionListener.pendingActivity = null;
                OnItemActionListener.pendingName = null;
                OnItemActionListener.pendingResults = null;
                OnItemActionListener.callback = null;

                if (permission.equals(OnItemActionListener.STORAGE_PERMISSION)) {
                    d5 data = new d5();
                    data.b = "c000_sd_aut_cnl";
                    o1_2.A(data);
                }
                break;
            default:
                // Delivers whatever pendingResults holds, which may be null, before it is cleared
                // below.
                ScanCallback scanCallback2 = (ScanCallback) OnItemActionListener.callback;
                if (scanCallback2 != null) {
                    scanCallback2.onResult(OnItemActionListener.pendingResults);
                }
                OnItemActionListener.pendingActivity = null;
                OnItemActionListener.pendingName = null;
                OnItemActionListener.pendingResults = null;
                OnItemActionListener.callback = null;
                if (permission.equals(Manifest.permission.CAMERA)) {
                    d5 data = new d5();
                    data.b = "c000_cam_aut_cnl";
                    o1_2.A(data);
                }
        }
    }
}
