/*
 * A ticket order form: it collects the quantity, a visit date and the contact's name, ID number
 * and phone, keeps the total price current, and submits the order. opneMe passes in the ticket
 * name, unit price, product id and company id. onCreate reads these, prices the default quantity,
 * asks for a coupon recommendation and queries the server on whether an ID number is required.
 * Picking a date fetches that day's unit price, which reprices the total in the same way a
 * quantity change does. A submit tap is throttled and validated, then posts the order, and on
 * success opens the payment screen. Coupon choices arrive through the CouponRecerver callback, and
 * its code goes into the next order.
 */
package com.garnevia.kailitour.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.UsedCouponActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SaveOrderBean;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.bean.TicketDatePriceBean;
import com.garnevia.kailitour.bean.prepareTicketOrderBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recerver.CouponRecerver;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.DialogUtils;
import com.garnevia.kailitour.utils.DoubleFormatTool;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.NumberControllerView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FillTicketOrderActivity extends BaseActivity implements CouponRecerver.CallBack {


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
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.temp_1)
    TextView temp1;
    @InjectView(R.id.temp_2)
    ImageView temp2;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.rl_date)
    RelativeLayout rlDate;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.ncv_2)
    NumberControllerView ncv2;
    @InjectView(R.id.et_people_name)
    EditText etPeopleName;
    @InjectView(R.id.et_idcard)
    EditText etIdcard;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Holds this activity so that the toast, dialog and screen-launch helpers can be given an
     * Activity inside anonymous callbacks.
     */
    private Activity context;

    /**
     * Stays null until a date is picked, and commit refuses to submit while it is empty.
     */
    private String date;

    private String ticketName;
    /**
     * Starts as the price extra and is replaced by the per-date price once a date is picked.
     */
    private double price;//单价
    private int pid;
    private int companyId;
    private int ticketNum;//门票数量

    /**
     * Always set to price times ticketNum, and this is the figure passed on to coupon lookup and
     * selection.
     */
    private double totalPrice;//总价

    int pageIndex = 1;

    /**
     * The extra keys written here must match the ones initView reads back.
     */
    public static void opneMe(Context packageContext, String name, double price, int pid, int companyId) {
        Intent intent = new Intent(packageContext, FillTicketOrderActivity.class);
        intent.putExtra("ticketName", name);
        intent.putExtra("price", price);
        intent.putExtra("pid", pid);
        intent.putExtra("companyId", companyId);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before inject, which finds the fields in it, and initView
        // then uses those fields.
        setContentView(R.layout.activity_fill_order_ticket);
        context = this;
        ButterKnife.inject(this);

        initView();

        // Runs after initView so that the coupon lookup gets the totalPrice that initPrice has
        // already computed.
        loadDiscount();

        // Registers for coupon results, and onDestroy removes the registration again.
        CouponRecerver.addCallBack(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Called again whenever totalPrice changes, so the recommendation always matches the current
     * amount; pid is sent as a string.
     */
    private void loadDiscount() {
        //优惠券
        UsedCouponActivity.getRecommendUsedCoupon(context, "" + pid, totalPrice);

    }

    private void initView() {
        Intent bundle = getIntent();
        ticketName = bundle.getStringExtra("ticketName");
        price = bundle.getDoubleExtra("price", 0);
        pid = bundle.getIntExtra("pid", 0);
        // The fallback is the field's own value, which is still 0 at this point.
        companyId = bundle.getIntExtra("companyId", companyId);

        tvTitleMiddleText.setText("订单填写");

        tvTitle.setText(ticketName);

        // Must run after price is read, since the total is derived from it.
        initPrice();

        // Keeps ticketNum and totalPrice in step with the quantity widget; for example, a price of
        // 80 and a count of 2 gives 160.
        ncv2.setOnNumberChangeListener(new NumberControllerView.OnNumberChangeListener() {
            @Override
            public void onNumberChange(View view, int number, boolean isInc) {
                ticketNum = number;
                totalPrice = price * number;

                loadDiscount();
            }
        });


        // throttleFirst drops any tap that comes within 6 seconds of an accepted one, and the
        // network check comes before validation.
        RxView.clicks(tvSubmit).throttleFirst(6, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean isConn = NetUtils.isConnected(getBaseContext());
                if (isConn) {
                    commit();
                } else {
                    ToastUtils.showToast(getBaseContext(), "网络不好");
                }
            }
        });

        // This answer decides whether the ID card section is shown, and commit reads that
        // visibility.
        saveOrderPrepare();

    }


    /**
     * For example, a price of 50 and a quantity of 3 shows "￥150.0", because the double is
     * concatenated as it is; tvTotalPrice, by contrast, is formatted through DoubleFormatTool.
     */
    private void initPrice() {
        ticketNum = ncv2.getNumber();

        totalPrice = price * ticketNum;//总价

        String nowPrice = "￥" + (totalPrice);
        tvPrice.setText(nowPrice);

    }

    @OnClick({R.id.rl_title_left_icon, R.id.tv_date,R.id.tv_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                finish();
                break;
            case R.id.tv_discount:
                UsedCouponActivity.show(context, "" + pid, totalPrice);
                break;
            case R.id.tv_date:
                DialogUtils.showDatePickDlg(context, new DialogUtils.IDateCallback() {
                            @Override
                            public void onSelect(DatePicker datePicker, int year, int month, int dayOfMonth, String week, boolean isToday, long dateInMillis) {
                                // The formatted date is what gets sent to the server; the label
                                // also has the weekday name appended.
                                date = DateUtils.dateFormat(dateInMillis);
                                tvDate.setText(date + week);

                                getDatePrice();
                            }
                        },
                        0,
                        DateUtils.getToday());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows its message and stops: name, then ID number
     * if required, phone, date and quantity.
     */
    private void commit() {
        String contactName = etPeopleName.getText().toString().trim();
        String contactIdCard = etIdcard.getText().toString().trim();
        String contactMobile = etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToast(context, "必须要填写一位出行人");
            return;
        }


        // The ID number is checked only when saveOrderPrepare has left the ID section visible;
        // otherwise an empty value goes through.
        if (findViewById(R.id.ll_idcard).getVisibility() == View.VISIBLE) {
            //显示
            if (TextUtils.isEmpty(contactIdCard)) {
                ToastUtils.showToast(context, "身份证号码不能为空");
                return;
            }

            if (!StringUtil.isCard(contactIdCard)) {
                ToastUtils.showToast(context, "请输入正确的身份证号");
                return;
            }
        }

        if (TextUtils.isEmpty(contactMobile)
                || !StringUtil.isMobile(contactMobile)) {
            ToastUtils.showToast(context, "请输入正确的电话号码");
            return;
        }

        if (TextUtils.isEmpty(date)) {
            ToastUtils.showToast(context, "请选择游玩日期");
            return;
        }

        if (ticketNum < 1) {
            ToastUtils.showToast(context, "请选择门票数量");
            return;
        }

        // Stays disabled until the request finishes, and each of the subscriber's callbacks
        // enables it again.
        tvSubmit.setEnabled(false);//不要重复提交

        saveOrder(contactName, contactIdCard, contactMobile);
    }

    /*
        保存订单
     */
    private void saveOrder(final String contactName, final String contactIdCard, String contactMobile) {
        // The username is the stored phone value, which defaults to empty, and the sign is
        // computed from the account and that username, as in the other two requests.
        Api api = RxService.createApi(Api.class);

        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("username", username);
        params.put("sign", Utils.sign(Constants.account, username));

        params.put("pid", "" + pid);
        //优惠券
        if (!TextUtils.isEmpty(couponCode)) {
            params.put("code", "" + couponCode);
        }
        params.put("date", date);
        params.put("onePrice", "" + price);
        params.put("quantity", "" + ticketNum);
        // Recomputed here without any coupon discount; 2 tickets at 80 are sent as "160.0".
        double totalAmount = ticketNum * price;
        params.put("totalAmount", "" + totalAmount);

        //联系人
        params.put("contactName", contactName);
        params.put("contactMobile", contactMobile);

        //取票人
        params.put("name_1", contactName);//取票人与联系人相同
        params.put("mobile_1", contactMobile);
        params.put("credentialsType_1", "Idcard");
        params.put("credentials_1", contactIdCard);


        LogUtil.e("params=" + params);
        Observable<SaveOrderBean> observable = api.saveTicketOrder(params);
        observable.throttleFirst(500, TimeUnit.MILLISECONDS);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveOrderBean>() {
                    @Override
                    public void onCompleted() {
                        tvSubmit.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvSubmit.setEnabled(true);
                    }

                    @Override
                    public void onNext(SaveOrderBean bean) {
                        // A code of 0 means success, and the returned order's amount, serial, id
                        // and auto-cancel time are handed to the payment screen; any other code
                        // shows the server's message.
                        if (bean.getCode() == 0) {
                            double amount = bean.getDatas().getOrder().getAmount();
                            String thirdSn = bean.getDatas().getOrder().getSn();
                            int orderId = bean.getDatas().getOrder().getOrderId();
                            int autoCancelTime = bean.getDatas().getOrder().getAutoCancelTime();
                            LogUtil.e("门票保存订单的id=" + orderId);
                            PayActivity.openMe(context, amount, thirdSn, orderId, autoCancelTime);

                        } else {
                            ToastUtils.showToast(context, bean.getMessage());
                        }
                        tvSubmit.setEnabled(true);
                    }
                });

    }

    //日期修改的接口
    private void getDatePrice() {
        Api api = RxService.createApi(Api.class);

        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));

        params.put("pid", "" + pid);
        params.put("date", date);//选择日期
        params.put("username", username);
        Observable<TicketDatePriceBean> observable = api.getTicketPrice(params);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TicketDatePriceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TicketDatePriceBean ticketDatePriceBean) {

                        if (ticketDatePriceBean.getCode() == 0) {
                            // The new unit price refreshes the total, the price label and the
                            // coupon recommendation, as a quantity change does.
                            double price = ticketDatePriceBean.getDatas().getPrices().getPrice();

                            FillTicketOrderActivity.this.price = price;
                            initPrice();
                            loadDiscount();
                        } else {
                            ToastUtils.showToast(context, ticketDatePriceBean.getMessage());
                        }
                    }
                });

    }

    /**
     * 根据返回参数不同来决定，需要填的出游人数据
     */
    private void saveOrderPrepare() {
        Api api = RxService.createApi(Api.class);

        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));

        params.put("pid", "" + pid);
        params.put("companyId", "" + companyId);
        params.put("username", username);
        Observable<prepareTicketOrderBean> observable = api.ticketOrderPrepare(params);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<prepareTicketOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(prepareTicketOrderBean bean) {
                        if (bean != null && bean.getCode() == 0) {
                            boolean addIdcard = true;
                            try {
                                prepareTicketOrderBean.DatasBean.ProductBean productBean = bean.getDatas().getProduct();
                                String contactInfo = productBean.getNeedContactInfo();
                                String passengerInfo = productBean.getNeedPassengerInfo();

                                if (contactInfo != null || passengerInfo != null) {
                                    if (!((contactInfo != null && contactInfo.contains("Idcard")) || (passengerInfo != null && passengerInfo.contains("Idcard")))) {
                                        addIdcard = false;
                                    } else {
                                        addIdcard = true;
                                    }
                                }

                            } catch (Exception e) {

                            } finally {
                                findViewById(R.id.include_idcard).setVisibility(addIdcard ? View.VISIBLE : View.GONE);
                                findViewById(R.id.ll_idcard).setVisibility(addIdcard ? View.VISIBLE : View.GONE);
                            }

                        }
                    }
                });
    }

    /**
     * The discount is shown with a leading minus sign, and both amounts go through
     * DoubleFormatTool.
     */
    private void updatePriceText(double favourablePrices, double totalPrice) {
        tvDiscount.setText("-" + DoubleFormatTool.valueFormat(favourablePrices));
        tvTotalPrice.setText("合计:¥" + DoubleFormatTool.valueFormat(totalPrice));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        CouponRecerver.removeCallBack(this);
    }

    private String couponCode;

    @Override
    public void callBack(SelectCouponResult result) {
        double favourablePrices = result.getFavourablePrices();
        double totalPrice = result.getTotalPrice();

        couponCode = result.getCouponCode();

        if (!TextUtils.isEmpty(couponCode)) {
            updatePriceText(favourablePrices, totalPrice);
        } else {
            tvDiscount.setText("暂无优惠券");

            tvTotalPrice.setText("合计:¥" + DoubleFormatTool.valueFormat(FillTicketOrderActivity.this.totalPrice));

        }
    }
}
