package app.di2;

import android.content.Context;

import java.io.File;

/**
 * Resolves the directory used as the HTTP cache; registered as a factory, so each lookup repeats
 * this work.
 */
public final class HttpCacheFactory extends ig.l_2 implements hg.p_2 {
    public static final HttpCacheFactory instance = new HttpCacheFactory();

    public HttpCacheFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$factory = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$factory, "$this$factory");
        ig.k_2.f(it, "it");
        Context context = n1.b_2.b($this$factory);
        hi.a_2 appModule = AppModules.module;
        ig.k_2.f(context, "context");
        File cache = new File(context.getCacheDir(), "HttpCache");
        // The result of mkdir is ignored: an existing directory or a failed create both still
        // return the same File.
        cache.mkdir();
        return cache;
    }
}
