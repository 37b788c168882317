// Stand-in for gms IAccountAccessor's binder proxy.
package gms.service;

import android.os.IBinder;

public class AccountAccessorProxy extends app.compat.InterfaceProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder remote, String descriptor, int unused) { super(remote, descriptor, unused); }
}
