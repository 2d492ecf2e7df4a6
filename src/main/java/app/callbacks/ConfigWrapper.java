/*
 * Immutable holder that carries one settings config, as built by WrapperProvider.
 */
package app.callbacks;

import settings.SettingsHolder;

public final class ConfigWrapper {

    public final SettingsHolder.Config config;

    public ConfigWrapper(SettingsHolder.Config config) {
        this.config = config;
    }
}
