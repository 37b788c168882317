// Stand-in for Firebase Analytics' event-name mapping rules (measurement internals).
package app.ads;

public class EventNameRules {
    public static final Object PREFIX_RULE = new String[0];
    public static final Object SUFFIX_RULE = new String[0];
    public static String resolveName(String name, Object prefixes, Object suffixes) { return null; }
}
