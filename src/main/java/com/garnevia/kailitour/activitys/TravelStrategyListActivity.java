/*
 * Shows a tabbed list of travel strategies read from a bundled JSON asset, in the same latest and
 * popular orders as the notes list. onCreate loads the list once in date order. Tab changes and
 * swipe refresh reload the asset, sort it in memory with the inner comparators and scroll to the
 * top. orderType is kept so that a refresh repeats the sort of the selected tab.
 */
package com.garnevia.kailitour.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.bean.StrategyBean;
import com.garnevia.kailitour.holder.TravelStrategyListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TravelStrategyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnPullLoadListener {

    /**
     * Lets the anonymous adapter pass the activity to each holder, where "this" would mean the
     * adapter.
     */
    private TravelStrategyListActivity activity;
    @InjectView(R.id.rv_travel_tips)
    RecyclerView rv_travel_tips;
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * 0 for date order and 1 for views; refreshData sets it and onRefresh reuses it.
     */
    private int orderType = 0;
    private boolean isRefresh = false;
    private int page = 1;
    DefaultAdapter adapter;
    /**
     * Only onPull reads it; with its initial false value, onPull does nothing.
     */
    boolean hasMore = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_tips_list2);
        // Must follow setContentView, so the views exist for lookup.
        ButterKnife.inject(this);
        activity = this;
        initView();
        initData();
    }

    private void initView() {
        setTitle("旅游攻略");
        // The tab texts must equal the strings checked in refreshData, or selecting a tab loads
        // nothing.
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("最新");
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("人气");
        tabLayout.addTab(tab2);
        rv_travel_tips.setLayoutManager(new LinearLayoutManager(this));
        // No footer or pull listener is attached, so the whole asset list shows at once.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                TravelStrategyListHolder travelStrategyListHolder = new TravelStrategyListHolder(activity, R.layout.item_strategy_list);
                travelStrategyListHolder.setNeedPosition(true);
                return travelStrategyListHolder;
            }
        };
        rv_travel_tips.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        // Added after the tabs, so only later user tab changes reload; reselecting the current tab
        // does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                refreshData(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initData() {
        // Loads once at creation in date order; unlike the notes list, returning to the screen
        // does not reload.
        getStrategyList(0);
    }

    /**
     * Any other tab text leaves orderType and the data unchanged.
     */
    private void refreshData(String text) {
        if (text.equals("最新")) {
            orderType = 0;
            getStrategyList(0);
        } else if (text.equals("人气")) {
            orderType = 1;
            getStrategyList(1);
        }
    }

    // Loads the bundled list from assets, sorted by date (0) or by views (1)
    private void getStrategyList(int type) {
        try {
            String s = Utils.converStraemToString(getAssets().open("strategy.json"));
            Gson gson = new Gson();
            HotStrategyListBean hostCityBean = gson.fromJson(s, HotStrategyListBean.class);
            List<StrategyBean.DataBean.ArticlesBean.ContentBean> list = new ArrayList<>();
            // Reads the marvellous section of the asset; browse is copied as it is, with no string
            // parsing.
            List<HotStrategyListBean.DataBean.MarvellousBean> listBeen = hostCityBean.getData().getMarvellous();
            for (int i = 0; i < listBeen.size(); i++) {
                StrategyBean.DataBean.ArticlesBean.ContentBean ariclesBean = new StrategyBean.DataBean.ArticlesBean.ContentBean();
                ariclesBean.setArticleCategoryId("194");
                ariclesBean.setAuthor(listBeen.get(i).getAuthor());
                ariclesBean.setAuthorImage(listBeen.get(i).getAuthorImage());
                ariclesBean.setBrowse(listBeen.get(i).getBrowse());
                ariclesBean.setContent(listBeen.get(i).getContent());
                ariclesBean.setImage(listBeen.get(i).getImage());
                ariclesBean.setTitle(listBeen.get(i).getTitle());
                ariclesBean.setCreateDate(listBeen.get(i).getCreateDate());
                ariclesBean.setId(listBeen.get(i).getId());
                list.add(ariclesBean);
            }
            if (type == 0) {
                TimeComparator comparator = new TimeComparator();
                Collections.sort(list, comparator);
            } else if (type == 1) {
                BrowseComparator comparator = new BrowseComparator();
                Collections.sort(list, comparator);
            }
            adapter.setData(list);
            // Scrolls to the top after each reload, so the first item in the new order is visible.
            rv_travel_tips.scrollToPosition(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getStrategyList() {
        UIUtils.showProgressDialog(this, "数据加载中...");
    }

    private HashMap<String, String> getStrategyListParams() {
        HashMap<String, String> map = new HashMap<>();
        if (orderType == 0) {
            map.put("OrderType", "dateDesc");
        } else {
            map.put("OrderType", "hitsDesc");
        }
        map.put("articleCategoryId", "192");
        map.put("page", page+"");
        map.put("pageSize", "10");

        return map;
    }

    @Override
    public void onRefresh() {
        if (!isRefresh) {
            isRefresh = true;
            refresh.setRefreshing(false);
            page = 1;
            getStrategyList(orderType);
            ToastUtils.showToast(this, "刷新成功！");
            isRefresh = false;
        }
    }

    @Override
    public void onPull() {
        if (hasMore) {
            getStrategyList();

        }
    }

    /**
     * Sorts newest first. Midnight is appended to each date to fit the pattern, so 2018-03-02
     * sorts before 2018-03-01. A date that fails to parse makes the pair compare as equal.
     */
    public class TimeComparator implements Comparator<StrategyBean.DataBean.ArticlesBean.ContentBean> {

        @Override
        public int compare(StrategyBean.DataBean.ArticlesBean.ContentBean p1, StrategyBean.DataBean.ArticlesBean.ContentBean p2) {
            String data1 = p1.getCreateDate() + " 00:00:00";
            String data2 = p2.getCreateDate() + " 00:00:00";

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date d1 = sdf.parse(data1);
                Date d2 = sdf.parse(data2);
                if (d1.getTime() - d2.getTime() < 0) {
                    return 1;
                } else if (d1.getTime() - d2.getTime() > 0) {
                    return -1;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return 0;
        }
    }


    /**
     * Sorts by view count, highest first; for example, 300 comes before 45. Ties return 0 and keep
     * their asset order under the stable Collections.sort.
     */
    public class BrowseComparator implements Comparator<StrategyBean.DataBean.ArticlesBean.ContentBean> {

        @Override
        public int compare(StrategyBean.DataBean.ArticlesBean.ContentBean p1, StrategyBean.DataBean.ArticlesBean.ContentBean p2) {
            if (p1.getBrowse() - p2.getBrowse() < 0) {
                return 1;
            } else if (p1.getBrowse() - p2.getBrowse() > 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
