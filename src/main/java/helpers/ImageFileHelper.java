package helpers;

import android.content.Context;

import app.AppUtils;

/**
 * Sends a saved code picture (dispatch.TaskRunnable, default type: the created-codes page's
 * share, when the code had no saved picture yet).
 */
public final class ImageFileHelper {
    public static void openImage(Context context, String path) {
        AppUtils.shareImage(context, path);
    }
}
