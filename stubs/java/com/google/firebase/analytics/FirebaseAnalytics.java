package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served
 * here. Nothing is sent anywhere: events and user properties are kept in memory, where tests and
 * the start command can read them.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Logged events in order: name and parameters. */
    public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored, which lets Firebase.analytics pass null, whereas Firebase's
     * getInstance needs a real context.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, params));
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
