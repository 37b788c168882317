// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it.
package A0;

public final class b_2 {
    public static final Object a = null;
}
