// Stand-in for javax.inject.Provider (obfuscated name), the interface of provider.MemoizedProvider.
package L2;

public interface a_2 {
    Object get();
}
