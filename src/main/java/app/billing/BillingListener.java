/*
 * Declares an animator update listener type that adds no methods.
 */
package app.billing;

import android.animation.ValueAnimator.AnimatorUpdateListener;

public interface BillingListener extends AnimatorUpdateListener {
}
