// Stand-in for the Mobile Ads SDK's cache request parcel (obfuscated name).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class t6 implements Parcelable {
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) {}
}
