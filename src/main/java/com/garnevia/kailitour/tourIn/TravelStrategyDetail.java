/*
 * Shows a travel-guide article from a JSON string or an id passed in the Intent. onCreate binds
 * the views and calls loadData, which builds a StrategyDetailBean.DataBean that updateUi spreads
 * across text fields, a WebView and an image strip. Under Constants.isImitationData the JSON is
 * parsed into a TravelBean when type is 1, otherwise into a MarvellousBean, and the like and
 * collect buttons only toggle local state. Outside that mode loadData builds nothing, and the
 * collect button checks the collection database before saving the article.
 */
package com.garnevia.kailitour.tourIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CollectGoodsBean;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.bean.StrategyDetailBean;
import com.garnevia.kailitour.data.local.MyDatabaseDao;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TravelStrategyDetail extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.ll_add_img)
    LinearLayout llAddImg;

    @InjectView(R.id.iv_img)
    ImageView iv_img;
    @InjectView(R.id.tv_article_title)
    TextView tv_article_title;

    @InjectView(R.id.tv_time)
    TextView tv_time;//时间

    @InjectView(R.id.tv_browse)
    TextView tv_browse;

    @InjectView(R.id.tv_review)
    TextView tv_review;
    @InjectView(R.id.tv_read)
    TextView tv_read;

    @InjectView(R.id.tv_praise)
    TextView tv_praise;

    @InjectView(R.id.tv_see)
    TextView tv_see;

    @InjectView(R.id.tv_comment)
    WebView tv_comment;

    @InjectView(R.id.iv_collect)
    ImageView iv_collect;

    @InjectView(R.id.tv_go_time)
    TextView tv_go_time;

    @InjectView(R.id.tv_travel)
    TextView tv_travel;
    @InjectView(R.id.tv_advage)
    TextView tv_advage;
    @InjectView(R.id.tv_people)
    TextView tv_people;

    private int id;
    private StrategyDetailBean.DataBean data;
    private Context activity;
    /**
     * Selects the parse branch in loadData: 1 comes from toTravel, and any other value, including
     * the default -1 left by toMe, selects the MarvellousBean branch.
     */
    private int type = -1;
    private HotStrategyListBean.DataBean.TravelBean travelBean;
    private HotStrategyListBean.DataBean.MarvellousBean dataObj;
    private MyDatabaseDao dao;
    /**
     * isCollect and isLike hold the toggle state of the collect icon and the like count in
     * imitation mode; both start false to match the initial icon and the unincremented count.
     */
    private boolean isCollect=false;
    private boolean isLike=false;

    /**
     * 攻略详情
     * @param context
     * @param id
     */
    public static void toMe(Context context,int id){
        // Only the "id" extra is set, so type stays -1 and there is no "data" extra; in imitation
        // mode Gson turns the null JSON into a null MarvellousBean and loadData returns early.
        Intent intent=new Intent(context,TravelStrategyDetail.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 攻略详情
     * @param context
     * @param data
     */
    public static void toMe(Context context, String data){
        Intent intent=new Intent(context,TravelStrategyDetail.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    /**
     * 攻略详情
     * @param context
     * @param data
     */
    public static void toTravel(Context context, String data){
        // Type 1 makes loadData parse this JSON as a TravelBean instead of a MarvellousBean.
        Intent intent=new Intent(context,TravelStrategyDetail.class);
        intent.putExtra("data",data);
        intent.putExtra("type",1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        // Binding must run after setContentView and before tv_title or iv_collect are touched,
        // since the injected fields are null until then.
        ButterKnife.inject(this);
        id = getIntent().getIntExtra("id", 1);
        type = getIntent().getIntExtra("type", -1);
        dao=MyDatabaseDao.getInstance(this);
        tv_title.setText("攻略详情");
        activity = this;
        loadData();
        iv_collect.setBackgroundResource(R.mipmap.icon_travel_like);//初始状态未收藏
    }

    public void getBrowse() {
    }

    private void loadData() {
        // Only imitation mode builds article data; otherwise the views keep their layout defaults.
        if (Constants.isImitationData){
            StrategyDetailBean.DataBean L_data=new StrategyDetailBean.DataBean();
            StrategyDetailBean.DataBean.ArticleBean article=new StrategyDetailBean.DataBean.ArticleBean();
            if (1==type) {
                String obj = getIntent().getStringExtra("data");
                Gson gson = new Gson();
                travelBean = gson.fromJson(obj, HotStrategyListBean.DataBean.TravelBean.class);
                article.setTitle(travelBean.getTitle());
                article.setId(travelBean.getId());
                article.setContent(travelBean.getContent());
                article.setHits(travelBean.getHits());
                article.setImage(travelBean.getImage());
                // The TravelBean carries its own trip figures, so the units 元, 人 and 天 are
                // appended to its numbers.
                article.setPerapitaCost(travelBean.getPerMoney() + "元");
                article.setTravelNumber(travelBean.getTravelNum() + "人");
                article.setNumberOfTravelDays(travelBean.getTravelDay() + "天");
                article.setDepartureTime(travelBean.getGoTime());
                article.setScoreCount(travelBean.getHits());
                article.setAuthor(travelBean.getAuthor());
                article.setAuthorImage(travelBean.getAuthorImage());
                article.setTagss(travelBean.getTagss());
                // The TravelBean's browse value is text, so Integer.parseInt throws if it is not a
                // whole number.
                article.setBrowse(Integer.parseInt(travelBean.getBrowse()));
                article.setCreateDate(travelBean.getCreateDate());
                article.setYjImages("");
                L_data.setArticle(article);
            }else {
                String obj = getIntent().getStringExtra("data");
                Gson gson = new Gson();
                dataObj = gson.fromJson(obj, HotStrategyListBean.DataBean.MarvellousBean.class);
                // A missing "data" extra or JSON null yields a null bean, and the method returns
                // before updateUi runs.
                if (dataObj == null) {
                    return;
                }
                article.setTitle(dataObj.getTitle());
                article.setId(dataObj.getId());
                article.setContent(dataObj.getContent());
                article.setHits(dataObj.getHits());
                article.setImage(dataObj.getImage());
                // The MarvellousBean has no cost or trip fields, so three known ids get fixed
                // figures; id 1418, for example, gives 2600元, 4人, 5天, 7月 and a score count of 46,
                // while any other id leaves them unset.
                switch (dataObj.getId()){
                    case 1417:
                        article.setPerapitaCost("3500元");
                        article.setTravelNumber("13人");
                        article.setNumberOfTravelDays("9天");
                        article.setDepartureTime("8月");
                        article.setScoreCount(48);
                        break;
                    case 1418:
                        article.setPerapitaCost("2600元");
                        article.setTravelNumber("4人");
                        article.setNumberOfTravelDays("5天");
                        article.setDepartureTime("7月");
                        article.setScoreCount(46);
                        break;
                    case 1419:
                        article.setPerapitaCost("2200元");
                        article.setTravelNumber("2人");
                        article.setNumberOfTravelDays("4天");
                        article.setDepartureTime("5月");
                        article.setScoreCount(10);
                        break;
                }

                article.setAuthor(dataObj.getAuthor());
                article.setAuthorImage(dataObj.getAuthorImage());
                article.setTagss(dataObj.getTagss());
                article.setBrowse(dataObj.getBrowse());
                article.setCreateDate(dataObj.getCreateDate());
                // yjImages is set empty in both branches, so updateUi hides the extra image strip
                // for data built here.
                article.setYjImages("");
                L_data.setArticle(article);
            }
            updateUi(L_data);
        }
    }

    private void updateUi(StrategyDetailBean.DataBean data) {
        StrategyDetailBean.DataBean.ArticleBean article = data.getArticle();

        if (article != null) {
            String img = article.getImage();//图片

            String title = article.getTitle();//标题

            String conten = article.getContent();

            String createDate = article.getCreateDate();//时间
            int hits = article.getHits();
            int browse = article.getBrowse();
            int scoreCount = article.getScoreCount();
            String departureTime = article.getDepartureTime();
            String perapitaCost = article.getPerapitaCost();
            String travelNumber = article.getTravelNumber();
            String numberOfTravelDays = article.getNumberOfTravelDays();
            UIUtils.showImage(this, img, iv_img);
            tv_article_title.setText(title);
            tv_time.setText(createDate);
            // tv_browse and tv_see both show browse, and tv_review shows the score count before
            // the imitation override below.
            tv_browse.setText(browse + "");
            tv_review.setText(scoreCount + "");

            tv_see.setText(browse + "");
            // In imitation mode tv_read always shows 2, so id 1417 shows 48 in tv_review but 2 in
            // tv_read.
            if (Constants.isImitationData){
                scoreCount=2;
            }
            tv_read.setText(scoreCount + "");
            tv_praise.setText(hits + "");

            //设置WebView属性，能够执行Javascript脚本
            WebSettings settings = tv_comment.getSettings();
            settings.setJavaScriptEnabled(true);
            //设置可以显示整个网页
            settings.setUseWideViewPort(true);
            //设置网页自适应屏幕大小
            settings.setLoadWithOverviewMode(true);
            // Text zoom is a percentage, so 200 renders text at twice its default size.
            settings.setTextZoom(200);
            // The content string is passed to loadUrl, so it is treated as an address to load
            // rather than as markup.
            tv_comment.loadUrl(conten);
            // Attaching webViewClient keeps links the user follows inside this WebView.
            tv_comment.setWebViewClient(new webViewClient());
            tv_go_time.setText(departureTime);
            tv_travel.setText(numberOfTravelDays);
            tv_advage.setText(perapitaCost);
            tv_people.setText(travelNumber);
            String authorImage = article.getAuthorImage();
            String yjImages = article.getYjImages();
            ArrayList<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(yjImages)) {
                // A value such as "a.jpg,b.jpg" splits into two URLs; when the article has no main
                // image, a.jpg fills iv_img, and both go to the strip.
                String[] images = yjImages.split(",");
                if (TextUtils.isEmpty(img)) {//如果图片为空取列表第一个元素
                    UIUtils.showImage(this, images[0], iv_img);
                }

                for (int i = 0; i < images.length; i++) {
                    list.add(images[i]);

                }
                addImg(list);
            } else {
                llAddImg.setVisibility(View.GONE);
            }


        }
    }


    private void addImg(ArrayList<String> list) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Clearing first keeps child indexes equal to list indexes, because inflate with a root
        // appends each item_img layout as the next child and returns the root, not the new item.
        llAddImg.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            inflater.inflate(R.layout.item_img, llAddImg);
            ImageView img = (ImageView) llAddImg.getChildAt(i).findViewById(R.id.img);
            String imgUrl = list.get(i);
            UIUtils.showImage(this, imgUrl, img);
        }
    }

    /**
     * One handler serves five views and branches on the clicked id.
     */
    @OnClick({R.id.iv_finish, R.id.iv_share, R.id.iv_collect, R.id.tv_read, R.id.tv_praise})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish://返回
                finish();
                break;
            case R.id.iv_share://分享
                Intent intent=new Intent(this, ShareActivity.class);
                if (Constants.isImitationData){
                    intent.putExtra("imgurl", "http://img1.qunarzz.com/p/tts3/2101/db/a6800a416b58a02.jpg_640x360_753455b4.jpg");
                    intent.putExtra("url", "");
                    intent.putExtra("title", "");
                    intent.putExtra("text", "这是攻略");
                    startActivity(intent);
                }

                break;
            case R.id.iv_collect:// 收藏;
                // Imitation mode only swaps the icon and flips isCollect, without touching the
                // database.
                if (Constants.isImitationData){
                    if (isCollect){
                        iv_collect.setBackgroundResource(R.mipmap.icon_travel_like);
                    }else {
                        iv_collect.setBackgroundResource(R.mipmap.line_like);
                    }
                    isCollect=!isCollect;
                }else {
                    // With no DataBean in this field the click is ignored; otherwise the article
                    // id is compared with every stored entry, and a match shows a toast and
                    // returns before collect can add a duplicate.
                    if (data == null) {
                        break;
                    }
                    int id = data.getArticle().getId();
                    List<CollectGoodsBean> list=dao.queryAllCollectGoods();//查询数据库
                    for (int i = 0; i < list.size(); i++) {
                        int id1 = list.get(i).getId();
                        if (id1 == id) {
                            ToastUtils.showToast(this,"文章已收藏");
                            return;
                        }
                    }
                    collect(data);
                }
                break;
            case R.id.tv_read://查看更多评价
                CommentListActivity.toMe(this,"productId","");
                break;
            case R.id.tv_praise://点赞
                praise();
                break;
        }
    }
    /**
     * Stores the title as name, the article id, and the hit count as text such as "12次点赞", then
     * confirms with a toast; onViewClick checks for duplicates first.
     */
    private void collect(StrategyDetailBean.DataBean data) {
        CollectGoodsBean collectGoodsBean=new CollectGoodsBean();
        collectGoodsBean.setName(data.getArticle().getTitle());
        collectGoodsBean.setId(data.getArticle().getId());
        collectGoodsBean.setContent(data.getArticle().getHits() + "次点赞");
        dao.addCollectGoods(collectGoodsBean);
        ToastUtils.showToast(this,"收藏成功");
    }

    /**
     * Returning true after loading the URL in the same view tells the WebView the navigation was
     * handled, so no other app opens it.
     */
    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Acts only in imitation mode: reads the displayed count and moves it by one according to
     * isLike, so "5" becomes "6" on the first click and "5" again on the second; text that is not
     * an integer makes parseInt throw.
     */
    public void praise() {
        if (Constants.isImitationData){
            String text = tv_praise.getText().toString();
            if (isLike){
                int i = Integer.parseInt(text) - 1;
                tv_praise.setText(i+"");
            }else {
                int i = Integer.parseInt(text) + 1;
                tv_praise.setText(i+"");
            }
            isLike=!isLike;
        }
    }
}
