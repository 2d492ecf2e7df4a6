package app.di2;

import network.RestServerInterface;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

/**
 * Builds the single shared REST service instance registered by ServerModuleDefinition; the
 * container calls n with the scope as receiver and the definition parameters.
 */
public final class RestServiceFactory extends ig.l_2 implements hg.p_2 {
    public static final RestServiceFactory instance = new RestServiceFactory();

    public RestServiceFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$single = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$single, "$this$single");
        ig.k_2.f(it, "it");
        // The API client comes from the container, so a matching definition must be registered in
        // a loaded module or resolution fails here.
        oi.b0_2 apiClient = (oi.b0_2) $this$single.a(null, ig.y_2.a(oi.b0_2.class), null);
        hi.a_2 serverModule = ServerModule.module;
        ig.k_2.f(apiClient, "retrofit");
        // The service type and all of its super interfaces must be non-generic interfaces
        if (!RestServerInterface.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over the interface and every super interface, so a type parameter
        // anywhere in the hierarchy is rejected before any proxy is made.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(RestServerInterface.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != RestServerInterface.class) {
                    builder.append(" which is an interface of ");
                    builder.append(RestServerInterface.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            // An interface with no super interfaces adds nothing, so the loop ends once every
            // level has been visited.
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Eagerly load every abstract, non-static service method
        if (apiClient.g) {
            oi.w_2 platform = oi.w_2.c;
            for (Method method : RestServerInterface.class.getDeclaredMethods()) {
                // Default methods are skipped only when platform.a is set; static methods are
                // always skipped because a proxy never dispatches them.
                if ((platform.a && method.isDefault() ? 1 : 0) == 0 && !Modifier.isStatic(method.getModifiers())) {
                    apiClient.b(method);
                }
            }
        }
        // Every call on the returned object goes through oi.a0_2, which holds the API client.
        Object proxy = Proxy.newProxyInstance(RestServerInterface.class.getClassLoader(), new Class[]{RestServerInterface.class}, new oi.a0_2(apiClient));
        ig.k_2.e(proxy, "retrofit.create(RestServerInterface::class.java)");
        return (RestServerInterface) proxy;
    }
}
