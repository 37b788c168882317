// Stand-in for RxJava 2's NotificationLite.DisposableNotification: a queued onSubscribe.
package util;

import io.reactivex.disposables.Disposable;

public final class DisposableNotification {
    public final Disposable disposable;

    public DisposableNotification(Disposable disposable) {
        this.disposable = disposable;
    }
}
