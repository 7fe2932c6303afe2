/*
 * Shows a text page in a web view whose title and content depend on the integer type passed to
 * show. onCreate binds the views, then initView reads the type and sets the title, and loadData
 * fills the web view. This order matters because loadData uses the type that initView reads. When
 * Constants.isImitationData is set, the content comes from fixed web pages or an inline rules
 * text; otherwise the type is sent to the server and the returned HTML is rendered.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.ReservationBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationClauseActivity extends BaseActivity {


    private Activity activity;
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.web)
    WebView web;
    /**
     * Read from the "type" extra, defaulting to -1 when absent. The values 3, 4 and 5 each get a
     * title; any other value leaves the title as laid out.
     */
    public int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resvertion);
        ButterKnife.inject(this);
        this.activity = this;
        initView();
        loadData();
    }

    private void initView() {
        rlTitleLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = getIntent().getIntExtra("type", -1);
        if (type == 3) {
            tvTitleMiddleText.setText("预订条款");
        } else if (type == 4) {
            tvTitleMiddleText.setText("租车指南");
        } else if (type == 5) {
            tvTitleMiddleText.setText("自驾攻略");
        }
    }

    private void loadData() {
        if (Constants.isImitationData) {
            WebSettings settings = web.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // Types 4 and 5 load a web page and keep later link clicks inside this view through
            // webViewClient. Every other type, including 3 and -1, shows the inline rules text.
            if (type == 4) {
                web.loadUrl("https://www.icauto.com.cn/baike/66/664692.html");
                web.setWebViewClient(new webViewClient());
            } else if (type == 5) {
                web.loadUrl("https://zhuanlan.zhihu.com/p/68102284");
                web.setWebViewClient(new webViewClient());
            } else {
                String tabText = "计费规则：\n" + "1. 客户预订时，顺风车的取还车城市不能更改，需预付全款且预付后不能退改；\n" +
                        "2. 限租期内，计价方式为按订单计费，包含车辆租金、基础服务费和手续费；\n" +
                        "3. 如需可选服务（悠享服务等），另外计费；\n" +
                        "4. 超出限制租期，需按超时费标准支付；\n" +
                        "5. 取车或还车时间在夜间 21:00 至次日早上 8:00 之间，每次需支付 50 元夜间服务费；";
                // A null base URL renders the string as standalone HTML in UTF-8.
                web.loadDataWithBaseURL(null, tabText, "text/html", "UTF-8", null);
            }
        } else {
            Map<String, String> params = new HashMap<>(8);
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("sign", Utils.sign(Constants.account));
            // The server picks the content from this type value.
            params.put("type", type + "");
            Api api = RxService.createApi(Api.class);

            Observable<ReservationBean> observable = api.getReservation(params);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ReservationBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("onCompleted: ");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Each callback closes the progress dialog, so it is dismissed however
                            // the request ends; errors are only logged.
                            UIUtils.closeProgressDialog();
                            LogUtil.e("onError: " + e.getMessage());
                        }

                        @Override
                        public void onNext(ReservationBean bean) {
                            UIUtils.closeProgressDialog();
                            int code = bean.getCode();
                            // Only code 0 carries content; other codes show the server's message
                            // as a toast and load nothing into the web view.
                            if (code == 0) {
                                String content = bean.getDatas().getContent();
                                WebSettings settings = web.getSettings();
                                settings.setJavaScriptEnabled(true);
                                settings.setUseWideViewPort(true);
                                settings.setLoadWithOverviewMode(true);
                                settings.setTextZoom(200);  // 默认100
                                web.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                                // 设置单列显示
                                web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            } else {
                                ToastUtils.showToast(activity, bean.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Entry point. Callers pass the type that selects both title and content; for example,
     * show(activity, 4) opens the car rental guide.
     */
    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, ReservationClauseActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Loads each clicked URL in the same view and returns true, so navigation stays inside the web
     * view instead of passing links to another app.
     */
    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
