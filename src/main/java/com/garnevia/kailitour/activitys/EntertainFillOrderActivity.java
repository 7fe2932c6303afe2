/*
 * Lets a user fill in a booking for one entertainment menu item, price it for a chosen date and
 * head count, apply a coupon, and create the order before moving on to payment. openMe passes the
 * menu item in the Intent, and onCreate binds the views; initView then reads the item, shows
 * today's date and asks for a coupon recommendation on the one-adult price. Picking a date
 * refetches the unit price, which then refetches the total; changing the adult count refetches the
 * total as well, and each new total asks for a fresh coupon recommendation. Coupon results
 * registered through CouponRecerver arrive in callBack, which updates the discount and total
 * labels. The throttled commit button validates the contact fields and posts the order, and the
 * handler turns the reply into PayActivity or a toast.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DisportDetailResultBean;
import com.garnevia.kailitour.bean.LinesFillOderBean;
import com.garnevia.kailitour.bean.LinesOrderBean;
import com.garnevia.kailitour.bean.PerPriceBean;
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

/**
 * Plays three listener roles: clicks on the date row and the discount label, count changes from
 * both NumberControllerViews, and coupon results from CouponRecerver.
 */
public class EntertainFillOrderActivity extends BaseActivity implements View.OnClickListener, NumberControllerView.OnNumberChangeListener, CouponRecerver.CallBack {

    @InjectView(R.id.tv_lines_name)
    TextView tv_lines_name;
    @InjectView(R.id.tv_des_2)
    TextView tv_des_2;
    @InjectView(R.id.tv_price_per)
    TextView tv_price_per;
    @InjectView(R.id.tv_need)
    TextView tv_need;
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
    @InjectView(R.id.ll_id_card)
    LinearLayout ll_id_card;
    @InjectView(R.id.et_card)
    EditText et_card;
    @InjectView(R.id.tv_discount)
    TextView tvDiscount;

    private Activity activity;
    /**
     * Product id of the menu item; it is sent as "pid" in every request made here.
     */
    private int pid;
    /**
     * Unit price: it starts as the menu price and is replaced by getPerPrice's result once a date
     * is picked.
     */
    private double price;
    /**
     * Total as a string: at first price plus childPrice, then the server's "money" from
     * getTotalPrice. payOrder sends it as the amount.
     */
    private String totalPrice;
    /**
     * Visit date formatted by DateUtils.dateFormat and sent as "date". It starts as today and
     * changes only through the date dialog.
     */
    private String selectTime;
    /**
     * Adult count, starting at 1 to match the initial one-unit price; it is what goes out as
     * "quantity".
     */
    private int mNum = 1;
    /**
     * Child count, refreshed from ncv_child whenever either counter changes.
     */
    private int childNum = 0;
    private LinesOrderBean.DatasBean OrderData;
    /**
     * Not assigned anywhere in this class, so it stays 0.0 and initView's starting total equals
     * price.
     */
    private double childPrice;
    /**
     * The what codes that saveOrder's listeners post and the handler switches on.
     */
    private final int CreateSucess = 1;
    private final int CreateFail = 2;
    private final int NetError = 3;
    /**
     * Coupon code from the last callBack; saveOrder sends it as "code" only when it is non-empty.
     */
    String couponCode;
    /**
     * Four spaces placed between the name, code and gender in a passenger field.
     */
    String separator = "    ";
    /**
     * Pre-discount total used for coupon queries, and the figure shown when no coupon applies.
     */
    double amount;
    private double favourablePrices;

