/*
 * Covers the member tab: its dashboard figures and where each tile leads. view() looks views up
 * inside the MemberFragment of the main screen, so rl_pubish must be clicked first to show that
 * tab. Each tap is then checked with opened or assertOpensPage against what it launched.
 */
package com.cytatix.wodada.ui.fragment;

import static com.cytatix.wodada.MainActivityTest.assertOpensPage;
import static com.cytatix.wodada.MainActivityTest.opened;
import static com.cytatix.wodada.MainActivityTest.startAs;
import static com.cytatix.wodada.MainActivityTest.tabView;
import static com.cytatix.wodada.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.MainActivityTest;
import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.member.BirthDayMemberActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsLogActivity;
import com.cytatix.wodada.ui.activity.member.SmsRechargeActivity;
import com.cytatix.wodada.ui.activity.member.SmsTemplateJieriActivity;
import com.cytatix.wodada.ui.activity.member.StoredCardRecharge;
import com.cytatix.wodada.util.DateUtil;

import org.junit.After;
import org.junit.Test;

public class MemberFragmentTest extends AppTest {

    @After
    public void close() {
        MainActivityTest.closeApp();
    }

    private static View view(MainActivity main, int id) {
        // Finds a view inside the MemberFragment shown by the main screen.
        return tabView(main, MemberFragment.class, id);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheStoreFigures() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        click(main, R.id.rl_pubish);
        // Figures load after the tab shows, so the total member count is awaited before the rest
        // is read. Money figures are checked only for their currency prefix, since the test does
        // not fix their amounts.
        waitFor(() -> text(main, R.id.tv_usercount).equals("5"));
        assertEquals("1", text(main, R.id.tv_todayusercount));
        assertTrue(text(main, R.id.tv_todaymoney).startsWith("￥"));
        assertTrue(text(main, R.id.tv_yesterdaymoney).startsWith("昨日业绩:￥"));
        assertEquals(View.VISIBLE, view(main, R.id.ll_czk).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.ll_member_level).getVisibility());
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        click(main, R.id.rl_pubish);
        tap(view(main, R.id.ll_czk));
        opened(StoredCardRecharge.class);
        tap(view(main, R.id.ll_shengri));
        opened(BirthDayMemberActivity.class);
        // The birthday tile also stores "platform" as the SMS send type.
        assertEquals("platform", main.getSharedPreferences("sendsmsinfo", 0).getString("type", ""));
        tap(view(main, R.id.ll_duanxin));
        // The SMS log and marketing tiles pass extras that set each screen's mode: "sms" as the
        // send type and "webview" as the page they came from.
        assertEquals("sms", opened(SendSmsLogActivity.class).getStringExtra("sendtype"));
        tap(view(main, R.id.ll_yingxiao));
        assertEquals("webview", opened(SendSmsActivity.class).getStringExtra("frompage"));
        tap(view(main, R.id.ll_jieri));
        opened(SmsTemplateJieriActivity.class);
        tap(view(main, R.id.ll_chongzhi));
        opened(SmsRechargeActivity.class);
        tap(view(main, R.id.ll_member_level));
        assertOpensPage("https://shop.example/mobile/dgAppCarousel.ashx?refType=memberlevel&vsid=3001");
        tap(view(main, R.id.ll_today_member));
        // The today's-members page gets today's date from DateUtil.getTodayStr as both start and
        // end, plus the store id used at start.
        assertOpensPage("https://shop.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate=" + DateUtil.getTodayStr()
                + "&edate=" + DateUtil.getTodayStr() + "&vsid=3001");
        tap(view(main, R.id.ll_member_list));
        // The full member-list page carries no date or store parameters.
        assertOpensPage("https://shop.example/mobile/dgAppCarousel.ashx?refType=memberlist");
    }
}
