/*
 * Covers the "my" tab for the shop and salesman roles: profile, menu rows by role, logout and a
 * new login, account switching, settings, the update check, mall QR sharing, and the web and
 * screen tiles. myTab starts as the shop account, opens the tab and waits for its profile. view()
 * finds views inside MyFragment, so the tab must be open first. close() shuts the app after each
 * test.
 */
package com.cytatix.wodada.ui.fragment;

import static com.cytatix.wodada.MainActivityTest.assertOpensPage;
import static com.cytatix.wodada.MainActivityTest.dialogMessage;
import static com.cytatix.wodada.MainActivityTest.opened;
import static com.cytatix.wodada.MainActivityTest.startAs;
import static com.cytatix.wodada.MainActivityTest.tabView;
import static com.cytatix.wodada.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.MainActivityTest;
import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.Live.CreateOpenLiveActivity;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.Other.SystemSetActivity;
import com.cytatix.wodada.ui.activity.store.ReportStoreActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MyFragmentTest extends AppTest {

    @After
    public void close() {
        MainActivityTest.closeApp();
    }

    private static View view(MainActivity main, int id) {
        // Finds a view inside the MyFragment shown by the main screen.
        return tabView(main, MyFragment.class, id);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /** The shop's own account on the "my" tab, loaded. */
    private static MainActivity myTab() {
        MainActivity main = startAs("shop", "3001", "5002", "沃达达旗舰店");
        click(main, R.id.rl_my);
        // The tab counts as loaded only once the nickname is shown and the brand QR row is
        // visible. settle then runs what is still pending.
        waitFor(() -> text(main, R.id.tv_nickname).equals("周店长") && view(main, R.id.ll_brandqrcode).getVisibility() == View.VISIBLE);
        settle();
        return main;
    }

    @Test
    public void profileAndTheMenuOfTheRole() {
        MainActivity main = myTab();
        assertEquals("13800000002", text(main, R.id.tv_phone));
        assertEquals("版本号:V1.0", text(main, R.id.tv_banbeninfo));
        assertEquals("2", text(main, R.id.tv_kf_wdcount));
        // The shop role sees store management, the pay QR code and the industry mall, but not the
        // store report or the sales QR code.
        for (int id : new int[]{R.id.ll_storemanage, R.id.ll_payqrcode, R.id.ll_industryshopmall}) {
            assertEquals(View.VISIBLE, view(main, id).getVisibility());
        }
        assertEquals(View.GONE, view(main, R.id.ll_storereport).getVisibility());
        assertEquals(View.GONE, view(main, R.id.ll_salesqrcode).getVisibility());

        // A salesman sees the reverse: sales QR code and store report shown, store management and
        // industry mall hidden.
        MainActivity sales = startAs("salesman", "3011", "5003", "张小丽");
        waitFor(() -> text(sales, R.id.tv_nickname).equals("张小丽"));
        assertEquals(View.VISIBLE, view(sales, R.id.ll_salesqrcode).getVisibility());
        assertEquals(View.VISIBLE, view(sales, R.id.ll_storereport).getVisibility());
        assertEquals(View.GONE, view(sales, R.id.ll_storemanage).getVisibility());
        assertEquals(View.GONE, view(sales, R.id.ll_industryshopmall).getVisibility());
    }

    @Test
    public void logoutAndTheNextLoginGetTheirOwnOrderCounts() {
        MainActivity main = myTab();
        assertEquals("2", text(main, R.id.tv_dfh_count));
        assertEquals("1", text(main, R.id.tv_shz_count));
        assertEquals(View.VISIBLE, view(main, R.id.ll_dfh_count).getVisibility());
        tap(view(main, R.id.bt_loginout));
        // The positive button confirms logout, which must clear the stored logintoken.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("", main.getSharedPreferences("logininfo", 0).getString("logintoken", ""));
        // A salesman of the other store, which has no online orders.
        MainActivityTest.logIn(main, "13800000006");
        waitFor(() -> text(main, R.id.tv_nickname).equals("王芳"));
        settle();
        // After the new login on the same MainActivity, the order counts must follow the new
        // account's store. Both count rows are therefore hidden, not left over from the earlier
        // login.
        assertEquals(View.GONE, view(main, R.id.ll_dfh_count).getVisibility());
        assertEquals(View.GONE, view(main, R.id.ll_shz_count).getVisibility());
    }

    @Test
    public void switchAccountAndSettingsOpenTheirScreens() {
        MainActivityTest.storeLogin("shopmanage", "3001", "5001", "沃达达旗舰店");
        // A stored usercount of 3 is written before launch. The switch button then opens
        // LoginActivity with autologin set to "true".
        RuntimeEnvironment.getApplication().getSharedPreferences("logininfo", 0).edit().putString("usercount", "3").commit();
        MainActivity main = MainActivityTest.launch();
        click(main, R.id.rl_my);
        settle();
        tap(view(main, R.id.btn_changeusercount));
        assertEquals("true", opened(LoginActivity.class).getStringExtra("autologin"));
        tap(view(main, R.id.icon_set));
        opened(SystemSetActivity.class);
    }

    @Test
    public void checkUpdateSaysWhenTheAppIsTheLatest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = myTab();
        tap(view(main, R.id.tv_banbeninfo));
        // Here the installed version is left unchanged, so the check ends in the already-latest
        // message.
        waitFor(() -> "已经是最新版本了".equals(dialogMessage()));
    }

    @Test
    public void mallQrCodeIsOfferedToWeChatFriendsOrMoments() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = myTab();
        tap(view(main, R.id.ll_sharemalll));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, items.getCount());
        assertEquals("分享给微信好友", items.getItemAtPosition(0));
        assertEquals("分享到微信朋友圈", items.getItemAtPosition(1));
        // Two WeChat targets are listed, and the first one is clicked to go through the
        // friend-share path.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);

        // the code can't be fetched (no network): nothing is offered, and the app goes on
        ShadowDialog.reset();
        server.stop();
        tap(view(main, R.id.ll_sharemalll));
        // settle runs twice, so work queued during the first run also runs before the crash list
        // and dialogs are checked.
        settle();
        settle();
        assertEquals("[]", crashes.toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void webTilesOpenTheirPages() {
        MainActivity main = myTab();
        tap(view(main, R.id.ll_storemanage));
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=storecenter");
        tap(view(main, R.id.ll_payqrcode));
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=payqrcode");
        tap(view(main, R.id.ll_brandqrcode));
        // The brand invite page carries the store id given at start.
        assertOpensPage("https://eshop.example/mobile/brandinvite.aspx?sid=3001");
        tap(view(main, R.id.im_headImage));
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberinfo");
        tap(view(main, R.id.iv_kefu));
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=wkflist&si_id=801");
        tap(view(main, R.id.ll_help));
        assertOpensPage("https://eshop.example/mobile/dgAppCarousel.ashx?refType=helplist");
    }

    @Test
    public void storeReportAndLiveTilesOpenTheirScreens() {
        MainActivity main = startAs("salesman", "3011", "5003", "张小丽");
        tap(view(main, R.id.ll_storereport));
        // The salesman account is used because that role shows the store-report row. The report
        // screen is told it came from "my".
        assertEquals("my", opened(ReportStoreActivity.class).getStringExtra("fromType"));
        tap(view(main, R.id.ll_alive));
        opened(CreateOpenLiveActivity.class);
    }
}
