// Stand-in for Firebase Analytics' measurement service client (measurement internals); it reaches no service.
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

public class ServiceClient extends BaseComponent {
    public String fetchAppInstanceId(RequestInfo info) throws RemoteException { return null; }
    public void sendDefaultParams(Bundle params, RequestInfo info) throws RemoteException {}
    public void respond(com.google.android.gms.internal.measurement.K_2 listener, boolean value) {}
    public void sendBundle(com.google.android.gms.internal.measurement.K_2 listener, byte[] bundle) {}
}
