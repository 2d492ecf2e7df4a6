package app.di2;

import network.Auth;
import network.TokenProvider;
import network.TokenRepository;
import network.TokenStore;

import java.io.File;

/**
 * Registers every app-level definition as a factory under the default qualifier, so each lookup
 * builds a new object.
 */
public final class AppModuleDefinition extends ig.l_2 implements hg.l_2 {
    public static final AppModuleDefinition instance = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        hi.a_2 $this$module = (hi.a_2) receiver;
        ig.k_2.f($this$module, "$this$module");
        // Factory kind means none of these are cached; objects sharing state must reach it through
        // other means.
        di.c_2 kind = di.c_2.Factory;
        ig.e_2 fileClass = ig.y_2.a(File.class);
        ji.b_2 qualifier = ki.b_2.c;
        HttpCacheFactory httpCacheFactory = HttpCacheFactory.instance;
        di.a_2 httpCacheDefinition = new di.a_2<>(qualifier, fileClass, httpCacheFactory, kind);
        // The mapping key comes from the bound type and qualifier, so this File binding is the
        // only unqualified File in the module.
        $this$module.a(a2.i0_2.k(httpCacheDefinition.b, null, qualifier), new fi.a_2<>(httpCacheDefinition), false);

        ig.e_2 cacheClass = ig.y_2.a(wg.c_2.class);
        CacheStoreFactory cacheStoreFactory = CacheStoreFactory.instance;
        di.a_2 cacheStoreDefinition = new di.a_2<>(qualifier, cacheClass, cacheStoreFactory, kind);
        // Depends on the File binding above at resolution time, not at registration, so definition
        // order here does not matter.
        $this$module.a(a2.i0_2.k(cacheStoreDefinition.b, null, qualifier), new fi.a_2<>(cacheStoreDefinition), false);

        ig.e_2 settingsClass = ig.y_2.a(jh.b_2.class);
        SettingsFactory settingsFactory = SettingsFactory.instance;
        di.a_2 settingsDefinition = new di.a_2<>(qualifier, settingsClass, settingsFactory, kind);
        // Bound to jh.b_2; SettingsFactory always sets its field b to 1.
        $this$module.a(a2.i0_2.k(settingsDefinition.b, null, qualifier), new fi.a_2<>(settingsDefinition), false);

        ig.e_2 tokenRepositoryClass = ig.y_2.a(TokenRepository.class);
        TokenRepositoryFactory tokenRepositoryFactory = TokenRepositoryFactory.instance;
        di.a_2 tokenRepositoryDefinition = new di.a_2<>(qualifier, tokenRepositoryClass, tokenRepositoryFactory, kind);
        // TokenStore and TokenProvider each resolve this, getting separate repository instances.
        $this$module.a(a2.i0_2.k(tokenRepositoryDefinition.b, null, qualifier), new fi.a_2<>(tokenRepositoryDefinition), false);

        ig.e_2 tokenStoreClass = ig.y_2.a(TokenStore.class);
        TokenStoreFactory tokenStoreFactory = TokenStoreFactory.instance;
        di.a_2 tokenStoreDefinition = new di.a_2<>(qualifier, tokenStoreClass, tokenStoreFactory, kind);
        $this$module.a(a2.i0_2.k(tokenStoreDefinition.b, null, qualifier), new fi.a_2<>(tokenStoreDefinition), false);

        ig.e_2 tokenProviderClass = ig.y_2.a(TokenProvider.class);
        TokenProviderFactory tokenProviderFactory = TokenProviderFactory.instance;
        di.a_2 tokenProviderDefinition = new di.a_2<>(qualifier, tokenProviderClass, tokenProviderFactory, kind);
        $this$module.a(a2.i0_2.k(tokenProviderDefinition.b, null, qualifier), new fi.a_2<>(tokenProviderDefinition), false);

        ig.e_2 authClass = ig.y_2.a(Auth.class);
        AuthFactory authFactory = AuthFactory.instance;
        di.a_2 authDefinition = new di.a_2<>(qualifier, authClass, authFactory, kind);
        $this$module.a(a2.i0_2.k(authDefinition.b, null, qualifier), new fi.a_2<>(authDefinition), false);

        ig.e_2 applicationServiceClass = ig.y_2.a(i5.a_2.class);
        ApplicationServiceFactory applicationServiceFactory = ApplicationServiceFactory.instance;
        di.a_2 applicationServiceDefinition = new di.a_2<>(qualifier, applicationServiceClass, applicationServiceFactory, kind);
        $this$module.a(a2.i0_2.k(applicationServiceDefinition.b, null, qualifier), new fi.a_2<>(applicationServiceDefinition), false);

        // Registered under the interface type wg.u_2 while the factory returns
        // ApplicationStoreImpl.
        ig.e_2 applicationStoreClass = ig.y_2.a(wg.u_2.class);
        ApplicationStoreFactory applicationStoreFactory = ApplicationStoreFactory.instance;
        di.a_2 applicationStoreDefinition = new di.a_2<>(qualifier, applicationStoreClass, applicationStoreFactory, kind);
        $this$module.a(a2.i0_2.k(applicationStoreDefinition.b, null, qualifier), new fi.a_2<>(applicationStoreDefinition), false);

        // The preferences factory is resolved from outside this module's shown definitions, but
        // registered here under wg.x_2.
        ig.e_2 preferencesClass = ig.y_2.a(wg.x_2.class);
        PreferencesFactory preferencesFactory = PreferencesFactory.instance;
        di.a_2 preferencesDefinition = new di.a_2<>(qualifier, preferencesClass, preferencesFactory, kind);
        $this$module.a(a2.i0_2.k(preferencesDefinition.b, null, qualifier), new fi.a_2<>(preferencesDefinition), false);

        ig.e_2 imageLoaderClass = ig.y_2.a(u2.g_2.class);
        ImageLoaderFactory imageLoaderFactory = ImageLoaderFactory.instance;
        di.a_2 imageLoaderDefinition = new di.a_2<>(qualifier, imageLoaderClass, imageLoaderFactory, kind);
        // The last registration; a repeated mapping key would reach the module's override handling
        // with override disabled.
        $this$module.a(a2.i0_2.k(imageLoaderDefinition.b, null, qualifier), new fi.a_2<>(imageLoaderDefinition), false);
        return vf.l_2.a;
    }
}
