// Stand-in for Firebase Analytics' logger (measurement internals): one channel per level.
package app.ads;

public class ComponentLogger {
    public final LogChannel error = new LogChannel();
    public final LogChannel warning = new LogChannel();
    public final LogChannel info = new LogChannel();
    public final LogChannel debug = new LogChannel();
    public final LogChannel verbose = new LogChannel();
    public final LogChannel errorLog = error;
    public final LogChannel warnLog = warning;
    public static SanitizedId sanitize(String id) { return new SanitizedId(); }
}
