/*
 * Runs the order form for a tour line. The launching intent carries the product id, line name and
 * prices, and a product request decides whether adult passenger rows are shown or can grow. Moving
 * the adult or child counter adds or removes a passenger row and asks the server for a new total,
 * which then drives the recommended-coupon lookup. The coupon choice comes back through callBack
 * and updates the discount and total text, while passenger details come back through
 * onActivityResult. Submitting validates the form and posts the order with Volley, and a Handler
 * turns the reply into a toast and a jump to PayActivity.
 */
package com.garnevia.kailitour.tourIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.AddPassengerActivity;
import com.garnevia.kailitour.activitys.PayWebViewActivity;
import com.garnevia.kailitour.activitys.UsedCouponActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.LineOrderResponse;
import com.garnevia.kailitour.bean.LinesFillOderBean;
import com.garnevia.kailitour.bean.LinesOrderBean;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recerver.CouponRecerver;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.DialogUtils;
import com.garnevia.kailitour.utils.DoubleFormatTool;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.RequestTool;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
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

public class LinesFillOrderActivity extends BaseActivity implements View.OnClickListener, NumberControllerView.OnNumberChangeListener, CouponRecerver.CallBack {

    @InjectView(R.id.tv_lines_name)
    TextView tv_lines_name;
    @InjectView(R.id.tv_visit_date)
    TextView tv_visit_date;
    @InjectView(R.id.rl_select_date)
    RelativeLayout rl_select_date;
    @InjectView(R.id.ncv_adult)
    NumberControllerView ncv_adult;
    @InjectView(R.id.ncv_child)
    NumberControllerView ncv_child;
    @InjectView(R.id.et_contact_name)
    EditText et_contact_name;
    @InjectView(R.id.et_phone_number)
    EditText et_phone_number;
    @InjectView(R.id.tv_total_money)
    TextView tv_total_money;
    @InjectView(R.id.tv_commit)
    TextView tv_commit;
    @InjectView(R.id.ll_adult)
    LinearLayout ll_adult;
    @InjectView(R.id.ll_child)
    LinearLayout ll_child;
    @InjectView(R.id.et_card)
    EditText et_card;

    @InjectView(R.id.tv_discount)
    TextView tvDiscount;

    /**
     * These hold the counter values last read in onNumberChange and are sent as quantity and child
     * when the order is saved; until a counter moves they stay at 1 and 0.
     */
    private int adultNum  = 1;
    private int childNum = 0 ;

    /**
     * Overwritten in initView by the "pid" extra, which falls back to 0 when the extra is absent.
     */
    private int pid = 846 ;
    private double childPrice;
    private double price;

    /**
     * Formatted visit date, sent as "date" in both the total and the order requests; it starts as
     * today and is replaced whenever a date is picked.
     */
    private String selectTime;
    /**
     * String form of the order total, first the initial price and later the server's money value,
     * sent as totalAmount in saveOrder and as amount in payOrder.
     */
    private String totalPrice;

    /**
     * Set by callBack and added to the order as "code" only when it is non-empty.
     */
    String couponCode; // 优惠卷码
    // 优惠卷优惠金额
    private double favourablePrices;

    /**
     * The extras written here are read back in initView under the same keys, and the adult price
     * travels under "price".
     */
    public static void openMe(Context ctx , int pid , String name , double childPrice , double adultPrice ){
        Intent open = new Intent(ctx , LinesFillOrderActivity.class);
        open.putExtra("pid" , pid);
        open.putExtra("lineName" , name);
        open.putExtra("childPrice" , childPrice);
        open.putExtra("price" , adultPrice);
        ctx.startActivity(open);
    }

