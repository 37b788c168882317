/*
 * Maps a kind number, fixed at construction, to the method body that an intercepted call should
 * run. Kinds 5 to 7 cast the target and arguments, call the body directly and return null because
 * those methods are void. Any other kind takes a body name from the array and lets
 * AopInvoker.callBody run it.
 */
package com.tech.qr.scan;

import android.view.View;

import aop.AopInvocation;
import aop.AopInvoker;
import aop.ArgConverter;
import result.ScanResult;

/**
 * AOP invocation for the scan page: 0-4 the click bodies of ScanFragment's anonymous listeners
 * (called by name, those classes cannot be named), 5 onPageSelected, 6 ScanFragment click,
 * 7 ScanModel.saveHistory.
 */
public final class ScanAopInvoker implements AopInvocation {
    /**
     * Indexed by kinds 0 to 4, so reordering entries would send a click to another listener's
     * body.
     */
    private static final String[] LISTENER_BODIES = {
            "onClick$$95b3bd328e8f3bce17bb7686351fd8c1$$AndroidAOP",
            "onClick$$3b9c6c99ab6e517a7367124ddd9e85b0$$AndroidAOP",
            "onClick$$62306b17cf4564a65f4346e27bfcb37c$$AndroidAOP",
            "onClick$$42d7cea39e8746e58f557cba72168d27$$AndroidAOP",
            "onClick$$856d6a179bd32c7ad267d7b9e7dc523a$$AndroidAOP"};
    public final int kind;

    public ScanAopInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object[] args) {
        switch (kind) {
            case 5:
                ((ScanFragment) target).onPageSelected$$23d2bde175ae883cdf80b682aadaddf8$$AndroidAOP(ArgConverter.toBoolean(args[0]));
                return null;
            case 6:
                ((ScanFragment) target).onClick$$9ed6c97ed83fc6d24e4d56850e676265$$AndroidAOP((View) args[0]);
                return null;
            case 7:
                ((ScanModel) target).saveHistory$$c34a3875e86cdb324bdb0a3935494d25$$AndroidAOP((ScanResult) args[0], (String) args[1], (String) args[2]);
                return null;
            default:
                // A kind below 0 or above 7 throws here from the array lookup.
                return AopInvoker.callBody(target, LISTENER_BODIES[kind], args);
        }
    }
}
