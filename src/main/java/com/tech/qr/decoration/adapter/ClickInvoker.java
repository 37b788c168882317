/*
 * Adapts the generic invoke call to DiyTileClickListener: casts the receiver and the first
 * argument, runs its AndroidAOP-suffixed click body and returns null.
 */
package com.tech.qr.decoration.adapter;

import android.view.View;

import aop.AopInvocation;

public final class ClickInvoker implements AopInvocation{
    @Override public final Object invoke (Object receiver, Object[] args) {
        ((DiyTileClickListener)receiver).onClick$$adec3472b5961f8ffd5332164410ee80$$AndroidAOP((View)args[0]);
        return null;
    }
}
