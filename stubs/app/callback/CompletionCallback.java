// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package app.callback;

public interface CompletionCallback {
    void onComplete();
}
