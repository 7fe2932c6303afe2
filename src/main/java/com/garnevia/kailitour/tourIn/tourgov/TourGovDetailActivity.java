/*
 * Shows one tour news article, opened either with an article id that is fetched from the server,
 * or with the article itself as JSON when Constants.isImitationData selects mock data. onCreate
 * binds views, reads the intent and then loads. Whichever updateUi overload runs fills the title,
 * date, source, praise count and WebView. The server detail kept in data is what the collect
 * action reads, and sharing reads either it or the intent bean. Praise either toggles a mock count
 * or posts to the server, and collected articles are stored through MyDatabaseDao.
 */
package com.garnevia.kailitour.tourIn.tourgov;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CollectGoodsBean;
import com.garnevia.kailitour.bean.StrategyBean;
import com.garnevia.kailitour.bean.StrategyDetailBean;
import com.garnevia.kailitour.bean.StrategyHitsBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.local.MyDatabaseDao;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.tourIn.ComplainActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TourGovDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_title_right)
    ImageView iv_title_right;
    @InjectView(R.id.rl_title_right_icon)
    RelativeLayout rl_title_right_icon;
    @InjectView(R.id.tv_hot_title)
    TextView tv_hot_title;
    @InjectView(R.id.tv_hot_time)
    TextView tv_hot_time;
    @InjectView(R.id.tv_hot_sourse)
    TextView tv_hot_sourse;
    @InjectView(R.id.wv_content)
    WebView wv_hot_content;
    @InjectView(R.id.ll_tag)
    LinearLayout ll_tag;
    @InjectView(R.id.tv_praise)
    TextView tv_praise;

    /**
     * Article id from the intent; null when the screen was opened through toMeBean.
     */
    String id;
    /**
     * Article parsed from the "bean" extra; it stays null when the screen was opened through toMe,
     * since Gson returns null for a null JSON string.
     */
    StrategyBean.DataBean.ArticlesBean.ContentBean articlesBean;
    /**
     * Mock-mode like state, flipped by each praise click.
     */
    private boolean isLike = false;
    /**
     * Server detail, set only when the detail request returns code 0; while it is null the collect
     * action does nothing.
     */
    private StrategyDetailBean.DataBean data;
    private MyDatabaseDao dao;
    private Activity mContext;

    /**
     * Opens the screen for server mode; the id travels as the "id" extra that resolveIntent reads.
     */
    public static void toMe(Context context, String id) {
        Intent i = new Intent(context, TourGovDetailActivity.class);
        i.putExtra("id", id);
        context.startActivity(i);

    }

    /**
     * Opens the screen for mock mode with a JSON-serialized ContentBean, as TourGovHolder builds
     * it.
     */
    public static void toMeBean(Context context, String bean) {
        Intent i = new Intent(context, TourGovDetailActivity.class);
        i.putExtra("bean", bean);
        context.startActivity(i);
    }

    /**
     * Reads both extras every time; toMe and toMeBean each set only one, so the other field ends
     * up null.
     */
    public void resolveIntent() {
        id = getIntent().getStringExtra("id");
        String dataJson = getIntent().getStringExtra("bean");
        articlesBean = new Gson().fromJson(dataJson, StrategyBean.DataBean.ArticlesBean.ContentBean.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_gov_detail);
        // Injection must come before initView, which sets the title-bar icon through injected
        // fields.
        ButterKnife.inject(this);
        mContext = this;
        initView();

        // The collect click needs dao, so it is obtained before loading starts.
        dao = MyDatabaseDao.getInstance(this);

        resolveIntent();// 先调用
        loadData();
    }


    private void initView() {
        setTitle("资讯详情");
        // The like icon in the title bar acts as the collect button; both the icon and its
        // container reach the same case in click.
        rl_title_right_icon.setVisibility(View.VISIBLE);
        iv_title_right.setImageResource(R.mipmap.line_like);


    }

    private void loadData() {

        if (Constants.isImitationData) {// 模拟测试数据
            updateUi(articlesBean);
        } else {
            // The dialog is closed in both onNext and onError, so every finished request dismisses
            // it.
            UIUtils.showProgressDialog(this, "数据加载中...");

            Api api = RxService.createApi(Api.class, "http://admin.example/");
            Map<String, String> params = new HashMap<>();
            params.put("articleId", id);

            Observable<StrategyDetailBean> observable = api.getStrategyDetail(params);
            // The request runs on an io thread, and its result is delivered on the main thread,
            // where the views may be updated.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StrategyDetailBean>() {
                        @Override
                        public void onCompleted() {

                        }


                        @Override
                        public void onError(Throwable e) {
                            LogUtil.d(e.toString());
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(StrategyDetailBean strategyDetailBean) {
                            LogUtil.d(strategyDetailBean.toString());
                            if (strategyDetailBean != null) {
                                int code = strategyDetailBean.getCode();
                                // Any code other than 0 leaves data null and the screen unfilled,
                                // yet the dialog is still closed below.
                                if (code == 0) {
                                    data = strategyDetailBean.getData();
                                    updateUi(data);
                                }

                            }
                            UIUtils.closeProgressDialog();
                        }

                    });
        }
    }

    /**
     * Mock variant: content holds a page address that is loaded with loadUrl, and no tags are
     * shown.
     */
    private void updateUi(StrategyBean.DataBean.ArticlesBean.ContentBean bean) {// 模拟数据加载

        String title = bean.getTitle();
        String createDate = bean.getCreateDate();
        String content = bean.getContent();
        int hits = bean.getHits();
        String source = bean.getSource();

        tv_hot_title.setText(title);
        tv_hot_time.setText(createDate);
        // The article's hits are shown as the praise count.
        tv_praise.setText("" + hits);
        tv_hot_sourse.setText("来源：" + source);
        WebSettings settings = wv_hot_content.getSettings();
        settings.setJavaScriptEnabled(true);// 启用js
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setTextZoom(150);//设置加载进来的页面文本的缩放百分比


        wv_hot_content.loadUrl(content);
        wv_hot_content.setWebViewClient(new webViewClient());

    }


    /**
     * Server variant: content is HTML markup, rendered as UTF-8 with no base URL, and the tags
     * come from the article's tagss list.
     */
    private void updateUi(StrategyDetailBean.DataBean data) {// 网络数据加载

        StrategyDetailBean.DataBean.ArticleBean article = data.getArticle();
        String title = article.getTitle();
        String createDate = article.getCreateDate();
        String source = article.getSource();
        String content = article.getContent();
        List<String> tagss = article.getTagss();
        int hits = article.getHits();

        tv_hot_title.setText(title);
        tv_hot_time.setText(createDate);
        tv_hot_sourse.setText("来源：" + source);
        tv_praise.setText("" + hits);

        WebSettings settings = wv_hot_content.getSettings();
        settings.setJavaScriptEnabled(true);// 启用js
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setTextZoom(150);//设置加载进来的页面文本的缩放百分比

        wv_hot_content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        addTag(tagss);
    }

    /**
     * Rebuilds the tag row; clearing it first keeps repeated loads from stacking tags. One
     * LayoutParams object is shared by all tags, so every tag gets the same 10/5 pixel margins.
     * Padding is converted from 10 and 3 dp through UIUtils.dip2px, and the text size of 10 is in
     * sp. An empty list leaves the row empty.
     */
    private void addTag(List<String> tagss) {
        // 动态添加标签
        ll_tag.removeAllViews();// 先清空
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (tagss.size() != 0) {
            for (int i = 0; i < tagss.size(); i++) {
                TextView textView = new TextView(this);
                layoutParams.setMargins(10, 5, 10, 5);
                textView.setTextSize(10);
                textView.setBackgroundResource(R.drawable.bg_ebf0f0_9dp);
                textView.setPadding(UIUtils.dip2px(this, 10), UIUtils.dip2px(this, 3), UIUtils.dip2px(this, 10), UIUtils.dip2px(this, 3));
                textView.setText(tagss.get(i));
                textView.setLayoutParams(layoutParams);
                ll_tag.addView(textView);
            }
        }
    }


    /**
     * One handler for all five clickable views, dispatched by view id.
     */
    @OnClick({R.id.rl_title_right_icon, R.id.tv_share, R.id.tv_complain, R.id.tv_praise, R.id.iv_title_right})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.rl_title_right_icon:
            case R.id.iv_title_right:

                // Collecting needs the server detail, so in mock mode, or before the request
                // succeeds, the click does nothing.
                if (data != null) {
                    int articleId = data.getArticle().getId();
                    // Every stored collection is scanned and compared by id. For example, with
                    // stored ids 3 and 7 and an article id of 7, the "already collected" toast
                    // shows and collect is skipped.
                    List<CollectGoodsBean> collectGoodsBeans = dao.queryAllCollectGoods();
                    for (int i = 0; i <collectGoodsBeans.size() ; i++) {
                        int id = collectGoodsBeans.get(i).getId();
                        if (id==articleId){
                            ToastUtils.showToast(this,"文章已收藏");
                            return;
                        }
                    }
                    collect(data);// 收藏
                }
                break;
            case R.id.tv_complain:
                ComplainActivity.toMe(this);
                break;
            case R.id.tv_share://分享
                // There is nothing to share until either the intent bean or the server detail
                // exists.
                if (articlesBean == null && data == null) {
                    break;
                }
                Intent intent1 = new Intent(this, ShareActivity.class);
                // No image is passed, and the title and text are fixed strings.
                intent1.putExtra("imgurl", "");
                // Opened by id (server mode) there is no bean: the loaded detail gives the content.
                intent1.putExtra("url", articlesBean != null ? articlesBean.getContent() : data.getArticle().getContent());
                intent1.putExtra("title", "这是一条资讯");
                intent1.putExtra("text", "可产看详情");
                startActivity(intent1);
                break;
            case R.id.tv_praise://点赞
                praise();
                break;
        }
    }

    /**
     * In mock mode the count alternates between 3 and 2. isLike starts false, so the first click
     * shows 3 and sets it true, and the next click shows 2 and sets it false.
     */
    public void praise() {
        if (Constants.isImitationData) {
            if (isLike) {
                tv_praise.setText("2");
            } else {
                tv_praise.setText("3");
            }
            isLike = !isLike;
        } else {
            Api api = RxService.createApi(Api.class, "http://admin.example/");
            Map<String, String> params = new HashMap<>();
            // The member is identified by the "phone" preference, which is empty when it was never
            // stored.
            String phone = SharedPreferenceUtil.getString(mContext, "phone", "");
            params.put("articleId", id + "");
            params.put("memberId", phone);

            Observable<StrategyHitsBean> observable = api.getStrategyHits(params);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StrategyHitsBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.d(e.toString());
                        }

                        @Override
                        public void onNext(StrategyHitsBean strategyHitsBean) {
                            LogUtil.d(strategyHitsBean.toString());
                            if (strategyHitsBean != null) {
                                int code = strategyHitsBean.getCode();
                                // Code 0 shows the server's message and replaces the count with
                                // the returned hits. Any other code only shows a failure toast,
                                // and a transport error is only logged.
                                if (code == 0) {
                                    ToastUtils.showToast(getBaseContext(), strategyHitsBean.getMsg());
                                    int hits = strategyHitsBean.getData().getHits();
                                    tv_praise.setText(hits + "");
                                } else {
                                    ToastUtils.showToast(getBaseContext(), "点赞失败");
                                }
                            }

                        }

                    });

        }
    }

    /**
     * Stores the article as a CollectGoodsBean: the title becomes the name, the article id becomes
     * the id, and the content holds the praise count, so 12 hits become "12次点赞".
     */
    private void collect(StrategyDetailBean.DataBean dataBean) {
        CollectGoodsBean bean = new CollectGoodsBean();
        String name = dataBean.getArticle().getTitle();
        bean.setName(name);
        bean.setId(dataBean.getArticle().getId());
        int hits = dataBean.getArticle().getHits();
        bean.setContent(hits + "次点赞");
        dao.addCollectGoods(bean);// 添加收藏
        ToastUtils.showToast(this, "收藏成功");
    }

    /**
     * Keeps navigation inside the screen: each clicked link is loaded into the same WebView, and
     * returning true stops the system from handling it elsewhere.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
