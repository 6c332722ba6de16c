/*
 * Tests MainActivity's handling of messages from a local PushServer: spoken and printed orders, a
 * repeated order number, a badge-only notice, and tapped notifications. Before each test, a
 * PushServer and a WifiPrinter are started, and MainActivity.PUSH_URL is pointed at the push
 * server. openApp stores a login so the launch reaches MainActivity directly, then waits for the
 * backend's menu permissions. Tests then wait until the push server has seen the store's alias log
 * in before they push.
 */
package com.cytatix.wodada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cytatix.wodada.service.PrintService;
import com.cytatix.wodada.ui.activity.MiniActivity;
import com.cytatix.wodada.ui.activity.PushMessageReceiver;
import com.cytatix.wodada.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.nio.charset.Charset;
import java.util.Collections;

import server.PushServer;
import server.WifiPrinter;

public class MainActivityPushTest extends AppTest {

    public static final String ORDER = "SP20240101093000001";

    PushServer push;
    WifiPrinter printer;

    @Before
    public void startPushAndPrinter() {
        push = PushServer.start(0);
        // The static URL must be set before openApp, since MainActivity reads it when it connects.
        MainActivity.PUSH_URL = push.url();
        printer = WifiPrinter.start();
    }

    @After
    public void stopPushAndPrinter() {
        push.stop();
        printer.stop();
    }

    /** The app started from its launcher with the shop account of store 3001 logged in, as LoginActivity stores it. */
    public static MainActivity openApp() {
        // With these logininfo values stored, the launch goes to MainActivity instead of
        // LoginActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("logininfo", 0).edit()
                .putString("store_id", "2001").putString("mid", "1001").putString("mi_id", "5002")
                .putString("vs_id", "3001").putString("logintoken", "lt-5002-3001").putString("loginidentity", "shop")
                .putString("vs_name", "沃达达旗舰店").putString("validtoken", "vt-5002").commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(MiniActivity.class, launch).setup();
        MainActivity main = startNext(MainActivity.class);
        // A non-empty menu map shows the backend's permission answer has reached the main looper.
        waitFor(() -> main.getMenuAuthMap().size() > 0);
        return main;
    }

    /** Runs the service of that class that the app asked to start, as the host would. */
    public static <T extends Service> T runStartedService(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        assertTrue("no " + type.getSimpleName() + " started", intent != null);
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    /**
     * Split with limit -1 keeps trailing empty pieces, so pieces minus one is the number of
     * matches: count("a,b,", ",") gives 3 pieces, so 2. part is a regex, and the texts counted
     * here have no metacharacters.
     */
    static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void pushedOrderIsSpokenAndPrintedOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SystemPrintSet", 0).edit()
                .putString("printtype", "wifi").putString("printdevicetype", "wifi").putString("autoprint", "1")
                .putString("wifiip", printer.host()).putString("wifiport", String.valueOf(printer.port())).commit();
        openApp();
        // The app requests PrintService at startup; running it is what opens the single printer
        // connection awaited below.
        runStartedService(PrintService.class);
        waitFor(() -> printer.connections() == 1 && push.logins().contains("dpsybvshop3001"));

        assertEquals(1, push.push("dpsybvshop3001", "", "您有新的订单,请及时处理", "true", ORDER));
        // The same order number pushed again must be neither spoken nor printed a second time.
        push.push("dpsybvshop3001", "", "您有新的订单,请及时处理", "true", ORDER);
        waitFor(() -> new String(printer.bytes(), Charset.forName("GB2312")).contains("谢谢惠顾"));
        // Gives the repeated push time to be handled, so a second print or speech would show up in
        // the checks below.
        settle();

        assertEquals(Collections.singletonList("您有新的订单,请及时处理"),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
        String printed = new String(printer.bytes(), Charset.forName("GB2312"));
        assertEquals(1, count(printed, ORDER));
        assertEquals(1, count(printed, "谢谢惠顾"));
    }

    /**
     * The stored list already holds ORDER. The pushed number is ORDER without its first two
     * characters, so it is a substring of the stored one, yet it must still be spoken and appended
     * after a comma.
     */
    @Test
    public void anOrderNumberInsideAnEarlierOneIsStillAnnounced() {
        RuntimeEnvironment.getApplication().getSharedPreferences("pushordervoice", 0).edit()
                .putString("ordernos", "," + ORDER).commit();
        openApp();
        waitFor(() -> push.logins().contains("dpsybvshop3001"));

        push.push("dpsybvshop3001", "", "您有新的订单,请及时处理", "true", ORDER.substring(2));
        waitFor(() -> !shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().isEmpty());
        assertEquals("," + ORDER + "," + ORDER.substring(2), RuntimeEnvironment.getApplication()
                .getSharedPreferences("pushordervoice", 0).getString("ordernos", ""));
    }

    @Test
    public void customerServiceNoticeRefreshesTheBadgeWithoutSpeaking() {
        MainActivity main = openApp();
        View badge = main.findViewById(R.id.rl_kf_wdcount);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && push.logins().contains("dpsybvshop3001"));
        // Hiding the badge after it first appears means only the push can make it visible again.
        badge.setVisibility(View.INVISIBLE);

        push.push("dpsybvshop3001", "kfnotice", "您有新的客服消息", "false", "KF-1");
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(Collections.emptyList(), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
        // A kfnotice's id is still added to the same ordernos list that the order pushes use.
        assertEquals(",KF-1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("pushordervoice", 0).getString("ordernos", ""));
    }

    @Test
    public void notificationTapsOpenTheirPages() {
        openApp();
        tap("onlineorder_12");
        // The order tap opens WebViewActivity at once, with the desk number after the underscore
        // as deskid.
        assertEquals("https://eshop.example/mobile/dgAppCarousel.ashx?refType=caterorder&deskid=12",
                startNext(WebViewActivity.class).getIntent().getStringExtra("basebean"));

        tap("kfnotice");
        // The kfnotice page arrives later, so the poll keeps the intent in a one-element array; a
        // lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextAppActivity()) != null);
        assertEquals("https://eshop.example/mobile/dgAppCarousel.ashx?refType=wkflist&si_id=801",
                next[0].getStringExtra("basebean"));
    }

    /** A tapped notification, as the push SDK hands it to the app's receiver. */
    static void tap(String noticetype) {
        // An explicit class delivers the broadcast straight to PushMessageReceiver, and idling the
        // looper runs it before tap returns.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setClass(RuntimeEnvironment.getApplication(), PushMessageReceiver.class)
                .putExtra("cn.jpush.android.EXTRA", "{\"noticetype\":\"" + noticetype + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
