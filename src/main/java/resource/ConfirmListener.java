package resource;

/** Called by a subscription dialog after a purchase went through. */
public interface ConfirmListener {
    void onConfirm();
}
