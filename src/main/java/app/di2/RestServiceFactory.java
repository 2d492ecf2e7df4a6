package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import network.MethodCall;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import retrofit2.Retrofit;

/**
 * Builds the single shared REST service instance registered by ServerModuleDefinition; the
 * container calls invoke with the scope as receiver and the definition parameters.
 */
public final class RestServiceFactory extends Lambda implements Function2 {
    public static final RestServiceFactory instance = new RestServiceFactory();

    public RestServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The API client comes from the container, so a matching definition must be registered in
        // a loaded module or resolution fails here.
        Retrofit apiClient = (Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        Module serverModule = ServerModule.module;
        Intrinsics.checkNotNullParameter(apiClient, "retrofit");
        // The service type and all of its super interfaces must be non-generic interfaces
        if (!MethodCall.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over the interface and every super interface, so a type parameter
        // anywhere in the hierarchy is rejected before any proxy is made.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(MethodCall.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != MethodCall.class) {
                    builder.append(" which is an interface of ");
                    builder.append(MethodCall.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            // An interface with no super interfaces adds nothing, so the loop ends once every
            // level has been visited.
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Every call on the returned object goes through Retrofit, which holds the API client.
        Object proxy = apiClient.create(MethodCall.class);
        Intrinsics.checkNotNullExpressionValue(proxy, "retrofit.create(MethodCall::class.java)");
        return (MethodCall) proxy;
    }
}
