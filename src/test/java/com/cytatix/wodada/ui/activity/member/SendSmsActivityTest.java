/*
 * Walks the marketing SMS flow. The title shows the remaining balance, and the two guard toasts
 * fire in order: first for no member, then for no content. Select-all on the picker returns five
 * members, and the send's success dialog leads on to the log.
 */
package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.cytatix.wodada.R;

import org.junit.Test;

public class SendSmsActivityTest extends ShopTest {

    @Test
    public void marketingTileSendsToPickedMembersAndTheLogShowsTheSend() {
        memberTile(R.id.ll_yingxiao);
        SendSmsActivity send = startNext(SendSmsActivity.class);
        waitFor(() -> "发送短信(剩余520条)".equals(text(send, R.id.tv_title)));
        click(send, R.id.bt_sendsms);
        assertEquals("请选择要发送的会员!", toast());

        click(send, R.id.iv_adduser);
        BirthDayMemberActivity picker = startNext(BirthDayMemberActivity.class);
        // The header shows only the total until the select-all checkbox is clicked, then it shows
        // selected/total.
        waitFor(() -> "  共有5人".equals(text(picker, R.id.cb_allcheck)));
        click(picker, R.id.cb_allcheck);
        waitFor(() -> "  已选择5人/共有5人".equals(text(picker, R.id.cb_allcheck)));
        click(picker, R.id.bt_sendsms);
        returnResult(picker, send);
        assertEquals("5人", text(send, R.id.tv_usercount));
        click(send, R.id.bt_sendsms);
        assertEquals("请输入要发送短信的内容!", toast());

        type(send, R.id.et_smscontent, "本周六会员日,全场8折!");
        // The text counts as one message per person, so five members make 5 to send.
        assertEquals("按每人1条计费 合计发送5条", text(send, R.id.tv_total_tip));
        click(send, R.id.bt_sendsms);
        waitFor(() -> "提交成功,稍后将自动发送,请耐心等待。".equals(dialogMessage()));
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        SendSmsLogActivity log = startNext(SendSmsLogActivity.class);
        RecyclerView rows = log.findViewById(R.id.main_id_recview);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("本周六会员日,全场8折!", rowText(rows, 0, R.id.tv_sendcontent));
        // The log row records the number sent, matching the 5 from the tip.
        assertEquals("5条", rowText(rows, 0, R.id.tv_sendnum));
    }
}
