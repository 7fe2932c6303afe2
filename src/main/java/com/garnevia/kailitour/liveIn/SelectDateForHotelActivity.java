/*
 * Lets the user pick a range on two DatePickers, both floored at today. onCreate chooses hotel
 * mode from whether a startLabel extra was passed, sets the labels and preloads the last saved
 * range. onClick checks the order, writes both dates to the "date" preferences and closes. Dates
 * go both in and out as yyyy-MM-dd strings through the one simpleDateFormat.
 */
package com.garnevia.kailitour.liveIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.order.SelectDateActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Picks a start and an end date (入住/离店 for hotels, or the two labels the caller passes). On
 * confirm both are saved as yyyy-MM-dd under "dateIn" and "dateOut" in the "date" preferences,
 * which the opening screen reads back in onResume; no activity result is sent.
 */
public class SelectDateForHotelActivity extends SelectDateActivity implements View.OnClickListener {

    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DatePicker dpStart;
    private DatePicker dpEnd;
    private String startLabel;
    private String endLabel;
    /** Hotel stays need at least one night; other ranges may start and end on the same day. */
    private boolean isHotel;

    /**
     * 酒店入住和离店日期
     */
    public static void Open(Context context) {
        context.startActivity(new Intent(context, SelectDateForHotelActivity.class));
    }

    /**
     * Passing a null startLabel makes the screen act as the hotel one, with the hotel labels and
     * the one-night rule, whatever endLabel is.
     */
    public static void Open(Activity activity, String startLabel, String endLabel) {
        Intent intent = new Intent(activity, SelectDateForHotelActivity.class);
        intent.putExtra("startLabel", startLabel);
        intent.putExtra("endLabel", endLabel);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("选择日期");
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
        startLabel = getIntent().getStringExtra("startLabel");
        endLabel = getIntent().getStringExtra("endLabel");
        isHotel = startLabel == null;
        if (isHotel) {
            startLabel = "入住";
            endLabel = "离店";
        }
        ((TextView) findViewById(R.id.tv_start_label)).setText(startLabel + "日期");
        ((TextView) findViewById(R.id.tv_end_label)).setText(endLabel + "日期");
        dpStart = (DatePicker) findViewById(R.id.dp_start);
        dpEnd = (DatePicker) findViewById(R.id.dp_end);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        // Today and tomorrow, or the dates chosen last time if they are not in the past.
        Calendar today = Calendar.getInstance();
        // Zeroing the time makes start today's midnight. A saved start of today also parses to
        // midnight, so it still passes the savedStart >= start check.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        long end = start + 24 * 60 * 60 * 1000L;
        SharedPreferences sp = getSharedPreferences("date", Context.MODE_PRIVATE);
        try {
            long savedStart = simpleDateFormat.parse(sp.getString("dateIn", "")).getTime();
            long savedEnd = simpleDateFormat.parse(sp.getString("dateOut", "")).getTime();
            // A saved range is reused only if it starts today or later and does not end before it
            // starts; a saved start from yesterday, for example, falls back to today and tomorrow.
            // If either string fails to parse, the defaults stay.
            if (savedStart >= start && savedEnd >= savedStart) {
                start = savedStart;
                end = savedEnd;
            }
        } catch (ParseException e) {
            // nothing saved yet
        }
        // Both pickers get today as their floor, so neither can select a past day. The end picker
        // is not tied to the start one, which is why onClick checks the order.
        dpStart.setMinDate(today.getTimeInMillis());
        dpEnd.setMinDate(today.getTimeInMillis());
        setDate(dpStart, start);
        setDate(dpEnd, end);
    }

    /**
     * Sets only year, month and day. Calendar and DatePicker both count months from 0, so the
     * month passes through unchanged.
     */
    private void setDate(DatePicker picker, long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private String getDate(DatePicker picker) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return simpleDateFormat.format(c.getTime());
    }

    @Override
    public void onClick(View v) {
        // yyyy-MM-dd strings compare in date order.
        String dateIn = getDate(dpStart);
        String dateOut = getDate(dpEnd);
        // The fields are fixed-width and zero-padded, so string order matches date order; month
        // "09" sorts before "10". A negative result means the end is before the start, and zero
        // means the same day, which only hotel mode rejects.
        int order = dateOut.compareTo(dateIn);
        if (order < 0 || (isHotel && order == 0)) {
            showToast(endLabel + (isHotel ? "日期须晚于" : "日期不能早于") + startLabel + "日期");
            return;
        }
        getSharedPreferences("date", Context.MODE_PRIVATE).edit()
                .putString("dateIn", dateIn)
                .putString("dateOut", dateOut)
                .apply();
        finish();
    }
}
