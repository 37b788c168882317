/*
 * Invocation handed to the AopInvoker. It casts the target and the first argument, calls
 * ItemClickHandler's $$AndroidAOP click body, and returns null.
 */
package com.tech.qr.adapter;

import android.view.View;

import aop.AopInvocation;

public final class OnClickInvoker implements AopInvocation {
    @Override
    public final Object invoke(Object t, Object[] objArr) {
        ((ItemClickHandler) t).onClick$$87b7274c7fd3f1a1f299ed37ce7f4a2c$$AndroidAOP((View) objArr[0]);
        return null;
    }
}
