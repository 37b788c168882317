/*
 * Answers a listener on behalf of the AppMeasurementDynamiteService, in one of two ways chosen by
 * mode. Mode 0 first runs the executor's ready and off-main-thread checks, then queues a
 * PendingTask built with the session info, the listener, 7 and false. Every other mode answers the
 * listener directly with the data-collection flag.
 */
package app.ads;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTask implements Runnable {
    public final int mode;
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.K_2 listener;

    public ServiceTask(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.K_2 listener, int mode) {
        this.mode = mode;
        this.service = appMeasurementDynamiteService;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TaskExecutor executor = this.service.t.getExecutor();
                executor.checkReady();
                executor.checkNotMain();
                SessionInfo sessionInfo = executor.getSessionInfo(false);
                executor.execute(new PendingTask(executor, sessionInfo, this.listener, 7, false));
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
                AppComponents appComponents = appMeasurementDynamiteService.t;
                ServiceClient serviceClient = appComponents.serviceClient;
                AppComponents.checkNotNull(serviceClient);
                Boolean enabled = appComponents.dataCollectionEnabled;
                // A null dataCollectionEnabled counts as false, so respond always gets a plain
                // boolean.
                boolean booleanValue = enabled != null && enabled.booleanValue();
                serviceClient.respond(this.listener, booleanValue);
                return;
        }
    }
}
