/*
 * Tests the cashier screen from the app's start, through to the order the API stores. openCashier
 * writes a login for one of two seeded stores and launches the app. It clicks the cashier tile and
 * waits until the screen has loaded a pay way. The static helpers do the clicking: they type into
 * fields, turn dialog pickers, answer dialogs, stand in for the barcode scanner and build each
 * next screen from the intent the app queued. ScanPaySuccessActivityTest reuses them. backend
 * posts form fields straight to the test server, acting as the payment platform or reading back
 * orders and members, so amounts on screen can be checked against what was stored.
 */
package com.cytatix.wodada.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ScanPayActivityTest extends AppTest {

    /** The app from its start with a stored login of the store (3001 flagship, 3002 fuel station), then the cashier tile. */
    static ScanPayActivity openCashier(String sid) {
        // Store 3001 goes with mi_id 5002 and identity "shop"; every other sid goes with 5001 and
        // "shopmanage".
        String miId = sid.equals("3001") ? "5002" : "5001";
        // commit writes synchronously, so the login is stored before the launcher activity reads
        // it below.
        RuntimeEnvironment.getApplication().getSharedPreferences("logininfo", 0).edit()
                .putString("store_id", sid.equals("3001") ? "2001" : "2002").putString("mid", "1001").putString("mi_id", miId)
                .putString("vs_id", sid).putString("logintoken", "lt-" + miId + "-" + sid)
                .putString("loginidentity", sid.equals("3001") ? "shop" : "shopmanage").putString("validtoken", "vt-" + miId).commit();
        // The app starts from its launcher intent, as it would from the home screen, rather than
        // with MainActivity built directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(MiniActivity.class, launch).setup();
        MainActivity main = startNext(MainActivity.class);
        // The tile is clicked only once the menu permissions have loaded, so the click does not
        // come too early.
        waitFor(() -> main.getMenuAuthMap().size() > 0);
        click(main, R.id.ll_scan_pay);
        ScanPayActivity pay = awaitScreen(ScanPayActivity.class);
        // The screen is ready once the payment label has left its placeholder text, which means
        // the store's pay ways and settings have arrived.
        waitFor(() -> !text(pay, R.id.tv_payment_name).equals("请选择"));
        settle();
        return pay;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
        // settle after setText lets the text watchers and any look-up they start finish before the
        // caller reads the screen.
        settle();
    }

    /** Lets a frame pass, so lists that were just shown are laid out. */
    static void frame() {
        // 100 ms of main-looper time lets a RecyclerView that was just shown create its children,
        // so getChildAt does not return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Turns the wheel of the picker on screen to that row and confirms. */
    static void pick(int row) {
        // The picker dialog is expected to hold a NumberPicker as the first child of its custom
        // view, and setValue is given a row index.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setValue(row);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The next screen of that class the app asks for (waiting for it), started as the host would. */
    static <T extends Activity> T awaitScreen(Class<T> c) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each intent pulled is consumed, so any other screen requested in the meantime is
            // dropped.
            Intent i = nextAppActivity();
            if (i != null && i.getComponent().getClassName().equals(c.getName())) {
                found[0] = i;
            }
            // Once a match is found, later polls still return true.
            return found[0] != null;
        });
        // setup runs the full lifecycle through resume, so the screen can be clicked as soon as it
        // is returned.
        return Robolectric.buildActivity(c, found[0]).setup().get();
    }

    /** The scanner the screen opened reads that code and hands it back. */
    static void scan(Activity from, String code) {
        // Requires that the calling screen has just requested the scanner; otherwise the wait runs
        // until it gives up.
        SimpleCaptureActivity capture = awaitScreen(SimpleCaptureActivity.class);
        capture.onScanQRCodeSuccess(code);
        // The scanner's result goes back to the caller by hand, with the scanner's own intent as
        // the request.
        shadowOf(from).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        settle();
    }

    /** Asks the stand-in directly (as the payment platform or a look-up would). */
    JsonObject backend(String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException
        // before any request is sent.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.apiUrl()).post(form.build()).build()).execute()) {
            String body = r.body().string();
            // A reply that is a JSON array is reduced to its first object, so callers always get a
            // single JsonObject.
            return body.startsWith("[") ? JsonParser.parseString(body).getAsJsonArray().get(0).getAsJsonObject()
                    : JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            // Network or parse failures are rethrown as AssertionError, which fails the test
            // instead of needing a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Amount entered, 确认收款, then a tile of the payment sheet. */
    static void collect(ScanPayActivity pay, String amount, int tile) {
        type(pay, R.id.et_totalmoney, amount);
        click(pay, R.id.bt_submit);
        // Submitting a valid amount first shows the pay-way sheet, and the tile is only clicked
        // once that sheet is visible.
        assertTrue(shown(pay, R.id.dialog_payway));
        click(pay, tile);
        settle();
    }

    @Test
    public void opensWithGuidesPayWaysAndStoreSettings() {
        ScanPayActivity pay = openCashier("3001");
        assertEquals("周店长", text(pay, R.id.tv_guide_name));
        assertEquals("现金", text(pay, R.id.tv_payment_name));
        // Full alpha means the QR-code pay tile is shown enabled for this store.
        assertEquals(1f, pay.findViewById(R.id.ll_wxskm).getAlpha(), 0);
        assertTrue(shown(pay, R.id.ll_choose_service_project));
        // Store 3001 shows service items and hides the fuel-grade row.
        assertFalse(shown(pay, R.id.ll_youhaoyouqiang));
    }

    @Test
    public void amountsGiveTheTotalWithTheActivity() {
        ScanPayActivity pay = openCashier("3001");
        type(pay, R.id.et_totalmoney, "200");
        // The test expects an activity deduction of 20 on 200, leaving 180 to pay.
        assertEquals("-￥20.0", text(pay, R.id.tv_activity_money));
        assertEquals("￥180.0", text(pay, R.id.tv_paymoney));
        // A lone "." is ignored and leaves the total unchanged.
        type(pay, R.id.et_no_discount_money, ".");
        assertEquals("￥180.0", text(pay, R.id.tv_paymoney));
        type(pay, R.id.et_no_discount_money, "50");
        // With 50 not discountable, the activity no longer applies and the full 200 is due.
        assertFalse(shown(pay, R.id.ll_activity_money));
        assertEquals("￥200.0", text(pay, R.id.tv_paymoney));
    }

    @Test
    public void memberGetsDiscountPointsAndStoredCard() {
        ScanPayActivity pay = openCashier("3001");
        type(pay, R.id.et_membercard, "13900000001");
        assertEquals("刘洋", text(pay, R.id.tv_nickname));
        assertEquals("储值卡余额：￥520.00", text(pay, R.id.tv_yue));
        // On 100: member discount 10 leaves 90, points take 20% of that (18), and the stored card
        // covers the remaining 72, so 0 is left to pay.
        type(pay, R.id.et_totalmoney, "100");
        assertEquals("-￥10.0", text(pay, R.id.tv_vipcard_money));
        assertEquals("￥18.0", text(pay, R.id.tv_inter_money));
        assertEquals("￥72.0", text(pay, R.id.tv_stored_money));
        assertEquals("￥0.0", text(pay, R.id.tv_paymoney));
    }

    @Test
    public void scanningMemberCodeLooksTheMemberUp() {
        ScanPayActivity pay = openCashier("3001");
        click(pay, R.id.bt_scan);
        scan(pay, "13900000002");
        assertEquals("13900000002", text(pay, R.id.et_membercard));
        assertEquals("孙丽", text(pay, R.id.tv_nickname));
        assertTrue(shown(pay, R.id.ll_uinfo));
    }

    @Test
    public void pickersChangeGuideDeductionsAndCoupon() {
        ScanPayActivity pay = openCashier("3001");
        click(pay, R.id.ll_guide_name);
        pick(2);
        assertEquals("张小丽", text(pay, R.id.tv_guide_name));
        type(pay, R.id.et_membercard, "13900000001");
        type(pay, R.id.et_totalmoney, "100");
        click(pay, R.id.ll_stored);
        // Row 1 of the stored-card picker turns the card off, so the 72 that it covered becomes
        // the amount to pay.
        pick(1);
        assertEquals("￥72.0", text(pay, R.id.tv_paymoney));
        click(pay, R.id.ll_vipcard);
        pick(1);
        // no member discount: the best coupon (满100减20) is taken, then 20% of the rest in points
        assertEquals("￥20.0", text(pay, R.id.tv_coupon_money));
        assertEquals("￥64.0", text(pay, R.id.tv_paymoney));
        click(pay, R.id.ll_xianjinquan);
        frame();
        RecyclerView coupons = pay.findViewById(R.id.rev_couponlist);
        assertEquals(2, coupons.getAdapter().getItemCount());
        // Choosing the second coupon (12 off) leaves 88, points take 20% of that (17.6), and 70.4
        // is left to pay.
        coupons.getChildAt(1).performClick();
        click(pay, R.id.bt_coupon_ok);
        assertFalse(shown(pay, R.id.rl_dialog_coupon));
        assertEquals("￥12.0", text(pay, R.id.tv_coupon_money));
        assertEquals("￥70.4", text(pay, R.id.tv_paymoney));
    }

    @Test
    public void fuelGradeAndNozzleGoWithTheOrder() {
        ScanPayActivity pay = openCashier("3002");
        assertEquals("92#", text(pay, R.id.tv_youhao));
        type(pay, R.id.et_totalmoney, "300");
        click(pay, R.id.bt_submit);
        assertEquals("请选择枪号！", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.ll_youhaoyouqiang);
        frame();
        RecyclerView nozzles = pay.findViewById(R.id.rev_youqianglist);
        // Nozzle row 1 is picked before the grade changes. After switching to grade row 1 only one
        // nozzle remains, so the earlier choice is no longer valid and confirming fails.
        nozzles.getChildAt(1).findViewById(R.id.ll_label).performClick();
        RecyclerView grades = pay.findViewById(R.id.rev_youhaolist);
        grades.getChildAt(1).findViewById(R.id.ll_youhao).performClick();
        frame();
        click(pay, R.id.tv_ok_youhao);
        assertEquals("请选择油号和枪号!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, nozzles.getAdapter().getItemCount());
        // The one nozzle left for the new grade is picked, and confirming then fills in the nozzle
        // label.
        nozzles.getChildAt(0).findViewById(R.id.ll_label).performClick();
        click(pay, R.id.tv_ok_youhao);
        assertEquals("3号枪", text(pay, R.id.tv_qianghao));
        collect(pay, "300", R.id.ll_xianjin);
        // Accepts the cash confirmation dialog that the cash tile opened.
        answer(DialogInterface.BUTTON_POSITIVE);
        ScanPaySuccessActivity done = awaitScreen(ScanPaySuccessActivity.class);
        JsonObject order = backend("method", "orderinfo", "no", done.getIntent().getStringExtra("orderno"));
        // The stored order carries the grade and nozzle that were picked, under the fields yh and
        // yq.
        assertEquals("2", order.get("yh").getAsString());
        assertEquals("3", order.get("yq").getAsString());
    }

    @Test
    public void serviceItemsFromTheWebPageSetTheAmount() throws Exception {
        ScanPayActivity pay = openCashier("3001");
        click(pay, R.id.ll_choose_service_project);
        WebViewActivity web = awaitScreen(WebViewActivity.class);
        assertTrue(web.getIntent().getStringExtra("basebean").contains("refType=goodsitemselect"));
        // The page's JavaScript bridge is called by reflection under the name "wdd", as the web
        // page would call it.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_base)).getJavascriptInterface("wdd");
        Method h5 = bridge.getClass().getDeclaredMethod("wddJs", String.class);
        h5.setAccessible(true);
        JsonObject back = new JsonObject();
        back.addProperty("method", "H5back");
        // The reply lists two items with their prices; their total of 366.00 becomes the amount to
        // collect.
        back.addProperty("text", "{\"siids\":\"1,2\",\"sinames\":\"精剪造型,护理套餐\",\"moneys\":\"68.00,298.00\",\"totalmoney\":\"366.00\"}");
        h5.invoke(bridge, back.toString());
        // The bridge call posts its work to the main thread, so the looper must run before the web
        // screen has a result.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(pay).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        settle();
        // One row is added per item, and the amount field is locked to the items' total.
        assertEquals(2, ((ViewGroup) pay.findViewById(R.id.add_choose_service_project)).getChildCount());
        assertEquals("366.00", text(pay, R.id.et_totalmoney));
        assertFalse(pay.findViewById(R.id.et_totalmoney).isEnabled());
        // 护理套餐 takes no coupon and no points
        assertFalse(pay.findViewById(R.id.ll_xianjinquan).isEnabled());
        assertFalse(pay.findViewById(R.id.et_inter_money).isEnabled());
        assertEquals("￥346.0", text(pay, R.id.tv_paymoney));
    }

    @Test
    public void storedCardNeedsItsPasswordBeforeSubmit() {
        ScanPayActivity pay = openCashier("3001");
        type(pay, R.id.et_membercard, "13900000002");
        type(pay, R.id.et_totalmoney, "100");
        // With this member on 100, the test expects a coupon of 10 and 76.5 taken from the stored
        // card.
        assertEquals("￥10.0", text(pay, R.id.tv_coupon_money));
        assertEquals("￥76.5", text(pay, R.id.tv_stored_money));
        click(pay, R.id.bt_submit);
        // Submitting with a stored-card share first asks for the card password.
        assertTrue(shown(pay, R.id.rl_dialog_pwd));
        type(pay, R.id.password, "111111");
        click(pay, R.id.ll_pwd_ok);
        assertEquals("储值卡密码错误!", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.password, "123456");
        click(pay, R.id.ll_pwd_ok);
        // Once the password is accepted, the confirmation shows that 0 is still due.
        assertEquals("该单还需支付0元,请确认无误!", dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        ScanPaySuccessActivity done = awaitScreen(ScanPaySuccessActivity.class);
        assertEquals("100.0", done.getIntent().getStringExtra("paymoney"));
        JsonObject order = backend("method", "orderinfo", "no", done.getIntent().getStringExtra("orderno"));
        // The order splits the 100 into 76.50 from the card, 10.00 in coupon cash and 0.00 paid
        // otherwise.
        assertEquals("76.50", order.get("co_stored_card_total").getAsString());
        assertEquals("10.00", order.get("co_cash").getAsString());
        assertEquals("0.00", order.get("co_paymoney").getAsString());
        // The member's balance is read back from the API after the payment, so the deduction is
        // checked where it is stored.
        assertEquals("123.50", backend("method", "checkvip", "sid", "3001", "num", "13900000002").get("stored_card_money").getAsString());
    }

    @Test
    public void cashTileConfirmsAndOpensSuccess() {
        ScanPayActivity pay = openCashier("3001");
        collect(pay, "200", R.id.ll_xianjin);
        // The confirmation quotes the amount after the activity deduction (200 less 20).
        assertEquals("确认已收到现金180.0元?", dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        ScanPaySuccessActivity done = awaitScreen(ScanPaySuccessActivity.class);
        assertTrue(pay.isFinishing());
        // State "1" on the stored order marks it paid, and the cashier screen finishes once the
        // success screen is asked for.
        assertEquals("1", backend("method", "orderinfo", "no", done.getIntent().getStringExtra("orderno")).get("co_state").getAsString());
    }

    @Test
    public void weChatScanTileTakesTheCustomersPayCode() {
        ScanPayActivity pay = openCashier("3001");
        collect(pay, "50", R.id.ll_wxsm);
        scan(pay, "12345");
        // A five-digit code is rejected with a dialog instead of being sent.
        assertEquals("付款码无效,请重新扫码", dialogMessage());
        // After a rejected code the tile must be clicked again to reopen the scanner.
        click(pay, R.id.ll_wxsm);
        scan(pay, "134567890123456789");
        ScanPaySuccessActivity done = awaitScreen(ScanPaySuccessActivity.class);
        assertEquals("50.00", done.getIntent().getStringExtra("paymoney"));
    }

    @Test
    public void qrCodeTilePollsUntilTheCustomerHasPaid() {
        ScanPayActivity pay = openCashier("3001");
        collect(pay, "88", R.id.ll_wxskm);
        waitFor(() -> shown(pay, R.id.rl_dialog_img));
        assertEquals("￥88.0", text(pay, R.id.tv_money));
        assertEquals("微信扫二维码向我付钱", text(pay, R.id.tv_dialog_tip));
        // Marks the order paid through the API, as the customer's payment would, while the screen
        // keeps polling.
        backend("method", "pay", "order", pay.scanPayModel.getOrderno(), "code", "134567890123456789");
        // Eight seconds of main-looper time let the screen's polling see the payment and open the
        // success screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        ScanPaySuccessActivity done = awaitScreen(ScanPaySuccessActivity.class);
        assertEquals("88.00", done.getIntent().getStringExtra("paymoney"));
    }

    @Test
    public void cancelClosesTheWaitingOrder() {
        ScanPayActivity pay = openCashier("3001");
        collect(pay, "66", R.id.ll_zfbskm);
        waitFor(() -> shown(pay, R.id.rl_dialog_img));
        click(pay, R.id.tv_btn_cancle);
        assertEquals("是否关闭该订单交易?", dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !shown(pay, R.id.rl_dialog_img));
        assertEquals("订单取消成功!", ShadowToast.getTextOfLatestToast());
        // Cancelling gives the order state "-2".
        assertEquals("-2", backend("method", "orderinfo", "no", pay.scanPayModel.getOrderno()).get("co_state").getAsString());
    }

    @Test
    public void submitPayButtonsUseThePickedPayWay() {
        ScanPayActivity pay = openCashier("3001");
        type(pay, R.id.et_totalmoney, "30");
        click(pay, R.id.ll_paymeny_way);
        // The pay-way picker row 3 is expected to be WeChat pay, and both submit buttons use that
        // choice.
        pick(3);
        assertEquals("微信支付", text(pay, R.id.tv_payment_name));
        click(pay, R.id.bt_submit_pay_qrcode);
        waitFor(() -> shown(pay, R.id.rl_dialog_img));
        // After the QR-code dialog, the scan button opens the scanner for the same pay way.
        click(pay, R.id.bt_submit_pay);
        scan(pay, "134567890123456789");
        assertEquals("30.00", awaitScreen(ScanPaySuccessActivity.class).getIntent().getStringExtra("paymoney"));
    }

    @Test
    public void salesRecordsOpenTheWebPage() {
        ScanPayActivity pay = openCashier("3001");
        click(pay, R.id.tv_top_right_btn);
        assertTrue(awaitScreen(WebViewActivity.class).getIntent().getStringExtra("basebean").contains("refType=saleorder"));
    }

    @Test
    public void entryRulesGiveTheAppsMessages() {
        ScanPayActivity pay = openCashier("3001");
        click(pay, R.id.bt_submit);
        assertEquals("请输入收款金额！", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_no_discount_money, "5");
        // A non-discount amount typed before any total is refused, and the field is cleared.
        assertEquals("请先输入收款金额！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(pay, R.id.et_no_discount_money));
        type(pay, R.id.et_totalmoney, "20");
        type(pay, R.id.et_no_discount_money, "25");
        assertEquals("不能高于收款金额！", ShadowToast.getTextOfLatestToast());
        // 25 is above the total of 20, so the field is capped to 20.
        assertEquals("20", text(pay, R.id.et_no_discount_money));
        type(pay, R.id.et_membercard, "13999999999");
        assertEquals("未找到会员!", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.ll_guide_name);
        // Row 0 of the guide picker leaves no guide chosen, so submitting is refused.
        pick(0);
        click(pay, R.id.bt_submit);
        assertEquals("请选择导购员！", ShadowToast.getTextOfLatestToast());
    }
}
