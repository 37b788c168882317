// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it. (a client whose t() is its binder proxy).
package t0;

public class c_2 {
    public Object t() {
        return null;
    }
}
