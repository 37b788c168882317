/*
 * Holds a single shared RxJava NewThreadScheduler.
 */
package provider2;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class TwoHolder {
    public static final NewThreadScheduler instance = new NewThreadScheduler();
}
