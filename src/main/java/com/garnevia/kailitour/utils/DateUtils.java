/*
 * Date helpers built on Calendar and SimpleDateFormat in the device's default time zone and
 * locale. Day-level values are local-midnight millisecond times made by getDayLongTime;
 * getToadyTime, getTomorrowTime, dayStart and so calculateDayDiff all go through it, and
 * DialogUtils compares its results with ==. Each call builds its own formatter or Calendar, so no
 * instance is shared between threads.
 */
package com.garnevia.kailitour.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Milliseconds in 24 hours; days across a daylight-saving change differ from it, which
     * calculateDayDiff absorbs by rounding.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 解析失败返回 null
     */
    static Date parse(String pattern, String date) {
        try {
            // A fresh formatter per call; on failure the stack trace is printed and null returned,
            // which callers check.
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** yyyy-MM-dd */
    public static String dateFormat(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** 年份，如 2018 */
    public static String dateFormat2(long time) {
        return format("yyyy", time);
    }

    /** 当前时间 */
    public static long getToday() {
        return System.currentTimeMillis();
    }

    /** 今天 0 点 */
    public static long getToadyTime() {
        Calendar c = Calendar.getInstance();
        return getDayLongTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** 明天 0 点 */
    public static long getTomorrowTime() {
        Calendar c = Calendar.getInstance();
        // Day + 1 past the month's end rolls over through Calendar's lenient mode: the last day of
        // a month becomes day 1 of the next, and the last day of the year day 1 of the next year.
        return getDayLongTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) + 1);
    }

    /** 如 5月1日今天，与选日期后的显示一致 */
    public static String getTodayString() {
        return format("M月d日", getToadyTime()) + "今天";
    }

    /** 如 5月2日周三 */
    public static String getTomorrowString() {
        long time = getTomorrowTime();
        return format("M月d日", time) + getWeek(time);
    }

    /** 周几，如 周一 */
    static String getWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEKS, which starts at
        // 周日.
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 某天 0 点的毫秒数，month 从 0 开始（同 DatePicker），超出的天数顺延到下个月
     */
    public static long getDayLongTime(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() resets every field, including hour, minute, second and millisecond, so the
        // result is local midnight; set then rolls over leniently, e.g. month 0, day 32 becomes
        // day 1 of month 1.
        c.clear();
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    /**
     * 相差的天数 date1 - date2，只按日期算
     */
    public static int calculateDayDiff(Date date1, Date date2) {
        // Both dates are cut to local midnight first, so times of day don't matter; rounding turns
        // the 23- or 25-hour spans across a daylight-saving change (about 0.96 or 1.04 days) into
        // whole days.
        return (int) Math.round((dayStart(date1) - dayStart(date2)) / (double) DAY);
    }

    private static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return getDayLongTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 相差的分钟数 end - start
     */
    public static int calculateMinutesDiff(Date start, Date end) {
        // Integer division truncates toward zero: 90 seconds gives 1, minus 90 seconds gives -1.
        return (int) ((end.getTime() - start.getTime()) / (60 * 1000));
    }

    /**
     * 日期格式 yyyy年MM月dd日，date2 晚于 date1 时返回 true
     */
    public static boolean isDate2Bigger(String date1, String date2) {
        Date d1 = parse("yyyy年MM月dd日", date1);
        Date d2 = parse("yyyy年MM月dd日", date2);
        // Equal dates or an unparsable string give false.
        return d1 != null && d2 != null && d2.after(d1);
    }

    /**
     * 秒数转成 mm:ss，满一小时为 HH:mm:ss
     */
    public static String secToTime(Long seconds) {
        // seconds is unboxed, so it must not be null. Example: 3725 gives h 1, m 2, s 5 and so
        // 01:02:05; 125 gives 02:05.
        long s = seconds % 60;
        long m = seconds / 60 % 60;
        long h = seconds / 3600;
        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        }
        return String.format("%02d:%02d", m, s);
    }
}
