// Stand-in for the gms base binder proxy (interface token, transact, read exception).
package app.compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public InterfaceProxy(IBinder remote, String descriptor, int unused) { this.remote = remote; this.descriptor = descriptor; }
    public IBinder asBinder() { return remote; }
    public Parcel newRequestParcel() { Parcel data = Parcel.obtain(); data.writeInterfaceToken(descriptor); return data; }
    public Parcel transactForReply(Parcel data, int code) throws RemoteException { Parcel reply = Parcel.obtain(); try { remote.transact(code, data, reply, 0); reply.readException(); } finally { data.recycle(); } return reply; }
}
