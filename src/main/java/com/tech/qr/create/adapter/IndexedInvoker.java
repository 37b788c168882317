/*
 * Maps each join point's index to the body it must run. Indexes 0 to 3 pick the menu, delete,
 * recreate and share listeners. Any other index, such as 4 used by CreateAdapter, calls the
 * adapter's popup body.
 */
package com.tech.qr.create.adapter;

import android.view.View;

import aop.ArgConverter;

import aop.AopInvocation;

// Dispatches a join point call to the real method body picked by index
public final class IndexedInvoker implements AopInvocation {
    public final int index;

    public IndexedInvoker(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object target, Object[] args) {
        Object result = null;
        // The target must be of the class the index names; otherwise the cast throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                ((CreateMenuButtonListener) target).onClick$$227936ab944b797d44229c365d404732$$AndroidAOP((View) args[0]);
                break;
            case 1:
                ((CreateDeleteListener) target).onClick$$d238bfd6e75c39211a4469d62f6da779$$AndroidAOP((View) args[0]);
                break;
            case 2:
                ((CreateRecreateListener) target).onClick$$62a077d4591a94784aa0e58703ab1025$$AndroidAOP((View) args[0]);
                break;
            case 3:
                ((CreateShareListener) target).onClick$$5767a77e1fb1b555b69a40e1fd7f4122$$AndroidAOP((View) args[0]);
                break;
            default:
                ((CreateAdapter) target).showPopup$$95aa77bcea5acee0d734768f39a1b574$$AndroidAOP((View) args[0], ArgConverter.toInt(args[1]));
                break;
        }
        // This is always null, because every body called here returns void.
        return result;
    }
}
