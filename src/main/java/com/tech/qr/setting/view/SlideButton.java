/*
 * Lottie-animated on/off switch. A tap plays the on or off animation, reports the new state to the
 * change listener, then flips isOpen. setOpenState sets isOpen and plays the matching animation
 * without notifying anyone. Both entry points pass through lazily built AopInvokers: the click is
 * matched by OnClickTrackMatch at dispatcher index 7, and setOpenState by SlideButtonTrackMatch at
 * index 8, which the dispatcher's default branch handles.
 */
package com.tech.qr.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.tech.qr.setting.SettingFragment;

import aop.AopInvoker;

public class SlideButton extends LottieAnimationView implements View.OnClickListener {
    public SlideChangeListener changeListener;
    public volatile AopInvoker openStateInvoker;
    public volatile AopInvoker clickInvoker;
    /**
     * The state currently shown; a tap flips it only after the listener has been called.
     */
    public boolean isOpen = false;

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own clicks; another setOnClickListener call would replace this
        // one and stop the toggling.
        setOnClickListener(this);
    }

    // Routes the call through the join point so the tracking aspects run around the original body.
    @Override
    public void onClick(View v) {
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_view_SlideButton$Invoke848fdc48ac9564fd1b395298bd1d3990",
                            SlideButton.class, "onClick", "onClick$$ff34a224a26bddc5a9d60f11ac469fcd$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.argNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopCallDispatcher(7));
                    clickInvoker = invoker;
                }
            }
        }
        clickInvoker.invoke(new Object[]{v});
    }

    public final void onClick$$ff34a224a26bddc5a9d60f11ac469fcd$$AndroidAOP(View v) {
        // The listener receives the state after the tap, so it gets false when isOpen is true.
        // changeListener is cast to SettingFragment, so it must be one and non-null before the
        // first tap.
        if (isOpen) {
            setAnimation("setting_switch_off.json");
            playAnimation();
            ((SettingFragment) changeListener).onSlideChanged(this, false);
        } else {
            setAnimation("setting_switch_on.json");
            playAnimation();
            ((SettingFragment) changeListener).onSlideChanged(this, true);
        }
        // Flipped last, so inside onSlideChanged isOpen still holds the old state.
        isOpen = !isOpen;
    }

    public void setOpenState(boolean open) {
        if (openStateInvoker == null) {
            synchronized (this) {
                if (openStateInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_view_SlideButton$Invoke8678b52137745f029a328c2e48f83448",
                            SlideButton.class, "setOpenState",
                            "setOpenState$$00ac1bb6c58c697ca15a4f759ee672a3$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.SlideButtonTrackMatch"};
                    invoker.argClasses = new Class[]{boolean.class};
                    invoker.argNames = new String[]{"open"};
                    invoker.returnType = void.class;
                    // Index 8 has no case of its own and reaches setOpenState through the
                    // dispatcher's default branch.
                    invoker.setInvocation(new AopCallDispatcher(8));
                    openStateInvoker = invoker;
                }
            }
        }
        // open is boxed here; the dispatcher turns it back into a boolean with
        // ArgConverter.toBoolean.
        openStateInvoker.invoke(new Object[]{open});
    }

    public final void setOpenState$$00ac1bb6c58c697ca15a4f759ee672a3$$AndroidAOP(boolean open) {
        // Unlike a tap, this calls no listener, so setting the state in code does not reach
        // onSlideChanged.
        isOpen = open;
        if (open) {
            setAnimation("setting_switch_on.json");
            playAnimation();
        } else {
            setAnimation("setting_switch_off.json");
            playAnimation();
        }
    }

    /**
     * Only stores the listener; the click body later casts it to SettingFragment.
     */
    public void setSlideButtonChangeListen(SlideChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
