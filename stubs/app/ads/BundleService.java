// Stand-in for Firebase Analytics' event-bundling service (measurement internals).
package app.ads;

import android.os.RemoteException;

public class BundleService {
    public byte[] buildBundle(EventBundle bundle, String origin) throws RemoteException { return null; }
}
