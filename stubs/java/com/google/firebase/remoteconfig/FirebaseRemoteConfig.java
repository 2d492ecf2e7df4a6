package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
 * here. There is no Firebase server: the active values are the defaults the app puts into
 * {@link #defaultConfigsCache} (IxveLioApplication parses them from res/xml/remote_config_defaults.xml),
 * and fetchAndActivate finds nothing new. Getters answer as the real ones do: the value, else the
 * static default ("", false, 0).
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are only stored, and no fetch ever reads their minimum interval.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        defaultConfigsCache.put(new ConfigContainer(new JSONObject(strings), ConfigContainer.DEFAULTS_FETCH_TIME, null, null, 0L));
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        ConfigContainer container = defaultConfigsCache.getBlocking();
        if (container != null && container.getConfigs().has(key)) {
            return new Value(container.getConfigs().optString(key), FirebaseRemoteConfigValue.VALUE_SOURCE_DEFAULT);
        }
        return new Value("", FirebaseRemoteConfigValue.VALUE_SOURCE_STATIC);
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        ConfigContainer container = defaultConfigsCache.getBlocking();
        if (container != null) {
            for (Iterator<String> keys = container.getConfigs().keys(); keys.hasNext(); ) {
                String key = keys.next();
                all.put(key, getValue(key));
            }
        }
        return all;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            // Only true, 1, yes and on (in any case) count as true, and every other string gives
            // false, whereas Firebase's value also accepts t and y and throws
            // IllegalArgumentException for strings that match neither its true nor its false
            // forms.
            return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on");
        }

        @Override
        public long asLong() {
            try {
                return value.isEmpty() ? 0L : Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public double asDouble() {
            try {
                return value.isEmpty() ? 0.0 : Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
            }
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
