// Stand-in for Firebase Analytics' IMeasurementService (obfuscated name).
package F0;

import android.os.RemoteException;

public class D_2 {
    public void b2(long id, String screenName, String screenClass, String packageName) throws RemoteException {}
}
