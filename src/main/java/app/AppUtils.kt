/*
 * Collects helpers the app calls from Kotlin and Java: device and package info, share, mail, dial
 * and clipboard intents, sRGB-correct color blending, and encrypted statistic uploads through
 * Retrofit. Both upload functions pass their payload through encryptJson, which turns a list into
 * Gson JSON, encrypts it and Base64-encodes it before the StatisticApi call. The Parcel readers
 * share one scheme: readFieldSize takes a field's size from its header or from the next int, the
 * reader remembers the position after that, reads the value and then jumps to start plus size, so
 * callers must read each header int first and in stream order. The Task helpers attach listeners
 * to TaskImpl instances and then combine them or block on them, which is why the waiting ones
 * refuse the main thread.
 */
package app

import app.executor.StatisticLogFile
import app.tracking.TrackingDispatcher
import app.text.Strings
import app.qr.dispatch.ActionHandler
import dispatch.TaskRunnable
import F0.Config
import I0.AllTasksListener
import I0.ListenerEntry
import I0.Task
import I0.TaskExecutors
import I0.TaskImpl
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import com.google.android.gms.internal.play_billing.m0_2
import com.google.android.gms.internal.play_billing.y1_2
import com.google.gson.Gson
import com.tech.qr.R
import com.evnevo.statistic.core.bean.QBResponse
import com.evnevo.statistic.core.bean.StatisticBase
import retrofit2.Callback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.TlsVersion
import gms.service.ObjectUtil
import s0.ParcelException
import app.ui.TraceLog
import y3.AdResponseWrapper
import app.http.ApiClient
import app.http.StatisticApi
import java.io.Closeable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The app's helpers; Java calls them as AppUtils.x(...). */
object AppUtils {
var sClient: Config? = null
/**
 * Formats the current wall-clock time as year-month-day with a 24-hour clock; Locale.CHINA fixes
 * how digits and symbols are rendered, whatever the device locale is.
 */
fun getCurrentDateTime(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis()))

fun getVersionCode(context: Context):Int{
    return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}

