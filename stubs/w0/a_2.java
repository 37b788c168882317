// Stand-in for gms InstantApps helper (obfuscated name).
package w0;

import android.content.Context;

public class a_2 {
    public static boolean o(Context context) { return false; }
}
