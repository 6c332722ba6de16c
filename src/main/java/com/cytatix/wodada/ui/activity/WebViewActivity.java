/*
 * Shows one web page in a WebView and lets it drive native features: the page calls
 * window.wdd.wddJs with a JSON command, and its method picks payment, sharing, image pick and
 * upload, location, maps, scanning, SMS or live-stream actions. Each command stores its jsCallBack
 * in JsCallBack. A later result from onActivityResult, a permission callback, the upload chain or
 * payResult is handed back by loading a javascript: URL that calls that name. http(s) links whose
 * host is outside the domain map from MainActivity are stopped, and other schemes go to other
 * apps. Back walks page history before leaving.
 */
package com.cytatix.wodada.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.AndroidBug5497Workaround;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BasePicture;
import com.cytatix.wodada.base.SerializableMap;
import com.cytatix.wodada.bean.WddJs;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.http.RxService;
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
import com.cytatix.wodada.util.Base64BitmapUtil;
import com.cytatix.wodada.util.DialogUtil;
import com.cytatix.wodada.util.RxImageUtils;
import com.cytatix.wodada.util.RxPermissionsUtils;
import com.cytatix.wodada.util.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Child pages opened from here are new instances started for result, so their closing reaches this
 * instance's onActivityResult, which routes each request code back into the page.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Request code for the older openFileChooser forms; their result is read in onActivityResult
     * only when the SDK is below 21.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Serves two callbacks: the camera permission request and the photo picker started by
     * showPicSelect. Permission and activity request codes are separate spaces, so the two do not
     * collide.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Request code for onShowFileChooser; its result is read in onActivityResult only on SDK 21
     * and above.
     */
    public static final int REQUEST_SELECT_FILE = 100;

    /**
     * Request code for the QR scanner started by the startQrcode command; the scanner's "result"
     * extra is passed to JsCallBack.
     */
    int SCANQRCODERESULTCODE = 10000;

    /**
     * Set by the rightBarButtonItem command; the toolbar text button loads it only when it
     * contains "javascript".
     */
    String link = "";

    /**
     * Assigned in initView and never cleared here, so with nested instances it refers to the one
     * initialised last.
     */
    public static WebViewActivity webViewActivity;
    /**
     * Request code for the photo preview opened by imageBrowser; onActivityResult has no branch
     * for it.
     */
    private static final int REQUEST_PREVIEW_CODE = 20;
    @BindView(R.id.LinearLayout2)
    LinearLayout LinearLayout2;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.nest_item)
    TextView nestItem;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.videoLayout)
    FrameLayout videoLayout;
    @BindView(R.id.web_base)
    WebView webBase;
    /**
     * Paths for the photo preview, filled by imageBrowser; showPicSelect also passes them to the
     * picker as already-selected paths.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * URLs returned by each successful upload, in upload order; cleared before each new batch.
     */
    private ArrayList<String> uploadImageList = new ArrayList<>();
    /**
     * Comma-joined form of uploadImageList that is sent to the page, e.g. "u1,u2" after two
     * uploads.
     */
    private String uploadImages = "";

    /**
     * Permission request code for write storage in the image-pick flow; a grant continues to the
     * camera check.
     */
    private int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    /**
     * Set just before a history back step and cleared by the next overridden navigation; while
     * set, a non-http URL is not handed to another app.
     */
    boolean isGoback = false;
    /**
     * Maximum photo count from the last imagePic command, kept so the picker can still open after
     * the permission callbacks.
     */
    private int imagenum = 0;
    /**
     * Compression rule from the last imagePic command, read by uploadHeadImgParams: "" means
     * default scaling, "no" means none, and "w_q" gives a width divisor and a JPEG quality.
     */
    private String yasuobili = "";

    /**
     * Text the page set through H5back; returned as the "result" extra when back leaves the root
     * page.
     */
    String resultTxt = "";

    /**
     * Allowed domains, of which only the keys are read. It stays empty if MainActivity could not
     * supply them, and then every URL counts as outside.
     */
    Map<String, String> webviewDomainMap = new HashMap<>();

    /**
     * Start URL from the "basebean" extra, with the login token appended when initView decides it
     * is needed.
     */
    String url = "";
    /**
     * Name of the page function that receives the next asynchronous result. Every bridge call
     * overwrites it, so a later call redirects any result still pending.
     */
    String JsCallBack = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_main;
    }

    /**
     * Binds the error panel, toolbar and WebView, then loads the start URL. With no intent extras
     * it returns before any WebView setup, leaving the page empty.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Tapping the error panel hides it and steps back from the blank document that
        // onReceivedError loaded, showing the previous page again. The listener returns true for
        // every event, so the panel takes all touches while shown.
        llError.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {

                case MotionEvent.ACTION_UP:
                    llError.setVisibility(View.GONE);
                    pbWebBase.setVisibility(View.VISIBLE);
                    webBase.setVisibility(View.VISIBLE);
                    webBase.goBack();
                    break;
            }
            return true;
        });

        webViewActivity = this;
        try {
            // Any failure reading the domains is swallowed and leaves the empty map, so no URL is
            // allowed in checkUrlisAdLink.
            webviewDomainMap = MainActivity.mainActivity.getWebviewDomainMap();
        } catch (Exception e) {

        }

        initToolbar();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("basebean");
        } else {
            return;
        }
        if (url != null) {
            // Appends the login token unless "token" already appears past the first character or
            // the host is outside the allowed domains. Example: a path p becomes p?token=T, and
            // p?x=1 becomes p?x=1&token=T. A URL that starts with "token" (index 0) still gets
            // one.
            if (url.indexOf("token") <= 0 && !checkUrlisAdLink(url)) {
                if (url.indexOf("?") > -1) {
                    url += "&token=" + BaseConfig.getLoginToken();
                } else {
                    url += "?token=" + BaseConfig.getLoginToken();
                }
            }

            // Hidden until a page finishes loading; onPageFinished shows it 2 seconds later.
            ivMore.setVisibility(View.INVISIBLE);
            // onProgressChanged reports 0 to 100, matching this maximum.
            pbWebBase.setMax(100);
            WebSettings webSettings = webBase.getSettings();
            //设置WebView属性，能够执行JavaScript脚本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
            final String ua = webSettings.getUserAgentString();
            // Every request from this WebView carries the default agent followed by the app
            // marker, so pages can tell the two apart.
            webSettings.setUserAgentString(ua + ";App/WddApp/dgapp;");
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setDatabaseEnabled(true);
            //chromium, enable HTML5 Web Storage
            webSettings.setSavePassword(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(false);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            // Compatibility mode lets https pages load some http subresources, the way WebView
            // behaved before Lollipop.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Exposes InJavaScriptWdd to pages as window.wdd. Every native command, including the
            // long-press script injected in onPageFinished, enters through its wddJs method.
            webBase.addJavascriptInterface(new InJavaScriptWdd(), "wdd");
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            // Set again without a version check, so on all versions pages are fetched without the
            // HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webBase.setWebChromeClient(new WebChromeClient() {

                // The full-screen view now shown, or null; onHideCustomView uses it to undo only
                // what onShowCustomView did.
                private View myView = null;


                // Chooser callback used by older WebView versions. The picked Uri comes back
                // through onActivityResult under FILECHOOSER_RESULTCODE, on the pre-21 branch
                // only.
                protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                    mUploadMessage = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(i, "File Browser"),
                            FILECHOOSER_RESULTCODE);
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    // A chooser still waiting is answered with null first, because the WebView
                    // expects each callback to be answered once, and a stale one would never
                    // complete.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    uploadMessage = filePathCallback;
                    Intent intent = fileChooserParams.createIntent();
                    try {
                        startActivityForResult(intent, REQUEST_SELECT_FILE);
                    } catch (ActivityNotFoundException e) {
                        // With no app to pick files, the callback is dropped and false tells the
                        // WebView the chooser was not shown.
                        uploadMessage = null;
                        Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                        return false;
                    }
                    return true;
                }

                // Same as the other older forms; acceptType and capture are ignored and only
                // images are offered.
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    mUploadMessage = uploadMsg;
                    Intent intent = new Intent(android.content.Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, "File Browser"),
                            FILECHOOSER_RESULTCODE);
                }

                protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    mUploadMessage = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(i, "File Chooser"),
                            FILECHOOSER_RESULTCODE);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // Skips titles that are only the page URL. Longer titles are cut:
                    // "ABCDEFGHIJKL" (12 chars) shows as "ABCDEFGHIJ...". The cut title is also
                    // what super receives.
                    if (!title.startsWith("http:") && !title.startsWith("https:") && null != tvTitle && !isFinishing()) {
                        if (title.length() > 10) {
                            title = title.substring(0, 10) + "...";
                        }
                        tvTitle.setText(title);
                    }
                    super.onReceivedTitle(view, title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (null != pbWebBase)
                        pbWebBase.setProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
                    // The alert is confirmed right after it is shown, so the page script continues
                    // without waiting for the button; the dialog only displays the message.
                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
                    localBuilder.setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定", null);
                    // Consumes every key, back included, so the dialog closes only through its
                    // button.
                    localBuilder.setOnKeyListener((dialog, keyCode, event) -> true);
                    localBuilder.setCancelable(false);
                    AlertDialog localAlertDialog = localBuilder.create();
                    localAlertDialog.show();
                    result.confirm();
                    return true;
                }

                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }

                @Override
                public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {
                    // OK confirms and Cancel cancels. Keys are consumed, so the remaining way to
                    // close is a touch outside, which also answers cancel; each path settles the
                    // JsResult.
                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
                    localBuilder.setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定", (dialog, which) -> result.confirm())
                            .setNeutralButton("取消", (dialog, which) -> result.cancel());
                    localBuilder.setOnCancelListener(dialog -> result.cancel());
                    localBuilder.setOnKeyListener((dialog, keyCode, event) -> true);
                    AlertDialog localAlertDialog = localBuilder.create();
                    localAlertDialog.show();
                    return true;
                }

                @Override
                public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                    return super.onJsBeforeUnload(view, url, message, result);
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // Shows the full-screen element, such as page video, in videoLayout and hides
                    // the status bar through setFullScreen.
                    super.onShowCustomView(view, callback);
                    videoLayout.addView(view);
                    videoLayout.setVisibility(View.VISIBLE);
                    this.myView = view;
                    setFullScreen();
                }

                @Override
                public void onHideCustomView() {
                    super.onHideCustomView();
                    // A hide without a matching show leaves the layout alone.
                    if (this.myView == null) {
                        return;
                    }
                    videoLayout.removeAllViews();
                    videoLayout.setVisibility(View.GONE);
                    this.myView = null;
                    quitFullScreen();
                }
            });
            // Referer header for the first load; shouldOverrideUrlLoading sends the same header
            // with each in-app navigation.
            final Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "http://www.app-host.example");
            webBase.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Restores automatic image loading if it was switched off.
                    if (null != webBase && null != webBase.getSettings() && !webBase.getSettings().getLoadsImagesAutomatically())
                        webBase.getSettings().setLoadsImagesAutomatically(true);

                    if (null != pbWebBase)
                        pbWebBase.setVisibility(View.GONE);

                    // 给页面图片注入长按事件，长按后回调 longTouchImg
                    try {
                        // Gives each img present at this point a 1200 ms touch hold that calls
                        // window.wdd.wddJs with method longTouchImg and the image src; lifting the
                        // finger sooner clears the timer. Images added to the page later get no
                        // handler.
                        String js = "javascript:var touchStartTimer;var TouchStartImgObjs=document.getElementsByTagName(\"img\");for(var i=0;i<TouchStartImgObjs.length;i++){TouchStartImgObjs[i].ontouchstart=function(){var message={method:'longTouchImg',popType:'image',imageUrl:this.src,jsCallBack:'getAppUserInfoCallBack'};touchStartTimer=setTimeout(function(){window.wdd.wddJs(JSON.stringify(message))},1200)};TouchStartImgObjs[i].ontouchend=function(){clearTimeout(touchStartTimer)}};";
                        webBase.loadUrl(js);
                    } catch (Exception e) {
                    }

                    try {
                        // Calls the page's own onPageFinish hook; a page without one only hits a
                        // script error inside the WebView.
                        if (null != webBase)
                            webBase.loadUrl("javascript:onPageFinish()");
                    } catch (Exception e) {

                    }
                    // After 2 s the more icon is shown only if it is still INVISIBLE, so a GONE
                    // set by hideMoreButton or rightBarButtonItem is not undone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (null != ivMore && ivMore.getVisibility() == View.INVISIBLE)
                                    ivMore.setVisibility(View.VISIBLE);
                            } catch (Exception e) {

                            }
                        }
                    }, 2000);

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (null != pbWebBase)
                        pbWebBase.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                    // Replaces the failed page with an empty document and swaps the WebView for
                    // the error panel on the UI thread.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    try {
                        runOnUiThread(() -> {
                            String data = "<!DOCTYPE html>\n" +
                                    "<html>\n" +
                                    "<head><title></title></head>\n" +
                                    "<body></html>";
                            Toast.makeText(WebViewActivity.this, "页面加载错误,请检查网络是否连接正常!", Toast.LENGTH_SHORT).show();
                            llError.setVisibility(View.VISIBLE);
                            pbWebBase.setVisibility(View.GONE);
                            webBase.setVisibility(View.GONE);
                            // The blank document becomes a history entry, which is what the error
                            // panel's goBack steps over.
                            webBase.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);


                        });
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Every certificate error cancels the load, so such pages are not shown.
                    handler.cancel();
                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Always returns true, so the WebView never follows a link by itself: allowed
                    // http(s) links are reloaded here with the Referer header, and others are
                    // stopped or sent out.
                    final Map<String, String> extraHeaders2 = new HashMap<>();
                    extraHeaders2.put("Referer", "http://www.app-host.example");
                    String overrideUrl = "";
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        overrideUrl = request.getUrl().toString();
                    } else {
                        overrideUrl = request.toString();
                    }

                    if (overrideUrl.startsWith("http:") || overrideUrl.startsWith("https:")) {
                        // Hosts outside webviewDomainMap are stopped.
                        if (checkUrlisAdLink(overrideUrl)) {
                            view.stopLoading();
                        } else {
                            // URLs containing this host string open in a new WebViewActivity for
                            // request 1001; when it returns, onActivityResult calls the page's
                            // onBack().
                            if (overrideUrl.indexOf("chinaums.com") > -1) {
                                Intent intent_history_select = new Intent(WebViewActivity.this, WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("basebean", overrideUrl);
                                intent_history_select.putExtras(bundle);
                                startActivityForResult(intent_history_select, 1001);
                            } else {
                                view.loadUrl(overrideUrl, extraHeaders2);
                            }
                        }

                    } else {
                        // Non-http schemes go to whatever app handles them, unless the navigation
                        // came right after a back step; a missing handler is ignored.
                        if (!isGoback) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(overrideUrl));
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        } else {
                            isGoback = false;
                        }
                    }
                    // Cleared on every overridden navigation, so the flag suppresses at most one
                    // external launch.
                    isGoback = false;
                    return true;
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Older String-based callback with the same rules, except that the special
                    // host string gets no separate WebViewActivity here.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        final Map<String, String> extraHeaders2 = new HashMap<>();
                        extraHeaders2.put("Referer", "http://www.app-host.example");

                        if (checkUrlisAdLink(url)) {
                            view.stopLoading();
                        } else {
                            view.loadUrl(url, extraHeaders2);
                        }

                    } else {
                        if (!isGoback) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        } else {
                            isGoback = false;
                        }
                    }
                    isGoback = false;
                    return true;
                }
            });

            // Downloads are handed to another app through ACTION_VIEW instead of being saved by
            // this WebView.
            webBase.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            });
            webBase.loadUrl(url, extraHeaders);
            // Resize mode lets the page shrink above the keyboard, and the keyboard starts hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * Hides the status bar for full-screen content and lets the content draw under the system
     * windows; quitFullScreen reverses both.
     */
    private void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mImmersionBar.statusBarColor(R.color.colorPrimary).fitsSystemWindows(false).init();
    }

    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the full-screen bit and keeps the other window flags.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mImmersionBar.statusBarColor(R.color.colorPrimary).fitsSystemWindows(true).init();
    }

    private static String toJsString(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * True when the host is outside the allowed domains. With an empty map every URL counts as
     * outside, the start URL included.
     */
    private boolean checkUrlisAdLink(String url) {
        return !isOnDomains(webviewDomainMap, url);
    }

    /** The url's host is one of the domains or below one; TxWebViewActivity checks its pages with it too. */
    static boolean isOnDomains(Map<String, String> domains, String url) {
        // Only the host is compared; path, query and port play no part.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // URLs with no host, such as a relative path or a tel: URI, never match.
        if (host == null) {
            return false;
        }
        for (String key : domains.keySet()) {
            // A key matches its own host or any subdomain, and a leading dot is not doubled. With
            // key example.com: example.com and a.example.com match, badexample.com does not. With
            // key .example.com, the bare host example.com does not match.
            if (host.equals(key) || host.endsWith(key.startsWith(".") ? key : "." + key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles results by request code. The branches are separate ifs, and the early returns in the
     * file chooser part end the whole method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 10003) {
            // Any return from the live screen clears this flag on MiniActivity.miniActivity,
            // whatever the result.
            MiniActivity.miniActivity.AliveIsStaring = false;
        }
        // A result of -100 retries: it shows a 5 s loading dialog and after 1 s restarts
        // LiveCameraActivity with the same extras, again under 10003.
        if (requestCode == 10003 && resultCode == -100) {
            DialogUtil.showLoading(this, "正在检测网络,请稍后...", 5000).show();
            final Intent intent2 = new Intent(this, LiveCameraActivity.class);
            intent2.putExtras(intent.getExtras());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivityForResult(intent2, 10003);
                    DialogUtil.closeLoading();
                }
            }, 1000);

        }

            // Only the chooser form that matches the running version is answered; on SDK 21 and
            // above a FILECHOOSER_RESULTCODE result is ignored.
            if (Build.VERSION.SDK_INT >= 21) {
                if (requestCode == REQUEST_SELECT_FILE) {
                    if (uploadMessage == null)
                        return;
                    // parseResult gives null on cancel, which tells the page nothing was chosen.
                    uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    uploadMessage = null;
                }
            } else {
                if (requestCode == FILECHOOSER_RESULTCODE) {
                    if (null == mUploadMessage)
                        return;
                    // Cancel or missing data gives null.
                    Uri result = intent == null || resultCode != RESULT_OK ? null
                            : intent.getData();
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }

        // Scanner text goes to JsCallBack as a quoted JS string; an empty text or an empty
        // callback name sends nothing.
        if (intent != null && requestCode == SCANQRCODERESULTCODE) {
            Bundle extras = intent.getExtras();
            String result = extras.getString("result");

            if (!JsCallBack.equals("") && !result.equals("")) {
                webBase.loadUrl("javascript:" + JsCallBack + "(" + toJsString(result) + ")");
            }
        }
        // Every activity started with 1001 (child web pages, SMS recharge) ends with a call to the
        // page's onBack(), whatever its result.
        if (requestCode == 1001) {
            webBase.loadUrl("javascript:onBack()");
        }
        // goSmsTemplate and goShopReport both start with 1005; a returned "smscontent" goes to
        // JsCallBack as a quoted JS string.
        if (requestCode == 1005 && null != intent) {
            Bundle extras = intent.getExtras();
            String smscon = extras.getString("smscontent");
            if (!JsCallBack.equals("") && !smscon.equals("")) {
                webBase.loadUrl("javascript:" + JsCallBack + "(" + toJsString(smscon) + ")");
            }
        }
        // Result of the photo picker (request 10); an empty list means the user confirmed no
        // photos.
        if (requestCode == 10 && null != intent && null != intent.getStringArrayListExtra("select_result")) {
            try {
                ArrayList<String> photos = intent.getStringArrayListExtra("select_result");
                if (photos.isEmpty()) {
                    Toast.makeText(this, "已取消上传图片", Toast.LENGTH_SHORT).show();

                } else {
                    // The accumulators are reset so the final callback carries only this batch.
                    uploadImageList.clear();
                    uploadImages = "";
                    UploadFileImgs(photos, 0);
                }
            } catch (Exception e) {
                throw e;
            }
        }

    }

    @Override
    public void onBackPressed() {
        try {
            if (webBase.canGoBack()) {
                // Shows the close button so a user deep in history can leave with one tap.
                isGoback = true;
                tvClose.setVisibility(View.VISIBLE);
                webBase.goBack();
            } else {
                // At the root, H5back text is returned under RESULT_OK as "result"; without it the
                // caller gets the default cancelled result.
                if (resultTxt.length() > 0) {
                    Intent intent = new Intent();//创建Intent对象
                    Bundle bundle = new Bundle();//创建Bundle对象
                    bundle.putString("result", resultTxt);//装入数据
                    intent.putExtras(bundle);//把Bundle塞入Intent里面
                    this.setResult(RESULT_OK, intent);
                }
                finish();
            }
        } catch (Exception e) {

        }

    }

    private void initToolbar() {
        // Toolbar navigation behaves like back but never returns resultTxt.
        toolbar.setNavigationOnClickListener(v -> {

            if (webBase.canGoBack()) {
                isGoback = true;
                tvClose.setVisibility(View.VISIBLE);
                webBase.goBack();
            } else {
                finish();
            }
        });
    }

    AlertDialog dialogMore;

    /**
     * Handles the close text, the page-defined text button and the more icon.
     */
    @OnClick({R.id.tv_close, R.id.nest_item, R.id.iv_more})
    public void onViewClicked(View view) {
        WebViewActivity activity = this;
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.nest_item:
                // Only link text containing "javascript" is loaded, so the button runs script in
                // the current page.
                if (link.contains("javascript")) {
                    webBase.loadUrl(link);
                }
                break;
            case R.id.iv_more:
                // Kept in dialogMore so hideMoreButton can close it. Index 0 reloads, 1 copies the
                // current URL, and 2 (cancel) falls through to default.
                dialogMore = new AlertDialog.Builder(this)
                        .setItems(new String[]{"刷新", "复制链接", "取消"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        webBase.reload();
                                        break;
                                    case 1:
                                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        // 将文本内容放到系统剪贴板里。
                                        cm.setText(webBase.getUrl());
                                        Toast.makeText(activity, "已复制到粘贴板", Toast.LENGTH_LONG).show();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * Reports a payment code to the page: toasts for 0, -1 and -2, then JsCallBack gets the code
     * as a quoted string, e.g. a cancel becomes callback('-2'). Other codes get no toast but are
     * still passed on.
     */
    public void payResult(int result, String text) {
        showLoading(null, 0);

        switch (result) {
            case 0:
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                break;
            case -1:
                Toast.makeText(this, "支付异常", Toast.LENGTH_LONG).show();
                break;
            case -2:
                Toast.makeText(this, "您取消了支付", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }

        if (!JsCallBack.equals("")) {
            webBase.loadUrl("javascript:"+JsCallBack+"('"+result+"')");
        }
    }

    /**

     * @param bitmap 要分享的bitmap
     * @param which  0--分享到对话/1--分享到朋友圈/2--保存图片
     */
    public void showdialog(Bitmap bitmap, int which) {
        // The thumbnail is scaled to 80 x 80; the full bitmap is the shared image.
        int THUMB_SIZE = 80;
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.setThumbImage(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current millis serve as the transaction id, so each request gets its own.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        switch (which) {
            case 0://分享到微信好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
                ApiConstant.WX_API.sendReq(req);
                break;
            case 1://分享到微信朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                ApiConstant.WX_API.sendReq(req);
                break;
            case 2://保存至相册
                // Saving runs before the recycle below, which must stay last because every branch
                // still reads the bitmap.
                saveImageToGallery(bitmap);
                break;
            default:
                break;
        }
        // The caller must not use the bitmap after this call.
        bitmap.recycle();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, named by the current millis, into the public DCIM
     * folder, then registers it with MediaStore and asks the media scanner to index it. An
     * unmounted card shows a toast, and a failed write returns without any message.
     */
    public void saveImageToGallery(Bitmap mBitmap) {

        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            // 检测sd是否可用
            showToast("sdcard未使用");
            return;
        }
        FileOutputStream b = null;
        // 获取SDCard指定目录下
        File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File dir = sdCardDir.getAbsoluteFile();
        // mkdir creates only the last folder of the path.
        if (!dir.exists()) {
            dir.mkdir();   // 创建文件夹
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);  //新建文件

        try {
            b = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
            b.flush();
            b.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            //刷新相册
            MediaStore.Images.Media.insertImage(getApplication().getContentResolver(), file.getAbsolutePath(),
                    fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The scan broadcast makes gallery apps list the new file.
        getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showToast("图片保存成功!");

    }

    /**
     * @param bitmap 要分享的bitmap
     * @param which  0--分享到对话/1--分享到朋友圈
     */
    public void showdialogmsg(Bitmap bitmap, int which, WddJs wddJs) {
        int THUMB_SIZE = 80;
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.title = wddJs.title;
        msg.description = wddJs.text;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.setThumbImage(thumbBmp);
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = wddJs.link;
        // Replaces the image object set above, so what is shared is a web page link with title,
        // description and the thumbnail; the full image is not sent.
        msg.mediaObject = wxWebpageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        switch (which) {
            case 0://分享到微信好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
                ApiConstant.WX_API.sendReq(req);
                break;
            case 1://分享到微信朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                ApiConstant.WX_API.sendReq(req);
                break;
            // Index 2 sends nothing, yet the bitmap is still recycled below.
            case 2:

                break;
            default:
                break;
        }
        bitmap.recycle();
    }

    /**
     * Returns the network provider's last fix, or null when coarse location is not granted or that
     * provider is off; "location" is the value of Context.LOCATION_SERVICE. No new fix is
     * requested, so a device without a cached fix also gives null.
     */
    public static Location getNetWorkLocation(Context paramContext) {
        LocationManager locationManager = (LocationManager) paramContext.getSystemService("location");
        if (ActivityCompat.checkSelfPermission(paramContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (locationManager.isProviderEnabled("network")) {
            return locationManager.getLastKnownLocation("network");
        }
        return null;
    }

    /**
     * Resumes flows paused for permissions: storage (7) then camera (10) before the picker, and
     * fine (11) or coarse (12) location before getposition. Each check reads only the first grant
     * result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A storage grant still needs the camera before the picker opens, because the
                // picker is set to offer taking photos.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
                } else {
                    showPicSelect(imagenum);
                }

            } else {
                showToast("请允许授权使用完整功能!");
            }
        }
        if (requestCode == REQUEST_CAMERA_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                showPicSelect(imagenum);
            } else {

                showToast("请允许授权使用完整功能!");
            }
        }
        if (requestCode == 11) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getposition();
            } else {
                showToast("请允许授权定位使用完整功能!");
            }

        }
        if (requestCode == 12) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                getposition();
            } else {
                showToast("请允许授权定位使用完整功能!");
            }

        }
    }

    /**
     * Sends the last known position to JsCallBack as two bare numbers, longitude first.
     */
    private void getposition() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network off, the user is sent to the location settings; request code 0
        // has no result branch, so the page gets nothing until it asks again.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Toast.makeText(this, "请打开网络或GPS定位功能!", Toast.LENGTH_SHORT).show();
            Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(gpsIntent, 0);
        } else {
            Double longitude = 0.0, latitude = 0.0;
            try {
                // The GPS fix comes first, the network fix is the fallback, and 0,0 is used when
                // neither has one. Example: a network fix at longitude 113.26, latitude 23.13
                // calls callback(113.26,23.13).
                Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (null == gpsLocation) {
                    Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    longitude = (null == networkLocation ? 0 : networkLocation.getLongitude());
                    latitude = (null == networkLocation ? 0 : networkLocation.getLatitude());
                } else {
                    longitude = (null == gpsLocation ? 0 : gpsLocation.getLongitude());
                    latitude = (null == gpsLocation ? 0 : gpsLocation.getLatitude());
                }
                final Double finalLng = longitude;
                final Double finalLat = latitude;
                // Posted to the UI thread because the bridge thread can reach here, and WebView
                // calls must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webBase.loadUrl("javascript:" + JsCallBack + "(" + String.valueOf(finalLng) + "," + String.valueOf(finalLat) + ")");
                    }
                });

            } catch (SecurityException e) {

                e.printStackTrace();
            }

        }
    }

    /**
     * True when packageName is among all installed packages. It scans getInstalledPackages one by
     * one, so the cost grows with the number of apps; a null list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，加入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);

    }

    /**
     * Destination set by showmaplist; the map URIs put latitudes first and longitude second.
     */
    double latitudes = 0, longitude = 0;
    String locationname = "";

    /**
     * Offers three map apps. Each opens a marker or navigation URI at latitudes,longitude with
     * locationname as its title, and one that is not installed brings an offer to open its store
     * page. The fourth item, cancel, matches no case.
     */
    public void showdaohanglist() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"百度地图", "高德地图", "腾讯地图", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:

                                if (isAvilible(WebViewActivity.this, "com.baidu.BaiduMap"))//传入指定应用包名
                                {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("baidumap://map/marker?location="
                                                    + latitudes + "," + longitude
                                                    + "&title=" + locationname + "&content=" + locationname
                                                    + "&traffic=on&src=com.wdd.dpdg"));
                                    intent.setPackage("com.baidu.BaiduMap");
                                    startActivity(intent);
                                } else {
                                    DialogUtil.showDialogMessage(WebViewActivity.this, "提示", "您尚未安装百度地图,是否立即安装?", new String[]{"取消", "确定"}, (dialogInterface, i) -> {
                                        if (i == DialogInterface.BUTTON_POSITIVE) {
                                            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                            Intent intentapp = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intentapp);
                                        }
                                    }).show();
                                }
                                break;
                            case 1:
                                if (isAvilible(WebViewActivity.this, "com.autonavi.minimap"))//传入指定应用包名
                                {
                                    // This app takes lat and lon as separate query keys, unlike
                                    // the combined location value of the first option.
                                    StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                                            .append("yitu8_driver")
                                            .append("&lat=").append(latitudes)
                                            .append("&lon=").append(longitude)
                                            .append("&dev=").append(1)
                                            .append("&style=").append(0);
                                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.setPackage("com.autonavi.minimap");
                                    startActivity(intent);

                                } else {
                                    DialogUtil.showDialogMessage(WebViewActivity.this, "提示", "您尚未安装高德地图,是否立即安装?", new String[]{"取消", "确定"}, (dialogInterface, i) -> {
                                        if (i == DialogInterface.BUTTON_POSITIVE) {
                                            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                            Intent intentapp = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intentapp);
                                        }
                                    }).show();
                                }


                                break;
                            case 2:
                                if (isAvilible(WebViewActivity.this, "com.tencent.map"))//传入指定应用包名
                                {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("qqmap://map/marker?marker=coord:"
                                                    + latitudes + "," + longitude
                                                    + ";title:" + locationname + ";addr:" + locationname + "&referer=com.wdd.dpdg"));
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.setPackage("com.tencent.map");
                                    startActivity(intent);

                                } else {
                                    DialogUtil.showDialogMessage(WebViewActivity.this, "提示", "您尚未安装腾讯地图,是否立即安装?", new String[]{"取消", "确定"}, (dialogInterface, i) -> {
                                        if (i == DialogInterface.BUTTON_POSITIVE) {
                                            Uri uri = Uri.parse("market://details?id=com.tencent.map");
                                            Intent intentapp = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intentapp);
                                        }
                                    }).show();
                                }
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Starts navigation in the first installed of three map apps, checked in a fixed order; with
     * none installed it only shows a toast.
     */
    private void goDanghang() {
        if (isAvilible(this, "com.baidu.BaiduMap"))//传入指定应用包名
        {
            StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?location=")
                    .append(latitudes).append(",").append(longitude)
                    .append("&type=TIME");
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.baidu.BaiduMap");
            startActivity(intent);

        } else if (isAvilible(this, "com.autonavi.minimap"))//传入指定应用包名
        {
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                    .append("yitu8_driver")
                    .append("&lat=").append(latitudes)
                    .append("&lon=").append(longitude)
                    .append("&dev=").append(1)
                    .append("&style=").append(0);
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);

        } else if (isAvilible(WebViewActivity.this, "com.google.android.apps.maps")) {
            StringBuffer stringBuffer = new StringBuffer("google.navigation:q=")
                    .append(latitudes).append(",").append(longitude)
                    .append("&mode=d");

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
            i.setPackage("com.google.android.apps.maps");
            startActivity(i);
        } else {
            showToast("您尚未安装地图软件");
        }
    }

    /**
     * Opens the multi-select picker with a camera entry and at most size photos, pre-selecting
     * imagePaths; the chosen list returns to onActivityResult under request 10.
     */
    private void showPicSelect(Integer size) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        intent.setMaxTotal(size); // 最多选择照片数量
        intent.setSelectedPaths(imagePaths); // 已选中的照片地址
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * Compressed copy written for the current upload; onNext deletes it once that upload succeeds.
     * Uploads run one at a time, so it belongs either to the file being uploaded or to an earlier
     * one.
     */
    File compressFile;

    /**
     * Builds the multipart body for one file. If the image is wider than 800 px and yasuobili is
     * not "no", it first shrinks a copy.
     */
    public Map<String, RequestBody> uploadHeadImgParams(File file) {
        //创建一个临时压缩图片
        Bitmap bitmap = RxImageUtils.getBitmap(file);
        if (bitmap != null) {
            if (bitmap.getWidth() > 800 && !yasuobili.equals("no")) {
                if (yasuobili.equals("")) {
                    // Default rule: more than 2,000,000 bytes passes width/3, otherwise width/2.
                    // Example: a 1200 x 1600 bitmap at 4 bytes per pixel is 7,680,000 bytes, so
                    // 400 is passed.
                    if (bitmap.getByteCount() > 2000000)
                        bitmap = RxImageUtils.compressByScale(bitmap, bitmap.getWidth() / 3);
                    else
                        bitmap = RxImageUtils.compressByScale(bitmap, bitmap.getWidth() / 2);
                } else {
                    // Text "w_q": "2_80" passes width/2 and then quality 80. A w of 0 or less
                    // skips scaling, and a q outside 1 to 99 skips quality. Text without "_"
                    // compresses nothing but is still saved as a copy, and non-numeric parts throw
                    // NumberFormatException.
                    if (yasuobili.indexOf("_") > -1) {
                        float w = Float.valueOf(yasuobili.split("_")[0]);
                        int zhiliang = Integer.valueOf(yasuobili.split("_")[1]);
                        if (w > 0) {
                            bitmap = RxImageUtils.compressByScale(bitmap, bitmap.getWidth() / w);
                        }

                        if (zhiliang > 0 && zhiliang < 100) {
                            bitmap = RxImageUtils.compressByQuality(bitmap, (int) zhiliang);
                        }
                    }

                }
                // A copy that could not be written leaves the original file to be uploaded.
                compressFile = RxImageUtils.saveBitmapFile(bitmap, ApiConstant.NET_DATA_PATH + "/" + file.getName());
                if (compressFile != null) {
                    file = compressFile;
                }
            }
        }
        Map<String, RequestBody> bodyMap = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), file);
        bodyMap.put("Files\";filename=\"" + file.getName(), body);
        return bodyMap;
    }

    /**
     * Uploads ImageLisy one file at a time from pos, starting each next upload only in the
     * previous one's success handler. After the last success the page's JsCallBack gets all URLs
     * in one quoted string. Example: three photos run with pos 0, 1 and 2 and end with
     * callback('u1,u2,u3').
     */
    private void UploadFileImgs(ArrayList<String> ImageLisy, Integer pos) {
        // A pos past the end does nothing, which also ends the chain.
        if (ImageLisy.size() > pos) {
            String pathiamge = ImageLisy.get(pos);
            File f = new File(pathiamge);
            // The progress text counts from 1: pos 0 of 3 shows the first of three.
            showLoading("正在上传第" + (pos + 1) + "张/共" + ImageLisy.size() + "张", 0);
            RxService.createApi(APIFunction.class)
                    .upload(uploadHeadImgParams(f))
                    .compose(setThread())
                    .subscribe(new Observer<BasePicture>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull BasePicture basePicture) {
                            if (basePicture.isSuccess()) {
                                String url = basePicture.getResult();
                                uploadImageList.add(url);
                                // Joins with commas and no leading one: "" becomes "u1", then
                                // "u1,u2".
                                uploadImages += (uploadImages.equals("") ? "" : ",") + url;
                                if (null != compressFile && compressFile.exists() && compressFile.isFile())
                                    compressFile.delete();
                                // Only the last file sends the callback; every other file starts
                                // the next upload.
                                if (pos >= ImageLisy.size() - 1) {
                                    showLoading(null, 0);
                                    showToast("上传成功");
                                    if (null != JsCallBack && null != uploadImages && !JsCallBack.equals("") && !uploadImages.equals("")) {
                                        webBase.loadUrl("javascript:" + JsCallBack + "('" + uploadImages + "')");
                                    }
                                } else {
                                    showLoading(null, 0);
                                    UploadFileImgs(ImageLisy, pos + 1);
                                }
                            } else {
                                showLoading(null, 0);
                                // A rejected upload shows getResult and stops the batch; earlier
                                // URLs stay in uploadImageList but are not sent to the page.
                                DialogUtil.showDialogMessage(WebViewActivity.this, "提示", basePicture.getResult(), new String[]{"确定"}, null).show();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A transport error also stops the batch, and the page gets no
                            // callback.
                            showLoading(null, 0);
                            showToast("上传失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Pending callback from onShowFileChooser, answered and cleared in onActivityResult.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Pending callback from the older openFileChooser forms; the type is raw because one form
     * passes an untyped callback.
     */
    private ValueCallback mUploadMessage;

    final class InJavaScriptWdd {

        /**
         * Entry point for page commands. It runs on a WebView background thread, so WebView calls
         * are posted with runOnUiThread. The JSON is parsed into WddJs, and its jsCallBack
         * replaces JsCallBack before the method field picks the action. The return value is always
         * the empty string.
         */
        @JavascriptInterface
        public String wddJs(String json) {

            Gson gson = new Gson();
            WddJs wddJs = gson.fromJson(json, WddJs.class);
            JsCallBack = wddJs.jsCallBack;
            String result = "";
            Log.d("2222222222222222", "wddJs: " + wddJs.method);
            switch (wddJs.method) {
                case "wechatPay":
                    // Records "webviewpay" in BaseConfig before sending the PayReq; packageValue
                    // is the fixed value the WeChat SDK takes for app payment.
                    BaseConfig.setPaytype("webviewpay");
                    showLoading("正在启用微信支付", 5000);
                    PayReq request = new PayReq();
                    request.appId = wddJs.appid;
                    request.partnerId = wddJs.partnerid;
                    request.prepayId = wddJs.prepayid;
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wddJs.noncestr;
                    request.timeStamp = wddJs.timestamp;
                    request.sign = wddJs.sign;
                    ApiConstant.WX_API.sendReq(request);
                    break;
                case "H5back":
                    // Empty or missing text keeps any earlier resultTxt; back then runs on the UI
                    // thread, stepping history or finishing with the result.
                    if (null != wddJs.text && wddJs.text.length() > 0) {
                        resultTxt = wddJs.text;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    });

                    break;
                case "close":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                    break;
                case "openLink":
                    // tabType "tx" picks TxWebViewActivity, and anything else a new
                    // WebViewActivity. Both use 1001, so the page's onBack() runs when the child
                    // closes.
                    if (null != wddJs.tabType && wddJs.tabType.equals("tx")) {
                        Intent intent_history_select = new Intent(WebViewActivity.this, TxWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("basebean", wddJs.link);
                        intent_history_select.putExtras(bundle);
                        startActivityForResult(intent_history_select, 1001);
                    } else {
                        Intent intent_history_select = new Intent(WebViewActivity.this, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("basebean", wddJs.link);
                        intent_history_select.putExtras(bundle);
                        startActivityForResult(intent_history_select, 1001);
                    }

                    break;
                case "gotobluetoothprint":
                    // The command's text goes to the print screen as "basedata".
                    Intent intent_print = new Intent(WebViewActivity.this, PrintSmallActivity.class);
                    Bundle bundlePrint = new Bundle();
                    bundlePrint.putString("basedata", wddJs.text);
                    intent_print.putExtras(bundlePrint);
                    startActivityForResult(intent_print, 1008);
                    break;
                case "startWechat":
                    Toast.makeText(WebViewActivity.this, "正在启动微信", Toast.LENGTH_SHORT).show();
                    Intent mobileintent = new Intent();

                    mobileintent.setAction(Intent.ACTION_MAIN);
                    mobileintent.addCategory(Intent.CATEGORY_LAUNCHER);

                    // Starts the app's launcher entry if the package is installed; otherwise only
                    // the toast appears.
                    Intent mIntent = getPackageManager()
                            .getLaunchIntentForPackage("com.tencent.mm");
                    if (mIntent != null) {
                        startActivity(mIntent);
                    }

                    break;
                case "goxcx":
                    // text carries the mini program user name and link its page path.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = wddJs.text;
                    req.path = wddJs.link;
                    req.miniprogramType = 0; // 正式版小程序
                    ApiConstant.WX_API.sendReq(req);
                    break;
                case "copy":
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setText(wddJs.text);
                    Toast.makeText(WebViewActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                    break;
                case "getcopytext":
                    ClipboardManager cmb2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 读取系统剪贴板里的文本
                    CharSequence clipText = cmb2.getText();
                    // An empty clipboard gives "", and the callback still runs with an empty
                    // string.
                    String text = clipText == null ? "" : clipText.toString();

                    if (!JsCallBack.equals("")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    webBase.loadUrl("javascript:" + JsCallBack + "(" + toJsString(text) + ")");
                                } catch (Exception e) {

                                }
                            }
                        });

                    }
                    break;

                // Accepted but ignored, so they do not reach the runapperror default.
                case "showPop":
                case "showPic":
                    break;
                case "imagePic":
                    // imageNum must be numeric. It caps the picker count and is also kept in
                    // imagenum for the permission callback path.
                    final Integer num = Integer.valueOf(wddJs.imageNum);
                    yasuobili = null == wddJs.text ? "" : wddJs.text;
                    imagenum = num;
                    int osversion = Integer.valueOf(Build.VERSION.SDK);
                    // Above 22 (Android 6.0 and later) runtime permissions apply: storage, then
                    // camera, then the picker, and onRequestPermissionsResult resumes after each
                    // grant.
                    if (osversion > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                        } else {
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
                            } else {
                                showPicSelect(num);
                            }
                        }
                    } else {//系统版本小于6.0或者相等
                        showPicSelect(num);
                    }
                    break;
                case "hideMoreButton":
                    if (null != dialogMore) {
                        dialogMore.cancel();
                        dialogMore.closeOptionsMenu();
                    }
                    // GONE also stops the delayed show in onPageFinished, which acts only on
                    // INVISIBLE.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != ivMore)
                                ivMore.setVisibility(View.GONE);
                            if (null != dialogMore) {
                                dialogMore.cancel();
                                dialogMore.closeOptionsMenu();
                            }
                        }
                    });


                    break;
                case "imageBrowser":
                    imagePaths.clear();
                    // imgs is a comma-separated list, and poi is the index passed to
                    // setCurrentItem; e.g. "a,b,c" with poi "1" opens at b.
                    String[] imgs = wddJs.imgs.split(",");
                    for (Integer i = 0; i < imgs.length; i++) {
                        imagePaths.add(imgs[i]);
                    }
                    Integer poi = Integer.valueOf(wddJs.poi);
                    //点击相册浏览预览图
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(WebViewActivity.this);
                    intent.setCurrentItem(poi);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                    break;
                case "location":
                    int osversion2 = Integer.valueOf(Build.VERSION.SDK);
                    // Fine location is requested first, then coarse; getposition runs once both
                    // are granted or on versions without runtime permissions.
                    if (osversion2 > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 11);
                        } else {
                            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 12);
                            } else {
                                getposition();
                            }
                        }
                    } else {//系统版本小于6.0或者相等
                        getposition();
                    }
                    break;
                case "showmaplist":
                    // lat and lng must parse as doubles; they are stored for showdaohanglist,
                    // which this command opens at once.
                    latitudes = Double.parseDouble(wddJs.lat);
                    longitude = Double.parseDouble(wddJs.lng);
                    locationname = wddJs.text;
                    showdaohanglist();
                    break;
                case "sharemsg":
                    final String ShopMallImageQrcode = wddJs.imageUrl;
                    DialogUtil.showDialogList(WebViewActivity.this, new String[]{"分享给微信好友", "分享到微信朋友圈"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A base64 data URI is decoded here and shared as an image through
                            // showdialog. Any other address is loaded on an IO thread and, after
                            // storage permission, shared as a web page link with the command's
                            // title and text through showdialogmsg. Load errors are only printed.
                            if (ShopMallImageQrcode.indexOf("data:image") > -1 && ShopMallImageQrcode.indexOf("base64") > -1) {
                                Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(ShopMallImageQrcode);
                                showdialog(bitmap, which);
                            } else {
                                Observable.just(ShopMallImageQrcode)
                                        .subscribeOn(Schedulers.io())
                                        .map(RxImageUtils::GetLocalOrNetBitmap)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(bitmap -> {
                                            RxPermissionsUtils.requestWriteExternalStorage(WebViewActivity.this, () -> {
                                                showdialogmsg(bitmap, which, wddJs);
                                            });
                                        }, Throwable::printStackTrace);
                            }
                        }
                    }).show();
                    break;
                case "goAlive":
                    Intent intentalive = new Intent(WebViewActivity.this, CreateOpenLiveActivity.class);
                    startActivity(intentalive);
                    break;
                case "startQrcode":
                    JsCallBack = wddJs.jsCallBack;
                    // Camera permission is requested first; the scan result returns under
                    // SCANQRCODERESULTCODE and goes to JsCallBack.
                    Intent openCameraIntent = new Intent(WebViewActivity.this, SimpleCaptureActivity.class);
                    RxPermissionsUtils.requestCamera(WebViewActivity.this, () -> {
                        startActivityForResult(openCameraIntent, SCANQRCODERESULTCODE);
                    });
                    break;
                case "startAlive":
                    PackageManager pkgManager = getPackageManager();

                    // Check for permission to record audio
                    boolean audioSatePermission = (pkgManager.checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName()) == PackageManager.PERMISSION_GRANTED);
                    boolean cameraPermission = (pkgManager.checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED);

                    // Missing permissions are requested, but the live screen does not open in the
                    // same call; it opens only when both were already granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !audioSatePermission) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 10001);
                    } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !cameraPermission)) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 10002);
                    }
                    if (audioSatePermission && cameraPermission) {//创建直播间
                        Intent intent2 = new Intent(WebViewActivity.this, LiveCameraActivity.class);
                        Bundle bundle2 = new Bundle();
                        try {
                            // text holds the room as JSON. Empty text opens nothing, and any
                            // missing key raises JSONException, which shows a toast.
                            if (wddJs.text.length() > 0) {
                                JSONObject jsonObj = new JSONObject(wddJs.text);
                                bundle2.putString("alivetitle", jsonObj.getString("liro_name"));
                                bundle2.putString("aliveroomid", jsonObj.getString("liro_id"));
                                bundle2.putString("pushguid", jsonObj.getString("liro_id"));
                                bundle2.putString("alivelogo", jsonObj.getString("liro_picture"));
                                bundle2.putBoolean("bool_meiyan", jsonObj.getString("liro_meiyan").equals("1"));
                                bundle2.putBoolean("bool_jingyin", jsonObj.getString("liro_jingyin").equals("1"));
                                bundle2.putBoolean("bool_fanzhuan", jsonObj.getString("liro_xiangji").equals("1"));
                                bundle2.putBoolean("bool_shanguangdeng", jsonObj.getString("liro_sanguangdeng").equals("1"));
                                bundle2.putBoolean("bool_hengping", jsonObj.getString("liro_fangxiang").equals("heng"));
                                // liro_qingxidu is shifted by one: 0 becomes fenbianlv 1.
                                bundle2.putInt("fenbianlv", jsonObj.getInt("liro_qingxidu") + 1);
                                bundle2.putString("play_ispay", jsonObj.getString("liro_play_ispay"));
                                bundle2.putString("play_paymoney", jsonObj.getString("liro_play_paymoney"));
                                bundle2.putString("play_back_paymoney", jsonObj.getString("liro_play_back_paymoney"));
                                bundle2.putString("play_free_timer", jsonObj.getString("liro_play_free_timer"));
                                bundle2.putString("logo", jsonObj.getString("liro_logo"));
                                bundle2.putString("task_push_id", jsonObj.getString("liro_task_push_id"));
                                bundle2.putString("class_id", jsonObj.getString("liro_class_id"));
                                bundle2.putString("valid_code", jsonObj.getString("liro_valid_code"));
                                bundle2.putString("videosrc", jsonObj.getString("liro_videosrc"));
                                intent2.putExtras(bundle2);
                                startActivityForResult(intent2, 10003);
                            }
                        } catch (JSONException e) {
                            ToastUtil.showToast(WebViewActivity.this, "数据异常", 1);
                            e.printStackTrace();
                        }
                    }
                    break;
                case "goPushLog":
                    Intent intent2 = new Intent(WebViewActivity.this, SendSmsLogActivity.class);
                    intent2.putExtra("dwns_id", "0");
                    intent2.putExtra("sendtype", "wechat");
                    intent2.putExtra("mnt_id", wddJs.text);
                    startActivity(intent2);
                    break;
                case "goSendSms":
                    final Map<String, Object> map = new HashMap<String, Object>();
                    // The single map entry pairs text as key with link as value; commit writes the
                    // "type" preference before SendSmsActivity starts.
                    map.put(wddJs.text, wddJs.link);
                    SharedPreferences sharedPreferences = getSharedPreferences("sendsmsinfo", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("type", "system");
                    editor.commit();

                    SerializableMap myMap = new SerializableMap();//将map数据添加到封装的myMap中
                    myMap.setMap(map);

                    final Intent intentSms = new Intent(WebViewActivity.this, SendSmsActivity.class);
                    intentSms.putExtra("frompage", "webview");
                    intentSms.putExtra("smscontent", "");
                    intentSms.putExtra("sendSmsMemberList", myMap);
                    startActivityForResult(intentSms, 1000);
                    break;
                case "goSmsTemplate":
                    Intent intentSmsTemplate = new Intent(WebViewActivity.this, SmsTemplateClassActivity.class);
                    startActivityForResult(intentSmsTemplate, 1005);
                    break;
                case "goSmsRecharge":
                    Intent intentSmsRecharge = new Intent(WebViewActivity.this, SmsRechargeActivity.class);
                    startActivityForResult(intentSmsRecharge, 1001);
                    break;
                case "goShopReport":
                    // sid and vs_id both carry vsid. Request 1005 is shared with goSmsTemplate, so
                    // a returned "smscontent" extra also reaches JsCallBack.
                    Intent intentShopReport = new Intent(WebViewActivity.this, ShopReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", wddJs.text);
                    bundle.putString("sid", wddJs.vsid);
                    bundle.putString("vs_id", wddJs.vsid);
                    bundle.putBoolean("isFormH5", true);
                    intentShopReport.putExtras(bundle);
                    startActivityForResult(intentShopReport, 1005);
                    break;
                case "runJs":
                    // funjs is loaded as given, on the UI thread.
                    String url = wddJs.funjs;

                    runOnUiThread(() -> webBase.loadUrl(url));
                    Log.e("====", "============================");
                    break;
                case "appfun":
                    // Any other text value opens nothing.
                    switch (wddJs.text) {
                        case "yuangongmanage":
                            Intent intent1 = new Intent(WebViewActivity.this, StoreStaffListActivity.class);
                            startActivity(intent1);
                            break;
                        case "membertag":
                            Intent intentMemberTagIntent = new Intent(WebViewActivity.this, StoreMemberTagActivity.class);
                            startActivity(intentMemberTagIntent);
                            break;
                        case "daogoupingjia":
                            Intent intent12 = new Intent(WebViewActivity.this, StoreGuideTagActivity.class);
                            startActivity(intent12);
                            break;
                    }

                    break;
                case "showMoreButton":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivMore.setVisibility(View.VISIBLE);
                        }
                    });

                    break;
                case "rightBarButtonItem":
                    // Stores the link for the text button, then shows that button with the
                    // command's text in place of the more icon.
                    link = wddJs.link;
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                nestItem.setVisibility(View.VISIBLE);
                                ivMore.setVisibility(View.GONE);
                                nestItem.setText(wddJs.text);
                            } catch (Exception e) {
                            }
                        }
                    });

                    break;
                case "longTouchImg":
                    try {
                        // Sent by the script injected in onPageFinished. Unlike sharemsg, a loaded
                        // image is shared as the image itself, and a third option saves it to the
                        // gallery.
                        final String ShopMallImageQrcode2 = wddJs.imageUrl;
                        DialogUtil.showDialogList(WebViewActivity.this, new String[]{"分享给微信好友", "分享到微信朋友圈", "保存到相册"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (ShopMallImageQrcode2.indexOf("data:image") > -1 && ShopMallImageQrcode2.indexOf("base64") > -1) {
                                    Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(ShopMallImageQrcode2);
                                    showdialog(bitmap, which);
                                } else {
                                    Observable.just(ShopMallImageQrcode2)
                                            .subscribeOn(Schedulers.io())
                                            .map(RxImageUtils::GetLocalOrNetBitmap)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bitmap -> {
                                                RxPermissionsUtils.requestWriteExternalStorage(WebViewActivity.this, () -> {
                                                    showdialog(bitmap, which);
                                                });
                                            }, Throwable::printStackTrace);
                                }
                            }
                        }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Unknown methods call the page's runapperror with the method name, so the
                    // page learns the command is not supported.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                webBase.loadUrl("javascript:runapperror(\"" + wddJs.method + "\")");
                            } catch (Exception e) {

                            }
                        }
                    });
                    break;
            }
            // result is never reassigned, so pages always receive an empty string.
            return result;

        }
    }
}
