/*
 * Shows one order's details: opneMe starts the screen with an order id in the intent, onCreate
 * sets the layout and binds the views, then builds request parameters and queries the order
 * through the Api on an IO thread. The reply is delivered on the main thread, and when its code is
 * 0, initView copies order, passenger, contact and payment fields into the bound views and appends
 * one row per passenger to ll_adult. The Rx subscription is kept so onDestroy can cancel it, and
 * taps on the bound views arrive at onViewClicked.
 */
package com.garnevia.kailitour.moveIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */

public class LineOrderDetailActivity extends BaseActivity {


    /**
     * Set from the intent in initParams; it is null when the activity was started without an
     * orderId extra.
     */
    private String orderId;
    /**
     * The pending order request, assigned in getData and cancelled in onDestroy.
     */
    private Subscription subscription;
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;//标题
    @InjectView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @InjectView(R.id.tv_proof_code)
    TextView tvProofCode;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_play_time)
    TextView tvPlayTime;
    @InjectView(R.id.tv_people_name_index)
    TextView tvPeopleNameIndex;
    @InjectView(R.id.tv_people_name)
    TextView tvPeopleName;
    @InjectView(R.id.lin_people_list)
    LinearLayout linPeopleList;
    @InjectView(R.id.tv_child_name_index)
    TextView tvChildNameIndex;
    @InjectView(R.id.tv_child_name)
    TextView tvChildName;
    @InjectView(R.id.lin_child_list)
    LinearLayout linChildList;
    @InjectView(R.id.tv_contacts_name)
    TextView tvContactsName;
    @InjectView(R.id.tv_contacts_phone)
    TextView tvContactsPhone;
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
    @InjectView(R.id.ll_adult)
    LinearLayout ll_adult;
    @InjectView(R.id.ll_child)
    LinearLayout ll_child;
    /**
     * Set to this in onCreate and used as the image-loading context.
     */
    private Activity mContext;
    private OrderDetailBean orderDetailBean;

    /**
     * Stores the id under "orderId", the key initParams reads back; renaming one key means
     * renaming the other.
     */
    public static void opneMe(Context context, String orderId) {
        Intent open = new Intent(context, LineOrderDetailActivity.class);
        open.putExtra("orderId", orderId);
        context.startActivity(open);
    }

    /**
     * Order matters: the layout must be set before ButterKnife.inject, whose required lookups
     * throw if the ids are missing, and inject must finish before the request so the reply finds
     * the fields bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_order_detail_line);

        ButterKnife.inject(this);

        getData(initParams());


    }

    /**
     * 参数
     */
    private Map<String, String> initParams() {
        orderId = getIntent().getStringExtra("orderId");
        // The username is the stored "phone" value, or an empty string when none is saved; the
        // same value feeds both the sign and the username parameter.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        // A missing extra leaves a null value here; HashMap accepts null values.
        params.put("orderId", orderId);
        return params;
    }

    /**
     * 请求数据
     */
    private void getData(Map<String, String> params) {

        Api api = RxService.createApi(Api.class);
        Observable<OrderDetailBean> observable = api.querOrderDetail(params);
        // The request runs on the IO scheduler and its callbacks run on the main thread, which
        // initView needs because it touches views.
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("e=" + e.getMessage());
                    }

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        LogUtil.e("orderDetailBean=" + orderDetailBean);
                        // Only a reply with code 0 is rendered; any other code is dropped without
                        // feedback.
                        if (orderDetailBean.getCode() == 0) {
                            initView(orderDetailBean);
                        }

                    }
                });

    }

    /**
     * 配置view
     */
    private void initView(OrderDetailBean orderDetailBean) {
        tvTitleMiddleText.setText(R.string.orderDetail);
        OrderDetailBean.DatasBean.OrderInfoBean orderInfoBean = orderDetailBean.getDatas().getOrderInfo();
        //设置状态
        String orderStatus = orderInfoBean.getOrderStatus();
        tvPayStatus.setText(orderStatus);
        // The proof code is hidden only when the status equals this exact literal; its text is
        // still set below, so it reappears if made visible.
        if (TextUtils.equals(orderStatus, "待支付")) {
            tvProofCode.setVisibility(View.GONE);
        }

        tvProofCode.setText("消费码:" + orderInfoBean.getEticket());
        tvPlayTime.setText(orderInfoBean.getDate());
        // Concatenating with an empty string turns the numeric total into text without a currency
        // sign, unlike the true price below.
        tvTotalPrice.setText("" + orderInfoBean.getTotalAmount());

        tvShopName.setText(orderInfoBean.getSupplier());
        tvShopPhone.setText(orderInfoBean.getSupplierPhone());
        tvHolderOrderTitle.setText(orderInfoBean.getProductName());
        tvHolderOrderNewPrice.setText("￥" + orderInfoBean.getPrice());
        tvHolderOrderNum.setText("游玩时间：" + orderInfoBean.getDate());
        //原价
        tvHolderOrderOldPrice.setText("￥" + orderInfoBean.getMarketPrice());
        UIUtils.showImage(mContext, orderInfoBean.getThumbnail(), ivHolderOrderList);
        //游玩人
        List<OrderDetailBean.DatasBean.OrderInfoBean.PassengerInfosBean> infos = orderInfoBean.getPassengerInfos();
        // If infos is null or empty, the exception is caught and tvPeopleName keeps its layout
        // text.
        try {
            tvPeopleName.setText(infos.get(0).getName() + "  " + infos.get(0).getCredentials() + "  " + infos.get(0).getDefined1());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // With fewer than two passengers, get(1) throws and tvChildName is hidden instead.
        try {
            tvChildName.setText(infos.get(1).getName() + "  " + infos.get(1).getCredentials() + "  " + infos.get(1).getDefined1());

        } catch (Exception e) {
            e.printStackTrace();
            tvChildName.setVisibility(View.GONE);

        }
        // Every passenger gets a row numbered from 1, e.g. three passengers produce rows 1, 2 and
        // 3 in list order, in addition to the two fixed fields above.
        if (infos != null && infos.size() > 0) {

            for (int i = 0; i < infos.size(); i++) {
                OrderDetailBean.DatasBean.OrderInfoBean.PassengerInfosBean infosBean = infos.get(i);
                addAdault(i + 1, infosBean.getName() + "  " + infosBean.getCredentials() + "  " + infosBean.getDefined1());
            }
        }


        //联系人信息
        tvContactsName.setText(orderInfoBean.getContactName());
        tvContactsPhone.setText(orderInfoBean.getContactMobile());
        //订单信息
        tvOrderId.setText(orderInfoBean.getSn());//编号
        tvOrderTiem.setText(orderInfoBean.getCreateDate());//订单时间
        tvTruePrice.setText("￥" + orderInfoBean.getTotalAmount());
        tvPayTime.setText(orderInfoBean.getPaymentDate());
        tvPayPlug.setText(orderInfoBean.getPaymentName());//付款方式
        tvPayId.setText(orderInfoBean.getPaymentSn());//编号
        tvFinishTime.setText(orderInfoBean.getConsumeDate());
        tvHolderOrderQuantity.setText("x" + orderInfoBean.getQuantity());
        //优惠
        double discount = orderInfoBean.getDiscount();
        // The "0.00" pattern always prints two decimals, e.g. a discount of 5 shows as -¥5.00 and
        // 0.5 as -¥0.50.
        tvPreferential.setText("-¥" + new DecimalFormat("0.00").format(discount));//减免
    }


    /**
     * Inflating with ll_adult as root appends the layout's views to it; the row to fill is then
     * read as the second-to-last child, e.g. index 4 when ll_adult holds 6 children, and it must
     * contain tv_name and et_adult_name1.
     */
    private void addAdault(int pos, String text) {
        LayoutInflater.from(this).inflate(R.layout.merge_line_order, ll_adult);

        View view1 = ll_adult.getChildAt(ll_adult.getChildCount() - 2);
        TextView textView = (TextView) view1.findViewById(R.id.tv_name);
        textView.setText("成人" + pos);
        TextView et_adult_name = (TextView) ((TextView) view1.findViewById(R.id.et_adult_name1));
        et_adult_name.setText(text);
    }

    /**
     * Same mechanism as addAdault for ll_child: the second-to-last child after inflating must
     * contain tv_name and et_child_name.
     */
    private void addChild(int pos, String text) {
        LayoutInflater.from(this).inflate(R.layout.merge_line_order_2, ll_child);

        View view1 = ll_child.getChildAt(ll_child.getChildCount() - 2);
        TextView textView = (TextView) view1.findViewById(R.id.tv_name);
        ll_child.getChildCount();
        textView.setText("儿童" + pos);
        TextView et_child_name = (TextView) ((TextView) view1.findViewById(R.id.et_child_name));
        et_child_name.setText(text);
    }

    /**
     * Routes taps from the four views bound in the injector by view id.
     */
    @OnClick({R.id.rl_title_left_icon, R.id.tv_shop_phone, R.id.ll_holder_order_info, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title's left icon closes this screen.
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
        // Unsubscribing before destruction stops a late reply from writing into views of a
        // destroyed activity; the null check covers a destroy before getData assigned the field.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
