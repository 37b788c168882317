// Stand-in for OkHttp's internal thread factory that only AdsHolder's unused executor role names.
package h3;

import java.util.concurrent.ThreadFactory;

public class a_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r);
    }
}
