/*
 * Shows one hotel order's detail screen. onCreate inflates the layout, binds views through
 * ButterKnife and immediately requests the order. initParams builds the request map from the
 * launch intent's orderId and the stored user phone. getData sends it on an IO thread and, back on
 * the main thread, passes a response with code 0 to initView, which copies the order info into the
 * text and image views. When Constants.isImitationData is set, getData instead fills a few views
 * with fixed sample values and sends nothing. The running request is kept in subscription so that
 * onDestroy can cancel it.
 */
package com.garnevia.kailitour.liveIn;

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
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotelOrderDetailActivity extends BaseActivity {

    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @InjectView(R.id.tv_proof_code)
    TextView tvProofCode;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_in_time)
    TextView tvInTime;
    @InjectView(R.id.tv_out_time)
    TextView tvOutTime;
    @InjectView(R.id.tv_people_name)
    TextView tvPeopleName;
    @InjectView(R.id.tv_people_phone)
    TextView tvPeoplePhone;
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @InjectView(R.id.iv_holder_order_list)
    ImageView ivHolderOrderList;
    @InjectView(R.id.tv_holder_order_title)
    TextView tvHolderOrderTitle;
    @InjectView(R.id.ll1)
    LinearLayout ll1;
    @InjectView(R.id.tv_holder_order_NewPrice)
    TextView tvHolderOrderNewPrice;
    @InjectView(R.id.tv_holder_order_oldPrice)
    TextView tvHolderOrderOldPrice;
    @InjectView(R.id.tv_holder_order_spec)
    TextView tvHolderOrderSpec;
    @InjectView(R.id.tv_holder_order_num)
    TextView tvHolderOrderNum;
    @InjectView(R.id.ll_holder_order_info)
    LinearLayout llHolderOrderInfo;
    @InjectView(R.id.tv_preferential)
    TextView tvPreferential;
    @InjectView(R.id.rl_preferential)
    RelativeLayout rlPreferential;
    @InjectView(R.id.tv_true_price)
    TextView tvTruePrice;
    @InjectView(R.id.tv_order_id)
    TextView tvOrderId;
    @InjectView(R.id.tv_order_tiem)
    TextView tvOrderTiem;
    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;
    @InjectView(R.id.tv_pay_plug)
    TextView tvPayPlug;
    @InjectView(R.id.tv_pay_id)
    TextView tvPayId;
    @InjectView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @InjectView(R.id.bt_pay)
    Button btPay;
    @InjectView(R.id.bt_cancle)
    Button btCancle;
    @InjectView(R.id.tv_holder_order_quantity)
    TextView tvHolderOrderQuantity;


    /**
     * Set to this in onCreate before getData runs, because the progress dialog and the image
     * loading both use it.
     */
    private Activity mContext;
    /**
     * Filled by initParams from the intent extra; it is null when the launcher passed no extra
     * under that key.
     */
    private String orderId;
    /**
     * Stays null in imitation mode, since no request is made there; onDestroy checks for that
     * case.
     */
    private Subscription subscription;
    /** The order's supplier phone, which the phone row dials; empty until a detail gives one. */
    private String supplierPhone;
    private OrderDetailBean orderDetailBean;

    /**
     * The order id travels as the "orderId" extra, which initParams reads back under the same key,
     * so both strings must match.
     */
    public static void opneMe(Context context, String orderId) {
        Intent open = new Intent(context, HotelOrderDetailActivity.class);
        open.putExtra("orderId", orderId);
        context.startActivity(open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, which looks up every bound id in the
        // inflated layout and throws if one is missing.
        setContentView(R.layout.activity_hotel_order_detail);
        ButterKnife.inject(this);
        mContext = this;
        // initParams runs first as the argument, so orderId is already set when the request is
        // built.
        getData(initParams());
    }

    /**
     * Expects a response whose getDatas().getOrderInfo() is present; it is only called from
     * onNext, after code 0 has been seen.
     */
    private void initView(OrderDetailBean orderDetailBean) {

        tvTitleMiddleText.setText(R.string.orderDetail);
        OrderDetailBean.DatasBean.OrderInfoBean orderInfoBean = orderDetailBean.getDatas().getOrderInfo();
        String orderStatus = orderInfoBean.getOrderStatus();

        tvPayStatus.setText(orderStatus);
        // TextUtils.equals tolerates a null status, which simply does not match. For the status
        // literal compared here the proof-code view is hidden, but its text is still set below, so
        // the view is hidden rather than emptied.
        if (TextUtils.equals(orderStatus,"待支付")) {
            tvProofCode.setVisibility(View.GONE);

        }
        tvProofCode.setText("消费码:" + orderInfoBean.getEticket());
        // Appending to a String selects the CharSequence overload of setText; if the amount were a
        // bare int, setText(int) would treat it as a string resource id.
        tvTotalPrice.setText(orderInfoBean.getTotalAmount() + "");
        tvInTime.setText(orderInfoBean.getDate());
        tvOutTime.setText(orderInfoBean.getEdate());
        List<OrderDetailBean.DatasBean.OrderInfoBean.PassengerInfosBean> passengerInfosBean = orderInfoBean.getPassengerInfos();
        // Joins the passenger names with commas. For names A and B the loop builds "A,B," and the
        // trailing comma is deleted below, giving "A,B".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < passengerInfosBean.size(); i++) {
            String name = passengerInfosBean.get(i).getName();
            builder.append(name);
            builder.append(",");
        }
        // Guards the empty-list case, where there is no trailing comma to delete and the names row
        // ends up blank.
        if (builder.length() > 0) {
            builder.delete(builder.length()-1,builder.length());
        }
        tvPeopleName.setText(builder.toString());
        tvPeoplePhone.setText(orderInfoBean.getContactMobile());


        String thumbnail = orderInfoBean.getThumbnail();
        UIUtils.showImage(mContext, thumbnail, ivHolderOrderList);
        tvHolderOrderTitle.setText(orderInfoBean.getProductName());
        tvHolderOrderNewPrice.setText("￥" + orderInfoBean.getPrice());
        // The product card repeats the check-in date (getDate) and check-out date (getEdate) from
        // the time rows, each with a label prefix, in the views named Num and Spec.
        tvHolderOrderNum.setText("入住时间：" + orderInfoBean.getDate());
        tvHolderOrderSpec.setText("离店时间：" + orderInfoBean.getEdate());
        tvHolderOrderOldPrice.setText("￥" + orderInfoBean.getMarketPrice());
        tvTruePrice.setText("￥" + orderInfoBean.getTotalAmount());
        tvShopName.setText(orderInfoBean.getSupplier());
        supplierPhone = orderInfoBean.getSupplierPhone();
        tvShopPhone.setText(supplierPhone);

        tvOrderId.setText(orderInfoBean.getSn());
        tvOrderTiem.setText(orderInfoBean.getCreateDate());
        tvPayTime.setText(orderInfoBean.getPaymentDate());
        tvPayPlug.setText(orderInfoBean.getPaymentName());
        tvPayId.setText(orderInfoBean.getPaymentSn());
        tvFinishTime.setText(orderInfoBean.getConsumeDate());
        tvHolderOrderQuantity.setText("x" + orderInfoBean.getQuantity());

        // Example: a discount of 5 is formatted as "5.00" and shown as "-¥5.00", and a discount of
        // 0.5 is shown as "-¥0.50".
        double discount = orderInfoBean.getDiscount();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String p = decimalFormat.format(discount);//format 返回的是字符串
        tvPreferential.setText("-¥"+ p);

    }

    /**
     * Builds the request parameters and, as a side effect, stores orderId in its field. The
     * username is the value saved under "phone" in shared preferences. The sign is computed by
     * Utils.sign from the account constant and that username, so both must be current when the map
     * is built.
     */
    private Map<String, String> initParams() {
        orderId = getIntent().getStringExtra("orderId");
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);            //用户名
        params.put("orderId", orderId);

        return params;
    }


    private void getData(Map<String, String> params) {


        // Imitation mode fills only the title, the product card text, the quantity and the image.
        // Every other view keeps its layout contents, and subscription stays null.
        if (Constants.isImitationData) {
            tvTitleMiddleText.setText(R.string.orderDetail);
            tvHolderOrderTitle.setText("示例酒店");
            tvHolderOrderNewPrice.setText("¥ 268");
            tvHolderOrderQuantity.setText("x9");
            tvHolderOrderOldPrice.setText("¥ 2412");
            UIUtils.showImage(mContext, "http://dimg04.c-ctrip.com/images/220r1600000105158B435_R_400_400_R5_D.jpg", ivHolderOrderList);
        } else {
            // The dialog is closed in onNext, onError and onCompleted alike, so it is dismissed on
            // both the success path and the failure path.
            UIUtils.showProgressDialog(mContext, "数据加载中");
            Api api = RxService.createApi(Api.class);
            Observable<OrderDetailBean> o = api.querOrderDetail(params);
            // subscribeOn runs the network call on an IO thread, and observeOn delivers the
            // callbacks on the main thread, which initView needs because it touches views.
            subscription = o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderDetailBean>() {
                @Override
                public void onCompleted() {
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    UIUtils.closeProgressDialog();
                    // Errors are only logged; the screen stays as inflated.
                    LogUtil.e("e=" + e.getMessage());
                }

                @Override
                public void onNext(OrderDetailBean orderDetailBean) {
                    UIUtils.closeProgressDialog();
                    LogUtil.e("orderDetailBean=" + orderDetailBean);
                    // Only code 0 fills the views; any other code just closes the dialog and logs
                    // the response.
                    if (orderDetailBean.getCode() == 0) {
                        initView(orderDetailBean);


                    }

                }
            });
        }
    }

    /**
     * These ids match the five listeners attached by the view injector, each of which forwards
     * here; the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.tv_shop_phone, R.id.ll_holder_order_info, R.id.bt_pay, R.id.llPhone, R.id.rl_title_left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_phone:
                if (orderDetailBean != null) {
                }
                break;
            case R.id.ll_holder_order_info:
                break;
            case R.id.bt_pay:
                break;
            case R.id.llPhone:
                // Dials supplierPhone through SystemUtil.phoneTo, or the fixed literal while
                // supplierPhone is null or empty, for example before a response arrives or in
                // imitation mode.
                SystemUtil.phoneTo(mContext, TextUtils.isEmpty(supplierPhone) ? "000-0000000" : supplierPhone);
                break;
            case R.id.rl_title_left_icon:
                // The title back area closes this screen.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops a late response from calling initView on a destroyed activity.
        // The null check covers imitation mode, and isUnsubscribed skips a request that has
        // already finished.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
