/*
 * Lists the user's coupons under three tabs mapped to CouponType.unused, enused and expired, with
 * paging. onCreate builds the list and loads the unused tab. A tab click highlights its label,
 * resets pageIndex to 1, stores the new CouponType in type and calls loadData. The adapter's
 * pull-load callback onPull asks for further pages while hasMore holds. loadData either fills one
 * sample coupon per type when Constants.isImitationData is set, or requests a page from the coupon
 * API and merges the result on the main thread, so pageIndex, hasMore and type are shared between
 * clicks, pulls and responses.
 */
package com.garnevia.kailitour.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CouponType;
import com.garnevia.kailitour.bean.MineCouponList;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.CardHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.RectItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCardListActivity extends BaseActivity implements OnPullLoadListener {

    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.tv_card_list_tab_1)
    TextView tvCardListTab1;
    @InjectView(R.id.tv_card_list_tab_2)
    TextView tvCardListTab2;
    @InjectView(R.id.tv_card_list_tab_3)
    TextView tvCardListTab3;
    @InjectView(R.id.recycler)
    RecyclerView recycler;

    private DefaultAdapter adapter;
    Context context;
    boolean hasMore = true;
    /**
     * Next page to request; set to 1 on each tab click and advanced only after a successful
     * response.
     */
    int pageIndex = 1;
    /**
     * Tab whose coupons are shown; it starts as unused to match the first tab, and each response
     * is checked against it to drop answers for a tab no longer selected.
     */
    public CouponType type = CouponType.unused;

    public static void show(Context activity) {
        Intent intent = new Intent(activity, MineCardListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_card_list);
        ButterKnife.inject(this);
        context = this;
        initView();
        loadData(type);

    }

    private void initView() {
        tvTitleMiddleText.setText("我的优惠券");
        recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new CardHolder(context, R.layout.holder_card);
            }
        };
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        // Registers this activity as the adapter's pull-load listener so the adapter can call
        // onPull; NONE leaves the footer idle until a load reports more pages.
        adapter.setOnPullLoadListener(this);
        adapter.setLoadState(DefaultAdapter.LoadState.NONE);
        recycler.addItemDecoration(new RectItemDecoration());
        recycler.setAdapter(adapter);

    }

    @OnClick({R.id.rl_title_left_icon, R.id.tv_card_list_tab_3, R.id.tv_card_list_tab_2, R.id.tv_card_list_tab_1})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                finish();
                break;
            // Setting pageIndex to 1 before loadData makes the response replace the list instead
            // of appending to the previous tab's coupons.
            case R.id.tv_card_list_tab_1:
                switchTab(0);
                pageIndex = 1;
                type = CouponType.unused;
                loadData(type);
                break;
            case R.id.tv_card_list_tab_2:
                switchTab(1);
                pageIndex = 1;
                type = CouponType.enused;
                loadData(type);
                break;
            case R.id.tv_card_list_tab_3:
                switchTab(2);
                pageIndex = 1;
                type = CouponType.expired;
                loadData(type);
                break;
        }
    }


    private int lastPos = 0;

    /**
     * Gives the chosen label the highlight color and the other two the default color; positions 0
     * to 2 match the three tab ids in onViewClick.
     */
    private void switchTab(int position) {
        lastPos = position;
        tvCardListTab1.setTextColor(lastPos == 0 ? Color.parseColor("#f87d00") : Color.parseColor("#333333"));
        tvCardListTab2.setTextColor(lastPos == 1 ? Color.parseColor("#f87d00") : Color.parseColor("#333333"));
        tvCardListTab3.setTextColor(lastPos == 2 ? Color.parseColor("#f87d00") : Color.parseColor("#333333"));
    }


/**
 * The type parameter is the tab the request was made for; the response handler compares it with
 * the field to spot a stale reply.
 */
