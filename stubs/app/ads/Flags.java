// Stand-in for Firebase Analytics' flag names (measurement internals).
package app.ads;

public class Flags {
    public static final Object TIMESTAMP_DEDUPE = "measurement.audience.use_bundle_timestamp_for_event_count_filters";
}
