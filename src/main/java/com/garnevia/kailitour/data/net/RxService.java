/*
 * Makes Retrofit service objects that share one OkHttpClient, parse bodies with Gson, return
 * RxJava Observables and run enqueue() callbacks on the main thread. SERVER is read once from a
 * system property; when it is set, this client's interceptor and RequestManager both route URLs
 * through rewrite().
 */
package com.garnevia.kailitour.data.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services (Gson bodies, RxJava Observables). With -Dkailitour.server=http://host:port
 * every request goes to that address instead, keeping its path.
 */
public class RxService {

    public static final String BASE_URL = "https://www.tour-service.example/jk/";

    /**
     * Must stay declared above client, because static fields initialise in textual order and
     * client reads SERVER while it is being built.
     */
    static final String SERVER = trimSlash(System.getProperty("kailitour.server"));

    private static final OkHttpClient client = SERVER == null ? new OkHttpClient()
            : new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().url(rewrite(request.url().toString())).build());
                }
            }).build();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> T createApi(Class<T> clazz) {
        return createApi(clazz, BASE_URL);
    }

    /**
     * Each call builds a new Retrofit, but all of them share the same client and therefore the
     * same URL rewriting.
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // answers of enqueue() on the main thread, as Retrofit does on Android
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        MAIN.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(clazz);
    }

    /** Replaces scheme, host and port of url with the kailitour.server address; unchanged when unset. */
    static String rewrite(String url) {
        if (SERVER == null) {
            return url;
        }
        // The search for '/' starts just past "://", so it finds the start of the path. Example: a
        // URL whose host is followed by "/jk/list" becomes SERVER + "/jk/list", and a URL with no
        // slash after the host becomes SERVER alone.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return SERVER + (path < 0 ? "" : url.substring(path));
    }

    /**
     * An empty property counts as unset. One trailing slash is dropped so that SERVER plus a path
     * never has a doubled slash.
     */
    private static String trimSlash(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }
}
