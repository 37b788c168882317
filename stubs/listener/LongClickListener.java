// Stand-in for a Lottie-internal progress listener that AnimatorUpdateHandler's default mode
// names; the app builds that handler only in modes 0 and 1, so no job reaches it.
package listener;

public interface LongClickListener {
    void setProgress(float progress);
}
