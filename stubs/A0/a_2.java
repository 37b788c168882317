// Stand-in for the obfuscated gms base binder proxy (interface token, transact, read exception).
package A0;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public a_2(IBinder remote, String descriptor, int unused) { this.remote = remote; this.descriptor = descriptor; }
    public IBinder asBinder() { return remote; }
    public Parcel Q() { Parcel data = Parcel.obtain(); data.writeInterfaceToken(descriptor); return data; }
    public Parcel O(Parcel data, int code) throws RemoteException { return V(data, code); }
    public Parcel V(Parcel data, int code) throws RemoteException { Parcel reply = Parcel.obtain(); try { remote.transact(code, data, reply, 0); reply.readException(); } finally { data.recycle(); } return reply; }
}
