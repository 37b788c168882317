/*
 * Holds a single shared RxJava IoScheduler.
 */
package provider2;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class OneHolder {
    public static final IoScheduler instance = new IoScheduler();
}
