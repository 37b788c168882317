// Stand-in for the Play services safe-parcel read error used by AppUtils.kt's parcel readers.
package s0;

import android.os.Parcel;

public class ParcelException extends RuntimeException {
    public ParcelException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
