/*
 * Lists the coupons usable for a product and price, lets the user pick one, and reports the
 * resulting discount and payable total as a broadcast carrying a SelectCouponResult. show passes
 * pid and amount as extras; onCreate restores the saved selection, iniView builds the paged list
 * and loadData fetches pages that setData puts into it. A click that meets the coupon's minimum
 * runs computeDiscountPrice, closes the screen and saves the clicked index. The static
 * getRecommendUsedCoupon does the same calculation without the screen, using the first coupon of
 * page 1.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CanUsedCoupon;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.holder.CanUsedCouponHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SharedPreferencesUtils;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.RectItemDecoration;

import java.util.List;

/**
 *      -----can_coupon_info
 *      code
 *      type （type：OFFWHENOVER 直减优惠券  type:DISCOUNT 折扣券）
 *      money 折扣券表示 X折
 *      minimumAmount
 *
 */
public class UsedCouponActivity extends BaseActivity implements OnPullLoadListener {

    /**
     * Next page to request; starts at 1 and is incremented in setData after each page arrives.
     */
    int pageIndex = 1;
    /**
     * Whether the server reports pages beyond the last one loaded; onPull does nothing while it is
     * false.
     */
    boolean hasMore = true;
    /**
     * Order price read from the amount extra, 0.0 when the extra is missing; it is sent with each
     * page request and used for the minimum check and the discount math.
     */
    double amount;
    private DefaultAdapter adapter;
    private String pid;
    /**
     * Index of the coupon shown as selected, kept in shared preferences under the key position
     * between visits.
     */
    private int position = 0;

    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    Context context;

    public static void show(Context activity, String pid, double amount) {
        Intent intent = new Intent(activity, UsedCouponActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("amount", amount);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_coupon);
        ButterKnife.inject(this);
        context = this;
        tvTitleMiddleText.setText("使用优惠券");
        // Must run before iniView, which hands this index to the adapter as its selected position.
        position = (int) SharedPreferencesUtils.getParam(context, "position", 0);
        iniView();
        loadData();
    }

