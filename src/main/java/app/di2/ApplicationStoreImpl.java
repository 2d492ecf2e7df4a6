/*
 * Pass-through OkHttp interceptor: it forwards each request unchanged and returns the chain's
 * response, so adding it to a client changes no request or response.
 */
package app.di2;

import android.app.Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The Interceptor Koin hands out (ApplicationStoreFactory). Built from the Application; it passes
 * each request on unchanged.
 */
public final class ApplicationStoreImpl implements Interceptor {
    private final Application context;

    public ApplicationStoreImpl(Application context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // IOExceptions from the rest of the chain reach the caller as they are.
        return chain.proceed(chain.request());
    }
}
