/*
 * Shows the details of one speciality-product order, identified by an order id passed in the
 * launching Intent. onCreate inflates the layout, binds views through ButterKnife, then builds
 * request parameters and calls getData. getData either fills fixed sample values when
 * Constants.isImitationData is set, or requests the order from the server through OpenApi. A
 * successful response with code 0 is stored and handed to initView, which copies the order,
 * shipping and payment fields into the bound views.
 */
package com.garnevia.kailitour.shopIn;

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
import com.garnevia.kailitour.bean.SpecialOrderDetailBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SpecialityOrderDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.tv_name_user)
    TextView tvNameUser;//收货人姓名
    @InjectView(R.id.tv_name_address)
    TextView tvNameAddress;//收货人地址
    @InjectView(R.id.tv_phone_num)
    TextView tvPhoneNum;//收货人号码
    @InjectView(R.id.tv_transport_method)
    TextView tvTransportMethod;//运输方式
    @InjectView(R.id.tv_order_id)
    TextView tvOrderId;//订单编号
    @InjectView(R.id.tv_order_tiem)
    TextView tvOrderTiem;//下单时间
    @InjectView(R.id.tv_tag)
    TextView tvTag;//标签
    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;//支付时间
    @InjectView(R.id.tv_pay_plug)
    TextView tvPayPlug;//支付方式
    @InjectView(R.id.tv_pay_id)
    TextView tvPayId;//支付编号
    @InjectView(R.id.tv_finish_time)
    TextView tvFinishTime;//完成时间
    @InjectView(R.id.ll_holder_order_info)
    LinearLayout llHolderOrderInfo;//部分订单信息布局
    @InjectView(R.id.iv_holder_order_list)
    ImageView ivHolderOrderList;//订单详情图片
    @InjectView(R.id.tv_holder_order_title)
    TextView tvHolderOrderTitle;//订单详情标题
    @InjectView(R.id.tv_holder_order_spec)
    TextView tvHolderOrderSpec;//规格
    @InjectView(R.id.tv_holder_order_num)
    TextView tvHolderOrderNum;//商品规格
    @InjectView(R.id.tv_preferential)
    TextView tvPreferential;//优惠金额
    @InjectView(R.id.rl_preferential)
    RelativeLayout rlPreferential;//优惠
    @InjectView(R.id.tv_true_price)
    TextView tvTruePrice;//实际金额
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_proof_code)
    TextView tvProofCode;//凭证码
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;//付款金额
    @InjectView(R.id.tv_holder_order_oldPrice)
    TextView tvHolderOrderOldPrice;//原价
    @InjectView(R.id.tv_holder_order_NewPrice)
    TextView tvHolderOrderNewPrice;//新价
    @InjectView(R.id.tv_holder_order_quantity)
    TextView tvHolderOrderQuantity;//订单数量
    @InjectView(R.id.bt_pay)
    Button btPay;
    @InjectView(R.id.bt_cancle)
    Button btCancle;
    @InjectView(R.id.tv_deliverFee)
    TextView tvDeliverFee;//运费金额
    @InjectView(R.id.tv_pay_status)//订单状态
    TextView tvPayStatus;

    @InjectView(R.id.tv_roomtype_hotel)
    LinearLayout tvRoomtypeHotel;

    @InjectView(R.id.ll1)
    LinearLayout ll1;

    /**
     * Holds the most recent response whose code was 0. It is assigned just before initView runs.
     */
    private SpecialOrderDetailBean specialOrderDetailBean;
    /**
     * Set from the Intent extra in initParams, and null if the activity was started without one.
     */
    private String orderId;

    /**
     * Set to this activity in onCreate, so the progress dialog and toasts inside the async
     * callback can use it.
     */
    private Activity mContext;

    /**
     * @param orderId 订单id
     */
    public static void opneMe(Context context, String orderId) {
        // The extra key "orderId" must match the key that initParams reads back.
        Intent open = new Intent(context, SpecialityOrderDetailActivity.class);
        open.putExtra("orderId", orderId);
        context.startActivity(open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The order matters: the layout must be set before ButterKnife.inject can find the views,
        // and inject must run before getData, because getData writes to the bound views.
        setContentView(R.layout.activity_order_detail_speciality);
        ButterKnife.inject(this);
        Map<String, String> params = initParams();
        getData(params);
    }

    private Map<String, String> initParams() {
        // A missing extra gives null here. That null is then both logged and placed in the request
        // map.
        orderId = getIntent().getStringExtra("orderId");
        // The stored "phone" preference serves as the username. It falls back to "" when nothing
        // has been saved.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // The signature is computed from the fixed account and the username, and is sent along
        // with both of them.
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("orderId", orderId);
        LogUtil.e("orderId=" + orderId);
        return params;
    }

    private void getData(final Map<String, String> params) {

        // In imitation mode no request is made. Only the title, proof text, product title, prices,
        // quantity and image are filled, and the other views keep their layout defaults.
        if (Constants.isImitationData) {
            tvTitleMiddleText.setText(R.string.orderDetail);
            tvProofCode.setText("示例旅行为您完成本次预订服务");
            tvHolderOrderTitle.setText("锦屏山茶油");
            tvHolderOrderNewPrice.setText("¥ 138");
            tvHolderOrderQuantity.setText("x1");
            tvHolderOrderOldPrice.setText("¥ 138");
            UIUtils.showImage(this,"https://img.alicdn.com/imgextra/i2/2208653824044/O1CN01FxcL7M1fkCKHuUtAH_!!2208653824044.jpg_430x430q90.jpg",ivHolderOrderList);


        } else {
            // The dialog opened here is closed in onNext. No error callback is overridden in this
            // class.
            UIUtils.showProgressDialog(mContext, "数据加载中");
            OpenApi.get(Api.class, new OpenApi.RedSubscriber<SpecialOrderDetailBean>() {
                @Override
                public Observable<SpecialOrderDetailBean> getObservable(Api api) {
                    return api.querSpecialOrderDetail(params);
                }

                @Override
                public void onNext(SpecialOrderDetailBean t) {
                    super.onNext(specialOrderDetailBean);
                    UIUtils.closeProgressDialog();
                    // A code of 0 means success. Any other code shows the server's message as a
                    // toast and leaves the views unfilled.
                    if (t.getCode() == 0) {
                        specialOrderDetailBean = t;
                        initView(specialOrderDetailBean);
                    } else {
                        ToastUtils.showToast(mContext, t.getMessage());
                    }
                }
            });
        }
    }

    private void initView(SpecialOrderDetailBean specialOrderDetailBean) {
        tvTitleMiddleText.setText(R.string.orderDetail);
        // This reads getDatas().getOrderInfo() without null checks, so a successful response must
        // contain both.
        SpecialOrderDetailBean.DatasBean.OrderInfoBean orderInfoBean = specialOrderDetailBean.getDatas().getOrderInfo();
        String orderStatus = orderInfoBean.getOrderStatus();
        tvPayStatus.setText(orderStatus);
        // When the status equals "待支付", the proof-code line is hidden. Its text is still set on
        // the next line, but it stays invisible.
        if (TextUtils.equals(orderStatus, "待支付")) {
            tvProofCode.setVisibility(View.GONE);
        }
        tvProofCode.setText("示例旅行为您完成本次预订服务");
        // Concatenating with "" turns the amount into text without a currency sign. tvTruePrice
        // shows the same amount below, prefixed with ￥.
        tvTotalPrice.setText("" + orderInfoBean.getTotalAmount());
        List<SpecialOrderDetailBean.DatasBean.ExpressInfoBean> expressInfo = specialOrderDetailBean.getDatas().getExpressInfo();
        // Only the first express entry's shipper name is shown. With a null or empty list, the
        // view keeps whatever text the layout gave it.
        if (expressInfo != null && expressInfo.size() > 0) {
            tvTransportMethod.setText(expressInfo.get(0).getShipperName());
        }
        tvTag.setText(orderInfoBean.getMemo());//标签
        tvNameUser.setText(orderInfoBean.getConsignee());//收货人姓名
        tvPhoneNum.setText(orderInfoBean.getMobile());//收货人手机号
        // The area name and the street address are joined with no separator.
        tvNameAddress.setText(orderInfoBean.getAreaName() + orderInfoBean.getAddress());//收货人地址
        // An exception from loading the image is only printed. The rest of the fields are still
        // filled.
        try {
            UIUtils.showImage(this, specialOrderDetailBean.getDatas().getImages(), ivHolderOrderList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHolderOrderTitle.setText(orderInfoBean.getProductName());
        tvHolderOrderNewPrice.setText("￥" + orderInfoBean.getPrice());
        tvHolderOrderNum.setText("规格:" + orderInfoBean.getSpecific());
        // The original-price view is always hidden for real orders. Only the unit price is shown,
        // as "￥" plus getPrice().
        tvHolderOrderOldPrice.setVisibility(View.GONE);

        tvOrderId.setText(orderInfoBean.getSn());
        tvOrderTiem.setText(orderInfoBean.getCreateDate());
        tvTruePrice.setText("￥" + orderInfoBean.getTotalAmount());
        tvPayTime.setText(orderInfoBean.getPaymentDate());
        tvPayPlug.setText(orderInfoBean.getPaymentName());
        tvPayId.setText(orderInfoBean.getPaymentSn());
        tvFinishTime.setText(orderInfoBean.getConsumeDate());
        tvHolderOrderQuantity.setText("x" + orderInfoBean.getQuantity());
        tvDeliverFee.setText("￥" + orderInfoBean.getDeliverFee());

        double discount = orderInfoBean.getDiscount();
        // The discount is formatted to two decimals behind a minus sign, for example 5 becomes
        // "-¥5.00" and 12.345 becomes "-¥12.35".
        tvPreferential.setText("-¥" + new DecimalFormat("0.00").format(discount));


    }

    /**
     * Clicks on the title icon, the pay button and the order-info block all arrive here. Only the
     * title-icon case has code, and it closes the screen.
     */
    @OnClick({R.id.rl_title_left_icon, R.id.bt_pay, R.id.ll_holder_order_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                finish();
                break;
        }
    }
}
