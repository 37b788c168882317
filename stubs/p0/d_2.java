// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it. (an API exception with its status).
package p0;

public class d_2 extends Exception {
    public final Status t = new Status();

    public static final class Status {
        public int t;
    }
}
