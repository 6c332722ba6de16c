/*
 * Converts a Gregorian date to a lunar month, day and leap flag, and formats them as Chinese text.
 * The constructor counts whole days from the lunar epoch and subtracts the length of each lunar
 * year from 1900 on. It then walks the months of the year it reached, putting the leap month
 * straight after the month with the same number. All lengths come from the packed LUNAR_INFO
 * entries through leapMonth, leapDays, monthDays and yearDays, which index the table by y - 1900.
 */
package com.cytatix.wodada.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 农历（阴历）日期
 * 查表换算，表内为农历1900年至2100年。
 */
public class Lunar {

    /**
     * 每个农历年一项：bit0-3 闰月月份（0为无闰月），bit4-15 正月至腊月是否大月（30天），bit16 闰月是否大月。
     * 下标0为农历1900年，其正月初一为公历1900年1月31日。
     */
    private static final int[] LUNAR_INFO = {
            0x0bd28, 0x07520, 0x0ea50, 0x0b2a5, 0x064b0, 0x0a9b0, 0x1aa64, 0x056a0,
            0x0b590, 0x0baa2, 0x07520, 0x0da56, 0x0b250, 0x0a4b0, 0x1a4b5, 0x02ad0,
            0x056b0, 0x15b13, 0x0da90, 0x1e927, 0x0e920, 0x0d250, 0x1d0d6, 0x0a560,
            0x02b60, 0x1ad54, 0x06d40, 0x0ea90, 0x0f4a2, 0x0e920, 0x06a66, 0x052b0,
            0x0a570, 0x19565, 0x0b5a0, 0x06d40, 0x17613, 0x07490, 0x1b137, 0x0a930,
            0x052b0, 0x151b6, 0x0aad0, 0x056a0, 0x1da54, 0x0ba40, 0x0b490, 0x0d4b2,
            0x0a950, 0x0aad7, 0x05360, 0x0aad0, 0x1aca5, 0x0db20, 0x0da40, 0x1ea13,
            0x0d4a0, 0x05958, 0x0a970, 0x05560, 0x05756, 0x0ad50, 0x06d20, 0x07554,
            0x0ea50, 0x064a0, 0x064f3, 0x0a9b0, 0x0ada7, 0x056a0, 0x0b690, 0x0bb25,
            0x0b520, 0x0b250, 0x0b2b4, 0x0a4b0, 0x0aab8, 0x02ad0, 0x056d0, 0x15a96,
            0x0da90, 0x0d920, 0x0e954, 0x0d250, 0x0e4da, 0x0a560, 0x02b60, 0x12b57,
            0x06d50, 0x0ea90, 0x0f525, 0x0e920, 0x0d260, 0x052e3, 0x0a570, 0x0ad68,
            0x035a0, 0x06d50, 0x07695, 0x07490, 0x06930, 0x0a9b4, 0x052b0, 0x0a5b0,
            0x0aae2, 0x056a0, 0x0dd57, 0x0ba40, 0x0b490, 0x0d535, 0x0a950, 0x052d0,
            0x053d4, 0x0ab50, 0x0baa9, 0x05d20, 0x0da50, 0x1e8a6, 0x0e4a0, 0x0c950,
            0x0a9e4, 0x05560, 0x0ab50, 0x0ada2, 0x06d20, 0x07656, 0x0f250, 0x064a0,
            0x06575, 0x04ab0, 0x055b0, 0x056e3, 0x0b690, 0x0f52b, 0x0b520, 0x0b250,
            0x1d0b6, 0x0a4b0, 0x04ab0, 0x02bb5, 0x05ad0, 0x0b6a0, 0x0daa2, 0x0d920,
            0x0ea57, 0x0d250, 0x0a550, 0x1a4d5, 0x04b60, 0x05b50, 0x16d23, 0x0ec90,
            0x0f928, 0x0e920, 0x0d260, 0x15166, 0x0a570, 0x04d60, 0x13654, 0x07550,
            0x07490, 0x074b3, 0x06930, 0x0aab7, 0x052b0, 0x0a5b0, 0x0aba5, 0x056a0,
            0x0b650, 0x0baa4, 0x0b490, 0x0d958, 0x0a950, 0x052d0, 0x056d6, 0x0ab50,
            0x05aa0, 0x05d54, 0x0da50, 0x0d4a0, 0x0e4d3, 0x0c960, 0x0cce7, 0x05560,
            0x0ab50, 0x1ad25, 0x06d20, 0x0ea50, 0x072a4, 0x068b0, 0x06978, 0x04ab0,
            0x055b0, 0x15566, 0x0b6a0, 0x07520, 0x0b954, 0x0b450, 0x0a8b0, 0x0a4f2,
            0x04ab0
    };

    /**
     * Index 0 is the first month; toMonthDayString indexes by month - 1.
     */
    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int month;
    private int day;
    private boolean leap;

    public Lunar(Calendar cal) {
        // Both dates are set at midnight in UTC, which has no daylight saving, so their difference
        // is an exact multiple of a day and the division below leaves no remainder.
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(1900, Calendar.JANUARY, 31);
        long base = utc.getTimeInMillis();
        // Only the year, month and day of the given calendar are used; its time of day and time
        // zone are ignored.
        utc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        int offset = (int) ((utc.getTimeInMillis() - base) / 86400000L);

        int y = 1900;
        // If a date lies past the last year in the table, yearDays indexes beyond LUNAR_INFO and
        // throws ArrayIndexOutOfBoundsException.
        while (offset >= yearDays(y)) {
            offset -= yearDays(y);
            y++;
        }

        int leapMonth = leapMonth(y);
        int m = 1;
        boolean isLeap = false;
        // If leapMonth is 4, the months run 4, leap 4, 5. A leapMonth of 0 never equals m, which
        // starts at 1, so such a year has no leap pass.
        while (true) {
            int days = isLeap ? leapDays(y) : monthDays(y, m);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!isLeap && m == leapMonth) {
                isLeap = true;
            } else {
                isLeap = false;
                m++;
            }
        }
        month = m;
        leap = isLeap;
        // The remaining offset is zero-based, so the epoch date itself gives month 1, day 1, not
        // leap: "正月初一".
        day = offset + 1;
    }

    /**
     * 农历月日，如“正月初一”、“闰四月十五”、“腊月廿三”
     */
    public String toMonthDayString() {
        return (leap ? "闰" : "") + MONTH_NAMES[month - 1] + "月" + dayString(day);
    }

    private static String dayString(int day) {
        // 10 and 20 are spelled out because the tens/units lookup below would give "十十" and "廿十".
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // The tens prefix comes from day / 10 and the unit from (day - 1) % 10. Day 21 gives
        // DAY_TENS[2] + DAY_UNITS[0] = "廿一", and day 9 gives "初九".
        return DAY_TENS[day / 10] + DAY_UNITS[(day - 1) % 10];
    }

    private static int leapMonth(int y) {
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    private static int leapDays(int y) {
        if (leapMonth(y) == 0) {
            return 0;
        }
        return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        // Month m is tested at bit 3 + m, so month 1 reads bit 4 and month 12 reads bit 15.
        return (LUNAR_INFO[y - 1900] & (1 << (4 + m - 1))) != 0 ? 30 : 29;
    }

    private static int yearDays(int y) {
        // Starts from the leap month's length, which leapDays gives as 0 when the year has none.
        int sum = leapDays(y);
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(y, m);
        }
        return sum;
    }
}
