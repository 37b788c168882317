package app.executor;

/** Log tag and version of the statistics client. */
public final class StatisticLogFile {
    public static final String TAG = "statistic";
    public static final int version = 1;

    private StatisticLogFile() {
    }
}
