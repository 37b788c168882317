package repository;

import com.google.android.gms.internal.ads.kd;

import app.qr.model.BaseRecord;

/**
 * Writes one record on the pool: op 0 inserts it (a record that already has an id is replaced),
 * op 1 deletes it. The answer goes on the main thread to the callback the repository had when the
 * task was made, so it still arrives after the owner has let go of the repository.
 */
public final class DeleteTask implements Runnable {
    public final kd repository;
    public final BaseRecord record;
    public final int op;
    public final HistoryCallback callback;

    public DeleteTask(kd repository, BaseRecord record, int op) {
        this.repository = repository;
        this.record = record;
        this.op = op;
        this.callback = repository.w;
    }

    @Override
    public final void run() {
        final boolean update = op == 0 && record.createdAt != 0;
        if (op == 0) {
            record.createdAt = repository.u.insert(record);
        } else {
            repository.u.delete(record);
        }
        repository.x.post(() -> {
            if (callback == null) {
                return;
            }
            if (op != 0) {
                callback.onDeleted();
            } else if (update) {
                callback.onUpdated();
            } else {
                callback.onInserted(record.createdAt);
            }
        });
    }
}
