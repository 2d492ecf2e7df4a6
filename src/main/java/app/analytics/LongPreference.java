/*
 * Wraps one long value in the owner's SharedPreferences and caches it in memory after the first
 * read.
 */
package app.analytics;

import android.content.SharedPreferences;

import common.Checks;

public final class LongPreference {
    public final AnalyticsPreferences owner;
    public final String key;
    public final long defaultValue;
    public boolean loaded;
    public long cachedValue;

    public LongPreference(AnalyticsPreferences owner, String key, long defaultValue) {
        this.owner = owner;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long get() {
        // The preferences are read only on the first call; later calls return the cached value
        // even if the stored value changes elsewhere.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.owner.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void set(long value) {
        // apply() writes the value asynchronously. The in-memory cache is updated at once, but
        // loaded is not changed here.
        SharedPreferences.Editor edit = this.owner.getPreferences().edit();
        edit.putLong(this.key, value);
        edit.apply();
        this.cachedValue = value;
    }
}
