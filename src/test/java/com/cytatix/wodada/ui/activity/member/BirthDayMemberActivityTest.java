/*
 * Drives the birthday and member-picker screen end to end from the member tab's tiles, using
 * ShopTest helpers that sign in, click, wait and hand results between screens. The first test goes
 * from the birthday list to the SMS screen, then through the success dialog to the send log. The
 * second opens the picker from the SMS screen and returns a searched member to it. Lists load
 * asynchronously, so each step waits for the expected row count before asserting.
 */
package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.cytatix.wodada.R;

import org.junit.Test;

public class BirthDayMemberActivityTest extends ShopTest {

    @Test
    public void birthdayTileListsBirthdaysAndSendsAGreetingThatTheLogShows() {
        memberTile(R.id.ll_shengri);
        BirthDayMemberActivity birthday = startNext(BirthDayMemberActivity.class);
        RecyclerView list = birthday.findViewById(R.id.main_id_recview);
        // The rb_jinqi tab is chosen first; the three rows come from the seeded data.
        click(birthday, R.id.rb_jinqi);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("  近期(本月)生日共有3人", text(birthday, R.id.cb_allcheck));
        click(birthday, R.id.rb_today);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Id 0 clicks the row view itself, which selects that member, so the header then reads one
        // selected of one.
        clickRow(list, 0, 0);
        assertEquals("  已选择1人/今日生日共有1人", text(birthday, R.id.cb_allcheck));
        click(birthday, R.id.bt_sendsms);

        SendSmsActivity send = startNext(SendSmsActivity.class);
        assertEquals("刘先生", text(send, R.id.tv_nicknames));
        type(send, R.id.et_smscontent, "刘先生,生日快乐!");
        click(send, R.id.bt_sendsms);
        waitFor(() -> "提交成功,稍后将自动发送,请耐心等待。".equals(dialogMessage()));
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        SendSmsLogActivity log = startNext(SendSmsLogActivity.class);
        RecyclerView rows = log.findViewById(R.id.main_id_recview);
        // The log then holds two rows, and row 0 is the greeting just sent.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("刘先生,生日快乐!", rowText(rows, 0, R.id.tv_sendcontent));
    }

    @Test
    public void pickerSearchesMembersAndHandsTheChoiceToTheSmsScreen() {
        memberTile(R.id.ll_yingxiao);
        SendSmsActivity send = startNext(SendSmsActivity.class);
        click(send, R.id.iv_adduser);
        BirthDayMemberActivity picker = startNext(BirthDayMemberActivity.class);
        RecyclerView list = picker.findViewById(R.id.main_id_recview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Sending with nothing selected only shows a toast and stays on the picker.
        click(picker, R.id.bt_sendsms);
        assertEquals("请选择要发送的会员!", toast());

        type(picker, R.id.et_searchkey, "孙");
        click(picker, R.id.ll_icon_search);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, 0);
        click(picker, R.id.bt_sendsms);
        // The picker's result intent is delivered to the SMS screen; until then its name and count
        // stay empty.
        returnResult(picker, send);
        assertEquals("孙女士", text(send, R.id.tv_nicknames));
        assertEquals("1人", text(send, R.id.tv_usercount));
    }
}
