package app.di2;

import network.RestServerInterface;

/**
 * Registers RestServiceFactory as a singleton for RestServerInterface under the default qualifier.
 */
public final class ServerModuleDefinition extends ig.l_2 implements hg.l_2 {
    public static final ServerModuleDefinition instance = new ServerModuleDefinition();

    public ServerModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        hi.a_2 $this$module = (hi.a_2) receiver;
        ig.k_2.f($this$module, "$this$module");
        di.c_2 kind = di.c_2.Singleton;
        ig.e_2 serviceClass = ig.y_2.a(RestServerInterface.class);
        ji.b_2 qualifier = ki.b_2.c;
        RestServiceFactory rest = RestServiceFactory.instance;
        di.a_2 definition = new di.a_2<>(qualifier, serviceClass, rest, kind);
        String mapping = a2.i0_2.k(definition.b, null, qualifier);
        fi.c_2 instanceFactory = new fi.c_2<>(definition);
        // The false flag passes no override, so a second definition for the same mapping key is
        // handled by the module rather than replacing silently here.
        $this$module.a(mapping, instanceFactory, false);
        // When the module flag a is set, the singleton is also queued in b, which keeps it for
        // eager creation.
        if ($this$module.a) {
            $this$module.b.add(instanceFactory);
        }
        return vf.l_2.a;
    }
}
