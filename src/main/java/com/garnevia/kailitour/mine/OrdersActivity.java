/*
 * Shows the user's orders as a paged list, split by status tabs. Selecting a tab and every resume
 * call reset and then getListData with initParams, and a pull at the end of the list calls
 * getListData again for the next page. Each page goes through UpdataUi, which advances pageIndex,
 * decides hasMore and then either replaces or appends the adapter data according to needReset. The
 * type, pageIndex, hasMore and needReset fields are the shared state that ties these steps
 * together. When Constants.isImitationData is set, fixed sample orders are shown instead of making
 * a network request.
 */
package com.garnevia.kailitour.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.OrderListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrdersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnPullLoadListener {
    @InjectView(R.id.tab_order_status)
    TabLayout tab_order_status;
    @InjectView(R.id.recycler_order_list)
    RecyclerView recycler_order_list;

    private Activity activity;
    /**
     * Holds the subscriber of the request in flight, so the next getListData can unsubscribe it
     * before starting another.
     */
    private Subscriber subscriber;
    private DefaultAdapter<OrderListBean.DatasBean.OrderInfoBean> adapter;

    /**
     * Next page to request, counting from 1; reset sets it to 1 and UpdataUi increments it after
     * each page arrives.
     */
    private int pageIndex = 1;
    /**
     * Whether another page may exist; onPull loads only while this is true, and it chooses the
     * HASMORE or NONE footer state.
     */
    private boolean hasMore = true;
    private String[] titles = new String[]{"全部订单", "待支付", "已支付", "待点评"};
    /**
     * Parallel to titles: entry i is the orderType sent when tab i is selected, so type must stay
     * within 0 to 3.
     */
    private String[] orderTypeParams = new String[]{"all", "unpaid", "paid", "evaluate"};

    public int type = 0;// 0 全部  1 待支付  2 已支付  3 待点评
    /**
     * When true, the next page received replaces the adapter contents instead of being appended;
     * reset sets it and UpdataUi clears it.
     */
    private boolean needReset = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.inject(this);

        setTitle("我的订单");
        activity = this;
        initTab();
    }

    /**
     * Sets up the adapter with its footer and pull listener, then builds the tabs with the one at
     * the intent's type selected, and attaches the selection listener only after that.
     */
    private void initTab() {
        recycler_order_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DefaultAdapter<OrderListBean.DatasBean.OrderInfoBean>() {
            @Override
            public BaseHolder getHolder() {
                OrderHolder holder = new OrderHolder(activity, R.layout.holder_order);
                holder.setNeedPosition(true);
                holder.setAdapter(this);
                return holder;
            }
        };
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        adapter.setOnPullLoadListener(this);
        recycler_order_list.setAdapter(adapter);
        // The footer starts in the NONE state until the first page arrives.
        adapter.setLoadState(DefaultAdapter.LoadState.NONE);

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }

        // tab选项
        for (int i = 0; i < titles.length; i++) {
            // The opening tab is marked through the selected flag. The listener is not attached
            // yet, so this starts no load; onResume does the first load.
            if (i == type) {
                tab_order_status.addTab(tab_order_status.newTab().setText(titles[i]), true);
            } else if (i == 0 && type == 0) {
                tab_order_status.addTab(tab_order_status.newTab().setText(titles[i]), true);
            } else {
                tab_order_status.addTab(tab_order_status.newTab().setText(titles[i]));
            }
        }

        // tab点击操作
        tab_order_status.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs starts over at page 1 and replaces the list with the first page
                // for the new status.
                type = tab.getPosition();
                reset();
                getListData(initParams());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Opens the screen with the tab index (0 to 3) passed as the type extra; initTab falls back to
     * 0 when the extra is missing.
     */
    public static void show(Context context, int type) {
        Intent intent = new Intent(context, OrdersActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning from another screen shows fresh data
        // and drops pages loaded earlier.
        reset();
        getListData(initParams());
    }

    /**
     * Loads one page, either from built-in sample orders or from the order list API; in both cases
     * the result reaches UpdataUi, which updates the paging state and the adapter.
     */
    public void getListData(Map<String, String> params) {
        if (Constants.isImitationData) {
            OrderListBean.DatasBean datasBean = new OrderListBean.DatasBean();
            OrderListBean.DatasBean.OrderInfoBean orderInfo = new OrderListBean.DatasBean.OrderInfoBean();
            orderInfo.setId(10);
            orderInfo.setSn("JD201809091909");
            orderInfo.setProductCategory("门票");
            orderInfo.setSupplierName("供应商");
            orderInfo.setFullName("西江千户苗寨");
            orderInfo.setPrice(90);
            orderInfo.setOrderStatus("待支付");
            orderInfo.setTotalAmount(90);
            orderInfo.setProductImage("https://imgs.qunarzz.com/sight/p0/1604/dd/dd5d2dd67f1d656990.img.jpg_710x360_3a3fa328.jpg");

            OrderListBean.DatasBean.OrderInfoBean orderInfo2 = new OrderListBean.DatasBean.OrderInfoBean();
            orderInfo2.setId(10);
            orderInfo2.setSn("JD201809091909");
            orderInfo2.setProductCategory("客房");
            orderInfo2.setSupplierName("供应商");
            orderInfo2.setFullName("凯里文旅凯都酒店");
            orderInfo2.setPrice(268);
            orderInfo2.setOrderStatus("已支付");
            orderInfo2.setTotalAmount(268);
            orderInfo2.setProductImage("https://ak-d.tripcdn.com/images/02059120008taos1d3E3A_R_490_318_R5_Q70.jpg");

            OrderListBean.DatasBean.OrderInfoBean orderInfo3 = new OrderListBean.DatasBean.OrderInfoBean();
            orderInfo3.setId(10);
            orderInfo3.setSn("JD201809091909");
            orderInfo3.setProductCategory("特产");
            orderInfo3.setSupplierName("供应商");
            orderInfo3.setFullName("锦屏山茶油");
            orderInfo3.setPrice(138);
            orderInfo3.setOrderStatus("已完成");
            orderInfo3.setTotalAmount(138);
            orderInfo3.setProductImage("https://img.alicdn.com/imgextra/i2/2208653824044/O1CN01FxcL7M1fkCKHuUtAH_!!2208653824044.jpg_430x430q90.jpg");
            List<OrderListBean.DatasBean.OrderInfoBean> listOrder = new ArrayList<>();

            // The sample branch filters by tab: tab 0 gets all three orders and each other tab
            // gets its one matching order. totalPages is set, but UpdataUi ignores it in this
            // mode.
            if (type == 0) {
                listOrder.add(orderInfo);
                listOrder.add(orderInfo2);
                listOrder.add(orderInfo3);
                datasBean.setTotalPages(3);
            } else if (type == 1) {
                listOrder.add(orderInfo);
            } else if (type == 2) {
                listOrder.add(orderInfo2);
            } else if (type == 3) {
                listOrder.add(orderInfo3);
            }

            datasBean.setOrderInfo(listOrder);
            UpdataUi(datasBean);
        } else {
            // The progress dialog opened here is closed in onError or onNext.
            UIUtils.showProgressDialog(activity, "加载中");
            Api api = RxService.createApi(Api.class);
            Observable<OrderListBean> observable = api.QueryOrderList(params);
            // Dropping the previous subscriber means a response to an earlier request, for example
            // from the tab just left, is no longer delivered into the list.
            if (subscriber != null) {
                subscriber.unsubscribe();
            }

            subscriber = new Subscriber<OrderListBean>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request leaves hasMore and pageIndex unchanged, so the footer
                    // returns to its previous state and a later pull asks for the same page again.
                    adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                    LogUtil.e("e=" + e.getMessage());
                    ToastUtils.showToast(activity, "服务器开小差去了，请稍后再试");
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onNext(OrderListBean orderListBean) {
                    UIUtils.closeProgressDialog();
                    if (orderListBean != null) {
                        int code = orderListBean.getCode();
                        // Code 0 means success, and only then is the page passed to UpdataUi; any
                        // other code shows the server's message in a snackbar.
                        if (code == 0) {
                            OrderListBean.DatasBean dataBean = orderListBean.getDatas();
                            UpdataUi(dataBean);
                        } else {
                            // 失败时提示服务器返回的信息
                            SnackbarUtil.show(recycler_order_list, orderListBean.getMessage());
                        }
                    }
                    LogUtil.e("orderListBean=" + orderListBean);
                }
            };
            // The request runs on the IO scheduler and the callbacks arrive on the main thread,
            // where the adapter and dialogs are touched.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        }
    }

    /**
     * 初始化参数
     */
    public Map<String, String> initParams() {
        // The phone number stored in preferences, or empty if none, serves both as the username
        // parameter and as an input to the sign.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("pageSize", "10");
        // Uses the current pageIndex, so calling initParams after UpdataUi yields the next page,
        // with 10 items per page.
        params.put("pageIndex", "" + pageIndex);
        params.put("username", username);
        params.put("orderType", orderTypeParams[type]);
        LogUtil.e("pageIndex=" + pageIndex + ", orderType=" + orderTypeParams[type]);
        return params;
    }

    /**
     * Only prepares the state; the caller must follow it with getListData for the list to change.
     */
    private void reset() {
        pageIndex = 1;
        hasMore = true;
        needReset = true;
    }

    private void UpdataUi(OrderListBean.DatasBean datas) {
        // 刷新界面
        if (Constants.isImitationData) {
            // Sample data always fits on one page, so the footer ends in NONE.
            hasMore = false;
        } else {
            // Example: on page 1 with totalPages 3, hasMore is true and pageIndex becomes 2; after
            // page 3 arrives, 3 < 3 is false and the footer shows NONE.
            hasMore = pageIndex < datas.getTotalPages();
        }
        pageIndex++;

        // 刷新列表
        if (needReset) {
            adapter.setData(datas.getOrderInfo());
            needReset = false;
        } else {
            adapter.addData(datas.getOrderInfo());
        }
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }

    @Override
    public void onPull() {
        if (hasMore) {
            getListData(initParams());
        }
    }
}
