/*
 * Buys an SMS package from the recharge tile. The screen shows the balance, the account, the
 * packages and past recharges, and clicking a package creates an order. WeChat's answers are then
 * fed to the app's callback screen: a cancel only shows a toast, while success raises the balance
 * and adds a log row. Pointing the API base at an unreachable address makes the next purchase
 * report the network error.
 */
package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SmsRechargeActivityTest extends ShopTest {

    @Test
    public void rechargeTileBuysAPackagePaidThroughWechatAndTheLogShowsIt() {
        memberTile(R.id.ll_chongzhi);
        SmsRechargeActivity recharge = startNext(SmsRechargeActivity.class);
        waitFor(() -> "(剩余520条)".equals(text(recharge, R.id.tv_sms_count_tip)));
        assertEquals("短信账户：wdd1001", text(recharge, R.id.tv_sms_user));
        RecyclerView packages = recharge.findViewById(R.id.rl_taocan_list);
        RecyclerView logRows = recharge.findViewById(R.id.rl_recharge_log_list);
        assertEquals("￥50/1000条", rowText(logRows, 0, R.id.tv_smscount));
        assertEquals("￥200", rowText(packages, 1, R.id.tv_money));

        clickRow(packages, 1, 0);
        // Waiting for an order number makes sure the order request has answered before any payment
        // answer arrives.
        waitFor(() -> !recharge.smsRechargeModel.getOrderno().isEmpty());
        wechatPays(-2);
        assertEquals("您取消了支付", toast());
        wechatPays(0);
        // 520 plus the bought package's 4500 messages gives 5020.
        waitFor(() -> "(剩余5020条)".equals(text(recharge, R.id.tv_sms_count_tip)));
        waitFor(() -> logRows.getAdapter().getItemCount() == 2);
        assertEquals("￥200/4500条", rowText(logRows, 0, R.id.tv_smscount));
        // no network: the purchase says so
        ApiConstant.BASE_URL = noNetwork("api/");
        clickRow(packages, 1, 0);
        waitFor(() -> "网络异常,请稍后重试".equals(toast()));
    }

    /** WeChat's answer to the payment, handed to the app's callback screen as WeChat hands it. */
    private static void wechatPays(int errCode) {
        PayResp resp = new PayResp();
        // In WeChat's pay response, -2 means the user cancelled and 0 means success.
        resp.errCode = errCode;
        // Only create() runs, which is enough to call onResp; settle then lets the follow-up
        // requests and UI work finish.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        settle();
    }
}
