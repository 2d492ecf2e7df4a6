/*
 * Kotlin no-argument function object that, on each invoke, logs the stored event name to Firebase
 * Analytics with an empty parameter bundle.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's own callback that logs one analytics event (no parameters) when invoked.
 */
public final class t0_2 implements Function0<Unit> {
    public final String event;

    public t0_2(String event) {
        this.event = event;
    }

    @Override
    public Unit invoke() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(event, new Bundle());
        // Unit.INSTANCE is returned because Function0<Unit> needs an object result when
        // implemented in Java.
        return Unit.INSTANCE;
    }
}
