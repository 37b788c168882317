// Stand-in for the gms periodic logging task (kind picks the role) that app.core.ServiceHelper (kind 16) schedules; it does nothing here.
package runnables;

public class PeriodicTask implements Runnable {
    public PeriodicTask(Object owner, int kind) {}
    public void run() {}
}
