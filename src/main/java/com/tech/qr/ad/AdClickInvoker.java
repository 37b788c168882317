/*
 * Invocation step that casts target to AdViewV2ClickListener and runs its AndroidAOP-suffixed
 * click body with args[0] as the View, returning null.
 */
package com.tech.qr.ad;

import aop.AopInvocation;
import android.view.View;

public final class AdClickInvoker implements AopInvocation {

    @Override
    public final Object invoke(Object target, Object[] args) {
        ((AdViewV2ClickListener) target).onClick$$09a9eb2fb83641502a73dbfb37031bd9$$AndroidAOP((View) args[0]);
        return null;
    }
}
