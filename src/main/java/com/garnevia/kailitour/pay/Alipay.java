/*
 * Runs one Alipay payment per doPay call: the blocking PayTask.payV2 call runs on a new background
 * thread, and its result map is posted to a main-looper Handler so that onResult, and so every
 * callback, runs on the UI thread. onResult turns the map's resultStatus into exactly one
 * AlipayResultCallBack call. The activity, order string and callback are final fields, so each
 * order needs its own instance.
 */
package com.garnevia.kailitour.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: hands the server's signed order string to the Alipay SDK and reports its answer on
 * the main thread.
 */
public class Alipay {

    /** 支付结果无法识别 */
    private static final int ERROR_RESULT = 1;
    /** 支付失败 */
    private static final int ERROR_PAY = 2;
    /** 网络连接错误 */
    private static final int ERROR_NETWORK = 3;

    private final Activity mActivity;
    private final String mParams;
    private final AlipayResultCallBack mCallback;
    /**
     * Bound to the main looper whatever thread builds the object, so results always reach the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    public Alipay(Activity activity, String params, AlipayResultCallBack callback) {
        mActivity = activity;
        mParams = params;
        mCallback = callback;
    }

    /**
     * The SDK call blocks, so it runs off the main thread.
     */
    public void doPay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The true argument asks the SDK to show its own loading indicator; the call
                // blocks until the SDK has a result.
                final Map<String, String> result = new PayTask(mActivity).payV2(mParams, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null map becomes a null status, which matches no code and ends in
                        // onError(ERROR_RESULT).
                        onResult(result == null ? null : result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    /**
     * Example: status 6001 calls onCancel, 6002 calls onError(3), 4000 calls onError(2); any other
     * or missing status calls onError(1).
     */
    private void onResult(String resultStatus) {
        if ("9000".equals(resultStatus)) {
            mCallback.onSuccess();
        } else if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) {
            // 处理中或结果未知，以服务器的订单状态为准
            mCallback.onDealing();
        } else if ("6001".equals(resultStatus)) {
            mCallback.onCancel();
        } else if ("6002".equals(resultStatus)) {
            mCallback.onError(ERROR_NETWORK);
        } else if ("4000".equals(resultStatus)) {
            mCallback.onError(ERROR_PAY);
        } else {
            mCallback.onError(ERROR_RESULT);
        }
    }
}
