// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it. (the fallback app set id client).
package z0;

public class e_2 {
    public I0.j_2<Object> a() {
        return null;
    }
}
