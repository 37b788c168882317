package provider;

/** Provides a memoizing Provider. */
public final class MemoizedProvider implements L2.a_2 {
  /** Object used as an 'uninitialized' marker value. */
  public static final Object UNINITIALIZED = new Object();

  /** The value. */
  public volatile Object value;

  /** The delegate factory while it is still needed, else {@code null}. */
  public volatile ScopedProvider factory;

  /**
   * Returns a memoizing wrapper around the given provider, or the provider itself if it already
   * is one.
   */
  public static L2.a_2 of(ScopedProvider instance) {
    if ((Object) instance instanceof MemoizedProvider) {
      return instance;
    }

    MemoizedProvider result = new MemoizedProvider();
    // A private marker instead of null lets a null result from the factory be cached too.
    result.value = UNINITIALIZED;
    result.factory = instance;
    return result;
  }

  @Override
  public final Object get() {
    // Double-checked locking: once a value is stored, the volatile read returns it without taking
    // the lock.
    Object objReadOnce = value;
    if (objReadOnce == UNINITIALIZED) {
      synchronized (this) {
        objReadOnce = value;
        if (objReadOnce == UNINITIALIZED) {
          objReadOnce = factory.get();

          // factory.get() may re-enter this method and store a value first; the identical object
          // is accepted, a different one fails.
          Object objReadTwice = value;
          if (objReadTwice != UNINITIALIZED && objReadTwice != objReadOnce) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + objReadTwice
                    + " & "
                    + objReadOnce
                    + ". This is likely due to a circular dependency.");
          }

          value = objReadOnce;
          // The delegate is not needed any more.
          factory = null;
        }
      }
    }
    return objReadOnce;
  }
}
