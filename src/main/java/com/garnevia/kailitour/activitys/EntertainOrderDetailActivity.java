/*
 * Shows a single entertainment order fetched from the server. opneMe starts the screen with the
 * order id as an intent extra. onCreate inflates the layout, binds the views through ButterKnife,
 * builds the request parameters and starts an asynchronous query. The query runs on an IO thread
 * and delivers its result on the main thread, where initView writes a response with code 0 into
 * the bound views. The Subscription is kept in a field so that onDestroy can cancel a request that
 * is still in flight.
 */
package com.garnevia.kailitour.activitys;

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

public class EntertainOrderDetailActivity extends BaseActivity {

    /**
     * Each annotated field is filled by the injector's inject and cleared by its reset. Every id
     * must exist in activity_order_detail_entertain with a widget type that fits the field.
     */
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
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @InjectView(R.id.tv_proof_code)
    TextView tvProofCode;
    @InjectView(R.id.tv_eat_time)
    TextView tvEatTime;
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
    @InjectView(R.id.tv_holder_order_quantity)
    TextView tvHolderOrderQuantity;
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
    /**
     * Read from the launching intent in initParams and sent as the orderId request parameter.
     */
    private String orderId;
    /**
     * Held only so onDestroy can unsubscribe. It is null until getData runs.
     */
    private Subscription subscription;
    private OrderDetailBean orderDetailBean;
    /**
     * Points to this activity and is passed to UIUtils.showImage for loading the thumbnail.
     */
    private Activity mContext;


    /**
     * The "orderId" extra key must match the one initParams reads. Otherwise the request is sent
     * with a null orderId.
     */
    public static void opneMe(Context context, String orderId) {
        Intent open = new Intent(context, EntertainOrderDetailActivity.class);
        open.putExtra("orderId", orderId);
        context.startActivity(open);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = EntertainOrderDetailActivity.this;
        setContentView(R.layout.activity_order_detail_entertain);
        // Must follow setContentView, because injection looks up the ids in the inflated
        // hierarchy.
        ButterKnife.inject(this);
        // Runs after injection, since the response handler writes into the injected view fields.
        getData(initParams());
    }

    /**
     * Reads orderId from the intent and the username from the "phone" preference, which defaults
     * to an empty string when nothing was stored. The signature is computed by Utils.sign from
     * Constants.account and that username, so the same pair is sent alongside it.
     */
    private Map<String, String> initParams() {
        orderId = getIntent().getStringExtra("orderId");
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("orderId", orderId);

        LogUtil.e("orderId=" + orderId);
        return params;
    }

    /**
     * Sends the detail query and renders the result. Nothing is shown until onNext delivers a
     * response with code 0.
     */
    private void getData(Map<String, String> params) {
        Api api = RxService.createApi(Api.class);
        Observable<OrderDetailBean> observable = api.querOrderDetail(params);
        // The network call runs on the IO scheduler. Results are observed on the Android main
        // thread, so the views can be updated safely in onNext.
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures are only logged, so on a network or parse error the screen
                        // keeps its inflated placeholder content.
                        LogUtil.e("e=" + e.getMessage());
                    }

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        LogUtil.e("orderDetailBean=" + orderDetailBean);
                        // Only code 0 renders the order. Any other code leaves the views untouched
                        // apart from the log line.
                        if (orderDetailBean.getCode() == 0) {
                            initView(orderDetailBean);
                        }

                    }
                });

    }

    /**
     * Fills every section from the response's order info: status and voucher, time and contact,
     * shop, product line, amounts, order and payment ids, and dates. The title text is set here
     * too, so it appears only after a successful response.
     */
    private void initView(OrderDetailBean orderDetailBean) {
        tvTitleMiddleText.setText(R.string.orderDetail);
        OrderDetailBean.DatasBean.OrderInfoBean orderInfoBean = orderDetailBean.getDatas().getOrderInfo();
        String orderStatus = orderInfoBean.getOrderStatus();
        tvPayStatus.setText(orderStatus);
        // Unpaid orders have no voucher code yet
        if (TextUtils.equals(orderStatus, "待支付")) {
            tvProofCode.setVisibility(View.GONE);
            // The code's label (tv_code_pre) is hidden along with the code. The match is exact, so
            // any other status keeps both visible.
            findViewById(R.id.tv_code_pre).setVisibility(View.GONE);
        }
        // The ticket text is set even when hidden, which has no visible effect for unpaid orders.
        tvProofCode.setText(orderInfoBean.getEticket());
        tvEatTime.setText(orderInfoBean.getDate());
        tvPeopleName.setText(orderInfoBean.getContactName());
        tvPeoplePhone.setText(orderInfoBean.getContactMobile());
        tvShopName.setText(orderInfoBean.getSupplier());
        tvShopPhone.setText(orderInfoBean.getSupplierPhone());

        tvHolderOrderTitle.setText(orderInfoBean.getProductName());
        tvHolderOrderNewPrice.setText("￥" + orderInfoBean.getPrice() + "");
        // The number field is always hidden on this screen. The count is shown in
        // tvHolderOrderQuantity instead.
        tvHolderOrderNum.setVisibility(View.GONE);
        tvHolderOrderOldPrice.setText("￥" + orderInfoBean.getMarketPrice());


        tvOrderId.setText(orderInfoBean.getSn());

        tvOrderTiem.setText(orderInfoBean.getCreateDate());
        tvTruePrice.setText("￥" + orderInfoBean.getTotalAmount() + "");
        UIUtils.showImage(mContext, orderInfoBean.getThumbnail(), ivHolderOrderList);


        tvPayTime.setText(orderInfoBean.getPaymentDate());
        tvPayPlug.setText(orderInfoBean.getPaymentName());
        tvPayId.setText(orderInfoBean.getPaymentSn());
        tvFinishTime.setText(orderInfoBean.getConsumeDate());

        // The quantity is shown with an "x" prefix; for example, 3 becomes "x3".
        tvHolderOrderQuantity.setText("x" + orderInfoBean.getQuantity());
        double discount = orderInfoBean.getDiscount();
        // The "0.00" pattern always gives two decimals. A discount of 5.5 shows as "-¥5.50", and 0
        // shows as "-¥0.00".
        tvPreferential.setText("-" + "¥" + new DecimalFormat("0.00").format(discount));
    }

    /**
     * Handles clicks from the four ids that the injector wires to this method, switching on the id
     * of the clicked view.
     */
    @OnClick({R.id.rl_title_left_icon, R.id.tv_shop_phone, R.id.bt_pay, R.id.ll_holder_order_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                // The left title icon acts as a back button and closes this screen.
                finish();
                break;
            case R.id.tv_shop_phone:
                if (orderDetailBean != null) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a request that is still pending from calling onNext and writing into
        // views after the activity is destroyed. The null check covers the case where getData
        // never ran.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
