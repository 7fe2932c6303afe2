/*
 * Shows the details of one food order fetched from the server. opneMe starts the screen with the
 * order id as an Intent extra. onCreate sets the layout, binds the views, then passes the request
 * map from initParams to getData, which calls querOrderDetail on an io thread and delivers the
 * result on the main thread. A success code fills the views through initView, and any other code
 * shows the server message as a toast. The subscription is kept in a field so onDestroy can cancel
 * a request still in flight.
 */
package com.garnevia.kailitour.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.OrderDetailBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * {商品订单详情}
 */
public class FoodOrderDetailActivity extends BaseActivity {

  @InjectView(R.id.rl_title_left_icon)
  RelativeLayout rlTitleLeftIcon;
  @InjectView(R.id.tv_title_middle_text)
  TextView tvTitleMiddleText;
  @InjectView(R.id.tv_pay_status) TextView tvPayStatus;
  @InjectView(R.id.tv_proof_code) TextView tvProofCode;
  @InjectView(R.id.tv_total_price) TextView tvTotalPrice;
  @InjectView(R.id.tv_eat_time) TextView tvEatTime;
  @InjectView(R.id.tv_people_name) TextView tvPeopleName;
  @InjectView(R.id.tv_eat_num) TextView tvEatNum;
  @InjectView(R.id.tv_people_phone) TextView tvPeoplePhone;
  @InjectView(R.id.tv_shop_name) TextView tvShopName;
  @InjectView(R.id.tv_shop_phone) TextView tvShopPhone;
  @InjectView(R.id.iv_holder_order_list) ImageView ivHolderOrderList;
  @InjectView(R.id.tv_holder_order_title) TextView tvHolderOrderTitle;
  @InjectView(R.id.ll1) LinearLayout ll1;
  @InjectView(R.id.tv_holder_order_NewPrice) TextView tvHolderOrderNewPrice;
  @InjectView(R.id.tv_holder_order_oldPrice) TextView tvHolderOrderOldPrice;
  @InjectView(R.id.tv_holder_order_spec) TextView tvHolderOrderSpec;
  @InjectView(R.id.tv_holder_order_num) TextView tvHolderOrderNum;
  @InjectView(R.id.ll_holder_order_info) LinearLayout llHolderOrderInfo;
  @InjectView(R.id.tv_preferential) TextView tvPreferential;
  @InjectView(R.id.rl_preferential) RelativeLayout rlPreferential;
  @InjectView(R.id.tv_true_price) TextView tvTruePrice;
  @InjectView(R.id.tv_order_id) TextView tvOrderId;
  @InjectView(R.id.tv_order_tiem) TextView tvOrderTiem;
  @InjectView(R.id.tv_pay_time) TextView tvPayTime;
  @InjectView(R.id.tv_pay_plug) TextView tvPayPlug;
  @InjectView(R.id.tv_pay_id) TextView tvPayId;
  @InjectView(R.id.tv_finish_time) TextView tvFinishTime;
  @InjectView(R.id.bt_pay) Button btPay;
  @InjectView(R.id.bt_cancle) Button btCancle;
  @InjectView(R.id.tv_holder_order_quantity) TextView tvHolderOrderQuantity;
  private Activity mContext;
  private String orderId;
  private Subscription subscription;

  /**
   * The key "orderId" is the one initParams reads back from the launching Intent, so the two must
   * stay in step.
   */
  public static void opneMe(Context context, String orderId) {
    Intent open = new Intent(context, FoodOrderDetailActivity.class);
    open.putExtra("orderId", orderId);
    context.startActivity(open);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    setContentView(R.layout.activity_order_detail_food);
    // Binding must follow setContentView, because every view is looked up as required and the
    // lookup throws when the layout is not yet inflated.
    ButterKnife.inject(this);
    getData(initParams());
  }

  /**
   * Builds the request from three sources: the order id from the launching Intent, the saved phone
   * number as username (an empty string when none is stored), and a sign computed from
   * Constants.account and that username. It also stores orderId in the field as a side effect.
   */
  private Map<String, String> initParams() {
    Intent intent = getIntent();
    orderId = intent.getStringExtra("orderId");
    String username =
        SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
    Map<String, String> params = new HashMap<>();
    params.put("appkeys", "YOUR_APP_KEY");
    params.put("account", Constants.account);
    params.put("sign", Utils.sign(Constants.account, username));
    params.put("username", username);
    params.put("orderId", orderId);
    LogUtil.e("orderId=" + orderId);
    return params;
  }

