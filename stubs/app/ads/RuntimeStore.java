// Stand-in for Firebase Analytics' runtime state (measurement internals).
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public class RuntimeStore {
    public final AtomicBoolean inBackground = new AtomicBoolean();
}
