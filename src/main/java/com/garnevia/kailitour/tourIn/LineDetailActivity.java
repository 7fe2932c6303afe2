/*
 * Shows one tour line. It reads the line id from the launching intent, loads the detail, and fills
 * the header, the day price strip, the image pager, the recommended lines and four tabbed text
 * sections; then it loads the first comment. Data comes from bundled asset JSON or from the
 * network, chosen by Constants.isImitationData. In both paths the comment request starts only
 * after the detail has been applied. setData caches what later handlers read: phone, pid, title
 * and price for booking, the tab texts for onTabSelected, and data for sharing.
 */
package com.garnevia.kailitour.tourIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DiscussListResponse;
import com.garnevia.kailitour.bean.LineDetailResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.PriceHolder;
import com.garnevia.kailitour.holder.RecommendLineHolder;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.ticket.GridItemDecoration;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.PriceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ Description: 行程详情页
 */
public class LineDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{

    /**
     * Kept as the context handed to holders, dialogs, toasts and preference reads, including from
     * inside the anonymous adapter and subscriber classes.
     */
    Activity activity;

    @InjectView(R.id.tv_source)
    TextView tvSource;
    @InjectView(R.id.tv_no)
    TextView tvNo;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_top)
    LinearLayout llTop;
    @InjectView(R.id.tv_score)
    TextView tvScore;
    @InjectView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @InjectView(R.id.iv_avatar)
    ImageView ivAvatar;
    @InjectView(R.id.tv_nick)
    TextView tvNick;
    @InjectView(R.id.tv_comment_socre)
    TextView tvCommentSocre;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.iv_comment_1)
    ImageView ivComment1;
    @InjectView(R.id.iv_comment_2)
    ImageView ivComment2;
    @InjectView(R.id.iv_comment_3)
    ImageView ivComment3;
    @InjectView(R.id.iv_comment_4)
    ImageView ivComment4;
    @InjectView(R.id.rv_jieri)
    RecyclerView rvJieri;
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.rv_recomment)
    RecyclerView rvRecomment;
    @InjectView(R.id.tv_ticket_price)
    TextView tvPrice;
    @InjectView(R.id.tv_person_number)
    TextView tv_person_number;
    @InjectView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @InjectView(R.id.rl_all_comment)
    RelativeLayout rl_all_comment;
    @InjectView(R.id.iv_like)
    ImageView iv_like;
    @InjectView(R.id.tv_start_adress)
    TextView tvStartAddress;
    @InjectView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * Local like state, flipped only in the asset-data path of collect; it decides which icon is
     * shown next.
     */
    private boolean isCollect = false;

    ViewPagerItem viewPagerItem;
    /**
     * Contact number and product id from the loaded product, set in setData. Until then they are
     * null and 0. The submit click uses them to dial or to open the order form.
     */
    private String phone;
    int pid;

    DefaultAdapter priceAdapter;
    DefaultAdapter recommendAdapter;
    /**
     * Line id from the launching intent. It is used as the asset file suffix, as the pid and
     * productId request parameters, and as the target of collect and of the comment list.
     */
    String id;

    /**
     * Last successfully loaded detail. It stays null until a load succeeds, which is what the
     * share click checks.
     */
    LineDetailResponse.DataBean data;

    String title;

    /**
     * maxPrice is the product price set in setData and shown in the header. Both prices are passed
     * to the order form on submit; maxChildPrice is not reassigned in this class.
     */
    double maxPrice = 0.0;
    double maxChildPrice = 0;//最大儿童价

    /**
     * Average comment score copied in setCommentData; -1 means no comments have been applied.
     */
    private double tScore = -1;

    /**
     * Starts this screen for a line. The id travels under the "id" extra that resolveIntent reads
     * back.
     */
    public static void toMe(Context context, String id) {
        Intent intent = new Intent(context, LineDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Must run before loadData, because the request parameters and the asset file name are built
     * from id. A missing extra leaves id null.
     */
    public void resolveIntent() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_detail);

        // Injection has to follow setContentView, since the lookups search the inflated layout. It
        // also has to precede every use of the view fields below.
        ButterKnife.inject(this);
        activity = this;
        resolveIntent();

        Log.d("wisely", "--------------id:" + id);

        // Created before loading so that setData can hand it the product images.
        viewPagerItem = new ViewPagerItem(this);

        // Day prices scroll horizontally in one row, each item built by a PriceHolder.
        LinearLayoutManager priceLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvJieri.setLayoutManager(priceLayoutManager);
        rvJieri.addItemDecoration(new PriceItemDecoration());
        priceAdapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new PriceHolder(activity, R.layout.holder_price);
            }
        };
        rvJieri.setAdapter(priceAdapter);

        // Recommended lines show two per row. Nested scrolling is off so the grid scrolls with the
        // page rather than on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvRecomment.setLayoutManager(layoutManager);
        recommendAdapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new RecommendLineHolder(activity, R.layout.holder_spot);
            }
        };
        rvRecomment.addItemDecoration(new GridItemDecoration());
        rvRecomment.setNestedScrollingEnabled(false);
        rvRecomment.setAdapter(recommendAdapter);
        // Called last because its results go into the pager and adapters created above.
        loadData();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // Asset path: the detail is read synchronously from lineDetails<id>.json, so id "7" reads
        // lineDetails7.json. A missing file ends in the IOException handler, and nothing is shown.
        if (Constants.isImitationData) {//如果是模仿数据
            try {
                String fileName = "lineDetails" + id + ".json";
                String s = Utils.converStraemToString(activity.getAssets().open(fileName));
                Gson gson = new Gson();
                LineDetailResponse lineDetailResponse = gson.fromJson(s, LineDetailResponse.class);
                LineDetailResponse.DataBean data = lineDetailResponse.getData();
                this.data = data;
                setData(data);
                // In this path the recommended grid always gets the same two fixed lines.
                if (Constants.isImitationData) {
                    List<LineDetailResponse.DataBean.RecommendListBean> lines = new ArrayList<>();
                    LineDetailResponse.DataBean.RecommendListBean line_1 = new LineDetailResponse.DataBean.RecommendListBean();
                    line_1.setProductId(10);
                    line_1.setProductName("西江千户苗寨");
                    line_1.setProductImage("https://imgs.qunarzz.com/sight/p0/1604/dd/dd5d2dd67f1d656990.img.jpg_710x360_3a3fa328.jpg");
                    line_1.setMinSellPrice("90");
                    line_1.setScore(5.0);

                    LineDetailResponse.DataBean.RecommendListBean line_2 = new LineDetailResponse.DataBean.RecommendListBean();
                    line_2.setProductId(12);
                    line_2.setProductName("荔波小七孔");
                    line_2.setProductImage("http://qimgs.qunarzz.com/piao_qsight_provider_piao_qsight_web/0103v120008akajp52D4F.jpg_710x360_1485d2a9.jpg");
                    line_2.setMinSellPrice("50");
                    line_2.setScore(5.0);

                    lines.add(line_1);
                    lines.add(line_2);
                    recommendAdapter.setData(lines);
                } else {
                    List<LineDetailResponse.DataBean.RecommendListBean> recommendList = lineDetailResponse.getData().getRecommendList();

                    if (recommendList.size() != 0) {
                        recommendAdapter.setData(recommendList);
                    }
                }

                // Comments are requested only after the detail has been applied.
                getCommentContent();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Map<String, String> params = getParams_2();
            // Network path: the dialog shown here is closed in onCompleted or onError.
            UIUtils.showProgressDialog(activity, "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<LineDetailResponse> observable = api.getHotlineDetail(params);
            // The request runs on the IO scheduler and results arrive on the main thread, so the
            // subscriber can touch views directly.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LineDetailResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.e("wisely", "onCompleted: ");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("wisely", "错误信息：" + e.toString());
                            UIUtils.closeProgressDialog();
                            // A failed request leaves the screen unfilled and data null, so the
                            // share click does nothing.
                            SnackbarUtil.show(webView, "请求数据失败");
                        }

                        @Override
                        public void onNext(LineDetailResponse response) {
                            Log.e("wisely", "onNext: " + new Gson().toJson(response));
                            if (response != null) {
                                int code = response.getCode();
                                // Code 0 means success. Any other code shows the server message
                                // and leaves the screen and data as they were.
                                if (code == 0) {
                                    LineDetailResponse.DataBean data = response.getData();
                                    LineDetailActivity.this.data = data;
                                    setData(data);

                                    List<LineDetailResponse.DataBean.RecommendListBean> recommendList = response.getData().getRecommendList();
                                    // An empty recommendation list leaves the grid as it was.
                                    if (recommendList.size() != 0) {
                                        recommendAdapter.setData(recommendList);
                                    }
                                    getCommentContent();
                                } else {
                                    Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 获取评论内容
     */
    private void getCommentContent() {
        // Same split as loadData: the asset discussList.json, or a request built by
        // getCommentParams.
        if (Constants.isImitationData) {
            try {
                String s = Utils.converStraemToString(activity.getAssets().open("discussList.json"));
                Gson gson = new Gson();
                DiscussListResponse discussListResponse = gson.fromJson(s, DiscussListResponse.class);
                setCommentData(discussListResponse);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            RxService.createApi(Api.class).getCommentContent(getCommentParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DiscussListResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.d("wisely", "------onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged, so a failed comment request leaves the
                            // comment block as laid out, neither filled nor hidden.
                            Log.d("wisely", "------onError");
                        }

                        @Override
                        public void onNext(DiscussListResponse s) {
                            Log.d("wisely", "------------s:" + new Gson().toJson(s));
                            setCommentData(s);
                        }
                    });
        }
    }

    /**
     * 设置评论内容
     *
     * @param response
     */
    private void setCommentData(DiscussListResponse response) {

        // A missing response, a non-zero code, missing data or an empty discussion list hides the
        // whole comment block instead.
        if (response != null && response.getCode() == 0 && response.getDatas() != null && response.getDatas().getDiscusses() != null && response.getDatas().getDiscusses().size() != 0) {
            final DiscussListResponse.DatasBean datas = response.getDatas();
            final List<DiscussListResponse.DatasBean.DiscussesBean> list = datas.getDiscusses();
            // With a single comment there is nothing more to list, so the link to all comments is
            // hidden.
            if (list.size() == 1) {
                rl_all_comment.setVisibility(View.GONE);
            }
            // Only the first discussion is displayed. The count text uses the list size, so three
            // discussions read "3次评价".
            DiscussListResponse.DatasBean.DiscussesBean discussesBean = list.get(0);

            String score = "" + datas.getAvgScore();
            tScore = datas.getAvgScore();
            String nick = TextUtils.isEmpty(discussesBean.getNickName()) ? "" : discussesBean.getNickName();
            String date = DateUtil.dateFormat2(discussesBean.getPublicDate());
            String commentScore = discussesBean.getScore() + "分";
            String commentContent = discussesBean.getContent();
            String commentsNum = list.size() + "次评价";

            tvNick.setText(nick);
            tvDate.setText(date);
            tvCommentSocre.setText(commentScore);
            tv_comment_content.setText(commentContent);
            tvCommentsNum.setText(commentsNum);

            tvScore.setText(score);

            // Avatars load only from URLs starting with "http"; empty or other values fall back to
            // the bundled head image.
            if (!TextUtils.isEmpty(discussesBean.getHeadUrl()) && discussesBean.getHeadUrl().startsWith("http")) {
                UIUtils.showImage(this, discussesBean.getHeadUrl(), ivAvatar, true);
            } else {
                ivAvatar.setImageResource(R.mipmap.mine_head);
            }
            // Up to four comment images are filled in order, and the method returns as soon as the
            // list runs out. Two URLs fill ivComment1 and ivComment2 and leave the other two
            // untouched; entries beyond the fourth are ignored.
            if (discussesBean.getImageUrls() == null || discussesBean.getImageUrls().size() == 0)
                return;
            List<DiscussListResponse.DatasBean.DiscussesBean.ImageUrlsBean> imageUrls = discussesBean.getImageUrls();
            UIUtils.showImage(this, imageUrls.get(0).getSource(), ivComment1);
            if (imageUrls.size() == 1) return;
            UIUtils.showImage(this, imageUrls.get(1).getSource(), ivComment2);
            if (imageUrls.size() == 2) return;
            UIUtils.showImage(this, imageUrls.get(2).getSource(), ivComment3);
            if (imageUrls.size() == 3) return;
            UIUtils.showImage(this, imageUrls.get(3).getSource(), ivComment4);
        } else {
            ll_comment.setVisibility(View.GONE);
        }

    }

    /**
     * 构建参数
     *
     * @return
     */
    private Map<String, String> getParams_2() {
        // Detail request parameters: the sign is computed from the account alone, and pid carries
        // the line id.
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pid", id);
        return params;
    }

    private Map<String, String> getCommentParams() {

        // The stored phone number is sent as username and also goes into the sign together with
        // the account; it defaults to the empty string.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("productId", id);
        return params;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    private void setData(LineDetailResponse.DataBean data) {

        // A detail without a product returns here, leaving every view, cached value and tab unset.
        LineDetailResponse.DataBean.ProductBean product = data.getProduct();
        if (product == null) return;

        phone = product.getPhone();
        pid = product.getPid();
        List<LineDetailResponse.DataBean.ProductBean.ProductImagesBean> productImages = product.getProductImages();
        // Only the source URL of each product image reaches the pager, in the product's order.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < productImages.size(); i++) {
            images.add(productImages.get(i).getSource());
        }
        viewPagerItem.setData(images);
        priceAdapter.setData(product.getDayPrices());

        tvStartAddress.setText(data.getProduct().getLineCity());//出发地

        String s = "凯里出发|三彩假期";
        String no = "编号：493030";
        title = product.getProductName();
        maxPrice = product.getPrice();
        // The price text is the double followed by a slash, so a price of 1280 shows as "1280.0/".
        String price = maxPrice + "/";
        String person = "9人出游";
        tvSource.setText(s);
        tvNo.setText(no);
        tvTitle.setText(title);
        tvPrice.setText(price);
        tv_person_number.setText(person);

        //初始化tab
        tabLayout.addTab(tabLayout.newTab().setText("行程特色"));
        tabLayout.addTab(tabLayout.newTab().setText("行程安排"));
        tabLayout.addTab(tabLayout.newTab().setText("费用说明"));
        tabLayout.addTab(tabLayout.newTab().setText("预订须知"));
        // Tab positions 0 to 3 follow the order added above and map to text1 to text4 in
        // onTabSelected. The listener is registered after the adds, so selecting the first added
        // tab fires no callback; pos already starts at 0.
        tabLayout.addOnTabSelectedListener(this);

        //处理第2个
        StringBuilder sb_2 = new StringBuilder();
        // Second tab text: every activity of every travel day, in order, each followed by a
        // newline.
        List<LineDetailResponse.DataBean.ProductBean.LineTravelBean> lines = data.getProduct().getLineTravel();
        for (int i = 0; i < lines.size(); i++) {
            List<LineDetailResponse.DataBean.ProductBean.LineTravelBean.ActivitiesBean> activities = lines.get(i).getActivities();
            for (int j = 0; j < activities.size(); j++) {
                sb_2.append(activities.get(j).getActivityContent());
                sb_2.append("\n");
            }
        }

        //处理第1个
        text1 = product.getFeature();

        //处理第2个
        text2 = sb_2.toString();

        //处理第3个
        StringBuilder sb_3 = new StringBuilder();
        List<LineDetailResponse.DataBean.ProductBean.FeeIncludeBean> feeIncludes = product.getFeeInclude();
        sb_3.append("费用包含下面项目<br>");
        // Each included and excluded fee becomes its own paragraph under a heading line for its
        // group. A fee named A with content B gives "<p>A:B<br></p>".
        for (LineDetailResponse.DataBean.ProductBean.FeeIncludeBean f : feeIncludes) {
            sb_3.append("<p>")
                    .append(f.getName())
                    .append(":")
                    .append(f.getContent())
                    .append("<br>")
                    .append("</p>");
        }
        List<LineDetailResponse.DataBean.ProductBean.FeeExcludeBean> feeExclude = product.getFeeExclude();
        sb_3.append("费用不包含下面这些<br>");
        for (LineDetailResponse.DataBean.ProductBean.FeeExcludeBean f : feeExclude) {
            sb_3.append("<p>")
                    .append(f.getName())
                    .append(":")
                    .append(f.getContent())
                    .append("<br>")
                    .append("</p>");
        }
        text3 = sb_3.toString();

        //处理第4个
        text4 = product.getRemind();
        // The first tab's text is shown at once, matching pos starting at 0.
        webView.loadDataWithBaseURL(null, text1, "text/html", "UTF-8", null);
    }

    /**
     * The four tab bodies, filled by setData and loaded into webView as HTML when their tab is
     * selected.
     */
    String text1;//行程特色
    String text2;//行程安排
    String text3;//费用说明
    String text4;//预订须知

    /**
     * Single handler for the five clickable views bound by the injector; it dispatches on the view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.iv_share, R.id.rl_all_comment, R.id.iv_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Booking needs the stored login flag. Without it the login screen opens and
                // nothing else happens.
                boolean isLogin = SharedPreferenceUtil.getBoolean(activity, "isLogin", false);
                if (isLogin) {
                    // In asset mode, submitting dials the product phone. Otherwise the order form
                    // opens with the cached pid, title and prices, which are null, 0 and the
                    // initial prices if no detail has loaded.
                    if (Constants.isImitationData) {
                        SystemUtil.phoneTo(this, phone);
                    } else {
                        LinesFillOrderActivity.openMe(this, pid, title, maxChildPrice, maxPrice);
                    }
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_share:
                if (data == null) break;
                Intent intent = new Intent(this, ShareActivity.class);
                // Sharing does nothing until a detail has loaded, and assumes at least one product
                // image and at least one day price.
                String imgurl = data.getProduct().getProductImages().get(0).getSource();
                String url = "";
                String title = data.getProduct().getProductName();
                String address = data.getProduct().getLineCity();
                String price = data.getProduct().getDayPrices().get(0).getSellPrice();
                String type = data.getProduct().getLineType();
                // A line city X, type T and first-day price 199 give the share text "\nX\nT
                // 售价:199元".
                String text = "\n" + address + "\n" + type + " 售价:" + price + "元";
                intent.putExtra("imgurl", imgurl);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("text", text);
                startActivity(intent);
                break;
            case R.id.rl_all_comment:
                // Opens the full comment list, keyed by "productId", with this line's id.
                CommentListActivity.toMe(this, "productId", id);
                break;
            case R.id.iv_like:
                collect();
                break;
        }
    }

    /**
     * 收藏
     */
    private void collect() {
        // Asset mode only flips the icon and isCollect locally. Otherwise the request goes through
        // OpenApi.collect, and this method leaves the icon and the flag unchanged.
        if (Constants.isImitationData) {
            if (isCollect) {
                iv_like.setBackgroundResource(R.mipmap.icon_title_like);
            } else {
                iv_like.setBackgroundResource(R.mipmap.icon_title_liked);
            }
            isCollect = !isCollect;
        } else {
            OpenApi.collect(this, id, "", "");
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Selecting the tab already shown does nothing. Switching loads that tab's text, so
        // choosing the third tab (position 2) shows text3, the fee text.
        if (pos != position) {
            pos = position;
            String text = "";
            if (pos == 0) {
                text = text1;
            } else if (pos == 1) {
                text = text2;
            } else if (pos == 2) {
                text = text3;
            } else if (pos == 3) {
                text = text4;
            }
            webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
        }
    }

    /**
     * Index of the tab whose text webView currently shows. It starts at 0 because setData loads
     * text1 first.
     */
    int pos = 0;

    /**
     * Nothing to do when a tab loses selection or is tapped again; the shown text changes only
     * through onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
