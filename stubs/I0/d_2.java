// Stand-in for a gms Tasks continuation (obfuscated name).
package I0;

public interface d_2 {
    Object c(j_2 task) throws Exception;
}
