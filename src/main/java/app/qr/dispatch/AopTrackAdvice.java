/*
 * Runs the real body of a woven method for AopInvoker. The kind, fixed at construction, picks the
 * target class and body; the target and arguments are cast to match. The int bodies get their
 * argument through ArgConverter.toInt, and every listed body returns null.
 */
package app.qr.dispatch;

import android.os.Bundle;
import android.view.View;

import com.tech.qr.code.view.DeleteDialog;
import com.tech.qr.main.MainActivity;
import com.tech.qr.main.view.TabHost;
import com.tech.qr.pay.view.SubsDialogBuy;
import com.tech.qr.pay.view.SubsDialogNormal;
import com.tech.qr.scan.view.BaseResultLayout;
import com.tech.qr.setting.activity.DevActivity;

import aop.AopInvocation;
import aop.ArgConverter;

/**
 * Merged class. As an AOP invocation the kind picks the woven body: 5 DeleteDialog click,
 * 9 MainActivity.onCreate, 11 TabHost click, 13 SubsDialogBuy.show(int), 14 SubsDialogNormal.show(int),
 * 16 BaseResultLayout click, 17 DevActivity.onCreate. Its other roles are added by the areas that use them.
 */
public class AopTrackAdvice implements AopInvocation {
    public final int kind;

    public AopTrackAdvice(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object[] args) {
        // A target of another class throws ClassCastException, and an args array that is too short
        // throws ArrayIndexOutOfBoundsException; both pass straight up through AopInvoker.invoke.
        switch (kind) {
            case 5:
                ((DeleteDialog) target).onClick$$4f25079a56907c58a42f96e4928eaa6a$$AndroidAOP((View) args[0]);
                return null;
            case 9:
                ((MainActivity) target).onCreate$$9455f49831f418c7ff288b4f81ad4ddb$$AndroidAOP((Bundle) args[0]);
                return null;
            case 11:
                ((TabHost) target).onClick$$2a009660cb748004b4441d700414024b$$AndroidAOP((View) args[0]);
                return null;
            // Example: a boxed Integer 2 in args[0] is unboxed to 2; any Number is accepted, and
            // null throws NullPointerException.
            case 13:
                ((SubsDialogBuy) target).show$$cddbb2e9f11b456068cfb754c5109c91$$AndroidAOP(ArgConverter.toInt(args[0]));
                return null;
            case 14:
                ((SubsDialogNormal) target).show$$80e9a76b4695c63e9ad8d5aed3f32d21$$AndroidAOP(ArgConverter.toInt(args[0]));
                return null;
            case 16:
                ((BaseResultLayout) target).onClick$$e7fc9d41029ac0450bba82c025fa9aac$$AndroidAOP((View) args[0]);
                return null;
            case 17:
                ((DevActivity) target).onCreate$$e3c5fe4aee810d310a48b58056531ba7$$AndroidAOP((Bundle) args[0]);
                return null;
            // Any other kind fails here instead of skipping the body without a sign.
            default:
                throw new IllegalStateException("no AOP body for kind " + kind);
        }
    }
}
