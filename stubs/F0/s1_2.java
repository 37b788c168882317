// Stand-in for Firebase Analytics' utils component (obfuscated name).
package F0;

import android.content.Context;
import java.util.concurrent.atomic.AtomicLong;

public class s1_2 extends o0_2 {
    public boolean c;
    public final AtomicLong e = new AtomicLong();
    public void g() {}
    public boolean P(String kind, String name) { return false; }
    public boolean R(String permission) { return false; }
    public static boolean W(Context context) { return false; }
    public static boolean X(Context context) { return false; }
    public static boolean Y(String a, String b, String c, String d) { return false; }
}
