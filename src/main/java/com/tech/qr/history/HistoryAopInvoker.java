/*
 * Routes AndroidAOP interceptions of history-screen callbacks back to their original method
 * bodies. proceed builds an AopInvoker for the target, attaches a HistoryAopInvoker carrying the
 * same kind, and runs it with the call's arguments. The library then calls invoke, which picks the
 * original method by kind and casts the untyped arguments back. The kind passed to proceed must
 * match the case label of the method being wrapped.
 */
package com.tech.qr.history;

import android.view.View;

import com.tech.qr.history.adapter.HistoryAdapter;

import java.util.ArrayList;

import aop.ArgConverter;
import aop.AopInvocation;
import aop.AopInvoker;

/**
 * 按 kind 将 AndroidAOP 的调用转发给被拦截的原始方法。
 * 参数:
 * target - 原始调用的目标对象。
 * args - 原始调用的参数。
 * 返回值:
 * 被拦截调用的结果
 */
public final class HistoryAopInvoker implements AopInvocation {
    /**
     * Selects which original method invoke calls: 0 to 6 name specific methods, and any other
     * value falls through to HistoryFragment's click handler.
     */
    public final int kind;

    public HistoryAopInvoker(int kind) {
        this.kind = kind;
    }

    /** The join point of HistoryFragment's wrapped methods: runs body on target through this class with kind. */
    public static Object proceed(Object target, String method, String body, int kind, Object... args) {
        // The invocation name ends with the kind, so kind 3 gives a name ending in Invoke3.
        AopInvoker invoker = new AopInvoker("com_tech_qr_history_HistoryFragment$Invoke" + kind, target.getClass(), method, body, target);
        invoker.setInvocation(new HistoryAopInvoker(kind));
        return invoker.invoke(args);
    }

    @Override
    public final Object invoke(Object target, Object[] args) {
        switch(this.kind) {
            case 0:
                // Only this case passes the wrapped method's result back, and every other case
                // returns null; args[1] arrives as an Object, so it is converted with
                // ArgConverter.toInt.
                return ((ScanRowListener)target).onItemLongClick$$9f5d38d2575bf78242a6da0408b79e57$$AndroidAOP((HistoryAdapter)args[0], ArgConverter.toInt(args[1]));
            case 1:
                ((ScanRowActionListener)target).onShare$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP((HistoryAdapter)args[0], ArgConverter.toInt(args[1]));
                return null;
            case 2:
                ((ScanRowActionListener)target).onRecreated$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP((HistoryAdapter)args[0], ArgConverter.toInt(args[1]));
                return null;
            case 3:
                ((ScanRowActionListener)target).onSelect$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP((HistoryAdapter)args[0], ArgConverter.toInt(args[1]));
                return null;
            case 4:
                ((ScanRowActionListener)target).onDelete$$7ba9922c55ea192e1af616193d359e3d$$AndroidAOP((HistoryAdapter)args[0], ArgConverter.toInt(args[1]));
                return null;
            case 5:
                ((ExportFinishCallback)target).onFinish$$041e4b2a5361b155fdb5d220bdeab7a8$$AndroidAOP((ArrayList)args[0], (String)args[1]);
                return null;
            case 6:
                ((HistoryFragment)target).export$$dd789c1ae800454e68bd1dc544e2fc1e$$AndroidAOP((ArrayList)args[0]);
                return null;
            default: {
                ((HistoryFragment)target).onClick$$f827c9ff6306eacfc9edac431439475b$$AndroidAOP((View)args[0]);
                return null;
            }
        }
    }
}
