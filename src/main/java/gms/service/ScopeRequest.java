/*
 * Value object for three ints and a Scope array that writes itself as a safe-parcel with fields
 * numbered 1 to 4; CREATOR supplies instances when reading.
 */
package gms.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.play_billing.m0_2;

/**
 * Parcelable holding three ints and an array of {@link Scope}s.
 */
public final class ScopeRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<ScopeRequest> CREATOR = new H0.c_2(21);
    public final int mode;
    public final int version;
    public final int uid;
    public final Scope[] scopes;

    /**
     * Arguments arrive as version, mode, uid, scopes, the same order in which writeToParcel emits
     * them as fields 1 to 4.
     */
    public ScopeRequest(int version, int mode, int uid, Scope[] scopes) {
        this.version = version;
        this.mode = mode;
        this.uid = uid;
        this.scopes = scopes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from this first call is handed to the closing call, bracketing all four field
        // writes.
        int start = m0_2.C(parcel, 20293);
        m0_2.H(parcel, 1, 4);
        parcel.writeInt(this.version);
        m0_2.H(parcel, 2, 4);
        parcel.writeInt(this.mode);
        m0_2.H(parcel, 3, 4);
        parcel.writeInt(this.uid);
        m0_2.z(parcel, 4, this.scopes, flags);
        m0_2.G(parcel, start);
    }
}
