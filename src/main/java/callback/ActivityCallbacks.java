package callback;

/** Marker of the main screen (MainActivity); no members are called through it. */
public interface ActivityCallbacks {
}
