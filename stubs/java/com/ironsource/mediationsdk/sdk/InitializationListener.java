package com.ironsource.mediationsdk.sdk;

/** Stand-in for IronSource's InitializationListener (IronSource is not served). */
public interface InitializationListener {
    void onInitializationComplete();
}
