// Stand-in for a kotlinx-coroutines select clause (internal, obfuscated name).
package kotlinx.coroutines.selects;

public class b_2 {
}
