/*
 * Checks the receipt screen that follows a collection, using the cashier helpers from
 * ScanPayActivityTest. Each test collects on the cashier screen and builds the success screen from
 * the intent the app queued. It then reads the labels filled from the order and follows the
 * screen's buttons to their next screens.
 */
package com.cytatix.wodada.ui.activity;

import static com.cytatix.wodada.ui.activity.ScanPayActivityTest.answer;
import static com.cytatix.wodada.ui.activity.ScanPayActivityTest.awaitScreen;
import static com.cytatix.wodada.ui.activity.ScanPayActivityTest.collect;
import static com.cytatix.wodada.ui.activity.ScanPayActivityTest.openCashier;
import static com.cytatix.wodada.ui.activity.ScanPayActivityTest.scan;
import static com.cytatix.wodada.ui.activity.ScanPayActivityTest.shown;
import static com.cytatix.wodada.ui.activity.ScanPayActivityTest.text;
import static com.cytatix.wodada.ui.activity.ScanPayActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.R;

import org.junit.Test;

public class ScanPaySuccessActivityTest extends AppTest {

    @Test
    public void showsThePaidOrderWithItsDeductionsAndTheMember() {
        ScanPayActivity pay = openCashier("3001");
        // A member is entered before collecting, so the receipt shows that member and links to the
        // member's page.
        type(pay, R.id.et_membercard, "13900000003");
        collect(pay, "250", R.id.ll_wxsm);
        scan(pay, "134567890123456789");
        ScanPaySuccessActivity done = awaitScreen(ScanPaySuccessActivity.class);
        assertEquals("收款成功", text(done, R.id.tv_title));
        assertEquals("赵强", text(done, R.id.tv_nickname));
        // The amounts are loaded after the screen opens, so the test waits for the activity row
        // before reading them.
        waitFor(() -> shown(done, R.id.ll_hd));
        assertEquals("￥250.00", text(done, R.id.tv_money));
        // 250 less the activity deduction of 20 leaves 230 paid.
        assertEquals("￥230.00", text(done, R.id.tv_paymoney));
        assertEquals("-￥20.00", text(done, R.id.tv_hd));
        // No stored card was used, so the stored-card row stays hidden.
        assertFalse(shown(done, R.id.ll_czk));
        assertTrue(shown(done, R.id.ll_answer_qrcode));
        click(done, R.id.ll_userinfo);
        String page = awaitScreen(WebViewActivity.class).getIntent().getStringExtra("basebean");
        // The member page is opened with the member's id, 6103.
        assertTrue(page, page.contains("refType=memberdetail&memberid=6103&opentag=true"));
    }

    @Test
    public void newCollectionOpensTheCashierAgain() {
        ScanPayActivity pay = openCashier("3001");
        collect(pay, "40", R.id.ll_xianjin);
        answer(DialogInterface.BUTTON_POSITIVE);
        ScanPaySuccessActivity done = awaitScreen(ScanPaySuccessActivity.class);
        // Without a member the user-info row is hidden.
        assertFalse(shown(done, R.id.ll_userinfo));
        // The amount is polled because the order details arrive after the screen opens.
        waitFor(() -> text(done, R.id.tv_paymoney).equals("￥40.00"));
        // The new-collection button closes the receipt and asks for a fresh cashier screen.
        click(done, R.id.bt_shoukuan);
        assertTrue(done.isFinishing());
        assertEquals("扫码收款", text(awaitScreen(ScanPayActivity.class), R.id.tv_title));
    }
}
