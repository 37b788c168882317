/*
 * Carries out a woven method body on behalf of the AOP layer, chosen by the kind fixed at
 * construction. It also keeps one lazily built statistics client and offers two helpers that write
 * to the "statistic" log tag. The same object can also serve as a billing listener, which only
 * traces the result. invoke and getInstance read only kind and the shared ApiClient.instance, so
 * one instance per kind can be reused across calls.
 */
package app.tracking;

import android.view.View;

import com.tech.qr.create.view.SaveDialog;
import com.tech.qr.main.MainActivity;
import com.tech.qr.main.dialog.ScanErrorDialog;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.setting.activity.AboutActivity;

import aop.AopInvocation;
import app.http.ApiClient;
import app.ui.TraceLog;

/**
 * Merged class. As an AOP invocation the kind picks the woven body: 6 SaveDialog click,
 * 9 MainActivity.onDestroy, 10 ScanErrorDialog.show(), 14 AbstractSubsDialog.show(),
 * 17 AboutActivity click; 27 is the ApiClient factory. Its other roles are added by the areas that use them.
 */
public class TrackingDispatcher implements AopInvocation {
    public final int kind;

    public TrackingDispatcher(int kind) {
        this.kind = kind;
    }

    /** Billing role: acknowledge-purchase listener of one SKU. */
    public TrackingDispatcher(String sku) {
        // The sku only picks this constructor; it is not stored, and kind is 0.
        this.kind = 0;
    }

    public void onPayResult(app.core.BillingResult result) {
        // Only a debug trace is written; nothing in the result is read.
        TraceLog.debug("PayManager");
    }

    /** Kind 27 (ApiClient.factory): the statistics client, built once. */
    public ApiClient getInstance() {
        // Double-checked creation: the outer test skips locking once the client exists, and the
        // inner test keeps two threads that both saw null from each building a client.
        if (ApiClient.instance == null) {
            synchronized (ApiClient.class) {
                if (ApiClient.instance == null) {
                    ApiClient.instance = new ApiClient();
                }
            }
        }
        return ApiClient.instance;
    }

    public static void logMessage(String message) {
        android.util.Log.d("statistic", message);
    }

    public static void logStatisticMessage(String message, Throwable error) {
        android.util.Log.d("statistic", message);
    }

    @Override
    public Object invoke(Object target, Object[] args) {
        // Each case casts target to the class whose body it runs, and for clicks casts args[0] to
        // View. It returns null because those bodies return nothing. A kind with no case throws
        // instead of doing nothing silently.
        switch (kind) {
            case 6:
                ((SaveDialog) target).onClick$$82b2f3623959209e3ff7060e5c8d6e13$$AndroidAOP((View) args[0]);
                return null;
            case 9:
                ((MainActivity) target).onDestroy$$3f0b12586091c935e876286fb490a46f$$AndroidAOP();
                return null;
            case 10:
                ((ScanErrorDialog) target).show$$43999128d7e1f969ad40897c8e0a39ad$$AndroidAOP();
                return null;
            case 14:
                ((SubsDialogFactory$AbstractSubsDialog) target).show$$78895a5152dadd04d67bc95989d0517d$$AndroidAOP();
                return null;
            case 17:
                ((AboutActivity) target).onClick$$ddf304e0196b448a719a70302e7bb563$$AndroidAOP((View) args[0]);
                return null;
            default:
                throw new IllegalStateException("no AOP body for kind " + kind);
        }
    }
}
