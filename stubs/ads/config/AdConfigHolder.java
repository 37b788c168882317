// Stand-in for the Mobile Ads SDK's flag holder (flags.a reads one flag; every flag is off here).
package ads.config;

public class AdConfigHolder {
    public static final AdConfigHolder instance = new AdConfigHolder();
    public final Flags flags = new Flags();
    public static final class Flags {
        public Object a(Object flag) { return Boolean.FALSE; }
    }
}
