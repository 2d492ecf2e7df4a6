package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import network.MethodCall;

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
        // Retrofit checks that the service is a plain interface and proxies every call to it.
        Object proxy = apiClient.create(MethodCall.class);
        Intrinsics.checkNotNullExpressionValue(proxy, "retrofit.create(MethodCall::class.java)");
        return (MethodCall) proxy;
    }
}
