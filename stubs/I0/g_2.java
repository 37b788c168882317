// Stand-in for gms Tasks OnSuccessListener (obfuscated name).
package I0;

public interface g_2 {
    void d(Object result);
}
