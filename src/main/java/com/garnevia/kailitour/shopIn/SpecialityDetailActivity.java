/*
 * Shows one specialty product: an image pager, name, price, freight, monthly sales, an HTML
 * introduction, recommended products and the first review, with actions to share, favorite, buy or
 * add to the cart. onCreate binds views and starts getData, which loads the product from a bundled
 * JSON asset or from the network depending on Constants.isImitationData. On success it fills the
 * page through showdetail, feeds the recommend grid and then fetches reviews for setCommentData.
 * Purchase clicks go through reserve to a bottom SKU dialog whose grid, via TypeAdapter, shares
 * selected_pos with the activity. The dialog's OK button either adds the chosen SKU to the cart or
 * opens the order form, depending on the isAddToCar flag set by the click that opened it.
 */
package com.garnevia.kailitour.shopIn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.AddCart;
import com.garnevia.kailitour.bean.DiscussListResponse;
import com.garnevia.kailitour.bean.SpecialDetailResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.fragments.GoodsIntroduce_2;
import com.garnevia.kailitour.holder.RecommendProductHolder;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.mine.ShopCartActivity;
import com.garnevia.kailitour.order.FillSpecialOrderActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.ticket.GridItemDecoration;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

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
 * Also serves as the TabLayout listener. It registers itself in showdetail once product data has
 * loaded.
 */
