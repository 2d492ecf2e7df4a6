/*
 * Runs one of three jobs chosen by an integer type, on a target and an argument whose classes
 * depend on that type. Type 0 stores new consent for an app. Type 1 sends an app-launch notice
 * through a service client. Any other value sets or clears the frontend's event interceptor.
 */
package app.analytics;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import common.Checks;

public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object argument;
    public final Object target;

    /**
     * The caller must pair type with matching objects: 0 needs a ServiceBinder with AppMetadata, 1
     * a ServiceClient with AppMetadata, and any other value an AppMeasurementDynamiteService with
     * an EventInterceptor or null. A mismatch fails at the cast.
     */
    public MultiTaskRunnable(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        boolean noneSet = false;
        int kind = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ServiceBinder binder = (ServiceBinder) target;
                binder.service.checkReady();
                AppMetadata metadata = (AppMetadata) argument;
                AnalyticsService service = binder.service;
                service.scheduler().checkOnWorkerThread();
                service.checkStarted();
                Checks.checkNotEmpty(metadata.appId);
                ConsentSettings consent = ConsentSettings.parse(metadata.consentSettings);
                String appId = metadata.appId;
                // The previous consent is read before storeConsent overwrites it, so the
                // comparison below sees the old state.
                ConsentSettings previous = service.getConsent(appId);
                service.logger().verbose.logValues(appId, "Setting consent, package, consent", consent);
                service.storeConsent(appId, consent);
                // Only the types present in the new settings are compared. For example, if the new
                // settings name only analytics storage, a change in any other type does not
                // trigger onConsentChanged.
                if (consent.differsFrom(previous, (ConsentType[]) consent.states.keySet().toArray(new ConsentType[0]))) {
                    service.onConsentChanged(metadata);
                    return;
                }
                return;
            case 1:
                ServiceClient client = (ServiceClient) target;
                RemoteService remote = client.remoteService;
                AppMetadata launchMetadata = (AppMetadata) this.argument;
                AnalyticsRuntime runtime = client.runtime;
                if (remote == null) {
                    Logger logger = runtime.logger;
                    AnalyticsRuntime.checkLogger(logger);
                    logger.error.log("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    Checks.checkNotNull(launchMetadata);
                    remote.sendAppLaunch(launchMetadata);
                    // The local store is reset after the launch is sent. Then send runs with a
                    // null payload so the metadata still reaches the service.
                    client.runtime.localStore().reset();
                    client.send(remote, null, launchMetadata);
                    client.startTimer();
                    return;
                } catch (RemoteException e) {
                    Logger logger = runtime.logger;
                    AnalyticsRuntime.checkLogger(logger);
                    logger.error.logValue(e, "Failed to send app launch to the service");
                    return;
                }
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) target;
                AnalyticsFrontend frontend = appMeasurementDynamiteService.c.frontend;
                AnalyticsRuntime.checkComponent(frontend);
                EventInterceptor interceptor = (EventInterceptor) this.argument;
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                // A null interceptor always clears the current one. A non-null one is accepted
                // when it is the same object already set, or when none is set. For example,
                // current null and new A sets noneSet to true and passes. Current A and new B
                // gives checkState false with "EventInterceptor already set.".
                if (interceptor != null) {
                    EventInterceptor current = frontend.interceptor;
                    if (interceptor != current) {
                        if (current == null) {
                            noneSet = true;
                        }
                        Checks.checkState(noneSet, "EventInterceptor already set.");
                    }
                }
                frontend.interceptor = interceptor;
        }
    }
}
