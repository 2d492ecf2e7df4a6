package standin;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app at the stand-in: an OkHttp interceptor (added last, after the
 * app's own, so the JWT check still sees the app's URL) that sends every request to the stand-in's
 * address, keeping path and query.
 */
public final class StandInRedirect implements Interceptor {
    private final ServerStandIn server;

    public StandInRedirect(ServerStandIn server) {
        this.server = server;
    }

    /** The app's client with this interceptor added after its own. */
    public static OkHttpClient wrap(OkHttpClient client, ServerStandIn server) {
        return client.newBuilder().addInterceptor(new StandInRedirect(server)).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder().scheme("http").host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
