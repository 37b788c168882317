// Stand-in for the play-services-appset client call that app.core.ServiceHelper (kind 18) implements: the app set ID task.
package callbacks;

import tasks.ChainedTask;

public interface ServiceCallback {
    ChainedTask requestTask();
}
