/*
 * Supplies an Android Context to callers through its single getter.
 */
package com.tech.qr.code;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
