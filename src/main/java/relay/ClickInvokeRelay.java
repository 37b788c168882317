/*
 * Forwards an intercepted DecorationActivity call to its body method: kind 7 passes args[0] as a
 * View to the click body, and any other kind passes args[0] and args[1] to the item-click body.
 */
package relay;

import android.view.View;

import com.tech.qr.decoration.activity.DecorationActivity;

import aop.AopInvocation;
import decoration.DecorationItem;

/** AOP invocation: 7 DecorationActivity click, 8 DecorationActivity.onClickItem. */
public final class ClickInvokeRelay implements AopInvocation {
    public final int kind;

    public ClickInvokeRelay(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object[] args) {
        if (kind == 7) {
            ((DecorationActivity) target).onClick$$f1ed1555d345b69f3bcc588250c2fed7$$AndroidAOP((View) args[0]);
        } else {
            ((DecorationActivity) target).onClickItem$$12f72cfec2fe5c243d757ac234383a01$$AndroidAOP((DecorationItem) args[0], (View) args[1]);
        }
        // Nothing from the forwarded call is passed back to the caller.
        return null;
    }
}
