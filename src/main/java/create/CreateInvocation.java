/*
 * Runs the body of SplashActivity.onCreate that has the long suffix when its invoker calls in with
 * kind 5. The target is cast to SplashActivity and the first argument to Bundle.
 */
package create;

import android.os.Bundle;

import com.tech.qr.boot.SplashActivity;

import aop.AopInvocation;

/** AOP invocation: kind 5 is SplashActivity.onCreate's body. */
public final class CreateInvocation implements AopInvocation {
    public final int kind;

    public CreateInvocation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object[] args) {
        // Any other kind has no body here and fails with IllegalStateException.
        if (kind != 5) {
            throw new IllegalStateException("no AOP body for kind " + kind);
        }
        ((SplashActivity) target).onCreate$$267635602b66f4230690fff8477d1973$$AndroidAOP((Bundle) args[0]);
        // That body is void, so the invocation always yields null.
        return null;
    }
}
