package provider2;

public abstract class ZeroHolder {
    /**
     * Created once, when this holder class is first initialized, which happens on the first read
     * of this field.
     */
    public static final scheduler.PrimaryScheduler instance = new scheduler.PrimaryScheduler();
}
