package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.kd;

import java.util.List;

import repository.HistoryCallback;

/** A repository's main-thread handler: what 1 hands a loaded page (obj) to the repository's callback. */
public final class UiHandler extends Handler {
    public final kd repository;

    public UiHandler(kd repository) {
        super(Looper.getMainLooper());
        this.repository = repository;
    }

    @Override
    public void handleMessage(Message message) {
        HistoryCallback callback = repository.w;
        if (message.what == 1 && callback != null) {
            callback.onQueried((List) message.obj);
        }
    }
}
