/*
 * Answers a callback with either the current session id or the collection-enabled flag, chosen by
 * an integer type. Type 0 returns the stored session id only when the session-id flag is on,
 * analytics storage consent is granted, and the session is still live. Otherwise it sends null.
 * Any other type sends whether collection is enabled.
 */
package app.analytics;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.fd_2;
import com.google.android.gms.internal.measurement.gd_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class SessionIdRequest implements Runnable {
    public final int type;
    public final Object payload;
    public final b1_2 callback;

    /**
     * The payload is an AnalyticsFrontend for type 0 and an AppMeasurementDynamiteService for any
     * other type; the cast fails for a mismatch.
     */
    public SessionIdRequest(Object payload, b1_2 callback, int type) {
        this.type = type;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AnalyticsFrontend owner = (AnalyticsFrontend) this.payload;
                SessionTracker sessions = owner.runtime.sessions;
                AnalyticsRuntime.checkComponent(sessions);
                ((gd_2) fd_2.d.c.zza()).zza();
                AnalyticsRuntime runtime = sessions.runtime;
                Long sessionId;
                // When the config flag is off, no consent or session check runs and the result is
                // null.
                if (runtime.config.isEnabled(null, ConfigDefaults.sessionIdFlag)) {
                    AnalyticsPreferences prefs = runtime.preferences;
                    AnalyticsRuntime.checkHelper(prefs);
                    // Denied analytics storage consent yields null, even if a session id is
                    // stored.
                    if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        Logger logger = runtime.logger;
                        AnalyticsRuntime.checkLogger(logger);
                        logger.debug.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        AnalyticsPreferences sessionPrefs = runtime.preferences;
                        AnalyticsRuntime.checkHelper(sessionPrefs);
                        runtime.clock.getClass();
                        // A session id counts only if the session has not expired at the current
                        // time and the stored id is nonzero. For example, a stored id of 0, or an
                        // expired session with any stored id, both give null.
                        if (!sessionPrefs.isSessionExpired(System.currentTimeMillis()) && sessionPrefs.sessionId.get() != 0) {
                            sessionId = sessionPrefs.sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    }
                }
                else {
                    Logger logger = runtime.logger;
                    AnalyticsRuntime.checkLogger(logger);
                    logger.debug.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                // A found id goes through utils.sendLong; every null case calls x0(null) on the
                // callback instead.
                if (sessionId != null) {
                    AnalyticsUtils utils = owner.runtime.utils;
                    AnalyticsRuntime.checkHelper(utils);
                    utils.sendLong(this.callback, sessionId);
                } else {
                    try {
                        this.callback.x0(null);
                    } catch (RemoteException e) {
                        Logger logger = owner.runtime.logger;
                        AnalyticsRuntime.checkLogger(logger);
                        logger.error.logValue(e, "getSessionId failed with exception");
                    }
                }
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) this.payload;
                AnalyticsUtils utils = appMeasurementDynamiteService.c.utils;
                AnalyticsRuntime.checkHelper(utils);
                AnalyticsRuntime serviceRuntime = appMeasurementDynamiteService.c;
                // A null collectionEnabled is reported as false.
                utils.sendBoolean(this.callback, serviceRuntime.collectionEnabled != null && serviceRuntime.collectionEnabled);
        }
    }
}
