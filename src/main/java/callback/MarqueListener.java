package callback;

/** Told by a DelayMarqueTextView when its text has scrolled out of sight. */
public interface MarqueListener {
    void showNextTip();
}
