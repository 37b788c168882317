package com.tech.qr.history;

import app.qr.model.SaveOptions;

/**
 * Event carrying a newly created code record.
 */
public final class RecordEvent {

    /**
     * Record posted through EventBus, to be placed first in the history list.
     */
    public SaveOptions record;
}
