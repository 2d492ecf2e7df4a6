/*
 * Runs a store query keyed by package name, app id and origin and returns the store's result to
 * the caller's executor.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class EventQueryTask implements Callable {
    public final ServiceBinder owner;
    public final String packageName;
    public final String appId;
    public final String origin;

    public EventQueryTask(ServiceBinder owner, String packageName, String appId, String origin) {
        this.owner = owner;
        this.packageName = packageName;
        this.appId = appId;
        this.origin = origin;
    }

    @Override
    public final Object call() throws Exception {
        owner.service.checkReady();
        Transition store = owner.service.store;
        // Readiness is checked before the store is fetched, and the store must pass its
        // initialization check before query runs.
        AnalyticsService.requireInitialized(store);
        return store.query(this.packageName, this.appId, this.origin);
    }
}
