// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it. (a remote call: d(client, listener)).
package I0;

public interface b_2<A, B> {
    void d(A a, B b);
}
