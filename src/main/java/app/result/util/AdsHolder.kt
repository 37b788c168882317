/*
 * A single holder class plays many unrelated roles. Which role it plays depends on the object
 * stored in target, and on kind for the Retrofit callbacks. The roles are: deferring scan-result
 * callbacks onto a result layout, remapping a failed task, wrapping converter output in Optional,
 * sending a one-way Binder transaction, handling settings rate and feedback actions, forwarding
 * Retrofit responses, encoding UPC-A through an EAN-13 writer, filling a native ad view, locating
 * an alignment pattern and estimating module size on a BitMatrix, and removing a route from a set.
 * Each method casts target to the one type it needs, so a holder may only be used through the
 * methods that match what it was built with; any other call throws ClassCastException.
 */
package app.result.util

import app.AppUtils
import app.ads.Config
import app.task.TaskRunnable
import phishing.PhishingCallback as ResultCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Fu
import com.google.android.gms.internal.ads.aD
import com.tech.qr.ad.AdViewHolder
import com.tech.qr.code.TaskRunnable as ResultRunnable
import com.tech.qr.scan.activity.ResultActivity
import com.tech.qr.scan.view.BaseResultLayout
import com.tech.qr.setting.SettingFragment
import com.tech.qr.setting.view.FiveStarListener as SettingActionListener
import config.Defaults
import wrapper.AdResponseWrapper as ResultData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.ResultPoint
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.qrcode.detector.AlignmentPattern
import com.google.zxing.qrcode.detector.FinderPattern
import java.util.AbstractCollection
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.Optional
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.g_2
import okhttp3.ResponseBody as F_2
import okhttp3.Route as G

/**
 * target and kind are fixed at construction and are the only state; kind is read only by
 * onResponse and onFailure, every other method reads target alone.
 */
