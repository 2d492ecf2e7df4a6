package app.di2;

import com.google.android.gms.internal.ads.e_2;

public final class AppModules {
    /**
     * Module holding the app-level factory definitions; built once when the class loads.
     */
    public static final hi.a_2 module = e_2.k(AppModuleDefinition.instance);

}
