/*
 * Covers the home tab of MainActivity: login, store figures, the notice ticker, renewal through
 * WeChat pay, an expired login, coupon redemption, web tiles, and the once-a-day update offer.
 * Most tests start the app as a given role and store with startAs. The login test and the
 * expired-login test use launch with logIn or storeLogin instead. close() shuts the app after
 * every test, so each start begins fresh.
 */
package com.cytatix.wodada.ui.fragment;

import static com.cytatix.wodada.MainActivityTest.assertOpensPage;
import static com.cytatix.wodada.MainActivityTest.dialogMessage;
import static com.cytatix.wodada.MainActivityTest.opened;
import static com.cytatix.wodada.MainActivityTest.startAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.MainActivityTest;
import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.ScanPayActivity;
import com.cytatix.wodada.ui.activity.SimpleCaptureActivity;
import com.cytatix.wodada.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainFragmentTest extends AppTest {

    @After
    public void close() {
        MainActivityTest.closeApp();
    }

    /**
     * Reads the shown text of a view on the activity; the cast fails if the id is not a TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loginGateOpensLoginAndTakesTheLoginItGives() {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.logIn(main, "13800000002");
        // Menu permissions load after login, and waiting on them marks the home screen as filled
        // before the title is read. The notice ticker is then waited on rather than asserted at
        // once.
        waitFor(() -> !main.getMenuAuthMap().isEmpty());
        assertEquals("沃达达旗舰店", text(main, R.id.tv_title));
        waitFor(() -> ((ViewFlipper) main.findViewById(R.id.view_flipper)).getChildCount() == 3);
    }

    @Test
    public void homeShowsTheStoreAndItsCounts() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        assertEquals("沃达达旗舰店", text(main, R.id.tv_title));
        // The counts come from the data for the store given to startAs. The customer-service icon
        // is shown for this account.
        assertEquals("3", text(main, R.id.tv_shz_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_shz_count).getVisibility());
        assertEquals("2", text(main, R.id.tv_kf_wdcount));
        assertEquals("3", text(main, R.id.tv_yiyehutou_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_kefu).getVisibility());
    }

    @Test
    public void noticeTickerOpensTheNotices() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        ViewFlipper flipper = main.findViewById(R.id.view_flipper);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_notice_bar).getVisibility());
        assertEquals(3, flipper.getChildCount());
        assertEquals("系统将于本周六凌晨2点升级维护", ((TextView) flipper.getChildAt(0)).getText().toString());
        // Clicking a ticker line opens the notice detail page with that notice's id. The more
        // button opens the notice list.
        flipper.getChildAt(0).performClick();
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=noticedetail&id=31");
        click(main, R.id.ll_notice_more);
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=noticelist");
    }

    @Test
    public void expiringStoreIsRenewedThroughWeChat() {
        startAs("shopmanage", "3002", "5001", "沃达达加油站店");
        // The expiry tip is kept before its button is clicked, because clicking replaces the
        // latest dialog with the loading one.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("门店服务将于7天后到期,请及时续费", dialogMessage());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "正在启用微信支付".equals(dialogMessage()));
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The payment answer reaches WXPayEntryActivity, not the main screen. A success code of 0
        // must still show the toast and close the loading dialog the main screen opened.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
    }

    @Test
    public void loginNoLongerValidIsSentBackToLogin() {
        MainActivityTest.storeLogin("shop", "3001", "5002", "沃达达旗舰店");
        // Overwriting the stored validtoken after a normal store login makes launch find the
        // stored login no longer valid. The cover view and the message then appear.
        RuntimeEnvironment.getApplication().getSharedPreferences("logininfo", 0).edit().putString("validtoken", "vt-0").commit();
        MainActivity main = MainActivityTest.launch();
        waitFor(() -> main.findViewById(R.id.rl_zhedang).getVisibility() == View.VISIBLE);
        assertEquals("您的登录已失效,请重新登录", dialogMessage());
        // The negative button logs out: it clears the stored mi_id and opens LoginActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("", main.getSharedPreferences("logininfo", 0).getString("mi_id", ""));
        opened(LoginActivity.class);
    }

    @Test
    public void scannedCouponIsRedeemedOnce() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        // The same code is scanned twice. The first scan redeems it, and the second must be told
        // the coupon was already used, so the loop pairs each pass with the message prefix
        // expected for it.
        for (String said : new String[]{"核销成功:满100减20(刘洋)", "该券已于"}) {
            click(main, R.id.ll_scan_coupon);
            SimpleCaptureActivity scanner = startNext(SimpleCaptureActivity.class);
            scanner.onScanQRCodeSuccess("CP6601");
            // The scanner's result is handed back to the main screen, which redeems the code and
            // answers in a dialog.
            MainActivityTest.returnResult(main, scanner);
            waitFor(() -> dialogMessage().startsWith(said));
        }
    }

    @Test
    public void cashierTileOpensTheCashier() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        click(main, R.id.ll_scan_pay);
        opened(ScanPayActivity.class);
    }

    @Test
    public void webTilesOpenTheirPages() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        click(main, R.id.ll_shangpin);
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=goodscenter");
        click(main, R.id.ll_shangcheng);
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=ordermanage");
        click(main, R.id.ll_duanxin);
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=noticepush");
        click(main, R.id.iv_kefu);
        // The customer-service page carries the store's si_id, unlike the other tiles.
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=wkflist&si_id=801");
    }

    @Test
    public void updateIsOfferedOnceADay() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The installed build is older than the one the stand-in offers.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        startAs("shop", "3001", "5002", "沃达达旗舰店");
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.0.0\n首个版本", dialogMessage());
        // Declining the offer and starting again must show no new dialog, so the latest dialog is
        // still the first offer.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        startAs("shop", "3001", "5002", "沃达达旗舰店");
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }
}
