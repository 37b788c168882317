package callback;

import android.os.Handler;
import android.os.Message;

import com.tech.qr.code.view.DelayMarqueTextView;

/** Message 0 moves the marquee text one step left; once it is out of sight the listener is told. */
public final class MarqueTickCallback implements Handler.Callback {
    public final DelayMarqueTextView view;

    public MarqueTickCallback(DelayMarqueTextView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0 || view.detached) {
            return false;
        }
        view.startX -= 2;
        view.invalidate();
        if (view.startX + view.viewWidth + view.textWidth < 0) {
            if (view.listener != null) {
                view.listener.showNextTip();
            }
        } else {
            view.handler.sendEmptyMessageDelayed(0, 16);
        }
        return true;
    }
}