private void loadData(CouponType type) {
    if (Constants.isImitationData) {
        List<MineCouponList.DatasBean.CouponsBean> coupons = new ArrayList<>();
        MineCouponList.DatasBean.CouponsBean data = new MineCouponList.DatasBean.CouponsBean();
        data.setMinimumAmount(1000.00);
        data.setIsUsed(false);
        data.setMoney(50.00);
        data.setUseType("categoryLimit");
        data.setCouponName("凯里景区优惠券");
        data.setValidStartDate("2022-04-24");
        data.setValidEndDate("2022-05-24");
        MineCouponList.DatasBean.CouponsBean data1 = new MineCouponList.DatasBean.CouponsBean();
        data1.setMinimumAmount(100.00);
        data1.setIsUsed(true);
        data1.setMoney(10.00);
        data1.setUseType("categoryLimit");
        data1.setCouponName("仅限购买特产类类指定商品使用");
        data1.setValidStartDate("2022-03-15");
        data1.setValidEndDate("2028-09-09");
        MineCouponList.DatasBean.CouponsBean data2 = new MineCouponList.DatasBean.CouponsBean();
        data2.setMinimumAmount(100.00);
        data2.setIsUsed(true);
        data2.setMoney(10.00);
        data2.setUseType("categoryLimit");
        data2.setCouponName("全场通用");
        data2.setValidStartDate("2018-03-15");
        data2.setValidEndDate("2019-09-09");

        // Picks one of the three sample coupons by the type's name, so each tab shows a single
        // entry.
        if (type.getTypeName().equals("unused"))
            coupons.add(data);
        else if (type.getTypeName().equals("enused"))
            coupons.add(data1);
        else if (type.getTypeName().equals("expired"))
            coupons.add(data2);

        adapter.setData(coupons);

        // With hasMore false the footer is set to NONE and onPull never triggers a further sample
        // load.
        hasMore = false;

        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    } else {
        UIUtils.showProgressDialog(context, "数据加载中");
        HashMap<String, String> params = new HashMap<>();
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // The signature is computed from the account constant and the stored phone number, which
        // is also sent as username.
        params.put("sign", Utils.sign(Constants.account, username));//此处使用account和username
        params.put("pageSize", "10");//页大小为10
        // Taken from the field at call time; it only moves forward in onNext after a successful
        // page.
        params.put("pageIndex", pageIndex + "");//页码
        params.put("username", username);
        params.put("type", type.getTypeName());
        Api api = RxService.createApi(Api.class, "https://www.travel-api.example/jk/");
        Observable<MineCouponList> observable = api.getCouponData(params);

        // The request runs on the io scheduler and every callback below runs on the main thread,
        // so they may touch the adapter and views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<MineCouponList>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the footer returns to the state of the last good load and
                        // pageIndex is left unchanged, so the next pull retries the same page.
                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                        LogUtil.e("e=" + e.getMessage());
                        UIUtils.closeProgressDialog();

                    }

                    @Override
                    public void onNext(MineCouponList orderListBean) {
                        // Drops a reply for a tab that is no longer selected. For example, a
                        // request for unused followed by a tap on the second tab makes the field
                        // enused, so the late unused page is ignored and the dialog is then closed
                        // by onCompleted.
                        if (type != MineCardListActivity.this.type) {
                            return;
                        }
                        if (orderListBean.getCode() == 0) {
                            MineCouponList.DatasBean data = orderListBean.getDatas();
                            List<MineCouponList.DatasBean.CouponsBean> coupons = data.getCoupons();
                            for (int i = 0; i < coupons.size(); i++)
                                coupons.get(i).setCouponType(type);

                            // With pageIndex 1 and 3 total pages hasMore is true; on page 3, 3 < 3
                            // is false and the footer goes to NONE.
                            hasMore = pageIndex < data.getTotalPages() ? true : false;

                            // Page 1 replaces the list, and later pages are appended.
                            if (pageIndex > 1) {
                                adapter.addData(coupons);
                            } else {
                                adapter.setData(coupons);
                            }
                            LogUtil.e("-------page:" + pageIndex + "---total:" + data.getTotal() + "-----hacMore=" + hasMore);
                            // Advanced only here, after a code-0 reply, so errors and non-zero
                            // codes keep the page to request next.
                            pageIndex++;

                            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                        } else {
                            // A non-zero code shows the server message and leaves the list,
                            // hasMore and pageIndex as they were.
                            ToastUtils.showToast(context, orderListBean.getMessage());
                        }

                        UIUtils.closeProgressDialog();

                    }
                });
    }
}


    /**
     * Called through the adapter's pull-load listener; it requests the page in pageIndex for the
     * current tab only while the last response reported more pages.
     */
    @Override
    public void onPull() {
        if (hasMore) {
            loadData(type);
        }
    }
}
