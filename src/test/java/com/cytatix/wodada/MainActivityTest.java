package com.cytatix.wodada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.MiniActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.ui.fragment.MainFragment;
import com.cytatix.wodada.ui.fragment.MemberFragment;
import com.cytatix.wodada.ui.fragment.MyFragment;
import com.cytatix.wodada.ui.fragment.ReportFragment;
import com.cytatix.wodada.ui.fragment.WebViewFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {

    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** Stores the login of that account as LoginActivity saves it, starts the app from its launcher and lets the home tab load. */
    public static MainActivity startAs(String identity, String vsId, String miId, String vsName) {
        storeLogin(identity, vsId, miId, vsName);
        MainActivity main = launch();
        waitFor(() -> !main.getMenuAuthMap().isEmpty());
        settle();
        return main;
    }

    /** The values the stand-in's login gives that account (seed.json). */
    public static void storeLogin(String identity, String vsId, String miId, String vsName) {
        RuntimeEnvironment.getApplication().getSharedPreferences("logininfo", 0).edit()
                .putString("mid", "1001").putString("vs_id", vsId).putString("mi_id", miId)
                .putString("logintoken", "lt-" + miId + "-" + vsId).putString("validtoken", "vt-" + miId)
                .putString("loginidentity", identity).putString("vs_name", vsName).putString("store_name", vsName)
                .putString("store_id", vsId.equals("3002") ? "2002" : "2001").putString("ismy", "1")
                .putString("usercount", "1").commit();
    }

    /** Starts the app from its launcher up to MainActivity, as in a fresh process (BaseConfig as at its start). */
    public static MainActivity launch() {
        BaseConfig.setMid("0");
        BaseConfig.setSid("0");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(MiniActivity.class, launch).setup();
        Intent next = opened(MainActivity.class);
        started.add(Robolectric.buildActivity(MainActivity.class, next).setup());
        return started.get(started.size() - 1).get();
    }

    /** Closes the app's screens, which ends the home tab's voice-call polling; each test class runs it after a test. */
    public static void closeApp() {
        for (ActivityController<MainActivity> c : started) {
            c.pause().stop().destroy();
        }
        started.clear();
    }

    /** The next screen the app opened, with the intent it was given. */
    public static Intent opened(Class<?> screen) {
        Intent intent = nextAppActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void assertOpensPage(String url) {
        assertEquals(url, opened(WebViewActivity.class).getStringExtra("basebean"));
    }

    /** Hands the result that the child set back to the activity that started it, as the host does when the child closes. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Logs in with that phone on the login screen the app opened, and hands its result back to the screen that opened it. */
    public static void logIn(Activity parent, String phone) {
        LoginActivity login = startNext(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        click(login, R.id.login_OK);
        waitFor(() -> shadowOf(login).getResultIntent() != null);
        returnResult(parent, login);
    }

    /** A view of that tab (the tabs share some view ids, so the activity's first match may be another tab's). */
    public static View tabView(MainActivity main, Class<? extends Fragment> tab, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    @After
    public void close() {
        closeApp();
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void bottomTabsShowTheirFragments() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        assertTrue(shown(main) instanceof MainFragment);
        click(main, R.id.rl_pubish);
        assertTrue(shown(main) instanceof MemberFragment);
        click(main, R.id.rl_discover);
        assertTrue(shown(main) instanceof ReportFragment);
        click(main, R.id.rl_my);
        assertTrue(shown(main) instanceof MyFragment);
        click(main, R.id.rl_home);
        assertTrue(shown(main) instanceof MainFragment);
    }

    @Test
    public void salesmanGetsTheWorkerTabs() {
        MainActivity main = startAs("salesman", "3011", "5003", "张小丽");
        assertEquals(View.GONE, main.findViewById(R.id.rl_home).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_case).getVisibility());
        assertTrue(shown(main) instanceof MyFragment);
        click(main, R.id.rl_case);
        Fragment page = shown(main);
        assertTrue(page instanceof WebViewFragment);
        assertEquals("https://eshop.example/mobile/dgAppCarousel.ashx?refType=workercase&token=lt-5003-3011",
                shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }

    @Test
    public void menuPermissionsAndWebDomainsComeFromTheBackend() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        assertEquals("1", main.getMenuAuthMap().get("scanpay"));
        assertTrue(main.getWebviewDomainMap().containsKey("shop.example"));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(MiniActivity.miniActivity.isFinishing());
    }
}
