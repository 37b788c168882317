/*
 * Client-side stub for the IGmsServiceBroker binder interface. getService sends a callback binder
 * and a request as transaction 46 and waits for the reply, while asBinder exposes the wrapped
 * binder.
 */
package gms.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import gms.service.E_2;
import gms.service.g_2;

public final class ServiceBrokerProxy implements IInterface {

    public final IBinder remote;

    public ServiceBrokerProxy(IBinder delegate) {
        this.remote = delegate;
    }

    public final void getService(E_2 callback, g_2 request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(callback);
            // Writing 1 ahead of the request marks a non-null parcelable, per the usual AIDL
            // layout.
            data.writeInt(1);
            H0.c_2.a(request, data, 0);
            remote.transact(46, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply; finally recycles both
            // parcels either way.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
