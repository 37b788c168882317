// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package com.google.android.gms.internal.ads;

public interface Sc {
    void q(int code) throws android.os.RemoteException;
}
