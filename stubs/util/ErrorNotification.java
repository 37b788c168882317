// Stand-in for RxJava 2's NotificationLite.ErrorNotification: a queued onError.
package util;

public final class ErrorNotification {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }
}
