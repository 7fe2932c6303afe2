/*
 * Lists hotels or guesthouses for a check-in and check-out range inside a tabbed screen. openMe
 * either passes explicit millis, type and hotel name, or only a search key and value. initView
 * settles the dates in a fixed order: intent millis, then the "date" SharedPreferences, then today
 * and tomorrow. It fills the date labels and hands dates, type and search terms to a
 * HomestayFragment placed in the replace container. Tab changes, returning to the screen with
 * changed stored dates, and new search intents each update the state this class shares with that
 * fragment.
 */
package com.garnevia.kailitour.liveIn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.liveIn.fragment.HomestayFragment;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class HotelListActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.timeUpdate)
    LinearLayout timeUpdate;
    @InjectView(R.id.search)
    TextView search;
    @InjectView(R.id.mapClick)
    TextView mapClick;
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.replace)
    FrameLayout replace;
    @InjectView(R.id.in_time)
    TextView inTime;
    @InjectView(R.id.out_time)
    TextView outTime;
    /**
     * dateIn/dateOut and startTime/endTiem describe the same stay as strings and as millis; code
     * that changes one form should refresh the other.
     */
    private Context context;
    private HomestayFragment homestayFragment;
    private String dateIn;
    private String dateOut;
    private long startTime;
    private long endTiem;
    private boolean isHotel;
    String type;
    private SharedPreferences sp;
    private String hotelName;
    /**
     * Snapshot of the stored date strings taken in initView, so onResume reacts only to values
     * written after this screen opened.
     */
    private String seenIn;
    private String seenOut;

    public static void openMe(Context context, long startTime, long endTiem, boolean isHotel, String type, String hotelName) {
        Intent intent = new Intent(context, HotelListActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTiem", endTiem);
        intent.putExtra("isHotel", isHotel);
        intent.putExtra("type", type);
        intent.putExtra("hotelName", hotelName);
        context.startActivity(intent);
    }

    /**
     * This form sends no startTime, so initView falls back to stored or default dates.
     */
    public static void openMe(Context context, String searchKey, String searchValue) {
        Intent intent = new Intent(context, HotelListActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("searchValue", searchValue);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_hotel_list);
        ButterKnife.inject(this);
        initView();
    }

    @OnClick({R.id.back, R.id.timeUpdate, R.id.search, R.id.mapClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.timeUpdate:
                // The date picker is opened without a result callback; new dates reach this screen
                // only through preferences read in onResume.
                SelectDateForHotelActivity.Open(context);
                break;
            case R.id.search:
                // With imitation data on, the generic search screen opens and this list stays;
                // otherwise the hotel search gets the current dates and type and this screen
                // finishes.
                if (Constants.isImitationData) {
                    SearchActivity.toMe(this, "酒店");
                } else {
                    HotelSearchActivity.openMe(context, dateIn, dateOut, type, startTime, endTiem);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        sp = context.getSharedPreferences("date", Context.MODE_PRIVATE);
        seenIn = sp.getString("dateIn", "");
        seenOut = sp.getString("dateOut", "");
        hotelName = getIntent().getStringExtra("hotelName");
        startTime = getIntent().getLongExtra("startTime", 0);
        endTiem = getIntent().getLongExtra("endTiem", 0);

        // A startTime of 0 means no millis came in the intent, which is true for the search form
        // of openMe.
        if (startTime == 0) {
            dateIn = sp.getString("dateIn", "");
            dateOut = sp.getString("dateOut", "");
            // Empty stored strings fall back to today and tomorrow as formatted by
            // DateUtil.dateFormat2.
            if (TextUtils.isEmpty(dateIn)) {
                dateIn = DateUtil.dateFormat2(DateUtils.getToadyTime());
            }
            if (TextUtils.isEmpty(dateOut)) {
                dateOut = DateUtil.dateFormat2(DateUtils.getTomorrowTime());
            }
            try {
                // If parsing fails, startTime stays 0 and later formatting uses that value.
                startTime = this.simpleDateFormat.parse(dateIn).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                endTiem = this.simpleDateFormat.parse(dateOut).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The strings are rebuilt from the millis so both forms agree, whichever source supplied
        // them.
        dateIn = DateUtil.dateFormat2(startTime);
        dateOut = DateUtil.dateFormat2(endTiem);

        // Unlike the detail screen, a missing flag here means hotel.
        isHotel = getIntent().getBooleanExtra("isHotel", true);

        setTime("住 ", inTime, startTime);
        setTime("离 ", outTime, endTiem);

        // A missing or empty type becomes "酒店", matching the first tab's label.
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "酒店";
        }

        String searchKey = getIntent().getStringExtra("searchKey");
        String searchValue = getIntent().getStringExtra("searchValue");

        // The tabs are added before the listener is attached, so the automatic selection of the
        // first tab and the select calls below do not call Update; tabPosition is set directly
        // instead.
        TabLayout.Tab oneTab = tabLayout.newTab();
        oneTab.setText("酒店");
        tabLayout.addTab(oneTab);
        TabLayout.Tab twoTab = tabLayout.newTab();
        twoTab.setText("客栈");
        tabLayout.addTab(twoTab);

        FragmentManager manager = getSupportFragmentManager();
        homestayFragment = new HomestayFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTiem", endTiem);
        bundle.putString("type", type);
        if (!TextUtils.isEmpty(hotelName)) {
            bundle.putString("hotelName", hotelName);
        }
        bundle.putString("searchKey", searchKey);
        bundle.putString("searchValue", searchValue);
        homestayFragment.setArguments(bundle);

        // The transaction is committed asynchronously, but the fragment object already exists, so
        // tabPosition and the listener can refer to it at once.
        manager.beginTransaction().replace(R.id.replace, homestayFragment).commit();

        if (isHotel) {
            oneTab.select();
            homestayFragment.tabPosition = 0;
        } else {
            twoTab.select();
            homestayFragment.tabPosition = 1;
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    // type becomes the selected tab's label, "酒店" or "客栈", which the search button
                    // later passes on.
                    type = tab.getText().toString();
                } else {
                    type = tab.getText().toString();
                }
                // The fragment refreshes itself for the new position.
                homestayFragment.Update(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds a label such as "住 " followed by the date without its first five characters; if the
     * formatted date has eight or fewer characters, the TextView keeps its previous text.
     */
    private void setTime(String prefix, TextView textView, long times) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        String dateString = DateUtils.dateFormat(times);
        if (dateString.length() > 8) {
            String dateSplit = dateString.substring(5);
            stringBuilder.append(dateSplit);
            textView.setText(stringBuilder.toString());
        }
    }

    /**
     * For a yyyy-MM-dd string, dropping five characters removes the year and dash, leaving MM-dd
     * after the prefix.
     */
    private void setTime(String prefix, TextView textView, String dateString) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        if (dateString.length() > 8) {
            String dateSplit = dateString.substring(5);
            stringBuilder.append(dateSplit);
            textView.setText(stringBuilder.toString());
        }
    }


    /**
     * Re-reads the stored dates each time the screen returns and adopts them when they changed, so
     * dates saved to prefs elsewhere show up here. When a string does not parse, the millis keep
     * their previous value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String storedIn = sp.getString("dateIn", "");
        String storedOut = sp.getString("dateOut", "");
        // When neither stored string changed since the last check, dates and labels are left as
        // they are.
        if (storedIn.equals(seenIn) && storedOut.equals(seenOut)) {
            return;
        }
        seenIn = storedIn;
        seenOut = storedOut;
        // An empty stored value keeps the current date rather than clearing it.
        dateIn = TextUtils.isEmpty(storedIn) ? dateIn : storedIn;
        dateOut = TextUtils.isEmpty(storedOut) ? dateOut : storedOut;
        try {
            startTime = this.simpleDateFormat.parse(dateIn).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endTiem = this.simpleDateFormat.parse(dateOut).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The string overload is used here because dateIn and dateOut already hold the stored
        // strings.
        setTime("住 ", inTime, dateIn);
        setTime("离 ", outTime, dateOut);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public String getDateIn() {
        return dateIn;
    }

    /**
     * These setters only store the value; the matching millis or string and the labels are not
     * recomputed.
     */
    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    public String getDateOut() {
        return dateOut;
    }

    public void setDateOut(String dateOut) {
        this.dateOut = dateOut;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTiem() {
        return endTiem;
    }

    public void setEndTiem(long endTiem) {
        this.endTiem = endTiem;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after the methods but set by the instance initializer before onCreate runs, so
     * initView and onResume can parse with it; it parses in the default time zone, giving local
     * midnight millis.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // homestayFragment is created in initView during onCreate, so this forwarding relies on
        // onCreate having run first.
        String searchKey = intent.getStringExtra("searchKey");
        String searchValue = intent.getStringExtra("searchValue");
        homestayFragment.searchValue(searchKey, searchValue);
    }
}
