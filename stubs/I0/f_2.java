// Stand-in for gms Tasks OnFailureListener (obfuscated name).
package I0;

public interface f_2 {
    void p(Exception e);
}
