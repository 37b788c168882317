// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package app.async;

public interface ResultListener {
    void onResult(Object value);
}
