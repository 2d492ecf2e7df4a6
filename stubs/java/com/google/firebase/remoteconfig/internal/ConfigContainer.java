package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/**
 * Stand-in for Remote Config's ConfigContainer (firebase-config, not served here): a set of
 * config values with its fetch time.
 */
public class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    private final JSONObject configs;
    private final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
                           JSONObject personalizationMetadata, long templateVersionNumber) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }
}
