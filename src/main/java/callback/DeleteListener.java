package callback;

/** Told when the user confirms a DeleteDialog. */
public interface DeleteListener {
    void onConfirm();
}