fun getVersionName(context: Context):String{
    // Falls back to an empty string because versionName may be null in PackageInfo.
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/**
 * Fire-and-forget upload of one record: it is wrapped in a one-element list so the server gets the
 * same array shape as uploadStatistics, then encrypted and enqueued, so Retrofit runs it off the
 * calling thread; the outcome goes to ActionHandler(27), cast to the Callback type that enqueue
 * needs.
 */
fun uploadStatistic(base: StatisticBase) {
    val array: java.util.ArrayList<StatisticBase> = ArrayList<StatisticBase>()
    array.add(base)
    val requestBody = encryptJson(array)
    val callback = ActionHandler(27)
    val retrofit = ApiClient.factory.getInstance().retrofit
    val api: StatisticApi = retrofit.create(StatisticApi::class.java)
    // Sends AppShared.code and AppShared.key along with the current epoch milliseconds and the
    // encrypted body.
    api.upload(AppShared.code, AppShared.key, Date().getTime(), requestBody)
        .enqueue(callback as Callback<QBResponse>)
}

/**
 * Synchronous batch upload that returns true only when the server answers with an sc field equal
 * to "success" in any letter case; execute() blocks, so this must run off the main thread, where
 * Android forbids network access.
 */
fun uploadStatistics(objs: ArrayList<*>): Boolean {
    // Encryption runs before the try block, so a failure there propagates to the caller instead of
    // returning false.
    val requestBody: RequestBody = encryptJson(objs)
    try {
        val retrofit = ApiClient.factory.getInstance().retrofit
        val api: StatisticApi = retrofit.create(StatisticApi::class.java)
        val result =
            api.upload(AppShared.code, AppShared.key, Date().getTime(), requestBody)
                .execute()
        val body = result?.body()
        val sc = body?.sc
        // Any missing piece (response, body or sc) counts as failure; for example, sc "SUCCESS"
        // lowercases to a match, while a reply with no body gives false.
        val success =
            result != null && body != null && sc != null && TextUtils.equals(
                "success",
                sc.lowercase(Locale.getDefault())
            )
        if (success) {
            StatisticLogFile.version
            TrackingDispatcher.logStatisticMessage("upload success code = " + result.code(), null)
        } else {
            StatisticLogFile.version
            TrackingDispatcher.logMessage("upload fail code = " + result.code() + ", msg = " + result.message())
        }
        return success
    } catch (e: Exception) {
        StatisticLogFile.version
        TrackingDispatcher.logMessage("upload fail msg = " + e.message + ", exception = " + e)
        return false
    }
}

/**
 * Thin wrapper over Kotlin's lazy, so the initializer runs once, on first access, under the
 * default synchronized mode.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> {
    return lazy(initializer)
}

@JvmStatic
fun openUrl(context: Context, url: String) {
    val action = Intent()
    action.setAction(Intent.ACTION_VIEW)
    action.setData(Uri.parse(url))
    context.startActivity(action)
}

@JvmStatic
fun sendEmail(context: Context, mailAddresses: Array<String>, content: String) {
    val emailIntent = Intent(Intent.ACTION_SEND)
    // The message/rfc822 type limits the chooser to mail-capable apps, and the chooser is titled
    // with the app name.
    emailIntent.setType("message/rfc822")
    emailIntent.putExtra(Intent.EXTRA_EMAIL, mailAddresses)
    emailIntent.putExtra(Intent.EXTRA_TEXT, content)
    context.startActivity(Intent.createChooser(emailIntent, context.getResources().getString(R.string.app_name)))
}

@JvmStatic
fun sendFeedback(context: Context) {
    // Builds a body like "country:US\nversion:<app name>  <versionName>" from the configuration
    // locale's country and this package's version name.
    val builder = StringBuilder()
        .append("country:").append(context.getResources().getConfiguration().locale.country).append("\n")
        .append("version:")
    val versionName = context.packageManager.let { pm ->
        try {
            pm.getPackageInfo(context.packageName, 0).versionName
        } catch (_: Exception) {
            ""
        }
    }
    val message = builder.append(context.getText(R.string.app_name)).append("  ").append(versionName).append("")
        .toString()
    TraceLog.traceAppOpen("xx")
    sendEmail(context, arrayOf<String>(""), message)
}

@JvmStatic
fun dialPhone(context: Context, phone: String) {
    // ACTION_DIAL only opens the dialer with the number filled in; it places no call, so no call
    // permission is needed.
    val intent = Intent(Intent.ACTION_DIAL)
    // Uri.fromParts encodes the number as the scheme-specific part, so characters such as # stay
    // in the number instead of starting a fragment.
    val data = Uri.fromParts("tel", phone, null)
    intent.setData(data)
    context.startActivity(intent)
}

@JvmStatic
fun copyToClipboard(context: Context, content: String, showToast: Boolean) {
    // When the clipboard service is unavailable, nothing is copied and no toast is shown.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val cData = ClipData.newPlainText("Label", content)
    if (clipboard != null) {
        clipboard.setPrimaryClip(cData)
        if (showToast) {
            m0_2.q(context, 0, context.getResources().getString(R.string.copyied))
        }
    }
}

@JvmStatic
fun shareImage(context: Context, file: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.setType("image/jpeg")
    val contentResolver: ContentResolver = context.contentResolver
    val EXTERNAL_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    // The lookup's column name is blank in this copy, so the query can fail: then a new entry is made below.
    val cursor: Cursor? = try { contentResolver.query(
        EXTERNAL_URI,
        arrayOf<String>(""),
        MediaStore.Images.Media.DATA + "=? ",
        arrayOf(file),
        null
    ) } catch (e: Exception) { null }
    var imageUri: Uri? = null
    if (cursor != null) {
        if (cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(""))
            val baseUri: Uri? = Uri.parse("content://media/external/images/media")
            imageUri = Uri.withAppendedPath(baseUri, "" + id)
        }
        // The cursor is closed whether or not a row matched.
        cursor.close()
    }
    if (imageUri == null) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, file)
        imageUri = try {
            context.contentResolver.insert(EXTERNAL_URI, values)
        } catch (e: Exception) {
            // Android 11+ refuses a _data path: add the picture as a new entry with its bytes.
            insertImageCopy(context, EXTERNAL_URI, file)
        }
    }
    // If every step yielded no URI, imageUri is still null here and is put as a null stream extra.
    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
    context.startActivity(
        Intent.createChooser(
            shareIntent,
            context.resources.getString(R.string.app_name)
        )
    )
}

/**
 * Inserts a row with the file's name and a JPEG MIME type, then streams the file's bytes into it;
 * returns null when the insert yields no URI.
 */
fun insertImageCopy(context: Context, collection: Uri, file: String): Uri? {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, java.io.File(file).name)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    val uri = context.contentResolver.insert(collection, values) ?: return null
    // use closes both streams even on failure; if no output stream can be opened, the new row
    // stays empty but its URI is still returned.
    context.contentResolver.openOutputStream(uri)?.use { out -> java.io.File(file).inputStream().use { it.copyTo(out) } }
    return uri
}

