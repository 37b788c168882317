// Stand-in for the obfuscated gms SafeParcelable creator (one class for several parcelables, picked by kind); nothing reads parcels back here.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {}
    public Object createFromParcel(Parcel parcel) { return null; }
    public Object[] newArray(int size) { return new Object[size]; }
}
