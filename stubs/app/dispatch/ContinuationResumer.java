// Stand-in for kotlinx.coroutines' cancellable resume as ScanHelper's coroutine helpers use it (no
// job of the app reaches them).
package app.dispatch;

import kotlin.coroutines.Continuation;

public final class ContinuationResumer {
    @SuppressWarnings("unchecked")
    public static void resumeContinuation(Object value, Continuation<?> continuation) {
        ((Continuation<Object>) continuation).resumeWith(value);
    }

    public static void startContinuation(Object value, Continuation<?> continuation) {
        resumeContinuation(value, continuation);
    }
}
