// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it.
package q0;

public interface i_2 {
    Object c(I0.j_2<Object> task);
}
