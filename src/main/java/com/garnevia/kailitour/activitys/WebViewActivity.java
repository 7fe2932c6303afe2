/*
 * Shows a web page in a WebView with JavaScript and DOM storage turned on, scaled to the screen
 * width. onCreate sets the title and configures the view, then calls load(), which subclasses
 * override to change what is shown.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

/**
 * Shows the page at the "url" extra in a WebView, under the "title" extra. Links followed on the
 * page stay in this WebView, and Back goes back through its history first.
 */
public class WebViewActivity extends BaseActivity {

    protected WebView web;

    public static void toMe(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
        web = (WebView) findViewById(R.id.web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with wide viewport support, pages honour their viewport tag and open zoomed out
        // to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        web.setWebViewClient(new WebViewClient());
        // load() runs last because subclass overrides use web, which must already be assigned and
        // configured; calling it earlier would hit a null field.
        load();
    }

    /**
     * 加载页面
     */
    protected void load() {
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
