/*
 * Shows a tabbed, pull-to-refresh list of travel notes in two sort orders, latest and popular.
 * Selecting a tab sets orderType and reloads the list from a bundled JSON asset, sorted in memory
 * by one of the inner comparators; onResume does the same in date order. Swipe refresh and, when
 * Constants.isImitationData is false, pulling at the footer fetch pages from a remote API through
 * RxService instead. In that path, page and hasMore track paging, and onNext either replaces or
 * appends the adapter data. The add button opens TravelNoteReleaseActivity and the back icon
 * finishes the screen.
 */
package com.garnevia.kailitour.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.bean.StrategyBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.TravelNoteListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.tourIn.TravelNoteReleaseActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TravelNoteListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnPullLoadListener {

    /**
     * Holds this activity so the anonymous adapter below can pass it to its holders, because
     * inside the adapter "this" means the adapter.
     */
    private TravelNoteListActivity activity;
    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rv_travel_tips)
    RecyclerView rv_travel_tips;
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.iv_add_note)
    TextView iv_add_note;
    @InjectView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * 0 sorts by date and 1 by views; getStrategyListParams reads it to choose the server order.
     */
    private int orderType = 0;
    /**
     * Guards onRefresh against re-entry; it is set and cleared within the same synchronous call.
     */
    private boolean isRefresh = false;
    /**
     * Next page to request from the server. Tab changes, onResume and refresh reset it to 1, and
     * onNext increments it after each response.
     */
    private int page = 1;
    DefaultAdapter adapter;
    /**
     * Starts true so the first pull can load; onNext recomputes it from totalPage, and onError
     * leaves it unchanged.
     */
    boolean hasMore = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_tips_list3);
        // Must follow setContentView, since the injector looks up the views in the inflated
        // layout.
        ButterKnife.inject(this);
        activity = this;
        initView();
        refresh.setOnRefreshListener(this);
    }

    private void initView() {
        setTitle("精彩游记");
        // The tab texts must match the strings tested in refreshData exactly, or selecting the tab
        // loads nothing.
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("最新");
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("人气");
        tabLayout.addTab(tab2);
        iv_add_note.setVisibility(View.VISIBLE);
        rv_travel_tips.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DefaultAdapter<StrategyBean.DataBean.ArticlesBean>() {
            @Override
            public BaseHolder getHolder() {
                TravelNoteListHolder travelStrategyListHolder = new TravelNoteListHolder(activity, R.layout.item_note_list);
                travelStrategyListHolder.setNeedPosition(true);
                return travelStrategyListHolder;
            }
        };
        // Without the footer and the pull listener, pulling does not trigger network loads, and
        // the list comes only from the asset.
        if (!Constants.isImitationData) {
            adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
            adapter.setOnPullLoadListener(this);
        }
        rv_travel_tips.setAdapter(adapter);
        // Registered after both tabs are added, so adding them triggers no load; only a later user
        // tab change does, and reselecting the current tab does nothing.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and always loads type 0 (date order), whatever tab is
        // selected; orderType itself is left as it was.
        page = 1;
        getStrategyList(0);
    }

    /**
     * Maps the tab text to orderType and a local sorted load; any other text leaves orderType and
     * the list unchanged.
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


    @OnClick({R.id.iv_add_note, R.id.iv_title_left})
    public void onViewClicked(View view) {
        // One handler serves both clickable views and tells them apart by view id.
        switch (view.getId()) {
            case R.id.iv_add_note:
                Intent intent = new Intent(this, TravelNoteReleaseActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    // Loads the bundled list from assets, sorted by date (0) or by views (1)
    private void getStrategyList(int type) {
        try {
            // If the asset cannot be opened, the IOException is printed and the adapter keeps its
            // current data.
            String s = Utils.converStraemToString(getAssets().open("strategy.json"));
            Gson gson = new Gson();
            HotStrategyListBean hostCityBean = gson.fromJson(s, HotStrategyListBean.class);
            List<StrategyBean.DataBean.ArticlesBean.ContentBean> list = new ArrayList<>();
            List<HotStrategyListBean.DataBean.TravelBean> listBeen = hostCityBean.getData().getTravel();
            for (int i = 0; i < listBeen.size(); i++) {
                StrategyBean.DataBean.ArticlesBean.ContentBean ariclesBean = new StrategyBean.DataBean.ArticlesBean.ContentBean();
                // Every item gets the constant category id 194, while network requests send 199.
                ariclesBean.setArticleCategoryId("194");
                ariclesBean.setAuthor(listBeen.get(i).getAuthor());
                ariclesBean.setAuthorImage(listBeen.get(i).getAuthorImage());
                // Browse arrives as a string and is parsed to int; a non-numeric value throws
                // NumberFormatException, which the IOException catch below does not handle.
                ariclesBean.setBrowse(Integer.parseInt(listBeen.get(i).getBrowse()));
                ariclesBean.setContent(listBeen.get(i).getContent());
                ariclesBean.setImage(listBeen.get(i).getImage());
                ariclesBean.setTitle(listBeen.get(i).getTitle());
                ariclesBean.setCreateDate(listBeen.get(i).getCreateDate());
                ariclesBean.setId(listBeen.get(i).getId());
                list.add(ariclesBean);
            }
            // Any type other than 0 or 1 leaves the items in asset order.
            if (type == 0) {
                TimeComparator comparator = new TimeComparator();
                Collections.sort(list, comparator);
            } else if (type == 1) {
                BrowseComparator comparator = new BrowseComparator();
                Collections.sort(list, comparator);
            }
            adapter.setData(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network variant: fetches one server page for the current orderType and page, and shows a
     * progress dialog until onNext or onError closes it.
     */
    private void getStrategyList() {
        UIUtils.showProgressDialog(this, "数据加载中...");
        Api api = RxService.createApi(Api.class, "http://api.example/");
        Observable<StrategyBean> observable = api.getStrategyList(getStrategyListParams());
        // The request runs on an IO thread and the callbacks run on the main thread, so the
        // adapter and RecyclerView can be updated inside them.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StrategyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                        // page and hasMore keep their values, so the next pull requests the same
                        // page again.
                        LogUtil.e("e=" + e.getMessage());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(StrategyBean listBeen) {
                        if (listBeen.getCode() == 0) {
                            List<StrategyBean.DataBean.ArticlesBean.ContentBean> data = listBeen.getData().getArticles().getContent();
                            // Page 1 replaces the list and scrolls to the top; later pages append
                            // to it.
                            if (page == 1) {
                                adapter.setData(data);
                                rv_travel_tips.scrollToPosition(0);
                            } else {
                                adapter.addData(data);
                            }
                        } else {
                            LogUtil.e("获取攻略游记列表失败");
                        }
                        // Example: with totalPage 3, the responses for pages 1, 2 and 3 all leave
                        // hasMore true, and page becomes 4. The next pull requests page 4, and
                        // that response sets hasMore false.
                        hasMore = page > listBeen.getData().getArticles().getTotalPage() ? false : true;
                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                        // page advances even when code is not 0, so the next pull moves on rather
                        // than repeating the page.
                        page++;
                        UIUtils.closeProgressDialog();
                    }
                });
    }


    /**
     * Example: orderType 1 on page 2 gives OrderType=hitsDesc, articleCategoryId=199, page=2 and
     * pageSize=10; orderType 0 sends dateDesc instead.
     */
    private HashMap<String, String> getStrategyListParams() {
        HashMap<String, String> map = new HashMap<>();
        if (orderType == 0) {
            map.put("OrderType", "dateDesc");
        } else {
            map.put("OrderType", "hitsDesc");
        }
        map.put("articleCategoryId", "199");
        map.put("page", page+"");
        map.put("pageSize", "10");

        return map;
    }

    @Override
    public void onRefresh() {
        if (!isRefresh) {
            isRefresh = true;
            // The spinner is hidden at once, and the toast shows right after the request starts,
            // before any response arrives.
            refresh.setRefreshing(false);
            page = 1;
            getStrategyList();
            ToastUtils.showToast(this, "刷新成功！");
            isRefresh = false;
        }
    }

    @Override
    public void onPull() {
        // Loads the next page only while hasMore is true. onRefresh resets page but not hasMore,
        // which is next recomputed in onNext.
        if (hasMore) {
            getStrategyList();

        }
    }

    /**
     * Sorts newest first by createDate. Midnight is appended to each date to fit the pattern, so
     * for 2017-05-01 against 2017-06-01 the difference is negative and 1 puts the June item first.
     * If either date fails to parse, the exception is printed and the pair compares as equal.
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
     * Sorts by browse count, highest first. For 120 against 80 the difference is positive, so -1
     * puts 120 first; equal counts return 0 and keep their asset order under the stable
     * Collections.sort.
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
