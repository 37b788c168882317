package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.widget.Toast;

import com.tech.qr.pay.view.SubsDialogBuy;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.pay.view.SubsDialogNormal;

/**
 * Merged class of static helpers (placed here by the optimiser). Pay roles: m builds the
 * subscription offer dialog of a style, q shows a toast. Other areas add their roles' members.
 */
public final class m0_2 {
    private m0_2() {
    }

    /** Style 2 is the two-plan dialog, any other the normal one. The context must be an Activity. */
    public static SubsDialogFactory$AbstractSubsDialog m(Context context, int style) {
        return style == 2 ? new SubsDialogBuy(context) : new SubsDialogNormal(context);
    }

    public static void q(Context context, int duration, String text) {
        Toast.makeText(context, text, duration).show();
    }

    /** Scan role (ScanHelper's coroutine helpers): the continuation's intercepted form. */
    public static kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(completion);
    }

    /** Scan role: a not yet started coroutine of block with receiver. */
    @SuppressWarnings("unchecked")
    public static kotlin.coroutines.Continuation d(app.functions.PairFunction block, Object receiver, kotlin.coroutines.Continuation completion) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted((kotlin.jvm.functions.Function2) block, receiver, completion);
    }

    // sdk roles (subject/*, provider2.ServiceRegistry): RxJavaPlugins.onError and the scheduler
    // start-up hook.
    public static void n(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

    public static io.reactivex.Scheduler c(java.util.concurrent.Callable<io.reactivex.Scheduler> factory) {
        return io.reactivex.plugins.RxJavaPlugins.initComputationScheduler(factory);
    }

    // sdk roles (appset.AppSetIdInfo2, gms.service.ScopeRequest): gms SafeParcelWriter.
    public static int C(android.os.Parcel parcel, int headerId) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void G(android.os.Parcel parcel, int start) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void H(android.os.Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void w(android.os.Parcel parcel, int id, String value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void z(android.os.Parcel parcel, int id, android.os.Parcelable[] values, int flags) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedArray(parcel, id, values, flags, false);
    }
}