    private void iniView() {
        pid = getIntent().getStringExtra("pid");
        amount = getIntent().getDoubleExtra("amount", 0.0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new CanUsedCouponHolder(UsedCouponActivity.this.context, R.layout.holder_coupon_centre);
            }
        };
        adapter.setSelectPosition(position);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                if (holder instanceof CanUsedCouponHolder) {
                    CanUsedCouponHolder canUsedCouponHolder = (CanUsedCouponHolder) holder;
                    String code = canUsedCouponHolder.getCode();
                    double money = canUsedCouponHolder.getMoney();
                    canUsedCouponHolder.isDiscount();
                    double minimumAmount = canUsedCouponHolder.getMinimumAmount();
                    LogUtil.d("wisely-------code:"+code+"------money:"+money+"---minimumAmount:"+minimumAmount);
                    // Rejects the coupon when the order is below its minimum, e.g. minimum 100 and
                    // amount 80 only shows a toast and the screen stays open.
                    if (minimumAmount > amount) {
                        UIUtils.showToast(UsedCouponActivity.this, "最小金额为" + minimumAmount);
                    } else {
                      List<CanUsedCoupon.DatasBean.CouponsBean> datas=adapter.getData();
                        // The coupon passed on is read from the adapter's list at the clicked
                        // index, not from the holder getters used for the check above.
                        CanUsedCoupon.DatasBean.CouponsBean couponsBean=datas.get(position);
                        computeDiscountPrice(couponsBean);
                        finish();
                        // Saved so the next visit preselects this coupon; finish only schedules
                        // closing, so this line still runs.
                        SharedPreferencesUtils.setParam(context, "position", position);
                    }
                } else {
                    throw new RuntimeException("抱歉，您所使用的holder类型与我期望类型不符，请检查!");
                }
            }
        });
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        adapter.setOnPullLoadListener(UsedCouponActivity.this);
        recyclerView.addItemDecoration(new RectItemDecoration());
        recyclerView.setAdapter(adapter);

    }

    private void loadData() {
        // Each call requests the page held in pageIndex; a null body only shows a toast and leaves
        // pageIndex unchanged, so a later pull asks for the same page again.
        OpenApi.getRecommendUsedCoupon(context, pid, amount, pageIndex, new OpenApi.Callback<CanUsedCoupon.DatasBean>() {
            @Override
            public void onSuccess(CanUsedCoupon.DatasBean datasBean) {
                if (datasBean != null) {
                    setData(datasBean);
                } else {
                    UIUtils.showToast(UsedCouponActivity.this, "数据为空");
                }
            }
        });
    }

    private void setData(CanUsedCoupon.DatasBean datasBean) {
        List<CanUsedCoupon.DatasBean.CouponsBean> list = datasBean.getCoupons();
        // Uses the server's page numbers, e.g. page 2 of 3 leaves hasMore true and page 3 of 3
        // sets it false.
        hasMore = datasBean.getPageIndex() < datasBean.getTotalPages();
        // pageIndex still holds the number of the page just requested, so page 1 replaces the list
        // and later pages append to it.
        if (pageIndex > 1) {
            adapter.addData(list);
        } else {
            adapter.setData(list);
        }
        pageIndex++;
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);

    }

    @OnClick(R.id.rl_title_left_icon)
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                finish();
                break;
        }
    }


    @Override
    public void onPull() {
        // Pulls past the last page are ignored rather than re-requesting it.
        if (hasMore) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Computes the discount and payable total from amount by coupon type and broadcasts them with
     * the coupon code. DISCOUNT treats money as the percent payable: amount 200 and money 80 give
     * total 160 and discount 40. OFFWHENOVER subtracts money only when amount reaches the minimum,
     * e.g. 150 with minimum 100 and money 20 gives 130; below the minimum the total stays at
     * amount with discount 0. CASHCOUPON subtracts with no minimum. Totals below zero become 0,
     * and an unknown type sends 0 for both.
     */
    private void computeDiscountPrice(CanUsedCoupon.DatasBean.CouponsBean couponsBean) {
        double favourablePrices =0.0;
        double totalPrice = 0.0;
        String couponCode = couponsBean.getCode();
        if (TextUtils.equals(couponsBean.getType(), "DISCOUNT")) {
            double discountPercentage = couponsBean.getMoney();
            totalPrice = (amount / 100) * discountPercentage;
            favourablePrices = amount - totalPrice;
        } else if (TextUtils.equals(couponsBean.getType(), "OFFWHENOVER")) {
            if (this.amount >= couponsBean.getMinimumAmount()) {
                favourablePrices = couponsBean.getMoney();
                totalPrice = amount - favourablePrices;
                totalPrice = totalPrice > 0 ? totalPrice : 0;
            } else {
                totalPrice = amount;
            }
        } else if (TextUtils.equals(couponsBean.getType(), "CASHCOUPON")) {
            favourablePrices = couponsBean.getMoney();
            totalPrice = amount - favourablePrices;
            totalPrice = totalPrice > 0 ? totalPrice : 0;
        }
        SelectCouponResult selectCouponResult = new SelectCouponResult(favourablePrices, totalPrice, couponCode);
        Intent brodcase = new Intent();
        brodcase.setAction("www.sage5Action.com");
        brodcase.putExtra("selectCouponResult", selectCouponResult);
        context.sendBroadcast(brodcase);

    }
    /**
     * Same calculation as the instance version but on the given totalPrice and with no activity,
     * so it can run before this screen is opened; receivers get the same action and extra key.
     */
    private static void computeDiscountPrice(Context context, CanUsedCoupon.DatasBean.CouponsBean couponsBean, double totalPrice) {
        double favourablePrices = 0;
        double LocTotalPrice = 0;
        String couponCode = couponsBean.getCode();
        if (TextUtils.equals(couponsBean.getType(), "DISCOUNT")) {
            double discountPercentage = couponsBean.getMoney();
            LocTotalPrice = (totalPrice / 100) * discountPercentage;
            favourablePrices = totalPrice - LocTotalPrice;
        } else if (TextUtils.equals(couponsBean.getType(), "OFFWHENOVER")) {
            if (totalPrice >= couponsBean.getMinimumAmount()) {
                favourablePrices = couponsBean.getMoney();
                LocTotalPrice = totalPrice - favourablePrices;
                LocTotalPrice = LocTotalPrice > 0 ? LocTotalPrice : 0;
            } else {
                favourablePrices = 0;
                LocTotalPrice = totalPrice;
            }
        } else if (TextUtils.equals(couponsBean.getType(), "CASHCOUPON")) {
            favourablePrices = couponsBean.getMoney();
            LocTotalPrice = totalPrice - favourablePrices;
            LocTotalPrice = LocTotalPrice > 0 ? LocTotalPrice : 0;
        }
        SelectCouponResult selectCouponResult = new SelectCouponResult(favourablePrices,LocTotalPrice , couponCode);
        Intent brodcase = new Intent();
        brodcase.setAction("www.sage5Action.com");
        brodcase.putExtra("selectCouponResult", selectCouponResult);
        context.sendBroadcast(brodcase);
    }

    /**
     * Requests page 1 of coupons for pid at totalPrice and applies the first one, resetting the
     * saved selection to 0 so the list later opens with that coupon marked. An empty list
     * broadcasts discount 0, the full price and an empty code; a null body only shows a toast.
     */
    public static void getRecommendUsedCoupon(final Context context, String pid, final double totalPrice) {
        OpenApi.getRecommendUsedCoupon(context, pid, totalPrice, 1, new OpenApi.Callback<CanUsedCoupon.DatasBean>() {
            @Override
            public void onSuccess(CanUsedCoupon.DatasBean datasBean) {
                if (datasBean != null) {
                    if (datasBean.getCoupons() != null && datasBean.getCoupons().size() > 0) {
                        UsedCouponActivity.computeDiscountPrice(context, datasBean.getCoupons().get(0), totalPrice);
                        SharedPreferencesUtils.setParam(context, "position", 0);
                    } else {
                        SelectCouponResult selectCouponResult = new SelectCouponResult(0, totalPrice, "");
                        Intent brodcase = new Intent();
                        brodcase.setAction("www.sage5Action.com");
                        brodcase.putExtra("selectCouponResult", selectCouponResult);
                        context.sendBroadcast(brodcase);
                    }
                } else {
                    ToastUtils.showToast(context, "数据为空");
                }
            }
        });
    }
}
