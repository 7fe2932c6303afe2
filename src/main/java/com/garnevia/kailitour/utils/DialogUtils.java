/*
 * Wraps the platform DatePickerDialog: it opens on the day of defaultDate, blocks days before
 * minDate, and reports the pick as local-midnight milliseconds with its weekday text and a today
 * flag.
 */
package com.garnevia.kailitour.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class DialogUtils {

    public interface IDateCallback {
        /**
         * @param month     从 0 开始
         * @param dayOfWeek 如 周一
         * @param isToday   选的是否是今天
         * @param time      所选日期 0 点的毫秒数
         */
        void onSelect(DatePicker datePicker, int year, int month, int dayOfMonth, String dayOfWeek, boolean isToday, long time);
    }

    /**
     * 选择日期
     *
     * @param minDate     可选的最早日期，0 表示今天
     * @param defaultDate 默认选中的日期
     */
    public static void showDatePickDlg(Context context, final IDateCallback callback, long minDate, long defaultDate) {
        Calendar calendar = Calendar.getInstance();
        // Only the year, month and day of defaultDate preset the picker; its time of day is
        // ignored.
        calendar.setTimeInMillis(defaultDate);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // getDayLongTime and getToadyTime both produce local midnight, so == on the two
                // longs is an exact same-day test.
                long time = DateUtils.getDayLongTime(year, month, dayOfMonth);
                callback.onSelect(view, year, month, dayOfMonth, DateUtils.getWeek(time),
                        time == DateUtils.getToadyTime(), time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // 0 stands for today's midnight, so no past day can be picked.
        dialog.getDatePicker().setMinDate(minDate == 0 ? DateUtils.getToadyTime() : minDate);
        dialog.show();
    }
}
