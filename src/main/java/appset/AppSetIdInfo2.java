/*
 * Holds an app set ID string and an int scope and writes them into a Parcel tagged 1 and 2.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.m0_2;

import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

// App set ID and its scope
public final class AppSetIdInfo2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdInfo2> CREATOR=new ParcelCreator(10);

    public final String appSetId;
    public final int scope;

    public AppSetIdInfo2(String str,int scopeType) {
        this.appSetId = str;
        this.scope=scopeType;
    }

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        // The value returned here is handed to the closing call, so every field write must stay
        // between the two.
        int headerStart = m0_2.C(out, 20293);
        m0_2.w(out, 1, this.appSetId);
        m0_2.H(out, 2, 4);
        out.writeInt(this.scope);
        m0_2.G(out, headerStart);
    }

}
