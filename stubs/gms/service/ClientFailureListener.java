// Stand-in for gms BaseGmsClient.BaseOnConnectionFailedListener.
package gms.service;

public interface ClientFailureListener {
}
