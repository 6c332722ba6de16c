/*
 * Seeds a waiting send through the API before opening the log, then checks the tabs and deletes
 * that send.
 */
package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytatix.wodada.R;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.model.SendSmsModel;

import org.junit.Test;

public class SendSmsLogActivityTest extends ShopTest {

    @Test
    public void smsLogTileShowsSendsByTabAndDeletesAWaitingSend() {
        signIn();
        SendSmsModel waiting = new SendSmsModel();
        waiting.setMi_ids("6101,");
        waiting.setSmsmcontent("周末到店有礼");
        waiting.setSendnum(1);
        waiting.setSendtype("2");
        // blockingFirst makes the submit finish before the tile opens the log, so the seeded row
        // is there on first load.
        RxService.createApi(APIFunction.class).submitSendSms(waiting.getSendSmsParam()).blockingFirst();
        tile(R.id.ll_duanxin);

        SendSmsLogActivity log = startNext(SendSmsLogActivity.class);
        RecyclerView rows = log.findViewById(R.id.main_id_recview);
        assertEquals("周末到店有礼", rowText(rows, 0, R.id.tv_sendcontent));
        assertEquals(1, rows.getAdapter().getItemCount());
        // The rb_ywc tab shows another send, and rb_today brings the seeded one back.
        click(log, R.id.rb_ywc);
        waitFor(() -> "本周末全场满200减20,会员再享积分双倍,期待您的光临!".equals(rowText(rows, 0, R.id.tv_sendcontent)));
        click(log, R.id.rb_today);
        waitFor(() -> "周末到店有礼".equals(rowText(rows, 0, R.id.tv_sendcontent)));

        // The row's tv_button asks for confirmation, and the positive button deletes it. The list
        // is then empty and the ll_tip empty-state view shows.
        clickRow(rows, 0, R.id.tv_button);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "删除成功!".equals(toast()));
        waitFor(() -> log.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
        assertEquals("没有记录~", text(log, R.id.tv_tip));
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
