/*
 * Collects a guide booking and hands it to payment. The guide id, name and daily price arrive as
 * intent extras, and the user picks start and end dates on a separate screen. onResume reads those
 * dates back from the "date" shared preferences, shows them with the day count and asks the server
 * for the price. A successful price sets amount, which gates the coupon picker and feeds a
 * recommended-coupon lookup; the chosen coupon returns through the registered CouponRecerver
 * callback, which stores the code and discount and updates the totals. Submit validates the form,
 * saves the order with the coupon code and opens the payment screen with the price less the
 * discount.
 */
package com.garnevia.kailitour.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.PayWebViewActivity;
import com.garnevia.kailitour.activitys.UsedCouponActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.GuidePriceResponse;
import com.garnevia.kailitour.bean.PayOrderResponse;
import com.garnevia.kailitour.bean.SaveGuideOrderResponse;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.liveIn.SelectDateForHotelActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recerver.CouponRecerver;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.DoubleFormatTool;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FillGuideOrderActivity extends BaseActivity implements TextWatcher, CouponRecerver.CallBack{
    @InjectView(R.id.rl_date)
    RelativeLayout rlDate;
    @InjectView(R.id.tv_guide_name)
    TextView tv_guide_name;
    @InjectView(R.id.tv_oguide_price)
    TextView tv_oguide_price;
    @InjectView(R.id.in_time)
    TextView inTime;
    @InjectView(R.id.out_time)
    TextView outTime;
    @InjectView(R.id.et_guide_remarks)
    EditText et_remarks;//备注

    @InjectView(R.id.et_guide_order_name)
    EditText et_people_name;//姓名

    @InjectView(R.id.et_guide_order_phone)
    EditText et_phone;//电话

    @InjectView(R.id.tv_guide_total_price)
    TextView tv_total_price;//总价

    @InjectView(R.id.tv_total_time)
    TextView tv_total_time;//一共出行的天数

    @InjectView(R.id.et_guide_order_card)
    EditText et_guide_order_card;//身份证号码

    @InjectView(R.id.tv_discount)//优惠
            TextView tvDiscount;
    @InjectView(R.id.tv_guide_submit)//提交按钮
            TextView tvGuideSubmit;

    /**
     * pid, name and onePrice come from the extras put by toMe; pid is sent with the price, coupon
     * and save requests.
     */
    private String pid;
    private String name;
    private double onePrice;
    /**
     * money holds the server price for the chosen dates. amount gets the same value and stays 0
     * until the first price arrives, and onClick uses that 0 as the sign that no dates are chosen.
     */
    private double money;//导游的价格 需要从后台获取
    private int day;//出行时间的差值
    private SharedPreferences sp;
    private SimpleDateFormat simpleDateFormat;//输入时间转换格式

    private String startTime;
    private String endTime;

    /**
     * These are scratch state for the remarks length limit: onTextChanged stores the text, and
     * afterTextChanged reads it together with the cursor.
     */
    private int selectionStart;
    private int selectionEnd;
    private CharSequence word;

    Activity activity;
    String couponCode;
    String today;
    double amount;
    /**
     * favourablePrices is the discount from the last coupon callback and is subtracted from money
     * when paying; it stays 0 if no coupon result has arrived.
     */
    private double favourablePrices;
    /**
     * Set when the coupon picker is opened, so the price refetch on return does not request a
     * recommended coupon over the user's choice.
     */
    private boolean isOpenUsedCoupon = false;

    /**
     * Supplies the three extras that onCreate reads; a missing onePrice reads as 0.
     */
    public static void toMe(Context context,String pid,String name,double onePrice){
        Intent intent=new Intent(context,FillGuideOrderActivity.class);
        intent.putExtra("pid",pid);
        intent.putExtra("name",name);
        intent.putExtra("onePrice",onePrice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order_guide);
        ButterKnife.inject(this);
        activity = FillGuideOrderActivity.this;
        setTitle("订单填写");

        // 接收数据
        pid = getIntent().getStringExtra("pid");
        // Registered here and removed in onDestroy, so coupon results reach this activity only
        // while it exists.
        CouponRecerver.addCallBack(this);

        name=getIntent().getStringExtra("name");
        onePrice=getIntent().getDoubleExtra("onePrice",0);

        tv_guide_name.setText(name);//导游的名字
        tv_oguide_price.setText("￥"+onePrice+"/天");

        //限制备注字数
        et_remarks.addTextChangedListener(this);

        sp = this.getSharedPreferences("date", Activity.MODE_PRIVATE);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //提交按钮防止频繁点击
        RxView.clicks(tvGuideSubmit)
                .throttleFirst(6, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit();
                    }
                });
    }

    /**
     * time and time1 hold the start and end dates in epoch milliseconds and are kept across
     * resumes. If parsing fails they keep their previous values, which are 0 at first.
     */
    long time=0;
    long time1=0;

    @Override
    protected void onResume() {
        super.onResume();
        String dateIn = sp.getString("dateIn", "");
        String dateOut = sp.getString("dateOut", "");
        // Both keys must be non-empty; otherwise only the hint is set and no price is requested.
        if (!TextUtils.isEmpty(dateIn)&&!TextUtils.isEmpty(dateOut)){
            try {
                time = simpleDateFormat.parse(dateIn).getTime();
                startTime=DateUtils.dateFormat(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                time1 = simpleDateFormat.parse(dateOut).getTime();
                endTime=DateUtils.dateFormat(time1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // On the first pass a parse failure leaves startTime or endTime null, so the labels
            // are skipped, but the day count and price request below still run.
            if (startTime!=null&&endTime!=null){
                inTime.setText("出行："+startTime);
                outTime.setText("结束："+endTime);
            }

            //计算出价格 还要调用接口 time1=结束时间和time=开始时间
            day= DateUtil.getDay(time,time1)+1;
            LogUtil.d("时间差="+day);
            tv_total_time.setText("共"+day+"天");
            getMoney(day);
        }else {
            inTime.setHint("请选择游玩日期！");
        }
    }

    /**
     * Runs on every resume that finds both dates stored, including returns from the date and
     * coupon screens.
     */
    private void getMoney(int day){
        UIUtils.showProgressDialog(this, "数据加载中");
        OpenApi.getGuideMoney(this,pid,startTime,endTime,"1",new OpenApi.Callback2<GuidePriceResponse>(){
            @Override
            public void onFail(String content) {
                UIUtils.closeProgressDialog();
                UIUtils.showToast(activity, content);
            }

            @Override
            public void onSuccess(GuidePriceResponse Guidebean) {
                UIUtils.closeProgressDialog();
                money = Guidebean.getMoney();

                // The formatted string is only logged, and money is kept unrounded; for example,
                // 350.27 logs as "350.3".
                DecimalFormat format = new DecimalFormat("#.0");
                String s = format.format(money);
                LogUtil.d("wisely----money:"+money+"---format:"+s);

                amount = money;
                // Returning from UsedCouponActivity resumes this activity and refetches the price.
                // The flag set in onClick makes that one refetch clear the flag instead of
                // requesting a recommended coupon, so the user's pick is not replaced.
                if (isOpenUsedCoupon) {
                    isOpenUsedCoupon = false;
                } else {
                    UsedCouponActivity.getRecommendUsedCoupon(activity, "" + pid, amount);
                }
            }
        });
    }

    @OnClick({R.id.rl_date,R.id.tv_discount})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_date:
                SelectDateForHotelActivity.Open(this,"开始","结束");
                break;
            case R.id.tv_discount:
                // amount is 0 until a price has been fetched, so the picker cannot open before
                // dates are chosen; a fetched price of exactly 0 also blocks it.
                if (amount==0){
                    //没填写日期的 优惠券就不能选择
                    ToastUtils.showToast(activity,"请先选择日期");
                }else {
                    UsedCouponActivity.show(activity, ""+pid, amount);
                    // Set after launching, so the getMoney call from the next onResume skips the
                    // recommended-coupon request.
                    isOpenUsedCoupon = true;
                }
                break;
        }
    }

    private void submit(){
        String people_name = et_people_name.getText().toString().trim();//名字
        String phone = et_phone.getText().toString().trim();//电话
        String remarks = et_remarks.getText().toString().trim();//备注
        String card_number = et_guide_order_card.getText().toString().trim();//身份证号码

        // Checks run in order and stop at the first failure with a toast: name, phone present,
        // phone format, id number present, id number format, then both dates.
        if (TextUtils.isEmpty(people_name)){
            showToast("称呼不能为空！");
            return;
        }

        if (TextUtils.isEmpty(phone)){
            showToast("请填写电话号码！");
            return;
        }

        if (!StringUtil.isPhoneNumber(phone)){
            showToast("电话号码格式错误！");
            return;
        }

        if (TextUtils.isEmpty(card_number)){
            showToast("请输入证件号");
            return;
        }

        if (!StringUtil.isCard(card_number)){
            showToast("身份证号错误");
            return;
        }

        if (TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
            ToastUtils.showToast(activity,"请选择游玩日期！");
            return;
        }

        // Disabled before the request and re-enabled in both callbacks, so a second save cannot
        // start while the dialog is up.
        tvGuideSubmit.setEnabled(false);
        UIUtils.showProgressDialog(this,"正在保存订单...");
        //获取到数据 存在后台请求 存在同时获得orderID
        OpenApi.saveGuideOrder(this, pid,startTime,endTime, people_name, phone, card_number, remarks, couponCode,
                new OpenApi.Callback2<SaveGuideOrderResponse>() {
            @Override
            public void onFail(String content) {
                UIUtils.closeProgressDialog();
                tvGuideSubmit.setEnabled(true);
                UIUtils.showToast(FillGuideOrderActivity.this,content);
            }
            @Override
            public void onSuccess(SaveGuideOrderResponse saveOrderBean) {
                int code = saveOrderBean.getCode();
                // Code 0 means the order was created. Its id, sn and auto-cancel time are then
                // handed to the payment screen, with the price less the coupon's discount.
                if (code==0){
                    int id = saveOrderBean.getDatas().getOrder().getOrderId();
                    String sn = saveOrderBean.getDatas().getOrder().getSn();
                    int autoCancelTime=saveOrderBean.getDatas().getOrder().getAutoCancelTime();

                    LogUtil.e("导游保存订单的id="+id);
                    // The amount is clamped at zero: money 300 with a 50 discount pays 250, while
                    // a 400 discount pays 0 rather than a negative amount.
                    PayActivity.openMe(activity,Math.max(0,money-favourablePrices),sn,id,autoCancelTime);
                }else {
                    UIUtils.showToast(FillGuideOrderActivity.this, saveOrderBean.getMessage());
                }
                // The dialog is closed and the button re-enabled after either branch, including a
                // non-zero code.
                UIUtils.closeProgressDialog();
                tvGuideSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Requests payment details for an existing order sn. On code 0 it opens the payment screen the
     * same way submit does, using the discounted amount from this activity's fields.
     */
    private void payOrder(String sn) {
        OpenApi.payGuideOrder(this, sn, new OpenApi.Callback2<PayOrderResponse>() {
            @Override
            public void onFail(String content) {
                UIUtils.closeProgressDialog();
                UIUtils.showToast(FillGuideOrderActivity.this, content);
            }

            @Override
            public void onSuccess(PayOrderResponse payOrderResponse) {
                int code = payOrderResponse.getCode();
                if (code==0){
                    int id = payOrderResponse.getDatas().getOrder().getOrderId();
                    String sn = payOrderResponse.getDatas().getOrder().getSn();
                    int autoCancelTime=payOrderResponse.getDatas().getOrder().getAutoCancelTime();

                    LogUtil.e("导游保存订单的id="+id);
                    PayActivity.openMe(activity,Math.max(0,money-favourablePrices),sn,id,autoCancelTime);
                }else {
                    UIUtils.showToast(FillGuideOrderActivity.this, payOrderResponse.getMessage());
                }
                UIUtils.closeProgressDialog();
            }
        });
    }

    /**
     * Submits a payment with the given plugin id, sn and amount string. On success the returned
     * string goes to PayWebViewActivity and this screen closes; on failure a fixed error toast is
     * shown.
     */
    private void pay(String paymentPluginId, String sn, String amount) {
        OpenApi.pay(this, paymentPluginId, sn, amount, new OpenApi.Callback2<String>() {
            @Override
            public void onFail(String content) {
                UIUtils.closeProgressDialog();
                UIUtils.showToast(FillGuideOrderActivity.this, "提交支付出错");
            }

            @Override
            public void onSuccess(String s) {
                UIUtils.closeProgressDialog();
                PayWebViewActivity.OpenActivity(activity, s);
                finish();
            }
        });
    }

    //textview显示的内容
    private void setTime(String content,TextView tv,long t){
        StringBuilder s=new StringBuilder(content);
        String dateFormat = DateUtils.dateFormat(t);

        if (dateFormat.length()>8){
            String substring = dateFormat.substring(5);
            s.append(substring);
            tv.setText(s.toString());
        }
    }

    /**
     * Same trimming as the other overload, but for an already formatted string.
     */
    private void setTime(String content,TextView tv,String t){
        StringBuilder s=new StringBuilder(content);
        if (t.length()>8){
            String substring = t.substring(5);
            s.append(substring);
            tv.setText(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        word = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = et_remarks.getSelectionStart();
        selectionEnd = et_remarks.getSelectionEnd();
        // Remarks are capped at 100 characters. For example, typing a 101st character at the end
        // gives start and end of 101, so delete(100,101) removes it. setText then runs this
        // watcher again with 100 characters, which does not enter this branch.
        if (word.length() > 100) {
            ToastUtils.showToast(activity, "超出字数限制");
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            et_remarks.setText(s);
            et_remarks.setSelection(tempSelection);
        }
    }

    private void getDatePrice(){
    }

    @Override
    public void callBack(SelectCouponResult selectCouponResult) {
        couponCode = selectCouponResult.getCouponCode();
        favourablePrices = selectCouponResult.getFavourablePrices();
        String total = "合计：" + "¥" + DoubleFormatTool.valueFormat(selectCouponResult.getTotalPrice());
        if (!TextUtils.isEmpty(couponCode)){
            tvDiscount.setText("-" + DoubleFormatTool.valueFormat(favourablePrices));
            tv_total_price.setText(total);
        }else {
            tvDiscount.setText("暂无优惠券");
            tv_total_price.setText("合计:¥"+ DoubleFormatTool.valueFormat(amount));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addCallBack in onCreate so the receiver stops calling this activity once it
        // is destroyed.
        CouponRecerver.removeCallBack(this);
    }
}
