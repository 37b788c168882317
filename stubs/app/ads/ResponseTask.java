// Stand-in for Firebase Analytics' network response handler task (measurement internals); it does nothing here.
package app.ads;

import java.io.IOException;
import java.util.Map;

public class ResponseTask implements Runnable {
    public ResponseTask(PendingTask task, int responseCode, IOException error, byte[] body, Map headers) {}
    public void run() {}
}
