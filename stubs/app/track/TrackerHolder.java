// Stand-in: part of ActionHandler's merged roles (tracking: the current page name, which the advices record; blank here).
package app.track;

public final class TrackerHolder {
    public static final TrackerHolder instance = new TrackerHolder();

    public String pageName() {
        return "";
    }
}
