// Stand-in for the upload of a URL-check report to the app's server; it runs only while
// phishing.DebugFlags.enabled is set, which the app never does.
package app.report;

public final class UploadTask implements Runnable {
    public UploadTask(String url, int kind) {
    }

    @Override
    public void run() {
    }
}
