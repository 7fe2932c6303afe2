/*
 * Shows the details of one guide order fetched from the server by its order id. opneMe starts the
 * screen with the id as an Intent extra. onCreate sets the layout, binds the views and calls
 * getData(initParams()). initParams reads that extra and the stored phone value into request
 * parameters, and getData sends them on an IO thread. The reply is handled on the main thread,
 * where initView copies the order fields into the bound views. The Subscription kept from getData
 * is cancelled in onDestroy so that a late reply is not delivered to a destroyed screen.
 */
package com.garnevia.kailitour.tourIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class GuideOrderDetailActivity extends BaseActivity {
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
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_people_name)
    TextView tvPeopleName;
    @InjectView(R.id.tv_people_phone)
    TextView tvPeoplePhone;
    @InjectView(R.id.tv_people_note)
    TextView tvPeopleNote;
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
     * Set to this in onCreate and passed to UIUtils.showImage as the Activity context for loading
     * the product thumbnail.
     */
    private Activity mContext;
    private OrderDetailBean orderDetailBean;

    /**
     * The key "orderId" must match the one initParams reads back with getStringExtra; a caller
     * that starts this activity any other way leaves orderId null.
     */
    public static void opneMe(Context context, String orderId) {
        Intent open = new Intent(context, GuideOrderDetailActivity.class);
        open.putExtra("orderId", orderId);
        context.startActivity(open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must come before ButterKnife.inject, because the lookups search the content view and
        // would find no views without it.
        setContentView(R.layout.activity_order_detail_guide);
        ButterKnife.inject(this);
        // initParams runs first and sets the orderId field as a side effect before getData starts
        // the request.
        getData(initParams());
    }

    private String orderId;
    /**
     * Kept so onDestroy can cancel the request if the activity is destroyed before the reply
     * arrives.
     */
    private Subscription subscription;

    private Map<String, String> initParams() {
        orderId = getIntent().getStringExtra("orderId");
        // Falls back to an empty string when no "phone" value is stored, so the username and sign
        // parameters are then built from an empty username.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // The signature is computed from the same account and username values that are sent
        // alongside it.
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("orderId", orderId);
        LogUtil.e("orderId=" + orderId);
        return params;
    }

    private void getData(Map<String, String> params) {
        Api api = RxService.createApi(Api.class);
        Observable<OrderDetailBean> observable = api.querOrderDetail(params);
        // subscribeOn moves the network call onto an IO thread, and observeOn brings the callbacks
        // back to the main thread, which initView needs because it touches views.
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the views keep whatever the layout shows, and
                        // nothing is retried.
                        LogUtil.e("e=" + e.getMessage());
                    }

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        LogUtil.e("orderDetailBean=" + orderDetailBean);
                        // Only a code of 0 renders the order; any other code leaves the screen
                        // unfilled without further notice.
                        if (orderDetailBean.getCode() == 0) {
                            initView(orderDetailBean);
                        }
                    }
                });
    }

    private void initView(OrderDetailBean orderDetailBean) {
        tvTitleMiddleText.setText(R.string.orderDetail);
        OrderDetailBean.DatasBean.OrderInfoBean orderInfoBean = orderDetailBean.getDatas().getOrderInfo();
        tvPayStatus.setText(orderInfoBean.getOrderStatus());
        // Appending an empty string turns the value into a String whatever type the getter
        // returns, so the CharSequence overload of setText is used rather than an overload that
        // treats an int as a resource id.
        tvTotalPrice.setText(orderInfoBean.getTotalAmount() + "");
        tvPeopleName.setText(orderInfoBean.getContactName());
        tvPeoplePhone.setText(orderInfoBean.getContactMobile());
        tvShopName.setText(orderInfoBean.getSupplier());
        tvShopPhone.setText(orderInfoBean.getSupplierPhone());
        tvHolderOrderTitle.setText(orderInfoBean.getProductName());
        tvHolderOrderNewPrice.setText("￥" + orderInfoBean.getPrice());
        // Prefixes the departure date with a fixed label.
        tvHolderOrderNum.setText("出发时间：" + orderInfoBean.getDate());
        // INVISIBLE hides the old price but keeps its space in the layout, so neighbouring views
        // do not shift.
        tvHolderOrderOldPrice.setVisibility(View.INVISIBLE);
        tvOrderId.setText(orderInfoBean.getSn());
        tvOrderTiem.setText(orderInfoBean.getCreateDate());
        UIUtils.showImage(mContext, orderInfoBean.getThumbnail(), ivHolderOrderList);
        tvTruePrice.setText("￥" + orderInfoBean.getTotalAmount());
        tvPeopleNote.setText(orderInfoBean.getMemo());
        tvPayTime.setText(orderInfoBean.getPaymentDate());
        tvPayPlug.setText(orderInfoBean.getPaymentName());
        tvPayId.setText(orderInfoBean.getPaymentSn());
        tvFinishTime.setText(orderInfoBean.getConsumeDate());
        // Shows the quantity with a leading x, for example a quantity of 3 becomes "x3".
        tvHolderOrderQuantity.setText("x" + orderInfoBean.getQuantity());
        double discount = orderInfoBean.getDiscount();
        // The "0.00" pattern always gives two decimal places, for example a discount of 5 shows as
        // "-¥5.00" and 0.5 as "-¥0.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String format = decimalFormat.format(discount);
        tvPreferential.setText("-¥" + format);
    }

    /**
     * The ids match the four views that get a click listener in the view injector, and all four
     * arrive in this one method.
     */
    @OnClick({R.id.rl_title_left_icon, R.id.tv_shop_phone, R.id.bt_pay, R.id.ll_holder_order_info})
    public void onViewClicked(View view) {
        // Branches on the id of the clicked view; only the left title icon has an action, which
        // closes the screen with finish().
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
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
        // Unsubscribing stops onNext from calling initView on views of an activity that is already
        // being destroyed. The isUnsubscribed check skips the call when the subscription has
        // already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
