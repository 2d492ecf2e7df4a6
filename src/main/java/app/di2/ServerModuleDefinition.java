/*
 * invoke receives the Module, builds a Singleton BeanDefinition for MethodCall around
 * RestServiceFactory and saves it under the type's index key with a SingleInstanceFactory, so the
 * first lookup builds the service and later lookups reuse it.
 */
package app.di2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import network.MethodCall;

/**
 * Registers RestServiceFactory as a singleton for MethodCall under the default qualifier.
 */
public final class ServerModuleDefinition extends Lambda implements Function1 {
    public static final ServerModuleDefinition instance = new ServerModuleDefinition();

    public ServerModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module $this$module = (Module) receiver;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Singleton, unlike the Kind.Factory entries of AppModuleDefinition, so the Retrofit proxy
        // is created once per Koin application.
        Kind kind = Kind.Singleton;
        KClass serviceClass = Reflection.getOrCreateKotlinClass(MethodCall.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        RestServiceFactory rest = RestServiceFactory.instance;
        BeanDefinition definition = new BeanDefinition<>(qualifier, serviceClass, null, rest, kind, CollectionsKt.emptyList());
        // The key is made from the primary type, no named qualifier and the root scope qualifier;
        // lookups must match all three.
        String mapping = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory<>(definition);
        $this$module.saveMapping(mapping, instanceFactory);
        // ServerModule creates this module with createdAtStart false, so this branch is skipped
        // and the service is built at first lookup rather than at startup.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(instanceFactory);
        }
        return Unit.INSTANCE;
    }
}
