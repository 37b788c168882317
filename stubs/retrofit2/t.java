// Stand-in for Retrofit's OkHttpCall under its obfuscated name: a call that turns a raw OkHttp response into a Response (b) and tells whether it was cancelled (e).
package retrofit2;

import java.io.IOException;

public class t implements Call {
    public Response b(okhttp3.Response raw) throws IOException { return null; }
    public boolean e() { return false; }
    public Response execute() throws IOException { return null; }
    public void enqueue(Callback callback) {}
    public boolean isExecuted() { return false; }
    public void cancel() {}
    public boolean isCanceled() { return e(); }
    public Call clone() { return this; }
    public okhttp3.Request request() { return null; }
    public okio.Timeout timeout() { return okio.Timeout.NONE; }
}
