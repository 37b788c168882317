// Stand-in for the Mobile Ads SDK's client globals (obfuscated name).
package V;

public class r_2 {
    public static final Holder d = new Holder();
    public static final class Holder {
        public final Flags c = new Flags();
    }
    public static final class Flags {
        public boolean j;
    }
}
