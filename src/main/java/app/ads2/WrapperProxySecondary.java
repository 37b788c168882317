/*
 * Two remote calls over one IBinder that share one argument layout: a wrapper, a string, an int
 * and a second wrapper. They differ only in the transaction code, 2 or 3. Each builds its request
 * through the InterfaceProxy base, sends it with transactForReply and converts the reply with
 * Strings.toWrapper. Reordering the writes therefore changes what the remote side reads.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.ParcelWriter;
import app.compat.InterfaceProxy;
import app.dynamic.Strings;
import com.google.android.gms.dynamic.a_2;
import com.google.android.gms.dynamic.b_2;

// Binder proxy: each call marshals its arguments and runs the remote transaction with the given code.
public final class WrapperProxySecondary extends InterfaceProxy {
   /**
    * Sends code 2, so the same arguments passed here instead of to createSecondaryWrapper reach a
    * different remote handler with byte-identical input.
    */
   public final a_2 createPrimaryWrapper(b_2 wrappedValue, String str, int i, b_2 wrappedValue2) throws RemoteException {
      Parcel newRequestParcel = newRequestParcel();
      ParcelWriter.writeWrapper(newRequestParcel, wrappedValue);
      newRequestParcel.writeString(str);
      newRequestParcel.writeInt(i);
      ParcelWriter.writeWrapper(newRequestParcel, wrappedValue2);
      return Strings.toWrapper(transactForReply(newRequestParcel, 2));
   }

   /**
    * Uses the same write order as createPrimaryWrapper and differs only in transaction code 3.
    */
   public final a_2 createSecondaryWrapper(b_2 wrappedValue, String str, int i, b_2 wrappedValue2) throws RemoteException {
      Parcel newRequestParcel = newRequestParcel();
      ParcelWriter.writeWrapper(newRequestParcel, wrappedValue);
      newRequestParcel.writeString(str);
      newRequestParcel.writeInt(i);
      ParcelWriter.writeWrapper(newRequestParcel, wrappedValue2);
      return Strings.toWrapper(transactForReply(newRequestParcel, 3));
   }

   /**
    * Passes the binder, str and i straight to InterfaceProxy.
    */
   public WrapperProxySecondary(IBinder iBinder, String str, int i) {
      super(iBinder, str, i);
   }
}
