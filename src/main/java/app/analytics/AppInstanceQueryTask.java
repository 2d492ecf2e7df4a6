/*
 * Runs a store query for a package name, app id and origin on the caller's executor and returns
 * whatever the store's query gives back.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class AppInstanceQueryTask implements Callable {
    public final ServiceBinder owner;
    public final String packageName;
    public final String appId;
    public final String origin;

    public AppInstanceQueryTask(ServiceBinder owner, String packageName, String appId, String origin) {
        this.owner = owner;
        this.packageName = packageName;
        this.appId = appId;
        this.origin = origin;
    }

    @Override
    public final Object call() throws Exception {
        owner.service.checkReady();
        Transition store = owner.service.store;
        // The service is checked as ready first and the store is read only after that. The store
        // must also pass the initialization check before it is queried.
        AnalyticsService.requireInitialized(store);
        return store.query(this.packageName, this.appId, this.origin);
    }
}
