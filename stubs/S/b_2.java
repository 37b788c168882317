// Stand-in for the gms AdvertisingIdClient.Info (obfuscated name: a = the ID); no ID is available here.
package S;

import android.content.Context;
import java.io.IOException;

public class b_2 {
    public String a;
    public static b_2 a(Context context) throws IOException { throw new IOException("Advertising ID not available"); }
}