    /**
     * initView reads the item back with getSerializableExtra under the same "menuListBean" key, so
     * the two keys must match.
     */
    public static void openMe(Context context, DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean menuListBean) {
        Intent open = new Intent(context, EntertainFillOrderActivity.class);
        open.putExtra("menuListBean", menuListBean);
        context.startActivity(open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertain_fill_order);
        // Must follow setContentView so the ids resolve in the inflated layout; the view fields
        // stay null until this runs.
        ButterKnife.inject(this);
        activity = this;
        setTitle("订单填写");
        initView();

        // Subscribing after initView matters: this click listener replaces the one initView set on
        // tv_commit, so taps reach commit() only through this chain. throttleFirst passes the
        // first tap and drops any further taps for six seconds.
        RxView.clicks(tv_commit)
                .throttleFirst(6, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        commit();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * All setup happens only when the menu item extra is present; without it the labels stay
     * empty, no listeners are set and no coupon callback is registered.
     */
    private void initView() {
        DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean menuListBean = (DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean) getIntent().getSerializableExtra("menuListBean");
        if (menuListBean != null) {
            pid = menuListBean.getProductId();                    //产品id

            // Registered here and removed in onDestroy, so coupon results reach this activity only
            // while it is alive.
            CouponRecerver.addCallBack(this);
            tvDiscount.setOnClickListener(this);

            price = menuListBean.getMenuPrice();

            String lineName = menuListBean.getMenuName();
            tv_lines_name.setText(lineName);
            tv_price_per.setText("¥" + price);
            tv_des_2.setText(menuListBean.getMenuDescribe() + "|" + menuListBean.getDescribe());
            tv_need.setText(menuListBean.getRefundRule());                   //退款规则

            ncv_adult.setOnNumberChangeListener(this);
            ncv_child.setOnNumberChangeListener(this);
            rl_select_date.setOnClickListener(this);
            tv_commit.setOnClickListener(this);

            String today = DateUtils.getTodayString();
            tv_visit_date.setText(today);
            selectTime = DateUtils.dateFormat(DateUtils.getToday());
            // With a menu price of 88.0 and childPrice 0.0, total is 88.0, totalPrice becomes
            // "88.0" and amount becomes 88.0.
            double total = this.price + this.childPrice;
            totalPrice = total + "";
            amount = total;

            // Asks for a coupon recommendation on the starting one-adult amount, before any date
            // or count change.
            UsedCouponActivity.getRecommendUsedCoupon(activity, pid + "", amount);

            // The passenger sections are hidden, but their first rows are still tagged so that
            // onActivityResult can find them.
            ll_adult.setVisibility(View.GONE);
            ll_child.setVisibility(View.GONE);
            ll_id_card.setVisibility(View.GONE);
            View view = ll_adult.getChildAt(0);
            // The tag is the same string passed to AddPassengerActivity; onActivityResult looks it
            // up again from the returned "tag" extra to find which field to fill.
            view.findViewById(R.id.et_adult_name1).setTag("成人1");
            view.findViewById(R.id.et_adult_name1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddPassengerActivity.toMe(EntertainFillOrderActivity.this, "成人1");
                }
            });

            View view2 = ll_child.getChildAt(0);
            view2.findViewById(R.id.et_child_name).setTag("儿童1");
            view2.findViewById(R.id.et_child_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddPassengerActivity.toMe(EntertainFillOrderActivity.this, "儿童1");
                }
            });
        }
    }

    /**
     * Handles only the date row and the discount label; tv_commit goes through the Rx subscription
     * in onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_date:
                showTimeDiolog();
                break;
            case R.id.tv_discount:
                // Opens the coupon chooser with the current pre-discount amount.
                UsedCouponActivity.show(activity, pid + "", amount);
                break;
        }
    }

    /**
     * Shows a date picker that starts from today. Choosing a date updates the label and
     * selectTime, then starts the price refresh chain.
     */
    private void showTimeDiolog() {
        DialogUtils.showDatePickDlg(activity, new DialogUtils.IDateCallback() {
            @Override
            public void onSelect(DatePicker datePicker, int year, int month, int day, String weekDay, boolean isToday, long timeMills) {
                StringBuilder builder = new StringBuilder();
                // DatePicker months count from zero, hence the +1: month 4 and day 1 give "5月1日",
                // followed by "今天" or the weekday.
                builder.append((month + 1) + "月");
                builder.append(day + "日");
                if (isToday) {
                    builder.append("今天");
                } else {
                    builder.append(weekDay);
                }

                tv_visit_date.setText(builder.toString());
                // The request date comes from timeMills, not from the display label.
                selectTime = DateUtils.dateFormat(timeMills);

                // Reprices for the new date; getPerPrice in turn calls getTotalPrice with the
                // current counts.
                getPerPrice();
            }
        }, 0, DateUtils.getToday());
    }

    /**
     * Fetches the unit price for pid on selectTime. The signature is built from the account and
     * the stored phone, which is an empty string when no phone is saved.
     */
    public void getPerPrice() {
        Api api = RxService.createApi(Api.class);
        final String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        final Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("appkeys", "YOUR_APP_KEYS");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("pid", "" + pid);
        params.put("date", selectTime);
        Observable<PerPriceBean> observable = api.getDisportPerMoney(params);
        // The request runs on the IO scheduler and the result is handled on the main thread, which
        // the view updates further down require. onError does nothing, so a failed request leaves
        // the previous price in place.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PerPriceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PerPriceBean perPriceBean) {
                        if (perPriceBean != null) {
                            // Code 0 means success: the new unit price is stored and the total is
                            // refetched for the current counts. Any other code shows the server
                            // message.
                            if (perPriceBean.getCode() == 0) {
                                price = perPriceBean.getDatas().getPriceJson().getPrice();
                                getTotalPrice(mNum, childNum);
                            } else {
                                ToastUtils.showToast(activity, perPriceBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the order total for pid on selectTime. Only num1 goes into the request, as
     * "quantity".
     */
    public void getTotalPrice(int num1, int num2) {
        final String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("appkeys", "YOUR_APP_KEYS");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("pid", "" + pid);
        params.put("date", selectTime);
        params.put("quantity", num1 + "");
        Api api = RxService.createApi(Api.class);
        Observable<LinesFillOderBean> observable = api.getDisportMoney(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LinesFillOderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LinesFillOderBean fillOderBeanBean) {
                        if (fillOderBeanBean != null) {
                            if (fillOderBeanBean.getCode() == 0) {
                                totalPrice = fillOderBeanBean.getMoney();
                                // Refreshes the unit price label, which covers the case where this
                                // call followed a new price from getPerPrice.
                                tv_price_per.setText("¥" + price);
                                if (!TextUtils.isEmpty(totalPrice)) {
                                    // A money value of "176.00" gives an amount of 176.0. That
                                    // amount is then offered for a new coupon recommendation; an
                                    // empty money string leaves amount and the coupon state
                                    // unchanged.
                                    amount = Double.valueOf(totalPrice);
                                    UsedCouponActivity.getRecommendUsedCoupon(activity, pid + "", amount);
                                }
                            } else {
                                ToastUtils.showToast(activity, fillOderBeanBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Checks the contact name, then the phone (non-empty and passing StringUtil.isMobile),
     * toasting and stopping at the first failure.
     */
    private void commit() {
        String name = et_contact_name.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(activity, "联系人姓名不能为空");
            return;
        }

        String phone = et_phone_number.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)) {
            ToastUtils.showToast(activity, "请输入正确的电话号码");
            return;
        }

        // Disabled until saveOrder's success or error listener enables it again, so the order
        // cannot be sent twice while a request is pending.
        tv_commit.setEnabled(false);

        saveOrder(name);
    }

    /**
     * Posts the order form. The progress dialog opened here is closed in both the response and the
     * error listener.
     */
    private void saveOrder(final String name) {
        UIUtils.showProgressDialog(this, "正在创建订单...");

        final String url = "https://shop.example/jk/" + Constants.hotelSaveOrder;
        LogUtil.e("线路保存订单url=" + url);

        String phone = et_phone_number.getText().toString().trim();
        et_card.getText().toString().trim();
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEYS");
        params.put("account", Constants.account);
        params.put("username", username);
        // The signature here comes from Utils.getSign(username), not from the Utils.sign(account,
        // username) used by the pricing calls.
        String sign = Utils.getSign(username);

        params.put("sign", sign);
        params.put("pid", pid + "");
        params.put("date", selectTime);
        // Only the adult count is sent as the quantity.
        params.put("quantity", mNum + "");
        params.put("contactName", name);
        params.put("contactMobile", phone);
        // fixed credentials sent with every order
        String credentials_1 = "130132199908080808";
        String credentialsType_1 = "Idcard";
        params.put("credentials_1", credentials_1);
        params.put("credentialsType_1", credentialsType_1);
        // A coupon is attached only when callBack has stored a non-empty code.
        if (!TextUtils.isEmpty(couponCode)) {
            params.put("code", couponCode);
        }

        RequestTool.getInstance().Request2NetForPost(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                UIUtils.closeProgressDialog();
                LogUtil.e("线路下单返回=" + s);
                Gson gson = new Gson();
                LinesOrderBean fillOderBean = null;
                // When the body is not valid JSON the bean stays null and falls to CreateFail with
                // a null obj, which the handler passes over without a toast.
                try {
                    fillOderBean = gson.fromJson(s, LinesOrderBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (fillOderBean != null && fillOderBean.getCode() == 0) {
                    handler.sendMessage(handler.obtainMessage(CreateSucess, fillOderBean.getDatas()));
                } else {
                    handler.sendMessage(handler.obtainMessage(CreateFail, fillOderBean));
                }

                tv_commit.setEnabled(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                UIUtils.closeProgressDialog();
                tv_commit.setEnabled(true);

                LogUtil.e("svolleyError=" + volleyError.getMessage());

                handler.sendEmptyMessage(NetError);
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs there and may touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CreateSucess:
                    OrderData = (LinesOrderBean.DatasBean) msg.obj;
                    Toast.makeText(activity, "创建订单成功", Toast.LENGTH_SHORT).show();
                    // This local amount hides the field: payment uses the order amount the server
                    // returned, not the amount computed on screen.
                    double amount = OrderData.getOrder().getAmount();
                    String sn = OrderData.getOrder().getSn();
                    int id = OrderData.getOrder().getOrderId();
                    LogUtil.e("线路保存订单的id=" + id);
                    int autoCancelTime = OrderData.getOrder().getAutoCancelTime();
                    // Hands the order's amount, sn, id and auto-cancel time to the payment screen.
                    PayActivity.openMe(activity, amount, sn, id, autoCancelTime);
                    break;
                case CreateFail:
                    LinesOrderBean fillOderBean = (LinesOrderBean) msg.obj;
                    if (fillOderBean != null) {
                        Toast.makeText(activity, fillOderBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case NetError:
                    Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Requires OrderData, which is set only by the CreateSucess branch, and builds the request on
     * Utils.pool.
     */
    private void payOrder() {
        Utils.pool.execute(new Runnable() {
            @Override
            public void run() {
                String url = "https://shop.example/jk/" + Constants.PayOrderUrl;
                LogUtil.e("url=" + url);
                HashMap<String, String> params = new HashMap<>();
                // Sends totalPrice, the pre-discount total from getTotalPrice.
                params.put("amount", totalPrice);
                params.put("sn", OrderData.getOrder().getSn());
                params.put("paymentPluginId", "alipayDirectPlugin");
                params.put("type", "payment");
                String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
                String sign = Utils.getSign(username);
                params.put("sign", sign);
                params.put("appkeys", "YOUR_APP_KEYS");
                params.put("account", Constants.account);
                params.put("username", username);
                RequestTool.getInstance().Request2NetForPost(url, params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("s=" + s);

                        // On a response, opens the web payment page with the raw body, then closes
                        // this screen.
                        PayWebViewActivity.OpenActivity(EntertainFillOrderActivity.this.activity, s);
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
     * Inflates one more adult row into ll_adult and treats each row as two children, so the new
     * row sits at index count - 2 and its number is count / 2. For example, going from 2 to 4
     * children labels the row at index 2 as "成人2". count is final, so the click listener keeps
     * that label.
     */
    private void addAdault() {
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.merge_line_order, ll_adult);
        final int count = ll_adult.getChildCount();
        final View itemView = ll_adult.getChildAt(ll_adult.getChildCount() - 2);
        TextView tv = (TextView) itemView.findViewById(R.id.tv_name);
        tv.setText("成人" + count / 2);
        itemView.findViewById(R.id.et_adult_name1).setTag("成人" + count / 2);
        itemView.findViewById(R.id.et_adult_name1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPassengerActivity.toMe(EntertainFillOrderActivity.this, "成人" + count / 2);
            }
        });
    }

    /**
     * Same as addAdault, for ll_child and the "儿童" labels.
     */
    private void addChild() {
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.merge_line_order_2, ll_child);
        final int count = ll_child.getChildCount();
        final View itemView = ll_child.getChildAt(ll_child.getChildCount() - 2);
        TextView tv = (TextView) itemView.findViewById(R.id.tv_name);
        tv.setText("儿童" + count / 2);
        itemView.findViewById(R.id.et_child_name).setTag("儿童" + count / 2);
        itemView.findViewById(R.id.et_child_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPassengerActivity.toMe(EntertainFillOrderActivity.this, "儿童" + count / 2);
            }
        });
    }

    /**
     * Removes the last row, that is, the last two children; it returns when ll_adult is empty.
     */
    private void removeAdult() {
        int count = ll_adult.getChildCount();
        if (count == 0) {
            return;
        }
        ll_adult.removeViews(count - 2, 2);
    }

    /**
     * Same as removeAdult, for ll_child.
     */
    private void removeChild() {
        int count = ll_child.getChildCount();
        if (count == 0) {
            return;
        }
        ll_child.removeViews(count - 2, 2);
    }

    /**
     * Both cases re-read both counters. Only an adult change refetches the total; a child change
     * just records the counts.
     */
    @Override
    public void onNumberChange(View view, int number, boolean isAdd) {
        LogUtil.d("debug---------increase:" + isAdd);
        switch (view.getId()) {
            case R.id.ncv_adult:
                mNum = ncv_adult.getNumber();
                childNum = ncv_child.getNumber();
                getTotalPrice(mNum, childNum);
                break;
            case R.id.ncv_child:
                mNum = ncv_adult.getNumber();
                childNum = ncv_child.getNumber();
                break;
        }
    }

    /**
     * Fills a passenger field from the name, code, gender and tag extras returned by a child
     * activity. The tag picks the field, and adults are searched before children.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            String gender = data.getStringExtra("gender");
            String tag = data.getStringExtra("tag");
            LogUtil.d("debug----name:" + name + "-----code:" + code + "-----gender:" + gender + "---tag:" + tag);

            View view = ll_adult.findViewWithTag(tag);
            if (view == null) {
                view = ll_child.findViewWithTag(tag);
            }
            ((TextView) (view)).setText(name + separator + code + separator + gender);
        }
    }

    @Override
    public void callBack(SelectCouponResult resultBean) {
        couponCode = resultBean.getCouponCode();
        favourablePrices = resultBean.getFavourablePrices();
        // This local hides the totalPrice field, so the field keeps the pre-discount value.
        String totalPrice = "¥" + DoubleFormatTool.valueFormat(resultBean.getTotalPrice());
        if (!TextUtils.isEmpty(couponCode)) {
            tvDiscount.setText("-" + DoubleFormatTool.valueFormat(favourablePrices));
            tv_total_money.setText(totalPrice);
        } else {
            tvDiscount.setText("暂无优惠券");
            tv_total_money.setText("¥" + DoubleFormatTool.valueFormat(amount));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in initView.
        CouponRecerver.removeCallBack(this);
    }
}
