// Stand-in for the play-services-appset local ID registry (one per process) that app.core.ServiceHelper (kind 18) keeps.
package client;

import android.content.Context;

public class ServiceRegistry {
    public static ServiceRegistry instance;
    public ServiceRegistry(Context context) {}
}
