/*
 * Shows the details of one car rental order whose id arrives in the intent. onCreate binds the
 * views and calls loadDate, which sends the order id with account and signing parameters to the
 * car order detail endpoint off the main thread. The response is handled on the main thread, and
 * when its code is 0, showUi copies times, passenger and contact details, prices, status and
 * payment data into the views. The subscription is held so onDestroy can cancel a request still
 * running, and openMe builds the intent that carries the id.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CarOrderDetailBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DoubleFormatTool;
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

public class CarOrderDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.tv_get_car)
    TextView tvGetCar;
    @InjectView(R.id.tv_back_car)
    TextView tvBackCar;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_people_phone)
    TextView tvPeoplePhone;
    @InjectView(R.id.tv_driver_name)
    TextView tvDriverName;
    @InjectView(R.id.tv_driver_idcard)
    TextView tvDriverIdcard;
    @InjectView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @InjectView(R.id.iv_holder_order_list)
    ImageView ivHolderOrderList;
    @InjectView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @InjectView(R.id.tv_order_NewPrice)
    TextView tvOrderNewPrice;
    @InjectView(R.id.tv_order_oldPrice)
    TextView tvOrderOldPrice;
    @InjectView(R.id.tv_get_time)
    TextView tvGetTime;
    @InjectView(R.id.tv_back_time)
    TextView tvBackTime;
    @InjectView(R.id.tv_order_day)
    TextView tvOrderDay;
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
    @InjectView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @InjectView(R.id.tv_proof_code)
    TextView tvProofCode;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_car_address)
    TextView tvCarAddress;
    @InjectView(R.id.tv_deposit)
    TextView tvDeposit;
    /**
     * Set in onCreate and used as the context for the progress dialog, the toasts and Glide.
     */
    private Activity activity;
    private String orderId;
    /**
     * Kept so onDestroy can cancel the request if the screen closes first.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_order_detail);
        ButterKnife.inject(this);
        activity = this;
        // Null when the opener left out the extra, and it is sent as-is in the request parameters.
        orderId = getIntent().getStringExtra("orderId");
        tvTitleMiddleText.setText("订单详情");
       loadDate();



    }

    private void loadDate() {

        // The stored phone value serves as the username and defaults to an empty string when none
        // is stored. The same value also feeds Utils.getSign.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        UIUtils.showProgressDialog(activity, "数据加载中...");
        // With an initial capacity of 8 and the default 0.75 load factor, the resize threshold is
        // 6, so the five entries never trigger a resize.
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.getSign(username));
        params.put("username", username);
        params.put("orderId", orderId);
        Api api = RxService.createApi(Api.class);
        Observable<CarOrderDetailBean> observable = api.carOrderDetail(params);
        // The request runs on the io scheduler and every callback arrives on the main thread,
        // which lets the subscriber touch views and dialogs directly.
        subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CarOrderDetailBean>() {
            @Override
            public void onCompleted() {
                // Only reached after a successful stream, since onError ends it without this call,
                // so each terminal path closes the dialog itself.
                LogUtil.e("onCompleted: ");
                UIUtils.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.closeProgressDialog();
                // Network or parsing failures are logged and nothing else is shown.
                LogUtil.e("onError: "+e.getMessage());
            }

            @Override
            public void onNext(CarOrderDetailBean bean) {
                UIUtils.closeProgressDialog();
                int code = bean.getCode();
                // A code of 0 marks success. Any other code shows the response's message and
                // leaves the views unfilled.
                if (code==0){
                    CarOrderDetailBean.DatasBean datas = bean.getDatas();
                    showUi(datas);
                }else {

                    ToastUtils.showToast(activity,bean.getMessage());

                }

            }
        });


    }

    private void showUi(CarOrderDetailBean.DatasBean datas) {

        CarOrderDetailBean.DatasBean.OrderInfoBean orderInfo = datas.getOrderInfo();
        // Expects at least one passenger entry, and only the first one is displayed.
        CarOrderDetailBean.DatasBean.OrderInfoBean.PassengerInfosBean passengerInfosBean = orderInfo.getPassengerInfos().get(0);
        ///          取 还车时间
        String zcDateIn = orderInfo.getZcDateIn();
        String zcDateOut = orderInfo.getZcDateOut();
        tvGetCar .setText(zcDateIn);
        tvBackCar .setText(zcDateOut);
        //乘车人信息
        //手机号
        String mobile = passengerInfosBean.getMobile();
        //姓名
        String name = passengerInfosBean.getName();
        tvUserName.setText(name);
        tvPeoplePhone.setText(mobile);

        tvCarAddress.setText(orderInfo.getStoreAddress());
        //联系人信息
        //身份证号码
        String contactIdcard = orderInfo.getContactIdcard();
        //手机号
        String contactMobile = orderInfo.getContactMobile();
        //姓名
        String contactName = orderInfo.getContactName();
        // TextUtils.isEmpty treats null and "" alike, so a missing contact name falls back to the
        // passenger's name. The contact ID card and phone are shown as given.
        if (!TextUtils.isEmpty(contactName)){
            tvDriverName.setText(contactName);

        }else {
            tvDriverName.setText(name);
        }

        tvDriverIdcard.setText(contactIdcard);
        tvDriverPhone.setText(contactMobile);

        //预订图片
        String thumbnail = orderInfo.getThumbnail();
        //加载图片
        Glide.with(activity).load(thumbnail).error(R.mipmap.default_180x180).into(ivHolderOrderList);
        //取车、还车时间
        tvGetTime .setText("取车：" +zcDateIn);
        tvBackTime .setText("还车：" +zcDateOut);
        //车型品牌
        orderInfo.getCarBrand();
      //商品名称
        String productName = orderInfo.getProductName();
        tvOrderTitle .setText(productName);
        //现价
        double price = orderInfo.getPrice();
        //原价
        double marketPrice = orderInfo.getMarketPrice();
        tvOrderNewPrice .setText("¥" +  DoubleFormatTool.valueFormat(price));
        //原价加删除线
        tvOrderOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOrderOldPrice .setText("¥"+ DoubleFormatTool.valueFormat(marketPrice));

        double discount = orderInfo.getDiscount();
        // DecimalFormat("0.00") always gives two decimals, so a discount of 12.5 shows as -¥12.50
        // and 3 shows as -¥3.00.
        tvPreferential .setText("-¥"+new DecimalFormat("0.00").format(discount));
        double deposit = orderInfo.getDeposit();

        tvDeposit .setText("¥"+new DecimalFormat("0.00").format(deposit));

        String orderStatus = orderInfo.getOrderStatus();
        tvPayStatus .setText(orderStatus);
        // The view is hidden here and in every status branch below, so the proof code stays hidden
        // for every status even though its text is still set after them.
        tvProofCode.setVisibility(View.GONE);
        if (TextUtils.equals(orderStatus,"交易关闭")){
            tvProofCode.setVisibility(View.GONE);
        }
        if (TextUtils.equals(orderStatus,"待支付")){
            tvProofCode.setVisibility(View.GONE);

        }
        if (TextUtils.equals(orderStatus,"已支付")){
            tvProofCode.setVisibility(View.GONE);
        }
        if (TextUtils.equals(orderStatus,"已支付")){
            tvProofCode.setVisibility(View.GONE);
        }
        if (TextUtils.equals(orderStatus,"已支付")){
            tvProofCode.setVisibility(View.GONE);
        }
        tvProofCode .setText("消费码:"+orderInfo.getEticket());

        double totalAmount = orderInfo.getTotalAmount();
        // Both total fields show the same amount, one bare and one with a currency sign, so 88
        // becomes 88.00 and ￥88.00.
        tvTotalPrice .setText( "" + new DecimalFormat("0.00").format(totalAmount));
        tvTruePrice .setText("￥"+new DecimalFormat("0.00").format(totalAmount));

        //订单信息

        tvOrderId .setText(orderInfo.getSn());
        // Dates and payment fields are shown exactly as the response gives them, without
        // reformatting.
        tvOrderTiem .setText(orderInfo.getCreateDate());
        tvPayTime .setText(orderInfo.getPaymentDate());
        tvPayPlug .setText(orderInfo.getPaymentName());
        tvPayId .setText(orderInfo.getPaymentSn());
        tvFinishTime .setText(orderInfo.getConsumeDate());


    }

    /**
     * Both ids reach this method through the listeners the view injector attaches, and the title
     * bar's back icon closes the screen.
     */
    @OnClick({R.id.rl_title_left_icon, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                finish();
                break;
            case R.id.bt_pay:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing before teardown stops a late response from writing into the views or
        // dialog of a finished screen.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Starts the screen with the order id as the orderId extra, and no result is expected back.
     */
    public static void openMe(Context context, String id) {
        Intent open = new Intent(context,CarOrderDetailActivity.class);
        open.putExtra("orderId",id);
        context.startActivity(open);

    }
}
