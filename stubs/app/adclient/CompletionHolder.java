// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package app.adclient;

import java.util.List;

public class CompletionHolder {
    public Callback callback;

    public interface Callback {
        void F2(List<?> list) throws android.os.RemoteException;
    }
}
