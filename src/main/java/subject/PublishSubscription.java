/*
 * A subscriber's handle in a PublishSubject, holding the downstream observer that events go to.
 * The inherited boolean is the disposed flag, which the subject checks before each delivery.
 */
package subject;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PublishSubscription extends AtomicBoolean implements Disposable {
    private static final long serialVersionUID = 3562861878281475070L;
    public final Observer downstream;
    public final PublishSubject subject;

    public PublishSubscription(Observer downstream, PublishSubject subject) {
        this.downstream = downstream;
        this.subject = subject;
    }

    @Override // disposable.Disposable
    public final void dispose() {
        // compareAndSet makes removal happen at most once, even when dispose is called repeatedly
        // or concurrently.
        if (compareAndSet(false, true)) {
            this.subject.removeSubscription(this);
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return get();
    }
}
