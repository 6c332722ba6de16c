/*
 * Drives the login screen under Robolectric and checks what it stores and where it leads: password
 * login, the popup that chooses among several logins, input errors, account switching,
 * registration through WeChat sign-in, privacy consent, password visibility and the hotline. The
 * static helpers open the screen the way a launch does, fill and submit the form, find and tap the
 * account popup, and perform a whole login that returns the home activity. ModifyPwdActivityTest
 * reuses typeAndLogin and loginInfo. State is shared through the "logininfo" preferences and the
 * static MainActivity.mainActivity and MiniActivity.miniActivity fields, which are read only after
 * openLogin has run.
 */
package com.cytatix.wodada.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.fragment.MainFragment;
import com.cytatix.wodada.util.DES;
import com.cytatix.wodada.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /** The login screen as the app opens it: the launcher starts MainActivity, whose home tab opens LoginActivity. */
    public static LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // MiniActivity is built from the package's launch intent and set up, so the activities it
        // starts are taken in order: first MainActivity, then the LoginActivity that MainActivity
        // opens.
        Robolectric.buildActivity(MiniActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        startNext(MainActivity.class);
        return startNext(LoginActivity.class);
    }

    /**
     * Nothing here waits, so callers wait themselves on finishing, the popup or a toast. Empty
     * strings are set as they are, which is how the empty-field test reaches the validation toast.
     */
    public static void typeAndLogin(Activity login, String user, String pwd) {
        ((EditText) login.findViewById(R.id.login_phone)).setText(user);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(pwd);
        click(login, R.id.login_OK);
    }

    /**
     * Returns the application's latest popup only while it is showing and its content view belongs
     * to owner; a dismissed popup or one from another activity gives null.
     */
    private static PopupWindow popupOf(Activity owner) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView().getContext() == owner ? p : null;
    }

    /** The popup of accounts that the screen shows, once it shows. */
    public static View popup(Activity owner) {
        // popupOf is evaluated again after the wait rather than kept from the lambda, so this is
        // non-null only if the popup was not dismissed in between.
        waitFor(() -> popupOf(owner) != null);
        return popupOf(owner).getContentView();
    }

    /** Taps row `row` of one list of the popup (rl_view_boss, rl_view_shop, rl_view_sales). */
    public static void pick(View popup, int list, int row) {
        // list is a view id looked up inside the popup, not a position.
        RecyclerView rv = popup.findViewById(list);
        // findViewHolderForAdapterPosition gives null until the RecyclerView has laid that
        // position out, so the tap waits for it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle();
    }

    /**
     * From the app's start: logs in with the seed's password (the first row of the popup when the account has
     * several logins) and hands the login screen's result back to the home tab, as the host does when it closes.
     */
    public static MainActivity logIn(String user) {
        LoginActivity login = openLogin();
        typeAndLogin(login, user, "123456");
        // A single login finishes the screen at once; several logins show the popup instead, and
        // the wait accepts either outcome.
        waitFor(() -> login.isFinishing() || popupOf(login) != null);
        if (!login.isFinishing()) {
            View popup = popup(login);
            // Row 0 of the boss list is taken when the boss area is visible, otherwise row 0 of
            // the shop list. For 13800000001 the boss area shows, so the boss row is picked and
            // identity "manage" is stored, as the switch-account test checks.
            pick(popup, popup.findViewById(R.id.ll_boss_area).getVisibility() == View.VISIBLE ? R.id.rl_view_boss : R.id.rl_view_shop, 0);
        }
        waitFor(login::isFinishing);
        // The login screen's result code and intent go to the home activity through its shadow,
        // matched to the login's intent as the request.
        shadowOf(MainActivity.mainActivity).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        settle();
        // The empty loop consumes started intents one by one until none are left, so later
        // nextAppActivity calls in a test see only what the test itself triggers.
        while (nextAppActivity() != null) {
            // what the home tab opened on its own is not asked for here
        }
        return MainActivity.mainActivity;
    }

    /**
     * Tests read keys such as mid, vs_id, loginidentity, validtoken, usercount and usercode from
     * here, and ModifyPwdActivityTest checks that it is emptied.
     */
    public static SharedPreferences loginInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
    }

    @Test
    public void passwordLoginIsStoredAndTheHomeTabUsesIt() {
        LoginActivity login = openLogin();
        // Read before submitting, while the static field still holds the activity that openLogin
        // started.
        MainActivity main = MainActivity.mainActivity;
        typeAndLogin(login, "13800000002", "123456");
        waitFor(login::isFinishing);
        SharedPreferences sp = loginInfo();
        assertEquals("1001", sp.getString("mid", ""));
        assertEquals("3001", sp.getString("vs_id", ""));
        assertEquals("shop", sp.getString("loginidentity", ""));
        assertEquals("vt-5002", sp.getString("validtoken", ""));
        // 13800000002 has a single shop login, so usercount is "1" and no popup appears.
        assertEquals("1", sp.getString("usercount", ""));
        // the password is kept DES-encrypted, for the auto-login
        assertNotEquals("123456", sp.getString("usercode", ""));
        // DES.Decrypt with the app's key gives back exactly the typed text.
        assertEquals("123456", DES.Decrypt(sp.getString("usercode", ""), "DES_KEY_PLACEHOLDER"));
        assertEquals("登录沃达达旗舰店成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("loginsuccess", shadowOf(login).getResultIntent().getStringExtra("result"));

        // Handing RESULT_OK with the "loginsuccess" intent to the home activity makes MainFragment
        // show the store name from this login as its title.
        shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, shadowOf(login).getResultIntent());
        settle();
        // Only MainFragment instances are asserted on; if none is attached, the loop passes
        // without checking the title.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                assertEquals("沃达达旗舰店", ((TextView) f.getView().findViewById(R.id.tv_title)).getText().toString());
            }
        }
    }

    @Test
    public void severalLoginsArePickedFromThePopupByGroup() {
        LoginActivity login = openLogin();
        // 13800000001 has three logins, one in the boss area and two in the shop area, with no
        // sales area; the usercount "3" below matches 1 + 2.
        typeAndLogin(login, "13800000001", "123456");
        View popup = popup(login);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_boss_area).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_shop_area).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.ll_sales_area).getVisibility());
        assertEquals(1, ((RecyclerView) popup.findViewById(R.id.rl_view_boss)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) popup.findViewById(R.id.rl_view_shop)).getAdapter().getItemCount());
        // Row 1 is the second shop login, which stores vs_id 3002 and identity "shopmanage" rather
        // than the first row's values.
        pick(popup, R.id.rl_view_shop, 1);
        waitFor(login::isFinishing);
        assertEquals("3002", loginInfo().getString("vs_id", ""));
        assertEquals("shopmanage", loginInfo().getString("loginidentity", ""));
        assertEquals("3", loginInfo().getString("usercount", ""));
    }

    @Test
    public void emptyFieldAndWrongPasswordGiveTheirMessages() {
        LoginActivity login = openLogin();
        typeAndLogin(login, "13800000002", "");
        // Either empty field gives the same toast at once, before any request, so no wait is
        // needed.
        assertEquals("请输入要登录的账号和密码!", ShadowToast.getTextOfLatestToast());
        typeAndLogin(login, "", "123456");
        assertEquals("请输入要登录的账号和密码!", ShadowToast.getTextOfLatestToast());
        typeAndLogin(login, "13800000002", "654321");
        // A wrong password needs the server's answer, so the toast is awaited; afterwards no
        // logintoken is stored and the screen stays open.
        waitFor(() -> "密码错误,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", loginInfo().getString("logintoken", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void switchAccountFromTheMyTabLogsInAgainWithTheStoredPassword() {
        MainActivity main = logIn("13800000001");
        assertEquals("manage", loginInfo().getString("loginidentity", ""));
        click(main, R.id.btn_changeusercount);
        Intent intent = nextAppActivity();
        // The my tab's switch button starts the login screen with autologin "true", which logs in
        // with the stored password and shows the popup without the form being filled.
        assertEquals("true", intent.getStringExtra("autologin"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        View popup = popup(login);
        // In the auto-login popup the tv_dialog_ok view is gone, so a row must be picked.
        assertEquals(View.GONE, popup.findViewById(R.id.tv_dialog_ok).getVisibility());
        pick(popup, R.id.rl_view_shop, 1);
        waitFor(login::isFinishing);
        assertEquals("3002", loginInfo().getString("vs_id", ""));
        assertEquals("shopmanage", loginInfo().getString("loginidentity", ""));
    }

    @Test
    public void registrationIsOfferedAndGoesThroughWeChatSignIn() {
        // the User-Agent that the host's runtime sets (the JVM sets none)
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        LoginActivity login = openLogin();
        // The registration row can turn visible after setup, so it is awaited before tv_reg is
        // tapped.
        waitFor(() -> login.findViewById(R.id.ll_reg).getVisibility() == View.VISIBLE);
        click(login, R.id.tv_reg);
        // WeChat is not here: its answers are delivered to the callback activity as WeChat would
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_OK;
        refused.code = "no-such-code";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(refused);
        waitFor(() -> "微信授权失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code-1";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        // A valid code leads to WebViewActivity with an invite URL carrying the openid and unionid
        // the backend returned for it; startsWith leaves room for further query parameters.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = nextAppActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("basebean"), web.getStringExtra("basebean").startsWith(
                "https://eshop.example/worker/invite.aspx?id=61&source=choose&openid=oWdd0001&unionid=uWdd0001"));
    }

    @Test
    public void privacyConsentIsAskedOnceAndItsPagesOpen() {
        LoginActivity login = openLogin();
        // The consent panel shows on a first start.
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_yinsizc).getVisibility());
        click(login, R.id.ll_yinsizc);
        // Each link opens an activity whose basebean URL ends with that page's URL-encoded file
        // name.
        assertTrue(nextAppActivity().getStringExtra("basebean").endsWith("%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"));
        click(login, R.id.ll_fuwuxieyi);
        assertTrue(nextAppActivity().getStringExtra("basebean").endsWith("%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html"));
        click(login, R.id.btn_tongyi);
        assertEquals(View.GONE, login.findViewById(R.id.rl_yinsizc).getVisibility());
        // A new instance built from the same intent keeps the panel hidden, so the consent
        // outlives the first instance.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login.getIntent()).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.rl_yinsizc).getVisibility());
    }

    @Test
    public void refusingPrivacyQuitsTheApp() {
        LoginActivity login = openLogin();
        MainActivity main = MainActivity.mainActivity;
        // Refusing finishes the login screen, the home activity and MiniActivity together.
        click(login, R.id.btn_bushiyong);
        assertTrue(login.isFinishing());
        assertTrue(main.isFinishing());
        assertTrue(MiniActivity.miniActivity.isFinishing());
    }

    @Test
    public void passwordCanBeShownAndHidden() {
        LoginActivity login = openLogin();
        EditText pwd = login.findViewById(R.id.login_pwd);
        // The field starts hidden; each tap switches the input type between visible and hidden
        // password.
        click(login, R.id.login_pwd_show_or_hide);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(login, R.id.login_pwd_show_or_hide);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
    }

    @Test
    public void hotlineIsDialled() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_telphone);
        Intent dial;
        // Other activities can start before the dial intent, so started intents are consumed until
        // one has ACTION_DIAL; if none does, the loop ends with a NullPointerException.
        do {
            dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!Intent.ACTION_DIAL.equals(dial.getAction()));
        assertEquals("tel:055501230000", dial.getDataString());
    }
}
