/*
 * Runs the hotel order form. The start intent carries product id, company id, check-in and
 * check-out times and room details, and initView uses them to request booking data, whose reply
 * reaches UpdateUI through mHandler. UpdateUI fills in the room text, prices the stay through
 * getMoney and shows one guest-name row per entry in list via EditAdapter. The plus and minus
 * buttons change num, add or remove rows and re-price, while coupon choices arrive in callBack and
 * are kept in couponCode. The pay button runs commit, which gathers names, checks phone and login
 * and calls SaveOrder; mHandler then hands a saved order to PayActivity.
 */
package com.garnevia.kailitour.liveIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.PayWebViewActivity;
import com.garnevia.kailitour.activitys.UsedCouponActivity;
import com.garnevia.kailitour.adapters.ApplyAdapter;
import com.garnevia.kailitour.adapters.MyAdapter;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CommitData;
import com.garnevia.kailitour.bean.HotelBean;
import com.garnevia.kailitour.bean.HotelBookBean;
import com.garnevia.kailitour.bean.HotelDetailResultBean;
import com.garnevia.kailitour.bean.HotelOrderBean;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.bean.TotalAmountBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recerver.CouponRecerver;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.DoubleFormatTool;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.RequestTool;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 酒店填写订单页面
 */

public class HotelOrderActivity extends BaseActivity implements View.OnClickListener, CouponRecerver.CallBack {
    private TextView tv_hotel_title, tv_hotel_content, tv_hotel_order_period, tv_hotel_order_price, tv_hotel_order_begin, tv_hotel_order_end, tv_need;
    private LinearLayout ll_hotel_order_begin, ll_hotel_order_end;
    private EditText et_hotel_order_tel;
    private Activity mActivity;
    /**
     * pid identifies the product in every request and on the coupon page; companyId is used only
     * in the booking-data URL.
     */
    private int pid, companyId;
    private HotelBean hotelBean;
    private ImageView iv_cell;
    private String begin, end, content;
    /**
     * Check-in and check-out times in milliseconds from the intent, 0 when absent;
     * DateUtil.dateFormat2 turns them into the date strings sent to the server.
     */
    private Long beginMils, endMils;
    /**
     * day holds the night count from DateUtil.getDay, shown with 晚 after it; for example, 2 is
     * displayed as 2晚.
     */
    private int day, color;
    private int id;
    private Button btn_pay_hotel;
    private TextView tv_pay_hotel;
    private ImageView delete;
    private EditText PeopleNum;
    /**
     * Number of rooms, sent as quantity. Each room needs one guest-name row, and the minus button
     * never lets the count drop below 1.
     */
    private int num = 1;
    private ListViewForScrollView mListView;
    private EditAdapter editAdapter;
    private HotelBookBean.DatasBean datasBean;
    /**
     * Total returned by getMoney as text. SaveOrder sends it as totalAmount, so it stays empty
     * until a pricing call succeeds.
     */
    private String sum = "";
    private CommitData commitData;
    /**
     * Next position in eList. EditAdapter increments it when it binds a row, and the minus button
     * decrements it before removing an entry.
     */
    private int index = 0;
    private String roomName = "";
    private String roomType = "";
    private double sales = 1;
    private ApplyAdapter showRoomInfo;
    private double price;
    /**
     * Numeric total from the last pricing result or from the booking data, and 0 after a failed
     * price; this is the value the coupon page receives.
     */
    double amount;
    /**
     * Hint strings, one per guest-name row; UpdateUI adds nameStr first and the plus button
     * appends further hints.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Names collected from the rows by commit and traversalView; the list is cleared at each
     * submit, then used for contactName and the numbered name entries.
     */
    private List<String> names = new ArrayList<>();
    private List<EditText> eList = new ArrayList<>();
    private String user_id = "";
    /**
     * Set only by the first openMe overload; when present, UpdateUI takes title, window, bed type
     * and breakfast from it instead of from the separate string extras.
     */
    private HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean roomTypesBean;
    String title, window, bedType, breakfast;
    TextView tvDiscount;
    /**
     * Code of the chosen coupon, stored by callBack; when it is empty, SaveOrder sends no code
     * parameter.
     */
    String couponCode;
    private double favourablePrices;
    /**
     * Limits getMoney so that a failed request is repeated only once; onNext resets it.
     */
    private boolean moneyRetried;
    /**
     * Starts the page with the room passed as a serializable bean, which UpdateUI then reads for
     * the room details.
     */
    public static void openMe(Context context, int pid, int companyId, long beginMils, long endMils, HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean roomTypesBean) {
        Intent open = new Intent(context, HotelOrderActivity.class);
        open.putExtra("pid", pid);
        open.putExtra("companyId", companyId);
        open.putExtra("beginMils", beginMils);
        open.putExtra("endMils", endMils);
        open.putExtra("roomTypesBean", roomTypesBean);
        context.startActivity(open);
    }
  /**
   * Starts the page with the room details as separate strings; roomTypesBean then stays null and
   * UpdateUI shows these strings after mapping their codes.
   */
  public static void openMe(Context context, int pid, int companyId, long beginMils, long endMils, String title,String window,String bedType,String breakfast) {
        Intent open = new Intent(context, HotelOrderActivity.class);
        open.putExtra("pid", pid);
        open.putExtra("companyId", companyId);
        open.putExtra("beginMils", beginMils);
        open.putExtra("endMils", endMils);
        open.putExtra("title", title);
        open.putExtra("window", window);
        open.putExtra("bedType", bedType);
        open.putExtra("breakfast", breakfast);
        context.startActivity(open);
    }

