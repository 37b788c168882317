/*
 * Holds a single shared RxJava SingleScheduler.
 */
package provider2;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class DefaultHolder {
    public static final SingleScheduler instance = new SingleScheduler();
}
