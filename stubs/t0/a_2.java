// Stand-in for a Google Play services internal that only AdsHolder's unused roles name; no job reaches it. (a binder proxy: u the binder, v the interface token).
package t0;

import android.os.IBinder;

public class a_2 {
    public IBinder u;
    public String v;
}