    /**
     * initView must run first so that btn_pay_hotel exists. throttleFirst lets the first click
     * through and drops further clicks for the next 6 seconds, so a quick double tap cannot submit
     * twice; commit also disables the button until SaveOrder gets a reply. onClick has no branch
     * for this button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_order);
        mActivity=this;
        initView();
        //点击事件
        RxView.clicks(btn_pay_hotel).throttleFirst(6, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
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
     * 下单提交
     */
    private void commit() {
        // count is the number of row views the list currently holds. It stays 0 until UpdateUI has
        // run, and then nothing is submitted.
        int count = 0;
        if (mListView != null) {
            count = mListView.getChildCount();
        }
        // Names are rebuilt on each submit so that entries from an earlier attempt are not sent
        // again.
        if (names != null) {
            names.clear();
        } else {
            names = new ArrayList<>();
        }
        LogUtil.d("wisely------count:" + count);
        // Each row that is a ViewGroup is read by traversalView. A bare EditText child is read
        // here, and an empty one stops the loop.
        for (int i = 0; i < count; i++) {
            View view = mListView.getChildAt(i);
            if (view instanceof ViewGroup) {
                traversalView((ViewGroup) view);
            } else if (view instanceof EditText) {
                String text = ((EditText) view).getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    break;
                }
                names.add(text);
            }
        }
        // Submission needs exactly one non-empty name per row. With 2 rows and the second one
        // blank, names holds 1 entry and 1 ≠ 2, so only traversalView's toast appears. This check
        // also guarantees that names.get(0) exists in SaveOrder.
        if (count > 0 && names.size() == count) {
            String tel = et_hotel_order_tel.getText().toString().trim();
            if (TextUtils.isEmpty(tel)) {
                showToast("请输入电话号码");
            } else {
                if (!Utils.isMobileNO(tel)) {
                    showToast("手机号码不对呢！");
                } else {
                    // Login state is the isLogin flag in SharedPreferences, which defaults to
                    // false.
                    boolean isLogin = SharedPreferenceUtil.getBoolean(mActivity, "isLogin", false);
                    if (!isLogin) {
                        showToast("未登录");
                    } else {
                        // The button stays disabled until SaveOrder's success or error listener
                        // enables it again.
                        btn_pay_hotel.setEnabled(false);
                        SaveOrder();
                    }
                }
            }
        }
    }

    private void initView() {
        btn_pay_hotel = (Button) findViewById(R.id.btn_pay_hotel);
        tv_pay_hotel = (TextView) findViewById(R.id.tv_pay_hotel);
        tv_hotel_title = (TextView) findViewById(R.id.tv_hotel_title);
        tv_hotel_content = (TextView) findViewById(R.id.tv_hotel_content);
        btn_pay_hotel.setOnClickListener(this);
        tv_hotel_order_begin = (TextView) findViewById(R.id.tv_hotel_order_begin);
        tv_hotel_order_end = (TextView) findViewById(R.id.tv_hotel_order_end);
        tv_hotel_order_price = (TextView) findViewById(R.id.tv_hotel_order_price);
        tv_hotel_order_period = (TextView) findViewById(R.id.tv_hotel_order_period);
        et_hotel_order_tel = (EditText) findViewById(R.id.et_hotel_order_tel);
        ImageView add = (ImageView) findViewById(R.id.addPeopleNum);
        delete = (ImageView) findViewById(R.id.deletePeopleNum);
        PeopleNum = (EditText) findViewById(R.id.PeopleNum);
        tv_need = (TextView) findViewById(R.id.tv_need);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        tvDiscount.setOnClickListener(this);
        add.setOnClickListener(this);
        delete.setOnClickListener(this);

        // Reads the intent extras; missing ints and longs fall back to 0. The coupon callback is
        // registered here and removed in onDestroy.
        if (getIntent() != null) {
            companyId = getIntent().getIntExtra("companyId", 0);
            pid = getIntent().getIntExtra("pid", 0);
            CouponRecerver.addCallBack(this);
            beginMils = getIntent().getLongExtra("beginMils", 0);
            endMils = getIntent().getLongExtra("endMils", 0);
            roomTypesBean= (HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean) getIntent().getSerializableExtra("roomTypesBean");
            title=getIntent().getStringExtra("title");
            window=getIntent().getStringExtra("window");
            bedType=getIntent().getStringExtra("bedType");
            breakfast=getIntent().getStringExtra("breakfast");
            // Booking data is requested only after the dates are read, because the request URL
            // contains them.
            day = DateUtil.getDay(beginMils, endMils);
            tv_hotel_order_period.setText(day + "晚");
            getHotelOrderInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each extra room adds a row with the edit_info hint and re-prices the stay for the
            // new quantity.
            case R.id.addPeopleNum:
                num++;
                if (num > 1) {
                    delete.setImageResource(R.drawable.icon_reduce_1);
                } else {
                    delete.setImageResource(R.drawable.icon_reduce_2);
                }
                addView(getString(R.string.edit_info));
                if (editAdapter != null) {
                    editAdapter.notifyDataSetChanged();
                }
                PeopleNum.setText("" + num);
                getMoney();
                break;
            // Going from 2 rooms to 1 removes the first nameStr hint and drops the last eList
            // entry. Going from 1 to 0 is clamped back to 1 with no row change. Any other step
            // removes one edit_info hint; for example, 3 → 2 leaves one edit_info row. getMoney
            // runs in every case.
            case R.id.deletePeopleNum:
                num--;
                if (num < 2) {
                    if (num==1){
                        removeView(nameStr);
                        if (editAdapter!=null){
                            editAdapter.notifyDataSetChanged();
                        }
                        eList.remove(--index);
                    }
                    num = 1;
                    delete.setImageResource(R.drawable.icon_reduce_2);
                } else {
                    delete.setImageResource(R.drawable.icon_reduce_1);
                    removeView(getString(R.string.edit_info));
                    if (editAdapter != null) {
                        editAdapter.notifyDataSetChanged();
                    }
                }
                PeopleNum.setText("" + num);
                getMoney();

                break;
            // The coupon page gets the product id and the current amount, and its choice comes
            // back through callBack.
            case R.id.tv_discount://优惠券
                UsedCouponActivity.show(mActivity, pid + "", amount);
                break;
        }
    }

    /**
     * Hint of the first guest-name row. UpdateUI adds it, and the minus button removes it when the
     * count falls from 2 to 1.
     */
    private String nameStr="姓名(1间填1人,需与入住证件一致)";
    /**
     * 添加一个新的EditText
     *
     * @param hint
     */
    private void addView(String hint) {
        // Only the hint list changes here; the row is redrawn once a caller notifies the adapter.
        list.add(hint);
    }


    private void removeView(String hint) {
        // list.remove drops only the first equal hint, so [nameStr, edit_info, edit_info] with
        // edit_info becomes [nameStr, edit_info].
        list.remove(hint);
    }


    /**
     * Receives the coupon result from CouponRecerver. With a code, the discount is shown as a
     * negative amount and the total comes from the result's total price; without one, the label
     * says there is no coupon and the total falls back to amount. favourablePrices is stored but
     * not sent with the order.
     */
    @Override
    public void callBack(SelectCouponResult selectCouponResult) {
        couponCode=selectCouponResult.getCouponCode();
        favourablePrices=selectCouponResult.getFavourablePrices();
        String totalPriceText= DoubleFormatTool.valueFormat(selectCouponResult.getTotalPrice());
        if (!TextUtils.isEmpty(couponCode)){
            tvDiscount.setText("-"+ DoubleFormatTool.valueFormat(favourablePrices));
            tv_pay_hotel.setText(totalPriceText);
        }else {
            tvDiscount.setText("暂无优惠券");
            tv_pay_hotel.setText(DoubleFormatTool.valueFormat(amount));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback so that CouponRecerver no longer calls into a destroyed page.
        CouponRecerver.removeCallBack(this);
    }

    /**
     * 添加新的Editext
     */
    public class EditAdapter extends MyAdapter<String> {

        public EditAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        /**
         * Rows are recycled through ViewHolder, so the EditText lookup runs once per inflated
         * view. Each bind sets the hint for its position, stores the EditText in eList at index
         * and then increments index.
         */
        @Override
        public View createView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.lv_add_info, parent, false);
                holder = new ViewHolder();
                holder.et_hotel_order_one = (EditText) convertView.findViewById(R.id.et_hotel_order_one);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.et_hotel_order_one.setHint(mList.get(position));
            eList.add(index++, holder.et_hotel_order_one);
            return convertView;
        }

        class ViewHolder {
            EditText et_hotel_order_one;
        }
    }

    /**
     * Walks the row depth-first and appends the trimmed text of every EditText to names. An empty
     * field shows a toast and returns from this level only, which leaves names shorter than the
     * row count so that commit stops.
     */
    public void traversalView(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                traversalView((ViewGroup) view);
            } else if (view instanceof EditText) {
                String text = ((EditText) view).getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入名字");
                    return;
                }
                names.add(text);
            }
        }
    }

    /**
     * 获取酒店结算
     */
    private void getHotelOrderInfo() {
        // The stored phone number serves as the username when the URL is signed.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        LogUtil.e("username=" + username);
        // The URL carries pid, companyId and both dates formatted by DateUtil.dateFormat2, with
        // the end date passed before the begin date. It is signed with Constants.account and the
        // phone number.
        String url = Utils.signTheUrlForOrder(Constants.getHotelOrderUrl(pid, companyId, DateUtil.dateFormat2(endMils), DateUtil.dateFormat2(beginMils)), Constants.account, username);
        LogUtil.e("url=" + url);
        RequestTool.getInstance().Request2NetForGet(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e("s=" + s);
                Gson gson = new Gson();
                HotelBookBean bean = null;
                // A malformed reply leaves bean null, which is reported as message 2.
                try {
                    bean = gson.fromJson(s, HotelBookBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    // Code 0 hands the data to mHandler as message 0 so that UpdateUI runs from
                    // the handler; any other code shows the server's message.
                    if (bean.getCode() == 0) {
                        mHandler.sendMessage(mHandler.obtainMessage(0, bean.getDatas()));
                    } else {
                        UIUtils.closeProgressDialog();
                        Toast.makeText(mActivity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("svolleyError=" + volleyError.getMessage());
                // A network failure becomes message 3, which shows the fail string.
                mHandler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * 更新UI
     *
     * @param datasBean
     */
    private void UpdateUI(HotelBookBean.DatasBean datasBean) {
        // Room details from roomTypesBean replace the string extras; breakfast is taken from the
        // first product only when the product list is not empty.
        if (roomTypesBean!=null){
            title=roomTypesBean.getTitle();
            window=roomTypesBean.getWindow();
            bedType=roomTypesBean.getBedType();
            if (roomTypesBean.getProducts()!=null&&roomTypesBean.getProducts().size()>0){
                breakfast=roomTypesBean.getProducts().get(0).getBreakfast();
            }
        }
        tv_hotel_title.setText(title);
        if (TextUtils.equals("无",breakfast)){
            breakfast="无早餐";
        }else if (TextUtils.equals("无",breakfast)){
            breakfast="含早餐";
        }else if (TextUtils.equals("无",breakfast)){
            breakfast="含双早餐";
        }else if (TextUtils.equals("无",breakfast)){
            breakfast="含三早餐";
        }else if (TextUtils.equals("无",breakfast)){
            breakfast="含收费早餐";
        }
        // Numeric codes become display text: bed type "1" or "2" and window "1" to "3". Any other
        // value is shown unchanged.
        if (TextUtils.equals("1",bedType)){
            bedType="单人床";
        }else if (TextUtils.equals("2",bedType)){
            bedType="双人床";
        }
        if (TextUtils.equals("1",window)){
            window="1个窗户";
        }else if (TextUtils.equals("2",window)){
            window="2个窗户";
        }else if (TextUtils.equals("3",window)){
            window="3个窗户";
        }
   // The parts are joined with "|", so "2", "1" and "无" give 双人床|1个窗户|无早餐; a null part appears as
   // the text null.
   String  roomContent=bedType + "|" + window+"|"+breakfast;
        tv_hotel_content.setText(roomContent);
        setTitle(datasBean.getProduct().getName());
        tv_need.setText(datasBean.getProduct().getRefundRule());
        // The price per day is taken from the first price entry only.
        if (datasBean.getPrices() != null && datasBean.getPrices().size() > 0) {
            tv_hotel_order_price.setText("¥" + datasBean.getPrices().get(0).getPrice() + "/天");
        }

        tv_hotel_order_begin.setText(begin);
        tv_hotel_order_end.setText(end);
        color = getResources().getColor(R.color.site_detail_text_color);

        tv_hotel_order_begin.setText(DateUtil.dateFormat2(beginMils));
        tv_hotel_order_end.setText(DateUtil.dateFormat2(endMils));
        // With a price list, getMoney computes the total. Without one, the booking data's amount
        // is shown and passed straight to the coupon recommendation.
        if (datasBean.getPrices() != null && datasBean.getPrices().size() > 0) {
            getMoney();
        } else {
            tv_pay_hotel.setText("" + datasBean.getAmount());//总金额
            amount = datasBean.getAmount();
            UsedCouponActivity.getRecommendUsedCoupon(mActivity,pid+"",amount);
        }
        // getMoney above built its parameters from num before this line re-reads PeopleNum.
        // parseInt throws if the field does not hold a whole number.
        num = Integer.parseInt(PeopleNum.getText().toString().trim());
        mListView = (ListViewForScrollView) findViewById(R.id.lv_add_info);
        // The first row uses nameStr as its hint. The adapter is created only here, so before
        // booking data arrives the plus and minus buttons have no adapter to notify.
        addView(nameStr);
        editAdapter = new EditAdapter(mActivity, list);
        mListView.setAdapter(editAdapter);
    }


    /**
     * Created with the page, so it posts to the main thread. Message codes are: 0 booking data, 1
     * a text to toast, 2 a bad or unparsable reply, 3 a network failure, and 4 or 5 a saved order.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    closeProgressDialog();
                    datasBean = (HotelBookBean.DatasBean) msg.obj;
                    UpdateUI(datasBean);
                    break;
                case 1:
                    closeProgressDialog();
                    content = (String) msg.obj;
                    Toast.makeText(mActivity, content, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    closeProgressDialog();
                    Toast.makeText(mActivity, getString(R.string.error), Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    closeProgressDialog();
                    Toast.makeText(mActivity, getString(R.string.fail), Toast.LENGTH_SHORT).show();
                    break;
                // The local amount is the order's amount from the server and shadows the field.
                // The order's sn, id and auto-cancel time go to PayActivity together with it.
                case 4:
                case 5:
                    HotelOrderBean bean = (HotelOrderBean) msg.obj;
                    double amount = bean.getDatas().getOrder().getAmount();
                    String sn = bean.getDatas().getOrder().getSn();
                    int id = bean.getDatas().getOrder().getOrderId();
                    LogUtil.e("酒店保存订单的id=" + id);
                    int autoCancelTime = bean.getDatas().getOrder().getAutoCancelTime();
                    PayActivity.openMe(mActivity, amount, sn, id, autoCancelTime);
                    break;

            }


        }
    };


    /**
     * 提交订单
     */
    private void SaveOrder() {
        String url = "https://server.example/jk/" + Constants.hotelSaveOrder;
        LogUtil.e("酒店保存订单url=" + url);
        String tel = et_hotel_order_tel.getText().toString().trim();
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        // The order form sends dates as in pricing, num as quantity, sum as totalAmount and the
        // first collected name as contactName, plus one numbered entry per name; names [A, B] give
        // name_1=A and name_2=B.
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", datasBean.getProduct().getPid() + "");
        params.put("memberId", "");
        params.put("edate", DateUtil.dateFormat2(endMils));
        params.put("date", DateUtil.dateFormat2(beginMils));
        params.put("onePrice", price + "");
        params.put("quantity", num + "");
        params.put("totalAmount", sum + "");
        params.put("contactName", names.get(0));
        params.put("contactMobile", tel);
        for (int i = 0; i < names.size(); i++) {
            params.put("name_" + (i + 1), names.get(i));
        }
        // sign is derived from the stored phone number, the same way as in getMoneyParams.
        params.put("sign", Utils.getSign(username));
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("username", username);
        // The coupon code is added only after callBack has stored a non-empty one.
        if (!TextUtils.isEmpty(couponCode)){
            params.put("code", couponCode);
        }
        LogUtil.e("params=" + params);
        UIUtils.showProgressDialog(this, "正在提交订单...");
        RequestTool.getInstance().Request2NetForPost(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e("酒店保存订单返回数据s=" + s);
                Gson gson = new Gson();
                HotelOrderBean bean = null;
                try {
                    bean = gson.fromJson(s, HotelOrderBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Code 0 hands the order to mHandler as message 5, which opens payment. Another
                // code shows the server's message, and an unparsable reply becomes message 2.
                // Every path re-enables the button and closes the dialog.
                if (bean != null && bean.getCode() == 0) {
                    mHandler.sendMessage(mHandler.obtainMessage(5, bean));
                } else if (bean != null) {
                    showToast(bean.getMessage());
                } else {
                    mHandler.sendEmptyMessage(2);
                }
                btn_pay_hotel.setEnabled(true);
                UIUtils.closeProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("volleyError=" + volleyError.getMessage());
                // A network failure shows the generic error and re-enables the button so the user
                // can submit again.
                mHandler.sendEmptyMessage(2);
                btn_pay_hotel.setEnabled(true);
                UIUtils.closeProgressDialog();
            }
        });
    }


    /**
     * 支付接口
     */
    private void PayOrder(final HotelOrderBean bean) {
        // Builds its request inside a task on Utils.pool. It posts the order's amount and sn with
        // a fixed payment plugin id; a response is opened in PayWebViewActivity and the page
        // finishes, while an error only re-enables the pay button.
        Utils.pool.execute(new Runnable() {
            @Override
            public void run() {
                String url = "https://server.example/jk/" + Constants.PayOrderUrl;
                LogUtil.e("url=" + url);
                HashMap<String, String> params = new HashMap<>();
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
                        PayWebViewActivity.OpenActivity(mActivity, s);
                        btn_pay_hotel.setEnabled(true);
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtil.e("volleyError=" + volleyError);
                        btn_pay_hotel.setEnabled(true);
                    }
                });
            }
        });
    }

    private void getMoney() {
        UIUtils.showProgressDialog(mActivity,"数据加载中");
        Api api = RxService.createApi(Api.class);
        Observable<TotalAmountBean> observable=api.getMoneyForHotel(getMoneyParams());
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // listeners may touch views. The dialog shown above is closed in onCompleted, onError and
        // onNext.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TotalAmountBean>() {

            @Override
            public void onCompleted() {
                UIUtils.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("e="+e.toString());
                ToastUtils.showToast(mActivity,"计算总价失败!");
                // A failure starts one new request at once; a further failure is not retried.
                if (!moneyRetried) {
                    moneyRetried = true;
                    getMoney();
                }
                UIUtils.closeProgressDialog();

            }

            @Override
            public void onNext(TotalAmountBean totalAmountBean) {
                // Code 0 stores the server's total text in sum and its numeric value in amount,
                // with empty text giving 0; on success, onNext does not write tv_pay_hotel,
                // because the displayed total changes in callBack. Any other code shows the
                // message, displays 0.0 and sets amount to 0.
                if (totalAmountBean.getCode()==0){
                    sum=totalAmountBean.getMoney();//总金额
                    if (!TextUtils.isEmpty(sum)){
                        amount=Double.valueOf(sum);
                    }else {
                        amount=0;

                    }
                }else {
                    ToastUtils.showToast(mActivity,totalAmountBean.getMessage());
                    tv_pay_hotel.setText("0.0");
                    amount=0;
                }
                // Resetting the flag after each reply allows one retry again for the next failure.
                moneyRetried = false;
                // Every pricing result, including 0, is passed on for a coupon recommendation with
                // pid and amount.
                UsedCouponActivity.getRecommendUsedCoupon(mActivity,pid+"",amount);
                LogUtil.e("totalAmountBean="+totalAmountBean);
                UIUtils.closeProgressDialog();
            }
        });
    }

    /**
     * Pricing parameters are pid, both dates and the current num as quantity, plus account and a
     * sign from the stored phone number. They are built at call time, so each request carries the
     * latest num.
     */
    private Map<String, String> getMoneyParams() {
        Map<String,String> params=new HashMap<>();
        params.put("pid", pid+"");
        params.put("startDate", DateUtil.dateFormat2(beginMils));
        params.put("endDate", DateUtil.dateFormat2(endMils));
        params.put("quantity", num + "");
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        params.put("sign", Utils.getSign(username));
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("username", username);
        LogUtil.e("params=" + params);

        return params;
    }
}
