package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

/** Stand-in for firebase-common's FirebaseExecutors (not served here): only the direct executor. */
public final class FirebaseExecutors {
    private FirebaseExecutors() {
    }

    /** Runs each command at once on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
