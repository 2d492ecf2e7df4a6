package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for FirebaseApp (com.google.firebase:firebase-common), which is not served here: it
 * only keeps the application context the app starts it with.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Each call replaces the instance, whereas FirebaseApp returns the already initialized
        // default app.
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
