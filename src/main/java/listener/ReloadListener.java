package listener;

/** Told to load again, e.g. by the offer dialog after a purchase. */
public interface ReloadListener {
    void onReload();
}
