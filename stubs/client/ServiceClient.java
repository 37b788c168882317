// Stand-in for the play-services-appset client (GoogleApi) that app.core.ServiceHelper (kind 18) asks for the app set ID task.
package client;

import android.content.Context;
import services.ClientOptions;
import tasks.BaseTask;

public class ServiceClient {
    public ServiceClient(Context context, ClientOptions options) {}
    public BaseTask fetchTask() { return null; }
}
