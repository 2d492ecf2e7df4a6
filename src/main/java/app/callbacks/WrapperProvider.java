/*
 * Factory that reads the current config from its source on each get call and wraps it in a new
 * ConfigWrapper, so every call returns a distinct wrapper.
 */
package app.callbacks;

import factories.Factory;
import inject.Source;
import settings.SettingsHolder;

public final class WrapperProvider
        implements Factory {

    public final Source<SettingsHolder.Config> provider;

    public WrapperProvider(Source<SettingsHolder.Config> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        SettingsHolder.Config config = provider.get();
        return new ConfigWrapper(config);
    }
}
