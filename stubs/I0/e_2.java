// Stand-in for gms Tasks OnCompleteListener (obfuscated name).
package I0;

public interface e_2 {
    void onComplete(j_2 task);
}
