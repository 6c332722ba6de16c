/*
 * Drives the holiday-greeting flow from the member tile, through choosing a template, to the SMS
 * form, and checks each screen against values the test computes itself. Each screen is reached
 * with startNext right after the click that launched it, so the steps must run in this order.
 */
package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.icu.util.ChineseCalendar;
import android.support.v7.widget.RecyclerView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.util.DateUtil;

import org.junit.Test;

import java.util.Date;

public class SmsTemplateJieriActivityTest extends ShopTest {

    @Test
    public void holidayTileShowsTheLunarDayAndOpensTheSmsWithTheChosenGreeting() {
        memberTile(R.id.ll_jieri);
        SmsTemplateJieriActivity holidays = startNext(SmsTemplateJieriActivity.class);
        assertEquals(DateUtil.getDay(""), text(holidays, R.id.tv_todayday));
        ChineseCalendar lunar = new ChineseCalendar(new Date());
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        // The expected lunar date comes from ChineseCalendar. The 0-based MONTH picks one
        // character of the twelve month names, and a leap month gets a prefix character. The day
        // string holds two characters per day, so day 15 takes substring(28, 30).
        assertEquals((lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(lunar.get(ChineseCalendar.MONTH))
                + "月" + "初一初二初三初四初五初六初七初八初九初十十一十二十三十四十五十六十七十八十九二十廿一廿二廿三廿四廿五廿六廿七廿八廿九三十"
                .substring(day * 2 - 2, day * 2), text(holidays, R.id.tv_today_nl));
        RecyclerView rows = holidays.findViewById(R.id.rv_jieri_recycler);
        assertEquals(8, rows.getAdapter().getItemCount());
        assertTrue(rowText(rows, 0, R.id.tv_jieritimer).matches("今天|距离节日还有\\d+天"));
        clickRow(rows, 0, 0);

        SmsTemplateListActivity templates = startNext(SmsTemplateListActivity.class);
        click(templates, R.id.tv_top_right_btn);
        // Confirming before any row is chosen must be refused with a toast. Only after row 0 is
        // clicked does confirm open the SMS form, whose content must equal the greeting read from
        // that row.
        assertEquals("请选择要发送的短信内容!", toast());
        RecyclerView greetings = templates.findViewById(R.id.rv_template_recycler);
        String greeting = rowText(greetings, 0, R.id.tv_smsmcon);
        clickRow(greetings, 0, 0);
        click(templates, R.id.tv_top_right_btn);

        SendSmsActivity send = startNext(SendSmsActivity.class);
        assertEquals(greeting, text(send, R.id.et_smscontent));
    }
}
