package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.AppContextHolder;

/** Picking a picture for the own-picture decoration. */
public class ContextUtils {
    /** Opens the system image picker; the picked image comes back to onActivityResult with request 1. */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1);
    }

    /** A readable file with the content of uri (see AppContextHolder.getPath); null on failure. */
    public static String getPath(Context context, Uri uri) {
        return AppContextHolder.getPath(context, uri);
    }
}
