package event;

import app.qr.model.HistoryRecord;

/** A created code was saved to create history; the create tab puts it on top. */
public final class CreateEvent {
    public final HistoryRecord code;

    public CreateEvent(HistoryRecord code) {
        this.code = code;
    }
}
