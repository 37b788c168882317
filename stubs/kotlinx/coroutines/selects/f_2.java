// Stand-in for a kotlinx-coroutines select instance (internal, obfuscated name).
package kotlinx.coroutines.selects;

public interface f_2 {
}
