package repository;

import java.util.List;

/** What a history repository (kd) reports on the main thread, through its UiHandler. */
public interface HistoryCallback {
    void onQueried(List list);

    void onInserted(long id);

    void onUpdated();

    void onDeleted();
}
