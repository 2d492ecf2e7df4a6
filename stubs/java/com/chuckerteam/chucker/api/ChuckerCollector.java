package com.chuckerteam.chucker.api;

import android.content.Context;

/**
 * Stand-in for Chucker's collector (com.github.chuckerteam.chucker), which the app's Koin module
 * builds from the Application (first commit: i5.a_2). Not on the build's class path; as in Chucker's
 * release "library-no-op", it keeps nothing.
 */
public class ChuckerCollector {
    public ChuckerCollector(Context context) {
    }
}
