/*
 * Shows the payment-complete screen for one order and lets the user jump to that order's detail
 * page or back to the home screen. show() puts the order id in the intent, onCreate reads it and
 * starts an asynchronous order-list fetch, and the callback stores the list in orderInfo.
 * lookOrderDetail later scans that list for entries whose id equals orderId and opens the detail
 * activity that fits the entry, so it only finds anything once the fetch has returned.
 */
package com.garnevia.kailitour.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CarOrderDetailActivity;
import com.garnevia.kailitour.activitys.EntertainOrderDetailActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.OrderListBean;
import com.garnevia.kailitour.food.FoodOrderDetailActivity;
import com.garnevia.kailitour.liveIn.HotelOrderDetailActivity;
import com.garnevia.kailitour.mine.TicketOrderDetailActivity;
import com.garnevia.kailitour.moveIn.LineOrderDetailActivity;
import com.garnevia.kailitour.shopIn.SpecialityOrderDetailActivity;
import com.garnevia.kailitour.tourIn.GuideOrderDetailActivity;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.ToastUtils;

import java.util.List;

public class PaySuccessActivity extends BaseActivity {

    Context mContext;
    private int orderId;
    private List<OrderListBean.DatasBean.OrderInfoBean> orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.inject(this);
        setTitle("支付完成");
        mContext = this;
    // Falls back to 0 when the extra is missing.
    orderId = getIntent().getIntExtra("orderId", 0);
        getOrderList();

    }

    private void getOrderList() {
        // orderInfo stays null until onSuccess runs, and a tap on the look-order button before
        // then falls into the toast branch of lookOrderDetail.
        OpenApi.getOrderList(mContext, new OpenApi.Callback<OrderListBean.DatasBean>() {
            @Override
            public void onSuccess(OrderListBean.DatasBean success) {
                orderInfo = success.getOrderInfo();
            }

        });

    }


    @OnClick({R.id.btn_look_order, R.id.btn_back})
    public void onclicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                Intent intent = new Intent(mContext, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity
                // becomes its root and Back will not return to this screen or the payment flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.btn_look_order:
                lookOrderDetail();
                break;
        }
    }

    private void lookOrderDetail() {

        // Covers both a fetch that has not returned yet and an empty list; the toast points the
        // user to the order list instead.
        if (orderInfo == null || orderInfo.size() == 0) {
            ToastUtils.showToast(mContext, "可前往订单列表页查看");
            return;
        }

        for (int i = 0; i < orderInfo.size(); i++) {
            int id = orderInfo.get(i).getId();
            if (id == orderId) {
                OrderListBean.DatasBean.OrderInfoBean bean = orderInfo.get(i);
                // Most branches compare getProductCategory, while the food and entertainment
                // branches compare getTitle; an entry matching none of the eight strings opens
                // nothing. The int id becomes a String by concatenation with an empty string, e.g.
                // 42 becomes "42".
                if (bean.getProductCategory().equals("门票")) {
                    TicketOrderDetailActivity.openMe(mContext, bean.getId() + "");
                } else if (bean.getProductCategory().equals("客房")) {
                    HotelOrderDetailActivity.opneMe(mContext, bean.getId() + "");
                } else if (bean.getTitle().equals("餐饮")) {
                    FoodOrderDetailActivity.opneMe(mContext, bean.getId() + "");
                } else if (bean.getProductCategory().equals("特产")) {
                    SpecialityOrderDetailActivity.opneMe(mContext, bean.getId() + "");
                } else if (bean.getProductCategory().equals("线路")) {
                    LineOrderDetailActivity.opneMe(mContext, bean.getId() + "");
                } else if (bean.getProductCategory().equals("导游")) {
                    GuideOrderDetailActivity.opneMe(mContext, bean.getId() + "");
                } else if (bean.getTitle().equals("娱乐")) {
                    EntertainOrderDetailActivity.opneMe(mContext, bean.getId() + "");
                } else if (bean.getProductCategory().equals("租车")) {
                    CarOrderDetailActivity.openMe(mContext, bean.getId() + "");
                }
            }
        }


    }

    /**
     * Entry point for callers: the int order id travels as the "orderId" extra that onCreate reads
     * back.
     */
    public static void show(Activity mActivity, int orderId) {
        Intent intent = new Intent(mActivity, PaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        mActivity.startActivity(intent);
    }
}
