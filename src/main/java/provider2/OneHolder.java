package provider2;

import scheduler.SecondaryScheduler;

public abstract class OneHolder {
    /**
     * Created once, on the holder's first initialization, which is the first read of this field.
     */
    public static final SecondaryScheduler instance = new SecondaryScheduler();
}
