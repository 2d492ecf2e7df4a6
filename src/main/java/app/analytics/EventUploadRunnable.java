/*
 * Sends one event, with its app metadata, to the remote service the client currently holds, then
 * restarts the client's timer.
 */
package app.analytics;

import common.Checks;

public final class EventUploadRunnable implements Runnable {
    public final ServiceClient client;
    public final AppMetadata request;
    public final boolean omitEvent;
    public final EventParcel event;
    
    public EventUploadRunnable(ServiceClient client, AppMetadata request, boolean omitEvent, EventParcel event) {
        this.client = client;
        this.request = request;
        this.omitEvent = omitEvent;
        this.event = event;
    }

    @Override
    public final void run() {
        RemoteService service = this.client.remoteService;
        AnalyticsRuntime runtime = this.client.runtime;
        // No bound service means the event is logged as discarded; it is not requeued.
        if (service == null) {
            Logger logger = runtime.logger;
            AnalyticsRuntime.checkLogger(logger);
            logger.error.log("Discarding data. Failed to send event to service");
            return;
        }
        AppMetadata metadata = this.request;
        Checks.checkNotNull(metadata);
        // When omitEvent is true, null is sent in place of the event while the metadata still goes
        // through. The timer restarts after each send.
        this.client.send(service, this.omitEvent ? null : this.event, metadata);
        this.client.startTimer();
    }
}
