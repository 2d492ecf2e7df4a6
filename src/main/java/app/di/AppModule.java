package app.di;

import android.app.Application;
import android.content.Context;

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

import java.util.Collection;

import ixvelio.app.valvotec.IxveLioApplication;


// Registers the application context as a singleton bound to both Context and Application.
public final class AppModule extends Lambda implements Function1 {
    public final Context context;

    public AppModule(IxveLioApplication ixveLioApplication) {
        super(1);
        this.context = ixveLioApplication;
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ContextProvider contextProvider = new ContextProvider(context);
        KClass kClass = Reflection.getOrCreateKotlinClass(Context.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // One singleton definition, keyed by Context under the root qualifier, later also exposed
        // under Application.
        BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, kClass, null, contextProvider, Kind.Singleton, CollectionsKt.emptyList());
        String k = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
        SingleInstanceFactory bindingProvider = new SingleInstanceFactory<>(beanDefinition);
                module.saveMapping(k, bindingProvider);
        // The provider is also kept in the module's eager list only when the module is created at start.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(bindingProvider);
        }
        KClass kClass2 = Reflection.getOrCreateKotlinClass(Application.class);
        // Adding Application to the secondary types and registering the same provider under it
        // makes both lookups return one instance.
        beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), kClass2));
        module.saveMapping(BeanDefinitionKt.indexKey(kClass2, null, beanDefinition.getScopeQualifier()), bindingProvider);
        return Unit.INSTANCE;
    }
}
