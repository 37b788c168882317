/*
 * Holds screen size and density in static fields read from the system display metrics when the
 * class loads, and turns dp into pixels by multiplying by the system density. The bar helpers look
 * platform resources up by name in the android package and answer 0 or false when a name is
 * unknown.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.tech.qr.base.BassApplication;

/**
 * Screen metrics (MainActivity fills screenWidth/Height/Density) and dp conversions.
 */
public class DisplayUtil {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static float screenDensity = Resources.getSystem().getDisplayMetrics().density;
    /** How far the create menu card slides down when it collapses: off the screen. */
    public static float translationOffset = screenHeight;

    public static Context getAppContext() {
        return BassApplication.instance;
    }

    /**
     * Uses the current system density, not screenDensity, so 16 dp at density 2.75 gives 44.0 px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * dp2px, toPx and dp are aliases that all return dpToPx's value.
     */
    public static float dp2px(float dp) {
        return dpToPx(dp);
    }

    public static float toPx(float dp) {
        return dpToPx(dp);
    }

    public static float dp(float dp) {
        return dpToPx(dp);
    }

    public static int getStatusBarHeight(Activity activity) {
        return dimenOf(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return dimenOf(activity, "navigation_bar_height");
    }

    public static boolean hasNavigationBar(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // An id of 0 means the platform has no such resource, so getBoolean is never called with
        // it.
        return id != 0 && res.getBoolean(id);
    }

    private static int dimenOf(Activity activity, String name) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