public class SpecialityDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @InjectView(R.id.viewpager)
    UltraViewPager viewPager;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Bound to the same id as ivCollect; the asset-mode favorite toggle changes its icon through
     * this reference.
     */
    @InjectView(R.id.iv_collect)
    ImageView iv_collect;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.freight)
    TextView freight;
    @InjectView(R.id.tv_quantity_sale)
    TextView tvQuantitySale;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.preferential)
    RelativeLayout preferential;
    @InjectView(R.id.specifications)
    RelativeLayout specifications;
    @InjectView(R.id.tablayout)
    TabLayout tablayout;
    @InjectView(R.id.Buy)
    Button Buy;
    @InjectView(R.id.tv_show_cart)
    TextView tvShowCart;
    @InjectView(R.id.bt_add_cart)
    Button btAddCart;
    @InjectView(R.id.rv_recomment)
    RecyclerView rvRecomment;
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.ll_comment)
    LinearLayout ll_comment;
    @InjectView(R.id.iv_comment_1)
    ImageView ivComment1;
    @InjectView(R.id.iv_comment_2)
    ImageView ivComment2;
    @InjectView(R.id.iv_comment_3)
    ImageView ivComment3;
    @InjectView(R.id.iv_comment_4)
    ImageView ivComment4;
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
    @InjectView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @InjectView(R.id.rl_all_comment)
    RelativeLayout rl_all_comment;
    //是否收藏
    private boolean isCollect = false;
    /**
     * Holds this activity so anonymous subscribers, adapters and holders can use it as a Context.
     */
    public Activity activity;
    /**
     * Product id read from the launching intent. It is used in the asset file name, request params
     * and the all-reviews link, and it stays null when the extra is absent.
     */
    private String pid;
    /**
     * Last response passed to showdetail. reserve, showDialog and changeSelectedPos read the
     * product and its SKU list from here, so reserve opens no dialog while this is null.
     */
    private SpecialDetailResponse specialtyDetailBean;
    /**
     * Product part of the latest response, set just before showdetail runs. The share action reads
     * it and ignores the click while it is null.
     */
    SpecialDetailResponse.DatasBean.ProductJsonBean mProductJson;
    ViewPagerItem viewPagerItem;
    /**
     * Point into the currently open SKU dialog. Each showDialog reassigns them, and
     * changeSelectedPos updates them.
     */
    TextView titleView, priceView, stockView;
    DefaultAdapter adapter;
    private GoodsIntroduce_2 fragment1;
    /**
     * Selects the dialog's OK action: true adds the SKU to the cart, false opens the order form.
     * It is set by the click that opened the dialog.
     */
    private boolean isAddToCar = false;
    /**
     * Average review score; it stays -1 until setCommentData receives a non-empty review list.
     */
    private double tScore = -1;

    /**
     * Starts this screen for one product. The id travels as the "pid" string extra that onCreate
     * reads back.
     */
    public static void openMe(Context context, String pid) {
        Intent go2 = new Intent(context, SpecialityDetailActivity.class);
        go2.putExtra("pid", pid);
        context.startActivity(go2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before inject, which looks up every bound view in it; the fields
        // used below are null until inject runs.
        setContentView(R.layout.activity_spe_goods_detail);
        ButterKnife.inject(this);
        pid = getIntent().getStringExtra("pid");
        viewPagerItem = new ViewPagerItem(this);
        // Recommended products appear in a two-column grid. Nested scrolling is disabled so the
        // list does not scroll independently inside the page.
        rvRecomment.setLayoutManager(new GridLayoutManager(this, 2));
        // Each recommend row is a RecommendProductHolder inflated from holder_recommend_product.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new RecommendProductHolder(activity, R.layout.holder_recommend_product);
            }
        };
        rvRecomment.setNestedScrollingEnabled(false);
        rvRecomment.addItemDecoration(new GridItemDecoration());
        rvRecomment.setAdapter(adapter);
        // Runs last so the adapter is already attached before any result calls adapter.setData.
        getData();

    }

    /**
     * Loads the product in one of two modes. With Constants.isImitationData it reads the asset
     * named specialtyDetails plus pid plus .json synchronously (pid "7" reads
     * specialtyDetails7.json), and an IOException is only printed. Otherwise it calls
     * QuerySpecialtyDetail on the io scheduler and handles the result on the main thread. Both
     * paths store mProductJson, render through showdetail, fill the recommend grid and only then
     * request reviews, so reviews are not fetched when loading the product fails.
     */
    private void getData() {
        if (Constants.isImitationData) {
            try {
                String fileName = "specialtyDetails" + pid + ".json";
                String str = Utils.converStraemToString(activity.getAssets().open(fileName));

                Gson gson = new Gson();
                SpecialDetailResponse specialtyDetailBean = gson.fromJson(str, SpecialDetailResponse.class);

                // Assumes the asset holds a complete response; a missing datas object would throw
                // here.
                SpecialDetailResponse.DatasBean.ProductJsonBean productJson = specialtyDetailBean.getDatas().getProductJson();
                this.mProductJson = productJson;
                showdetail(specialtyDetailBean);

                List<SpecialDetailResponse.DatasBean.RecommendListBean> recommendList = specialtyDetailBean.getDatas().getRecommendList();
                adapter.setData(recommendList);

                getCommentContent();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Api api = RxService.createApi(Api.class);
            // initParams sends the pid and a signature computed over Constants.account.
            Observable<SpecialDetailResponse> bannerModelObservable = api.QuerySpecialtyDetail(initParams());

            bannerModelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SpecialDetailResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Network or parse failures are only logged. The page stays unfilled and
                    // reviews are not requested.
                    LogUtil.e("e=" + e.getMessage());
                }

                @Override
                public void onNext(SpecialDetailResponse specialDetailBean) {
                    if (specialDetailBean != null) {
                        // Code 0 marks success. Any other code shows the server message in a
                        // snackbar and stops here, and a null body is ignored.
                        if (specialDetailBean.getCode() == 0) {
                            SpecialDetailResponse.DatasBean.ProductJsonBean productJson = specialDetailBean.getDatas().getProductJson();
                            mProductJson = productJson;
                            showdetail(specialDetailBean);

                            List<SpecialDetailResponse.DatasBean.RecommendListBean> recommendList = specialDetailBean.getDatas().getRecommendList();
                            adapter.setData(recommendList);

                            getCommentContent();
                        } else
                            SnackbarUtil.show(rvRecomment, "接口异常=" + specialDetailBean.getMessage());
                    }
                }
            });
        }
    }


    // 获取游记点评
    private void getCommentContent() {
        // Mirrors getData's two modes: the asset mode reads the fixed file discussList.json, which
        // is the same for every product, and the network mode sends the user and product id. Both
        // paths set discusses, which onTabSelected reads, before setCommentData renders the block.
        if (Constants.isImitationData) {
            try {
                String str = Utils.converStraemToString(activity.getAssets().open("discussList.json"));
                Gson gson = new Gson();
                DiscussListResponse discussListResponse = gson.fromJson(str, DiscussListResponse.class);

                discusses = discussListResponse.getDatas().getDiscusses();

                setCommentData(discussListResponse);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            RxService.createApi(Api.class)
                    .getCommentContent(getCommentParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DiscussListResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.d("wisely", "------onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged. The review block keeps its current state
                            // and discusses is not changed.
                            Log.d("wisely", "------onError");
                        }

                        @Override
                        public void onNext(DiscussListResponse s) {
                            Log.d("wisely", "------------s:" + new Gson().toJson(s));
                            // A missing datas object is stored as null, which onTabSelected treats
                            // the same as an empty list.
                            discusses = s.getDatas() == null ? null : s.getDatas().getDiscusses();
                            setCommentData(s);
                        }
                    });
        }
    }

    /**
     * Renders only the first review plus aggregate information. A null response, a non-zero code,
     * missing datas, or a null or empty list hides ll_comment entirely. Otherwise it shows the
     * nickname, formatted date, that review's score with 分, its text, the review count and the
     * average score. With three reviews the count reads 3次评价, and with exactly one review the
     * all-reviews link is hidden.
     */
    private void setCommentData(DiscussListResponse discussListResponse) {
        // The size is computed null-safely so the log and the empty check below work for any
        // response shape.
        int size = discussListResponse == null || discussListResponse.getDatas() == null
                || discussListResponse.getDatas().getDiscusses() == null
                ? 0 : discussListResponse.getDatas().getDiscusses().size();
        LogUtil.e("sixe" + size);
        if (discussListResponse == null
                || discussListResponse.getCode() != 0
                || discussListResponse.getDatas() == null
                || discussListResponse.getDatas().getDiscusses() == null
                || size == 0) {
            ll_comment.setVisibility(View.GONE);
        } else if (discussListResponse != null
                && discussListResponse.getCode() == 0
                && discussListResponse.getDatas() != null) {
            DiscussListResponse.DatasBean datasBean = discussListResponse.getDatas();
            List<DiscussListResponse.DatasBean.DiscussesBean> discusses = datasBean.getDiscusses();
            if (discusses.size() == 1) {
                rl_all_comment.setVisibility(View.GONE);
            }
            DiscussListResponse.DatasBean.DiscussesBean discussesBean = discusses.get(0);
            // The average is shown as Java's default double text, so 4.5 becomes "4.5" and 4
            // becomes "4.0".
            String score = "" + datasBean.getAvgScore();
            tScore = datasBean.getAvgScore();
            String nickName = TextUtils.isEmpty(discussesBean.getNickName()) ? ""
                    : discussesBean.getNickName();
            String date = DateUtil.dateFormat2(discussesBean.getPublicDate());
            String commentScore = discussesBean.getScore() + "分";
            String commentContent = discussesBean.getContent();
            String commentNum = discusses.size() + "次评价";

            tvNick.setText(nickName);
            tvDate.setText(date);
            tvCommentSocre.setText(commentScore);
            tv_comment_content.setText(commentContent);
            tvCommentsNum.setText(commentNum);
            tvScore.setText(score);
            // Only values starting with http, which includes https, are loaded. Anything else,
            // including an empty value, falls back to the bundled avatar.
            if (!TextUtils.isEmpty(discussesBean.getHeadUrl()) && discussesBean.getHeadUrl().startsWith("http")) {
                UIUtils.showImage(this, discussesBean.getHeadUrl(), ivAvatar);
            } else {
                ivAvatar.setImageResource(R.mipmap.mine_head);
            }
            // Review photos fill ivComment1 to ivComment4 in order and stop at the end of the
            // list. For example, two photos load ivComment1 and ivComment2 and leave the other two
            // unchanged. A fifth or later photo is never shown.
            if (discussesBean.getImageUrls() == null || discussesBean.getImageUrls().size() == 0) {
            } else {
                List<DiscussListResponse.DatasBean.DiscussesBean.ImageUrlsBean> sources = discussesBean.getImageUrls();
                Glide.with(this).load(sources.get(0).getSource()).into(ivComment1);
                if (sources.size() == 1) {
                } else {
                    Glide.with(this).load(sources.get(1).getSource()).into(ivComment2);
                    if (sources.size() == 2) {

                    } else {
                        Glide.with(this).load(sources.get(2).getSource()).into(ivComment3);
                        if (sources.size() == 3) {
                        } else {
                            Glide.with(this).load(sources.get(3).getSource()).into(ivComment4);
                            if (sources.size() == 4) {
                            } else {

                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * The user name is the phone number saved in shared preferences under "phone", or an empty
     * string when none is stored. The sign covers the account together with that name.
     */
    private Map<String, String> getCommentParams() {
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("productId", pid);

        return params;
    }

    /**
     * Unlike the comment params, this request is signed over the account alone and carries no user
     * name. The pid is concatenated, so a null id is sent as the text "null".
     */
    private Map<String, String> initParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pid", "" + pid);
        return params;
    }

    /**
     * Dispatches every bound click by view id. Buy and btn_goods_reserve lead to booking, while
     * specifications and bt_add_cart lead to the cart, both through reserve. The flag must be set
     * before reserve because the dialog's OK button reads it later.
     */
    @OnClick({R.id.Buy, R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.tv_show_cart, R.id.btn_goods_reserve, R.id.specifications, R.id.bt_add_cart, R.id.rl_all_comment})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                Intent goShare = new Intent(this, ShareActivity.class);
                // Before the product has loaded there is nothing to share, so the click is
                // ignored.
                if (mProductJson == null) break;
                String imgurl = mProductJson.getProductImages() == null || mProductJson.getProductImages().isEmpty()
                        ? "" : mProductJson.getProductImages().get(0).getSource();
                String url = "";
                String name = mProductJson.getName();
                String address = mProductJson.getAreaCity();
                double price = mProductJson.getPrice();
                String mealInfo = mProductJson.getRefundInfo();
                // The share text is a newline, the city, another newline, then the name and price.
                // For example, city A, name Tea and price 38 give "\nA\nTea 售价:38.0元".
                String text = "\n" + address + "\n" + name + " 售价:" + price + "元";
                goShare.putExtra("imgurl", imgurl);
                goShare.putExtra("url", url);
                goShare.putExtra("title", name);
                goShare.putExtra("text", text);
                startActivity(goShare);
                break;
            case R.id.iv_collect:
                // In asset mode the favorite is only a local icon toggle remembered in isCollect.
                // Otherwise the request goes to OpenApi.collect, and the icon is not changed here.
                if (Constants.isImitationData) {
                    if (isCollect) {
                        iv_collect.setBackgroundResource(R.mipmap.icon_title_like);
                    } else {
                        iv_collect.setBackgroundResource(R.mipmap.icon_title_liked);
                    }
                    isCollect = !isCollect;
                } else OpenApi.collect(this, pid, "", "");
                break;
            case R.id.btn_goods_reserve:
                isAddToCar = false;
                reserve();
                break;
            case R.id.Buy:
                isAddToCar = false;
                reserve();
                break;
            case R.id.specifications:
                isAddToCar = true;
                reserve();
                break;
            case R.id.bt_add_cart:
                isAddToCar = true;
                reserve();
                break;
            case R.id.tv_show_cart:
                ShopCartActivity.show(activity);
                break;
            case R.id.rl_all_comment:
                // Opens the full review list, keyed by the productId field and this pid.
                CommentListActivity.toMe(this,  "productId", pid);
                break;
        }
    }

    /**
     * Stores the response for the purchase flow even when it is unusable, then fills the page only
     * if product data is present; otherwise it shows a 数据有误 toast. Images go to the pager through
     * viewPagerItem, or the pager gets a default background when there are none.
     */
    private void showdetail(SpecialDetailResponse specialtyDetailBean) {

        this.specialtyDetailBean = specialtyDetailBean;

        if (specialtyDetailBean != null && specialtyDetailBean.getDatas() != null && specialtyDetailBean.getDatas().getProductJson() != null) {
            SpecialDetailResponse.DatasBean.ProductJsonBean response = specialtyDetailBean.getDatas().getProductJson();
            if (response.getProductImages() != null && response.getProductImages().size() > 0) {
                // An error while building the image list is printed and leaves the pager without
                // images; the rest of the page is still filled.
                try {
                    List<String> imags = new ArrayList<>();
                    for (SpecialDetailResponse.DatasBean.ProductJsonBean.ProductImagesBean productImage : response.getProductImages()) {
                        imags.add(productImage.getSource());
                    }
                    viewPagerItem.setData(imags);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                viewPager.setBackgroundResource(R.mipmap.default_180x180);
            }
            //商品标题
            String name = response.getName();
            if (!TextUtils.isEmpty(name)) {
                // Names longer than 16 characters are cut to their first 15 plus an ellipsis, so a
                // 20-character name shows 15 characters followed by …. A name of exactly 16
                // characters stays whole.
                if (name.length() > 16) {
                    name = name.substring(0, 15);
                    name = name + "…";
                }
            } else {
                name = "";
            }
            tvName.setText(name);
            // 商品所属区域
            tvAddress.setText(response.getStartAreaCity());
            //商品的售价
            tvPrice.setText("￥" + response.getPrice());
            // Tabs are added before the listener is registered, and pos starts at 0, so the first
            // tab counts as already shown and only a switch runs onTabSelected's logic.
            tablayout.addTab(tablayout.newTab().setText("商品介绍"));
            tablayout.addTab(tablayout.newTab().setText("游友点评"));
            tablayout.addOnTabSelectedListener(this);


            //快递的价格；如果是0就显示免运费
            double expressFee = response.getExpressFee();
            // Exactly zero means free shipping. Any other value is shown as the raw double, so 8
            // becomes 快递：8.0.
            if (expressFee != 0) {
                freight.setText("快递：" + expressFee);
            } else {
                freight.setText("快递：免运费");
            }

            //商品的web介绍
            String memo = response.getMemo();
            // The memo is rendered as an HTML string in UTF-8 with no base URL.
            webView.loadDataWithBaseURL(null, memo, "text/html", "UTF-8", null);
            //商品的月销量
            tvQuantitySale.setText("月销" + response.getSales() + "笔");
        } else Toast.makeText(activity, "数据有误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Common entry point for buying and adding to the cart. checkNotLogin from BaseActivity is
     * checked first, and a true result ends here. Without loaded product data nothing happens, and
     * a product with no SKUs only shows a 商品无规格 toast, since the dialog needs at least one SKU to
     * pick from.
     */
    public void reserve() {

        if (checkNotLogin()) {
            return;
        }

        if (specialtyDetailBean != null && specialtyDetailBean.getDatas() != null && specialtyDetailBean.getDatas().getProductJson() != null) {
            List<SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean> sku = specialtyDetailBean.getDatas().getProductJson().getSku();

            if (sku == null || sku.size() == 0) {
                ToastUtils.showToast(activity, "商品无规格");
            } else
                showDialog(sku);
        }

    }

    /**
     * Same check as reserve but without the login step, and it shows no toast when there are no
     * SKUs.
     */
    private void showSkuDialog() {
        if (specialtyDetailBean != null && specialtyDetailBean.getDatas() != null && specialtyDetailBean.getDatas().getProductJson() != null) {
            List<SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean> sku = specialtyDetailBean.getDatas().getProductJson().getSku();

            if (sku == null || sku.size() == 0) {

            } else
                showDialog(sku);
        }
    }

    /**
     * Builds a SKU picker anchored to the bottom of the screen. titles is the product's SKU list
     * and must be non-empty, because the initial price range is computed from it. The dialog
     * starts with the product title, the price range and an empty stock line; tapping a grid cell
     * updates them through changeSelectedPos.
     */
    private void showDialog(final List<SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean> titles) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.goods_detail_dialog).create();

        //获取自定义的视图
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_goods_categories, null);

        //把布局文件增加到dialog之中
        dialog.setView(view, 0, 0, 0, 0);

        //设置dialog的具体位置
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        GridView gridView = (GridView) view.findViewById(R.id.gv_goods_detail);
        gridView.setAdapter(new TypeAdapter(titles));

        titleView = (TextView) view.findViewById(R.id.tv_dialog_goods_detail);
        priceView = (TextView) view.findViewById(R.id.tv_dialog_goods_detail_price);
        stockView = (TextView) view.findViewById(R.id.tv_dialog_goods_detail_stock);
        titleView.setText(specialtyDetailBean.getDatas().getProductJson().getName());

        String price = cal_min_max(titles);

        priceView.setText(price);
        stockView.setText("");


        view.findViewById(R.id.iv_dialog_goods_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // OK always closes the dialog and does nothing more when no SKU is selected. The SKU is
        // fetched from specialtyDetailBean by selected_pos, which indexes the same list the grid
        // shows.
        view.findViewById(R.id.btn_goods_detail_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (selected_pos != -1) {
                    SpecialDetailResponse.DatasBean.ProductJsonBean productJsonBean = specialtyDetailBean.getDatas().getProductJson();
                    SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean skuBean = productJsonBean.getSku().get(selected_pos);
                    if (isAddToCar)//代表从点击加入购物车进来的
                    {
                        // Cleared after use so the flag does not carry over into the next dialog.
                        isAddToCar = false;
                        addGoodToCart(skuBean.getSpecification(), "" + specialtyDetailBean.getDatas().getPid());
                    } else
                        Booking(productJsonBean.getName(),
                                skuBean.getTitle(),
                                skuBean.getPrice(),
                                skuBean.getMaxBuyNum(),
                                specialtyDetailBean.getDatas().getPid(),
                                skuBean.getSpecification());
                }
            }
        });

        // Reset before show so each new dialog starts with nothing selected and the grid draws no
        // highlighted cell.
        selected_pos = -1;
        dialog.show();
        //注意：下面的代码要在dialog.show()的后面
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Passes the product name and the chosen SKU's title, price, purchase limit and specification,
     * plus the product id, to the order form.
     */
    private void Booking(String name, String type, double price, int maxBuyNum, int pid, String specification) {
        FillSpecialOrderActivity.openMe(activity, name, type, price, maxBuyNum, pid, specification);
    }

    /**
     * Reviews from the latest comment load. It is null before that load, or when the response had
     * no data.
     */
    private List<DiscussListResponse.DatasBean.DiscussesBean> discusses;
    /**
     * Index of the tab currently shown; it starts at 0, matching the first tab.
     */
    int pos;

    /**
     * Acts only when the tab actually changes. Tab 0 shows the web introduction and hides reviews;
     * any other tab hides the web view and shows the review block.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos1 = tab.getPosition();

        if (pos != pos1) {
            pos = pos1;
            webView.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
            if (pos == 0) {
                ll_comment.setVisibility(View.GONE);
            } else {
                ll_comment.setVisibility(View.VISIBLE);
            }
            // 评论在pos值为1且评论列表size为0时不显示
            if (discusses == null || discusses.size() == 0) {
                ll_comment.setVisibility(View.GONE);
                rl_all_comment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Index into the SKU list of the picked grid cell, or -1 when none is picked. TypeAdapter,
     * changeSelectedPos and the OK button all read it.
     */
    int selected_pos = -1;

    /**
     * With a selection it shows that SKU's price and stock, so price 25 and stock 3 give ￥25.0 and
     * 库存3件. With -1 it restores the price range and clears the stock line.
     */
    private void changeSelectedPos(int sP) {
        selected_pos = sP;
        List<SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean> sku = specialtyDetailBean.getDatas().getProductJson().getSku();
        if (selected_pos != -1) {
            SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean skuBean = sku.get(selected_pos);
            priceView.setText("￥" + skuBean.getPrice());
            stockView.setText("库存" + skuBean.getStock() + "件");
        } else {
            String price = cal_min_max(sku);

            priceView.setText(price);
            stockView.setText("");
        }


        titleView.setText(specialtyDetailBean.getDatas().getProductJson().getName());
    }

    /**
     * Returns a single price when all SKUs cost the same or there is only one SKU, and a min-max
     * range otherwise. min starts at -1 as an unset marker, takes the first price seen, then keeps
     * the smaller of each later price. Prices 12, 8 and 20 give max 20 and min 8, so ￥8.0-20.0,
     * while prices 10 and 10 give ￥10.0. Both callers pass non-empty lists.
     */
    private String cal_min_max(List<SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean> sku) {
        double max = 0;
        double min = -1;
        for (int i = 0; i < sku.size(); i++) {
            SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean skuBean = sku.get(i);
            double dt = skuBean.getPrice();
            max = Math.max(max, dt);
            if (Math.min(min, dt) == -1) min = dt;
            else min = Math.min(min, dt);
        }

        String price = "";
        if (max == min || sku.size() == 1) {
            price = "￥" + max;
        } else {
            price = "￥" + min + "-" + max;
        }
        return price;
    }

    /**
     * Grid adapter for the SKU dialog. Each cell shows one SKU title and is drawn selected when
     * its position equals selected_pos. getItem and getItemId carry no data, so only getView
     * matters.
     */
    class TypeAdapter extends BaseAdapter {
        List<SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean> list;

        public TypeAdapter(List<SpecialDetailResponse.DatasBean.ProductJsonBean.SkuBean> skus) {
            this.list = skus;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is not reused, so each redraw
            // builds fresh views with fresh listeners.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_goods_detail, null);
            final TextView textView = (TextView) view.findViewById(R.id.tv_item_goods_detail);
            textView.setSelected(position == selected_pos);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //切换规格选中状态，并刷新对话框中的标题、价格和库存
                    if (textView.isSelected()) selected_pos = -1;
                    else selected_pos = position;
                    changeSelectedPos(selected_pos);
                    // Redraws all cells so the previous selection loses its highlight, keeping at
                    // most one cell selected.
                    notifyDataSetChanged();
                }
            });
            String s = list.get(position).getTitle();
            textView.setText(s);
            return view;
        }
    }

    /**
     * Adds one unit of the chosen specification to the server-side cart; in asset mode it does
     * nothing at all. The server message is shown as a toast whatever it says, and failures are
     * only logged.
     */
    private void addGoodToCart(String speStr, String pid) {
        if (!Constants.isImitationData) {
            Api api = RxService.createApi(Api.class);
            Observable<AddCart> bannerModelObservable = api.addShopCart(initAddCartParams(speStr, pid));

            bannerModelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AddCart>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.e("error=" + e.getMessage());
                }

                @Override
                public void onNext(AddCart s) {
                    String message = s.getMessage();
                    ToastUtils.showToast(activity, message);
                }
            });
        }

    }

    /**
     * Uses the same signing as getCommentParams: the account plus the saved phone number, which is
     * also sent as username. The quantity is fixed at 1.
     */
    private Map<String, String> initAddCartParams(String speStr, String pid) {
        String username = SharedPreferenceUtil.getString(activity, "phone", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("pid", pid);
        params.put("quantity", "1");
        params.put("specification", speStr);

        return params;
    }
}
