/*
 * Forwards each ValueAnimator frame to a target whose expected type depends on mode, so the pair
 * given to the constructor must match: a BaseResultLayout for modes 0 and 1, an AnimatedDrawable
 * otherwise.
 */
package qr.ui;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import app.task.TaskRunnable;

import com.tech.qr.scan.view.BaseResultLayout;

import drawable.AnimatedDrawable;
import listener.LongClickListener;

/**
 * Modes 0 and 1 store the animated value on a result layout and post a task;
 * any other mode passes the drawable's animator value to its listener.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener
{
    public final int mode;

    public final Drawable.Callback target;

    public AnimatorUpdateHandler(Drawable.Callback t, int __mode)
    {
        this.mode = __mode;
        this.target = t;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va)
    {
        switch (mode)
        {
            case 0:
            {
                BaseResultLayout view = (BaseResultLayout) this.target;

                // The cast to int unboxes an Integer, so the animator must produce Integer values;
                // a Float would throw ClassCastException.
                view.currentOffset = (int) va.getAnimatedValue();

                // Posting runs the follow-up task later on the view's queue, after this update
                // returns; modes 0 and 1 differ only in the code 27 or 28.
                view.post(new TaskRunnable(this, 27));

                break;
            }
            case 1:
            {
                BaseResultLayout view = (BaseResultLayout) this.target;
                view.currentOffset = (int) va.getAnimatedValue();

                view.post(new TaskRunnable(this, 28));

                break;
            }
            default:
            {
                AnimatedDrawable view = (AnimatedDrawable) this.target;
                LongClickListener listener = view.listener;
                if (listener != null)
                {
                    listener.setProgress(view.animator.getAbsoluteValue());
                }
                break;
            }
        }
    }
}
