/*
 * Exercises TxWebViewActivity, the X5 page that a WebViewActivity opens when openLink carries
 * tabType "tx". Each test reaches it from the notices page through tx, then sends bridge messages
 * with the local js helper. It checks the loaded URL, started intents, dialogs and toasts, largely
 * in parallel with WebViewActivityTest. After each test, any page still held in
 * TxWebViewActivity_2 is finished.
 */
package com.cytatix.wodada.ui.activity;

import static com.cytatix.wodada.ui.activity.WebViewActivityTest.NOTICES;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.fetch;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.grant;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.lastUrl;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.link;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.pickItem;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.png;
import static com.cytatix.wodada.ui.activity.WebViewActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.ui.activity.Live.CreateOpenLiveActivity;
import com.cytatix.wodada.ui.activity.Other.PrintSmallActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsLogActivity;
import com.cytatix.wodada.ui.activity.member.SmsRechargeActivity;
import com.cytatix.wodada.ui.activity.member.SmsTemplateClassActivity;
import com.cytatix.wodada.wxapi.WXPayEntryActivity;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class TxWebViewActivityTest extends AppTest {

    /** The X5 page a web page opens with openLink, tabType "tx", once the app holds its web domains. */
    static TxWebViewActivity tx(WebViewActivity from, String url) {
        // The tx link and its token depend on the domain list the main screen loads after
        // start-up. The helper therefore waits until shop.example is listed before sending
        // openLink.
        waitFor(() -> MainActivity.mainActivity.getWebviewDomainMap().containsKey("shop.example"));
        WebViewActivityTest.js(from, "{'method':'openLink','tabType':'tx','link':'" + url + "'}");
        // The page is started for request 1001. The activity is built from that same intent, so it
        // sees the link exactly as passed.
        Intent intent = started(from, TxWebViewActivity.class, 1001);
        return Robolectric.buildActivity(TxWebViewActivity.class, intent).setup().get();
    }

    /** The engine's view inside the X5 WebView. */
    static WebView web(TxWebViewActivity a) {
        // The view with id web_base is an X5 container. The WebView whose shadow records loads,
        // headers and bridge objects is its child at index 0, so X5 tests look it up here rather
        // than by the id itself.
        return (WebView) ((ViewGroup) a.findViewById(R.id.web_base)).getChildAt(0);
    }

    /**
     * Works like WebViewActivityTest.js but finds the bridge on the X5 page's inner view. Single
     * quotes become double quotes, and the main looper is drained so posted work has run.
     */
    static void js(TxWebViewActivity a, String json) {
        ((TxWebViewActivity.InJavaScriptWdd) shadowOf(web(a)).getJavascriptInterface("wdd")).wddJs(json.replace('\'', '"'));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeTx() {
        // a page left open would take the next test's pay result
        if (TxWebViewActivity.TxWebViewActivity_2 != null) {
            TxWebViewActivity.TxWebViewActivity_2.finish();
        }
    }

    @Test
    public void opensLinkWithHeadersTitleLinksAndBack() {
        TxWebViewActivity a = tx(WebViewActivityTest.openWeb(), "https://shop.example/mobile/live.aspx?id=101");
        WebView w = web(a);
        // The token is joined with "&token=" because the link already has a query; its value is
        // not fixed here.
        assertTrue(lastUrl(w).startsWith("https://shop.example/mobile/live.aspx?id=101&token="));
        assertEquals("http://www.shop.example", shadowOf(w).getLastAdditionalHttpHeaders().get("Referer"));
        shadowOf(w).getWebChromeClient().onReceivedTitle(w, "春季新品直播");
        assertEquals("春季新品直播", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(w).getWebViewClient().onPageFinished(w, lastUrl(w));
        assertEquals("javascript:onPageFinish()", lastUrl(w));
        WebViewActivityTest.chooseFile(a, w);
        // Here an off-list link is followed: shouldOverrideUrlLoading returns true and the page
        // loads it itself. WebViewActivity leaves the last URL unchanged for the same link.
        assertTrue(link(w, "https://ads.elsewhere.example/banner"));
        assertEquals("https://ads.elsewhere.example/banner", lastUrl(w));
        shadowOf(w).setCanGoBack(true);
        // With history, back press calls goBack once and shows the close button. H5back with no
        // history then finishes the page.
        a.onBackPressed();
        assertEquals(1, shadowOf(w).getGoBackInvocations());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_close).getVisibility());
        shadowOf(w).setCanGoBack(false);
        js(a, "{'method':'H5back'}");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPageOffTheAppsDomainsGetsNoTokenAndNoBridge() {
        TxWebViewActivity a = tx(WebViewActivityTest.openWeb(), "https://ads.elsewhere.example/banner?id=1");
        WebView w = web(a);
        // An address outside the app's domains is loaded exactly as given, with no token added.
        assertEquals("https://ads.elsewhere.example/banner?id=1", lastUrl(w));
        js(a, "{'method':'H5back'}");
        // While the current page is off the list, the bridge ignores H5back.
        assertFalse(a.isFinishing());
        // The check follows the page now loading. Once a shop.example address starts, the same
        // H5back finishes the activity.
        shadowOf(w).getWebViewClient().onPageStarted(w, "https://shop.example/a.aspx", null);
        js(a, "{'method':'H5back'}");
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageButtonsMoreMenuRunJsAndUnknownMethods() {
        TxWebViewActivity a = tx(WebViewActivityTest.openWeb(), "https://shop.example/a.aspx");
        js(a, "{'method':'rightBarButtonItem','text':'分享','link':'javascript:share()'}");
        assertEquals("分享", ((TextView) a.findViewById(R.id.nest_item)).getText().toString());
        click(a, R.id.nest_item);
        assertEquals("javascript:share()", lastUrl(web(a)));
        js(a, "{'method':'showMoreButton'}");
        click(a, R.id.iv_more);
        pickItem(0);
        assertEquals(1, shadowOf(web(a)).getReloadInvocations());
        js(a, "{'method':'hideMoreButton'}");
        assertEquals(View.GONE, a.findViewById(R.id.iv_more).getVisibility());
        js(a, "{'method':'runJs','funjs':'javascript:reload(1)'}");
        assertEquals("javascript:reload(1)", lastUrl(web(a)));
        // Without tabType, openLink from this page opens another TxWebViewActivity for request
        // 1001. A RESULT_OK with no data then makes this page run javascript:onBack().
        js(a, "{'method':'openLink','link':'https://shop.example/b.aspx'}");
        shadowOf(a).receiveResult(started(a, TxWebViewActivity.class, 1001), Activity.RESULT_OK, null);
        assertEquals("javascript:onBack()", lastUrl(web(a)));
        // WebViewActivity accepts goxcx, but this page reports it back as unknown, through
        // runapperror with the method name.
        js(a, "{'method':'goxcx'}");
        assertEquals("javascript:runapperror(\"goxcx\")", lastUrl(web(a)));
    }

    @Test
    public void wechatPayResultReachesTxPage() {
        WebViewActivity from = WebViewActivityTest.openWeb();
        TxWebViewActivity a = tx(from, "https://shop.example/pay.aspx");
        js(a, "{'method':'wechatPay','jsCallBack':'paid','appid':'wxapp','partnerid':'1900000109','prepayid':'wx202',"
                + "'noncestr':'n2','timestamp':'1700000001','sign':'S2'}");
        // The error code passes through as given. Code -2 brings the cancelled-payment toast, and
        // the tx page's paid callback gets '-2' as a quoted string.
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(cancelled);
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:paid('-2')", lastUrl(web(a)));
        // The notices page underneath keeps its own address, so the answer went to the tx page
        // that asked for it.
        assertTrue(lastUrl(WebViewActivityTest.web(from)).startsWith(NOTICES));
    }

    @Test
    public void savesImageAndOffersMapApps() {
        TxWebViewActivity a = tx(WebViewActivityTest.openWeb(), "https://shop.example/a.aspx");
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        js(a, "{'method':'sharemsg','imageUrl':'data:image/png;base64,iVBORw0KGgo=','link':'https://shop.example/s'}");
        // A data-URL image in sharemsg brings up a list dialog of 2 items.
        assertEquals(2, ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        // The image address is built by swapping api/ for files/user-5001.png in the server's
        // address. Item 2 saves it, and the test waits until ApiConstant.IMAGESAVE2 lists at least
        // one file.
        js(a, "{'method':'longTouchImg','imageUrl':'" + server.apiUrl().replace("api/", "files/user-5001.png") + "'}");
        pickItem(2);
        waitFor(() -> new File(ApiConstant.IMAGESAVE2).list() != null && new File(ApiConstant.IMAGESAVE2).list().length > 0);

        js(a, "{'method':'showmaplist','lat':'31.19','lng':'121.44','text':'漕溪北路88号'}");
        // Item 1 is the map app with market id com.autonavi.minimap. It is not installed, so an
        // install prompt appears, and its positive button opens the market page.
        pickItem(1);
        android.app.AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未安装高德地图,是否立即安装?", shadowOf(install).getMessage().toString());
        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void smsTemplateAndReportScreens() {
        TxWebViewActivity a = tx(WebViewActivityTest.openWeb(), "https://shop.example/a.aspx");
        js(a, "{'method':'goSmsTemplate','jsCallBack':'useTemplate'}");
        Intent template = started(a, SmsTemplateClassActivity.class, 1005);
        shadowOf(a).receiveResult(template, Activity.RESULT_OK, new Intent().putExtra("smscontent", "节日快乐"));
        assertEquals("javascript:useTemplate(\"节日快乐\")", lastUrl(web(a)));

        js(a, "{'method':'goShopReport','text':'coupon','vsid':'3011'}");
        // goShopReport from here also starts ShopReportActivity for request 1005, with vsid as the
        // sid extra and text as the type extra. setup only has to complete without throwing.
        Intent report = started(a, ShopReportActivity.class, 1005);
        assertEquals("3011", report.getStringExtra("sid"));
        assertEquals("coupon", report.getStringExtra("type"));
        Robolectric.buildActivity(ShopReportActivity.class, report).setup();
    }

    @Test
    public void scanClipboardAndPrint() {
        TxWebViewActivity a = tx(WebViewActivityTest.openWeb(), "https://shop.example/a.aspx");
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        js(a, "{'method':'startQrcode','jsCallBack':'scanned'}");
        // The scanner's answer is read from the "result" extra and reaches scanned inside double
        // quotes.
        shadowOf(a).receiveResult(started(a, SimpleCaptureActivity.class, 10000), Activity.RESULT_OK,
                new Intent().putExtra("result", "DESK-3001-A01"));
        assertEquals("javascript:scanned(\"DESK-3001-A01\")", lastUrl(web(a)));
        js(a, "{'method':'copy','text':'wx-5001'}");
        assertEquals("wx-5001", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        js(a, "{'method':'getcopytext','jsCallBack':'pasted'}");
        assertEquals("javascript:pasted(\"wx-5001\")", lastUrl(web(a)));
        // The print text goes unchanged into PrintSmallActivity's basedata extra, for request
        // 1008.
        js(a, "{'method':'gotobluetoothprint','text':'eyJ0aXRsZSI6IjEifQ=='}");
        assertEquals("eyJ0aXRsZSI6IjEifQ==", started(a, PrintSmallActivity.class, 1008).getStringExtra("basedata"));
    }

    @Test
    public void otherScreensLocationAndClose() {
        TxWebViewActivity a = tx(WebViewActivityTest.openWeb(), "https://shop.example/a.aspx");
        // Each row's first string closes the method value and may add fields, so "{'method':'" +
        // row[0] + "'}" is a whole message. The goSendSms row gives
        // {'method':'goSendSms','text':'6101','link':'{}'}. The second string is the class
        // expected to start, or null for imageBrowser, whose intent names no component.
        String[][] calls = {{"goSendSms','text':'6101','link':'{}", SendSmsActivity.class.getName()},
                {"goSmsRecharge", SmsRechargeActivity.class.getName()}, {"goPushLog", SendSmsLogActivity.class.getName()},
                {"goAlive", CreateOpenLiveActivity.class.getName()}, {"imageBrowser','imgs':'https://shop.example/1.jpg','poi':'0", null}};
        for (String[] call : calls) {
            js(a, "{'method':'" + call[0] + "'}");
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(call[1], next.getComponent() == null ? null : next.getComponent().getClassName());
        }
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.44);
        here.setLatitude(31.19);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        js(a, "{'method':'location','jsCallBack':'at'}");
        // The callback gets longitude first, then latitude: 121.44 then 31.19.
        assertEquals("javascript:at(121.44,31.19)", lastUrl(web(a)));
        js(a, "{'method':'close'}");
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the uploaded picture is read back
    public void picksPhotosAndUploadsThemScaledDown() throws Exception {
        TxWebViewActivity a = tx(WebViewActivityTest.openWeb(), "https://shop.example/a.aspx");
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // imageNum 1 asks the picker for a single photo, started for request 10.
        js(a, "{'method':'imagePic','imageNum':'1','jsCallBack':'photos'}");
        Intent picker = started(a, PhotoPickerActivity.class, 10);
        File big = png("big.png", 800);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPickerActivity.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(big.getPath()))));
        waitFor(() -> lastUrl(web(a)).startsWith("javascript:photos("));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The callback argument is the uploaded file's address in single quotes. The regex strips
        // javascript:photos(' at the front and ') at the end.
        String url = lastUrl(web(a)).replaceAll("^javascript:photos\\('|'\\)$", "");
        byte[] uploaded = fetch(url);
        // The 800 by 400 picture comes back 400 pixels wide, half its width. WebViewActivityTest's
        // 40 and 60 pixel pictures come back byte for byte.
        assertEquals(400, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());
    }
}
