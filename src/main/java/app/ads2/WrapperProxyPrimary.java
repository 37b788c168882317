/*
 * Client-side calls over an IBinder. Each one fills a request parcel obtained from the
 * InterfaceProxy base with a fixed argument layout, sends it through transactForReply with a fixed
 * transaction code, and turns the reply into an a_2 with Strings.toWrapper. The methods keep no
 * state of their own, and the receiving side must read the fields in exactly the order they are
 * written here.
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
public final class WrapperProxyPrimary extends InterfaceProxy {
   /**
    * Writes wrappedValue, then str, then i, and sends transaction code 2.
    */
   public final a_2 createWrapperByName(b_2 wrappedValue, String str, int i) throws RemoteException {
      Parcel newRequestParcel = newRequestParcel();
      ParcelWriter.writeWrapper(newRequestParcel, wrappedValue);
      newRequestParcel.writeString(str);
      newRequestParcel.writeInt(i);
      return Strings.toWrapper(transactForReply(newRequestParcel, 2));
   }

   /**
    * Uses the same layout as createWrapperByName with a second wrapper appended after i, and sends
    * code 8.
    */
   public final a_2 createWrapperWithExtra(b_2 wrappedValue, String str, int i, b_2 wrappedValue2) throws RemoteException {
      Parcel newRequestParcel = newRequestParcel();
      ParcelWriter.writeWrapper(newRequestParcel, wrappedValue);
      newRequestParcel.writeString(str);
      newRequestParcel.writeInt(i);
      ParcelWriter.writeWrapper(newRequestParcel, wrappedValue2);
      return Strings.toWrapper(transactForReply(newRequestParcel, 8));
   }

   /**
    * Writes bytes identical to createWrapperByName and differs only in the code (4), so the remote
    * side tells the two calls apart by that number alone.
    */
   public final a_2 createWrapperByIndex(b_2 wrappedValue, String str, int i) throws RemoteException {
      Parcel newRequestParcel = newRequestParcel();
      ParcelWriter.writeWrapper(newRequestParcel, wrappedValue);
      newRequestParcel.writeString(str);
      newRequestParcel.writeInt(i);
      return Strings.toWrapper(transactForReply(newRequestParcel, 4));
   }

   /**
    * Hands the binder, str and i to InterfaceProxy unchanged.
    */
   public WrapperProxyPrimary(IBinder iBinder, String str, int i) {
      super(iBinder, str, i);
   }
}
