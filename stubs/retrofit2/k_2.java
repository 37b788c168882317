// Stand-in for Retrofit's ExecutorCallbackCall under its obfuscated name: a call whose callbacks run on the executor t; u is the wrapped call.
package retrofit2;

import java.io.IOException;
import java.util.concurrent.Executor;

public class k_2 implements Call {
    public final Executor t;
    public final retrofit2.t u;
    public k_2(Executor executor, retrofit2.t delegate) { this.t = executor; this.u = delegate; }
    public Response execute() throws IOException { return u.execute(); }
    public void enqueue(Callback callback) { u.enqueue(callback); }
    public boolean isExecuted() { return u.isExecuted(); }
    public void cancel() { u.cancel(); }
    public boolean isCanceled() { return u.e(); }
    public Call clone() { return new k_2(t, u); }
    public okhttp3.Request request() { return u.request(); }
    public okio.Timeout timeout() { return u.timeout(); }
}
