/*
 * Static initialization passes HolderProvider indexes 3, 0, 1 and then 2 to m0_2.c, in that order.
 * Only the results for 0 and 1 are kept, as primary and secondary.
 */
package provider2;

import com.google.android.gms.internal.play_billing.m0_2;

import io.reactivex.Scheduler;
import scheduler.SchedulerFlags;

public abstract class ServiceRegistry {
    public static final Scheduler primary;
    public static final Scheduler secondary;

    static {
        m0_2.c(new HolderProvider(3));
        primary = m0_2.c(new HolderProvider(0));
        secondary = m0_2.c(new HolderProvider(1));
        // Reading the field makes sure SchedulerFlags is initialized.
        int flags = SchedulerFlags.value;
        m0_2.c(new HolderProvider(2));
    }
}
