// Stand-in for gms ResolveAccountResponse (result and account-accessor binder).
package gms.service;

import android.os.IBinder;
import gms.common.ConnectionResult;

public class ResolveAccountRequest {
    public ConnectionResult result;
    public IBinder binder;
}
