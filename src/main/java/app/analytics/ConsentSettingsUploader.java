/*
 * Forwards an app's consent settings to the remote service held by the client. It logs and stops
 * when no service is bound or the remote call fails.
 */
package app.analytics;

import android.os.RemoteException;

import common.Checks;

public final class ConsentSettingsUploader implements Runnable {
    public final ServiceClient owner;
    public final AppMetadata request;

    public ConsentSettingsUploader(ServiceClient owner, AppMetadata request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        RemoteService service = this.owner.remoteService;
        AnalyticsRuntime runtime = this.owner.runtime;
        // A missing service means the settings are dropped after logging; nothing retries them
        // here.
        if (service == null) {
            Logger logger = runtime.logger;
            AnalyticsRuntime.checkLogger(logger);
            logger.error.log("Failed to send consent settings to service");
            return;
        }
        try {
            Checks.checkNotNull(this.request);
            service.sendConsentSettings(this.request);
            // The timer restarts only after the remote call returns normally, so a RemoteException
            // skips it.
            this.owner.startTimer();
        } catch (RemoteException e) {
            Logger logger = runtime.logger;
            AnalyticsRuntime.checkLogger(logger);
            logger.error.logValue(e, "Failed to send consent settings to the service");
        }
    }
}
