/*
 * Handles a dialog button click with an action chosen by kind. Kinds 0 and 1 open the app settings
 * for the activity in target and log an event when text is the storage or camera permission. Any
 * other kind opens a share chooser for text.
 */
package app.ui;

import app.ads.nav.AppGlobals;

import app.settings.AdSettings;
import app.settings.ShareSource;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;
import com.tech.qr.base.BaseActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * Must be a BaseActivity for kinds 0 and 1 and a ShareSource otherwise; any other type fails
     * its cast in onClick.
     */
    public final Object target;
    /**
     * The permission name for kinds 0 and 1, or the text to share for other kinds.
     */
    public final String text;

    public DialogActionListener(String text, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind){
            case 0:
                OnItemActionListener.openAppSettings((BaseActivity) target);
                if (text.equals(OnItemActionListener.STORAGE_PERMISSION)) {
                    d5 data = new d5();
                    data.b = "c000_sd_aut_set";
                    o1_2.A(data);
                }
                break;
            case 1:
                OnItemActionListener.openAppSettings((BaseActivity) target);
                if (text.equals(Manifest.permission.CAMERA)) {
                    d5 data = new d5();
                    data.b = "c000_cam_aut_set";
                    o1_2.A(data);
                }
                break;
            default:
                ShareSource sharedSource = (ShareSource) target;
                AppGlobals appGlobals = AppGlobals.instance;
                AdSettings adSettings = appGlobals.adSettings;

                // A plain-text ACTION_SEND wrapped in a chooser titled "Share via" and started
                // from the ShareSource's context.
                Intent intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text), "Share via");
                AdSettings.startActivity(sharedSource.context, intent);
                break;
        }
    }
}
