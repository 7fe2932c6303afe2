/*
 * Builds a screen with three horizontal lists (guides, hot lines, must-play spots), a banner and a
 * scrolling text line. onCreate sets the layout and injects the views, then initView creates one
 * DefaultAdapter per list, and then loadData fills those adapters. When Constants.isImitationData
 * is set, each loader parses a bundled JSON asset with Gson synchronously; otherwise it asks
 * OpenApi and fills the adapter later from a callback. The adapters must already exist before any
 * loader runs. Clicks on the header and buttons all go through onViewClicked, which dispatches by
 * view id.
 */
package com.garnevia.kailitour.tourIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.bean.DaoYouListResponse;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.holder.CiceroneItemHolder;
import com.garnevia.kailitour.holder.HotLineHolder;
import com.garnevia.kailitour.holder.HotLineHolder2;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.FlyBanner;
import com.garnevia.kailitour.widget.HorizontalItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CiceroneActivity extends AppCompatActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.areaList)
    LinearLayout areaList;
    @InjectView(R.id.viewpager)
    UltraViewPager viewpager;
    @InjectView(R.id.typeList)
    LinearLayout typeList;
    @InjectView(R.id.seeAll)
    LinearLayout seeAll;
    @InjectView(R.id.ciceroneList)
    RecyclerView ciceroneList;
    @InjectView(R.id.hotLineList)
    RecyclerView hotLineList;
    @InjectView(R.id.mustPlaySpot)
    RecyclerView mustPlaySpot;
    @InjectView(R.id.banner)
    FlyBanner banner;
    @InjectView(R.id.tvYuding)
    TextView tvYuding;
    /**
     * Set to this in initView before any adapter is built, because the holder factories read it.
     */
    private Context context;
    private List<String> data;



    /**
     * These stay null until initView runs. The load methods and their callbacks call setData on
     * them.
     */
    DefaultAdapter cicerone;
    DefaultAdapter hotLineAdapter;
    DefaultAdapter mustPlayAdapter;


    /**
     * Starts this screen with no extras, so nothing needs to be read from the intent.
     */
    public static void openMe(Context context) {
        Intent intent = new Intent(context, CiceroneActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cicerone);
        // Must follow setContentView, because the views are looked up in the inflated content.
        ButterKnife.inject(this);
        // initView has to come before loadData, since the loaders write into the adapters it
        // creates.
        initView();
        loadData();
    }

    private void loadData(){
        loadGuide();
        loadHotLine();
        loadSpot();
        setTextMarquee(tvYuding);
    }

    /**
     * On Android a marquee scrolls only while the view is selected or focused, so setSelected and
     * focusability are set along with single-line ellipsizing. A null view is ignored.
     */
    private void setTextMarquee(TextView textView){
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }


    private void loadGuide() {

        // The asset is read and parsed on the calling thread. An IOException is only printed,
        // which leaves the guide list without data.
        if(Constants.isImitationData){
            try {
                String data= Utils.converStraemToString(getAssets().open("tourGuideList.json"));
                Gson gson= new Gson();
                DaoYouListResponse bean =gson.fromJson(data, DaoYouListResponse.class);
                List<DaoYouListResponse.DatasBean.ProductsBean> guideList = bean.getDatas().getProducts();
                cicerone.setData(guideList);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else{
            // The only query parameter asks for sales sorted descending. The int argument is
            // passed through to getDaoYouList unchanged.
            Map<String,String> params = new HashMap<>();
            params.put("salesSort", "desc");
            OpenApi.getDaoYouList(this,1, new OpenApi.Callback<DaoYouListResponse>() {
                @Override
                public void onSuccess(DaoYouListResponse bean) {
                    List<DaoYouListResponse.DatasBean.ProductsBean>  guideList = bean.getDatas().getProducts();
                    // The adapter is replaced only when the response list is non-empty, so an
                    // empty or null result keeps whatever the list showed before.
                    if (guideList != null && guideList.size() > 0) {
                        cicerone.setData(guideList);
                    }
                }
            },params);


        }
    }

    private void loadHotLine(){
        if(Constants.isImitationData){
            try {
                String data= Utils.converStraemToString(getAssets().open("hotLine.json"));
                Gson gson= new Gson();
                HotLineResponse bean =gson.fromJson(data, HotLineResponse.class);
                List<HotLineResponse.DataBean.HotProductListBean> list = bean.getData().getHotProductList();
                hotLineAdapter.setData(list);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else{
            // Callback2 adds onFail. A failure shows the message as a toast and leaves the adapter
            // unchanged.
            OpenApi.getHotLineList(this, new OpenApi.Callback2<HotLineResponse>() {
                @Override
                public void onSuccess(HotLineResponse bean) {
                    List<HotLineResponse.DataBean.HotProductListBean> list = bean.getData().getHotProductList();
                    // Unlike loadGuide, this sets the list without checking it, so an empty result
                    // clears the hot lines.
                    hotLineAdapter.setData(list);
                }

                @Override
                public void onFail(String content) {
                    UIUtils.showToast(CiceroneActivity.this,content);
                }
            });

        }

    }

    private void loadSpot(){
        if(Constants.isImitationData){
            try {
                String data= Utils.converStraemToString(getAssets().open("scenic.json"));
                Gson gson= new Gson();
                TicketListResponse bean =gson.fromJson(data, TicketListResponse.class);
                List<TicketListResponse.DatasBean.CompanysBean> list = bean.getDatas().getCompanys();
                mustPlayAdapter.setData(list);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else{
            // Same success and failure handling as loadHotLine, but for the must-play spots
            // adapter.
            OpenApi.getHotTicketList(this, new OpenApi.Callback2<TicketListResponse>() {
                @Override
                public void onSuccess(TicketListResponse bean) {
                    List<TicketListResponse.DatasBean.CompanysBean> list = bean.getDatas().getCompanys();
                    mustPlayAdapter.setData(list);
                }

                @Override
                public void onFail(String content) {
                    UIUtils.showToast(CiceroneActivity.this,content);
                }
            });

        }

    }


    /**
     * Only the ids that have a case act. Others routed here, such as areaList, leave the switch
     * with no effect.
     */
    @OnClick({R.id.back, R.id.search, R.id.seeAll,R.id.btTour,R.id.btJiangjy,R.id.areaList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // Opens search with a fixed keyword string as its argument.
                SearchActivity.toMe(this,"导游");
                break;
            case R.id.seeAll:
                GuideListActivity.toMe(this);
                break;
            case R.id.btTour:
                // btTour and btJiangjy open the same list screen and differ only in the int
                // argument, 0 here and 1 below.
                TourPeoListActivity.openMe(this,0);
                break;
            case R.id.btJiangjy:
                TourPeoListActivity.openMe(this,1);
                break;
        }
    }

    private void initView() {
        context = this;

        //热门导游
        LinearLayoutManager layoutManager= new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        ciceroneList.setLayoutManager(layoutManager);
        // getHolder returns a new holder on each call. Each list pairs its own holder class with
        // its own item layout.
        cicerone=new DefaultAdapter<DaoYouListResponse.DatasBean.ProductsBean>(){
            @Override
            public BaseHolder<DaoYouListResponse.DatasBean.ProductsBean> getHolder() {
                return new CiceroneItemHolder(context,R.layout.holder_cicerone);
            }
        };
        // Every list gets the same HorizontalItemDecoration for spacing between items.
        ciceroneList.addItemDecoration(new HorizontalItemDecoration());
        ciceroneList.setAdapter(cicerone);

        //热销路线
        LinearLayoutManager layoutManager2= new LinearLayoutManager(this);
        // Built with the default orientation and then switched, which ends the same as the
        // two-argument form used for the other lists.
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotLineList.setLayoutManager(layoutManager2);
        hotLineAdapter=new DefaultAdapter<HotLineResponse.DataBean.HotProductListBean>(){
            @Override
            public BaseHolder<HotLineResponse.DataBean.HotProductListBean> getHolder() {
                return new HotLineHolder(context,R.layout.holder_hot_line);
            }
        };
        hotLineList.addItemDecoration(new HorizontalItemDecoration());
        hotLineList.setAdapter(hotLineAdapter);

        //必玩景点
        LinearLayoutManager layoutManager3= new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mustPlaySpot.setLayoutManager(layoutManager3);
        mustPlayAdapter=new DefaultAdapter<TicketListResponse.DatasBean.CompanysBean>(){
            @Override
            public BaseHolder<TicketListResponse.DatasBean.CompanysBean> getHolder() {
                return new HotLineHolder2(context,R.layout.holder_must_play_spot);
            }
        };
        mustPlaySpot.addItemDecoration(new HorizontalItemDecoration());
        mustPlaySpot.setAdapter(mustPlayAdapter);


        //轮播图
        if(Constants.isImitationData){
            // In mock mode the banner gets two fixed image URLs directly.
            List<String> urls=  new ArrayList<>();
            urls.add("https://imgs.qunarzz.com/sight/p0/1612/55/555b08caf0bce928a3.img.png_710x360_30222e3e.png");
            urls.add("http://qimgs.qunarzz.com/piao_qsight_provider_piao_qsight_web/0103v120008akajp52D4F.jpg_710x360_1485d2a9.jpg");
            banner.setImagesUrl(urls);

        }else {
            // In live mode banner content is requested by a fixed key. The ViewPagerItem instance
            // is held only in this local variable.
            ViewPagerItem viewPagerItem= new ViewPagerItem(this);
            viewPagerItem.loadData("qdyappdaoyou");
        }
    }


}
