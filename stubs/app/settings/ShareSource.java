// Stand-in for the Google Mobile Ads SDK's share action holder (obfuscated copy); no registry serves it.
package app.settings;

import android.content.Context;

public final class ShareSource {
    public Context context;
}
