// Stand-in for the Mobile Ads SDK's cache response parcel (obfuscated name).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * Each accessor returns a fixed false, zero or null value.
 */
public class r6 {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) { return new r6(); }
        public Object[] newArray(int size) { return new r6[size]; }
    };
    public boolean h() { return false; }
    public ParcelFileDescriptor.AutoCloseInputStream f() { return null; }
    public boolean g() { return false; }
    public long k() { return 0L; }
    public long d() { return 0L; }
    public boolean j() { return false; }
}
