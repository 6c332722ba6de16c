/*
 * Works on date strings: toCalendar turns a "yyyy-MM-dd" string, or "" for now, into a Calendar;
 * the public methods shift or read that Calendar; and format prints a Date with a pattern. A
 * string that does not parse surfaces as an unchecked IllegalArgumentException.
 */
package com.cytatix.wodada.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 * 参数中的日期为"yyyy-MM-dd"，传""表示今天。
 */
public class DateUtil {

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 日期加减天数
     *
     * @param date "yyyy-MM-dd"，""为今天
     * @param days 天数（负数为之前）
     * @return "yyyy-MM-dd"
     */
    public static String getDateAdd(String date, int days) {
        Calendar calendar = toCalendar(date);
        // Calendar.add carries across month and year ends. The last day of a month plus 1 gives
        // the first of the next month, and the first of a month minus 1 gives the last day of the
        // month before.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 日期中的日（两位）
     *
     * @param date "yyyy-MM-dd"，""为今天
     */
    public static String getDay(String date) {
        return format(toCalendar(date).getTime(), "dd");
    }

    /**
     * 格式化日期
     *
     * @param date "yyyy-MM-dd"，""为今天
     * @param type 0："yyyy-MM-dd"；1："yyyy年MM月dd日"
     */
    public static String formatDatetime(String date, int type) {
        String pattern = type == 1 ? "yyyy年MM月dd日" : "yyyy-MM-dd";
        return format(toCalendar(date).getTime(), pattern);
    }

    /**
     * 今天是星期几，如"星期一"
     */
    public static String getWeek() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array:
        // Monday is 2, which gives index 1, "星期一".
        return WEEK_NAMES[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天 "yyyy-MM-dd"
     */
    public static String getTodayStr() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getTodayDateTimeStr() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    private static Calendar toCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        // With "" the calendar keeps the current date and time. A parsed date starts at midnight,
        // which the date-only outputs do not show.
        if (!date.equals("")) {
            try {
                // The parser is lenient by default, so an out-of-range day such as 32 rolls into
                // the next month instead of failing.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            } catch (ParseException e) {
                throw new IllegalArgumentException("日期格式应为yyyy-MM-dd: " + date, e);
            }
        }
        return calendar;
    }

    private static String format(Date date, String pattern) {
        // Each call makes a new formatter, so no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
