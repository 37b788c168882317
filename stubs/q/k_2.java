// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it. (the app set id client).
package q;

public class k_2 {
    public Object v;
}
