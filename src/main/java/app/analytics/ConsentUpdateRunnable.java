/*
 * Re-applies an app's metadata to the service on its worker thread once the service is ready and
 * started.
 */
package app.analytics;

import common.Checks;

public final class ConsentUpdateRunnable implements Runnable {
    public final ServiceBinder owner;
    public final AppMetadata request;

    public ConsentUpdateRunnable(ServiceBinder owner, AppMetadata request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        owner.service.checkReady();
        AnalyticsService service = owner.service;
        service.scheduler().checkOnWorkerThread();
        service.checkStarted();
        AppMetadata request = this.request;
        // An empty app id is rejected before updateApp runs.
        Checks.checkNotEmpty(request.appId);
        service.updateApp(request);
    }
}
