/*
 * Single-method contract for anything that can supply an Android Context.
 */
package com.tech.qr.history;

import android.content.Context;

public interface FragmentContextProvider {
    Context getContext();
}
