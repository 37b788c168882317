/*
 * Wraps a remote binder, passing its constructor arguments straight to the superclass, and turns
 * one transaction's reply into a boolean.
 */
package gms.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import gms.service.B_2;

/**
 * Binder proxy whose transaction 7 returns a boolean.
 */
public final class FlagServiceProxy extends A0.a_2 implements B_2 {

    public FlagServiceProxy(IBinder iBinder, String descriptor, int flags) {
        super(iBinder, descriptor, flags);
    }

    public final boolean zzi() throws RemoteException {
        Parcel parcel = O(Q(), 7);
        int ignored = B0.b_2.a;
        // Any non-zero int reads as true; the reply parcel is recycled right after reading and is
        // not used again.
        boolean starting = parcel.readInt() != 0;
        parcel.recycle();
        return starting;
    }
}
