package com.tech.qr.history;

/** Marks the page that shows scan history. */
public interface HistoryUpdate {
}
