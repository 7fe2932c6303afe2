/*
 * Thin wrappers over DateUtils: formatting, day counts between two times or two 年月日 strings, and
 * parsing a minute-precision string.
 */
package com.garnevia.kailitour.utils;

import java.util.Date;

public class DateUtil {

    /** yyyy-MM-dd HH:mm:ss */
    public static String dateFormat(long time) {
        return DateUtils.format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** yyyy-MM-dd */
    public static String dateFormat2(long time) {
        return DateUtils.dateFormat(time);
    }

    /**
     * 两个时间之间相差的天数（按日期算）
     */
    public static int getDay(long start, long end) {
        // calculateDayDiff subtracts its second argument from its first, so end goes first to get
        // end minus start; a start late one evening and an end early two days later still count as
        // 2.
        return DateUtils.calculateDayDiff(new Date(end), new Date(start));
    }

    /**
     * 日期格式 yyyy年MM月dd日，无法解析时返回 0
     */
    public static int getDay(String start, String end) {
        Date d1 = DateUtils.parse("yyyy年MM月dd日", start);
        Date d2 = DateUtils.parse("yyyy年MM月dd日", end);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // A 0 result is therefore ambiguous: the same day or unparsable input.
        return DateUtils.calculateDayDiff(d2, d1);
    }

    /**
     * yyyy-MM-dd HH:mm 转 Date，无法解析时返回 null
     */
    public static Date stringToDate1(String date) {
        return DateUtils.parse("yyyy-MM-dd HH:mm", date);
    }
}
