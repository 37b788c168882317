// Stand-in for Google Play services Tasks internals (the obfuscated copy AppUtils.kt uses); no registry serves it.
package I0;

import java.util.concurrent.Executor;

public abstract class Task<T> extends j_2<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();

    // sdk: I0.j_2 is this Task under its obfuscated name.
    @Override
    public boolean h() {
        return isComplete() && isSuccessful();
    }

    @Override
    public Exception e() {
        return getException();
    }

    @Override
    public T f() {
        return getResult();
    }

    /** Listeners are registered through TaskImpl.listenerQueue; these only keep the call shape. */
    public Task<T> addOnSuccessListener(Executor executor, Object listener) {
        return this;
    }

    public Task<T> addOnFailureListener(Executor executor, Object listener) {
        return this;
    }
}
