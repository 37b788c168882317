/*
 * Wraps a PublishSubject so that calls arriving from several threads reach it one at a time. Under
 * the lock, the emitting flag chooses one thread to deliver. Others append their events to a
 * LinkedArrayList queue. The delivering thread then replays the queue in drainQueue. The done flag
 * is volatile, so terminal checks can run first without the lock and are repeated inside it.
 */
package subject;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import util.DisposableNotification;
import util.ErrorNotification;
import util.LinkedArrayList;
import util.NotificationType;

import com.google.android.gms.internal.play_billing.m0_2;

public final class SerializedSubject extends Subject {
    public final PublishSubject actual;
    public boolean emitting;
    public volatile boolean done;
    /**
     * Created lazily by whichever call finds emitting set, and taken whole by drainQueue.
     */
    public LinkedArrayList queue;

    public SerializedSubject(PublishSubject publishSubject) {
        this.actual = publishSubject;
    }

    @Override // reactive.Observer
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            if (this.emitting) {
                LinkedArrayList linkedArrayList = this.queue;
                if (linkedArrayList == null) {
                    linkedArrayList = new LinkedArrayList(0);
                    this.queue = linkedArrayList;
                }
                linkedArrayList.add(NotificationType.COMPLETE);
                return;
            }
            this.emitting = true;
        }
        // emitting is never reset after completion, and done makes every later call return early.
        this.actual.onComplete();
    }

    @Override // reactive.Observable
    public final void subscribeActual(Observer observer) {
        // Observers attach directly to the wrapped subject, so events are delivered to them only
        // through actual.
        this.actual.subscribe(observer);
    }

    // Replays queued events; a terminal event ends the current batch.
    public final void drainQueue() {
        outer:
        while (true) {
            LinkedArrayList linkedArrayList;
            synchronized (this) {
                // The queue is detached under the lock, so events arriving meanwhile start a fresh
                // list.
                linkedArrayList = this.queue;
                if (linkedArrayList == null) {
                    // emitting is cleared only after an empty queue is seen under the lock, so no
                    // event is left queued with no thread to deliver it.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // Each node holds four items; the fifth slot links to the next node.
            Object[] objArr = (Object[]) linkedArrayList.head;
            while (objArr != null) {
                Object obj = objArr[4];
                for (int i = 0; i < 4; i++) {
                    Object item = objArr[i];
                    if (item == null) {
                        // A null slot marks the unused end of the last, partly filled node.
                        break;
                    }
                    NotificationType notificationType = NotificationType.COMPLETE;
                    PublishSubject publishSubject = this.actual;
                    if (item == notificationType) {
                        publishSubject.onComplete();
                        continue outer;
                    } else if (item instanceof ErrorNotification) {
                        publishSubject.onError(((ErrorNotification) item).error);
                        continue outer;
                    } else {
                        if (item instanceof DisposableNotification) {
                            publishSubject.onSubscribe(((DisposableNotification) item).disposable);
                        } else {
                            publishSubject.onNext(item);
                        }
                    }
                }
                objArr = (Object[]) obj;
            }
        }
    }

    @Override // reactive.Observer
    public final void onSubscribe(Disposable disposable) {
        boolean terminated = true;
        // A call after termination disposes the incoming upstream instead of forwarding it.
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        LinkedArrayList linkedArrayList = this.queue;
                        if (linkedArrayList == null) {
                            linkedArrayList = new LinkedArrayList(0);
                            this.queue = linkedArrayList;
                        }
                        // While another thread delivers, the disposable is wrapped so drainQueue
                        // can tell it apart from ordinary items.
                        linkedArrayList.add(new DisposableNotification(disposable));
                        return;
                    }
                    this.emitting = true;
                    terminated = false;
                }
            }
        }
        if (terminated) {
            disposable.dispose();
        } else {
            this.actual.onSubscribe(disposable);
            // Drains whatever other threads queued while this call held emitting.
            drainQueue();
        }
    }

    @Override // reactive.Observer
    public final void onNext(Object obj) {
        // Items after a terminal event are dropped without error.
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                LinkedArrayList linkedArrayList = this.queue;
                if (linkedArrayList == null) {
                    linkedArrayList = new LinkedArrayList(0);
                    this.queue = linkedArrayList;
                }
                linkedArrayList.add(obj);
                return;
            }
            this.emitting = true;
        }
        this.actual.onNext(obj);
        // Drains whatever other threads queued while this call held emitting.
        drainQueue();
    }

    @Override // reactive.Observer
    public final void onError(Throwable throwable) {
        // An error after termination goes to m0_2.n instead of the subject.
        if (this.done) {
            m0_2.n(throwable);
            return;
        }
        boolean alreadyDone = true;
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    LinkedArrayList linkedArrayList = this.queue;
                    if (linkedArrayList == null) {
                        linkedArrayList = new LinkedArrayList(0);
                        this.queue = linkedArrayList;
                    }
                    ErrorNotification errorNotification = new ErrorNotification(throwable);
                    Object[] objArr = (Object[]) linkedArrayList.head;
                    objArr[0] = errorNotification;
                    return;
                }
                this.emitting = true;
                alreadyDone = false;
            }
        }
        // alreadyDone stays true when another thread terminated between the unlocked check and the
        // lock.
        if (alreadyDone) {
            m0_2.n(throwable);
        } else {
            this.actual.onError(throwable);
        }
    }
}
