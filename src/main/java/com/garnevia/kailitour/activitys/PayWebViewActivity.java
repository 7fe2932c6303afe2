/*
 * Keeps WebViewActivity's WebView setup but replaces its load step. OpenActivity puts the markup
 * in the "html" extra with the title 支付, and load() renders that markup instead of fetching the
 * "url" extra.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Intent;

/**
 * Web payment page. The fill-order screens post the order to the pay plugin and hand its raw
 * response body here: an HTML page (the payment form), which is rendered as it is.
 */
public class PayWebViewActivity extends WebViewActivity {

    public static void OpenActivity(Activity activity, String html) {
        Intent intent = new Intent(activity, PayWebViewActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("title", "支付");
        activity.startActivity(intent);
    }

    @Override
    protected void load() {
        web.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
    }
}
