/*
 * Screen shown after a failed payment, offering to view the order or go back and pay again.
 * onCreate reads orderId and starts loading the user's order list. Its callback stores the list in
 * orderInfo, and lookOrderDetail later searches it for orderId and opens the detail screen for
 * that order's type.
 */
package com.garnevia.kailitour.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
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

public class PayFailureActivity extends BaseActivity {

    Context mContext;
    private int orderId;
    /**
     * Stays null until getOrderList's success callback assigns it; no other path sets it.
     */
    private List<OrderListBean.DatasBean.OrderInfoBean> orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failure);
        ButterKnife.inject(this);
        setTitle("支付失败");
        // Read from the key that show writes; 0 when the extra is missing.
        orderId = getIntent().getIntExtra("orderId", 0);
        mContext = this;
        getOrderList();
    }

    private void getOrderList() {
        // Loads asynchronously, so a tap on the look-order button before the reply arrives finds
        // orderInfo still null.
        OpenApi.getOrderList(mContext, new OpenApi.Callback<OrderListBean.DatasBean>() {
            @Override
            public void onSuccess(OrderListBean.DatasBean datasBean) {
                orderInfo = datasBean.getOrderInfo();
            }
        });
    }

    @OnClick({R.id.btn_look_order, R.id.btn_pay_again})
    public void onclicked(View view) {
        switch (view.getId()) {
            case R.id.btn_look_order://查看订单详情
                lookOrderDetail();
                break;
            case R.id.btn_pay_again://再次支付
                // Closes this screen and returns to whichever activity called show.
                finish();
                break;
        }
    }

    //查看订单详情
    private void lookOrderDetail() {
        // A null list (not loaded yet, or the load never succeeded) and an empty list both get a
        // toast pointing to the order list page.
        if (orderInfo == null || orderInfo.size() == 0) {
            ToastUtils.showToast(mContext, "可前往订单列表页查看");
        } else {
            // Walks the whole list and handles every entry whose id equals orderId.
            for (int i = 0; i < orderInfo.size(); i++) {
                int id = orderInfo.get(i).getId();
                if (id == orderId) {
                    // Most types are matched on getProductCategory, but food and entertainment on
                    // getTitle. If nothing matches, no screen opens. The id is passed as a string
                    // built with "" +.
                    OrderListBean.DatasBean.OrderInfoBean orderInfoBean = orderInfo.get(i);
                    //按订单类型跳转到对应的订单详情
                    if (orderInfoBean.getProductCategory().equals("门票")) {
                        TicketOrderDetailActivity.openMe(mContext, "" + orderInfoBean.getId());
                    } else if (orderInfoBean.getProductCategory().equals("客房")) {
                        HotelOrderDetailActivity.opneMe(mContext, "" + orderInfoBean.getId());
                    } else if (orderInfoBean.getTitle().equals("餐饮")) {
                        FoodOrderDetailActivity.opneMe(mContext, "" + orderInfoBean.getId());
                    } else if (orderInfoBean.getProductCategory().equals("特产")) {
                        SpecialityOrderDetailActivity.opneMe(mContext, "" + orderInfoBean.getId());
                    } else if (orderInfoBean.getProductCategory().equals("线路")) {
                        LineOrderDetailActivity.opneMe(mContext, "" + orderInfoBean.getId());
                    } else if (orderInfoBean.getProductCategory().equals("导游")) {
                        GuideOrderDetailActivity.opneMe(mContext, "" + orderInfoBean.getId());
                    } else if (orderInfoBean.getTitle().equals("娱乐")) {
                        EntertainOrderDetailActivity.opneMe(mContext, "" + orderInfoBean.getId());
                    }
                }
            }
        }
    }

    /**
     * Starts the screen with the order id under "orderId", the key onCreate reads back.
     */
    public static void show(Activity mActivity, int orderId) {
        Intent intent = new Intent(mActivity, PayFailureActivity.class);
        intent.putExtra("orderId", orderId);
        mActivity.startActivity(intent);
    }
}
