// Stand-in for a measurement-SDK callback that takes a time value (HistoryQueryTask kind 0).
package app.ads;

public interface Receiver {
    void receive(long value);
}
