// Stand-in for the gms service-broker callback binder (IGmsCallbacks) passed by gms.service.ServiceBrokerProxy.
package gms.service;

public interface E_2 extends android.os.IBinder {
}
