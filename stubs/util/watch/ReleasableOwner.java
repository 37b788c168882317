// Stand-in for the owner that util.watch.TimeoutWatchdog releases on timeout (the advertising-id
// client of play-services-ads-identifier).
package util.watch;

public interface ReleasableOwner {
    void release();
}
