/*
 * Routes AndroidAOP interceptions of history-row click handlers and of the adapter's popup method
 * back to their original bodies. Each instance holds a kind, and invoke uses it to cast the target
 * to the matching class and call its original method with the view argument.
 */
package com.tech.qr.history.adapter;

import android.view.View;

import aop.ArgConverter;
import aop.AopInvocation;

/**
 * 按 kind 将 AndroidAOP 的调用转发给被拦截的原始方法。
 * 参数:
 * target - 原始调用的目标对象。
 * args - 原始调用的参数。
 * 返回值:
 * 被拦截调用的结果
 */
public final class AdapterAopInvoker implements AopInvocation {
    /**
     * 0 to 6 select a listener's click method, and any other value runs HistoryAdapter's popup
     * method.
     */
    public final int kind;

    public AdapterAopInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target, Object[] args) {
        switch(this.kind) {
            case 0:
                ((HistoryDateClickListener)target).onClick$$3c65dadee302fc19cb33fe9674eff115$$AndroidAOP((View)args[0]);
                return null;
            case 1:
                ((HistoryRecreateListener)target).onClick$$7f2a40697b741e99ca9ff1486b45b049$$AndroidAOP((View)args[0]);
                return null;
            case 2:
                ((HistoryShareListener)target).onClick$$53f331af371a2c2510cdf09d1b45a7d3$$AndroidAOP((View)args[0]);
                return null;
            case 3:
                ((HistorySelectListener)target).onClick$$4bb441f7ab53a1c906a2055a6b170dca$$AndroidAOP((View)args[0]);
                return null;
            case 4:
                ((HistoryCheckClickListener)target).onClick$$15b25602cc8eea26f7ffd3836d5694a0$$AndroidAOP((View)args[0]);
                return null;
            case 5:
                ((HistoryMenuButtonListener)target).onClick$$1c122fa637cabc620f341d80efb61a51$$AndroidAOP((View)args[0]);
                return null;
            case 6:
                ((HistoryDeleteListener)target).onClick$$cdcf04ae5d95901ba7740058ed995f7d$$AndroidAOP((View)args[0]);
                return null;
            default: {
                ((HistoryAdapter)target).showPopup$$1da5e21cd06384469fd623d743c0d872$$AndroidAOP((View)args[0], ArgConverter.toInt(args[1]));
                return null;
            }
        }
    }
}
