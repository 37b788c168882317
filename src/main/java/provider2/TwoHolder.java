package provider2;

import scheduler.AuxiliaryScheduler;

public abstract class TwoHolder {
    /**
     * Created once, on the holder's first initialization, which is the first read of this field.
     */
    public static final AuxiliaryScheduler instance = new AuxiliaryScheduler();
}
