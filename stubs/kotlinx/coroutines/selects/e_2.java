// Stand-in for kotlinx-coroutines SelectImplementation (internal, obfuscated name): i = trySelect.
package kotlinx.coroutines.selects;

public class e_2 implements f_2 {
    public boolean i(b_2 clause, Object result) { return false; }
}