open class AdsHolder(@JvmField val target : Any?, @JvmField val kind : Int):
    ResultCallback, SettingActionListener, Callback<Any?>, Converter<F_2, Any>, q0.i_2, I0.b_2<Any?, Any?> {

    /**
     * Only the first list is kept, with kind 7; a null list stays null, and a non-null one must be
     * an AbstractCollection or the cast throws.
     */
    constructor(list: List<*>?, list1: List<*>?) : this(list as AbstractCollection<*>?, 7)

    /**
     * The target is chosen from kind: 4 gives an empty LinkedHashSet for removeRoute, 6 gives
     * Defaults.DEFAULT, and any other value, e.g. 3, gives a fresh EAN13Writer for g.
     */
    constructor(kind: Int) : this(
        when (kind) {
            4 -> LinkedHashSet<G>()
            6 -> Defaults.DEFAULT
            else -> EAN13Writer()
        }, kind
    )

    /**
     * Same settings as Executors.newCachedThreadPool: no core threads, no thread cap, and idle
     * threads end after 60 seconds; the SynchronousQueue holds no tasks, so each submission goes
     * to an idle thread or starts a new one.
     */
    constructor(threadFactory: h3.a_2) : this(
        ThreadPoolExecutor(0,
            Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory), 2
    )

    /**
     * Rather than handling the result inside the callback, a runnable built from code 6, this
     * holder and the result is queued on the layout with post.
     */
    override fun onResult(result: ResultData) {
        val js = ResultRunnable(6, this, result)
        (target as BaseResultLayout).post(js)
    }

    /**
     * Failures are deferred the same way, with code 26 and no result data.
     */
    override fun onError() {
        val js = TaskRunnable(this, 26)
        (target as BaseResultLayout).post(js)
    }

    /**
     * Returns the task unchanged when h() is true or its d flag is set, and when its exception is
     * not a p0.d_2. Otherwise the nested status code decides: 43001, 43002, 43003 and 17 return
     * the task from a() on the controller's v, 43000 and 15 return a new failed task, and any
     * other code returns the original task.
     */
    override fun c(task: I0.j_2<Any?>): Any? {
        val appSetIdController = target as q.k_2
        var appSetIdTask: I0.j_2<*> = task
        // The cast to I0.s is evaluated only when h() is false, because || short-circuits.
        if (task.h() || (task as I0.s<*>).d) return task
        val exception = task.e()
        if (exception is p0.d_2) {
            val statusCode = exception.t.t
            when (statusCode) {
                // These status codes fall back to the other client
                43001, 43002, 43003, 17 -> {
                    appSetIdTask = (appSetIdController.v as z0.e_2).a()
                }
                43000 -> {
                    val result = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                    // The failure is delivered through an already failed task made with j, not
                    // thrown, so the caller keeps reading a task in every branch.
                    val failedTask = I0.s<Any?>()
                    failedTask.j( result)
                    return failedTask
                }
                15 -> {
                    val result = Exception("The operation to get app set ID timed out. Please try again later.")
                    val failedTask = I0.s<Any?>()
                    failedTask.j( result)
                    return failedTask
                }
            }
        }
        return appSetIdTask
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(value: F_2): Any? {
        // Delegates to the converter held in target; a null conversion becomes Optional.empty
        // instead of null, and exceptions from the delegate propagate.
        return Optional.ofNullable((target as Converter<F_2, *>).convert(value))
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(o: Any?, o1: Any?) {
        // Builds the request parcel in a fixed order: interface token, then a presence flag, then
        // the parcelable only when it exists. It is sent as transaction code 1 with flag 1,
        // Binder's one-way flag, so no reply parcel is passed.
        val flags = o as t0.c_2
        val resultListener = o1 as I0.k_2<Any?>
        val proxy = flags.t() as t0.a_2
        val request = Parcel.obtain()
        request.writeInterfaceToken(proxy.v)
        val leap = A0.b_2.a
        val responseProcessor = target as r0.m_2?
        if (responseProcessor == null) {
            // A null target is written as a lone 0, the usual Parcelable presence marker that the
            // receiver checks before reading a body.
            request.writeInt(0)
        } else {
            request.writeInt(1)
            responseProcessor.writeToParcel(request, 0)
        }
        try {
            proxy.u.transact(1, request, null, 1)
        } finally {
            request.recycle()
        }
        // Reached only after transact returns normally, and reports completion with a null result.
        resultListener.a(null)
    }

    override fun onRate() {
        // A detached fragment has no context, so the action returns quietly; otherwise the store
        // page for this app's own package name is opened.
        val context=(target as SettingFragment).context?:return
        AppUtils.openUrl(
            context, "https://play.google.com/store/apps/details?id=" + context.packageName
        )
    }

    override fun onLater() {
        // The same detached-fragment guard applies before sending feedback.
        val context=(target as SettingFragment).context?:return
        AppUtils.sendFeedback(context)
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>
    ) {
        // For kind 9 a successful status hands the possibly null body to aD.w, while any other
        // status goes to aD.v wrapped in Fu; every other kind passes the whole response to aD.y.
        when (kind) {
            9 -> {
                val successful = response.isSuccessful
                val future = target as g_2
                if (successful) {
                    aD.w(future, response.body())
                } else {
                    aD.v(future, Fu(response))
                }
            }
            else -> aD.y(target as g_2, response)
        }
    }

    override fun onFailure(
        call: Call<Any?>,
        t: Throwable
    ) {
        // Failures split on kind like onResponse: kind 9 goes to aD.x, any other kind to aD.D.
        when (kind) {
            9 -> aD.x(target as g_2, t)
            else -> aD.D(target as g_2, t)
        }
    }

    /**
     * UPC-A is encoded as EAN-13 with a leading zero, e.g. "036000291452" becomes "0036000291452".
     * A format other than UPC_A, including null, fails require with IllegalArgumentException.
     */
    fun g(
        contents: String?,
        format: BarcodeFormat?,
        width: Int,
        height: Int,
        hints: EnumMap<*, *>?
    ): BitMatrix {
        require(format == BarcodeFormat.UPC_A) { "Can only encode UPC-A, but got $format" }
        @Suppress("UNCHECKED_CAST")
        val result = (target as EAN13Writer).encode("0$contents",
            BarcodeFormat.EAN_13, width, height, hints as Map<EncodeHintType, *>?)
        return result
    }

    /**
     * Populate the ADS
     * */
    fun populateNativeAd(config: Config) {
        // A new AdViewHolder is created and stored on the activity on each call, replacing any
        // earlier one.
        val activity = target as ResultActivity
        val adManager = AdViewHolder(activity)
        activity.adManager = adManager
        val adView = activity.adContainer

        // config.u must hold a NativeAd, or the cast throws.
        val nativeAd = config.u as NativeAd
        // The headline, icon, advertiser and body views are registered on the native ad view
        // before setNativeAd, so those views are the ones bound to the ad.
        val v = adManager.nativeAdView
        val headline = adManager.headlineView
        v.headlineView = headline
        val icon = adManager.iconView
        v.iconView = icon
        val advertiser = adManager.advertiserView
        v.advertiserView = advertiser
        val body = adManager.bodyView
        v.bodyView = body

        val image = nativeAd.icon
        // Without an icon image the icon view is hidden, so it takes no layout space.
        if(image!=null) icon.setImageDrawable(image.drawable as Drawable)
        else icon.visibility = View.GONE

        headline.text = nativeAd.headline
        body.text = nativeAd.body
        // A RemoteException while reading the advertiser is logged and turned into null, which
        // leaves the advertiser text empty.
        val advertiserName = try {
            nativeAd.advertiser
        } catch (e: RemoteException) {
            e.printStackTrace()
            null
        }
        advertiser.text = advertiserName

        // setNativeAd runs only after every asset view is assigned and filled.
        v.setNativeAd(nativeAd)
        adView.addView(v)
        // The container is made visible only once the ad view has been added to it.
        activity.adContainer.visibility=View.VISIBLE
    }

    // ZXing's types under the member names this merged detector code reads
    private val BitMatrix.t get() = width
    private val BitMatrix.u get() = height
    private fun BitMatrix.b(x: Int, y: Int) = get(x, y)
    /**
     * The a and b read on FinderPattern in computeModuleSize resolve to these accessors, i.e. the
     * point's x and y.
     */
    private val ResultPoint.a get() = x
    private val ResultPoint.b get() = y

    /**
     * The search window is the estimate plus or minus allowance, clipped to the image, and must be
     * at least three modules wide and tall. E.g. moduleSize 4, allowanceFactor 4 and estimate
     * (100,120) give allowance 16, left 84 and width 32, which passes the 12-pixel minimum.
     */
    @Throws(NotFoundException::class)
    fun findFinderPattern(moduleSize: Float, allowanceFactor: Float, estimatedX: Int, estimatedY: Int): AlignmentPattern {
        val allowance = (allowanceFactor * moduleSize).toInt()
        val left = max(0, estimatedX - allowance)
        val image = this.target as BitMatrix
        val rangeXLength : Int = min(image.t - 1, estimatedX + allowance) - left
        val minimumSize = 3.0f * moduleSize
        if (rangeXLength < minimumSize) {
            throw  NotFoundException.getNotFoundInstance()
        }
        val top = max(0, estimatedY - allowance)
        val rangeYLength : Int = min(image.u - 1, estimatedY + allowance) - top
        if (rangeYLength < minimumSize) {
            throw  NotFoundException.getNotFoundInstance()
        }
        val patternFinder = u1.b_2(
            this.target as BitMatrix,
            left,
            top,
            rangeXLength,
            rangeYLength,
            moduleSize
        )
        val startX: Int = patternFinder.c
        val endX: Int = patternFinder.e + startX
        val searchHeight: Int = patternFinder.f
        val middleY: Int = searchHeight / 2 + patternFinder.d
        // Index 1 counts the black run, and indices 0 and 2 count the white runs on either side of
        // it.
        val stateCount : IntArray = IntArray(3)
        for (i in 0 until searchHeight) {
            // Search from the middle outwards, alternating below and above
            val y = (if ((i and 0x01) == 0) (i + 1) / 2 else -((i + 1) / 2)) + middleY
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var x : Int = startX
            // Leading white pixels are skipped so that counting starts on black and the first
            // leading white count is 0.
            while (x < endX && !(patternFinder.a.b(x, y))) {
                ++x
            }
            var currentState = 0
            while (x < endX) {
                if (patternFinder.a.b(x,y)) {
                    if (currentState == 1) {
                        stateCount[1] = stateCount[1] + 1
                    } else {
                        if (currentState == 2) {
                            // A black pixel after the second white run closes a white-black-white
                            // triple; it is tested with a(stateCount) and confirmed with b at
                            // column x.
                            if (patternFinder.a(stateCount)) {
                                val confirmed: AlignmentPattern? = patternFinder.b(y, x, stateCount)
                                if (confirmed != null) {
                                    return confirmed
                                }
                            }
                            // Whether or not the check passed, the window slides: the trailing
                            // white becomes the leading white and the current black pixel starts a
                            // new black run.
                            stateCount[0] = stateCount[2]
                            stateCount[1] = 1
                            stateCount[2] = 0
                            currentState = 1
                        } else {
                            ++currentState
                            stateCount[currentState] = stateCount[currentState] + 1
                        }
                    }
                } else {
                    if (currentState == 1) {
                        ++currentState
                    }
                    stateCount[currentState] = stateCount[currentState] + 1
                }
                ++x
            }
            // A triple that runs into the right edge of the window is still tested, with endX as
            // its end column.
            if (patternFinder.a(stateCount)) {
                val confirm: AlignmentPattern? = patternFinder.b(y, endX, stateCount)
                if (confirm != null) {
                    return confirm
                }
            }
        }

        // Hmm, nothing we saw was observed and confirmed twice. If we had
        // any guess at all, return it.
        val possibleCenters = patternFinder.b
        // If no candidate was recorded during the scan, the search fails with NotFoundException.
        if (possibleCenters.isEmpty()) {
            throw  NotFoundException.getNotFoundInstance()
        }
        return possibleCenters[0] as AlignmentPattern
    }

    fun computeModuleSize(topLeft: FinderPattern, topRight: FinderPattern): Float{
        val topLeftX = topLeft.a.toInt()
        val topLeftY = topLeft.b.toInt()
        val topRightX = topRight.a.toInt()
        val topRightY = topRight.b.toInt()
        // The run is measured from each centre towards the other. Runs of 28 and 30 give (28 + 30)
        // / 14 ≈ 4.14, and if one side is NaN the other alone is divided by 7.
        val topLeftTopRightModuleSize: Float = calculateModuleSize(topLeftX, topLeftY,
            topRightX, topRightY
        )
        val topRightTopLeftModuleSize: Float = calculateModuleSize(topRight.a.toInt(), topRightY,
            topLeft.a.toInt(), topLeftY)

        val moduleSize: Float
        if (topLeftTopRightModuleSize.isNaN()) {
            moduleSize = topRightTopLeftModuleSize / 7.0f
        } else if (topRightTopLeftModuleSize.isNaN()) {
            moduleSize = topLeftTopRightModuleSize / 7.0f
        } else {
            moduleSize = (topLeftTopRightModuleSize + topRightTopLeftModuleSize) / 14.0f
        }
        return moduleSize
    }

    /**
     * Measures the black-white-black run from the start point towards the end point and
     * continues it on the opposite side of the start point, clipped to the image.
     */
    fun calculateModuleSize(startX: Int, startY: Int, endX: Int, endY: Int): Float {
        val result =  calculateBlackWhiteRun(startX, startY, endX, endY)
        // Mirrors the end point through the start, e.g. start x 10 and end x 100 give -80.
        var otherToX = startX - (endX - startX)
        val bitmatrix = this.target as BitMatrix
        val scale: Float
        if (otherToX < 0) {
            // Clipping at the left edge shrinks the Y offset by the same ratio. With start (10,50)
            // and end (100,60), scale is 10 / 90 ≈ 0.11, so guessEndY is 50 - 10 × 0.11 = 48.9,
            // truncated to 48.
            scale = startX.toFloat() / (startX - otherToX)
            otherToX = 0
        } else if (otherToX >= bitmatrix.t) {
            scale = (bitmatrix.t - 1 - startX).toFloat() / (otherToX - startX)
            otherToX = bitmatrix.t - 1
        } else {
            scale = 1.0f
        }
        val startYFloat = startY.toFloat()
        val guessEndY = (startYFloat - (endY - startY) * scale).toInt()
        val scaleY: Float
        val otherToY: Int
        if (guessEndY < 0) {
            scaleY = startYFloat / (startY - guessEndY)
            otherToY = 0
        } else if (guessEndY >= bitmatrix.u) {
            scaleY = (bitmatrix.u - 1 - startY).toFloat() / (guessEndY - startY)
            otherToY = bitmatrix.u - 1
        } else {
            otherToY = guessEndY
            scaleY = 1.0f
        }
        // The start pixel lies in both runs, so 1 is subtracted. A NaN from either run makes the
        // sum NaN, which computeModuleSize checks for.
        return calculateBlackWhiteRun(
            startX, startY,
            ((otherToX - startX) * scaleY + startX).toInt(), otherToY
        ) + result - 1.0f
    }

    /**
     * This method traces a line from a point in the image, in the direction towards another point.
     * Returns the length of the black-white-black run found on that line, or NaN if there is none.
     * @param startX The starting coordinate along the X axis.
     * @param startY The Starting coordinate along the Y axis.
     * @param endX The end coordinate along the X axis.
     * @param endY The end coordinate along the Y axis.
     */
    fun calculateBlackWhiteRun(startX: Int, startY: Int, endX: Int, endY: Int): Float {
        val steep = abs(endY - startY) > abs(endX - startX)
        val fromX: Int
        val fromY: Int
        val toX: Int
        val toY: Int
        // For steep lines the axes are swapped, so x is always the major axis and advances by one
        // pixel per step.
        if (steep) {
            fromX = startY
            fromY = startX
            toX = endY
            toY = endX
        } else {
            fromX = startX
            fromY = startY
            toX = endX
            toY = endY
        }
        val dx = abs(toX - fromX)
        val deltaY = toY - fromY
        val dy = abs(deltaY)
        // Bresenham error term, starting at -dx/2 so that y steps around the midpoint of each
        // dx/dy interval.
        var error = -dx / 2
        val xStep = if (fromX < toX) 1 else -1
        val yStep = if (fromY < toY) 1 else -1

        // In black pixels, looking for white, first or second time.
        var state = 0
        // Loop up until x == to, but not beyond
        val xLimit = toX + xStep

        val matrix = this.target as BitMatrix
        var x = fromX
        var y = fromY
        while (x != xLimit) {
            val realX = if (steep) y else x
            val realY = if (steep) x else y

            // Does current pixel mean we have moved white to black or vice versa?
            // Scanning black in state 0,2 and white in state 1, so if we find the wrong
            // color, advance to next state or end if we are in state 2 already
            if ((state == 1) == matrix.b(realX, realY)) {
                if (state == 2) {
                    val distX = x - fromX
                    val distY = y - fromY
                    return sqrt((distY * distY + distX * distX).toDouble()).toFloat()
                }
                state++
            }
            error += dy
            if (error > 0) {
                // The minor axis never passes toY, so the walk stops early rather than going
                // beyond the end point.
                if (y == toY) {
                    break
                }
                y += yStep
                error -= dx
            }
            x += xStep
        }
        // else we didn't find even black-white-black; no estimate is really possible
        if (state != 2) {
            return Float.NaN
        }
        // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
        // is "white" so this last point at (toX+xStep,toY) is the right ending. This is really a
        // small approximation; (toX+xStep,toY+yStep) might be really correct. Ignore this.
        val distX = xLimit - fromX
        // The full deltaY is used with xLimit, measuring to one step past the end point.
        return sqrt((deltaY * deltaY + distX * distX).toDouble()).toFloat()
    }

    /**
     * The lock is this holder, so it only orders calls made through this method on the same
     * holder; removing a route that is not in the set leaves the set unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun removeRoute(route: G) {
        (target as LinkedHashSet<G>).remove(route)
    }
}