@JvmStatic
fun shareText(context: Context?, content: String?) {
    // A null context or a null content makes this a silent no-op.
    if (context != null && content != null) {
        val textIntent = Intent(Intent.ACTION_SEND)
        textIntent.setType("text/plain")
        textIntent.putExtra(Intent.EXTRA_TEXT, content)
        context.startActivity(
            Intent.createChooser(
                textIntent,
                context.resources.getString(R.string.app_name)
            )
        )
    }
}

/**
 * Turns the list into JSON with Gson, encrypts it with DES under a key built from the bytes of
 * AppShared.desKey, Base64-encodes the ciphertext and wraps it as a JSON-typed request body;
 * DESKeySpec throws InvalidKeyException when given fewer than 8 key bytes.
 */
fun encryptJson(objs: ArrayList<*>): RequestBody {
        val gson = Gson()
        val json: String = gson.toJson(objs)
        val keySpec: DESKeySpec = DESKeySpec(AppShared.desKey.toByteArray())
        val keyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("DES")
        val key: SecretKey = keyFactory.generateSecret(keySpec)
        // The transformation "DES" leaves the mode and padding to the provider's defaults.
        val cipher: Cipher = Cipher.getInstance("DES")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // Kotlin's toByteArray encodes the JSON as UTF-8, matching the charset named in the media
        // type.
        val bytes: ByteArray = json.toByteArray()
        val encrypt: ByteArray = cipher.doFinal(bytes)
        // Base64.DEFAULT wraps lines at 76 characters, so a long body is sent as multi-line text.
        val encode: String = Base64.encodeToString(encrypt, Base64.DEFAULT)
        val parse =
            MediaType.parse("application/json;charset=utf-8")
        return AppShared.createRequestBody(parse, encode)
    }

/**
 * Mirrors Element.minusKey: removing the element's own key leaves an empty context, and any other
 * key leaves the element unchanged.
 */
fun CoroutineContext.Element.removeKey(key: CoroutineContext.Key<*>): CoroutineContext {
    return if (this.key == key) EmptyCoroutineContext else this
}

/**
 * Mirrors Element.get: returns this element only when its key matches, else null.
 */
fun CoroutineContext.Element.getIfKey(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (this.key == key) this else null
}

/**
 * Delegates context addition to AppShared.combineContext, with this element on the left.
 */
fun CoroutineContext.Element.plusContext(context: CoroutineContext): CoroutineContext {
    return AppShared.combineContext(this, context)
}

/**
 * Moves the read position past a field's payload without decoding it; readFieldSize may first
 * consume an extra size int, so the position is taken only after that call.
 */
fun skipField(source: Parcel, header: Int) {
    val mainSize: Int = readFieldSize(source, header)
    val position: Int = source.dataPosition()
    source.setDataPosition(position + mainSize)
}

fun <T> readParcelable(
    parcel: Parcel, creator: Parcelable.Creator<T>
): T? {
    // Reads the presence marker written by writeParcelable: 0 means null, and any other value
    // means a payload follows for the creator.
    val readSize: Int = parcel.readInt()
    if (readSize == 0) {
        return null
    } else {
        return creator.createFromParcel(parcel)
    }
}

/**
 * Replaces the step size while keeping the progression's direction; for example, 10 downTo 1 (step
 * -1) withStep 3 gives step -3 and yields 10, 7, 4, 1.
 */
fun IntProgression.withStep(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    val newStep = if (this.step > 0) step else -step
    return IntProgression.fromClosedRange(first, last, newStep)
}

