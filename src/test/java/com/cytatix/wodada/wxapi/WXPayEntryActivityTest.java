/*
 * Stands in for WeChat answering a payment. wechatAnswers gives WXPayEntryActivity a PayResp with
 * the chosen error code and then runs the main looper. The SMS test logs in through
 * WebViewActivityTest.home and opens the recharge screen. It taps the first package and waits
 * until BaseConfig holds the pay type "smsrecharge". Only then does it answer with 0, and the
 * remaining-message tip must change.
 */
package com.cytatix.wodada.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.ui.activity.WebViewActivityTest;
import com.cytatix.wodada.ui.activity.member.SmsRechargeActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answer to a payment reaches the screen that asked for it (for the web pages: in their own tests). */
public class WXPayEntryActivityTest extends AppTest {

    /** WeChat opens its callback screen with the payment's result. */
    static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        // Runs what the callback posted to the main thread, so the caller can check the screen
        // right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paidSmsRechargeAddsTheMessages() {
        WebViewActivityTest.home("3001", "manage");
        SmsRechargeActivity a = Robolectric.buildActivity(SmsRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmsRechargeActivity.class)).setup().get();
        RecyclerView packages = a.findViewById(R.id.rl_taocan_list);
        waitFor(() -> packages.getChildCount() > 0);
        packages.getChildAt(0).performClick();
        waitFor(() -> "smsrecharge".equals(BaseConfig.getPaytype()));
        wechatAnswers(0);
        TextView count = a.findViewById(R.id.tv_sms_count_tip);
        waitFor(() -> count.getText().toString().startsWith("(剩余1520条"));
    }
}
