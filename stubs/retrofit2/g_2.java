// Stand-in for the future of Retrofit's CompletableFuture call adapter, which only AdsHolder's
// unused callback role names.
package retrofit2;

import java.util.concurrent.CompletableFuture;

public class g_2 extends CompletableFuture<Object> {
}
