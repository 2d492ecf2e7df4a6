/*
 * Sends one conditional user property, together with its app metadata, to the connected remote
 * service. It reads the client's current service handle at run time rather than when the task is
 * built.
 */
package app.analytics;

import common.Checks;

public final class ConditionalPropertyUploader implements Runnable {
    public final ServiceClient owner;
    public final AppMetadata request;
    public final boolean omitProperty;
    public final ConditionalProperty property;
    
    public ConditionalPropertyUploader(ServiceClient owner, AppMetadata request, boolean omitProperty, ConditionalProperty property) {
        this.owner = owner;
        this.request = request;
        this.omitProperty = omitProperty;
        this.property = property;
    }

    @Override
    public final void run() {
        RemoteService service = this.owner.remoteService;
        AnalyticsRuntime runtime = this.owner.runtime;
        // With no bound service the data is logged and dropped, not queued again.
        if (service == null) {
            Logger logger = runtime.logger;
            AnalyticsRuntime.checkLogger(logger);
            logger.error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        AppMetadata metadata = this.request;
        Checks.checkNotNull(metadata);
        // When omitProperty is true, null takes the property's place but the metadata is still
        // sent. The timer restarts after every successful hand-off.
        this.owner.send(service, this.omitProperty ? null : this.property, metadata);
        this.owner.startTimer();
    }
}
