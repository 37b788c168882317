// Stand-in for kotlinx-coroutines' LimitedDispatcher (internal, obfuscated name: t = the dispatcher, v = next task).
package c3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class h_2 extends CoroutineDispatcher {
    public CoroutineDispatcher t;
    public Runnable v() { return null; }
}
