/*
 * Emits a single 0L and then completes once delay seconds have passed on the given scheduler. Each
 * subscriber gets its own DelayRunnable, which is handed to the observer as its Disposable before
 * the timer is scheduled. The runner then stores the scheduled task, so disposing the subscription
 * cancels it.
 */
package app.qr.dispatch;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public final class DelayCompletable extends Observable {

    public final long delay;

    public final Scheduler scheduler;

    public DelayCompletable(long delay, Scheduler scheduler) {
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        DelayRunnable runner = new DelayRunnable(observer);
        observer.onSubscribe(runner);
        // The delay is always taken in seconds, whatever value is passed in.
        Disposable task = scheduler.scheduleDirect(runner, this.delay, TimeUnit.SECONDS);

        // retries while the runner is still empty; a disposed runner cancels the scheduled task
        while (!runner.compareAndSet(null, task)) {
            if (runner.get() == null) {
                continue;
            }
            if (runner.get() == DisposableHelper.DISPOSED) {
                task.dispose();
            }
            // Any other non-null value means the runner has already fired and stored
            // EmptyDisposable, so the finished task is left alone.
            break;
        }
    }
}
