/*
 * Interface that adds no members to the one it extends; MemoizedProvider wraps its instances.
 */
package provider;

public interface ScopedProvider extends L2.a_2 {}
