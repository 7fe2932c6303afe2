/*
 * Builds the line-travel home screen: a banner, a horizontal time list, and a tab area below it
 * whose fragment is swapped in place. onCreate binds the views, then initView sets up the banner,
 * list adapter and tabs, and only after that does initData fill the list, because update writes
 * into the adapter that initUpList creates. Constants.isImitationData decides whether list data
 * comes from a bundled JSON asset or from OpenApi. The same flag decides whether the banner uses
 * fixed URLs or a ViewPagerItem load. Clicks on the search box, back icon, category icons and the
 * two "more" links open other screens or close this one.
 */
package com.garnevia.kailitour.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.fragments.TravelLineFragment1_ReMen;
import com.garnevia.kailitour.fragments.TravelLineFragment2_OneDay;
import com.garnevia.kailitour.holder.TravelLineTimeHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.FlyBanner;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 线路，包括跟团游，自由行，周边游
 */

public class TravelLineActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @InjectView(R.id.viewpager)
    UltraViewPager viewpager;
    @InjectView(R.id.rv_xianshi)
    RecyclerView rvXianshi;
    @InjectView(R.id.tl_tabs)
    TabLayout tlTabs;
    @InjectView(R.id.banner)
    FlyBanner banner;

    private List<Fragment> mFragmentList;
    private ArrayList<String> mTitleList = new ArrayList<>();
    private TravelLineFragment1_ReMen fragment1;
    private TravelLineFragment2_OneDay fragment2;
    private ViewPagerItem viewPagerItem;
    /**
     * Lets the anonymous callbacks and the adapter's holder factory reach the activity. It is
     * assigned in onCreate before initView, which depends on it.
     */
    private TravelLineActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_line);
        // Must run after setContentView and before initView, because the injected fields stay null
        // until it runs.
        ButterKnife.inject(this);
        activity = this;
        initView();
        initData();

    }


    private void initView() {
        setTitle("凯里站");
        // initDownList reads indexes 0 and 1 of this list, so both titles must be added before it
        // is called.
        mTitleList.add("热门线路");
        mTitleList.add("一日游");
        initBanner();
        initUpList();
        initDownList();
    }

    private void initBanner() {
        // When the flag is set, the banner shows a fixed list of image URLs and no request is
        // made. Otherwise ViewPagerItem loads the images for the given key.
        if (Constants.isImitationData) {
            List<String> urls = new ArrayList<>();
            urls.add("https://imgs.qunarzz.com/sight/p0/1604/dd/dd5d2dd67f1d656990.img.jpg_710x360_3a3fa328.jpg");
            urls.add("https://imgs.qunarzz.com/sight/p0/1612/55/555b08caf0bce928a3.img.png_710x360_30222e3e.png");
            banner.setImagesUrl(urls);
        } else {
            viewPagerItem = new ViewPagerItem(this);
            viewPagerItem.loadData("qdypcxianlu");
        }
    }

    //首页线路顶部的时间列表
    DefaultAdapter adapter;
    private void initUpList() {
        // The listener only records where a touch starts and measures the drag distance. It never
        // consumes the event.
        rvXianshi.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;

            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                final int action = MotionEventCompat.getActionMasked(ev);
                if (action == MotionEvent.ACTION_DOWN) {
                    startX = ev.getRawX();
                    startY = ev.getRawY();
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    float endX = ev.getRawX();
                    float endY = ev.getRawY();
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);
                    // 证明横向滑动
                    if (Math.tan(distanceY / distanceX) < Math.tan(45)) {
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still receives
                // and handles every touch.
                return false;
            }
        });
        rvXianshi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter builds each row through getHolder. Every holder gets the stored activity and
        // the time-list row layout.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new TravelLineTimeHolder(activity, R.layout.item_line_time_list);
            }


        };
        //ListView与ScrollView冲突
        rvXianshi.setNestedScrollingEnabled(false);
        rvXianshi.setAdapter(adapter);
    }

    //首页线路底部的tab导航
    private void initDownList() {
        tlTabs.addTab(tlTabs.newTab().setText(mTitleList.get(0)));
        tlTabs.addTab(tlTabs.newTab().setText(mTitleList.get(1)));
        // Both fragments are created once here and reused on every tab switch, so their instances
        // survive while tabs change.
        fragment1 = new TravelLineFragment1_ReMen();
        fragment2 = new TravelLineFragment2_OneDay();
        // The tabs are added before the listener is attached, so no onTabSelected call brings up
        // the first tab's content. This commit shows fragment1 directly at start.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_line, fragment1).commit();
        tlTabs.addOnTabSelectedListener(this);
    }

    //初始化数据，只初始化了顶部时间数据
    private void loadLineData() {
        if (Constants.isImitationData) {
            try {
                // The asset's text is parsed as a HotLineResponse, and only its data part is
                // passed to update. An IOException is printed, and the list stays empty.
                InputStream openStream = activity.getAssets().open("hotLine.json");
                String result = Utils.converStraemToString(openStream);
                Gson gson = new Gson();
                HotLineResponse hotLineResponse = gson.fromJson(result, HotLineResponse.class);
                HotLineResponse.DataBean data = hotLineResponse.getData();
                update(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The dialog opened here is closed in both onFail and onSuccess, so it is dismissed
            // whichever way the request ends.
            UIUtils.showProgressDialog(this, "数据加载中...");
            OpenApi.getHotLineList(TravelLineActivity.this, new OpenApi.Callback2<HotLineResponse>() {
                @Override
                public void onFail(String content) {
                    UIUtils.closeProgressDialog();
                    UIUtils.showToast(activity, content);
                }

                @Override
                public void onSuccess(HotLineResponse voResponse) {
                    UIUtils.closeProgressDialog();
                    HotLineResponse.DataBean data = voResponse.getData();
                    update(data);
                }
            });
        }
    }

    private void update(HotLineResponse.DataBean data) {
        List<HotLineResponse.DataBean.HotProductListBean> hotProductList = data.getHotProductList();
        if (hotProductList != null) {
            // The list is capped at one item. With 5 hot products, subList(0, min(1, 5)) passes
            // one. With 0 products, it passes subList(0, 0), an empty list. A null list leaves the
            // adapter unchanged.
            adapter.setData(hotProductList.subList(0, Math.min(1, hotProductList.size())));
        }
    }


    private void initData() {
        loadLineData();
    }


    @OnClick({R.id.et_search_line, R.id.iv_title_left, R.id.tv_icon1_gentuan, R.id.tv_icon2_ziyou
            , R.id.tv_icon3_zhoubian, R.id.tv_time_more, R.id.tv_like_more, R.id.tv_title_middle_text})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case matches one of the ids bound in the injector. An id with no case falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.et_search_line:
                SearchActivity.toMe(this,"线路");
                break;
            case R.id.iv_title_left:
                finish();
                break;
            // The title's tap is bound but does nothing.
            case R.id.tv_title_middle_text:
                break;
            case R.id.tv_icon1_gentuan:
                // The three category icons open the same list screen and differ only in the title
                // string passed to toMe.
                TravelLineListActivity.toMe(this, "跟团游");
                break;
            case R.id.tv_icon2_ziyou:
                TravelLineListActivity.toMe(this, "自由行");
                break;
            case R.id.tv_icon3_zhoubian:
                TravelLineListActivity.toMe(this, "周边游");
                break;
            case R.id.tv_time_more:
            // Both "more" links share this branch. They start TravelLineListActivity with a plain
            // intent, with no title passed as the category icons do.
            case R.id.tv_like_more:

                intent = new Intent(this, TravelLineListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 shows fragment1, and any other position shows fragment2. Each replace swaps
        // the fragment in the same container, so only one tab's content is there at a time.
        int position = tab.getPosition();
        if (position == 0) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_line, fragment1).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_line, fragment2).commit();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
