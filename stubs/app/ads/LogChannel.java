// Stand-in for a Firebase Analytics log channel (measurement internals); it logs nothing.
package app.ads;

public class LogChannel {
    public void log(String message) {}
    public void logArg(Object arg, String message) {}
    public void logArgs(Object arg, String message, Object arg2) {}
    public void logWithThrowable(Throwable error, String message) {}
    public void logFormatted(Object arg, String message, Object arg2) {}
}
