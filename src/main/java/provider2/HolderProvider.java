/*
 * Callable that returns one of four scheduler instances picked by index. Each holder class is
 * loaded only when call first reads its field.
 */
package provider2;

import java.util.concurrent.Callable;

public final class HolderProvider implements Callable {
    public final int index;

    public HolderProvider(int index) {
        this.index = index;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.index) {
            case 0:
                return ZeroHolder.instance;
            case 1:
                return OneHolder.instance;
            case 2:
                return TwoHolder.instance;
            default:
                // Any index other than 0, 1 or 2, such as 3, gives the single-thread scheduler.
                return DefaultHolder.instance;
        }
    }
}
