/*
 * Passes each upload result unchanged to the analytics service's onUploadResult.
 */
package app.analytics;

import java.util.Map;

public final class UploadCallbackForwarder implements UploadCallback {
    public final AnalyticsService service;

    public UploadCallbackForwarder(AnalyticsService service) {
        this.service = service;
    }

    @Override
    public final void onResult(String url, int status, Throwable error, byte[] body, Map headers) {
        // All five values, including a null error or body, are forwarded as received.
        this.service.onUploadResult(url, status, error, body, headers);
    }
}
