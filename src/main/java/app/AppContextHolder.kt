package app

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.ui.AppDirs
import billing.SkuDetails
import com.tech.qr.base.BassApplication
import com.tech.qr.main.MainActivity
import java.io.File

/** The application context, and the picture helpers of the scan paths (gallery pick, shared image). */
object AppContextHolder {
    /** Request code of a gallery pick; MainActivity.onActivityResult decodes the picked picture. */
    const val REQUEST_PICK_IMAGE = 1

    @JvmStatic
    val appContext: Context
        get() = BassApplication.instance

    /** A file path for [uri]: its own path, MediaStore's data column, or else a copy in the cache dir; null when unreadable. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    if (path != null && File(path).canRead()) {
                        return path
                    }
                }
            }
        } catch (e: Exception) {
            // fall back to a copy of the stream
        }
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val file = File(AppDirs.getCacheDir(), "shared_" + System.currentTimeMillis())
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? = getPath(context, uri)

    /** Lets the user pick a picture; the result comes back to the activity with [REQUEST_PICK_IMAGE]. */
    @JvmStatic
    fun openGallery(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    /** Price text of a product: its first offer's first pricing phase, else its one-time price; "" if none. */
    @JvmStatic
    fun formatPrice(details: SkuDetails?): String {
        val phase = details?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        return phase?.formattedPrice ?: details?.getOneTimePurchaseOfferDetails()?.formattedPrice ?: ""
    }

    /** "Try again" after a picture held no code: pick another one. */
    @JvmStatic
    fun retryScan(activity: MainActivity) {
        openGallery(activity)
    }
}
