/*
 * When run, resets the level field to 0 on every item in a HistoryAdapter's items list. The kind
 * chosen at construction picks a switch branch, and every kind performs this same reset. A null
 * list leaves nothing to do.
 */
package com.tech.qr.history.adapter;

import java.util.ArrayList;
import java.util.Iterator;

import app.qr.model.SaveOptions;

public final class ResetStatesRunnable implements Runnable {
    /**
     * Branch selector: 0 takes the first case, and any other value takes the default.
     */
    public final int kind;
    public final HistoryAdapter adapter;

    public ResetStatesRunnable(HistoryAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                ArrayList list = this.adapter.items;
                // A null items list is skipped instead of being iterated.
                if (list != null) {
                    Iterator<SaveOptions> iterator = list.iterator();

                    while(iterator.hasNext()) {
                        SaveOptions item = iterator.next();
                        item.level = 0;
                    }
                }

                return;
            }
            default: {
                ArrayList list = this.adapter.items;
                if (list != null) {
                    Iterator<SaveOptions> iterator = list.iterator();

                    while(iterator.hasNext()) {
                        SaveOptions item = iterator.next();
                        item.level = 0;
                    }
                }

            }
        }
    }
}
