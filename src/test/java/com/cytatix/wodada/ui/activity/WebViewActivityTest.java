/*
 * Tests WebViewActivity, the app's in-app browser, and holds helpers the other screen tests share.
 * The helpers log the boss in and reach the home tab, open the notices page and send bridge
 * messages. They also read the last loaded URL, grant permissions, tap dialog list items and take
 * the next started-for-result intent. Others write blank PNG files and fetch uploaded ones. Each
 * test opens a page through the home tab (openWeb) or directly (page), then plays the page's
 * script through the "wdd" interface. It checks the URLs loaded, intents started, dialogs and
 * toasts.
 */
package com.cytatix.wodada.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.ui.activity.Live.CreateOpenLiveActivity;
import com.cytatix.wodada.ui.activity.Live.LiveCameraActivity;
import com.cytatix.wodada.ui.activity.Other.PrintSmallActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsLogActivity;
import com.cytatix.wodada.ui.activity.member.SmsRechargeActivity;
import com.cytatix.wodada.ui.activity.member.SmsTemplateClassActivity;
import com.cytatix.wodada.ui.activity.store.StoreGuideTagActivity;
import com.cytatix.wodada.ui.activity.store.StoreMemberTagActivity;
import com.cytatix.wodada.ui.activity.store.StoreStaffListActivity;
import com.cytatix.wodada.wxapi.WXPayEntryActivity;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class WebViewActivityTest extends AppTest {

    /**
     * The notices address already carries a query, which is why its token is joined with
     * "&token=".
     */
    static final String NOTICES = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=noticelist";

    /** The app started with the boss logged in to a store (logininfo as LoginActivity writes it), on its home tab. */
    public static MainActivity home(String vsId, String identity) {
        // Keys and values alternate and are read in pairs below, so the array must keep an even
        // length. vs_id and logintoken follow the arguments: home("3001", ...) stores
        // lt-5001-3001, the token the notices page later gets.
        String[] login = {"store_id", "2001", "mid", "1001", "store_name", "沃达达旗舰店", "mi_id", "5001", "mi_name", "陈老板",
                "vs_id", vsId, "logintoken", "lt-5001-" + vsId, "loginidentity", identity, "mi_phone", "13800000001",
                "vs_name", "沃达达商贸", "ismy", "1", "usercount", "1", "username", "13800000001", "store_ssid", "11",
                "ss_id", "11", "wddtoken", "wt-5001", "alivetoken", "at-5001", "validtoken", "vt-5001", "wxid", "wx-5001"};
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("logininfo", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < login.length; i += 2) {
            e.putString(login[i], login[i + 1]);
        }
        // commit writes synchronously, so the login is stored before any screen reads it.
        e.commit();
        // MiniActivity is set up first, and startNext then takes the MainActivity started after
        // it, so the home screen comes up through the app's own start.
        Robolectric.buildActivity(MiniActivity.class).setup();
        MainActivity main = startNext(MainActivity.class);
        settle();
        // Every further started screen is taken and dropped here, so the next screen a test takes
        // is one that the test itself caused.
        while (nextAppActivity() != null) {
            // screens the home tab opened by itself
        }
        return main;
    }

    /** The notices page, opened from the home tab as the user does. */
    static WebViewActivity openWeb() {
        // For store 3001 with identity manage, tapping ll_notice_more on the home tab opens the
        // notices page.
        click(home("3001", "manage"), R.id.ll_notice_more);
        return startNext(WebViewActivity.class);
    }

    /** A page opened as the app's screens open one: WebViewActivity with the extra "basebean". */
    static WebViewActivity page(String url) {
        // No login is written here, so the token is whatever BaseConfig holds.
        // moreMenuReloadsAndCopiesLink builds its expected link from BaseConfig.getLoginToken()
        // for that reason.
        return Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("basebean", url)).setup().get();
    }

    static WebView web(Activity a) {
        return a.findViewById(R.id.web_base);
    }

    /** What the page's script does: window.wdd.wddJs(JSON.stringify(message)); ' stands for " here. */
    static void js(WebViewActivity a, String json) {
        ((WebViewActivity.InJavaScriptWdd) shadowOf(web(a)).getJavascriptInterface("wdd")).wddJs(json.replace('\'', '"'));
        // Draining the main looper runs what the bridge posted to the main thread;
        // runJsLoadsScriptOnMainThread shows a load waits for it. Because ' is swapped for ", a
        // message cannot hold a literal single quote.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastUrl(WebView w) {
        // The last loaded URL covers page loads and javascript: calls alike, which is how
        // callbacks into the page are checked throughout.
        return shadowOf(w).getLastLoadedUrl();
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Taps item i of the list dialog shown last. */
    static void pickItem(int i) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        // The position serves as both position and id. The looper is then drained so the item's
        // action has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity a screen started for result last: its intent, checked against the class and request code. */
    static Intent started(Activity a, Class<?> target, int requestCode) {
        // Each call takes the next entry from the activity's queue of started-for-result intents,
        // so calls must follow the order the screen started them. A wrong class or request code
        // fails the test.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(target.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    static File png(String name, int width) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A new BufferedImage is all black, so the file is a plain picture of width by width/2
        // pixels, for example 800 by 400, with no code in it.
        ImageIO.write(new BufferedImage(width, width / 2, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    static byte[] fetch(String url) throws Exception {
        // Reads the whole body at the address, to compare an uploaded file with the one that was
        // picked.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void opensPageWithTokenHeadersTitleAndMoreButton() {
        WebViewActivity a = openWeb();
        WebView w = web(a);
        // The logged-in store's token is joined to the query: home("3001", ...) gives
        // "&token=lt-5001-3001".
        assertEquals(NOTICES + "&token=lt-5001-3001", lastUrl(w));
        assertEquals("http://www.app-host.example", shadowOf(w).getLastAdditionalHttpHeaders().get("Referer"));
        assertTrue(w.getSettings().getUserAgentString().endsWith(";App/WddApp/dgapp;"));
        shadowOf(w).getWebChromeClient().onReceivedTitle(w, "本店公告与系统消息通知列表");
        // A long title is cut. This 13-character title shows its first 10 characters followed by
        // "...".
        assertEquals("本店公告与系统消息通...", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The more button starts INVISIBLE, not GONE, so it keeps its place in the bar.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_more).getVisibility());
        shadowOf(w).getWebViewClient().onPageFinished(w, lastUrl(w));
        assertEquals("javascript:onPageFinish()", lastUrl(w));
        // The button becomes visible once the looper has run 2 seconds of delayed work after the
        // page finished.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_more).getVisibility());
    }

    @Test
    public void moreMenuReloadsAndCopiesLink() {
        WebViewActivity a = page(NOTICES);
        click(a, R.id.iv_more);
        // Item 0 of the more menu reloads the page. Item 1 below copies the page link, token
        // included, and shows a toast.
        pickItem(0);
        assertEquals(1, shadowOf(web(a)).getReloadInvocations());
        click(a, R.id.iv_more);
        pickItem(1);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(NOTICES + "&token=" + BaseConfig.getLoginToken(), cm.getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksLoadOnlyOnAllowedDomains() {
        WebViewActivity a = openWeb();
        WebView w = web(a);
        // The domain list arrives after the page opens, so the test waits for shop.example before
        // following links.
        waitFor(() -> MainActivity.mainActivity.getWebviewDomainMap().containsKey("shop.example"));
        // An allowed link returns true and is loaded by the page itself, with the same Referer as
        // the first load.
        assertTrue(link(w, "https://eshop.example/mobile/notice.aspx?id=31"));
        assertEquals("https://eshop.example/mobile/notice.aspx?id=31", lastUrl(w));
        assertEquals("http://www.app-host.example", shadowOf(w).getLastAdditionalHttpHeaders().get("Referer"));
        // shop.example comes from the merchant's own list on the stand-in
        assertTrue(link(w, "https://shop.example/mobile/goods.aspx"));
        assertEquals("https://shop.example/mobile/goods.aspx", lastUrl(w));
        // A link to a domain not on the list is not loaded: the last URL stays the shop.example
        // page.
        link(w, "https://ads.elsewhere.example/banner");
        assertEquals("https://shop.example/mobile/goods.aspx", lastUrl(w));
        // The cashier link opens a new WebViewActivity for request 1001 with the address in
        // basebean. A tel: link starts an activity with the number as its data.
        link(w, "https://pay.chinaums.com/cashier?o=1");
        assertEquals("https://pay.chinaums.com/cashier?o=1", started(a, WebViewActivity.class, 1001).getStringExtra("basebean"));
        link(w, "tel:02112345678");
        assertEquals("tel:02112345678", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** The engine asks the page's client before it follows a link. */
    static boolean link(WebView w, String url) {
        // Every method of the proxy answers the parsed Uri, so the request serves only where the
        // client reads getUrl.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        return shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, request);
    }

    @Test
    public void pageButtonsLinksAndUnknownMethods() {
        WebViewActivity a = page(NOTICES);
        js(a, "{'method':'openLink','link':'https://eshop.example/a.aspx'}");
        // Plain openLink starts another WebViewActivity for request 1001. tabType tx starts
        // TxWebViewActivity for the same code.
        assertEquals("https://eshop.example/a.aspx", started(a, WebViewActivity.class, 1001).getStringExtra("basebean"));
        js(a, "{'method':'openLink','tabType':'tx','link':'https://eshop.example/b.aspx'}");
        Intent tx = started(a, TxWebViewActivity.class, 1001);
        shadowOf(a).receiveResult(tx, Activity.RESULT_CANCELED, null);
        // Even a cancelled result with no data makes the page run javascript:onBack().
        assertEquals("javascript:onBack()", lastUrl(web(a)));

        js(a, "{'method':'rightBarButtonItem','text':'保存','link':'javascript:save()'}");
        TextView button = a.findViewById(R.id.nest_item);
        assertEquals("保存", button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        // Showing a right bar button hides the more button (GONE); showMoreButton and
        // hideMoreButton then switch it on and off.
        assertEquals(View.GONE, a.findViewById(R.id.iv_more).getVisibility());
        click(a, R.id.nest_item);
        assertEquals("javascript:save()", lastUrl(web(a)));
        js(a, "{'method':'showMoreButton'}");
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_more).getVisibility());
        js(a, "{'method':'hideMoreButton'}");
        assertEquals(View.GONE, a.findViewById(R.id.iv_more).getVisibility());
        js(a, "{'method':'noSuchMethod'}");
        // A method the bridge does not know is reported back through runapperror, with its name in
        // double quotes.
        assertEquals("javascript:runapperror(\"noSuchMethod\")", lastUrl(web(a)));
    }

    @Test
    public void runJsLoadsScriptOnMainThread() throws Exception {
        WebViewActivity a = page(NOTICES);
        Object bridge = shadowOf(web(a)).getJavascriptInterface("wdd");
        // The bridge is called from a thread named JavaBridge. The script load is posted to the
        // main looper, so it has not happened when the thread ends and appears only after idle.
        Thread javaBridge = new Thread(() -> ((WebViewActivity.InJavaScriptWdd) bridge)
                .wddJs("{\"method\":\"runJs\",\"funjs\":\"javascript:refresh(2)\"}"), "JavaBridge");
        javaBridge.start();
        javaBridge.join();
        assertNotEquals("javascript:refresh(2)", lastUrl(web(a)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:refresh(2)", lastUrl(web(a)));
    }

    @Test
    public void fileInputOpensChooser() {
        WebViewActivity a = page(NOTICES);
        chooseFile(a, web(a));
    }

    /** The page's <input type=file> asks for a file: the chooser opens for request 100. */
    static void chooseFile(Activity a, WebView w) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The callback ignores the chosen files. The params hand back pick from createIntent, and
        // the chooser must start that very intent for request 100.
        shadowOf(w).getWebChromeClient().onShowFileChooser(w, (ValueCallback<Uri[]>) uris -> { },
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return pick; }
                });
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(pick, chooser.intent);
        assertEquals(100, chooser.requestCode);
    }

    @Test
    public void wechatPayResultReachesPage() {
        WebViewActivity a = openWeb();
        js(a, "{'method':'wechatPay','jsCallBack':'payBack','appid':'wxapp','partnerid':'1900000109','prepayid':'wx201',"
                + "'noncestr':'n1','timestamp':'1700000000','sign':'S1'}");
        // Before paying, the pay type is set to webviewpay and a dialog is shown.
        // WXPayEntryActivity's onResp is then called directly with the outcome.
        assertEquals("webviewpay", BaseConfig.getPaytype());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // WeChat answers the payment through its callback screen
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:payBack('0')", lastUrl(web(a)));
        // errCode 0 brings the success toast, calls payBack with '0' and dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the mini program and WeChat itself are asked for in the same way; WeChat is not installed here
        js(a, "{'method':'goxcx','text':'gh_wdd','link':'pages/index'}");
        js(a, "{'method':'startWechat'}");
        assertEquals("正在启动微信", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the album insert decodes the saved file
    public void longTouchImageSavesToAlbumAndSharesThroughWechat() throws Exception {
        WebViewActivity a = openWeb();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is marked mounted so the picture can be saved into DCIM.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 120 by 60 blank PNG goes inline as a base64 data URL. NO_WRAP keeps it on one line
        // inside the JSON string.
        String base64 = android.util.Base64.encodeToString(Files.readAllBytes(png("qr.png", 120).toPath()), android.util.Base64.NO_WRAP);
        js(a, "{'method':'longTouchImg','popType':'image','imageUrl':'data:image/png;base64," + base64 + "'}");
        // Item 2 saves the picture: the toast reports success, and DCIM then holds exactly one
        // file.
        pickItem(2);
        assertEquals("图片保存成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).list().length);
        String picture = server.apiUrl().replace("api/", "files/user-5001.png");
        js(a, "{'method':'sharemsg','imageUrl':'" + picture + "','link':'https://eshop.example/s','title':'新品','text':'来看看'}");
        // Sharing (item 0) and the later item 1 carry no assertions. The test only requires them
        // to run and settle without throwing.
        pickItem(0);
        settle();
        js(a, "{'method':'longTouchImg','imageUrl':'" + picture + "'}");
        pickItem(1);
        settle();
    }

    @Test
    public void printOpensReceiptScreen() {
        WebViewActivity a = page(NOTICES);
        // Base64.DEFAULT ends the text with a line break, so it is trimmed both in the message and
        // in the expected extra.
        String receipt = android.util.Base64.encodeToString("{\"storename\":\"沃达达旗舰店\"}".getBytes(), android.util.Base64.DEFAULT);
        js(a, "{'method':'gotobluetoothprint','text':'" + receipt.trim() + "'}");
        Intent print = started(a, PrintSmallActivity.class, 1008);
        assertEquals(receipt.trim(), print.getStringExtra("basedata"));
        PrintSmallActivity screen = Robolectric.buildActivity(PrintSmallActivity.class, print).setup().get();
        // PrintSmallActivity must set up from that intent and show its print button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_print).getVisibility());
    }

    @Test
    public void locationAndMapNavigation() {
        WebViewActivity a = page(NOTICES);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        js(a, "{'method':'location','jsCallBack':'at'}");
        // With both GPS and network providers off, a toast appears and the location source
        // settings screen is started.
        assertEquals("请打开网络或GPS定位功能!", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(121.44);
        here.setLatitude(31.19);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        js(a, "{'method':'location','jsCallBack':'at'}");
        // With the network provider on and a last known position, the callback gets longitude
        // first, then latitude.
        assertEquals("javascript:at(121.44,31.19)", lastUrl(web(a)));

        js(a, "{'method':'showmaplist','lat':'31.19','lng':'121.44','text':'漕溪北路88号'}");
        // Item 0 is the map app with market id com.baidu.BaiduMap. Not installed, it brings an
        // install prompt whose positive button opens the market page.
        pickItem(0);
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未安装百度地图,是否立即安装?", shadowOf(install).getMessage().toString());
        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(a).getNextStartedActivity().getDataString());
        // Once com.tencent.map is installed, item 2 opens it directly. The intent names that
        // package, and its marker URL puts latitude before longitude (coord:31.19,121.44). It uses
        // the text as both title and address.
        PackageInfo map = new PackageInfo();
        map.packageName = "com.tencent.map";
        shadowOf(a.getPackageManager()).installPackage(map);
        js(a, "{'method':'showmaplist','lat':'31.19','lng':'121.44','text':'漕溪北路88号'}");
        pickItem(2);
        Intent nav = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.map", nav.getPackage());
        assertEquals("qqmap://map/marker?marker=coord:31.19,121.44;title:漕溪北路88号;addr:漕溪北路88号&referer=com.wdd.dpdg",
                nav.getDataString());
    }

    @Test
    public void picksPhotosAndUploadsThemToPage() throws Exception {
        WebViewActivity a = page(NOTICES);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // imageNum '2' becomes EXTRA_SELECT_COUNT 2 on the picker, started for request 10.
        js(a, "{'method':'imagePic','imageNum':'2','text':'no','jsCallBack':'photos'}");
        Intent picker = started(a, PhotoPickerActivity.class, 10);
        assertEquals(2, picker.getIntExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, 0));
        File one = png("one.png", 40);
        File two = png("two.png", 60);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPickerActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(one.getPath(), two.getPath()))));
        waitFor(() -> lastUrl(web(a)).startsWith("javascript:photos("));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The callback argument is a comma-separated list in one quoted string, in the order the
        // paths were picked. Each file comes back byte for byte, so these small pictures are
        // uploaded unchanged.
        String[] urls = lastUrl(web(a)).replaceAll("^javascript:photos\\('|'\\)$", "").split(",");
        assertEquals(2, urls.length);
        assertArrayEquals(Files.readAllBytes(one.toPath()), fetch(urls[0]));
        assertArrayEquals(Files.readAllBytes(two.toPath()), fetch(urls[1]));
    }

    @Test
    public void imagePreviewAndClipboard() {
        WebViewActivity a = page(NOTICES);
        js(a, "{'method':'getcopytext','jsCallBack':'pasted'}");
        // With an empty clipboard, getcopytext calls back with an empty string.
        assertEquals("javascript:pasted(\"\")", lastUrl(web(a)));
        // poi indexes the comma-separated imgs, so poi 1 opens the second address in an
        // ACTION_VIEW intent started for result.
        js(a, "{'method':'imageBrowser','imgs':'https://eshop.example/1.jpg,https://eshop.example/2.jpg','poi':'1'}");
        Intent preview = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals("https://eshop.example/2.jpg", preview.getDataString());

        js(a, "{'method':'copy','text':'CP6601'}");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CP6601", cm.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        cm.setText("会员\"刘洋\"");
        js(a, "{'method':'getcopytext','jsCallBack':'pasted'}");
        // Double quotes in the clipboard text are escaped inside the quoted argument: 会员"刘洋"
        // arrives as 会员\"刘洋\".
        assertEquals("javascript:pasted(\"会员\\\"刘洋\\\"\")", lastUrl(web(a)));
    }

    @Test
    public void smsScreensAndPushLog() {
        WebViewActivity a = page(NOTICES);
        // In the Java source \\' is \', which js turns into \". The link therefore holds the
        // member's JSON object as a string value.
        js(a, "{'method':'goSendSms','text':'6101','link':'{\\'mi_respectfully_name\\':\\'刘先生\\',\\'mi_sex\\':\\'1\\',"
                + "\\'mi_name\\':\\'刘洋\\',\\'mi_phone\\':\\'13900000001\\'}'}");
        Intent send = started(a, SendSmsActivity.class, 1000);
        // From a page, the SMS screen gets frompage webview, and sendsmsinfo gets type system. The
        // screen built from that intent shows mi_respectfully_name.
        assertEquals("webview", send.getStringExtra("frompage"));
        assertEquals("system", a.getSharedPreferences("sendsmsinfo", Context.MODE_PRIVATE).getString("type", ""));
        SendSmsActivity sms = Robolectric.buildActivity(SendSmsActivity.class, send).setup().get();
        assertEquals("刘先生", ((TextView) sms.findViewById(R.id.tv_nicknames)).getText().toString());

        js(a, "{'method':'goSmsTemplate','jsCallBack':'useTemplate'}");
        Intent template = started(a, SmsTemplateClassActivity.class, 1005);
        shadowOf(a).receiveResult(template, Activity.RESULT_OK, new Intent().putExtra("smscontent", "{姓名}您好"));
        // The template comes back in smscontent and reaches useTemplate in double quotes, with its
        // braces untouched.
        assertEquals("javascript:useTemplate(\"{姓名}您好\")", lastUrl(web(a)));

        js(a, "{'method':'goSmsRecharge'}");
        shadowOf(a).receiveResult(started(a, SmsRechargeActivity.class, 1001), Activity.RESULT_CANCELED, null);
        // SmsRechargeActivity runs for request 1001, and its cancelled result also calls onBack().
        assertEquals("javascript:onBack()", lastUrl(web(a)));

        // goPushLog starts SendSmsLogActivity with text as mnt_id and sendtype wechat.
        js(a, "{'method':'goPushLog','text':'1'}");
        Intent log = shadowOf(a).getNextStartedActivity();
        assertEquals(SendSmsLogActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("wechat", log.getStringExtra("sendtype"));
        assertEquals("1", log.getStringExtra("mnt_id"));
    }

    @Test
    public void reportAndStoreScreens() {
        WebViewActivity a = openWeb();
        js(a, "{'method':'goShopReport','text':'member','vsid':'3011'}");
        Intent report = started(a, ShopReportActivity.class, 1005);
        assertEquals("member", report.getStringExtra("type"));
        assertEquals("3011", report.getStringExtra("sid"));
        // A report opened from a page has isFormH5 true, type from text and sid from vsid, and it
        // must set up from that intent.
        assertTrue(report.getBooleanExtra("isFormH5", false));
        Robolectric.buildActivity(ShopReportActivity.class, report).setup();

        // appfun chooses a store screen by its text. Each row pairs the text sent with the class
        // expected to start.
        String[][] funs = {{"yuangongmanage", StoreStaffListActivity.class.getName()},
                {"membertag", StoreMemberTagActivity.class.getName()}, {"daogoupingjia", StoreGuideTagActivity.class.getName()}};
        for (String[] fun : funs) {
            js(a, "{'method':'appfun','text':'" + fun[0] + "'}");
            assertEquals(fun[1], shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void liveRoomScreens() {
        WebViewActivity a = openWeb();
        js(a, "{'method':'goAlive'}");
        assertEquals(CreateOpenLiveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        String room = "{'liro_name':'春季新品直播','liro_id':'101','liro_picture':'','liro_meiyan':'1','liro_jingyin':'0',"
                + "'liro_xiangji':'1','liro_sanguangdeng':'0','liro_fangxiang':'heng','liro_qingxidu':1,'liro_play_ispay':'0',"
                + "'liro_play_paymoney':'0.00','liro_play_back_paymoney':'0.00','liro_play_free_timer':'0','liro_logo':'',"
                + "'liro_task_push_id':'1','liro_class_id':'1','liro_valid_code':'','liro_videosrc':''}";
        ((WebViewActivity.InJavaScriptWdd) shadowOf(web(a)).getJavascriptInterface("wdd"))
                .wddJs("{\"method\":\"startAlive\",\"text\":" + org.json.JSONObject.quote(room.replace('\'', '"')) + "}");
        // The room goes as a JSON string in text, quoted with JSONObject.quote. LiveCameraActivity
        // starts for 10003 with liro_id as aliveroomid. liro_fangxiang heng gives bool_hengping
        // true, and liro_qingxidu 1 gives fenbianlv 2.
        Intent live = started(a, LiveCameraActivity.class, 10003);
        assertEquals("101", live.getStringExtra("aliveroomid"));
        assertTrue(live.getBooleanExtra("bool_hengping", false));
        assertEquals(2, live.getIntExtra("fenbianlv", 0));
        // AliveIsStaring is set by hand here, and a RESULT_OK for the live request must clear it.
        MiniActivity.AliveIsStaring = true;
        shadowOf(a).receiveResult(live, Activity.RESULT_OK, null);
        assertFalse(MiniActivity.AliveIsStaring);
    }
}
