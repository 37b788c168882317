/*
 * Holds a single shared RxJava ComputationScheduler.
 */
package provider2;

public abstract class ZeroHolder {
    public static final io.reactivex.internal.schedulers.ComputationScheduler instance = new io.reactivex.internal.schedulers.ComputationScheduler();
}
