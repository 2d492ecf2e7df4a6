/*
 * Applies new consent and starts or refreshes the session at the given time, then reports the
 * consent update. When the consent flag is enabled, it also compares the new consent with the
 * previous consent.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.id_2;

public final class SessionStartRunnable implements Runnable {
    public final AnalyticsFrontend owner;
    public final ConsentSettings consent;
    public final long timestamp;
    public final int source;
    public final long sessionId;
    public final boolean foreground;
    public final ConsentSettings previousConsent;

    public SessionStartRunnable(AnalyticsFrontend owner, ConsentSettings consent, long timestamp, int source, long sessionId, boolean foreground, ConsentSettings previousConsent) {
        this.owner = owner;
        this.consent = consent;
        this.timestamp = timestamp;
        this.source = source;
        this.sessionId = sessionId;
        this.foreground = foreground;
        this.previousConsent = previousConsent;
    }

    @Override
    public final void run() {
        // Consent is set before updateSession runs, so the session update sees the new consent.
        // The update reuses this.timestamp rather than reading the clock.
        this.owner.setConsent(this.consent);
        this.owner.updateSession(this.timestamp, false);
        // The literal true passed here is fixed for every run of this task; source, sessionId and
        // foreground come from the constructor.
        AnalyticsFrontend.handleConsentUpdate(this.owner, this.consent, this.source, this.sessionId, true, this.foreground);
        id_2.b();
        // The previous consent is used only when the consent flag is enabled; otherwise that field
        // is unused here.
        if (this.owner.runtime.config.isEnabled(null, ConfigDefaults.consentFlag)) {
            AnalyticsFrontend.compareConsent(this.owner, this.consent, this.previousConsent);
        }
    }
}
