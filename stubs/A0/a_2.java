// Stand-in for the obfuscated gms base binder proxy (interface token, transact, read exception).
package A0;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** app.compat.InterfaceProxy under its obfuscated names: Q new request, O and V transact. */
public class a_2 extends app.compat.InterfaceProxy {
    public a_2(IBinder remote, String descriptor, int unused) { super(remote, descriptor, unused); }
    public Parcel Q() { return newRequestParcel(); }
    public Parcel O(Parcel data, int code) throws RemoteException { return transactForReply(data, code); }
    public Parcel V(Parcel data, int code) throws RemoteException { return transactForReply(data, code); }
}
