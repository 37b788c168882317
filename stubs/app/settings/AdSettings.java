// Stand-in for the Google Mobile Ads SDK's activity launcher (obfuscated copy); no registry serves it.
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class AdSettings {
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
