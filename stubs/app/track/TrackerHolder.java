// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (tracking: the current page name).
package app.track;

public final class TrackerHolder {
    public static final TrackerHolder instance = new TrackerHolder();

    public String pageName() {
        return "";
    }
}
