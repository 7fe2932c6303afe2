/*
 * Displays one ticket order's details. openMe passes the order id as the "orderId" extra, and
 * onCreate inflates and binds the views. It then either requests the detail over the network,
 * building the parameters in initParams and sending them in getData, or, when
 * Constants.isImitationData is set, hides three rows and loads a fixed image. A response with code
 * 0 reaches initView on the main thread. initView copies the order info into the views and records
 * the supplier phone that onViewClicked dials. onDestroy cancels a request that is still running.
 */
package com.garnevia.kailitour.mine;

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
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 门票订单详情
 */

public class TicketOrderDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @InjectView(R.id.tv_proof_code)
    TextView tvProofCode;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_play_time)
    TextView tvPlayTime;
    @InjectView(R.id.tv_people_name)
    TextView tvPeopleName;
    @InjectView(R.id.tv_people_id)
    TextView tvPeopleId;
    @InjectView(R.id.tv_people_phone)
    TextView tvPeoplePhone;
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    /** The order's supplier phone, which the phone row dials; empty until a detail gives one. */
    private String supplierPhone;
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
    @InjectView(R.id.tv_holder_order_quantity)
    TextView tvHolderOrderQuantity;
    @InjectView(R.id.tv_preferential)
    TextView tvPreferential;
    @InjectView(R.id.bt_cancle)
    Button btCancle;
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.ll_orderTime)
    LinearLayout ll_orderTime;
    @InjectView(R.id.ll_orderNum)
    LinearLayout ll_orderNum;
    @InjectView(R.id.ll_finishTime)
    LinearLayout ll_finishTime;
    /**
     * Set as a side effect of initParams from the intent extra; null when openMe was given null.
     */
    private String orderId;
    /**
     * Kept so onDestroy can unsubscribe; stays null when no request was made.
     */
    private Subscription subscription;
    /**
     * Assigned only in getData's offline branch; the tv_shop_phone case checks it for null.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * This activity, set in onCreate before UIUtils.showImage or SystemUtil.phoneTo can use it.
     */
    private Activity mContext;
    /**
     * The id travels as the "orderId" extra, which initParams reads back with getStringExtra.
     */
    public static void openMe(Context context, String orderId) {
        Intent open = new Intent(context, TicketOrderDetailActivity.class);
        open.putExtra("orderId", orderId);
        context.startActivity(open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_order_detail);
        mContext = this;
        ButterKnife.inject(this);
        // Runs after inject, because tvTitleMiddleText is null until then.
        tvTitleMiddleText.setText(R.string.orderDetail);
        // In imitation mode no request is made and initView never runs, so the labels keep
        // whatever text the layout gives them.
        if(!Constants.isImitationData) {
            getData(initParams());
        }else{
            ll_orderNum.setVisibility(View.GONE);
            ll_orderTime.setVisibility(View.GONE);
            ll_finishTime.setVisibility(View.GONE);
            UIUtils.showImage(mContext,"https://imgs.qunarzz.com/sight/p0/1604/dd/dd5d2dd67f1d656990.img.jpg_710x360_3a3fa328.jpg",ivHolderOrderList);
        }
    }

    /**
     * Assumes getDatas and getOrderInfo both return non-null; a null from either throws on the
     * next call.
     */
    private void initView(OrderDetailBean orderDetailBean) {
        OrderDetailBean.DatasBean datas = orderDetailBean.getDatas();
        OrderDetailBean.DatasBean.OrderInfoBean orderInfo = datas.getOrderInfo();
        String orderStatus = orderInfo.getOrderStatus();
        tvPayStatus.setText(orderStatus);
        //待支付不显示
        if (TextUtils.equals(orderStatus,"待支付")) {
            tvProofCode.setVisibility(View.GONE);
        }
        tvProofCode.setText("消费码:" + orderInfo.getEticket());

        // Appending "" turns the amount into a String, so the CharSequence overload of setText is
        // used.
        tvTotalPrice.setText(orderInfo.getTotalAmount() + "");

        tvPlayTime.setText(orderInfo.getDate());

        tvPeopleName.setText(orderInfo.getContactName());

        // A null or empty id card hides the id row and its divider, looked up by id because
        // neither is a bound field. Nothing here shows them again.
        if (TextUtils.isEmpty(orderInfo.getContactIdcard())){
            findViewById(R.id.ll_idcard).setVisibility(View.GONE);
            findViewById(R.id.divider_idcard).setVisibility(View.GONE);
        }else{

            tvPeopleId.setText(orderInfo.getContactIdcard());
        }

        tvPeoplePhone.setText(orderInfo.getContactMobile());

        tvShopName.setText(orderInfo.getSupplier());
        // Only a non-empty supplier phone is stored and shown. Otherwise supplierPhone stays null
        // and the layout text stays in the label.
        if (!TextUtils.isEmpty(orderInfo.getSupplierPhone())) {
            supplierPhone = orderInfo.getSupplierPhone();
            tvShopPhone.setText(supplierPhone);
        }
        UIUtils.showImage(mContext, orderInfo.getThumbnail(), ivHolderOrderList);
        tvHolderOrderTitle.setText(orderInfo.getProductName());
        tvHolderOrderNewPrice.setText("￥" + orderInfo.getPrice());
        tvHolderOrderNum.setText("游玩时间："+orderInfo.getDate());
        tvHolderOrderOldPrice.setText("￥" + orderInfo.getMarketPrice());
        /*底部*/
        tvOrderId.setText(orderInfo.getSn());
        tvOrderTiem.setText(orderInfo.getCreateDate());
        tvTruePrice.setText("￥"+orderInfo.getTotalAmount());
        tvPayTime.setText(orderInfo.getPaymentDate());
        tvPayPlug.setText(orderInfo.getPaymentName());
        tvPayId.setText(orderInfo.getPaymentSn());
        tvFinishTime.setText(orderInfo.getConsumeDate());
        tvHolderOrderQuantity.setText("x"+orderInfo.getQuantity());
        // Two fixed decimals: a discount of 5 shows "-¥5.00", and 3.456 shows "-¥3.46".
        double preferentia = orderInfo.getDiscount();
        tvPreferential.setText("-¥"+new DecimalFormat("0.00").format(preferentia));
    }
    //进入页面加载
    private Map<String, String> initParams() {
        // The username is the stored "phone" preference, defaulting to an empty string, and the
        // sign is computed from the account and that username.
        Map<String, String> params = null;
        orderId = getIntent().getStringExtra("orderId");
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("orderId", orderId);
        LogUtil.e("orderId=" + orderId);
        return params;
    }
    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, which
     * initView needs because it touches views.
     */
    private void getData(Map<String, String> params) {
        if (!Constants.isImitationData) {
            Api api = RxService.createApi(Api.class);
            Observable<OrderDetailBean> observable = api.querOrderDetail(params);
            subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderDetailBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged; the screen keeps its layout text.
                            LogUtil.e("e=" + e.getMessage());
                        }

                        @Override
                        public void onNext(OrderDetailBean orderDetailBean) {
                            LogUtil.e("orderDetailBean=" + orderDetailBean);
                            // Any code other than 0 is ignored, so the views stay as inflated.
                            if (orderDetailBean.getCode() == 0) {
                                initView(orderDetailBean);
                            }
                        }
                    });
        } else {
             orderDetailBean = new OrderDetailBean();
            initView(orderDetailBean);
        }
    }

    /**
     * Receives clicks from the five ids the injector wires. The pay button and order info row have
     * no case and fall to default.
     */
    @OnClick({R.id.tv_shop_phone, R.id.rl_title_left_icon, R.id.bt_pay, R.id.ll_supplier_phone, R.id.ll_holder_order_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_supplier_phone:
                // Dials the stored supplier phone when one was set by initView, and the fixed
                // fallback number otherwise.
                SystemUtil.phoneTo(mContext, TextUtils.isEmpty(supplierPhone) ? "(0100)5550123" : supplierPhone);
                break;
            case R.id.rl_title_left_icon:
                finish();
                break;
            case R.id.tv_shop_phone:
                if (orderDetailBean!=null) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps onNext from calling initView after the views are gone. The null
        // check covers imitation mode, where no subscription exists.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
