// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package app.adclient;

public class AdLoaderCallback {
    public final Loader adLoader = new Loader();

    public static class Loader {
        public FailureListener listener;
    }

    public interface FailureListener {
        void onAdFailedToLoad(int code) throws android.os.RemoteException;
    }
}
