// Stand-in for the Alipay Android SDK's com.alipay.sdk.app.PayTask (the SDK is not served by Maven
// Central, and a real payment needs Alipay's cashier). It never takes a payment: payV2 always
// answers resultStatus "4000" (payment failed). Only a test may change the answer, through
// testResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test-only: a test may set this answer for payV2; the app never sets it. */
    public static Map<String, String> testResult;

    /**
     * The activity is ignored here; the SDK's PayTask uses it to show Alipay's payment screens.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Answers like the SDK: resultStatus (9000 paid, 8000 processing, 4000 failed, 6001 cancelled,
     * 6002 network error), memo and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (testResult != null) {
            return testResult;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用");
        result.put("result", "");
        return result;
    }
}
