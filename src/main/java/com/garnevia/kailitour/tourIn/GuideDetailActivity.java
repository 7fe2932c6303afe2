/*
 * Shows one tour guide's detail screen for a product id passed in the launching Intent. onCreate
 * binds views, adds three tabs and sets up a two-column recommendation grid. Each onResume reloads
 * the data, either from a bundled JSON asset or through OpenApi, and setData fills the header
 * views, builds three HTML snippets and shows the one for the current tab. The loaded DatasBean,
 * phone, name and price are kept in fields so the click handler can share, collect, open reviews
 * or start booking, while tab changes only swap which snippet the WebView renders.
 */
package com.garnevia.kailitour.tourIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DaoYouDetailResponse;
import com.garnevia.kailitour.bean.DaoYouDetailResponse.DatasBean;
import com.garnevia.kailitour.bean.DaoYouDetailResponse.DatasBean.HotRecommedBean;
import com.garnevia.kailitour.bean.DaoYouDetailResponse.DatasBean.ProductJsonBean;
import com.garnevia.kailitour.bean.DaoYouDetailResponse.DatasBean.ProductJsonBean.ImagesBean;
import com.garnevia.kailitour.holder.RecommendGuideHolder;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.order.FillGuideOrderActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.ticket.GridItemDecoration;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.utils.assist.RecyclerViewAssist;
import com.garnevia.kailitour.widget.FlyBanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GuideDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.iv_share)
    ImageView iv_share;
    @InjectView(R.id.iv_like)
    ImageView iv_like;
    @InjectView(R.id.tv_guide_number)
    TextView tv_guide_number;
    @InjectView(R.id.llguideNumber)
    LinearLayout llguideNumber;
    @InjectView(R.id.iv_guide_icon)
    ImageView iv_guide_icon;
    @InjectView(R.id.tv_guide_name)
    TextView tv_guide_name;
    @InjectView(R.id.tv_guide_company)
    TextView tv_guide_company;
    @InjectView(R.id.tv_sale_num)
    TextView tv_sale_num;
    @InjectView(R.id.tv_guide_price)
    TextView tv_guide_price;
    @InjectView(R.id.tv_guide_description)
    TextView tv_guide_description;
    @InjectView(R.id.tl_into_score)
    RelativeLayout tl_into_score;
    @InjectView(R.id.tv_guide_score)
    TextView tv_guide_score;
    @InjectView(R.id.tablayout)
    TabLayout tablayout;
    @InjectView(R.id.rl_recommend)
    RecyclerView rl_recommend;
    @InjectView(R.id.replace)
    WebView webView;
    @InjectView(R.id.tv_book)
    TextView tv_book;
    @InjectView(R.id.banner)
    FlyBanner banner;
    private Activity activity;
    /**
     * Index of the tab whose HTML is shown; it starts at 0, matching the first tab that gets
     * selected when the tabs are added.
     */
    int position = 0;
    DefaultAdapter adapter;
    String pid;
    ViewPagerItem viewPagerItem;
    /**
     * Null until the first load succeeds; the share click checks it before reading any product
     * fields.
     */
    DatasBean mdaoYouDetail;
    /**
     * HTML for the three tabs in order, rebuilt by setData on every load and read by setTabData.
     */
    String tabText1;
    String tabText2;
    String  tabText3;


    /**
     * Cached by setData for the book button: phone for dialing in imitation mode, name and price
     * for the order screen.
     */
    String phone;
    String productName;
    double price;

    /**
     * Starts this screen with pid as the "pid" extra, which onCreate reads back; pid stays a
     * String throughout, for example as part of the asset file name.
     */
    public static void show(Context context, String pid) {
        Intent intent = new Intent(context, GuideDetailActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);
        ButterKnife.inject(this);
        pid = getIntent().getStringExtra("pid");
        activity = this;
        // Tabs are added before the listener is registered, so TabLayout's selection of the first
        // added tab does not call onTabSelected; position already holds 0 for it.
        showdetail();
        tablayout.addOnTabSelectedListener(this);
        rl_recommend.setLayoutManager(new GridLayoutManager(this, 2));
        // Every row uses RecommendGuideHolder with the recommendation layout; the rows themselves
        // are supplied later by setData.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new RecommendGuideHolder(activity, R.layout.holder_recommend_guide);
            }
        };
        rl_recommend.addItemDecoration(new GridItemDecoration());
        rl_recommend.setAdapter(adapter);
        // Nested scrolling is off, and setData calls RecyclerViewAssist.resizeHeight after each
        // fill to size the grid to its rows.
        rl_recommend.setNestedScrollingEnabled(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from login,
        // share or booking refetches the details and rebuilds all tab content.
        loadData();
    }

    private void loadData() {
        if (Constants.isImitationData) {

            try {
                // The asset name embeds the raw pid, so pid "4" reads tourGuideDetails4.json. A
                // missing asset throws IOException, which is only printed, leaving the views as
                // they were.
                String fileName = "tourGuideDetails" + pid + ".json";
                String json = Utils.converStraemToString(getAssets().open(fileName));
                com.google.gson.Gson gson = new com.google.gson.Gson();
                DaoYouDetailResponse daoYouDetailResponse = gson.fromJson(json, DaoYouDetailResponse.class);
                DatasBean datasBean = daoYouDetailResponse.getDatas();
                mdaoYouDetail = datasBean;
                setData(datasBean);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Only onSuccess is implemented here, so the cached detail and the views change only
            // when a response arrives.
            OpenApi.getDaoYouDetail(this, pid, new OpenApi.Callback<DaoYouDetailResponse>() {
                @Override
                public void onSuccess(DaoYouDetailResponse daoYouDetailResponse) {
                    DatasBean datasBean = daoYouDetailResponse.getDatas();
                    mdaoYouDetail = datasBean;
                    setData(daoYouDetailResponse.getDatas());


                }


            });
        }
    }

    /**
     * Fills the screen from one loaded DatasBean and must run after onCreate has bound the views
     * and created the adapter. Text fields go straight to their views, the three tab snippets are
     * rebuilt from scratch, and the currently selected tab is re-rendered at the end.
     */
    private void setData(DatasBean data) {
        final ProductJsonBean product = data.getProductJson();
        List<HotRecommedBean> recommends = data.getHotRecommed();
        // In imitation mode the banner gets two fixed image URLs. Otherwise each image's source is
        // collected in order into viewPagerItem, and a null or empty image list leaves it without
        // data.
        if (Constants.isImitationData) {
            List<String> imgList = new ArrayList<>();
            imgList.add("https://imgs.qunarzz.com/sight/p0/1612/55/555b08caf0bce928a3.img.png_710x360_30222e3e.png");
            imgList.add("http://qimgs.qunarzz.com/piao_qsight_provider_piao_qsight_web/0103v120008akajp52D4F.jpg_710x360_1485d2a9.jpg");
            banner.setImagesUrl(imgList);
        } else {

            viewPagerItem = new ViewPagerItem(this);
            List<ImagesBean> imgList = product.getImages();
            if (imgList != null && imgList.size() > 0) {
                List<String> list = new ArrayList<>();
                for (ImagesBean imagesBean : imgList) {
                    list.add(imagesBean.getSource());
                }
                viewPagerItem.setData(list);
            }

        }
        phone = product.getPhone();
        String image = product.getHeadImage();
        // This int pid shadows the String field pid for the rest of the method; the field itself
        // is unchanged.
        int pid = data.getPid();
        String packageName = "android.resource://" + getPackageName() + "/";
        // These guides use a bundled avatar and have no guide number shown
        if (pid == 4) {
            llguideNumber.setVisibility(View.GONE);
            // The image becomes an android.resource URI string, the package prefix plus the
            // drawable's numeric resource id, passed to UIUtils.showImage in place of the head
            // image.
            image = packageName + R.drawable.jjy_lingling_icon;
        } else if (pid == 5) {
            llguideNumber.setVisibility(View.GONE);
            image = packageName + R.drawable.jjy_wenqian_icon;
        } else if (pid == 6) {
            llguideNumber.setVisibility(View.GONE);
            image = packageName + R.drawable.jjy_tianyue_icon;
        }
        UIUtils.showImage(this, image, iv_guide_icon, true);
        String cardNum = product.getCardNum();
        tv_guide_number.setText(cardNum);

        String productNameTemp = product.getName();
        productName = productNameTemp;
        tv_guide_name.setText(productNameTemp);
        String companyName = product.getCompany();
        tv_guide_company.setText(companyName);
        int saleNum = product.getServerCount();
        // The count followed by a unit suffix, so 12 gives "12次".
        tv_sale_num.setText(saleNum + "次");
        
        double productPrice = product.getPrice();
        price = productPrice;
        // The double is concatenated as is, so a price of 150 shows as "￥150.0".
        tv_guide_price.setText("￥" + productPrice);
        String description = product.getDescribe();

        tv_guide_description.setText(description);
        double score = product.getScore();
        int evaluateNum = product.getEvaluateNum();
        // Score and review count go in one label, so 4.5 and 20 give "4.5分(20点评)".
        tv_guide_score.setText(score + "分(" + evaluateNum + "点评)");

        // Each labelled paragraph is added only for a non-empty field; if both fields are empty
        // the snippet is just "<html><body></body></html>".
        StringBuilder temp = new StringBuilder();
        temp.append("<html><body>");
        if (!TextUtils.isEmpty(product.getServiceText())) {
            temp.append("<p>" + "特色服务：" + product.getServiceText() + "</p>");
        }
        if (!TextUtils.isEmpty(product.getDetail())) {
            temp.append("<p>" + "详情：" + product.getDetail() + "</p>");
        }

        temp.append("</body></html>");
        tabText1 = temp.toString();

        StringBuffer fei = new StringBuffer();
        fei.append("<html><body>");

        if (!TextUtils.isEmpty(product.getPriceDescribe())) {
            fei.append("<p>" + "费用说明：" + product.getPriceDescribe() + "</p>");
        }
        if (!TextUtils.isEmpty(product.getRefundInfo())) {
            fei.append("<p>" + "退款说明：" + product.getRefundInfo() + "</p>");
        }
        fei.append("</body></html>");
        tabText2 = fei.toString();

        StringBuilder sb = new StringBuilder();
        // In imitation mode only the memo paragraph is written, with no label or emptiness check.
        // Otherwise up to five labelled paragraphs are added for whichever fields are non-empty,
        // in the order shown.
        if (Constants.isImitationData) {
            sb.append("<p>" + product.getMemo() + "</p>");
        } else {


            if (!TextUtils.isEmpty(product.getLimitMobile())) {
                sb.append("<p>" + "关于手机号预订：" + product.getLimitMobile() + "</p>");
            }
            if (!TextUtils.isEmpty(product.getLimitIdcard())) {
                sb.append("<p>" + "关于身份证：" + product.getLimitIdcard() + "</p>");
            }
            if (!TextUtils.isEmpty(product.getEnterSightLimitType())) {
                sb.append("<p>" + "景区预订须知：" + product.getEnterSightLimitType() + "</p>");
            }
            if (!TextUtils.isEmpty(product.getValidity())) {
                sb.append("<p>" + "有效期：" + product.getValidity() + "</p>");
            }
            if (!TextUtils.isEmpty(product.getMemo())) {
                sb.append("<p>" + "温馨提示：" + product.getMemo() + "</p>");
            }

        }
        sb.append("</body></html>");
        tabText3 = sb.toString();
        LogUtil.d("wisely---tabText3:" + tabText3);

        // Re-renders whichever tab is selected now, so a reload while on the second tab refreshes
        // that tab's content instead of jumping to the first.
        setTabData(position);

        // Replaces the grid's rows with this response's recommendations, then resizes the
        // RecyclerView now that its data has changed.
        adapter.setData(recommends);
        RecyclerViewAssist.resizeHeight(rl_recommend);

    }

    /**
     * Adds the three tabs in the order that setTabData maps by index 0, 1 and 2 to tabText1,
     * tabText2 and tabText3.
     */
    private void showdetail() {
        tablayout.addTab(tablayout.newTab().setText("服务特色"));
        tablayout.addTab(tablayout.newTab().setText("费用说明"));
        tablayout.addTab(tablayout.newTab().setText("预订须知"));
    }

    /**
     * Single handler for the five clickable views, which the view injector also wires to this
     * method; the switch picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_like, R.id.tl_into_score, R.id.tv_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                Intent intent = new Intent(this, ShareActivity.class);
                // Does nothing before details have loaded; the first image, if any, becomes the
                // share picture.
                if (mdaoYouDetail == null) {
                    break;
                }
                String imgurl = "";
                List<ImagesBean> shareImages = mdaoYouDetail.getProductJson().getImages();
                if (shareImages != null && !shareImages.isEmpty()) {
                    imgurl = shareImages.get(0).getSource();
                }
                String url = "";
                String title = mdaoYouDetail.getProductJson().getName();
                String localName = mdaoYouDetail.getProductJson().getAddress();
                double sharePrice = mdaoYouDetail.getProductJson().getPrice();
                String describe = mdaoYouDetail.getProductJson().getDescribe();
                // The share text starts with a newline, then the address, the description and the
                // price, so address A, description D and 150.0 give "\nA\nD 报价：150.0元". url is
                // always sent empty.
                String text = "\n" + localName + "\n" + describe + " 报价：" + sharePrice + "元";
                intent.putExtra("imgurl", imgurl);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("text", text);
                startActivity(intent);
                break;
            case R.id.iv_like:
                // Collecting and opening reviews both need a pid from the launching Intent;
                // without one the click does nothing.
                if (!TextUtils.isEmpty(pid)) {
                    OpenApi.collect(this, pid, "", "");
                }
                break;
            case R.id.tl_into_score:
                if (!TextUtils.isEmpty(pid)) {
                    LogUtil.d("pid:" + this.pid);
                    // Reviews are requested by product id, passing the String pid under the key
                    // "productId".
                    CommentListActivity.toMe(this, "productId", this.pid + "");
                }
                break;

            case R.id.tv_book:
                // Login state comes from the stored "isLogin" flag, which is false when absent. A
                // logged-out user goes to LoginActivity, and on return onResume reloads the
                // details.
                boolean Login = SharedPreferenceUtil.getBoolean(this, "isLogin", false);
                if (Login) {

                    if (Constants.isImitationData) {
                        SystemUtil.phoneTo(this, phone);
                    } else {
                        // Uses productName and price cached by setData; before any load succeeds
                        // these are null and 0.0.
                        FillGuideOrderActivity.toMe(this, this.pid + "", productName, price);
                    }
                } else {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        // Re-renders only on a real change of tab, so reselecting the current tab does nothing
        // here or in onTabReselected.
        if (i != position) {
            position = i;

            setTabData(position);
        }
    }

    /**
     * Maps tab index 0, 1 and 2 to the three cached snippets; any other index loads an empty page.
     * With a null base URL, the WebView renders the string as UTF-8 HTML.
     */
    private void setTabData(int position) {
        String html = "";
        if (position == 0) {
            html = tabText1;
        } else if (position == 1) {
            html = tabText2;
        } else if (position == 2) {
            html = tabText3;
        }
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Left empty because the next onTabSelected replaces the WebView content anyway.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
