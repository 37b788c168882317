package app.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Once the media scanner has handled a file, rebroadcasts the scanned URI as a scan-file intent
 * through the stored context.
 */
public final class MediaScanNotifier implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Must stay valid until the scan completes, because the broadcast is sent from it then.
     */
    public final Context context;

    public MediaScanNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
    }
}
