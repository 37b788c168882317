// Stand-in for the RxJava 2 scheduler flag that provider2.ServiceRegistry reads during its static
// start-up (Schedulers' trampoline step); only the read value is kept.
package scheduler;

public final class SchedulerFlags {
    public static int value;
}
