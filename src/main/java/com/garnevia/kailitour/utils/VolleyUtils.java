/*
 * Sends the signed user-address requests (fetch one, add, edit) and reports results through
 * Callback. Each public method reads the stored username, signs the URL with
 * Utils.signTheUrlForOrder, appends its own parameters and hands the URL to baseRequest_2. That
 * method issues a GET on the shared RequestManager queue and parses the body with Gson. The public
 * methods then turn a null response or a code other than 0 into onFail and anything else into
 * onSuccess. baseRequest is a POST variant that builds its own queue.
 */
package com.garnevia.kailitour.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garnevia.kailitour.bean.AddAddressResponse;
import com.garnevia.kailitour.bean.AddressInfo;
import com.garnevia.kailitour.bean.EditAddressResponse;
import com.garnevia.kailitour.data.net.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VolleyUtils {

    private static String LOGIN = "https://shop.example/jk/login/loginDo.jhtml";
    private static String CHECK_USERNAME = "https://shop.example/jk/register/check-username.jhtml?username=";
    private static String SEND_CODE = "https://shop.example/jk/register/send-code.jhtml";
    private static String CHECK_PHONE = "https://shop.example/jk/register/check-mobile.jhtml?mobile=";


    /**
     * Creates a new RequestQueue from context on every call; an empty body becomes onFail before
     * Gson runs.
     */
    private static <T> void baseRequest(Context context, String url, final Class<T> clazz, final Callback<T> callback) {
        final RequestQueue mQueue = Volley.newRequestQueue(context);
        StringRequest mRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    callback.onFail("");
                    return;
                }
                T t = new Gson().fromJson(response, clazz);
                callback.onSuccess(t);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFail("");
            }
        });
        // A 5000 ms timeout with one retry; Volley adds the timeout times the 1.0 multiplier for
        // the retry, so the second attempt waits up to 10000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(5000,  //超时时间
                1,                                    //最大重试次数
                1.0f
        );
        mRequest.setRetryPolicy(policy);
        mQueue.add(mRequest);
    }

    public static void getAddress(final Context context, String id, final Callback<AddressInfo> callback) {
        // Falls back to an empty string when no username is stored, and that empty value is then
        // both sent and hashed.
        String useranme = (String) SharedPreferencesUtils.getParam(context, "username", "");
        String url = "https://shop.example/jk/user/pre-edit-receiver.jhtml?username=" + useranme;
        // Signing comes before the id is appended because signTheUrlForOrder adds
        // "&appkeys=...&sign=..." to the end, giving
        // ...?username=u&appkeys=K&account=A&username=u&sign=H&id=5; the hash covers only account
        // and username.
        url = Utils.signTheUrlForOrder(url, Constants.account, useranme);
        url = url + "&id=" + id;
        baseRequest_2(context, url, AddressInfo.class, new Callback<AddressInfo>() {
            @Override
            public void onSuccess(AddressInfo addAddressResponse) {
                // Any code other than 0 counts as failure, even when the body parsed.
                if (addAddressResponse == null || addAddressResponse.getCode() != 0) {
                    callback.onFail("");
                    return;
                }
                callback.onSuccess(addAddressResponse);
            }

            @Override
            public void onFail(String content) {
                callback.onFail(content);
            }
        });
    }

    /**
     * context is not used here; requests go to the shared RequestManager queue.
     */
    private static <T> void baseRequest_2(Context context, String url, final Class<T> clz, final Callback<T> callback) {
        Log.d("wisely", "----address--url:" + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.d("wisely", "-----s:" + s);
                T response;
                try {
                    // Gson returns null for an empty body instead of throwing, so callers must
                    // handle a null result; malformed JSON throws JsonParseException and becomes
                    // onFail.
                    response = new Gson().fromJson(s, clz);
                } catch (JsonParseException e) {
                    callback.onFail("");
                    return;
                }
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("wisely", "------error:");
                callback.onFail("");
            }
        });
        DefaultRetryPolicy policy = new DefaultRetryPolicy(5000,  //超时时间
                1,                                    //最大重试次数
                1.0f
        );
        request.setRetryPolicy(policy);
        RequestManager.getRequestQueue().add(request);
    }

    // 对查询参数值做URL编码
    private static String encode(String value) {
        // Null becomes the text "null", the same as plain string concatenation would produce.
        if (value == null) {
            return "null";
        }
        try {
            // Form encoding turns spaces into "+" and non-ASCII text into UTF-8 percent escapes,
            // e.g. "a b" becomes "a+b".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback is not reached in practice.
            return value;
        }
    }

    /**
     * @param context
     * @param areaId
     * @param address  详细地址。
     * @param consignee 收货人名称
     * @param mobile  收货人手机。
     * @param zipCode  邮编。
     */
    public static void addAddress(final Context context, String areaId, String address, String consignee,
                                  String mobile, String zipCode, final Callback<Boolean> callback) {
        String useranme = (String) SharedPreferencesUtils.getParam(context, "username", "");
        String url = "https://shop.example/jk/user/add-receiver.jhtml?username=" + useranme;
        url = Utils.signTheUrlForOrder(url, Constants.account, useranme);
        // The mobile argument is sent under the key "phone"; every value here is encoded, while
        // the username in the base URL is not.
        url = url + "&areaId=" + encode(areaId) + "&address=" + encode(address) + "&consignee=" + encode(consignee)
                + "&phone=" + encode(mobile) + "&zipCode=" + encode(zipCode);
        baseRequest_2(context, url, AddAddressResponse.class, new Callback<AddAddressResponse>() {
            @Override
            public void onSuccess(AddAddressResponse addAddressResponse) {
                if (addAddressResponse == null || addAddressResponse.getCode() != 0) {
                    callback.onFail("");
                    return;
                }
                callback.onSuccess(true);
            }

            @Override
            public void onFail(String content) {
                callback.onFail(content);
            }
        });
    }

    public static void editAddress(final Context context, String id, String areaId, String address, String consignee,
                                   String mobile, String zipCode, final Callback<Boolean> callback) {
        String useranme = (String) SharedPreferencesUtils.getParam(context, "username", "");
        String url = "https://shop.example/jk/user/edit-receiver.jhtml?username=" + useranme;
        url = Utils.signTheUrlForOrder(url, Constants.account, useranme);
        // Same layout as addAddress, with the encoded id added last; the body is parsed as
        // EditAddressResponse.
        url = url + "&areaId=" + encode(areaId) + "&address=" + encode(address) + "&consignee=" + encode(consignee)
                + "&phone=" + encode(mobile) + "&zipCode=" + encode(zipCode) + "&id=" + encode(id);
        baseRequest_2(context, url, EditAddressResponse.class, new Callback<EditAddressResponse>() {
            @Override
            public void onSuccess(EditAddressResponse addAddressResponse) {
                if (addAddressResponse == null || addAddressResponse.getCode() != 0) {
                    callback.onFail("");
                    return;
                }
                callback.onSuccess(true);
            }

            @Override
            public void onFail(String content) {
                callback.onFail(content);
            }
        });
    }


    /**
     * Every failure raised in this class passes an empty string as alertText.
     */
    public interface Callback<T> {
        void onSuccess(T value);

        void onFail(String alertText);
    }
}
