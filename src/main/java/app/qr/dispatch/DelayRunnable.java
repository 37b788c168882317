/*
 * Serves as both the timer body and the subscriber's Disposable. Its atomic slot holds the
 * scheduled task, DISPOSED after dispose, or EmptyDisposable once it has fired. Disposing through
 * DisposableHelper swaps in DISPOSED and cancels whatever task was held.
 */
package app.qr.dispatch;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observer;

public final class DelayRunnable extends AtomicReference implements Disposable, Runnable {

    private static final long serialVersionUID = -2809475196591179431L;

    public final Observer observer;

    public DelayRunnable(Observer observer) {
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void run() {
        // A subscriber that has already disposed receives neither the value nor completion.
        if (get() != DisposableHelper.DISPOSED) {
            observer.onNext(0L);
            // Once the value has been emitted the slot holds EmptyDisposable, so isDisposed
            // reports false and a later dispose has no task to cancel.
            lazySet(EmptyDisposable.INSTANCE);
            observer.onComplete();
        }
    }
}
