/*
 * Drives the order form for one specialty product, from loading the product to creating the order.
 * onCreate calls loadData, which fills the product, price and quantity limits through setData and
 * shows the server's default receiver through refreshAddress. A known address triggers
 * updateFreight, which stores the freight rules and calls calc; calc is also called on every
 * quantity change and asks for a coupon recommendation on the goods amount. Coupon results arrive
 * through callBack, which writes the discount and total labels. An address picked in
 * AddressListActivity comes back through SharedPreferences keys that onResume reads once. submit
 * posts the order, and a success message on myhandle opens PayActivity.
 */
package com.garnevia.kailitour.order;

import android.app.Activity;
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
import com.garnevia.kailitour.address.AddressListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.FoodsPrepareBookBean;
import com.garnevia.kailitour.bean.FreightPriceBean;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.bean.SpecialityOrderBean;
import com.garnevia.kailitour.bean.SpecialtyPrepareBookBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recerver.CouponRecerver;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DoubleFormatTool;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.RequestTool;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SharedPreferencesUtils;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.NumberControllerView;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the picker listeners, the NumberControllerView listener for ncv_1 and the
 * CouponRecerver callback, so this activity is itself the receiver of all those events.
 */
public class FillSpecialOrderActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, NumberControllerView.OnNumberChangeListener, CouponRecerver.CallBack {
    @InjectView(R.id.tv_name)
    TextView tv_name;
    /**
     * Annotated with the same id as tv_name, so both fields name one view and setting text on
     * either changes the same label.
     */
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_ticket_price)
    TextView tv_price;
    @InjectView(R.id.ncv_1)
    NumberControllerView ncv_1;
    @InjectView(R.id.et_remarks)
    EditText et_remarks;
    @InjectView(R.id.tv_total_price)
    TextView tv_total_price;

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
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.tv_name_user)
    TextView tvNameUser;
    @InjectView(R.id.tv_name_address)
    TextView tvNameAddress;
    @InjectView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @InjectView(R.id.tv_roomtype_hotel)
    LinearLayout tvRoomtypeHotel;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    @InjectView(R.id.lin_freight_price)
    LinearLayout linFreightPrice;
    @InjectView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @InjectView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Holds this activity as a Context for toasts, dialogs and navigation inside the anonymous
     * listeners and the handler, where this would mean the inner object.
     */
    Activity activity;
    /**
     * The pattern gives exactly two decimals and at least one integer digit, so 12.5 is shown as
     * "12.50" and 0.456 as "0.46".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * These values are the what codes for myhandle messages; only the cases listed in
     * handleMessage have any effect when a message arrives.
     */
    private final int GOT_SUCCESS = 101;
    private final int GOT_FAIL = 102;
    private final int GOT_ORDER_SUCCESS = 103;
    private final int GOT_ORDER_FAIL = 104;

    private final int GOT_lockORDER_SUCCESS = 105;
    private final int GOT_lockORDER_FAIL = 106;

    private final static int MSG_BOOK_FOOD_SUCCESS = 0;
    private final static int MSG_BOOK_FOOD_FAILED = 1;
    private final static int MSG_NETWORK_ERROR = 2;
    private final static int BookPrepareFail = 3;
    private final static int BookPrepareSuccess = 4;
    private final int UpdatePrice = 107;
    private final int UpdatePriceFial = 108;
    private static final int Close = 10;

    /**
     * Built in a field initializer, so it binds to the Looper of the thread that constructs the
     * activity (the main thread), and handleMessage may touch views.
     */
    private Handler myhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case GOT_SUCCESS:
                    SpecialtyPrepareBookBean obj = (SpecialtyPrepareBookBean) msg.obj;

                    break;
                // Sent only after saveOrder parsed a response with code 0, so getDatas and
                // getOrder are expected to be present. The order's amount, sn, id and auto-cancel
                // time are passed on to PayActivity.
                case GOT_ORDER_SUCCESS:
                    SpecialityOrderBean bean = (SpecialityOrderBean) msg.obj;
                    double amount = bean.getDatas().getOrder().getAmount();
                    String sn = bean.getDatas().getOrder().getSn();
                    int id = bean.getDatas().getOrder().getOrderId();
                    int autoCancelTime = bean.getDatas().getOrder().getAutoCancelTime();
                    LogUtil.e("特产保存订单的id=" + id);
                   PayActivity.openMe(activity,amount,sn,id,autoCancelTime);
                    break;
                // msg.obj is either the server's message or "", never null as saveOrder builds it,
                // so toString is safe to call here.
                case GOT_ORDER_FAIL:

                    Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();

                    break;
                case GOT_lockORDER_FAIL:

                    Toast.makeText(activity, "下订单失败", Toast.LENGTH_SHORT).show();

                    break;




                // Posted by getFreightPrice for a parse failure, a non-zero code or a network
                // error.
                case UpdatePriceFial:
                    ToastUtils.showToast(getApplicationContext(), "获取运费失败");
                    break;

                default:
                    break;

            }
        }

    };
    /**
     * Product id from the launching intent, defaulting to 0. It is sent with every price, freight,
     * coupon and order request.
     */
    private int pid;
    private String specification;
    private String areaName;
    private String couponCode;

    private double price;
    /**
     * -1 means no limit is known yet; setData replaces it with the product's maximum, and
     * onNumberChange clamps the quantity only once it is not -1.
     */
    private int maxBuyNum = -1;

    /**
     * Puts six extras on the intent, but onCreate reads only pid and specification; price and the
     * buy limit are taken from the server response in setData instead.
     */
    public static void openMe(Activity activity, String name, String type, double price, int maxBuyNum, int pid, String specification) {
        Intent go2 = new Intent(activity, FillSpecialOrderActivity.class);
        go2.putExtra("name", name);
        go2.putExtra("type", type);
        go2.putExtra("price", price);
        go2.putExtra("maxBuyNum", maxBuyNum);
        go2.putExtra("pid", pid);
        go2.putExtra("specification", specification);
        activity.startActivity(go2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order_special);
        // Must follow setContentView, because injection looks the ids up in the layout just
        // inflated.
        ButterKnife.inject(this);
        activity = this;
        setTitle("订单填写");
        ncv_1.setOnNumberChangeListener(this);
        pid = getIntent().getIntExtra("pid", 0);
        specification = getIntent().getStringExtra("specification");
        // Registered here and removed in onDestroy, so coupon results reach this screen only while
        // it exists.
        CouponRecerver.addCallBack(this);
        loadData();
        // throttleFirst passes the first tap and drops any others within the next 6 seconds: taps
        // at 0 s, 2 s and 7 s call submit at 0 s and 7 s only. submit also disables the button
        // until the order request answers.
        RxView.clicks(tvSubmit)
                .throttleFirst(6, TimeUnit.SECONDS)//重复点击
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        submit();
                    }
                });


    }

    /**
     * onClick sets needRefreshAddress when the address list opens. On the next resume the flag is
     * cleared first, so only that single return reads the stored selection, and only when a
     * consigneeAreaId was saved.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needRefreshAddress) {
            needRefreshAddress = false;
            if (!TextUtils.isEmpty(getSPParam("consigneeAreaId"))) {
                refreshAddress(false, null);
            }
        }
    }

    //刷新地址．
    private void refreshAddress(boolean dataFromNet, SpecialtyPrepareBookBean.Receiver receiver) {

        //收貨人
        consignee = dataFromNet ? receiver.getConsignee() : getSPParamAndClear("consignee");
        //手机号码
        consigneePhone = dataFromNet ? receiver.getPhone() : getSPParamAndClear("consigneePhone");
        //收貨人地區ID
        consigneeAreaId = dataFromNet ? receiver.getAreaId() : getSPParamAndClear("consigneeAreaId");
        //紧接地址
        consigneeDetailAddress = dataFromNet ? receiver.getAddress() : getSPParamAndClear("consigneeDetailAddress");
        //地区名称
        areaName = dataFromNet ? receiver.getAreaName() : getSPParamAndClear("areaName");

        // The five fields above come from receiver when dataFromNet is true, so receiver must then
        // be non-null. Otherwise each comes from its SharedPreferences key, which is cleared as it
        // is read so the same selection is not applied twice.
        LogUtil.d("dev---------consigneeAreaId:" + consigneeAreaId);
        // Without an area id the screen prompts for a new address, hides the address and phone
        // rows and skips the freight request. With one, it shows the address and fetches freight
        // for it.
        if (TextUtils.isEmpty(consigneeAreaId)) {
            tvNameUser.setText("新建收获地址");
            tvNameAddress.setVisibility(View.GONE);
            tvPhoneNum.setVisibility(View.GONE);
        } else {
            tvNameUser.setText(consignee);
            tvNameAddress.setVisibility(View.VISIBLE);
            tvPhoneNum.setVisibility(View.VISIBLE);
            tvNameAddress.setText(areaName + consigneeDetailAddress);
            tvPhoneNum.setText(consigneePhone);
            //设置好地址之后，就刷新运费
            updateFreight();
        }

    }

    //获取参数并清除
    private String getSPParamAndClear(String key) {
        // Reads the key first and clears it second, so the caller still gets the old value.
        String value = getSPParam(key);
        clearSPParam(key);
        return value;
    }
    //清除参数

    private void clearSPParam(String key) {
        // Clearing means storing "" under the key, which getSPParam and TextUtils.isEmpty then
        // treat as no value.
        setSPParam(key, "");
    }
    //设置参数

    private void setSPParam(String key, String value) {
        SharedPreferencesUtils.setParam(this, key, "");
    }
    //获取参数

    private String getSPParam(String key) {
        // Passes "" as the default and casts the result to String, so the key must only ever hold
        // strings.
        return (String) SharedPreferencesUtils.getParam(this, key, "");
    }

    /**
     * Shows the current address fields, requests freight through getFreightPrice, blanks the five
     * address keys, and also calls updateFreight when an area id is set.
     */
    private void UpdateAddress() {
        //更新选中的地址之后应该重新刷新订单
        if (TextUtils.isEmpty(consignee)) {
            tvNameUser.setText("新建收获地址");
        } else {
            tvNameUser.setText(consignee);
        }
        tvNameAddress.setText(areaName + consigneeDetailAddress);
        tvPhoneNum.setText(consigneePhone);
        getFreightPrice();


        SharedPreferencesUtils.setParam(this, "consignee", "");
        SharedPreferencesUtils.setParam(this, "consigneePhone", "");
        SharedPreferencesUtils.setParam(this, "consigneeAreaId", "");
        SharedPreferencesUtils.setParam(this, "consigneeDetailAddress", "");
        SharedPreferencesUtils.setParam(this, "areaName", "");
        if (!(TextUtils.isEmpty(consigneeAreaId)))
         updateFreight();
    }

    /**
     * Does nothing without an area id. Otherwise it sends a signed GET with the current quantity,
     * area id and pid. A parsed response with code 0 posts UpdatePrice with the bean; parse
     * failure, a non-zero code or a network error all post UpdatePriceFial.
     */
    private void getFreightPrice() {
        if (!(TextUtils.isEmpty(consigneeAreaId))) {
            String url = Utils.signTheUrlTwo(Constants.getFreightPrice(ncv_1.getNumber(), consigneeAreaId, pid), Constants.account);
            LogUtil.e("url=" + url);
            RequestTool.getInstance().Request2NetForGet(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    LogUtil.e("s=" + s);
                    Gson gson = new Gson();
                    FreightPriceBean priceBean = null;
                    try {
                        priceBean = gson.fromJson(s, FreightPriceBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (priceBean != null && priceBean.getCode() == 0) {

                        myhandle.sendMessage(myhandle.obtainMessage(UpdatePrice, priceBean));
                    } else
                        myhandle.sendEmptyMessage(UpdatePriceFial);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    LogUtil.e("volleyError=" + volleyError);
                    myhandle.sendEmptyMessage(UpdatePriceFial);
                }
            });
        }

    }

    /**
     * The discount label opens coupon selection with pid as a string and amount, the goods total
     * before freight and discount. The address row opens the address list with 2 and sets
     * needRefreshAddress for onResume.
     */
    @OnClick({R.id.tv_discount, R.id.tv_roomtype_hotel, R.id.lin_freight_price})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_discount:
                UsedCouponActivity.show(activity, pid + "", amount);
                break;
            case R.id.tv_roomtype_hotel:
                AddressListActivity.toMe(this, 2);
                needRefreshAddress = true;
                break;
        }
    }

    /**
     * Set by onDateSet as year-month-day; monthOfYear is zero-based, hence the +1, and no zero
     * padding is added.
     */
    String date;

    /**
     * If productJson is missing, the method only shows a toast and leaves price, limits and
     * quantity unchanged. Otherwise the quantity starts at the minimum buy count and amount is
     * that count times price: a minimum of 2 at 15.5 gives 31.0. The total label is not written
     * here.
     */
    private void setData(SpecialtyPrepareBookBean bookBean) {
        SpecialtyPrepareBookBean.DatasBean datas = bookBean.getDatas();
        SpecialtyPrepareBookBean.DatasBean.ProductJsonBean product = datas.getProductJson();
        if (product == null) {
            UIUtils.showToast(activity, "获取产品数据出错");
        } else {
            int goodCount = product.getMinBuyNum();
            maxBuyNum = product.getMaxBuyNum();
            String name = product.getName();
            String title = product.getTitle();
            price = product.getPrice();
            String productImage = product.getProductImage();

            ncv_1.setText(goodCount);
            amount = goodCount * price;

            tv_name.setText("商品分类:" + name);
            tvContent.setText("规格：" + title);
            tv_price.setText("￥" + price);

            UIUtils.showImage(activity, productImage, ivImageSpecial);

        }
    }

    /**
     * Refuses to submit without a detailed address. The button is disabled before saveOrder and is
     * enabled again in saveOrder's response and error callbacks.
     */
    private void submit() {
        if (TextUtils.isEmpty(consigneeDetailAddress)) {
            ToastUtils.showToast(activity, "地址不能为空");
        } else {
            tvSubmit.setEnabled(false);
            saveOrder();
        }
    }

    //获取时间
    private void showDatePicker() {
        // Opens the date picker on the current day; its result arrives in onDateSet.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    private void showTimePicker() {
        // true selects the 24-hour clock.
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                true
        );
        tpd.show(getFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        // Choosing a date leads straight to choosing a time.
        showTimePicker();
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    /**
     * Freight rules from updateFreight: freight is the base charge, and each further continueNum
     * items after the first add continuePrice.
     */
    private double freight;
    private double continuePrice;
    private int continueNum;
    /**
     * amount is price times quantity, without freight or discount. calc and setData write it, and
     * the coupon requests and callBack read it.
     */
    private double amount;
    private double amountWithFreight;

    @Override
    public void onNumberChange(View view, int number, boolean increase) {
        switch (view.getId()) {
            case R.id.ncv_1:
                if (maxBuyNum != -1 && number > maxBuyNum) {
                    UIUtils.showToast(activity, "最多只能买" + maxBuyNum + "个");
                    ncv_1.setText(maxBuyNum);
                } else {
                    calc(number, freight, continuePrice, continueNum);
                }
                break;
        }
    }

    /**
     * amount is set to price times number. When freight is positive, amountWithFreight also adds
     * the base freight plus (number - 1) / continueNum * continuePrice, using integer division.
     * For price 10, number 5, freight 8, continueNum 2 and continuePrice 3: 4 / 2 = 2 steps, so 50
     * + 8 + 6 = 64; with number 4, 3 / 2 = 1 step.
     */
    private void calc(int number, double freight, double continuePrice, int continueNum) {
        int ncv1 = number;
        String s = "合计：￥" + df.format(price * ncv1 - favourablePrices);
        amount = price * ncv1;
        if (freight > 0) {
            // The continueNum > 0 test is needed because integer division by zero would throw
            // ArithmeticException.
            if (continueNum > 0) {
                String s1 = "合计：￥" + df.format(price * ncv1 + freight + (ncv1 - 1) / continueNum * continuePrice);
                amountWithFreight = price * ncv1 + freight + (ncv1 - 1) / continueNum * continuePrice;
            } else {
                String s1 = "合计：￥" + df.format(price * ncv1 + freight);
                amountWithFreight = price * ncv1 + freight;
            }
        }

        // freight is concatenated as a double, so 8 shows as "8.0", while the continuation charge
        // goes through df with two decimals.
        String freightPrice = "普通运费" + freight + "元";
        if (continueNum > 0 && ncv1 > 1) {
            double continuePay = (ncv1 - 1) / continueNum * continuePrice;
            freightPrice = "普通运费" + freight + "元,续费：" + df.format(continuePay);
        }
        // The freight label is only written when freight is positive, so it keeps its earlier text
        // otherwise.
        if (freight > 0) {
            tvFreightPrice.setText(freightPrice);
        }
        // Asks for a recommended coupon for the goods amount. The discount and total labels are
        // written in callBack, not here.
        UsedCouponActivity.getRecommendUsedCoupon(activity, pid + "", amount);
    }

    /**
     * Signs a GET for pid, quantity 1, specification and the stored phone as username, and shows a
     * progress dialog. On code 0 it calls setData, then refreshAddress with the receiver when one
     * is present. Otherwise it shows the server message, or "" if parsing failed. The dialog is
     * closed on success, on server failure and on network error.
     */
    private void loadData() {
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        String url = Utils.signTheUrlForOrder(Constants.getSpecialtyBookPrepare(pid, 1, specification,username), Constants.account, username);
        LogUtil.e("url=" + url);
        UIUtils.showProgressDialog(activity, "数据加载中...");
        RequestTool.getInstance().Request2NetForGet(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e("s=" + s);
                SpecialtyPrepareBookBean bean = null;
                try {
                    bean = new Gson().fromJson(s, SpecialtyPrepareBookBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean != null && bean.getCode() == 0) {
                    setData(bean);
                    // getDatas is read again here after setData already used it, so a code 0
                    // response is expected to carry datas.
                    SpecialtyPrepareBookBean.Receiver receiver = bean.getDatas().getReceiver();
                    if (receiver != null) {
                        refreshAddress(true, receiver);
                    }
                } else {
                    UIUtils.showToast(activity, bean != null ? bean.getMessage() : "");
                }
                UIUtils.closeProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("volleyError=" + volleyError);
                UIUtils.showToast(activity, "");
                UIUtils.closeProgressDialog();
            }
        });
    }

    /**
     * Sends the order as a POST form: product, quantity, address and contact fields, remarks,
     * signing fields, and the coupon code only when one is set. A code 0 response goes to myhandle
     * as GOT_ORDER_SUCCESS, any other outcome as GOT_ORDER_FAIL.
     */
    private void saveOrder() {
        String url = "https://api.tour-shop.example/jk/" + Constants.specialitySaveOrder;
        LogUtil.e("url=" + url);
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        // Quantity is read at submit time, so it matches what ncv_1 shows when the button is
        // pressed.
        int ncv1 = ncv_1.getNumber();

        HashMap<String, String> params = new HashMap<>(32);
        params.put("pid", pid + "");
        params.put("specification", specification);
        params.put("quantity", ncv1 + "");
        params.put("areaId", consigneeAreaId);
        params.put("contactName", consignee);
        params.put("contactMobile", consigneePhone);

        // This test only sees an empty string when both parts are empty, since a non-null areaName
        // or detail address makes the concatenation non-empty.
        if (TextUtils.isEmpty(areaName + consigneeDetailAddress))
            ToastUtils.showToast(activity, "地址不能为空");
        else {

            params.put("contactPostal", areaName + consigneeDetailAddress);

            UIUtils.showProgressDialog(activity, "正在创建订单...");
            String remarks = et_remarks.getText().toString().trim();
            params.put("memo", remarks);
            params.put("sign", Utils.getSign(username));
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("username", username);
            // Left out when no coupon is chosen, so the server then gets no code parameter at all.
            if (!TextUtils.isEmpty(couponCode)) {
                params.put("code", couponCode);
            }
            LogUtil.e("params=" + params);

            RequestTool.getInstance().Request2NetForPost(url, params, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    UIUtils.closeProgressDialog();
                    LogUtil.e("特产s=" + s);
                    SpecialityOrderBean bean = null;
                    try {
                        bean = new Gson().fromJson(s, SpecialityOrderBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (bean != null && bean.getCode() == 0) {
                        myhandle.sendMessage(myhandle.obtainMessage(GOT_ORDER_SUCCESS, bean));
                    } else {
                        Message message = myhandle.obtainMessage();
                        message.obj = bean != null && bean.getMessage() != null ? bean.getMessage() : "";
                        message.what = GOT_ORDER_FAIL;
                        myhandle.sendMessage(message);
                    }
                    // Runs after the handler message is posted, in both the success and the
                    // failure branch, so the user can submit again.
                    tvSubmit.setEnabled(true);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    UIUtils.closeProgressDialog();
                    LogUtil.e("svolleyError=" + volleyError.getMessage());
                    tvSubmit.setEnabled(true);
                    // A network failure posts GOT_ORDER_FAIL with "", so the toast shows empty
                    // text.
                    Message message = myhandle.obtainMessage();
                    message.obj = "";
                    message.what = GOT_ORDER_FAIL;
                    myhandle.sendMessage(message);
                }
            });
        }
    }

    /**
     * Builds a payment POST on a Utils.pool thread with the order's amount and sn and a fixed
     * payment plugin. The raw response is handed to PayWebViewActivity, and then this screen
     * finishes.
     */
    private void PayOrder(final SpecialityOrderBean bean) {
        Utils.pool.execute(new Runnable() {
            @Override
            public void run() {
                String url = "https://api.tour-shop.example/jk/" + Constants.PayOrderUrl;
                LogUtil.e("url=" + url);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("amount", bean.getDatas().getOrder().getAmount() + "");
                params.put("sn", bean.getDatas().getOrder().getSn());
                params.put("paymentPluginId", "alipayDirectPlugin");
                params.put("type", "payment");
                String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

                params.put("sign", Utils.getSign(username));
                params.put("appkeys", "YOUR_APP_KEY");
                params.put("account", Constants.account);
                params.put("username", username);
                LogUtil.e("params=" + params);
                RequestTool.getInstance().Request2NetForPost(url, params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("s=" + s);

                        PayWebViewActivity.OpenActivity(activity, s);
                        FillSpecialOrderActivity.this.finish();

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

    private double onePrice;
    /**
     * Coupon discount stored by callBack; calc subtracts it only while building its local text s.
     */
    private double favourablePrices;
    private String consignee;
    private String consigneePhone;
    private String consigneeAreaId;
    private String consigneeDetailAddress;
    private FoodsPrepareBookBean.DatasBean datasBean;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.iv_image_special)
    ImageView ivImageSpecial;
    /**
     * True only between opening the address list and the next onResume, which clears it.
     */
    private boolean needRefreshAddress = false;
    /**
     * Asks the API for freight for pid, the current quantity and the area id, on the io scheduler,
     * with the result delivered on the main thread. Code 0 stores freight, continuePrice and
     * continueNum and calls calc. Another code shows the message and an address prompt. onError
     * only logs, so the previous freight values stay in use.
     */
    private void updateFreight() {
        Api api = RxService.createApi(Api.class);

        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pid", pid + "");
        params.put("quantity",ncv_1.getNumber()+"");
        params.put("areaId",consigneeAreaId);
        Observable<FreightPriceBean> observable = api.getFreight(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreightPriceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("e=" + e.getMessage());
                    }

                    @Override
                    public void onNext(FreightPriceBean freightPriceBean) {
                        if (freightPriceBean.getCode() == 0) {
                            FreightPriceBean.DatasBean datas = freightPriceBean.getDatas();
                            freight = datas.getPrice();
                            continuePrice = datas.getContinuePrice();
                            continueNum = datas.getContinueNum();
                            // Uses the quantity shown now, not the one sent in the request, so a
                            // change made while the request ran is priced with the new rules.
                            calc(ncv_1.getNumber(), freight, continuePrice, continueNum);
                        } else {
                            UIUtils.showToast(activity, freightPriceBean.getMessage());
                            tvFreightPrice.setText("请选择地址");
                        }
                    }
                });
    }


    /**
     * Stores the coupon code and discount, then rebuilds the freight as base plus (quantity - 1) /
     * continueNum * continuePrice with integer division: base 8, quantity 5, continueNum 2,
     * continuePrice 3 gives 8 + 2 * 3 = 14. With a coupon, the total is the result's total price
     * plus that freight. Without one, it is amount plus that freight.
     */
    @Override
    public void callBack(SelectCouponResult selectCouponResult) {
        couponCode = selectCouponResult.getCouponCode();
        favourablePrices = selectCouponResult.getFavourablePrices();
        double totalFreight = freight;
        if (continueNum > 0) {
            totalFreight += (ncv_1.getNumber() - 1) / continueNum * continuePrice;
        }
        if (!TextUtils.isEmpty(couponCode)) {
            tvDiscount.setText("-" + DoubleFormatTool.valueFormat(favourablePrices));

            String totalPriceText = "合计：¥" + DoubleFormatTool.valueFormat(selectCouponResult.getTotalPrice() + totalFreight);
            tv_total_price.setText(totalPriceText);

        } else {
            tvDiscount.setText("暂无优惠券");
            String totalPriceText = "合计：¥" + DoubleFormatTool.valueFormat(amount + totalFreight);
            tv_total_price.setText(totalPriceText);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addCallBack in onCreate so CouponRecerver stops calling this activity after
        // it is destroyed.
        CouponRecerver.removeCallBack(this);
    }
}
