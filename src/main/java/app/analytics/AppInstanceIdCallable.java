/*
 * Looks up an app's instance id when analytics storage consent allows it, and returns null
 * otherwise. The id comes from the record that the service's updateApp returns, so asking for the
 * id also updates that app's stored data.
 */
package app.analytics;

import common.Checks;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final AnalyticsService service;
    public final AppMetadata request;

    public AppInstanceIdCallable(AnalyticsService service, AppMetadata request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        Checks.checkNotNull(this.request.appId);
        ConsentSettings consent = this.service.getConsent(this.request.appId);
        ConsentType type = ConsentType.ANALYTICS_STORAGE;
        String appInstanceId;
        // Both the consent already stored for the app and the consent string sent with this
        // request must grant analytics storage. If either one denies it, updateApp is never
        // called.
        if (consent.isGranted(type) && ConsentSettings.parse(this.request.consentSettings).isGranted(type)) {
            appInstanceId = this.service.updateApp(this.request).getAppInstanceId();
        } else {
            this.service.logger().verbose.log("Analytics storage consent denied. Returning null app instance id");
            appInstanceId = null;
        }
        return appInstanceId;
    }
}
