/*
 * Holds one named configuration value with a default and an optional loader, and resolves it for
 * callers. resolve prefers a value supplied by the caller, and returns the default when
 * RuntimeState has no instance. On the main thread it returns only the last cached value. On any
 * other thread it first refreshes cachedValue in each FlagCache listed in FlagRegistry.flags, then
 * returns a fresh load from its own loader.
 */
package app.ads;

import java.util.List;

public final class FlagCache {
    /**
     * Static lock shared by all instances; it guards the main-thread read of cachedValue and every
     * refresh write.
     */
    public static final Object sLock = new Object();
    public final Object lock = new Object();
    /**
     * Null means never refreshed, or that the last refresh had no loader or failed; main-thread
     * callers then get defaultValue.
     */
    public volatile Object cachedValue = null;
    public final String name;
    public final Object defaultValue;
    public final Object fallbackValue;
    public final FlagLoader loader;

    public FlagCache(String name, Object defaultValue, Object fallbackValue, FlagLoader flagLoader) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.loader = flagLoader;
    }

    public final Object resolve(Object hostValue) {
        // waits until no other thread holds the lock
        synchronized (this.lock) {
        }
        if (hostValue != null) {
            return hostValue;
        }
        if (RuntimeState.sInstance == null) {
            return this.defaultValue;
        }
        synchronized (sLock) {
            if (ThreadChecks.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            // A SecurityException from a loader escapes the inner catch and stops the loop. Flags
            // earlier in the list then keep their new values, and later ones keep their old
            // values.
            for (FlagCache wrapper : (List<FlagCache>) FlagRegistry.flags) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object object = null;
                try {
                    FlagLoader flagLoader = wrapper.loader;
                    if (flagLoader != null) {
                        object = flagLoader.load();
                    }
                } catch (IllegalStateException illegalStateException) {
                    // a failing loader leaves the cached value empty
                }
                synchronized (sLock) {
                    // A null result is stored too, so a flag whose loader is missing or threw
                    // IllegalStateException loses any earlier cached value.
                    wrapper.cachedValue = object;
                }
            }
        } catch (SecurityException securityException) {
            // a denied refresh keeps the previous cached values
        }
        // The result comes from a second loader call, not from the cachedValue just stored. A
        // missing loader, a SecurityException or an IllegalStateException yields defaultValue.
        FlagLoader flagLoader = this.loader;
        if (flagLoader == null) {
            return this.defaultValue;
        }
        try {
            Object object = flagLoader.load();
            return object;
        } catch (SecurityException securityException) {
            return this.defaultValue;
        } catch (IllegalStateException illegalStateException) {
            return this.defaultValue;
        }
    }
}
