/*
 * Lazily builds one shared Volley RequestQueue and hands the same instance to every caller. When
 * RxService.SERVER is set, each request URL passes through RxService.rewrite before it is sent.
 */
package com.garnevia.kailitour.data.net;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.garnevia.kailitour.KaiLiApplication;

/**
 * The app's one Volley queue, made on first use from the application context. Like RxService it
 * sends every request to -Dkailitour.server when that is set.
 */
public class RequestManager {

    private static RequestQueue queue;

    /**
     * Synchronized so that two first calls on different threads cannot each build a queue. A null
     * stack lets Volley choose its default one.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (queue == null) {
            HurlStack stack = RxService.SERVER == null ? null : new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return RxService.rewrite(originalUrl);
                }
            });
            queue = Volley.newRequestQueue(KaiLiApplication.getAppContext(), stack);
        }
        return queue;
    }
}
