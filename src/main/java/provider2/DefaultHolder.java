package provider2;

import scheduler.DefaultScheduler;

public abstract class DefaultHolder {
    /**
     * Created once, on the holder's first initialization, which is the first read of this field.
     */
    public static final DefaultScheduler instance = new DefaultScheduler();
}
