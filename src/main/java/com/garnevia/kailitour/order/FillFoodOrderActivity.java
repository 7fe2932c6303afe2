/*
 * Screen for filling in a food order: it shows the item passed in through toMe, lets the user pick
 * a quantity, a diner count and a date and time, applies a coupon result, and posts the order.
 * onCreate reads the intent extras, registers for coupon callbacks and calls setData, which fills
 * the views and asks for a recommended coupon. Each change of ncv_1 repeats that request, and
 * callBack updates the discount and total labels. The submit button runs submit, which validates
 * the input and calls SaveOrder; a successful response is handled on mHandler and opens
 * PayActivity with the order's amount, sn, id and auto-cancel time.
 */
package com.garnevia.kailitour.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.PayWebViewActivity;
import com.garnevia.kailitour.activitys.UsedCouponActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.FoodsPrepareBookBean;
import com.garnevia.kailitour.bean.FoodsSaveOrderBean;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recerver.CouponRecerver;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.DoubleFormatTool;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.RequestTool;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.NumberControllerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Registers itself as the listener for the date and time dialogs, for both number controllers and
 * for coupon results, so the callbacks below all arrive on this one instance.
 */
public class FillFoodOrderActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, NumberControllerView.OnNumberChangeListener, CouponRecerver.CallBack {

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
    @InjectView(R.id.rl_1)
    RelativeLayout rl1;
    @InjectView(R.id.temp_1)
    TextView temp1;
    @InjectView(R.id.temp_2)
    ImageView temp2;
    @InjectView(R.id.rl_date)
    RelativeLayout rlDate;

    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.tv_title)
    TextView titleView;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_ticket_price)
    TextView tv_price;
    @InjectView(R.id.tv_date)
    TextView tv_date;
    @InjectView(R.id.ncv_1)
    NumberControllerView ncv_1;
    @InjectView(R.id.ncv_2)
    NumberControllerView ncv_2;
    @InjectView(R.id.et_remarks)
    EditText et_remarks;
    @InjectView(R.id.et_people_name)
    EditText et_people_name;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.tv_total_price)
    TextView tv_total_price;
    @InjectView(R.id.tv_discount)
    TextView tvDiscount;

    /**
     * Set to this in onCreate so anonymous listeners can pass the activity as a Context.
     */
    Activity activity;
    private int num = 1;    //预定份数
    private double totalPrice = 0;  //总价
    /**
     * Product id from the intent extra; it is 0 when the extra is absent and is sent as a string
     * in every request.
     */
    private int pid;
    private String name;
    private double onePrice;
    private String businessName;
    /**
     * Set only by callBack. Null or empty means no coupon, and SaveOrder then leaves out the code
     * parameter.
     */
    private String couponCode;
    /**
     * Discount from the last coupon result, shown in tvDiscount only when a coupon code is
     * present.
     */
    private double favourablePrices;


    /**
     * Builds the intent that onCreate reads, so the keys here must match the ones read there;
     * bunisName is stored under businessName.
     */
    public static void toMe(Context context, int pid, String name, double onePrice, String bunisName) {
        Intent intent = new Intent(context, FillFoodOrderActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("name", name);
        intent.putExtra("onePrice", onePrice);
        intent.putExtra("businessName", bunisName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order_food);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and fails on any missing id.
        ButterKnife.inject(this);
        activity = this;
        setTitle("订单填写");
        //购买的份数进行变化监听
        ncv_1.setOnNumberChangeListener(this);
        ncv_2.setOnNumberChangeListener(this);

        // getIntExtra and getDoubleExtra fall back to 0, so a start without extras shows a price
        // of 0 and a total of 0.
        pid = getIntent().getIntExtra("pid", 0);
        // Paired with removeCallBack in onDestroy so coupon results stop reaching this instance
        // once it is destroyed.
        CouponRecerver.addCallBack(this);
        name = getIntent().getStringExtra("name");
        onePrice = getIntent().getDoubleExtra("onePrice", 0);
        businessName = getIntent().getStringExtra("businessName");

        // throttleFirst passes the first tap and drops further taps for 6 seconds. Together with
        // disabling tvSubmit in submit, this keeps one burst of taps from posting two orders.
        RxView.clicks(tvSubmit).throttleFirst(6, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit();
                    }
                });
        // Runs after the extras are read, because setData shows them and prices the order from
        // onePrice.
        loadData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles the date row and the discount label, wired by the injector's listeners. The discount
     * label opens coupon selection with the current undiscounted totalPrice.
     */
    @OnClick({R.id.rl_date, R.id.tv_discount})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_date:
                showDatePicker();
                break;
            case R.id.tv_discount:
                UsedCouponActivity.show(activity,"" + pid,totalPrice);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback in onDestroy rather than onPause keeps coupon results arriving
        // while the coupon screen is open on top.
        CouponRecerver.removeCallBack(this);
    }

    private void loadData() {
        setData();
    }


    /**
     * Initial fill: date starts as the current time formatted by DateUtil, the quantity as num (1)
     * and the diner count as 1. totalPrice is onePrice times num, e.g. 58.0 × 1 = 58.0, and is
     * sent to request a recommended coupon; tv_total_price is filled only in callBack.
     */
    private void setData() {
        date = DateUtil.dateFormat(System.currentTimeMillis());
        titleView.setText(businessName);
        tv_name.setText(name);
        // Concatenates the raw double, so 58.0 shows as ￥58.0.
        tv_price.setText("￥" + onePrice);
        tv_date.setText(date);

        ncv_1.setText(num);
        ncv_2.setText(1);

        totalPrice = onePrice * num;
        UsedCouponActivity.getRecommendUsedCoupon(activity,"" + pid,totalPrice);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: the diner count must not be
     * 0, the name and phone must be non-empty, the phone must pass StringUtil's format check, and
     * the order date must not be before now.
     */
    private void submit() {
        String order_date = tv_date.getText().toString().trim();
        int numUse = ncv_2.getNumber();
        if (numUse == 0) {
            showToast("请选择用餐人数！");
            return;
        }
        String et_people = et_people_name.getText().toString().trim();
        String et_phone_number = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(et_people)) {
            showToast("称呼不能为空！");
            return;
        }
        if (TextUtils.isEmpty(et_phone_number)) {
            showToast("请填写电话号码！");
            return;
        }

        if (!StringUtil.isPhoneNumber(et_phone_number)) {
            showToast("电话号码格式错误！");
            return;
        }

        // Compares the strings character by character, which matches time order only while both
        // share one zero-padded layout; a date set through the pickers has the form yyyy-MM-dd
        // HH:mm:ss.
        if (order_date.compareTo(DateUtil.dateFormat(System.currentTimeMillis())) < 0) {
            showToast("用餐时间已过，请重新选择");
            return;
        }

        // Disabled before posting and enabled again in both Volley callbacks of SaveOrder.
        tvSubmit.setEnabled(false);
        SaveOrder();
    }


    /************************************************* 时间控件  start *************************************/
    /**
     * 用餐时间选择控件
     */
    String date = "";

    /**
     * Opens on today's date. The choice comes back to onDateSet, which then opens the time picker.
     */
    private void showDatePicker() {
        Calendar now = Calendar.getInstance();

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * true selects 24-hour mode, so onTimeSet receives hours 0 to 23.
     */
    private void showTimePicker() {
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                true
        );
        tpd.show(getFragmentManager(), "TimePickerDialog");

    }

    /**
     * monthOfYear is zero-based as in Calendar, so 1 is added before padding: month 2 and day 7
     * give -03-07. The result stays in date and is not shown until onTimeSet completes it.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month = "";
        if (monthOfYear + 1 < 10) {
            month = "0" + (monthOfYear + 1);
        } else {
            month = "" + (monthOfYear + 1);
        }
        String day = "";
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }
        date = year + "-" + month + "-" + day;
        showTimePicker();

    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        StringBuilder builder = new StringBuilder(date);
        builder.append(" ");
        if (hourOfDay < 10) {
            builder.append("0" + hourOfDay);
        } else {
            builder.append(hourOfDay);
        }
        builder.append(":");
        if (minute < 10) {
            builder.append("0" + minute);
        } else {
            builder.append(minute);
        }
        builder.append(":");

        if (second < 10) {
            builder.append("0" + second);
        } else {
            builder.append(second);
        }
        date = builder.toString();
        tv_date.setText(date);
    }


    /************************************************ 时间控件  end ****************************************/

    private static final int MSG_BOOK_FOOD_SUCCESS = 0;
    private static final int MSG_BOOK_FOOD_FAILED = 1;
    private static final int MSG_NETWORK_ERROR = 2;
    private static final int BookPrepareFail = 3;
    private static final int BookPrepareSuccess = 4;    //预定信息初始化成功
    private static final int Close = 10;


    /**
     * Created on the main thread along with the activity, so messages are handled there and may
     * touch views. MSG_BOOK_FOOD_FAILED does nothing here; the only feedback is the button being
     * enabled again.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BOOK_FOOD_FAILED:
                    break;
                // Reads the saved order from the bean and passes amount, sn, id and auto-cancel
                // time to PayActivity; this activity stays open.
                case MSG_BOOK_FOOD_SUCCESS:
                    FoodsSaveOrderBean bean = (FoodsSaveOrderBean) msg.obj;
                    double amount = bean.getDatas().getOrder().getAmount();
                    String sn = bean.getDatas().getOrder().getSn();
                    int id = bean.getDatas().getOrder().getOrderId();
                    LogUtil.e("美食保存订单的id=" + id);
                    int autoCancelTime = bean.getDatas().getOrder().getAutoCancelTime();
                    PayActivity.openMe(activity,amount,sn,id,autoCancelTime);
                    break;
                case MSG_NETWORK_ERROR:
                    showToast((CharSequence) msg.obj);
                    break;
                case Close:
                    finish();
                    break;
                case BookPrepareFail:
                    ToastUtils.showToast(getApplicationContext(), "预定页面初始化失败");
                    break;
                case BookPrepareSuccess:
                    // Stores the prepare data in datasBean; the result of getPassengerInfoPerNum
                    // is not kept.
                    datasBean = (FoodsPrepareBookBean.DatasBean) msg.obj;
                    datasBean.getProductJson().getPassengerInfoPerNum();
                    break;
            }
        }
    };


    /**
     * Builds string form parameters from the current views and posts them, with a progress dialog
     * shown until either callback runs.
     */
    private void SaveOrder() {

        String url = "https://www.travel-order.example/jk/" + Constants.hotelSaveOrder;
        LogUtil.e("美食保存订单url=" + url);
        String et_phone_number = et_phone.getText().toString().trim();
        // The stored phone serves as the username and is the input to the sign value.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        String et_people = et_people_name.getText().toString().trim();

        HashMap<String, String> map = new HashMap<>();

        map.put("pid", "" + pid);
        map.put("memberId", "");
        map.put("date", tv_date.getText().toString().trim());
        map.put("onePrice", onePrice + "");
        // quantity comes from ncv_1 and totalAmount is quantity × onePrice, e.g. 3 × 58.0 = 174.0.
        // A local totalPrice hides the field here, and no coupon discount is subtracted; the
        // coupon goes only as code.
        int numUse = ncv_1.getNumber();
        map.put("quantity", numUse + "");
        double totalPrice = numUse * onePrice;
        map.put("totalAmount", totalPrice + "");
        map.put("contactName", et_people);
        map.put("contactMobile", et_phone_number);
        int numUse2 = ncv_2.getNumber();
        // The diner count from ncv_2 is sent as memo; et_remarks is not sent.
        map.put("memo", numUse2 + "");
        map.put("sign", Utils.getSign(username));
        map.put("appkeys", "YOUR_APP_KEY");
        map.put("account", Constants.account);
        map.put("username", username);
        if(!TextUtils.isEmpty(couponCode)){
            map.put("code",couponCode);
        }

        LogUtil.e("params=" + map);
        UIUtils.showProgressDialog(this, "提交订单中...");
        RequestTool.getInstance().Request2NetForPost(url, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                UIUtils.closeProgressDialog();
                LogUtil.e("美食s=" + s);

                Gson gson = new Gson();
                FoodsSaveOrderBean bean = null;
                try {
                    bean = gson.fromJson(s, FoodsSaveOrderBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A parse failure leaves bean null and sends MSG_BOOK_FOOD_FAILED. A non-zero code
                // shows the server's message directly. tvSubmit is enabled again after every
                // branch.
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_BOOK_FOOD_SUCCESS, bean));
                    } else {
                        Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    mHandler.sendEmptyMessage(MSG_BOOK_FOOD_FAILED);
                }
                tvSubmit.setEnabled(true);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("order---------svolleyError=" + volleyError.getMessage());
                UIUtils.closeProgressDialog();
                tvSubmit.setEnabled(true);
                mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
            }
        }
        );
    }

    /**
     * 订单支付的接口
     *
     * @param bean
     */
    private void PayOrder(final FoodsSaveOrderBean bean) {
        // Builds the parameters on Utils.pool. The server's response string goes straight to
        // PayWebViewActivity and this screen then finishes; errors are only logged.
        Utils.pool.execute(new Runnable() {
            @Override
            public void run() {
                String url = "https://www.travel-order.example/jk/" + Constants.PayOrderUrl;
                LogUtil.e("url=" + url);
                HashMap<String, String> mapm = new HashMap<>();
                mapm.put("amount", bean.getDatas().getOrder().getAmount() + "");
                mapm.put("sn", bean.getDatas().getOrder().getSn());
                mapm.put("paymentPluginId", "alipayDirectPlugin");
                mapm.put("type", "payment");
                String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
                mapm.put("sign", Utils.getSign(username));
                mapm.put("appkeys", "YOUR_APP_KEY");
                mapm.put("account", Constants.account);
                mapm.put("username", username);
                LogUtil.e("params=" + mapm);

                RequestTool.getInstance().Request2NetForPost(url, mapm, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("s=" + s);

                        PayWebViewActivity.OpenActivity(activity, s);
                        finish();

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtil.e("volleyError=" + volleyError);
                    }
                });
            }
        });
    }

    /**
     * 当前份数的响应
     * @param view
     * @param number
     * @param increase
     */
    @Override
    public void onNumberChange(View view, int number, boolean increase) {
        switch (view.getId()) {
            case R.id.ncv_1:
                num = number;
                totalPrice = onePrice * num;
                //更新总金额
                UsedCouponActivity.getRecommendUsedCoupon(activity,"" + pid,totalPrice);
                break;
            default:
                break;
        }
    }

    /**
     * Filled only by the BookPrepareSuccess message.
     */
    private FoodsPrepareBookBean.DatasBean datasBean;

    /**
     * Sends a signed GET with pid, the ncv_1 quantity and the username. A zero code posts
     * BookPrepareSuccess with the data, a parse failure or non-zero code posts BookPrepareFail,
     * and a network error posts MSG_NETWORK_ERROR.
     */
    private void prepareInfo() {
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        int numUse = ncv_1.getNumber();
        String url = Constants.getFoodsBookPrepare("" + pid, numUse + "", username);
        url = Utils.signTheUrlForOrder(url, Constants.account, username);
        LogUtil.e("url=" + url);
        RequestTool.getInstance().Request2NetForGet(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e("s=" + s);

                Gson gson = new Gson();
                FoodsPrepareBookBean bean = null;
                try {
                    bean = gson.fromJson(s, FoodsPrepareBookBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        if (bean.getCode() == 0) {
                            mHandler.sendMessage(mHandler.obtainMessage(BookPrepareSuccess, bean.getDatas()));
                        } else {
                            Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mHandler.sendEmptyMessage(BookPrepareFail);
                    }
                } else {
                    mHandler.sendEmptyMessage(BookPrepareFail);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("volleyError=" + volleyError);
                mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
            }
        });

    }

    @Override
    public void callBack(SelectCouponResult selectCouponResult) {
        couponCode = selectCouponResult.getCouponCode();
        favourablePrices = selectCouponResult.getFavourablePrices();
        String content = "合计：¥"+DoubleFormatTool.valueFormat(selectCouponResult.getTotalPrice());
        if(!TextUtils.isEmpty(couponCode)){
            tvDiscount.setText("-"+DoubleFormatTool.valueFormat(favourablePrices));
            tv_total_price.setText(content);
        }else{
            tvDiscount.setText("暂无优惠券");
            tv_total_price.setText("合计：¥"+DoubleFormatTool.valueFormat(totalPrice));
        }
    }
}
