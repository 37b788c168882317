/*
 * Forwards an intercepted onCreate to DecorationActivity's body method, passing args[0] as the
 * saved-state Bundle; invoke never reads kind and always returns null.
 */
package relay;

import android.os.Bundle;

import com.tech.qr.decoration.activity.DecorationActivity;

import aop.AopInvocation;

/** AOP invocation: 7 DecorationActivity.onCreate. */
public final class CreateInvokeRelay implements AopInvocation {
    public final int kind;

    public CreateInvokeRelay(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object[] args) {
        ((DecorationActivity) target).onCreate$$e7b7a395a71bb7800fe71fd1e1abb21d$$AndroidAOP((Bundle) args[0]);
        return null;
    }
}
