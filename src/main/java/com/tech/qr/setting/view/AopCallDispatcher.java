/*
 * Bridges each AopInvoker back to the body it wraps. Every wrapper builds one dispatcher with a
 * fixed index. invoke casts the target to that class, unpacks the argument array into the body's
 * parameters and calls it.
 */
package com.tech.qr.setting.view;

import android.view.View;

import aop.AopInvocation;
import aop.ArgConverter;

/**
 * Maps each invoker's index to the body it wraps. 0 is DevDlgClickListener click; 1–3 are ExploreFunDlg
 * show(int, int), click and show(); 4–6 are FiveStarDlg click, show(int) and show(); 7 is
 * SlideButton click.
 */
public final class AopCallDispatcher implements AopInvocation {
    /**
     * Fixed at construction; it alone selects the switch branch, so each wrapper must pass the
     * index its own body is handled under.
     */
    private final int methodIndex;

    public AopCallDispatcher(int i) {
        methodIndex = i;
    }

    @Override
    public Object invoke(Object thisObject, Object[] argValues) {
        // Every branch returns null because every wrapped body is void.
        switch (methodIndex) {
            case 0:
                ((DevDlgClickListener) thisObject).onClick$$00d5d4cccca1dddab3099f4e9ca55303$$AndroidAOP((View) argValues[0]);
                return null;
            case 1:
                ((ExploreFunDlg) thisObject).show$$aa9985cc2fc0a732433ea1f17e6df1df$$AndroidAOP(ArgConverter.toInt(argValues[0]), ArgConverter.toInt(argValues[1]));
                return null;
            case 2:
                ((ExploreFunDlg) thisObject).onClick$$d85ef712a3979058eb70c44aa1e2ae58$$AndroidAOP((View) argValues[0]);
                return null;
            case 3:
                ((ExploreFunDlg) thisObject).show$$428069088cb37608fce5f19321e76d80$$AndroidAOP();
                return null;
            case 4:
                ((FiveStarDlg) thisObject).onClick$$9594f2be9afbed70db7f2dcffac05819$$AndroidAOP((View) argValues[0]);
                return null;
            case 5:
                ((FiveStarDlg) thisObject).show$$07004775d93662f2040f3ac176195d9d$$AndroidAOP(ArgConverter.toInt(argValues[0]));
                return null;
            case 6:
                ((FiveStarDlg) thisObject).show$$d62140bcd82e05d1e2e3636b18d79d65$$AndroidAOP();
                return null;
            case 7:
                ((SlideButton) thisObject).onClick$$ff34a224a26bddc5a9d60f11ac469fcd$$AndroidAOP((View) argValues[0]);
                return null;
            // Catches any index outside 0–7. SlideButton.setOpenState passes 8 and lands here, so
            // a new wrapped body needs its own case placed before default.
            default:
                ((SlideButton) thisObject).setOpenState$$00ac1bb6c58c697ca15a4f759ee672a3$$AndroidAOP(ArgConverter.toBoolean(argValues[0]));
                return null;
        }
    }
}
