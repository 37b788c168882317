/*
 * Runs the body of one of two methods, chosen by kind, on the target that its invoker passes in.
 * Both bodies are void, so null is returned.
 */
package invoke;

import android.content.Context;
import android.view.View;

import com.tech.qr.decoration.activity.CropActivity;
import com.tech.qr.decoration.activity.DecorationActivity;

import aop.AopInvocation;

/** AOP invocation: 7 CropActivity click, 8 DecorationActivity.unLock. */
public final class OriginalInvoke implements AopInvocation {
    public final int kind;

    public OriginalInvoke(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object[] args) {
        // Only 7 is tested. For 7 the argument is cast to View for the CropActivity click; every
        // other kind runs DecorationActivity.unLock with the argument cast to Context.
        if (kind == 7) {
            ((CropActivity) target).onClick$$ff9f72d95665ad09c08511d685bb1b28$$AndroidAOP((View) args[0]);
        } else {
            ((DecorationActivity) target).unLock$$b0e22eafa34d0510366c15269d8eb070$$AndroidAOP((Context) args[0]);
        }
        return null;
    }
}
