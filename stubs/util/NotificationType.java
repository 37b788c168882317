// Stand-in for RxJava 2's NotificationLite: the queued onComplete marker.
package util;

public enum NotificationType {
    COMPLETE
}
