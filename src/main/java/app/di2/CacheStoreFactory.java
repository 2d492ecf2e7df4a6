package app.di2;

import java.io.File;

/**
 * Builds the cache store on the File resolved from the container, which here is the HttpCache
 * directory.
 */
public final class CacheStoreFactory extends ig.l_2 implements hg.p_2 {
    public static final CacheStoreFactory instance = new CacheStoreFactory();

    public CacheStoreFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$factory = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$factory, "$this$factory");
        ig.k_2.f(it, "it");
        // Any other File definition added under the default qualifier would clash with the one
        // this lookup depends on.
        File cachePath = (File) $this$factory.a(null, ig.y_2.a(File.class), null);
        hi.a_2 appModule = AppModules.module;
        ig.k_2.f(cachePath, "cachePath");
        return new wg.c_2(cachePath);
    }
}
