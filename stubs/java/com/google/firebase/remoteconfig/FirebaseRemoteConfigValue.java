package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's value type (firebase-config, not served here). */
public interface FirebaseRemoteConfigValue {
    int VALUE_SOURCE_STATIC = 0;
    int VALUE_SOURCE_DEFAULT = 1;
    int VALUE_SOURCE_REMOTE = 2;

    String asString();

    boolean asBoolean();

    long asLong();

    double asDouble();

    int getSource();
}
