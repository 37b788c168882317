// Stand-in for gms BaseGmsClient.BaseConnectionCallbacks.
package gms.service;

public interface ClientCallbacks {
}
