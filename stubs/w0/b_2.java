// Stand-in for gms package-manager wrapper (obfuscated name).
package w0;

import android.content.Context;

public class b_2 {
    public static b_2 a(Context context) { return new b_2(); }
    public boolean e() { return false; }
}