  private void getData(Map<String, String> params) {
    UIUtils.showProgressDialog(mContext, "数据加载中");
    Api api = RxService.createApi(Api.class);
    Observable<OrderDetailBean> observable = api.querOrderDetail(params);
    // subscribeOn moves the network call off the main thread, and observeOn brings the callbacks
    // back to it, which initView and the toast need since they touch views.
    subscription = observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<OrderDetailBean>() {
          @Override public void onCompleted() {
            UIUtils.closeProgressDialog();
          }

          // On failure the dialog is closed and only the message is logged. The screen keeps its
          // layout defaults and the user sees no error.
          @Override public void onError(Throwable e) {
            UIUtils.closeProgressDialog();
            LogUtil.e("e=" + e.getMessage());
          }

          @Override public void onNext(OrderDetailBean orderDetailBean) {
            LogUtil.e("orderDetailBean=" + orderDetailBean);
            UIUtils.closeProgressDialog();
            // Code 0 is taken as success. A response with code 1, for example, leaves the views
            // untouched and only toasts getMessage().
            if (orderDetailBean.getCode() == 0) {
              initView(orderDetailBean);
            } else {
              ToastUtils.showToast(mContext, orderDetailBean.getMessage());
            }
          }
        });
  }

  /**
   * Copies the order fields into the views. It dereferences getDatas() and getOrderInfo() without
   * a check, so both must be non-null.
   */
  private void initView(final OrderDetailBean orderDetailBean) {
    tvTitleMiddleText.setText(R.string.orderDetail);

    OrderDetailBean.DatasBean.OrderInfoBean orderInfoBean =
        orderDetailBean.getDatas().getOrderInfo();
    //订单状态
    String orderStatus = orderInfoBean.getOrderStatus();
    tvPayStatus.setText(orderStatus);

    // Only the exact status text "待支付" hides the consumption code. The text is still set below, so
    // the code is present but invisible.
    if (TextUtils.equals(orderStatus, "待支付")) {
      tvProofCode.setVisibility(View.GONE);
    }
    //消费码
    tvProofCode.setText("消费码:" + orderInfoBean.getEticket());
    //用餐时间
    tvEatTime.setText(orderInfoBean.getDate());
    //备注
    String memo = orderInfoBean.getMemo();
    // With an empty or null memo, the eat-count view keeps whatever text the layout gave it.
    if (!TextUtils.isEmpty(memo)) {
      tvEatNum.setText(memo);
    }
    //商品图片
    UIUtils.showImage(mContext, orderInfoBean.getThumbnail(), ivHolderOrderList);
    //支付总价钱
    tvTotalPrice.setText(orderInfoBean.getTotalAmount() + "");
    //初始化用户信息-->预定人
    tvPeopleName.setText(orderInfoBean.getContactName());
    tvPeoplePhone.setText(orderInfoBean.getContactMobile());
    tvShopName.setText(orderInfoBean.getSupplier());
    tvShopPhone.setText(orderInfoBean.getSupplierPhone());
    //商品信息
    tvHolderOrderTitle.setText(orderInfoBean.getProductName());
    tvHolderOrderNewPrice.setText("￥" + orderInfoBean.getPrice());
    tvHolderOrderNum.setText("用餐时间：" + orderInfoBean.getDate());
    tvHolderOrderOldPrice.setText("￥" + orderInfoBean.getMarketPrice());
    //初始化订单信息
    tvOrderId.setText(orderInfoBean.getSn());
    tvOrderTiem.setText(orderInfoBean.getCreateDate());
    tvTruePrice.setText("￥" + orderInfoBean.getTotalAmount() + "");
    tvPayTime.setText(orderInfoBean.getPaymentDate());
    tvPayPlug.setText(orderInfoBean.getPaymentName());
    tvPayId.setText(orderInfoBean.getPaymentSn());
    tvFinishTime.setText(orderInfoBean.getConsumeDate());

    tvHolderOrderQuantity.setText("x" + orderInfoBean.getQuantity());
    //优惠价格
    final double discount = orderInfoBean.getDiscount();
    DecimalFormat df = new DecimalFormat("0.00");
    String format = df.format(discount);
    tvPreferential.setText("-¥" + format);
  }

  @OnClick({
      R.id.rl_title_left_icon, R.id.tv_shop_phone, R.id.ll_holder_order_info,
      R.id.bt_pay
  }) public void onViewClicked(View view) {
    // Only the back icon has a case, which closes the screen. Clicks from the shop phone, the
    // product row and the pay button fall to default and do nothing.
    switch (view.getId()) {
      case R.id.rl_title_left_icon:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Unsubscribing stops onNext from running initView against the views of a destroyed screen.
    // The check skips this when no request was made or it has already ended.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    super.onDestroy();
  }
}
