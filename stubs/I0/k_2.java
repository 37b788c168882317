// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it. (a result listener).
package I0;

public interface k_2<T> {
    void a(T result);
}
