package app.di2;

import com.google.android.gms.internal.ads.e_2;

public final class ServerModule {
    /**
     * Module holding the REST service definition; built once when the class loads.
     */
    public static final hi.a_2 module = e_2.k(ServerModuleDefinition.instance);

}
