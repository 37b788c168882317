// Stand-in for the gms dynamite helper that reads an object wrapper back from a reply parcel.
package app.dynamic;

import android.os.Parcel;
import com.google.android.gms.dynamic.a_2;

public class Strings {
    public static a_2 toWrapper(Parcel reply) { return null; }
}
