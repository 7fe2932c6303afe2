/*
 * Runs a hotel search form: default stay dates, a picture banner, a city chooser and a search
 * action. `onCreate` sets the layout and injects views, then `initTimeString` shows today and
 * tomorrow and fills the banner either from a fixed list or through `ViewPagerItem.loadData`.
 * Clicks arrive in `onViewClicked`, which opens date dialogs or the city popup. The dialog
 * callbacks write year, month, day and a day time into shared fields, where -1 means not chosen.
 * `goToList` reads those times and the name field to open the hotel list.
 */
package com.garnevia.kailitour.liveIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.fragments.adapter.SelectAddressAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.DialogUtils;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.FlyBanner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotelMainActivity extends BaseActivity {

    @InjectView(R.id.viewPager)
    FlyBanner viewPager;
    @InjectView(R.id.iv_kaili_back)
    ImageView ivKailiBack;
    @InjectView(R.id.iv_kaili_hongbao)
    ImageView ivKailiHongbao;
    @InjectView(R.id.rl_kaili_message)
    RelativeLayout rlKailiMessage;
    @InjectView(R.id.tx_show_address)
    TextView txShowAddress;
    @InjectView(R.id.tx_my_address)
    TextView txMyAddress;
    @InjectView(R.id.CheckInTime)
    TextView CheckInTime;
    @InjectView(R.id.CheckInClick)
    LinearLayout CheckInClick;
    @InjectView(R.id.CheckOutTime)
    TextView CheckOutTime;
    @InjectView(R.id.CheckOutClick)
    LinearLayout CheckOutClick;
    @InjectView(R.id.ToatalNight)
    TextView ToatalNight;
    @InjectView(R.id.roomNumText)
    EditText roomNumText;
    @InjectView(R.id.roomNum)
    LinearLayout roomNum;
    @InjectView(R.id.roomAdultNumText)
    EditText roomAdultNumText;
    @InjectView(R.id.roomAdultNum)
    LinearLayout roomAdultNum;
    @InjectView(R.id.roomChildNumText)
    EditText roomChildNumText;
    @InjectView(R.id.roomChildNum)
    LinearLayout roomChildNum;
    @InjectView(R.id.params1)
    EditText params1;
    @InjectView(R.id.params2)
    EditText params2;

    /**
     * Stays null until the first popup is built; the popup's touch handler resets it to null,
     * which forces a rebuild on the next open.
     */
    private PopupWindow popupWindow;
    /**
     * Holds this same activity once `onCreate` runs; dialogs, inflation and adapters use it as
     * their context.
     */
    private Activity context;

    /**
     * Only builds the explicit intent; the caller still has to start it.
     */
    public static Intent openMe(Context context) {
        Intent go2 = new Intent(context, HotelMainActivity.class);
        return go2;
    }

    /**
     * Set only by the date dialogs, with `month` zero-based as the `+ 1` in the display shows. The
     * defaults shown at start leave these at -1.
     */
    private int sYear = -1, sMonth = -1, sDay = -1;
    private int eYear = -1, eMonth = -1, eDay = -1;

    /**
     * Times handed to `new Date`, so they are read as epoch milliseconds; -1 means unset, and
     * `goToList` refuses to search while either is -1.
     */
    private long startTime = -1, endTime = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_hotel_main);
        // Injection has to follow `setContentView` so the views exist, and `initTimeString` has to
        // follow injection because it writes to injected fields.
        ButterKnife.inject(this);
        initTimeString();
    }


    @OnClick({R.id.iv_kaili_back, R.id.selectArea, R.id.tx_my_address, R.id.CheckInClick, R.id.CheckOutClick, R.id.roomNum, R.id.roomAdultNum, R.id.roomChildNum})
    public void onViewClicked(View view) {
        // Ids listed in `@OnClick` with no case here, such as the three room count rows, do
        // nothing when clicked.
        switch (view.getId()) {
            case R.id.iv_kaili_back:
                finish();
                break;
            case R.id.CheckInClick:
                CheckIn();
                break;
            case R.id.CheckOutClick:
                CheckOut(view);
                break;
            case R.id.selectArea:
                showAreaPop(view);
                break;
            case R.id.tx_my_address: {
                // Fills the address text from the location helper's current result, without
                // changing `Constants.Region`.
                String addrStr = LocationUtils.getInstance().getLatlng().getAddrStr();
                txShowAddress.setText(addrStr);
                break;
            }
        }
    }

    private void showAreaPop(View view) {
        // Works as a toggle: a missing or hidden popup is rebuilt from scratch and shown 10 px
        // right of and below the anchor, while a visible one is dismissed.
        if (popupWindow == null || !popupWindow.isShowing()) {
            showPopAddress();
            popupWindow.showAsDropDown(view, 10, 10);
        } else {
            //回收popupwindow
            popupWindow.dismiss();
        }
    }

    private void showPopAddress() {
        final String[] names = getResources().getStringArray(R.array.AllCitys);

        WindowManager manager = context.getWindowManager();
        //获取屏幕的宽和高
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        View popView = LayoutInflater.from(context).inflate(R.layout.popu_adrress, null);
        // The division runs first, so a 1080 × 1920 screen gives 1080 / 5 * 3 = 648 by 1920 / 5 *
        // 3 = 1152 pixels.
        popupWindow = new PopupWindow(popView, width / 5 * 3, height / 5 * 3);
        // The background, together with outside touch and focus, lets a touch outside the popup or
        // the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置popupwindow点击外面是否可以关闭
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);

        // A touch that reaches the popup's root view closes the popup and drops it. Returning
        // false leaves the event unconsumed.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        ListView lv_address = (ListView) popView.findViewById(R.id.lv_address);
        SelectAddressAdapter address = new SelectAddressAdapter(names, context);
        lv_address.setAdapter(address);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position `i` indexes `names` directly, because the adapter was built from that
                // same array.
                String name = names[i];
                // The chosen city goes into the static `Constants.Region`, so it outlives this
                // screen.
                Constants.Region = name;
                LogUtil.d("点击选择----" + Constants.Region);
                txShowAddress.setText(name);
                // Dismissing without nulling still makes the next `showAreaPop` rebuild, because
                // the popup is no longer showing.
                popupWindow.dismiss();
            }
        });
    }

    private void CheckIn() {
        DialogUtils.showDatePickDlg(context, new DialogUtils.IDateCallback() {
            @Override
            public void onSelect(DatePicker datePicker, int year, int month, int day, String dayOfWeek, boolean isToday, long dayTime) {
                StringBuilder builder = new StringBuilder();
                // The month is zero-based, so a pick of month 4, day 9 shows "5月9日" followed by
                // the today marker or the weekday name.
                builder.append(month + 1).append("月").append(day).append("日");

                if (isToday) {
                    builder.append("今天");
                } else {
                    builder.append(dayOfWeek);
                }
                CheckInTime.setText(builder.toString());

                sYear = year;
                sMonth = month;
                sDay = day;
                // Check-in is recorded before the check-out test below, so the night count uses
                // the new day.
                startTime = dayTime;

                // A check-out day that no longer follows the check-in day is cleared and must be
                // picked again; otherwise the night count follows the new check-in day.
                if (endTime != -1) {
                    int night = DateUtils.calculateDayDiff(new Date(endTime), new Date(dayTime));
                    if (night > 0) {
                        ToatalNight.setText(night + "晚");
                    } else {
                        eYear = -1;
                        eMonth = -1;
                        eDay = -1;
                        endTime = -1;
                        CheckOutTime.setText("");
                        ToatalNight.setText("");
                    }
                }
            }
        }, 0, DateUtils.getToday());
    }

    private void CheckOut(View view) {
        // The three fields are always set together, so testing all three equals testing any one.
        // Only a pick made in this dialog counts, not the start-up default.
        if (sYear == -1 && sMonth == -1 && sDay == -1) {
            SnackbarUtil.show(view, "请先选择入住日期");
            return;
        }

        // The minimum passed is the day after check-in, built with `sDay + 1`, so a check-out on
        // the same day cannot be picked.
        DialogUtils.showDatePickDlg(context, new DialogUtils.IDateCallback() {
            @Override
            public void onSelect(DatePicker datePicker, int year, int month, int day, String dayOfWeek, boolean isToday, long dayTime) {
                StringBuilder builder = new StringBuilder();
                builder.append(month + 1).append("月").append(day).append("日");

                if (isToday) {
                    builder.append("今天");
                } else {
                    builder.append(dayOfWeek);
                }
                CheckOutTime.setText(builder.toString());

                eYear = year;
                eMonth = month;
                eDay = day;

                // Both ends are rebuilt from year, month and day through
                // `DateUtils.getDayLongTime`, rather than from `dayTime`, before the nights are
                // counted.
                int night = DateUtils.calculateDayDiff(new Date(DateUtils.getDayLongTime(year, month, day)), new Date(DateUtils.getDayLongTime(sYear, sMonth, sDay)));
                ToatalNight.setText(night + "晚");

                // `endTime` is stored after the count, so a later check-in change compares against
                // this check-out day.
                endTime = dayTime;

            }
        }, 0, DateUtils.getDayLongTime(sYear, sMonth, sDay + 1));
    }


    /***
     * @return void
     * @description 控制默认时间
     */
    private void initTimeString() {
        // The red-packet icon is hidden on this screen.
        ivKailiHongbao.setVisibility(View.GONE);

        CheckInTime.setText(DateUtils.getTodayString());
        CheckOutTime.setText(DateUtils.getTomorrowString());

        // Only the times and texts get defaults; `sYear` and its siblings stay -1, so check-out
        // still asks for a check-in pick first.
        startTime = DateUtils.getToadyTime();
        endTime = DateUtils.getTomorrowTime();

        // The static flag chooses between two fixed image addresses and a network load.
        if (Constants.isImitationData) {
            ArrayList<String> strings = new ArrayList<>();
            String s1 = "https://ak-d.tripcdn.com/images/200p170000012yb7tB624_R_490_318_R5_Q70.jpg";
            String s2 = "https://ak-d.tripcdn.com/images/0202r120008d88k7s0EC8_R_490_318_R5_Q70.jpg";
            strings.add(s1);
            strings.add(s2);
            viewPager.setImagesUrl(strings);
        } else {
            // A local image fills the banner background until the loaded pictures arrive, and
            // stays if loading fails.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hotel_two_level);
            viewPager.setBackground(new BitmapDrawable(bitmap));
            getViewPagerData();
        }
    }

    public void goToList(View view) {
        // The trimmed name is passed even when empty; the list opens only when both times are set,
        // which the start-up defaults already ensure.
        String name = params1.getText().toString().trim();
        if (startTime != -1 && endTime != -1)
            HotelListActivity.openMe(context, startTime, endTime, true, "酒店", name);
    }

    /***
     * @return void
     * @description 获取轮播图的数据
     */
    private void getViewPagerData() {
        // The callback closes the progress dialog on both success and failure.
        ViewPagerItem.loadData(context, "qdypcjiudian", true, new ViewPagerItem.Callback() {
            @Override
            public void onSuccess(Object o) {
                Log.d("wisely", "-----首页：" + o);
                UIUtils.closeProgressDialog();
                try {
                    // A result that is not a list throws here; the exception is caught and
                    // printed, and the banner keeps its placeholder.
                    viewPager.setImagesUrl((List<String>) o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String content) {
                UIUtils.closeProgressDialog();
                // The failure text is shown to the user as a toast.
                UIUtils.showToast(context, content);
            }
        });
    }
}
