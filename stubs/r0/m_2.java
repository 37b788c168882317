// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it. (a parcelable request).
package r0;

import android.os.Parcel;

public class m_2 {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
