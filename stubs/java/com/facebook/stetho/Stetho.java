package com.facebook.stetho;

import android.content.Context;

/**
 * Stand-in for Stetho (com.facebook.stetho:stetho), which is not served here. Stetho attaches
 * Chrome DevTools to a running app; there is no DevTools on this host, so starting it does nothing.
 */
public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
