/*
 * Singleton that sends Volley string requests through the queue from RequestManager and hands
 * responses and errors to the caller's listeners. Each request is built and added in a task run by
 * Utils.pool, so the calling thread returns before the request is queued.
 */
package com.garnevia.kailitour.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garnevia.kailitour.data.net.RequestManager;

import java.util.HashMap;
import java.util.Map;

public class RequestTool {
    /**
     * Created eagerly when the class loads, and returned by getInstance.
     */
    public static RequestTool instance = new RequestTool();

    private RequestTool() {
    }

    public static RequestTool getInstance() {
        return instance;
    }

    /**
     * get in with net.
     *
     * @param url
     * @param listener
     * @param errorListener
     */

    public void Request2NetForGet(final String url, final Response.Listener<String> listener, final Response
            .ErrorListener errorListener) {
        // The pool task only builds and queues the request; Volley itself performs the network
        // call and calls the listeners.
        Utils.pool.execute(new Runnable() {

            @Override
            public void run() {
                StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
                RequestManager.getRequestQueue().add(request);
            }
        });
    }


    /**
     * send msg with net
     *
     * @param url
     * @param params
     * @param listener
     * @param errorListener
     */


    public void Request2NetForPost(final String url, final HashMap<String, String> params, final Response
            .Listener<String> listener, final Response.ErrorListener errorListener) {
        Utils.pool.execute(new Runnable() {
            @Override
            public void run() {
                // Overriding getParams makes Volley send the map as the POST form body.
                StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        return params;
                    }
                };
                RequestManager.getRequestQueue().add(request);

            }
        });
    }

}
