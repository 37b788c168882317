package listener;

import android.view.MotionEvent;
import android.view.View;

/** Lets every touch through to the field (which takes focus and so hides its hint). */
public class HintTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
