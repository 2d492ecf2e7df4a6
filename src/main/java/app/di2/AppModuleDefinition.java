/*
 * Fills a Koin module with eleven definitions for networking, token handling, HTTP caching and
 * image loading. invoke receives the Module and, for each type, builds a BeanDefinition from the
 * root scope qualifier, the target KClass and a shared stateless factory object, then saves it
 * under its index key wrapped in a FactoryInstanceFactory. All eleven use Kind.Factory, so every
 * lookup runs the factory again and nothing is shared between lookups. Some factories resolve
 * entries from this same list: the Cache factory asks for the File, and both token consumers ask
 * for TokenManager, so those entries must stay together in the root scope.
 */
package app.di2;

import coil.ImageLoader;
import com.chuckerteam.chucker.api.ChuckerCollector;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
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
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import network.TimeoutInterceptor;
import network.AuthorizationAuthenticator;
import network.TokenManager;
import network.TokenInterceptor;

import java.io.File;

/**
 * One shared instance is enough because invoke keeps no state between calls; AppModules passes it
 * to ModuleDSLKt.module, which runs invoke when it builds the module.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition instance = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        // A receiver that is not a Module throws ClassCastException here, before any mapping is
        // saved, so the module is never left half filled.
        Module $this$module = (Module) receiver;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // This one Kind value feeds all eleven definitions; changing it alters each of them,
        // though every mapping below still uses a FactoryInstanceFactory.
        Kind kind = Kind.Factory;
        KClass fileClass = Reflection.getOrCreateKotlinClass(File.class);
        // The same root scope qualifier is both the scope of each definition and the last part of
        // each index key, so only root scope lookups with no named qualifier find these entries.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        HttpCacheFactory httpCacheFactory = HttpCacheFactory.instance;
        // Arguments in order: scope qualifier, primary type, no named qualifier, the factory, the
        // kind and an empty secondary type list, so the definition answers only to its exact
        // KClass, not to supertypes.
        BeanDefinition httpCacheDefinition = new BeanDefinition<>(qualifier, fileClass, null, httpCacheFactory, kind, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(httpCacheDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(httpCacheDefinition));

        // CacheStoreFactory resolves File from the scope, which reaches the HttpCache directory
        // definition above; removing that entry makes every Cache lookup fail.
        KClass cacheClass = Reflection.getOrCreateKotlinClass(Cache.class);
        CacheStoreFactory cacheStoreFactory = CacheStoreFactory.instance;
        BeanDefinition cacheStoreDefinition = new BeanDefinition<>(qualifier, cacheClass, null, cacheStoreFactory, kind, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(cacheStoreDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(cacheStoreDefinition));

        KClass settingsClass = Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class);
        SettingsFactory settingsFactory = SettingsFactory.instance;
        BeanDefinition settingsDefinition = new BeanDefinition<>(qualifier, settingsClass, null, settingsFactory, kind, CollectionsKt.emptyList());
        // Bound to HttpLoggingInterceptor; SettingsFactory always sets its level to BASIC.
        $this$module.saveMapping(BeanDefinitionKt.indexKey(settingsDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(settingsDefinition));

        // TokenManager needs a KronosClock, which none of these eleven entries defines, so a token
        // lookup works only if another loaded module supplies it.
        KClass tokenRepositoryClass = Reflection.getOrCreateKotlinClass(TokenManager.class);
        TokenRepositoryFactory tokenRepositoryFactory = TokenRepositoryFactory.instance;
        BeanDefinition tokenRepositoryDefinition = new BeanDefinition<>(qualifier, tokenRepositoryClass, null, tokenRepositoryFactory, kind, CollectionsKt.emptyList());
        // TokenInterceptor and AuthorizationAuthenticator each resolve this, getting separate repository instances.
        $this$module.saveMapping(BeanDefinitionKt.indexKey(tokenRepositoryDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(tokenRepositoryDefinition));

        // Each TokenInterceptor lookup runs TokenStoreFactory, which resolves a TokenManager and
        // the Application in turn.
        KClass tokenStoreClass = Reflection.getOrCreateKotlinClass(TokenInterceptor.class);
        TokenStoreFactory tokenStoreFactory = TokenStoreFactory.instance;
        BeanDefinition tokenStoreDefinition = new BeanDefinition<>(qualifier, tokenStoreClass, null, tokenStoreFactory, kind, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(tokenStoreDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(tokenStoreDefinition));

        KClass tokenProviderClass = Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class);
        TokenProviderFactory tokenProviderFactory = TokenProviderFactory.instance;
        BeanDefinition tokenProviderDefinition = new BeanDefinition<>(qualifier, tokenProviderClass, null, tokenProviderFactory, kind, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(tokenProviderDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(tokenProviderDefinition));

        // TimeoutInterceptor is built by AuthFactory and needs nothing from the scope.
        KClass authClass = Reflection.getOrCreateKotlinClass(TimeoutInterceptor.class);
        AuthFactory authFactory = AuthFactory.instance;
        BeanDefinition authDefinition = new BeanDefinition<>(qualifier, authClass, null, authFactory, kind, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(authDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(authDefinition));

        // The Application is read through the Android context Koin was started with; without one,
        // this factory fails when run.
        KClass applicationServiceClass = Reflection.getOrCreateKotlinClass(ChuckerCollector.class);
        ApplicationServiceFactory applicationServiceFactory = ApplicationServiceFactory.instance;
        BeanDefinition applicationServiceDefinition = new BeanDefinition<>(qualifier, applicationServiceClass, null, applicationServiceFactory, kind, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(applicationServiceDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(applicationServiceDefinition));

        // Registered under the interface type Interceptor while the factory returns
        // ApplicationStoreImpl.
        KClass applicationStoreClass = Reflection.getOrCreateKotlinClass(Interceptor.class);
        // Only this entry uses the Interceptor key in the root scope; a second Interceptor
        // definition there would share the same key.
        ApplicationStoreFactory applicationStoreFactory = ApplicationStoreFactory.instance;
        BeanDefinition applicationStoreDefinition = new BeanDefinition<>(qualifier, applicationStoreClass, null, applicationStoreFactory, kind, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(applicationStoreDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(applicationStoreDefinition));

        // The preferences factory is resolved from outside this module's shown definitions, but
        // registered here under OkHttpClient.
        KClass preferencesClass = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        PreferencesFactory preferencesFactory = PreferencesFactory.instance;
        BeanDefinition preferencesDefinition = new BeanDefinition<>(qualifier, preferencesClass, null, preferencesFactory, kind, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(preferencesDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(preferencesDefinition));

        // Like the others, ImageLoader is a factory, so each lookup returns a new loader instead
        // of a shared one.
        KClass imageLoaderClass = Reflection.getOrCreateKotlinClass(ImageLoader.class);
        ImageLoaderFactory imageLoaderFactory = ImageLoaderFactory.instance;
        BeanDefinition imageLoaderDefinition = new BeanDefinition<>(qualifier, imageLoaderClass, null, imageLoaderFactory, kind, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(imageLoaderDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(imageLoaderDefinition));
        // The module is changed in place through saveMapping; Unit is returned only to satisfy the
        // Function1 contract.
        return Unit.INSTANCE;
    }
}
