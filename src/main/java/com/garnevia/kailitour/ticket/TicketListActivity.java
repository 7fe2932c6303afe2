/*
 * Shows a two-tab list of ticket entries, sorted by score or by price, in a RecyclerView with
 * paged loading. Data comes either from a bundled asset, sorted locally, or from a paged server
 * request whose sort and page come from the current tab and pageIndex. loadLeftData fetches,
 * update pushes results into the adapter and advances paging, and onPull and onTabSelected decide
 * whether the next load replaces or appends. The fields pageIndex, hasMore, lastPos and resetData
 * are shared across these calls and carry the paging state between requests.
 */
package com.garnevia.kailitour.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.TicketListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public class TicketListActivity extends BaseActivity implements OnPullLoadListener, TabLayout.OnTabSelectedListener {


    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.iv_arrow_title)
    ImageView ivArrowTitle;
    @InjectView(R.id.ll_title_name)
    LinearLayout llTitleName;
    @InjectView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @InjectView(R.id.rl_title_right_icon)
    RelativeLayout rlTitleRightIcon;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.iv_add_note)
    TextView ivAddNote;
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Tab index used only to pick the local comparator; 0 sorts by score, 1 by price.
     */
    private int tabType = 0;

    /**
     * Recomputed after each server page and reset to true on a tab change; onPull loads nothing
     * once it is false.
     */
    private boolean hasMore = true;
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    private Context context;
    DefaultAdapter adapter;
    /**
     * One-based page sent to the server; incremented after every successful server page and reset
     * to 1 when a different tab is chosen.
     */
    int pageIndex = 1;


    /**
     * The type extra is read in onCreate and sent as sightTypeId only when non-empty.
     */
    public static void openMe(Context context,String type){
        Intent intent=new Intent(context,TicketListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    String type;
    /**
     * Index of the tab whose sort the server request uses; compared in onTabSelected to detect a
     * real tab change.
     */
    int lastPos = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_ticket_list);
        ButterKnife.inject(this);
        type = getIntent().getStringExtra("type");
        tvTitleMiddleText.setText("门票预订");

        // The first tab is selected before the listener is attached, so this selection triggers no
        // load; onCreate calls loadLeftData itself below.
        tabLayout.addTab(tabLayout.newTab().setText("口碑最好"), true);
        tabLayout.addTab(tabLayout.newTab().setText("价格最低"));
        tabLayout.addOnTabSelectedListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new TicketListHolder(TicketListActivity.this.context, R.layout.holder_ticket_list);
            }
        };
        // In local-data mode no footer or pull listener is attached, so onPull never fires and the
        // list is a single sorted batch.
        if (!Constants.isImitationData) {
            adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
            adapter.setOnPullLoadListener(this);
        }
        recycler.setAdapter(adapter);
        loadLeftData();
    }


    /**
     * Local mode reads and sorts the whole asset on every call; server mode requests one page
     * using lastPos for sorting and the current pageIndex.
     */
    private void loadLeftData() {
        if (Constants.isImitationData) {
            String scenicData = null;
            try {
                scenicData = Utils.converStraemToString(getAssets().open("scenic.json"));
                Gson gson = new Gson();
                TicketListResponse response = gson.fromJson(scenicData, TicketListResponse.class);
                TicketListResponse.DatasBean data = response.getDatas();
                if (tabType == 0) {
                    ScoreComparator pComparator = new ScoreComparator();
                    Collections.sort(data.getCompanys(), pComparator);
                } else if (tabType == 1) {
                    PriceComparator pComparator = new PriceComparator();
                    Collections.sort(data.getCompanys(), pComparator);
                }
                update(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            UIUtils.showProgressDialog(this, "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<TicketListResponse> observable = api.getTicketList(initParams(lastPos));
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TicketListResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.e("wisely", "onCompleted: ");
                            UIUtils.closeProgressDialog();
                        }

                        // Clears the loading footer with the current hasMore so the footer state
                        // reflects whether more pages were available before the failure.
                        @Override
                        public void onError(Throwable e) {
                            Log.e("wisely", "onError: ", e);
                            UIUtils.closeProgressDialog();
                            Toast.makeText(TicketListActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                        }

                        @Override
                        public void onNext(TicketListResponse response) {
                            Log.e("wisely", "onNext: " + new Gson().toJson(response));
                            if (response != null) {
                                int code = response.getCode();
                                // A non-zero code shows the server message and skips update, so
                                // pageIndex does not advance and the same page is requested again
                                // next time.
                                if (code == 0) {
                                    TicketListResponse.DatasBean data = response.getDatas();
                                    update(data);
                                } else {
                                    Toast.makeText(TicketListActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Example: currPage 2 and total 25 gives 20 < 25, so more pages remain; currPage 3 gives 30 <
     * 25, false, and the footer switches to NONE.
     */
    private void update(TicketListResponse.DatasBean data) {
        List<TicketListResponse.DatasBean.CompanysBean> list = data.getCompanys();
        if (Constants.isImitationData) {
            adapter.setData(list);
        } else {
            hasMore = data.getCurrPage() * 10 < data.getTotal();
            pageIndex++;
            // resetData is true right after a tab change, so the new sort replaces the list;
            // otherwise pages are appended.
            if (resetData) {
                adapter.setData(list);
            } else {
                adapter.addData(list);
            }
            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
        }
    }

    /**
     * pos selects the server sort: 0 asks for descending score, 1 for ascending price; any other
     * value sends no sort key.
     */
    private Map<String, String> initParams(int pos) {
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "10");
        if (pos == 0) {
            params.put("scoreSort", "desc");
        } else if (pos == 1) {
            params.put("priceSort", "asc");
        }
        if (!TextUtils.isEmpty(type))
            params.put("sightTypeId", type);
        return params;
    }

    @OnClick(R.id.rl_title_left_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                finish();
                break;
        }
    }

    /**
     * Pulling always appends, and does nothing once the last page has been reached.
     */
    @Override
    public void onPull() {
        resetData = false;
        if (hasMore) {
            loadLeftData();
        }
    }

    /**
     * Switching to another tab restarts paging from page 1 and replaces the list; reselecting the
     * same position keeps the page counter and appends the next page.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        Log.d("wisely", "--------position:" + position);
        if (lastPos != position) {
            pageIndex = 1;
            hasMore = true;
            resetData = true;
            lastPos = position;
        } else {
            resetData = false;
        }
        tabType = position;
        loadLeftData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Orders entries by descending score: for scores 4 and 5, 4 - 5 < 0 returns 1, placing the 4
     * after the 5.
     */
    public class ScoreComparator implements Comparator<TicketListResponse.DatasBean.CompanysBean> {
        @Override
        public int compare(TicketListResponse.DatasBean.CompanysBean car1, TicketListResponse.DatasBean.CompanysBean car2) {
            return car1.getTicketScore() - car2.getTicketScore() < 0 ? 1 : car1.getTicketScore() - car2.getTicketScore() > 0 ? -1 : 0;
        }
    }

    /**
     * Orders entries by ascending price: for prices 30 and 20, 30 - 20 > 0 returns 1, placing the
     * 30 after the 20.
     */
    public class PriceComparator implements Comparator<TicketListResponse.DatasBean.CompanysBean> {
        @Override
        public int compare(TicketListResponse.DatasBean.CompanysBean car1, TicketListResponse.DatasBean.CompanysBean car2) {
            return car1.getPrice() - car2.getPrice() > 0 ? 1 : car1.getPrice() - car2.getPrice() < 0 ? -1 : 0;
        }
    }

    /**
     * Starts false, so the first server page from onCreate is appended through addData rather than
     * set.
     */
    private boolean resetData = false;
}
