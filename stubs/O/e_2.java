// Stand-in for the Mobile Ads SDK's AdLoader internals (obfuscated name: a = context, b = the remote loader).
package O;

import android.os.RemoteException;

public class e_2 {
    public Object a;
    public Remote b;
    public static class Remote {
        public void L1(Object request) throws RemoteException {}
    }
}