/**
 * Returns the range from..to-1, so to itself is excluded: downTo(0, 5) gives 0..4, and downTo(5,
 * 0) gives an empty range. At Int.MIN_VALUE, to - 1 would wrap around, so the empty range is
 * returned directly.
 */
fun downTo(from: Int, to: Int): IntRange {
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(from, to - 1)
}

/**
 * Reads an object header and returns the absolute position where the object ends, for a later
 * check with enforceNoOverread; on return, the read position sits at the object's first field.
 */
fun safeNext(parcel: Parcel): Int {
    val header = parcel.readInt()
    val readSize: Int = readFieldSize(parcel, header)
    val dataPosition: Int = parcel.dataPosition()
    // the low 16 bits of an object header hold the id 0x4F45
    if ((header and 0xffff) != 0x4f45) {
        throw ParcelException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
    }
    // For example, data position 12 and size 40 give an end of 52, which must not exceed
    // dataSize(); a sum below the start means the int addition overflowed.
    val finishPosition = readSize + dataPosition
    if (finishPosition < dataPosition || finishPosition > parcel.dataSize()) {
        throw ParcelException(
            Strings.formatRange(dataPosition, finishPosition, "Size read is invalid start=", " end="),
            parcel
        )
    }
    return finishPosition
}

/**
 * Combines tasks into one TaskImpl handed to an AllTasksListener built with tasks.size; a null or
 * empty list gives an already successful task with a null result.
 */
fun whenAllTasks(tasks: List<Task<*>?>?): TaskImpl<Any?> {
    if (tasks != null && !tasks.isEmpty()) {
        // Every element is checked before any listener is attached, so a null element throws
        // without leaving listeners on the others.
        for (taskt in tasks) {
            if (taskt == null) {
                throw NullPointerException("null tasks are not accepted")
            }
        }

        val task = TaskImpl<Any?>()
        val allTaskListener = AllTasksListener(tasks.size, task)
        for (taskt in tasks) {
            val executor = TaskExecutors.immediateExecutor
            // The same listener is attached for success and for failure, so each task reaches it
            // however it ends.
            taskt!!.addOnSuccessListener(executor, allTaskListener)
            taskt.addOnFailureListener(executor, allTaskListener)
            // Each task must be a TaskImpl or this cast throws ClassCastException; the listener is
            // also queued directly on its listenerQueue, and flushListeners is called right after.
            val taskImpl = taskt as TaskImpl<*>
            taskImpl.listenerQueue.add(ListenerEntry(executor, allTaskListener))
            taskImpl.flushListeners()
        }
        return task
    }
    return createSuccessfulTask(null)
}

/**
 * Writes the 1/0 presence marker that readParcelable expects before the payload, so the two must
 * be used as a pair.
 */
fun writeParcelable(out: Parcel, parcelable: Parcelable?, flags: Int) {
    if (parcelable != null) {
        out.writeInt(1)
        parcelable.writeToParcel(out, flags)
    } else {
        out.writeInt(0)
    }
}

@Throws(ExecutionException::class)
fun getTaskResult(task: Task<*>): Any? {
    if (task.isSuccessful()) {
        return task.getResult()
    }
    // The task must be a TaskImpl here, since canceled is read through the cast.
    if ((task as TaskImpl<*>).canceled) {
        throw CancellationException("Task is already canceled")
    }
    throw ExecutionException(task.getException())
}

fun createSuccessfulTask(result: Any?): TaskImpl<Any?>{
    val task: TaskImpl<Any?> = TaskImpl()
    task.setResult(result)
    return task
}

/**
 * Checks only the first size slots and names the first null index in the message; a size beyond
 * the array length throws ArrayIndexOutOfBoundsException.
 */
fun checkElementsNotNull(size: Int, elements: Array<out Any?>) {
    for (i in 0 until size) {
        if (elements[i] == null) {
            throw NullPointerException(
                Strings.formatAt(
                    i,
                    "at index "
                )
            )
        }
    }
}

/**
 * Throws when the position differs from end in either direction, so reading too little is caught
 * as well as reading too far; for example, end 52 with the position at 48 throws.
 */
fun enforceNoOverread(parcel: Parcel, end: Int) {
    if (parcel.dataPosition() != end) {
        throw ParcelException(Strings.formatAt(end, "Overread allowed size end="), parcel)
    }
}

