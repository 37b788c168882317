// Stand-in for Firebase Analytics' google-app-id reader (obfuscated name).
package F0;

import android.content.Context;

public class r0_2 {
    public static String i(Context context, String customAppId) { return null; }
    public static String b(Context context) { return context.getPackageName(); }
}
