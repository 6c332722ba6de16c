/*
 * Drives the settings screen under Robolectric, starting from a real login. openSettings logs in
 * through LoginActivityTest, opens the "my" tab and its settings icon, and builds the next started
 * activity as the SystemSetActivity. The tests click the screen's rows and buttons, then check
 * four things: the intents it starts, the login SharedPreferences it rewrites, the result it hands
 * back and whether text-to-speech is silenced. The app's launches are queued rather than run, so
 * each test pulls the next intent itself. Where the flow goes on, the test builds that activity
 * and passes its result back by hand.
 */
package com.cytatix.wodada.ui.activity.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.LoginActivityTest;
import com.cytatix.wodada.ui.activity.MiniActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemSetActivityTest extends AppTest {

    /** The settings screen as the "my" tab opens it, after a login from the app's start. */
    public static SystemSetActivity openSettings(String user) {
        MainActivity main = LoginActivityTest.logIn(user);
        click(main, R.id.rl_my);
        click(main, R.id.icon_set);
        // The settings icon only asks for the activity; startNext builds the queued
        // SystemSetActivity so the tests can drive it.
        return startNext(SystemSetActivity.class);
    }

    @Test
    public void settingsPagesOpenInTheBrowser() {
        SystemSetActivity set = openSettings("13800000002");
        List<String> urls = new ArrayList<>();
        // The five rows are clicked in this order, and each click must queue exactly one
        // WebViewActivity intent, or nextAppActivity would return a stale or missing one.
        for (int id : new int[]{R.id.ll_myinfo, R.id.ll_about, R.id.ll_yinsi, R.id.ll_fuwuxieyi, R.id.ll_feedback}) {
            click(set, id);
            Intent web = nextAppActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            // The shared host prefix is cut off, so the list keeps only the page paths in click
            // order.
            urls.add(web.getStringExtra("basebean").replace("https://eshop.portal.example/mobile/", ""));
        }
        assertEquals("[dgAppCarousel.ashx?refType=memberinfo, shoppingguide/appwebimage.aspx?type=about&apptype=demoapp, "
                + "%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html, %E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html, "
                + "dgAppCarousel.ashx?refType=feedback]", urls.toString());
    }

    @Test
    public void switchingAccountStoresTheNewLoginAndItsToken() {
        // the boss also works as a salesman: one more login of his phone, with its own person and token
        Map<String, String> staff = new HashMap<>();
        // The staff record ties the same phone and store to a second login with its own mi_id,
        // which is what the switch button later offers.
        staff.put("method", "submit.store.staff.info");
        staff.put("mid", "1001");
        staff.put("sid", "3001");
        staff.put("user", "陈老板");
        staff.put("tel", "13800000001");
        staff.put("pwd", "123456");
        // The record is written through the app's own API client and must return code 1 before the
        // login below can see it.
        assertEquals(1, RxService.createApi(APIFunction.class).submitBaseEntity(staff).blockingFirst().getCode());

        SystemSetActivity set = openSettings("13800000001");
        // Before the switch, validtoken belongs to the first login (mi_id 5001).
        assertEquals("vt-5001", LoginActivityTest.loginInfo().getString("validtoken", ""));
        assertEquals(View.VISIBLE, set.findViewById(R.id.btn_changeusercount).getVisibility());
        click(set, R.id.btn_changeusercount);
        View popup = LoginActivityTest.popup(set);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_sales_area).getVisibility());
        // Picks the first row of the sales-staff list in the account popup.
        LoginActivityTest.pick(popup, R.id.rl_view_sales, 0);
        waitFor(set::isFinishing);
        // Switching finishes the settings screen with RESULT_OK rather than starting a new one.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("salesman", LoginActivityTest.loginInfo().getString("loginidentity", ""));
        String miId = LoginActivityTest.loginInfo().getString("mi_id", "");
        assertNotEquals("5001", miId);
        // The token is rebuilt from the new mi_id, so it is checked against that id and not
        // against a fixed value.
        assertEquals("vt-" + miId, LoginActivityTest.loginInfo().getString("validtoken", ""));
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheLoginScreen() {
        SystemSetActivity set = openSettings("13800000002");
        click(set, R.id.bt_loginout);
        // Logout only happens after the positive button of the confirmation dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Every key of the login preferences is removed, not only the token.
        assertTrue(LoginActivityTest.loginInfo().getAll().isEmpty());
        Intent intent = nextAppActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The login screen is built from the queued intent so that it runs with the extras the
        // settings screen gave it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        LoginActivityTest.typeAndLogin(login, "13800000002", "123456");
        waitFor(login::isFinishing);
        // The login result is passed back by hand, because Robolectric does not route results
        // between activities built separately.
        shadowOf(set).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(set.isFinishing());
        // The test expects the settings screen to finish with result code 10001 once it receives
        // the new login.
        assertEquals(10001, shadowOf(set).getResultCode());
    }

    @Test
    public void voiceNoticeSwitchSilencesTheOrderAnnouncements() {
        SystemSetActivity set = openSettings("13800000002");
        click(set, R.id.switchViewControl);
        // One click turns voice notice off and stores "0" under voicenotice in systemSetSp.
        assertEquals("0", RuntimeEnvironment.getApplication().getSharedPreferences("systemSetSp", Context.MODE_PRIVATE).getString("voicenotice", ""));
        // Takes the TextToSpeech instance the app created during startup, so no new instance is
        // made here.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Speaks through the static MiniActivity instance left by the login from the app's start.
        // With the switch off, nothing reaches the speech engine.
        MiniActivity.miniActivity.speakText("您有新的订单");
        assertNull(tts.getLastSpokenText());
        // A second click turns the notice back on, and the same announcement is then spoken.
        click(set, R.id.switchViewControl);
        MiniActivity.miniActivity.speakText("您有新的订单");
        assertEquals("您有新的订单", tts.getLastSpokenText());
    }
}
