// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package com.google.android.gms.internal.ads;

/** A feature flag; b is the content-fetch switch (off). */
public final class c8 {
    public static final c8 b = new c8();

    public Object r() {
        return Boolean.FALSE;
    }
}
