package app.display;

/** Same as util.DisplayUtil. */
public class DisplayUtil extends util.DisplayUtil {
}