/**
 * Keeps calling compareAndSet while the field still holds expected, and gives up with false once a
 * different value is seen; compareAndSet compares by reference, while the loop condition uses ==.
 */
fun compareAndSetWithRetry(
    updater: AtomicReferenceFieldUpdater<y1_2, Any?>,
    target: y1_2,
    expected: Any?,
    update: Any?
): Boolean {
    do {
        if (updater.compareAndSet(target, expected, update)) {
            return true
        }
    } while (updater.get(target) == expected)
    return false
}

/**
 * Checks a fixed-width field (readInt and readBoolean expect 4, readLong 8); a header declaring
 * size 8 where 4 is expected throws a ParcelException that names both sizes and gives the actual
 * one in hex. readFieldSize may consume an int first.
 */
fun enforceFixedSize(parcel: Parcel, header: Int, expected: Int) {
    val size: Int = readFieldSize(parcel, header)
    if (size != expected) {
        val hex = Integer.toHexString(size)
        val message = Strings.concat(Strings.joinParts("Expected size ", expected, " got ", size, ""), hex, ")")
        throw ParcelException(message, parcel)
    }
}

/**
 * Same check as enforceFixedSize, but against a size the caller already read, so nothing is
 * consumed from the parcel.
 */
fun enforceSize(parcel: Parcel, actual: Int, expected: Int) {
    if (actual != expected) {
        val hex = Integer.toHexString(actual)
        val message = Strings.concat(Strings.joinParts("Expected size ", expected, " got ", actual, ""), hex, ")")
        throw ParcelException(message, parcel)
    }
}

@Throws(InterruptedException::class, ExecutionException::class)
fun awaitTaskResult(task: Task<*>): Any? {
    ObjectUtil.checkNotMainThread("Must not be called on the main application thread")
    ObjectUtil.checkWorkerThread()
    ObjectUtil.checkNotNull(task, "Task must not be null")
    // A task that is already complete returns at once, without registering any listener.
    if (task.isComplete()) {
        return getTaskResult(task)
    }
    val adResponseWrapper: AdResponseWrapper = AdResponseWrapper(8)
    val executor = TaskExecutors.immediateExecutor
    task.addOnSuccessListener(executor, adResponseWrapper)
    task.addOnFailureListener(executor, adResponseWrapper)
    val taskImpl = task as TaskImpl<*>
    taskImpl.listenerQueue.add(ListenerEntry(executor, adResponseWrapper))
    taskImpl.flushListeners()
    (adResponseWrapper.payload as CountDownLatch).await()
    return getTaskResult(task)
}

@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun awaitTaskResultTimeout(task: Task<*>, timeout: Long, timeUnit: TimeUnit): Any? {
    ObjectUtil.checkNotMainThread("Must not be called on the main application thread")
    ObjectUtil.checkWorkerThread()
    ObjectUtil.checkNotNull(task, "Task must not be null")
    ObjectUtil.checkNotNull(timeUnit, "TimeUnit must not be null")
    if (task.isComplete()) {
        return getTaskResult(task)
    }
    val adResponseWrapper: AdResponseWrapper = AdResponseWrapper(8)
    val executor = TaskExecutors.immediateExecutor
    task.addOnSuccessListener(executor, adResponseWrapper)
    task.addOnFailureListener(executor, adResponseWrapper)
    val taskImpl = task as TaskImpl<*>
    taskImpl.listenerQueue.add(ListenerEntry(executor, adResponseWrapper))
    taskImpl.flushListeners()
    if ((adResponseWrapper.payload as CountDownLatch).await(timeout, timeUnit)) {
        return getTaskResult(task)
    }
    throw TimeoutException("Timed out waiting for Task")
}

/**
 * Chooses a branch by the name's hash code, then returns that branch's TlsVersion only when the
 * name also passes the branch's equals check; any other name, including a hash match that fails
 * the check, ends in IllegalArgumentException.
 */
fun tlsVersionOf(javaName: String): TlsVersion {
    when (javaName.hashCode()) {
        79201641 -> if (javaName.equals("")) return TlsVersion.SSL_3_0
        79923350 -> if (javaName.equals("")) return TlsVersion.TLS_1_0
        -503070503 -> if (javaName.equals("")) return TlsVersion.TLS_1_1
        -503070502 -> if (javaName.equals("")) return TlsVersion.TLS_1_2
        -503070501 -> if (javaName.equals("")) return TlsVersion.TLS_1_3
    }
    throw IllegalArgumentException("Unexpected TLS version: $javaName")
}

