/*
 * Lets a user choose a car-rental pickup location and pickup and return dates, then hands the
 * choice to the car list screen. onCreate fills default dates, starting today and ending tomorrow,
 * and loads a banner and the pickup address list, either from bundled assets or through the
 * network API. Date taps set the shared type field to "start" or "end", and onDateSet uses it to
 * decide which side of the range to update. The activity keeps each date in two string forms:
 * startDate1 and endDate1 drive the day count and validation, while zcDateIn and zcDateOut are
 * saved to shared preferences when the plan button is pressed.
 */
package com.garnevia.kailitour.moveIn;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.ReservationClauseActivity;
import com.garnevia.kailitour.activitys.ZuCheListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.ZcAddressBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.food.ShowAllShopAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.FlyBanner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own date and time picker listener, so every pick comes back through onDateSet or
 * onTimeSet, and the type field must be set before a picker is shown.
 */
public class ViewSpotThroughTrinActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    @InjectView(R.id.iv_private)
    ImageView ivPrivate;
    @InjectView(R.id.iv_team)
    ImageView ivTeam;
    @InjectView(R.id.tv_start_date)
    TextView tvStartDate;
    @InjectView(R.id.tv_start_day)
    TextView tvStartDay;
    @InjectView(R.id.tv_end_date)
    TextView tvEndDate;
    @InjectView(R.id.tv_end_day)
    TextView tvEndDay;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.btn_get_plan)
    Button btnGetPlan;
    @InjectView(R.id.ll_drive_strategy)
    LinearLayout llDriveStrategy;
    @InjectView(R.id.ll_rental_guide)
    LinearLayout llRentalGuide;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_day_num)
    TextView tvDayNum;
    @InjectView(R.id.tv_city_addr)
    TextView tvCityAddr;
    @InjectView(R.id.flyBanner)
    FlyBanner flyBanner;

    /**
     * Holds this activity so the anonymous listeners and Rx callbacks can pass it as a Context
     * without qualifying it.
     */
    private Activity activity;

    /**
     * Sent as the "region" request parameter when the pickup address list is fetched.
     */
    private String region = "522600";
    private PopupWindow mPopupWindow;
    /**
     * Stays null until getData succeeds; the address popup adapter is built from whatever it holds
     * at the first address tap.
     */
    private List<ZcAddressBean.DatasBean> adressList;
    private String address;
    /**
     * Id of the address chosen in the popup, passed to ZuCheListActivity along with the address
     * text.
     */
    private int id;
    private String time = "";
    /**
     * Keeps the return value that initTime first gave zcDateOut, so the plan button can tell
     * whether the user has since picked a return date.
     */
    private String time2 = "";
    /**
     * Either "start" or "end", set by the time row that was tapped, and read by both showdataTime
     * and onDateSet.
     */
    private String type = "";
    private Integer day1 = 0;
    /**
     * Held as "yyyy年MM月dd日" strings; showdataTime splits startDate1 on those characters, so any
     * other format would break the parsing there.
     */
    private String startDate1, endDate1;
    /**
     * Held as "yyyy-MM-dd HH:mm" strings, and these are the values stored in shared preferences.
     */
    private String zcDateIn, zcDateOut;
    /**
     * Set when a return date is picked; the plan button reads it to decide how to finish
     * zcDateOut.
     */
    private boolean isEndClick;


    private ViewPagerItem viewPagerItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject, which needs the views to exist;
        // inject must in turn run before initTime, which writes to the injected TextViews.
        setContentView(R.layout.activity_view_spot_through_trin);
        ButterKnife.inject(this);
        // Assigned before getData, which passes activity to the progress dialog and toasts.
        activity = this;

        initTime();
        initBanner();
        getData();
    }

    private void initBanner() {
        // When imitation data is on, the banner shows two fixed image URLs; otherwise
        // ViewPagerItem loads images for the given key.
        if (Constants.isImitationData) {
            List<String> urls = new ArrayList<>();
            urls.add("https://pic2.58cdn.com.cn/p1/big/n_v2b85fee3ef35d4122a97ea8939f9e5a69.jpg?w=380&h=285");
            urls.add("https://pic1.58cdn.com.cn/p1/big/n_v280c363f5824447b7b8721016c4ba798c.jpg?w=380&h=285");
            flyBanner.setImagesUrl(urls);
        } else {
            viewPagerItem = new ViewPagerItem(this);
            viewPagerItem.loadData("qdyappzuche");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 租车时间控件时间初始化
     */
    private void initTime() {
        // Zero-pads each calendar part to two digits, so month 3 becomes "03" and minute 7 becomes
        // "07", keeping the date strings at a fixed width.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(calendar.DAY_OF_MONTH);
        int hour = calendar.get(calendar.HOUR_OF_DAY);
        int minute = calendar.get(calendar.MINUTE);
        String mDay;
        String mMoth;
        String mHour;
        String mMin;
        if (month < 10) {
            mMoth = "0" + month;
            LogUtil.e("moth---- =" + month);
        } else {
            mMoth = month + "";
        }
        if (day < 10) {
            mDay = "0" + day;
        } else {
            mDay = day + "";
        }

        if (hour < 10) {
            mHour = "0" + hour;
        } else {
            mHour = hour + "";
        }

        if (minute < 10) {
            mMin = "0" + minute;
        } else {
            mMin = minute + "";
        }
        LogUtil.e("moth =" + month);
        startDate1 = year + "年" + mMoth + "月" + mDay + "日";
        tvStartDate.setText(mMoth + "月" + mDay + "日");
        // The pickup time part comes from whatever text tvTime holds at this point, not from the
        // current hour and minute used for the return time.
        zcDateIn = year + "-" + mMoth + "-" + mDay + " " + tvTime.getText().toString
                ().trim();

        //获取明天的时间
        calendar.setTime(new Date());
        // Calendar.add carries over month and year boundaries, so adding one day to the last day
        // of a month lands on the first of the next.
        calendar.add(calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        Date s = calendar.getTime();
        // tomorrow may already be in the next year
        int endYear = calendar.get(Calendar.YEAR);

        // The MM-dd form builds the dash-style zcDateOut, and the Chinese form is used for the
        // label and for endDate1.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        String dateString = formatter.format(s);

        SimpleDateFormat formatter1 = new SimpleDateFormat("MM-dd");
        String dateString1 = formatter1.format(s);

        endDate1 = endYear + "年" + dateString;
        tvEndDate.setText(dateString);
        // The return date defaults to tomorrow at the current hour and minute, and time2 keeps an
        // identical copy of it for the later comparison in onClick.
        zcDateOut = endYear + "-" + dateString1 + " " + mHour + ":" + mMin;
        time2 = endYear + "-" + dateString1 + " " + mHour + ":" + mMin;
        // Today-to-tomorrow is shown as one day until onDateSet recalculates it.
        tvDayNum.setText(1 + "天");

        LogUtil.e("租车第一次进来的时间 zcDateOut=" + zcDateOut + "----zcDateIn =" + zcDateIn);
    }

    private void getData() {
        // In imitation mode the address list is parsed from the bundled ZcAddress.json with Gson,
        // and an IOException only prints its stack trace, so adressList stays null.
        if (Constants.isImitationData) {
            try {
                String scenicData = Utils.converStraemToString(getAssets().open("ZcAddress.json"));
                Gson gson = new Gson();
                ZcAddressBean bean = gson.fromJson(scenicData, ZcAddressBean.class);
                adressList = bean.getDatas();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            UIUtils.showProgressDialog(activity, "数据加载中...");
            // The request runs on the IO scheduler and its results are delivered on the main
            // thread, so the callbacks can touch views and show toasts.
            RxService.createApi(Api.class).getZcAddress(initParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ZcAddressBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("onCompleted: ");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.closeProgressDialog();
                            LogUtil.e("onError: " + e.getMessage());
                        }

                        @Override
                        public void onNext(ZcAddressBean bean) {
                            UIUtils.closeProgressDialog();
                            // Only a response code of 0 replaces the address list; any other code
                            // shows the server's message and keeps the old list.
                            if (bean.getCode() == 0) {
                                adressList = bean.getDatas();
                            } else {
                                ToastUtils.showToast(activity, bean.getMessage());
                            }
                        }
                    });
        }
    }

    private Map<String, String> initParams() {
        // The sign value is computed from the account, the same value that is sent beside it.
        Map<String, String> params = new HashMap<String, String>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("region", region);
        return params;
    }


    @OnClick({R.id.ll_get_address, R.id.ll_drive_strategy, R.id.ll_rental_guide, R.id.rl_start_time, R.id.rl_end_time,
            R.id.btn_get_plan, R.id.iv_finish})
    public void onClick(View view) {
        // A single handler serves every clickable view, which it tells apart by view id.
        switch (view.getId()) {
            case R.id.btn_get_plan://申请取车
                String address = tvCityAddr.getText().toString().trim();
                // Only the displayed address text is checked here; it is filled by the popup's
                // item click along with the id field.
                if (TextUtils.isEmpty(address) || address == null) {
                    ToastUtils.showToast(activity, "请选择取车地点");
                    return;
                }
                // Normalises the return time to 10:00. If a return date was picked, zcDateOut ends
                // in a space, so its first ten characters "yyyy-MM-dd" take " 10:00". If it still
                // holds the initTime default, its hour and minute are likewise replaced by 10:00.
                if (!time2.equals(zcDateOut)) {
                    zcDateOut = zcDateOut.substring(0, 10) + " 10:00";
                } else {
                    if (!isEndClick) {
                        zcDateOut = zcDateOut.substring(0, 10) + " 10:00";
                        isEndClick = false;
                    } else if (isEndClick) {
                        // This branch runs when a picked return date matches time2; zcDateOut then
                        // ends with the space from onDateSet, so appending "10:00" gives
                        // "yyyy-MM-dd 10:00".
                        zcDateOut = zcDateOut + "10:00";
                    }

                }
                // Validation runs after zcDateOut has been rewritten, so a failed check returns
                // with the rewritten value kept in the field.
                boolean bigger = DateUtils.isDate2Bigger(startDate1, endDate1);
                if (!bigger) {
                    ToastUtils.showToast(activity, "请重新选择还车时间");
                    return;
                }

                LogUtil.e("租车保存的时间zcDateIn=" + zcDateIn + "---zcDateOut=" + zcDateOut);
                // The two stored strings are what the next screen receives as pickup and return
                // times; only the address and id are passed in the intent.
                SharedPreferenceUtil.putString(activity, "zcDateIn", zcDateIn);
                SharedPreferenceUtil.putString(activity, "zcDateOut", zcDateOut);
                ZuCheListActivity.openMe(this, address, id);
                break;
            case R.id.ll_get_address://选择租车地址
                // The popup and its adapter are created once, on the first tap, and later taps
                // show the same instance again at the same offset.
                if (mPopupWindow == null) {
                    ShowAllShopAdapter adapter = new ShowAllShopAdapter(adressList, this);
                    View mView = LayoutInflater.from(this).inflate(R.layout.popu_adrress, null);
                    // Spans the full width and a fixed 200dp height, converted to pixels for the
                    // device.
                    mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(activity, 200));
                    showPopSelect(mPopupWindow, mView, adapter, tvCityAddr);
                    mPopupWindow.showAsDropDown(view, 10, 10);
                } else {
                    mPopupWindow.showAsDropDown(view, 10, 10);
                }
                break;
            case R.id.ll_drive_strategy://选车说明
                ReservationClauseActivity.show(activity, 5);
                break;
            case R.id.ll_rental_guide://租车说明
                ReservationClauseActivity.show(activity, 4);
                break;
            case R.id.rl_start_time://取车时间
                // Records which end of the range is being edited before the date picker opens,
                // because both the picker limits and onDateSet depend on it.
                type = "start";
                showdataTime();
                break;
            case R.id.rl_end_time://还车时间
                type = "end";
                showdataTime();
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    /**
     * 显示地址的PopupWindow
     */
    private void showPopSelect(final PopupWindow mPopupWindow, View mView, final BaseAdapter adapter, final TextView click) {

        // Focusable lets the popup take key and touch focus, and the background drawable is set
        // together with it here.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // Any touch that reaches the popup's root view dismisses it; returning false leaves the
        // event unconsumed.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        ListView lv_address = (ListView) mView.findViewById(R.id.lv_address);
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                // Stores the picked address and its id in the activity fields, closes the popup
                // and shows the address in the TextView that was passed in.
                ZcAddressBean.DatasBean bean = (ZcAddressBean.DatasBean) adapter.getItem(position);
                address = bean.getAddress();
                bean.getRegion();
                id = bean.getId();
                mPopupWindow.dismiss();
                click.setText(address);
            }
        });
    }

    /**
     * 显示时间
     */
    private void showdataTime() {
        Calendar now = Calendar.getInstance();
        // The picker opens on today's date whichever end is being edited; only the earliest
        // selectable date differs.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                ViewSpotThroughTrinActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        if (type.equals("end")) {
            //取车时间不为空
            if (!TextUtils.isEmpty(startDate1)) {

                // Splits startDate1 on 年, 月 and 日 into year, month and day text, so "yyyy年05月09日"
                // gives "yyyy", "05" and "09".
                String text1 = startDate1.substring(0, startDate1.indexOf("年"));
                String text2 = startDate1.substring(startDate1.indexOf("年") + 1, startDate1.indexOf("月"));
                String text3 = startDate1.substring(startDate1.indexOf("月") + 1, startDate1.indexOf("日"));

                LogUtil.e("截取时间text1 =" + text1 + "------text2" + text2 + "------text3" + text3);


                Calendar calendar = Calendar.getInstance();
                // The month is made zero-based, and the day plus one sets the earliest return date
                // to the day after pickup; Calendar's lenient set rolls day 32 over into the next
                // month.
                calendar.set(Integer.valueOf(text1), Integer.valueOf(text2) - 1, Integer.valueOf(text3) + 1);
                dpd.setMinDate(calendar);
            }

        } else if (type.equals("start")) {
            // A pickup date cannot be earlier than today.
            Calendar calendar = Calendar.getInstance();
            dpd.setMinDate(calendar);
        }
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    /*
       * 时间回调
      */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month;
        String dateString;
        // monthOfYear is zero-based, so 0 stands for January and is shown as "01".
        if (monthOfYear + 1 < 10) {
            month = "0" + (monthOfYear + 1);
        } else {
            month = "" + (monthOfYear + 1);
        }
        if (dayOfMonth < 10) {
            dateString = "0" + dayOfMonth;
        } else {
            dateString = "" + dayOfMonth;
        }

        if (type.equals("start")) {
            startDate1 = year + "年" + month + "月" + dateString + "日";
            tvStartDate.setText(month + "月" + dateString + "日");
            // A picked pickup date always gets the time 10:00, replacing the time initTime took
            // from tvTime.
            zcDateIn = year + "-" + month + "-" + dateString + " 10:00";

        } else {
            endDate1 = year + "年" + month + "月" + dateString + "日";
            tvEndDate.setText(month + "月" + dateString + "日");
            // The return string is left ending in a space without a time; onClick completes it
            // when the plan is requested.
            zcDateOut = year + "-" + month + "-" + dateString + " ";
            isEndClick = true;

        }

        // The day count is recalculated after each pick from the two Chinese-format dates, and it
        // shows 0天 whenever the return date is not later than pickup.
        boolean bigger = DateUtils.isDate2Bigger(startDate1, endDate1);
        if (bigger) {
            day1 = DateUtil.getDay(startDate1, endDate1);
            tvDayNum.setText(day1 + "天");
            LogUtil.e("租车间隔天数day =" + day1);
        } else {
            tvDayNum.setText(0 + "天");
        }
    }

    private void showTimePicker() {
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                ViewSpotThroughTrinActivity.this,
                true
        );
        tpd.show(getFragmentManager(), "TimePickerDialog");

        tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LogUtil.d("取消回调");
                if (zcDateIn.length() < 16) {
                    if (TextUtils.isEmpty(time)) {
                        time = tvEndTime.getText().toString().trim();
                    }
                    zcDateIn = zcDateIn + time;
                }
            }
        });
    }

    /**
     * 时间
     *
     * @param view
     * @param hourOfDay
     * @param minute
     * @param second
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Appends the chosen time as "HH:mm" to the current zcDateIn, so hour 9 and minute 5 add
        // "09:05"; it keeps that same "HH:mm" text in time as well.
        StringBuilder builder = new StringBuilder(zcDateIn);
        String s1 = "";
        String s2 = "";

        if (hourOfDay < 10) {
            builder.append("0" + hourOfDay);
            s1 = "0" + hourOfDay;
        } else {
            builder.append(hourOfDay);
            s1 = String.valueOf(hourOfDay);
        }
        builder.append(":");
        if (minute < 10) {
            builder.append("0" + minute);
            s2 = "0" + minute;
        } else {
            builder.append(minute);
            s2 = String.valueOf(minute);
        }
        zcDateIn = builder.toString();
        time = "";
        time = s1 + ":" + s2;
    }

    private String setSelectTime(TextView view, String time, int hourOfDay, int minute) {
        String s1 = "";
        String s2 = "";
        StringBuilder builder = new StringBuilder(time);

        if (hourOfDay < 10) {
            builder.append("0" + hourOfDay);
            s1 = "0" + hourOfDay;
        } else {
            builder.append(hourOfDay);
            s1 = String.valueOf(hourOfDay);
        }
        builder.append(":");
        if (minute < 10) {
            builder.append("0" + minute);
            s2 = "0" + minute;
        } else {
            builder.append(minute);
            s2 = String.valueOf(minute);
        }
        String s = builder.toString();
        view.setText(s1 + ":" + s2);
        LogUtil.e("选中的时间=" + s);
        return s;
    }

    /**
     * Starts this screen from any Context with an intent that carries no extras, so all its state
     * comes from its own defaults and loads.
     */
    public static void openMe(Context context) {
        Intent go2 = new Intent(context, ViewSpotThroughTrinActivity.class);
        context.startActivity(go2);
    }
}
