/*
 * Builds the application Koin module once, at class load, with eager creation off.
 */
package app.di2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {
    public static final Module module = ModuleDSLKt.module(false, AppModuleDefinition.instance);

}
