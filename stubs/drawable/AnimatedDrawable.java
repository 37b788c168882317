// Stand-in for a Lottie-internal drawable that AnimatorUpdateHandler's default mode names; the app
// builds that handler only in modes 0 and 1, so no job reaches it.
package drawable;

import android.graphics.drawable.Drawable;

import listener.LongClickListener;

public abstract class AnimatedDrawable implements Drawable.Callback {
    public LongClickListener listener;
    public final Animator animator = new Animator();

    public static final class Animator {
        public float getAbsoluteValue() {
            return 0f;
        }
    }
}