    /**
     * The order of steps matters: inject must run before initView because initView uses the bound
     * fields, and activity must be set before initView and loadInfo because both pass it on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lines_fill_order);
        ButterKnife.inject(this);
        activity = this;
        setTitle("订单填写");
        initView();
        loadInfo();
    }

    private void initView(){
        pid = getIntent().getIntExtra("pid" , 0);
        tvDiscount.setOnClickListener(this);
        CouponRecerver.addCallBack(this);

        // The child price read from the intent is replaced by 0 on the next line, so the opening
        // total is the adult price alone; for example, a price of 299.0 shows "¥299.0".
        childPrice = getIntent().getDoubleExtra("childPrice" , 0) ;
        childPrice = 0;
        price = getIntent().getDoubleExtra("price" , 0);
        String lineName = getIntent().getStringExtra("lineName");
        tv_lines_name.setText(lineName);

        ncv_adult.setOnNumberChangeListener(this);
        ncv_child.setOnNumberChangeListener(this);
        rl_select_date.setOnClickListener(this);

        String today = DateUtils.getTodayString();
        tv_visit_date.setText(today);
        selectTime = DateUtils.dateFormat(DateUtils.getToday());
        double toPay = price + childPrice;
        tv_total_money.setText("¥" + toPay);

        // amount is set before the coupon lookup so that the lookup and a later tap on the
        // discount label both start from the same base amount.
        amount = toPay ;
        UsedCouponActivity.getRecommendUsedCoupon(activity, "" + pid, amount);

        totalPrice = toPay + "";

        // The first child of each list is the first passenger row. Tagging its name field "成人1" or
        // "儿童1" lets onActivityResult find it again by the tag that AddPassengerActivity returns.
        View adult1 = ll_adult.getChildAt(0);
        adult1.findViewById(R.id.et_adult_name1).setTag("成人1");
        adult1.findViewById(R.id.et_adult_name1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPassengerActivity.toMe(LinesFillOrderActivity.this , "成人1");
            }
        });
        View child1 = ll_child.getChildAt(0);
        child1.findViewById(R.id.et_child_name).setTag("儿童1");
        child1.findViewById(R.id.et_child_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPassengerActivity.toMe(LinesFillOrderActivity.this , "儿童1");
            }
        });

        //防止重复点击造成重复的订单的产生
        RxView.clicks(tv_commit).throttleFirst(6, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers
                .mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                commit();
            }
        });
    }

    /**
     * Handles only the date row and the discount label; the submit button is handled through
     * RxView instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_select_date:
                showTimeDiolog();
                break;
            case R.id.tv_discount:
                // Opens coupon selection for the current amount; the selected coupon arrives later
                // through callBack.
                UsedCouponActivity.show(activity, "" + pid, amount);
                break;
        }
    }

    /**
     * Fetches the product settings that shape the passenger section. The progress dialog is closed
     * on both completion and error.
     */
    private void loadInfo(){
        Map<String, String> params = new HashMap<>();
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // The sign is derived from the account and the stored phone; username is an empty string
        // when no phone has been saved.
        params.put("sign", Utils.sign(Constants.account , username));
        params.put("username", username);

        params.put("pid", pid + "");

        UIUtils.showProgressDialog(activity, "数据加载中...");
        Observable<LineOrderResponse> observable = RxService.createApi(Api.class).getLineOrder(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LineOrderResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e("wisely", "onCompleted: " );
                        UIUtils.closeProgressDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("wisely", "错误信息：" + e.toString() );
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(LineOrderResponse response) {
                        Log.e("wisely", "onNext: " + new Gson().toJson(response) );
                        if (response != null) {
                            if (response.getCode() == 0) {
                                LineOrderResponse.DataBean data = response.getData();
                                LineOrderResponse.DataBean.ProductBean product = data.getProduct();
                                int passengerInfoPerNum = product.getPassengerInfoPerNum();
                                // A passengerInfoPerNum of 0 hides the adult rows, so commit skips
                                // checking them, and 9999 stops the adult counter from adding or
                                // removing rows; any other value keeps the defaults.
                                if (passengerInfoPerNum == 0) {
                                    ll_adult.setVisibility(View.GONE);
                                }else if (passengerInfoPerNum == 9999 ){
                                    needMoreAdault = false;
                                }

                                LogUtil.d("wisely----------passengerInfoPerNum:"+ passengerInfoPerNum);
                                // needPassengerInfo is only logged and does not change the form.
                                String needPassengerInfo = product.getNeedPassengerInfo();
                                if (TextUtils.isEmpty(needPassengerInfo)) {
                                    LogUtil.d("wisely---------不需要游客信息");
                                }

                            } else {
                                Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Shows a date picker and stores the chosen day in both the label and selectTime.
     */
    private void showTimeDiolog(){
        DialogUtils.showDatePickDlg(activity, new DialogUtils.IDateCallback() {
            @Override
            public void onSelect(DatePicker datePicker, int year, int month, int dayOfMonth, String strDayOfWeek, boolean isToday, long time) {
                // One is added to the month because DatePicker months start at 0; for example,
                // month 4 and day 1 give "5月1日", followed by "今天" or the weekday name.
                StringBuilder str = new StringBuilder().append(month+1).append("月").append(dayOfMonth).append("日");
                if(isToday)
                {
                    str.append("今天");
                }else{
                    str.append(strDayOfWeek);
                }
                tv_visit_date.setText(str.toString());
                selectTime = DateUtils.dateFormat(time);
            }
        }, 0, DateUtils.getToday()) ;
    }

    /**
     * Checks, in this order, that every visible adult row has a name and at least one adult
     * exists, that the child rows are filled, and that the contact name, mobile number and ID card
     * number are valid. The first failure shows a message and returns, leaving the button enabled.
     * Otherwise the button is disabled and saveOrder re-enables it once a reply arrives.
     */
    private void commit(){
        String name = et_contact_name.getText().toString().trim();
        String phone = et_phone_number.getText().toString().trim();
        String cardNo = et_card.getText().toString().trim();

        if (ll_adult.getVisibility() == View.VISIBLE) {
            int adultLLNum = ll_adult.getChildCount();
            // The loop steps by 2 because each passenger entry occupies two child views and the
            // name field sits in the first view of the pair.
            for (int i = 0; i < adultLLNum; i +=2) {
                TextView tv_adult_name = (TextView) ll_adult.getChildAt(i).findViewById(R.id.et_adult_name1);
                String aName = tv_adult_name.getText().toString().trim();
                if (TextUtils.isEmpty(aName)) {
                    Toast.makeText(activity, "请填写游客信息", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // This check runs after the loop because an empty list skips the loop entirely and
            // would otherwise pass.
            if (adultLLNum == 0) {
                SnackbarUtil.show(ll_adult, "成人不能为空！");
                return;
            }
        }

        // This local childNum shadows the field and holds the number of child views, not the
        // counter value.
        int childNum = ll_child.getChildCount();
        if (ll_child.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < childNum; i += 2) {
                TextView tv_adult_name = (TextView) ll_child.getChildAt(i).findViewById(R.id.et_child_name);
                String aName = tv_adult_name.getText().toString().trim();
                if (TextUtils.isEmpty(aName)) {
                    Toast.makeText(activity, "请填写游客信息", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(name)){
            ToastUtils.showToast(activity, "联系人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)){
            ToastUtils.showToast(activity, "请输入正确的电话号码");
            return;
        }

        if (TextUtils.isEmpty(cardNo) || !StringUtil.isCard(cardNo)) {
            ToastUtils.showToast(activity, "请输入正确的身份证号");
            return;
        }

        tv_commit.setEnabled(false);

        saveOrder(name);
    }

    /**
     * Asks the server for the price of the given counts on selectTime. On code 0, the returned
     * money becomes totalPrice and amount (an empty value counts as 0), and the recommended coupon
     * is requested again with the new amount. For example, money "598.00" sets amount to 598.0. A
     * failure code or a request error is shown as a toast.
     */
    public void getTotalPrice(int adultNum , int childNum){
        Api api = RxService.createApi(Api.class);

        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));

        params.put("pid", pid + "");
        params.put("date", selectTime);
        params.put("quantity", adultNum + "");
        params.put("child", childNum + "");
        params.put("username", username);

        Observable<LinesFillOderBean> observable = api.QueryLineOrder(params);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LinesFillOderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(activity , e.toString());
            }

            @Override
            public void onNext(LinesFillOderBean fillOderBeanBean) {
                if (fillOderBeanBean != null){
                    int code = fillOderBeanBean.getCode();
                    if (code == 0) {
                        String money = fillOderBeanBean.getMoney();
                        totalPrice = money;
                        if (!TextUtils.isEmpty(totalPrice)) {
                            amount = Double.valueOf(totalPrice);
                        } else {
                            amount = 0;
                        }
                        UsedCouponActivity.getRecommendUsedCoupon(activity, "" + pid, amount);
                    }else {
                        String message = fillOderBeanBean.getMessage();
                        ToastUtils.showToast(activity, message);
                    }
                }
            }
        });
    }

    /**
     * Set to false when the product reports 9999. After that, addAdault and removeAdult do
     * nothing, while the counter still moves and the total is still requested.
     */
    private boolean needMoreAdault = true; // 是否可以增删多名成人
    private void addAdault() {
        if (!needMoreAdault) {
            return;
        }
        // Inflating into ll_adult appends the merged layout's views, so getChildCount() - 2 is the
        // first view of the new pair. For example, going from 2 to 4 children labels and tags the
        // new row "成人2".
        LayoutInflater.from(this).inflate(R.layout.merge_line_order, ll_adult);
        View view_child = ll_adult.getChildAt(ll_adult.getChildCount() - 2);
        TextView tv_name = (TextView) view_child.findViewById(R.id.tv_name);
        // count is captured as final so the click listener opens AddPassengerActivity with the
        // same tag that was set on this row.
        final int count = ll_adult.getChildCount();
        tv_name.setText("成人" + count/2);
        view_child.findViewById(R.id.et_adult_name1).setTag("成人"+ count / 2);
        view_child.findViewById(R.id.et_adult_name1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPassengerActivity.toMe(LinesFillOrderActivity.this , "成人" + count/2);
            }
        });
    }

    /**
     * Works the same way as addAdault for the child list, but without any needMoreAdault check.
     */
    private void addChild() {
        LayoutInflater.from(this).inflate(R.layout.merge_line_order_2, ll_child);
        View view_child = ll_child.getChildAt(ll_child.getChildCount() - 2);
        TextView tv_name = (TextView) view_child.findViewById(R.id.tv_name);
        final int count = ll_child.getChildCount();
        tv_name.setText("儿童" + count / 2);
        view_child.findViewById(R.id.et_child_name).setTag("儿童" + count / 2);
        view_child.findViewById(R.id.et_child_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPassengerActivity.toMe(LinesFillOrderActivity.this , "儿童" + count/2);
            }
        });
    }

    /**
     * Removes the last pair of views but does nothing at 0 or 2 children, so the first adult row
     * always stays.
     */
    private void removeAdult() {
        if (!needMoreAdault) {
            return;
        }
        int childCount = ll_adult.getChildCount();
        if (childCount != 0 && childCount != 2) {
            ll_adult.removeViews(childCount - 2, 2);
        }
    }

    /**
     * Removes the last pair whenever any views exist, so the first child row can also be removed.
     */
    private void removeChild() {
        int childCount = ll_child.getChildCount();
        if (childCount != 0) {
            ll_child.removeViews(childCount - 2, 2);
        }
    }

    /**
     * Reads both counters on each change. An adult change forces childNum to 0 before the total
     * request, and each event then adds or removes one row according to isAdd.
     */
    @Override
    public void onNumberChange(View view, int number, boolean isAdd) {
        LogUtil.d("wisely---------increase:" + isAdd);
        switch (view.getId()) {
            case R.id.ncv_adult:
                adultNum = ncv_adult.getNumber();
                childNum = ncv_child.getNumber();
                childNum = 0;//儿童票去掉
                getTotalPrice(adultNum, childNum);
                if (isAdd) {
                    addAdault();
                } else {
                    removeAdult();
                }
                break;
            case R.id.ncv_child:
                adultNum = ncv_adult.getNumber();
                childNum = ncv_child.getNumber();
                getTotalPrice(adultNum, childNum);
                if (isAdd) {
                    addChild();
                } else {
                    removeChild();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private Activity activity;

    private final int CreateSucess  = 1 ;
    private final int CreateFail = 2 ;
    private final int NetError = 3;

    /**
     * The Handler is created during field initialisation on the main thread, so the Volley
     * callbacks post their results here and the toasts and PayActivity launch run on that thread.
     */
    private Handler  handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch (msg.what){
                case CreateSucess:
                    // OrderData is kept because payOrder reads the order sn from it.
                    OrderData = (LinesOrderBean.DatasBean) msg.obj;
                    Toast.makeText(activity , "创建订单成功" , Toast.LENGTH_SHORT).show();

                    double amount = OrderData.getOrder().getAmount();
                    String sn = OrderData.getOrder().getSn();
                    int id = OrderData.getOrder().getOrderId();
                    LogUtil.e("线路保存订单的id=" + id);
                    int autoCancelTime = OrderData.getOrder().getAutoCancelTime();
                    // Opens payment with the server's order amount, sn, order id and auto-cancel
                    // time rather than the local totalPrice.
                    PayActivity.openMe(activity, amount, sn, id, autoCancelTime);
                    break;
                case CreateFail:
                    LinesOrderBean bean = (LinesOrderBean) msg.obj;
                    Toast.makeText(activity , bean != null ? bean.getMessage() : "创建订单失败" , Toast.LENGTH_SHORT).show();
                    break ;
                case NetError:
                    Toast.makeText(activity , "网络连接失败" , Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * Builds the order form, with traveller keys for adults numbered from 1: the row at child
     * index i becomes passenger i/2+1, so i=2 gives name_2. Each filled name field holds name,
     * code and gender joined by separator, and these are split back into three parts. Rows with no
     * name are skipped.
     */
    private void saveOrder(String mName){
        String url = RxService.BASE_URL + Constants.hotelSaveOrder;
        LogUtil.e("url=" + url);
        String name = mName;
        String phone = et_phone_number.getText().toString().trim();
        String cardNo = et_card.getText().toString().trim();
        double price = this.price;
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        HashMap<String, String> pool = new HashMap<>();
        pool.put("appkeys", "YOUR_APP_KEY");
        pool.put("account", Constants.account);
        pool.put("username", username);
        // This request signs with Utils.getSign(username), while loadInfo and getTotalPrice use
        // Utils.sign(account, username).
        pool.put("sign", Utils.getSign(username));

        pool.put("pid", pid + "");
        pool.put("date", selectTime);
        pool.put("quantity", adultNum + "");
        pool.put("child", childNum+"");
        pool.put("childPrice", childPrice + "");
        pool.put("price", price + "");
        pool.put("totalAmount", totalPrice);
        pool.put("contactName", name);
        pool.put("contactMobile", phone);
        pool.put("contactIdcard", cardNo);
        if (!TextUtils.isEmpty(couponCode)) {
            pool.put("code" , couponCode);
        }

        //获取成人信息
        int adultLLNum = ll_adult.getChildCount();
        for(int i = 0 ; i < adultLLNum ; i += 2) {
            View adultItemView = ll_adult.getChildAt(i);
            TextView tv_adult_name = (TextView) adultItemView.findViewById(R.id.et_adult_name1);
            String aName = tv_adult_name.getText().toString().trim();
            if (TextUtils.isEmpty(aName)) {
                continue;
            }
            String[] strings = tv_adult_name.getText().toString().split(separator);
            pool.put("name_"+ (i/2+1), strings[0]);
            pool.put("credentials_"+ (i/2+1), strings[1]);
            pool.put("define1_"+ (i/2+1), strings[2]);
            pool.put("mobile_"+ (i/2+1), phone);
            pool.put("credentialsType_" + (i/2+1), "Idcard");
        }
        //获取儿童信息
        int childLLNum = ll_child.getChildCount();
        for (int i = 0; i < childLLNum  ; i +=2)
        {
            View childItemView = ll_child.getChildAt(i);
            TextView tv_child_name = (TextView) childItemView.findViewById(R.id.et_child_name);
            String cName = tv_child_name.getText().toString().trim();
            if (TextUtils.isEmpty(cName)) {
                continue;
            }
            String[] cStrings = tv_child_name.getText().toString().split(separator);

            // Child keys use the suffix i + adultLLNum; for example, with 4 adult views the first
            // child row gets suffix 4 and the next gets 6. Child entries carry no mobile_ key.
            pool.put("name_"+ (i+adultLLNum), cStrings[0]);
            pool.put("credentials_"+ (i+adultLLNum), cStrings[1]);
            pool.put("define1_"+ (i+adultLLNum), cStrings[2]);
            pool.put("credentialsType_" + (i+adultLLNum), "Idcard");
        }
        RequestTool.getInstance().Request2NetForPost(url, pool, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("线路下单返回="+response);
                Gson gson = new Gson();
                LinesOrderBean bean = null;
                // A JSON parse failure leaves bean null, which is reported as CreateFail with no
                // object, so the Handler shows its default failure text.
                try {
                    bean = gson.fromJson(response, LinesOrderBean.class);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }
                if (bean!= null) {
                    if (bean.getCode() == 0){
                        handler.sendMessage(handler.obtainMessage(CreateSucess,bean.getDatas()));
                    }
                    else
                    {
                        handler.sendMessage(handler.obtainMessage(CreateFail,bean));
                    }
                }
                else
                {
                    handler.sendMessage(handler.obtainMessage(CreateFail,null));
                }
                // The button is re-enabled in both the response and the error listener, so the
                // user can submit again after any reply.
                tv_commit.setEnabled(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("svolleyError=" + volleyError.getMessage());
                tv_commit.setEnabled(true);
                handler.sendEmptyMessage(NetError);
            }
        });
    }

    /**
     * Runs on a Utils.pool thread and sends totalPrice together with the sn from OrderData, so it
     * needs CreateSucess to have stored OrderData first. The response body is handed to
     * PayWebViewActivity, and this activity then finishes.
     */
    private void payOrder(){
        //执行请求操作 - 线程池
        Utils.pool.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        String url = RxService.BASE_URL + Constants.PayOrderUrl;
                        LogUtil.e("url=" + url);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("amount", totalPrice);
                        params.put("sn", OrderData.getOrder().getSn());
                        params.put("paymentPluginId", "alipayDirectPlugin");
                        params.put("type", "payment");
                        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
                        params.put("sign", Utils.getSign(username));
                        params.put("appkeys", "YOUR_APP_KEY");
                        params.put("account", Constants.account);
                        params.put("username", username);

                        RequestTool.getInstance().Request2NetForPost(url, params, new Response.Listener<String>() {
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
                }
        );
    }

    private LinesOrderBean.DatasBean OrderData ;
    /**
     * onActivityResult joins name, code and gender with this four-space string, and saveOrder
     * splits on it, expecting the three parts in that order.
     */
    String separator = "    " ;//姓名 证件号 性别之间的分割符

    /**
     * Any result that carries data is treated as a passenger choice. The returned tag is looked up
     * first among the adult rows and then among the child rows, and the matching field shows the
     * joined details.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            String gender = data.getStringExtra("gender");

            String tag = data.getStringExtra("tag");

            LogUtil.d("wisely----name:" + name + "-----code:" + code + "-----gender:" + gender + "---tag:"+ tag);
            View view = ll_adult.findViewWithTag(tag);
            if (view == null) {
                view = ll_child.findViewWithTag(tag);
            }
            TextView tv = (TextView) view;
            tv.setText(name + separator + code + separator + gender);
        }
    }

    /**
     * Base amount for the coupon lookup; it starts as the initial price, follows the server total
     * after each counter change, and is shown as the total when no coupon applies.
     */
    double amount;

    /**
     * An empty coupon code shows "暂无优惠券" and the undiscounted amount. Otherwise the discount is
     * shown as a negative value and the total shown is the one the result carries. couponCode is
     * kept for saveOrder.
     */
    @Override
    public void callBack(SelectCouponResult result) {

        couponCode = result.getCouponCode();
        favourablePrices = result.getFavourablePrices();

        if (TextUtils.isEmpty(couponCode)) {
            tvDiscount.setText("暂无优惠券");
            tv_total_money.setText("¥" + DoubleFormatTool.valueFormat(amount));
        } else {
            tvDiscount.setText("-" + DoubleFormatTool.valueFormat(favourablePrices));
            String totalPri = "¥" + DoubleFormatTool.valueFormat(result.getTotalPrice());
            tv_total_money.setText(totalPri);
        }
    }

    /**
     * Unregistering here pairs with addCallBack in initView, so CouponRecerver stops calling back
     * into the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CouponRecerver.removeCallBack(this);
    }
}
