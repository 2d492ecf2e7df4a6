package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Remote Config's ConfigCacheClient (firebase-config, not served here): holds one
 * ConfigContainer in memory instead of a file.
 */
public class ConfigCacheClient {
    private volatile ConfigContainer container;

    public Task<ConfigContainer> put(ConfigContainer configContainer) {
        container = configContainer;
        return Tasks.forResult(configContainer);
    }

    public ConfigContainer getBlocking() {
        return container;
    }
}
