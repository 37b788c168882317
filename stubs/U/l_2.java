// Stand-in for the Mobile Ads SDK's globals (obfuscated name: B.g = the error reporter).
package U;

public class l_2 {
    public static final l_2 B = new l_2();
    public final Reporter g = new Reporter();
    public static class Reporter {
        public void i(String where, Throwable error) {}
    }
}
