// Stand-in for the obfuscated gms SafeParcelable creator/writer (one class for several parcelables, picked by kind); nothing reads parcels back here.
package H0;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 implements Parcelable.Creator {
    public c_2(int kind) {}
    public static void a(Object request, Parcel parcel, int flags) {}
    public Object createFromParcel(Parcel parcel) { return null; }
    public Object[] newArray(int size) { return new Object[size]; }
}
