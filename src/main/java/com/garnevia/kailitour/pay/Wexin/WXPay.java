/*
 * Sends one WeChat payment request built from a JSON string of server-issued pay parameters. init
 * must run before getInstance returns anything but null; it registers the app id with the IWXAPI
 * that the single instance holds. doPay reports through the callback only the failures it sees
 * locally (WeChat not installed, bad JSON, a request WeChat did not take); it never calls
 * onSuccess or onCancel itself.
 */
package com.garnevia.kailitour.pay.Wexin;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付: sends the server's pay parameters to the WeChat app.
 */
public class WXPay {

    /** 未安装微信或微信版本过低 */
    private static final int NO_OR_LOW_WX = 1;
    /** 支付参数错误 */
    private static final int ERROR_PAY_PARAM = 2;
    /** 支付失败 */
    private static final int ERROR_PAY = 3;

    /**
     * Process-wide instance; null until init has run.
     */
    private static WXPay mWXPay;
    private final IWXAPI mWXApi;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context, String appId) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appId);
    }

    /**
     * Only the first call creates the instance; later calls keep it.
     */
    public static void init(Context context, String appId) {
        if (mWXPay == null) {
            // The application context is used so the long-lived instance keeps no reference to the
            // caller's activity.
            mWXPay = new WXPay(context.getApplicationContext(), appId);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    /**
     * @param payParams JSON with appid, partnerid, prepayid, package, noncestr, timestamp and sign
     */
    public void doPay(String payParams, WXPayResultCallBack callback) {
        if (!mWXApi.isWXAppInstalled()) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            // Non-JSON input or any missing key throws JSONException and is reported as
            // ERROR_PAY_PARAM before anything is sent.
            JSONObject json = new JSONObject(payParams);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // sendReq tells only whether the request was handed to WeChat; when it was, no callback is
        // called here, so the payment outcome is not reported by this method.
        if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }
}
