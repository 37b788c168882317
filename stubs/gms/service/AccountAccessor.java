// Stand-in for gms IAccountAccessor.
package gms.service;

public interface AccountAccessor extends android.os.IInterface {
}
