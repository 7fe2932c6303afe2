/*
 * Shows one food business: a banner of its images, its first product with an option to expand to
 * all of them, facility tags, a score, its first comment with up to four photos, and a grid of
 * recommendations. onCreate reads businessId from the intent, then getNetData loads the detail
 * either from a bundled asset JSON or from the API through RxJava, with work on an IO thread and
 * results on the main thread. The result is kept in data and handed to getCommentContent for the
 * comment block and to showUI for everything else. Click handlers read data, so map, phone, share
 * and collect do nothing until loading has finished.
 */
package com.garnevia.kailitour.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garnevia.kailitour.KaiLiApplication;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.BusinessFoodBean;
import com.garnevia.kailitour.bean.DiscussListResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.BusinessFoodListHolder;
import com.garnevia.kailitour.holder.BusinessFoodRecomondHolder;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.FlyBanner;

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
 * The annotated view fields are filled by ButterKnife.inject in onCreate and must not be read
 * before it runs.
 */
public class FoodDetailActivity extends BaseActivity {
    @InjectView(R.id.viewPager)
    FlyBanner viewPager;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.rl_set_meal)
    RecyclerView rlSetMeal;
    @InjectView(R.id.tv_mealmore)
    TextView tvMealmore;
    @InjectView(R.id.rl_recommend)
    RecyclerView rlRecommend;
    @InjectView(R.id.tv_title_total)
    TextView tvTitleTotal;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_business_hour)
    TextView tvBusiness_hour;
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
    @InjectView(R.id.ll_comment)
    LinearLayout ll_comment;

    @InjectView(R.id.ll_business_spec)
    LinearLayout ll_business_spec;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.iv_collect)
    ImageView ivCollect;

    /**
     * Stays -1 until setCommentData stores the average score of the comments.
     */
    private double tScore = -1;
    private Activity activity;
    /**
     * Starts as the intent value, but getCommentContent replaces it with the first product's id,
     * so the comment request and the all-comments click read that product id.
     */
    private int businessId;
    /**
     * Created in showUI and null before it, which the tv_mealmore click checks.
     */
    DefaultAdapter productAdapter;
    BusinessFoodBean.DatasBean.BusinessDetailBean data;
    /**
     * Holds every product of the business; showUI clears and refills it, while the adapter shows
     * only the first one until the list is expanded.
     */
    List<BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean> products = new ArrayList<>();
    /**
     * Keeps the intent's business id after businessId is overwritten; collecting uses this copy.
     */
    private int businessId2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        // Must follow setContentView, since every lookup made by the injector is required.
        ButterKnife.inject(this);
        activity = this;
        // Falls back to 0 when the extra is absent; in asset mode that reads foodDetails0.json.
        businessId = getIntent().getIntExtra("businessId",0);
        // Copied before getNetData runs, because getCommentContent may overwrite businessId.
        this.businessId2 = businessId;
        initView();
        getNetData();
    }

    private void initView() {
        // The decoded image is set as the banner background before any data has arrived.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_180x180);
        viewPager.setBackground(new BitmapDrawable(bitmap));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getNetData(){
        // Asset mode runs synchronously on the main thread; network mode subscribes and returns at
        // once, so the screen fills in later.
        if(Constants.isImitationData){
            try {
                // For example, businessId 12 reads foodDetails12.json; a missing asset throws
                // IOException, which is only printed, and the screen stays empty.
                String fileName = "foodDetails" + businessId + ".json";
                String jsonData = Utils.converStraemToString(KaiLiApplication.getAppContext().getAssets().open(fileName));
                LogUtil.d(jsonData);
                BusinessFoodBean bean = new Gson().fromJson(jsonData, BusinessFoodBean.class);
                BusinessFoodBean.DatasBean.BusinessDetailBean data = bean.getDatas().getBusinessDetail();
                this.data = data;
                // Only this path stores the phone number; getCommentParams later reads it back as
                // the username.
                SharedPreferenceUtil.putString(this,"phone",data.getPhone());
                // Comments are requested before showUI, so in asset mode setCommentData has
                // already run when showUI writes its own values.
                getCommentContent(data.getProducts());
                showUI(bean);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            // The progress dialog is closed in onError, and on success it is closed both by onNext
            // and by onCompleted.
            UIUtils.showProgressDialog(activity,"数据加载中");
            Api api = RxService.createApi(Api.class);
            Observable<BusinessFoodBean> observable = api.QueryBusinessFoodDetail(initParams());
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BusinessFoodBean>() {

                        @Override
                        public void onCompleted() {
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("e="+e.getMessage());
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(BusinessFoodBean businessFoodBean) {
                            // A null result skips display but still closes the dialog; a non-zero
                            // code shows the server message in a snackbar anchored to tvDate.
                            if (businessFoodBean != null) {
                                if(businessFoodBean.getCode() == 0){
                                    BusinessFoodBean.DatasBean.BusinessDetailBean data = businessFoodBean.getDatas().getBusinessDetail();
                                    FoodDetailActivity.this.data = data;
                                    getCommentContent(data.getProducts());
                                    showUI(businessFoodBean);
                                } else{
                                    SnackbarUtil.show(tvDate,businessFoodBean.getMessage());
                                }
                            }
                            UIUtils.closeProgressDialog();
                        }
                    });
        }
    }
    /**
     * In asset mode the products are ignored and discussList.json is read; in network mode nothing
     * is requested unless at least one product exists.
     */
    private void getCommentContent(List<BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean> products){
        if(Constants.isImitationData){
            try {
                String jsonData = Utils.converStraemToString(activity.getAssets().open("discussList.json"));
                Gson gson = new Gson();
                DiscussListResponse response = gson.fromJson(jsonData, DiscussListResponse.class);
                setCommentData(response);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            if(products == null||products.size() == 0){
                return;
            }
            // Overwrites businessId before getCommentParams reads it, so the comments fetched are
            // those of the first product.
            businessId = products.get(0).getProductId();
            Api api = RxService.createApi(Api.class);
            api.getCommentContent(getCommentParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DiscussListResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.d("FoodDetail","------onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is only logged; the comment block keeps whatever the
                            // layout shows by default.
                            Log.d("FoodDetail","------onError");
                        }

                        @Override
                        public void onNext(DiscussListResponse response) {
                            Log.d("FoodDetail","------------s:"+new Gson().toJson(response));
                            setCommentData(response);
                        }
                    });
        }
    }

    private void setCommentData(DiscussListResponse response){
        // The whole comment block is hidden when the response is null, its code is non-zero, or
        // the list of comments is missing or empty.
        if(response!=null && response.getCode()==0 && response.getDatas()!=null
                && response.getDatas().getDiscusses()!=null && response.getDatas().getDiscusses().size() != 0){
            DiscussListResponse.DatasBean datas = response.getDatas();
            List<DiscussListResponse.DatasBean.DiscussesBean> list = datas.getDiscusses();
            // With exactly one comment there is nothing more to list, so the all-comments row is
            // hidden.
            if(list.size() == 1){
                rl_all_comment.setVisibility(View.GONE);
            }
            DiscussListResponse.DatasBean.DiscussesBean bean = list.get(0);
            // Falls back to "0.0" if formatting throws; tScore still takes the raw average.
            String score = "0.0";
            try {
                score = StringUtil.doubleFormat(datas.getAvgScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
            tScore = datas.getAvgScore();
            String nickName = TextUtils.isEmpty(bean.getNickName()) ? "" : bean.getNickName();
            String date = DateUtil.dateFormat2(bean.getPublicDate());
            String commentScore = bean.getScore()+"分";
            String commentContent = bean.getContent();
            // The count shown is the size of the returned list, for example 3 comments give 3
            // followed by the suffix.
            String commentNum = list.size()+"次评价";
            tvNick.setText(nickName);
            tvDate.setText(date);
            tvCommentSocre.setText(commentScore);
            tv_comment_content.setText(commentContent);
            tvCommentsNum.setText(commentNum);
            tvScore.setText(score);
            // The avatar is loaded only for non-empty values starting with "http"; anything else
            // shows the default head image.
            if(!TextUtils.isEmpty(bean.getHeadUrl())&&bean.getHeadUrl().startsWith("http")){
                UIUtils.showImage(this,bean.getHeadUrl(),ivAvatar,true);
            }else{
                ivAvatar.setImageResource(R.mipmap.mine_head);
            }
            // Fills the image slots in order and stops at the first index past the list's end; for
            // example, 2 images fill ivComment1 and ivComment2 and leave slots 3 and 4 untouched,
            // and more than 4 images still show only four.
            if(bean.getImageUrls() != null && bean.getImageUrls().size() != 0){
                List<DiscussListResponse.DatasBean.DiscussesBean.ImageUrlsBean> imageUrls = bean.getImageUrls();
                Glide.with(this).load(imageUrls.get(0).getSource()).into(ivComment1);
                if(imageUrls.size()!=1) {
                    Glide.with(this).load(imageUrls.get(1).getSource()).into(ivComment2);
                    if(imageUrls.size()!=2){
                        Glide.with(this).load(imageUrls.get(2).getSource()).into(ivComment3);
                        if(imageUrls.size()!=3){
                            Glide.with(this).load(imageUrls.get(3).getSource()).into(ivComment4);
                            if(imageUrls.size()==4){

                            }else return;
                        }
                    }
                }
            }
        }else{
            ll_comment.setVisibility(View.GONE);
        }
    }

    private Map<String,String> getCommentParams(){
        // The username is the phone number stored under "phone", or an empty string when none is
        // stored; the sign is built from both the account and that username.
        String username = SharedPreferenceUtil.getString(getBaseContext(),"phone","");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account,username));
        params.put("username",username);
        params.put("productId",businessId+"");
        return params;
    }
    /**
     * The business request is signed from the account alone; businessId still holds the intent
     * value here, because getNetData calls this before getCommentContent runs.
     */
    private Map<String, String> initParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("businessId",businessId+"");
        return params;
    }

    /**
     * Expects the detail's business images, infrastructures and recommendation list to be
     * non-null, since each one is iterated or sized without a check.
     */
    private void showUI(BusinessFoodBean businessFoodBean) {
        // Clearing first keeps a second call from duplicating products.
        products.clear();
        final BusinessFoodBean.DatasBean.BusinessDetailBean bean = businessFoodBean.getDatas().getBusinessDetail();
        tvTitleTotal.setText(bean.getBusinessName());
        tvAddress.setText(bean.getAddress());
        List<BusinessFoodBean.DatasBean.BusinessDetailBean.BusinessImagesBean> businessImages = bean.getBusinessImages();
        List<String> images = new ArrayList<>();
        for(BusinessFoodBean.DatasBean.BusinessDetailBean.BusinessImagesBean banner:businessImages){
            images.add(banner.getSource());
        }
        viewPager.setImagesUrl(images);
        rlSetMeal.setLayoutManager(new LinearLayoutManager(activity));
        // Each holder receives the business name for its row.
        productAdapter = new DefaultAdapter<BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean>(){
            @Override
            public BaseHolder<BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean> getHolder() {
                BusinessFoodListHolder holder = new BusinessFoodListHolder(activity, R.layout.block_food_packege_detail);
                holder.setNeedPosition(true);
                holder.setBusinessName(bean.getBusinessName());
                return holder;
            }
        };
        rlSetMeal.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Nested scrolling is turned off so the list does not run its own scrolling inside the
        // page.
        rlSetMeal.setNestedScrollingEnabled(false);
        rlSetMeal.setAdapter(productAdapter);
        // Only the first product goes to the adapter at first; for example, 3 products show one
        // row and make tvMealmore visible, 1 product hides it, and with none the adapter gets no
        // data and tvMealmore keeps its layout state.
        List list = new ArrayList();
        if(bean.getProducts() == null || bean.getProducts().size() == 0){
        }else{
            products.addAll(bean.getProducts());
            tvMealmore.setVisibility(products.size()>1?View.VISIBLE:View.GONE);
            list.add(products.get(0));
            productAdapter.setData(list);
        }
        //营业时间
        tvBusiness_hour.setText(bean.getBizHours());
        Drawable drawable;
        // A single LayoutParams instance is shared by every tag view, each with the same 40-pixel
        // left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        for (BusinessFoodBean.DatasBean.BusinessDetailBean.Infrastructures infra : bean.getInfrastructures()) {
            getResources().getDrawable(R.mipmap.icon_food_time);
            // Each known facility name picks its own icon, and any other name falls back to the
            // booth icon.
            if("免费停车".equals(infra.getName())){
                drawable  = getResources().getDrawable(R.mipmap.icon_park);
            }else if("免费wifi".equals(infra.getName())){
                drawable  = getResources().getDrawable(R.mipmap.icon_food_wifi);
            } else if("卡座".equals(infra.getName())){
                drawable  = getResources().getDrawable(R.mipmap.icon_food_booth);
            } else if("包间".equals(infra.getName())){
                drawable  = getResources().getDrawable(R.mipmap.icon_food_time);
            } else if("宝宝椅".equals(infra.getName())){
                drawable  = getResources().getDrawable(R.mipmap.icon_food_baby);
            } else{
                drawable  = getResources().getDrawable(R.mipmap.icon_food_booth);
            }
            TextView textView = new TextView(activity);
        /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, 40, 40);
            layoutParams.setMargins(40,0,0,0);
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(5);
            textView.setText(infra.getName());
            textView.setTextColor(getResources().getColor(R.color.color666666));
            textView.setTextSize(14);
            textView.setLayoutParams(layoutParams);
            ll_business_spec.addView(textView);
        }
        // Both this line and setCommentData write tvScore: in asset mode the comments were applied
        // first, so this business score remains; in network mode the comment reply is delivered on
        // the main thread after this method returns, so a valid reply replaces it with the
        // average.
        tvScore.setText(StringUtil.doubleFormat(Double.valueOf(bean.getBusinessScore())));
        rlRecommend.setLayoutManager(new GridLayoutManager(activity, 2));
        DefaultAdapter adapter2 = new DefaultAdapter<BusinessFoodBean.DatasBean.RecommendListBean>() {
            @Override
            public BaseHolder<BusinessFoodBean.DatasBean.RecommendListBean> getHolder() {
                BusinessFoodRecomondHolder holder = new BusinessFoodRecomondHolder(activity, R.layout.item_recommend);
                holder.setNeedPosition(true);
                return holder;
            }
        };
        rlRecommend.setNestedScrollingEnabled(false);
        rlRecommend.setAdapter(adapter2);
        List<BusinessFoodBean.DatasBean.RecommendListBean> recommendList = businessFoodBean.getDatas().getRecommendList();
        // The recommendation section is hidden when the list is empty, and the adapter is set to
        // the NONE load state instead of receiving data.
        findViewById(R.id.include_recommend).setVisibility(recommendList.size() == 0 ? View.GONE : View.VISIBLE);
        if (recommendList.size() != 0) {
            adapter2.setData(recommendList);
        }else{
            adapter2.setLoadState(DefaultAdapter.LoadState.NONE);
        }
    }

    /**
     * Starts this screen with the business id that onCreate reads under the "businessId" key.
     */
    public static void show(Context context,int businessId){
        Intent intent = new Intent(context,FoodDetailActivity.class);
        intent.putExtra("businessId",businessId);
        context.startActivity(intent);
    }

    /**
     * All seven clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_mealmore,R.id.rl_address,R.id.rl_all_comment,R.id.iv_phone,R.id.iv_share,R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect://收藏
                addCollectGoods();
                break;
            case R.id.rl_address:
                ////查看位置
                if (data == null) {
                    break;
                }
                double latitude = Double.valueOf(data.getLatitude());
                double longitude = Double.valueOf(data.getLongitude());
                ShowPointOnMap.openMe(activity,new LatLng(latitude,longitude));
                break;
            case R.id.iv_phone://联系
                if(data!=null && !TextUtils.isEmpty(data.getPhone())){
                    SystemUtil.phoneTo(this,data.getPhone());
                }
                break;
            case R.id.iv_share://分享
                // Sharing needs the data and at least one product; the image, the title and the
                // price are all taken from the first product.
                if (data == null || data.getProducts() == null || data.getProducts().isEmpty()) {
                    break;
                }
                Intent intent = new Intent(this, ShareActivity.class);
                String img = data.getProducts().get(0).getProductImage();
                String url = "";
                String name = data.getBusinessName();
                String address = data.getAddress();
                double price = data.getProducts().get(0).getSellPrice();
                String title = data.getProducts().get(0).getProductName();
                // For example, a price of 58.0 makes the last line the product title followed by
                // 58.0 and the currency suffix; the url passed along stays empty.
                String text = "\n" + address+"\n"+title+" 报价："+price+"元";
                intent.putExtra("imgurl", img);
                intent.putExtra("url", url);
                intent.putExtra("title", name);
                intent.putExtra("text", text);
                startActivity(intent);
                break;
            case R.id.rl_all_comment:
                // Sends businessId under the "productId" key; after the comments have loaded it
                // holds the first product's id.
                CommentListActivity.toMe(this, "productId", "" + businessId);
                break;
            case R.id.tv_mealmore:
                // Replaces the single-item list with the full products list and then hides the
                // button, so the expansion happens only once.
                if (productAdapter != null&&products.size()>0) {
                    productAdapter.setData(products);
                    tvMealmore.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * Runs only after data has loaded and passes businessId2, the intent's id, even though the log
     * prints businessId, which may by then be a product id.
     */
    private void addCollectGoods() {
        if(data!=null){
            LogUtil.d("FoodDetail----businessId:"+businessId);
            OpenApi.collect(this, "", "", businessId2 + "");
        }
    }
}
