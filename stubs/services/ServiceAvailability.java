// Stand-in for gms GoogleApiAvailability as app.core.ServiceHelper (kind 8) keeps it.
package services;

public class ServiceAvailability {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();
}
