// Stand-in for the gms binder helper that writes an object wrapper into a parcel.
package app.binder;

import android.os.IInterface;
import android.os.Parcel;

public class ParcelWriter {
    public static void writeWrapper(Parcel parcel, IInterface value) { parcel.writeStrongBinder(value == null ? null : value.asBinder()); }
}
