/*
 * Builds an automatic "_err" event from the given parameter bundle and logs it on the analytics
 * service under the given name.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.ads.jl1;

import common.Checks;
import time.WallClock;

public final class ErrorEventRunnable implements Runnable {
    public final jl1 owner;
    public final String name;
    public final Bundle params;

    public ErrorEventRunnable(jl1 owner, String name, Bundle params) {
        this.owner = owner;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void run() {
        AnalyticsUtils utils = ((AnalyticsService) owner.d).utils();
        Bundle bundle = this.params;
        AnalyticsService service = (AnalyticsService) owner.d;
        ((WallClock) service.clock()).getClass();
        // The event gets origin "auto" and the current wall-clock time in milliseconds. The final
        // argument passed is false.
        EventParcel event = utils.createEvent("_err", bundle, "auto", System.currentTimeMillis(), false);
        AnalyticsService target = (AnalyticsService) owner.d;
        Checks.checkNotNull(event);
        // The event is logged on the same service that created it, with this.name passed
        // alongside.
        target.logEvent(event, this.name);
    }
}
