/*
 * Exercises stored-value card recharge: looking up a member, working out the bonus, paying in cash
 * or by QR code, and reading the new balance back. Each of the three tests starts from the member
 * tile. paid() is the shared wait that lets payment polling close the screen before the success
 * activity is picked up.
 */
package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytatix.wodada.R;

import org.junit.Test;

public class StoredCardRechargeTest extends ShopTest {

    @Test
    public void cashRechargeShowsTheSuccessScreenAndANewRechargeReadsTheNewBalance() {
        memberTile(R.id.ll_czk);
        StoredCardRecharge recharge = startNext(StoredCardRecharge.class);
        RecyclerView rules = recharge.findViewById(R.id.recycler_activity_list);
        assertEquals("充值有礼", rowText(rules, 0, R.id.tv_name));
        type(recharge, R.id.et_membercard, "13900000002");
        // The balance and nickname appear only after the phone number is typed, so the test waits
        // on the balance text instead of asserting it at once.
        waitFor(() -> "余额：￥200.00".equals(text(recharge, R.id.tv_yue)));
        assertEquals("孙丽", text(recharge, R.id.tv_nickname));
        type(recharge, R.id.et_totalmoney, "100");
        // A recharge of 100 under the first rule adds a bonus of 10.0. The success screen then
        // shows 100.00 paid, 10.00 given and 110.0 in all.
        waitFor(() -> "赠送金额:￥10.0".equals(text(recharge, R.id.tv_givemoney)));
        click(recharge, R.id.bt_submit);
        waitFor(() -> recharge.llXianjin.isEnabled());
        click(recharge, R.id.ll_xianjin);
        assertEquals("确认已收到现金100元?", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        paid(recharge);

        StoredCardRechargeSuccessActivity success = startNext(StoredCardRechargeSuccessActivity.class);
        assertEquals("￥100.00", text(success, R.id.tv_paymoney));
        assertEquals("￥10.00", text(success, R.id.tv_money));
        assertEquals("￥110.0", text(success, R.id.tv_total_money));
        click(success, R.id.bt_shoukuan);
        // Recharging again from the success screen and looking up the same member must show 200 +
        // 110 = 310.00, which proves the first recharge was stored.
        StoredCardRecharge next = startNext(StoredCardRecharge.class);
        type(next, R.id.et_membercard, "13900000002");
        waitFor(() -> "余额：￥310.00".equals(text(next, R.id.tv_yue)));
        assertEquals("充值2次", text(next, R.id.tv_czcs));
    }

    @Test
    public void anOrderAfterAnUnpaidQrCodeTimedOutIsStillWatchedUntilPaid() {
        memberTile(R.id.ll_czk);
        StoredCardRecharge recharge = startNext(StoredCardRecharge.class);
        click(recharge, R.id.bt_submit);
        // Submitting with no amount is refused. With an amount but no phone, submit still enables
        // the pay tiles, and the refusal comes only when a pay tile is clicked.
        assertEquals("请输入要储值的金额！", toast());
        type(recharge, R.id.et_totalmoney, "50");
        click(recharge, R.id.bt_submit);
        waitFor(() -> recharge.llWxskm.isEnabled());
        click(recharge, R.id.ll_wxskm);
        assertEquals("请输入要充值的手机号!", toast());
        type(recharge, R.id.et_membercard, "13900000001");
        click(recharge, R.id.bt_submit);
        click(recharge, R.id.ll_wxskm);
        waitFor(() -> recharge.rlDialogImg.getVisibility() == View.VISIBLE);
        // Polling is capped at 80 passes of 2.1, or 168 in all. If the timeout message never
        // comes, the loop ends and the next assertion reports it instead of hanging.
        for (int i = 0; i < 80 && !"检测支付超时,请确认用户是否已付款成功!".equals(dialogMessage()); i++) {
            pass(2.1);
        }
        // After the timeout the QR panel is hidden. Paying the same order in cash must still be
        // detected and close the screen.
        assertEquals(View.GONE, recharge.rlDialogImg.getVisibility());

        click(recharge, R.id.ll_xianjin);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        paid(recharge);
        assertEquals("￥50.00", text(startNext(StoredCardRechargeSuccessActivity.class), R.id.tv_paymoney));
    }

    @Test
    public void theScanTileTakesItsOwnPayWayToAQrCodeOrder() {
        memberTile(R.id.ll_czk);
        StoredCardRecharge recharge = startNext(StoredCardRecharge.class);
        type(recharge, R.id.et_totalmoney, "50");
        type(recharge, R.id.et_membercard, "13900000001");
        click(recharge, R.id.bt_submit);
        waitFor(() -> recharge.llWxsm.isEnabled());
        click(recharge, R.id.ll_wxsm);
        waitFor(() -> recharge.rlDialogImg.getVisibility() == View.VISIBLE);
        // ll_wxsm is a different tile from ll_wxskm, and its QR dialog carries its own tip text.
        assertEquals("微信扫二维码向我付钱", text(recharge, R.id.tv_dialog_tip));
    }

    /** Lets the payment polling run until the paid order closes the screen. */
    private static void paid(StoredCardRecharge recharge) {
        // Capped at 40 passes of 2.1, or 84 in all. The loop stops as soon as the screen is
        // finishing.
        for (int i = 0; i < 40 && !recharge.isFinishing(); i++) {
            pass(2.1);
        }
    }
}