/**
 * Applies the sRGB transfer curve from an encoded channel in 0..1 to linear light: a linear
 * segment up to 0.04045 and a 2.4 power curve above it; for example, 0.5 maps to about 0.214.
 */
fun toLinear(r: Float): Float {
    return if (r <= 0.04045f) r / 12.92f else Math.pow(((r + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
}

/**
 * Applies the inverse curve, from linear light back to encoded sRGB; 0.41666 is 1/2.4, so
 * toSrgb(0.214) returns about 0.5.
 */
fun toSrgb(r: Float): Float {
    return if (r <= 0.0031308f) r * 12.92f else (Math.pow(
        r.toDouble(),
        0.4166666567325592
    ) * 1.0549999475479126 - 0.054999999701976776).toFloat()
}

/**
 * Blends two ARGB colors by t: red, green and blue are interpolated in linear light, while alpha
 * is interpolated as stored, and each channel pair goes through Strings.lerp with t. Equal colors
 * are returned unchanged, avoiding any rounding drift.
 */
fun blendArgb(color1: Int, t: Float, color2: Int): Int {
    if (color1 == color2) {
        return color1
    }
    // Channels are unpacked by shifting and masking with 255, then scaled to 0..1; for example,
    // 0x80FF0000 gives alpha 128/255, about 0.502, and red 1.0.
    val startAlpha = (color1 shr 24 and 255).toFloat() / 255.0f
    val r = toLinear((color1 shr 16 and 255).toFloat() / 255.0f)
    val g = toLinear((color1 shr 8 and 255).toFloat() / 255.0f)
    val b = toLinear((color1 and 255).toFloat() / 255.0f)
    val r2 = toLinear((color2 shr 16 and 255).toFloat() / 255.0f)
    val g2 = toLinear((color2 shr 8 and 255).toFloat() / 255.0f)
    val b2 = toLinear((color2 and 255).toFloat() / 255.0f)
    val endAlpha = (color2 shr 24 and 255).toFloat() / 255.0f
    val lerp = Strings.lerp(endAlpha, startAlpha, t, startAlpha)
    val lerp2 = Strings.lerp(r2, r, t, r)
    val lerp3 = Strings.lerp(g2, g, t, g)
    val lerp4 = Strings.lerp(b2, b, t, b)
    // The blended channels are scaled back to 0..255 and rounded, then packed as A<<24 | R<<16 |
    // G<<8 | B.
    val srgb: Float = toSrgb(lerp2) * 255.0f
    val srgb2: Float = toSrgb(lerp3) * 255.0f
    val srgb3: Float = toSrgb(lerp4) * 255.0f
    return 0 or
            (Math.round(lerp * 255.0f) shl 24) or
            (Math.round(srgb) shl 16) or
            (Math.round(srgb2) shl 8) or
            Math.round(srgb3)
}

fun getAndroidId(context: Context) :String{
    // Settings.Secure can return null for ANDROID_ID; that case yields an empty string.
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/**
 * Prefers the SIM's ISO country code and falls back to the configuration locale's country,
 * lowercased, when the SIM reports none; for example, locale country "US" gives "us", while the
 * SIM value is returned exactly as reported.
 */
fun getCountryCode(context: Context):String{
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    if (TextUtils.isEmpty(tm.simCountryIso)) {
        val localCache = context.resources
        val locale = localCache.getConfiguration().locale
        return locale.country.lowercase(Locale.getDefault())
    }
    return tm.simCountryIso
}

fun getPackageName(context: Context):String{
    return context.packageName
}

/**
 * Length-prefixed reader: the size comes from the header, a size of 0 means a null field, and
 * after decoding the position is set to start plus size, so padding or extra trailing data is
 * skipped however much createStringArrayList consumed. The other header-based readers below follow
 * the same pattern.
 */
fun readStringList(
    parcel: Parcel, header: Int
): ArrayList<String?>? {
    val size: Int = readFieldSize(parcel, header)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val list: ArrayList<String?>? = parcel.createStringArrayList()
    parcel.setDataPosition(position + size)
    return list
}

fun readStringArray(
    parcel: Parcel, header: Int
): Array<String?>? {
    val size: Int = readFieldSize(parcel, header)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val strings: Array<String?>? = parcel.createStringArray()
    parcel.setDataPosition(position + size)
    return strings
}

fun readBoolean(parcel: Parcel, header: Int): Boolean {
    // A boolean is stored as a 4-byte int, and any nonzero value reads as true.
    enforceFixedSize(parcel, header, 4)
    return parcel.readInt() != 0
}

fun readByteArray(
    parcel: Parcel, header: Int
): ByteArray? {
    val size: Int = readFieldSize(parcel, header)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val createByteArray: ByteArray? = parcel.createByteArray()
    parcel.setDataPosition(position + size)
    return createByteArray
}

fun readBundle(
    parcel: Parcel, header: Int
): Bundle? {
    val size: Int = readFieldSize(parcel, header)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    // Parcel.readBundle reads its own length and contents; the jump afterwards still holds the
    // position to the size declared in the header.
    val bundle: Bundle? = parcel.readBundle()
    parcel.setDataPosition(position + size)
    return bundle
}

fun readString(
    parcel: Parcel, header: Int
): String? {
    val mainSize: Int = readFieldSize(parcel, header)
    val position: Int = parcel.dataPosition()
    if (mainSize == 0) {
        return null
    }
    val readString: String? = parcel.readString()
    parcel.setDataPosition(position + mainSize)
    return readString
}

// The size sits in the upper 16 bits of the header unless they are all set;
// then it follows as a separate int.
fun readFieldSize(parcel: Parcel, header: Int): Int {
    // For example, header 0x00080003 has upper bits 0x0008, so the size is 8 and nothing more is
    // consumed; header 0xFFFF0003 has them all set, so the next int is read as the size and the
    // position advances by 4.
    if (header and -65536 != -65536) {
        return (header shr 16) and 0xffff
    }
    return parcel.readInt()
}

fun readStrongBinder(
    parcel: Parcel, header: Int
): IBinder? {
    val mainSize: Int = readFieldSize(parcel, header)
    val position: Int = parcel.dataPosition()
    if (mainSize == 0) {
        return null
    }
    val readStrongBinder: IBinder? = parcel.readStrongBinder()
    parcel.setDataPosition(position + mainSize)
    return readStrongBinder
}

fun <T : Parcelable> createParcelable(
    parcel: Parcel, header: Int, creator: Parcelable.Creator<T>
): T? {
    val size: Int = readFieldSize(parcel, header)
    val position: Int = parcel.dataPosition()
    // A zero size yields null without calling the creator.
    if (size == 0) {
        return null
    }
    val t: T = creator.createFromParcel(parcel)
    parcel.setDataPosition(position + size)
    return t
}

fun <T> readTypedArray(
    parcel: Parcel, header: Int, creator: Parcelable.Creator<T>
): Array<T>? {
    val readSize: Int = readFieldSize(parcel, header)
    val position: Int = parcel.dataPosition()
    if (readSize == 0) {
        return null
    }
    val array: Array<T>? = parcel.createTypedArray(creator)
    parcel.setDataPosition(position + readSize)
    return array
}

/**
 * Returns the task before the work runs: the callable is handed to the executor inside a
 * TaskRunnable together with that task.
 */
fun callAsync(executor: Executor, callable: Callable<*>?): TaskImpl<Any?> {
    ObjectUtil.checkNotNull(executor, "Executor must not be null")
    val task: TaskImpl<Any?> = I0.s()
    executor.execute(TaskRunnable(
        task, callable, 17, false))
    return task
}

fun readInt(parcel: Parcel, header: Int): Int {
    enforceFixedSize(parcel, header, 4)
    return parcel.readInt()
}

fun readLong(parcel: Parcel, header: Int): Long {
    // A long must occupy exactly 8 bytes.
    enforceFixedSize(parcel, header, 8)
    return parcel.readLong()
}

/**
 * Closes a resource after a block ends. With no pending cause, a close failure propagates;
 * otherwise it is attached to the cause as suppressed, so the caller's original error is not
 * replaced. A null closeable does nothing.
 */
fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (throwable: Throwable) {
            AppShared.addSuppressed(cause, throwable)
        }
    }
}
}
