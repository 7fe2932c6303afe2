/*
 * Shows a browsing-history screen with six category tabs over a list backed by DefaultAdapter.
 * initTab wires the list, footer and tabs once in onCreate. Selecting a tab stores its position in
 * type, and both that listener and onResume call reset and then getListData. When
 * Constants.isImitationData is set, getListData replaces the adapter's data with one sample record
 * built for the current type. The first tab is selected before the listener is attached, so the
 * first load comes from onResume with type at its default of 0.
 */
package com.garnevia.kailitour.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CollectionResponse;
import com.garnevia.kailitour.bean.OrderListBean;
import com.garnevia.kailitour.holder.LookRecordHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class LookRecordActivity extends BaseActivity {
    @InjectView(R.id.tab_order_status)
    TabLayout tab_order_status;
    @InjectView(R.id.recycler_order_list)
    RecyclerView recycler_order_list;

    /**
     * Kept so the adapter's anonymous getHolder, whose own this is the adapter, can hand the
     * activity to each LookRecordHolder.
     */
    private Activity activity;

    private int pageIndex = 1;
    private boolean hasMore = true;

    DefaultAdapter adapter;
    /**
     * Tab order here fixes the positions 0 to 5 that the tab listener writes into type and that
     * getListData matches on.
     */
    private String[] titles = new String[]{"酒店", "特产", "门票","线路","导游","租车"};


    /**
     * Position of the selected tab; it outlives pauses, so onResume reloads whichever tab was last
     * chosen rather than the first.
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        // Must come after setContentView, since the injector looks the views up in the layout just
        // set; initTab would otherwise touch null fields.
        ButterKnife.inject(this);

        setTitle("浏览记录");
        activity = this;

        initTab();
    }

    private void initTab() {
        recycler_order_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DefaultAdapter<OrderListBean.DatasBean.OrderInfoBean>() {
            @Override
            public BaseHolder getHolder() {

                return new LookRecordHolder(activity, R.layout.holder_look_record);
            }
        };
        // The footer is added before the adapter is attached, and the NONE state below keeps it
        // from showing a load-more indicator.
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        recycler_order_list.setAdapter(adapter);
        adapter.setLoadState(DefaultAdapter.LoadState.NONE);

        // Passing true for index 0 selects the first tab while no listener is registered yet, so
        // this loop triggers no load.
        for (int i = 0; i < titles.length; i++) {
            if (i == 0)
                tab_order_status.addTab(tab_order_status.newTab().setText(titles[i]), true);
            else
                tab_order_status.addTab(tab_order_status.newTab().setText(titles[i]));
        }
        tab_order_status.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getPosition();
                // Paging state is reset before fetching so the new tab's list starts from its
                // first page.
                reset();
                getListData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the already selected tab does nothing, so it does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    public static void show(Context context) {
        Intent intent = new Intent(context, LookRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs after onCreate and on every return to the screen, so the list is rebuilt each time with
     * the current type.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reset();
        getListData();
    }

    public void getListData() {
        // Only sample records are shown; one entry for the selected tab
        if (Constants.isImitationData) {
            String[] titles = new String[]{"酒店", "特产", "门票","线路","导游","租车"};
             List<CollectionResponse.DatasBean.EnshrinesBean> mList = new ArrayList<>();

        // Each branch builds one record whose fields feed the list holder; for example type 3
        // gives an entry priced 2414.00 with score 4.8. Only the type 0 entry sets a company id,
        // while the others set a product id.
        if (type == 0) {
            CollectionResponse.DatasBean.EnshrinesBean enshrinesBean = new CollectionResponse.DatasBean.EnshrinesBean();
            enshrinesBean.setType("酒店");
            enshrinesBean.setCompanyId("1");
            enshrinesBean.setImage("https://ak-d.tripcdn.com/images/200p170000012yb7tB624_R_490_318_R5_Q70.jpg");
            enshrinesBean.setMinSellPrice(388.00);
            enshrinesBean.setScore(4.0);
            enshrinesBean.setName("贵州文旅嘉途酒店");

            mList.add(enshrinesBean);
        } else if (type == 1) {
            CollectionResponse.DatasBean.EnshrinesBean enshrinesBean = new CollectionResponse.DatasBean.EnshrinesBean();
            enshrinesBean.setType("特产");
            enshrinesBean.setProductId(1);
            enshrinesBean.setImage("http://h.bytravel.cn/shop/head2/33688.gif");
            enshrinesBean.setMinSellPrice(69.00);
            enshrinesBean.setScore(5.0);
            enshrinesBean.setName("雷山银球茶");

            mList.add(enshrinesBean);
        } else if (type == 2) {
            CollectionResponse.DatasBean.EnshrinesBean enshrinesBean = new CollectionResponse.DatasBean.EnshrinesBean();
            enshrinesBean.setType("门票");
            enshrinesBean.setProductId(10);
            enshrinesBean.setImage("https://imgs.qunarzz.com/sight/p0/1604/dd/dd5d2dd67f1d656990.img.jpg_710x360_3a3fa328.jpg");
            enshrinesBean.setMinSellPrice(90.00);
            enshrinesBean.setScore(5.0);
            enshrinesBean.setName("西江千户苗寨");

            mList.add(enshrinesBean);
        }else if (type == 3) {
            CollectionResponse.DatasBean.EnshrinesBean enshrinesBean = new CollectionResponse.DatasBean.EnshrinesBean();
            enshrinesBean.setType("线路");
            enshrinesBean.setProductId(11);
            enshrinesBean.setImage("https://dimg04.c-ctrip.com/images/30040g00000086txlABF1_D_170_170_Q90.jpg");
            enshrinesBean.setMinSellPrice(2414.00);
            enshrinesBean.setScore(4.8);
            enshrinesBean.setName("贵州黄果树+西江千户苗寨+荔波6日5晚跟团游");

            mList.add(enshrinesBean);
        }else if (type == 4) {
            CollectionResponse.DatasBean.EnshrinesBean enshrinesBean = new CollectionResponse.DatasBean.EnshrinesBean();
            enshrinesBean.setType("导游");
            enshrinesBean.setProductId(1);
            enshrinesBean.setImage("https://c.cncnimg.cn/050/245/8c65_b.jpg");
            enshrinesBean.setMinSellPrice(980.00);
            enshrinesBean.setScore(5.0);
            enshrinesBean.setName("张明明");

            mList.add(enshrinesBean);
        }else if (type == 5) {
            CollectionResponse.DatasBean.EnshrinesBean enshrinesBean = new CollectionResponse.DatasBean.EnshrinesBean();
            enshrinesBean.setType("租车");
            enshrinesBean.setProductId(1);
            enshrinesBean.setImage("https://pic2.58cdn.com.cn/p1/big/n_v2b85fee3ef35d4122a97ea8939f9e5a69.jpg?w=294&h=220");
            enshrinesBean.setMinSellPrice(2000.00);
            enshrinesBean.setScore(4.3);
            enshrinesBean.setName("荔波小七孔 西江千户苗寨，旅游租车 多包多优惠");

            mList.add(enshrinesBean);
        }
            // setData replaces rather than appends, so switching tabs leaves only the newly built
            // entry in the list.
            adapter.setData(mList);
        }
    }

    private boolean needReset = false;
    /**
     * Returns paging to page 1 with more data assumed and raises needReset; the tab listener and
     * onResume both call this before getListData.
     */
    private void reset() {
        pageIndex = 1;
        hasMore = true;
        needReset = true;
    }
}
