/*
 * Shows one article: its title, date, source and body in a WebView, plus a collect button that
 * stores the article in the local database. show(int) starts it with an article id under "type",
 * and show(String) with a JSON item under "bean". initView reads both extras. loadData then
 * renders the JSON item when Constants.isImitationData is set, or else fetches the article by id
 * and renders the response. The fetched DataBean is kept in data, which click and collect read
 * later, so collecting only works after a successful fetch.
 */
package com.garnevia.kailitour.tourIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CollectGoodsBean;
import com.garnevia.kailitour.bean.InfoHotBean;
import com.garnevia.kailitour.bean.StrategyDetailBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.local.MyDatabaseDao;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 热门专题详情
 */

public class HotDetailActivity extends BaseActivity {

    private Activity activity;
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
    @InjectView(R.id.wv_hot_content)
    WebView wv_hot_content;
    /**
     * Article id from the "type" extra, 0 when absent; it is sent as articleId in the detail
     * request.
     */
    private int id;
    private MyDatabaseDao dao;
    /**
     * Set only by a network response with code 0. It stays null until then, and while it is null a
     * collect tap does nothing.
     */
    private StrategyDetailBean.DataBean data;
    private InfoHotBean.DataBean.InfoListBean bean;

    public static void show(Context context, int id){
        Intent intent = new Intent(context,HotDetailActivity.class);
        intent.putExtra("type",id);
        context.startActivity(intent);
    }

    public static void show(Context context, String bean){
        Intent intent = new Intent(context,HotDetailActivity.class);
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_detail);
        // Fields are bound before initView uses them, and dao exists before loadData runs, so it
        // is ready by the time a collect tap can arrive.
        ButterKnife.inject(this);
        initView();
        dao = MyDatabaseDao.getInstance(this);
        loadData();
    }

    private void initView() {
        setTitle("动态详情");
        rl_title_right_icon.setVisibility(View.VISIBLE);
        iv_title_right.setVisibility(View.GONE);
        iv_title_right.setImageResource(R.mipmap.icon_title_share);
        id  = getIntent().getIntExtra("type",0);
        String dataJson = getIntent().getStringExtra("bean");
        bean = new Gson().fromJson(dataJson,InfoHotBean.DataBean.InfoListBean.class);
    }

    private void loadData(){
        if (Constants.isImitationData){
            updateUi(bean);
        }else {
            // Both onError and onNext close this dialog, so every request outcome dismisses it.
            UIUtils.showProgressDialog(this,"数据加载中...");
            Api api = RxService.createApi(Api.class,"http://admin.example/");
            Map<String,String> params = new HashMap<>();
            // For example, id 42 gives the single parameter articleId="42".
            params.put("articleId",id+"");
            Observable<StrategyDetailBean> observable = api.getStrategyDetail(params);
            // The request runs on the io scheduler and the callbacks arrive on the main thread,
            // which updateUi needs because it touches views.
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
                        public void onNext(StrategyDetailBean bean) {
                            LogUtil.d(bean.toString());
                            if (bean != null){
                                int code = bean.getCode();
                                // Only code 0 updates the screen; any other code just closes the
                                // dialog and leaves the views empty.
                                if (code == 0){
                                    data = bean.getData();
                                    updateUi(data);
                                }
                            }
                            UIUtils.closeProgressDialog();

                        }
                    });
        }

    }

    /**
     * Fills the title and date from the article and loads its HTML body into the WebView; this
     * path does not set the source label.
     */
    private void updateUi(StrategyDetailBean.DataBean data){
        StrategyDetailBean.DataBean.ArticleBean article = data.getArticle();
        String title = article.getTitle();
        String time = article.getCreateDate();
        String sourse = article.getSource();
        String content = article.getContent();
        tv_hot_title.setText(title);
        tv_hot_time.setText(time);

        WebSettings webSettings = wv_hot_content.getSettings();
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放比例
        webSettings.setTextZoom(150);//larger

        // With a null base URL the HTML is loaded without a host to resolve relative links
        // against.
        wv_hot_content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

    }

    /**
     * Renders an item passed as JSON. The labels get its text fields, with the source prefixed by
     * 来源：, and the content string is first loaded as a URL.
     */
    private void updateUi(InfoHotBean.DataBean.InfoListBean bean){
        String title = bean.getTitle();
        String changeDate = bean.getCreateDate();
        String sourse = bean.getSource();
        String content = String.valueOf(bean.getContent());

        tv_hot_title.setText(title);
        tv_hot_time.setText(changeDate);
        tv_hot_sourse.setText("来源："+sourse);

        wv_hot_content.loadUrl(content);
        //设置不用系统浏览器打开,直接显示在当前Webview
        wv_hot_content.setWebViewClient(new webViewClient());

        // Outside imitation mode the same content string is then also loaded as HTML, using the
        // same settings as the article path. This later load supersedes the URL load above.
        if (!Constants.isImitationData){
            WebSettings webSettings = wv_hot_content.getSettings();
            //设置支持js
            webSettings.setJavaScriptEnabled(true);
            //设置自适应屏幕，两者合用
            webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
            webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            //缩放比例
            webSettings.setTextZoom(150);//larger

            wv_hot_content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }

    }

    //Web视图
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same view and returns true, so the system does not hand the
            // URL to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @OnClick({R.id.rl_title_right_icon,R.id.collection})
    public void click(View view){
        // Only the collection id has a case; the title-right icon also reaches this method but
        // matches nothing.
        switch (view.getId()){
            case R.id.collection:
                //收藏
                if (Constants.isImitationData){
                    ToastUtils.showToast(this,"收藏成功");
                }else {
                    // A linear scan compares the article id with each stored item's id. A match
                    // shows 文章已收藏 and returns before collect, so this path stores an article at
                    // most once.
                    if (data != null ){
                        int id = data.getArticle().getId();
                        List<CollectGoodsBean> list = dao.queryAllCollectGoods();
                        for (int i = 0; i < list.size(); i++) {
                            int shopid = list.get(i).getId();
                            if (shopid == id){
                                ToastUtils.showToast(this,"文章已收藏");
                                return;
                            }
                        }
                        collect(data);
                    }
                }
                break;
        }
    }

    /**
     * Stores the title, the id and a hit-count label, then confirms with a toast; for example, 12
     * hits gives the content "12次点赞".
     */
    private void collect(StrategyDetailBean.DataBean data){
        CollectGoodsBean collectGoodsBean = new CollectGoodsBean();
        collectGoodsBean.setName(data.getArticle().getTitle());
        collectGoodsBean.setId(data.getArticle().getId());
        collectGoodsBean.setContent(data.getArticle().getHits()+"次点赞");
        dao.addCollectGoods(collectGoodsBean);
        ToastUtils.showToast(this,"收藏成功");
    }
}
