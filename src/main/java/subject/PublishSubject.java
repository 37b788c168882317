/*
 * A hot subject that multicasts each event to the observers subscribed at that moment. Observers
 * are kept in a copy-on-write array inside an AtomicReference, so onNext can iterate a snapshot
 * without locking. Two sentinel arrays mark "no subscribers" and "finished". A terminal event
 * swaps in TERMINATED, and later subscribers then receive the stored error or completion at once.
 * Each observer is wrapped in a PublishSubscription whose dispose calls back into
 * removeSubscription.
 */
package subject;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.google.android.gms.internal.play_billing.m0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject extends Subject {
    public static final PublishSubscription[] EMPTY;
    public static final PublishSubscription[] TERMINATED;
    /**
     * Written before the swap to TERMINATED, so a subscriber that sees TERMINATED can tell an
     * error from a completion.
     */
    public Throwable error;
    public final AtomicReference<PublishSubscription[]> subscribers;

    static {
        PublishSubscription[] publishSubscriptionArr = new PublishSubscription[0];
        TERMINATED = publishSubscriptionArr;
        EMPTY = new PublishSubscription[0];
    }

    public PublishSubject() {
        this.subscribers = new AtomicReference<>(EMPTY);
    }

    @Override // reactive.Observer
    public final void onComplete() {
        AtomicReference<PublishSubscription[]> atomicReference = this.subscribers;
        if (atomicReference.get() != TERMINATED) {
            // getAndSet hands the live array to only one caller; a concurrent second caller gets
            // TERMINATED and notifies nobody.
            for (PublishSubscription publishSubscription : atomicReference.getAndSet(TERMINATED)) {
                if (!publishSubscription.get()) {
                    publishSubscription.downstream.onComplete();
                }
            }
        }
    }

    @Override // reactive.Observable
    public final void subscribeActual(Observer observer) {
        boolean added;
        PublishSubscription publishSubscription = new PublishSubscription(observer, this);
        // onSubscribe comes before the add, so the observer can dispose before any event reaches
        // it.
        observer.onSubscribe(publishSubscription);
        while (true) {
            AtomicReference<PublishSubscription[]> atomicReference = this.subscribers;
            PublishSubscription[] publishSubscriptionArr = atomicReference.get();
            added = false;
            if (publishSubscriptionArr == TERMINATED) {
                Throwable throwable = this.error;
                if (throwable != null) {
                    observer.onError(throwable);
                    return;
                } else {
                    observer.onComplete();
                    return;
                }
            }
            int length = publishSubscriptionArr.length;
            // A new array one slot longer is published. For example, two subscribers become three,
            // with the new one at index 2.
            PublishSubscription[] publishSubscriptionArr2 = new PublishSubscription[length + 1];
            System.arraycopy(publishSubscriptionArr, 0, publishSubscriptionArr2, 0, length);
            publishSubscriptionArr2[length] = publishSubscription;
            while (true) {
                if (atomicReference.compareAndSet(publishSubscriptionArr, publishSubscriptionArr2)) {
                    added = true;
                    break;
                } else if (atomicReference.get() != publishSubscriptionArr) {
                    break;
                }
            }
            if (added) {
                // A dispose that ran before the add found nothing to remove, so the removal is
                // repeated here.
                if (publishSubscription.get()) {
                    removeSubscription(publishSubscription);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Removes a subscription by identity, copying the array without it and retrying until the swap
     * succeeds. It returns early when the array is terminated or empty, or when the subscription
     * is absent.
     */
    public final void removeSubscription(PublishSubscription publishSubscription) {
        boolean swapped;
        do {
            AtomicReference<PublishSubscription[]> atomicReference = this.subscribers;
            PublishSubscription[] publishSubscriptionArr = atomicReference.get();
            if (publishSubscriptionArr == TERMINATED) {
                return;
            }
            PublishSubscription[] publishSubscriptionArr2 = EMPTY;
            if (publishSubscriptionArr == publishSubscriptionArr2) {
                return;
            }
            int length = publishSubscriptionArr.length;
            int index = -1;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (publishSubscriptionArr[i] == publishSubscription) {
                    index = i;
                    break;
                } else {
                    i++;
                }
            }
            if (index < 0) {
                return;
            }
            // The last remaining subscriber turns the array back into the EMPTY sentinel rather
            // than a fresh empty array.
            if (length == 1) {
                publishSubscriptionArr2 = EMPTY;
            } else {
                PublishSubscription[] publishSubscriptionArr3 = new PublishSubscription[length - 1];
                System.arraycopy(publishSubscriptionArr, 0, publishSubscriptionArr3, 0, index);
                // Copies the tail past the removed slot. For example, with length 4 and index 1,
                // two elements go to positions 1 and 2.
                System.arraycopy(publishSubscriptionArr, index + 1, publishSubscriptionArr3, index, (length - index) - 1);
                publishSubscriptionArr2 = publishSubscriptionArr3;
            }
            while (true) {
                if (atomicReference.compareAndSet(publishSubscriptionArr, publishSubscriptionArr2)) {
                    swapped = true;
                    break;
                } else if (atomicReference.get() != publishSubscriptionArr) {
                    swapped = false;
                    break;
                }
            }
        } while (!swapped);
    }

    @Override // reactive.Observer
    public final void onSubscribe(Disposable disposable) {
        AtomicReference<PublishSubscription[]> atomicReference = this.subscribers;
        // After termination an incoming upstream is disposed at once; otherwise nothing is kept.
        if (atomicReference.get() == TERMINATED) {
            disposable.dispose();
        }
    }

    @Override // reactive.Observer
    public final void onNext(Object obj) {
        ObjectHelper.requireNonNull(obj, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates one snapshot, so subscribers added during delivery miss this item.
        for (PublishSubscription publishSubscription : this.subscribers.get()) {
            if (!publishSubscription.get()) {
                publishSubscription.downstream.onNext(obj);
            }
        }
    }

    @Override // reactive.Observer
    public final void onError(Throwable throwable) {
        ObjectHelper.requireNonNull(throwable, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference<PublishSubscription[]> atomicReference = this.subscribers;
        Object obj = atomicReference.get();
        PublishSubscription[] publishSubscriptionArr = TERMINATED;
        if (obj == publishSubscriptionArr) {
            // An error after termination has no observers, so it goes to m0_2.n.
            m0_2.n(throwable);
            return;
        }
        this.error = throwable;
        for (PublishSubscription publishSubscription : atomicReference.getAndSet(publishSubscriptionArr)) {
            // Disposed subscribers do not get the error; it is passed to m0_2.n instead.
            if (publishSubscription.get()) {
                m0_2.n(throwable);
            } else {
                publishSubscription.downstream.onError(throwable);
            }
        }
    }
}
