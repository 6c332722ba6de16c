/*
 * Hosts a web page in the X5 WebView and exposes a JavaScript bridge named "wdd" through which the
 * page drives native features: opening other screens, sharing images or links to WeChat, picking
 * and uploading photos, scanning QR codes, reading location, map navigation and WeChat payment.
 * initView takes the URL from the "basebean" extra, appends the login token for app-domain links,
 * configures settings and the two clients, then loads the page. Results return to the page by
 * loading "javascript:<callback>(...)", where the callback name is the jsCallBack of the latest
 * bridge call; it is kept in JsCallBack and read by onActivityResult, payResult, getposition and
 * the upload chain. pageUrl is refreshed on every page start and gates every bridge call.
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
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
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
import com.cytatix.wodada.ui.activity.Other.PrintSmallActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsLogActivity;
import com.cytatix.wodada.ui.activity.member.SmsRechargeActivity;
import com.cytatix.wodada.ui.activity.member.SmsTemplateClassActivity;
import com.cytatix.wodada.util.Base64BitmapUtil;
import com.cytatix.wodada.util.DialogUtil;
import com.cytatix.wodada.util.RxImageUtils;
import com.cytatix.wodada.util.RxPermissionsUtils;
import com.cytatix.wodada.util.RxPhotoUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Single screen that owns the WebView, the bridge object and every activity and permission result
 * the bridge triggers; the request codes below are the keys that tie each bridge call to its later
 * result branch.
 */
public class TxWebViewActivity extends BaseActivity {
    /**
     * Request code for SimpleCaptureActivity; onActivityResult reads its "result" extra and passes
     * the text to the current JsCallBack.
     */
    int SCANQRCODERESULTCODE = 10000;
    /**
     * Overwritten in initView by each new instance, so when openLink stacks another
     * TxWebViewActivity this points at the newest one.
     */
    public static TxWebViewActivity TxWebViewActivity_2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Right-hand toolbar text shown by the rightBarButtonItem bridge call; clicking it runs the
     * stored link.
     */
    @BindView(R.id.nest_item)
    TextView nestItem;
    /**
     * Given a max of 100 in initView to match the 0 to 100 values from onProgressChanged; shown in
     * onPageStarted and hidden in onPageFinished.
     */
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;
    @BindView(R.id.web_base)
    WebView webBase;
    /**
     * Holds the "more" menu so that hideMoreButton can cancel it while it is open; stays null
     * until the more button is first clicked.
     */
    AlertDialog dialogMore;
    /**
     * JavaScript URL stored by rightBarButtonItem; while it is empty, a click on nest_item does
     * nothing because the "javascript" check fails.
     */
    String link = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx_web_view;
    }

    /**
     * Single-Uri callback from the older openFileChooser overloads; it is answered only in the
     * below-Lollipop branch of onActivityResult under FILECHOOSER_RESULTCODE.
     */
    private ValueCallback mUploadMessage;
    private static final int FILECHOOSER_RESULTCODE = 2;
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Uri[] callback from onShowFileChooser; the WebView expects one answer per chooser, so it is
     * answered and then set to null in onActivityResult, or answered with null when a new chooser
     * replaces it.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Used both as the CAMERA permission request code and as the photo-picker activity request
     * code, so onRequestPermissionsResult and onActivityResult each branch on the same number.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;

    /**
     * Shared by imageBrowser, which fills it with the preview URLs, and showPicSelect, which
     * passes it as the pre-selected paths, so the picker starts from whatever list the last
     * preview left here.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * uploadImageList and uploadImages accumulate the server URLs of one upload batch; both are
     * reset in onActivityResult before a batch starts, and uploadImages is the comma-joined string
     * sent to the page.
     */
    private ArrayList<String> uploadImageList = new ArrayList<>();
    private String uploadImages = "";
    /**
     * Permission request code for WRITE_EXTERNAL_STORAGE in the imagePic flow; when it is granted,
     * onRequestPermissionsResult moves on to the CAMERA check.
     */
    private int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    /**
     * Set just before goBack so that the next shouldOverrideUrlLoading does not hand a non-http
     * URL reached by going back to an external app; every override call resets it to false.
     */
    boolean isGoback = false;

    /**
     * Remembers the picture count from the last imagePic call, so that the picker can still open
     * with that limit after a permission dialog has interrupted the flow.
     */
    private int imagenum = 0;

    /**
     * Overwritten by every bridge call, so an asynchronous result (scan, upload, payment,
     * location, SMS content) goes to the callback named by the most recent call, which may not be
     * the call that started the work.
     */
    String JsCallBack = "";
    String pwd = "";
    /** The page the bridge serves: it answers only the app's own domains (MainActivity's list). */
    volatile String pageUrl = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set before the views are used, so the static reference is available while the page
        // starts loading.
        TxWebViewActivity_2 = TxWebViewActivity.this;
        initToolbar();
        // With no extras, or no "basebean" string, nothing is configured or loaded and the screen
        // stays blank.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String Linking = bundle.getString("basebean");
            if (Linking != null) {
                // The token is added only for app-domain URLs in which "token" is not found after
                // index 0. For example "page?x=1" becomes "page?x=1&token=<login token>" and
                // "page" becomes "page?token=<login token>"; a URL that already has token later in
                // the string is left alone.
                if (Linking.indexOf("token") <= 0 && isAppDomain(Linking)) {
                    if (Linking.indexOf("?") > -1) {
                        Linking += "&token=" + BaseConfig.getLoginToken();
                    } else {
                        Linking += "?token=" + BaseConfig.getLoginToken();
                    }
                }
                // The more button stays invisible until 2 seconds after a page finishes, when the
                // delayed task in onPageFinished reveals it.
                ivMore.setVisibility(View.INVISIBLE);
                pbWebBase.setMax(100);
                WebSettings webSettings = webBase.getSettings();
                //不使用缓存
                if (android.os.Build.VERSION.SDK_INT >= 19) {
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
                //获取原来的useragent,并在末尾添加字符串
                String ua = webSettings.getUserAgentString();
                // The suffix is added to the WebView's own user agent, so the page can detect that
                // it is running inside this app while the rest of the string is kept.
                webSettings.setUserAgentString(ua + ";App/WddApp/dgapp;");

                webSettings.setJavaScriptEnabled(true);
                //支持内容重新布局（防止网页自适应手机所过成页面错乱）
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // 开启 database storage API 功能
                webSettings.setDatabaseEnabled(true);
                //设置密码(使其可以将密码存入手机)(密码可以被保存到数据库中，这样在用户登陆过一次网址之后，当再次请求该网址时，用户保存的密码可以被自动传入到目标页面。)
                webSettings.setSavePassword(true);
                // 开启 DOM storage API 功能（webView的webSettings允许webView存储通过DOM存储在各个端的数据（这个数据是永久，没次进入或者退出这个webView中存储的数据依然存在）。）
                webSettings.setDomStorageEnabled(true);
                webSettings.setAppCacheEnabled(false);

                getWindow().setFormat(PixelFormat.TRANSLUCENT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                }
                // Registers the bridge as window.wdd, so the page calls
                // window.wdd.wddJs(jsonString); the long-press script injected in onPageFinished
                // uses the same call.
                webBase.addJavascriptInterface(new InJavaScriptWdd(), "wdd");
                //设置 Application Caches 缓存大小
                webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // The chrome client handles file inputs, the title, the progress bar and the
                // page's alert and confirm dialogs.
                webBase.setWebChromeClient(new WebChromeClient() {
                    @SuppressWarnings("unused")
                    protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                    }

                    protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                    }

                    @Override
                    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                        mUploadMessage = uploadMsg;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                        // A pending callback is answered with null first, so the page's earlier
                        // file input is released before the new callback takes its place.
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        uploadMessage = filePathCallback;
                        // The intent is built from the page's accept settings; if no app can
                        // handle it, the callback is dropped and false tells the WebView that no
                        // chooser was shown.
                        Intent intent = fileChooserParams.createIntent();
                        try {
                            startActivityForResult(intent, REQUEST_SELECT_FILE);
                        } catch (ActivityNotFoundException e) {
                            uploadMessage = null;
                            Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public void onReceivedTitle(WebView webView, String title) {
                        // Titles that are only a URL are skipped. Longer titles are cut to 10
                        // characters plus "...", so a 12-character title is shown as its first 10
                        // characters followed by "...".
                        if (!title.startsWith("http:") && !title.startsWith("https:")) {
                            // Guards against the title arriving after the views are gone or the
                            // activity is finishing.
                            if (tvTitle != null && !isFinishing()) {
                                if (title.length() > 10) {
                                    title = title.substring(0, 10) + "...";
                                }
                                tvTitle.setText(title);
                            }
                        }
                        super.onReceivedTitle(webView, title);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        if (pbWebBase != null) {
                            pbWebBase.setProgress(newProgress);
                        }
                        super.onProgressChanged(view, newProgress);
                    }

                    //使用弹出警告窗口显示JavaScript警告
                    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                        // confirm() is called right after show(), so page script resumes at once
                        // rather than waiting for OK. The dialog cannot be cancelled and its key
                        // listener consumes every key, back included, so only the OK button closes
                        // it.
                        android.support.v7.app.AlertDialog.Builder localBuilder = new android.support.v7.app.AlertDialog.Builder(webView.getContext());
                        localBuilder.setTitle("提示").setMessage(message).setPositiveButton("确定", null);

                        localBuilder.setOnKeyListener((dialog, keyCode, event) -> {
                            return true;
                        });
                        localBuilder.setCancelable(false);
                        android.support.v7.app.AlertDialog dialog = localBuilder.create();
                        dialog.show();
                        jsResult.confirm();
                        return true;
                    }

                    //使用提示窗口接收用户的数据输入
                    public boolean onJsPrompt(WebView webView, String s1, String s2, String s3, JsPromptResult jsPromptResult) {
                        return super.onJsPrompt(webView, s1, s2, s3, jsPromptResult);
                    }

                    //使用弹出确认窗口通知用户并接受结果
                    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                        // The page's confirm() is resolved by the buttons or by any cancel of the
                        // dialog. The key listener consumes every key, so back does not close it.
                        android.support.v7.app.AlertDialog.Builder localBuilder = new android.support.v7.app.AlertDialog.Builder(view.getContext());
                        localBuilder.setTitle("提示").setMessage(message)
                                .setPositiveButton("确定", (dialog, which) -> result.confirm())
                                .setNeutralButton("取消", (dialog, which) -> result.cancel());
                        localBuilder.setOnCancelListener((dialog) -> result.cancel());

                        localBuilder.setOnKeyListener((dialog, keyCode, event) -> {
                            return true;
                        });
                        android.support.v7.app.AlertDialog dialog = localBuilder.create();
                        dialog.show();
                        return true;
                    }

                    //页面离开前的通知，交由默认实现处理
                    public boolean onJsBeforeUnload(WebView webView, String s1, String s2, JsResult jsResult) {
                        return super.onJsBeforeUnload(webView, s1, s2, jsResult);
                    }

                });
                // The Referer header is sent with the first load here and with every http(s)
                // navigation in shouldOverrideUrlLoading, because those loads go through loadUrl
                // with this header map.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "http://www.shop.example");

                webBase.setWebViewClient(new WebViewClient() {
                    // Runs after each page load: it turns automatic image loading back on if it
                    // was off, hides the progress bar, injects the long-press script, calls the
                    // page's onPageFinish and schedules the more button to appear.
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                        if (webBase != null && webBase.getSettings() != null && !webBase.getSettings().getLoadsImagesAutomatically()) {
                            webBase.getSettings().setLoadsImagesAutomatically(true);
                        }
                        if (pbWebBase != null) {
                            pbWebBase.setVisibility(View.GONE);
                        }
                        try {
                            //长按图片1.2秒后通知原生弹出图片菜单
                            String touchPress = "javascript:var touchStartTimer;" +
                                    "var TouchStartImgObjs=document.getElementsByTagName(\"img\");" +
                                    "for(var i=0;i<TouchStartImgObjs.length;i++){" +
                                    "TouchStartImgObjs[i].ontouchstart=function(){" +
                                    "var message={method:'longTouchImg',popType:'image',imageUrl:this.src,jsCallBack:'getAppUserInfoCallBack'};" +
                                    "touchStartTimer=setTimeout(function(){" +
                                    "window.wdd.wddJs(JSON.stringify(message))" +
                                    "}," +
                                    "1200)" +
                                    "};" +
                                    "TouchStartImgObjs[i].ontouchend=function(){" +
                                    "clearTimeout(touchStartTimer)" +
                                    "}" +
                                    "};";
                            webBase.loadUrl(touchPress);
                        } catch (Exception ex) {
                        }
                        try {
                            if (webBase != null) {
                                // Calls a function the page is expected to define; if the page
                                // lacks it, the error is raised in page script, and the catch here
                                // only covers the Java call.
                                webBase.loadUrl("javascript:onPageFinish()");
                            }
                        } catch (Exception ex) {

                        }

                        // The Handler is created on the main thread inside the client callback.
                        // After 2000 ms it shows the more button only if it is still INVISIBLE, so
                        // a button already set to GONE by hideMoreButton or rightBarButtonItem
                        // stays hidden.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (ivMore != null && ivMore.getVisibility() == View.INVISIBLE) {
                                        ivMore.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        }, 2000);

                    }

                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        // Updating pageUrl at every page start makes the bridge's domain check
                        // follow navigation; the field is volatile because bridge methods run on a
                        // thread other than the main thread.
                        pageUrl = s;
                        if (pbWebBase != null) {
                            pbWebBase.setVisibility(View.VISIBLE);
                        }
                        super.onPageStarted(webView, s, bitmap);
                    }

                    // API 21+ form. http and https URLs are reloaded in this WebView with the
                    // Referer header; other schemes go to the system as a VIEW intent unless the
                    // navigation came from goBack. Returning true means the WebView never loads
                    // the request itself.
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "http://www.shop.example");
                        String url;
                        if (Build.VERSION.SDK_INT >= 21) {
                            url = request.getUrl().toString();
                        } else {
                            url = request.toString();
                        }
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            view.loadUrl(url, extraHeaders);
                        } else {
                            // A non-http URL reached right after going back is not opened
                            // externally again; a failure to start an activity is caught, so
                            // unknown schemes are dropped.
                            if (!isGoback) {
                                try {
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                    startActivity(intent);
                                } catch (Exception ex) {

                                }
                            } else {
                                isGoback = false;
                            }
                        }
                        // Resets the flag on every path, so only the first override after goBack
                        // is affected.
                        isGoback = false;
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("Referer", "http://www.shop.example");
                            view.loadUrl(url, extraHeaders);
                        } else {
                            if (!isGoback) {
                                try {
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                    startActivity(intent);
                                } catch (Exception ex) {

                                }
                            } else {
                                isGoback = false;
                            }
                        }
                        isGoback = false;
                        return true;
                    }
                });
                // A null extension means the X5 kernel is not in use; a toast reports it and a
                // debug page is loaded.
                IX5WebViewExtension bb = webBase.getX5WebViewExtension();
                if (null == bb) {
                    Toast.makeText(this,"未启用 X5内核",1).show();
                    webBase.loadUrl("http://debugtbs.qq.com/?type=1&"+"url=http://soft.tbs.imtt.qq.com/17421/tbs_res_imtt_tbs_release_tbs_core_3.8.0.2059_043906_20180119_142303.tbs");
                }
                // Downloads are not handled in the WebView; the download URL is handed to the
                // system with a VIEW intent.
                webBase.setDownloadListener((s, s1, s2, s3, l) -> {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    startActivity(intent);
                });
                // Resize mode lets the layout shrink when the keyboard opens, and the hidden state
                // keeps the keyboard closed when the screen appears; it is applied both before and
                // after the load.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Set before loadUrl, so bridge calls that arrive before onPageStarted are checked
                // against the starting URL.
                pageUrl = Linking;
                webBase.loadUrl(Linking, extraHeaders);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On Lollipop and up only the REQUEST_SELECT_FILE chooser result is handled; the
        // FILECHOOSER_RESULTCODE branch runs only on older versions. The early returns cannot skip
        // the later branches, because those use other request codes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null) {
                    return;
                }
                // parseResult turns the result code and intent into the Uri[] the page expects,
                // which is null on cancel; clearing the field lets the next chooser start fresh.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null) {
                return;
            }
            Uri result = null;
            // A cancelled or empty result delivers null, which tells the page that no file was
            // chosen.
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        // JSONObject.quote wraps the text in double quotes and escapes inside quotes and
        // backslashes, so the text ab"c becomes "ab\"c" and cannot break the generated script.
        if (intent != null && requestCode == SCANQRCODERESULTCODE) {
            String result = intent.getExtras().getString("result");
            if (!JsCallBack.equals("") && !result.equals("")) {
                webBase.loadUrl("javascript:" + JsCallBack + "(" + JSONObject.quote(result) + ")");
            }
        }
        // Request 1001 is used by goSmsRecharge and openLink; on return, whatever the result code,
        // the page's onBack() is called so it can refresh.
        if (requestCode == 1001) {
            webBase.loadUrl("javascript:onBack()");
        }
        // Request 1005 comes from goShopReport and goSmsTemplate; their "smscontent" extra is
        // passed quoted to the callback when both the callback and the text are non-empty.
        if (requestCode == 1005 && null != intent) {
            String smscon = intent.getExtras().getString("smscontent");
            if (!JsCallBack.equals("") && !smscon.equals("")) {
                webBase.loadUrl("javascript:" + JsCallBack + "(" + JSONObject.quote(smscon) + ")");
            }
        }
        // Photo-picker result: an empty selection shows a cancel toast, otherwise the batch state
        // is reset and a sequential upload starts at index 0.
        if (requestCode == REQUEST_CAMERA_CODE && intent != null) {
            if (intent.getStringArrayListExtra("select_result") != null) {
                try {
                    ArrayList<String> list = intent.getStringArrayListExtra("select_result");
                    if (list.isEmpty()) {
                        Toast.makeText(this, "已取消上传图片", Toast.LENGTH_SHORT).show();
                    } else {
                        uploadImageList.clear();
                        uploadImages = "";
                        UploadFileImgs(list, 0);
                    }
                } catch (Exception ex) {
                    throw ex;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {            // 判断是否到最后一页（点击返回网页返回前一页）
        // Going back through the WebView's history reveals the close button, so the user can leave
        // with one tap instead of stepping back through every page.
        if (webBase.canGoBack()) {
            isGoback = true;
            tvClose.setVisibility(View.VISIBLE);
            webBase.goBack();
        } else {
            finish();
        }

    }

    /** As WebViewActivity checks its links: the host is on MainActivity's web domains. */
    private boolean isAppDomain(String url) {
        // Returns false while MainActivity has no live instance, so then no token is appended and
        // every bridge call returns without doing anything.
        return MainActivity.mainActivity != null && WebViewActivity.isOnDomains(MainActivity.mainActivity.getWebviewDomainMap(), url);
    }

    private void initToolbar() {
        // The toolbar's navigation icon follows the same rule as the back key.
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

    @OnClick({R.id.iv_more, R.id.tv_close, R.id.nest_item})
    public void onViewClicked(View view) {
        // The more menu has three items: 0 reloads, 1 copies the WebView's current URL, and 2
        // ("取消") falls to default and only closes the menu.
        switch (view.getId()) {
            case R.id.iv_more:
                dialogMore = new AlertDialog.Builder(TxWebViewActivity.this)//创建窗体风格
                        .setItems(new String[]{"刷新", "复制链接", "取消"}, new DialogInterface.OnClickListener() { //设置字符序列形式的内容
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//每个子项的监听
                                switch (which) {
                                    case 0:
                                        webBase.reload();
                                        break;
                                    case 1:
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        cm.setText(webBase.getUrl());
                                        Toast.makeText(TxWebViewActivity.this, "已复制到粘贴板", Toast.LENGTH_LONG).show();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .show(); //显示窗体
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.nest_item:
                // Only script links are run, and the empty default means a click before
                // rightBarButtonItem does nothing.
                if (link.contains("javascript")) {
                    webBase.loadUrl(link);
                }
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
     * Bridge object registered as "wdd". Its method runs on the WebView's bridge thread rather
     * than the main thread, which is why view changes and loadUrl calls are posted with
     * runOnUiThread.
     */
    final class InJavaScriptWdd {
        @JavascriptInterface
        public String wddJs(String Json) {
            String copyreturnstext = "";
            // Outside the app's domains the JSON is not even parsed; the method returns an empty
            // string on every path.
            if (!isAppDomain(pageUrl)) {
                return copyreturnstext;
            }
            Gson gson = new Gson();
            // JsCallBack is replaced before the switch, so every method, including ones that never
            // call back, changes where later asynchronous results are sent.
            final WddJs wddJs = gson.fromJson(Json, WddJs.class);
            JsCallBack = wddJs.jsCallBack;
            Log.d("2222222222222222", "wddJs: " + wddJs.method);

            // Dispatch on the method name; a name with no case is reported back to the page
            // through runapperror(name).
            switch (wddJs.method) {
                // vsid is passed under both "sid" and "vs_id"; the 1005 result comes back to the
                // page as smscontent.
                case "goShopReport":
                    Intent intent = new Intent(TxWebViewActivity.this, ShopReportActivity.class);
                    Bundle mbundle = new Bundle();
                    mbundle.putString("type", wddJs.text);
                    mbundle.putString("sid", wddJs.vsid);
                    mbundle.putString("vs_id", wddJs.vsid);
                    intent.putExtras(mbundle);
                    startActivityForResult(intent, 1005);
                    break;
                case "goSmsRecharge":
                    Intent intent4 = new Intent(TxWebViewActivity.this, SmsRechargeActivity.class);
                    startActivityForResult(intent4,1001);
                    break;
                // Opens another instance of this activity, which appends the token if the link is
                // on an app domain; request 1001 makes this page call onBack() on return.
                case "openLink":
                    Intent openlinkIntent = new Intent(TxWebViewActivity.this, TxWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("basebean", wddJs.link);
                    openlinkIntent.putExtras(bundle);
                    startActivityForResult(openlinkIntent, 1001);
                    break;
                // Passes the page's text as "basedata" to the print screen; request 1008 has no
                // branch in onActivityResult.
                case "gotobluetoothprint":
                    Intent openlinkPrintIntent = new Intent(TxWebViewActivity.this, PrintSmallActivity.class);
                    Bundle printbundle = new Bundle();
                    printbundle.putString("basedata", wddJs.text);
                    openlinkPrintIntent.putExtras(printbundle);
                    startActivityForResult(openlinkPrintIntent, 1008);
                    break;
                // Cancels an open menu and sets the button to GONE; GONE also keeps the 2-second
                // reveal from onPageFinished from showing it, because that task acts only on
                // INVISIBLE.
                case "hideMoreButton":
                    if (dialogMore != null) {
                        dialogMore.cancel();
                        dialogMore.closeOptionsMenu();
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if(ivMore != null) {
                                ivMore.setVisibility(View.GONE);
                            }
                            if (dialogMore != null) {
                                dialogMore.cancel();
                                dialogMore.closeOptionsMenu();
                            }
                        }
                    });
                    break;
                case "showMoreButton":
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ivMore.setVisibility(View.VISIBLE);
                        }
                    });

                    break;
                // Reads the clipboard text, with a null clip giving an empty string, and returns
                // it quoted to the callback only when a callback name was given.
                case "getcopytext":
                    ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    CharSequence clipText = cm2.getText();
                    final String text = clipText == null ? "" : clipText.toString();
                    if (!JsCallBack.equals("")) {
                        runOnUiThread(new Runnable() {

                            public void run() {
                                try {
                                    webBase.loadUrl("javascript:" + JsCallBack + "(" + JSONObject.quote(text) + ")");
                                } catch (Exception ex) {

                                }
                            }
                        });
                    }
                    break;
                // Two choices, where 0 is a WeChat chat and 1 is Moments. A base64 data URL is
                // decoded and shared as a plain image; any other URL is loaded on an IO thread
                // and, after storage permission, shared as a web-page card through showdialogmsg.
                case "sharemsg":
                    final String ShopMallImageQrcode = wddJs.imageUrl;
                    final AlertDialog.Builder sharedialog = DialogUtil.showDialogList(TxWebViewActivity.this, new String[]{"分享给微信好友", "分享到微信朋友圈"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ShopMallImageQrcode.indexOf("data:image") > -1 && ShopMallImageQrcode.indexOf("base64") > -1) {
                                Bitmap bitMap = Base64BitmapUtil.base64ToBitmap(ShopMallImageQrcode);
                                showdialog(bitMap, which);
                            } else {
                                //将含有图片的网址转化为bitmap图片
                                Observable.just(ShopMallImageQrcode)
                                        .subscribeOn(Schedulers.io())
                                        .map(RxImageUtils::GetLocalOrNetBitmap)
                                        //对数据进行处理操作
                                        .observeOn(AndroidSchedulers.mainThread())
                                        //在UI线程处理结果
                                        .subscribe(bitmap -> {
                                            RxPermissionsUtils.requestWriteExternalStorage(TxWebViewActivity.this, () -> {
                                                showdialogmsg(bitmap, which, wddJs);
                                            });
                                        }, Throwable::printStackTrace);
                            }

                        }
                    });
                    sharedialog.show();
                    break;
                // Sent by the injected long-press script. It offers a third choice, index 2, which
                // showdialog handles by saving the image to the gallery; both loading paths share
                // through showdialog.
                case "longTouchImg":
                    try {
                        final String ShopMallImageQrcode3 = wddJs.imageUrl;
                        final AlertDialog.Builder sharedialog2 = DialogUtil.showDialogList(TxWebViewActivity.this, new String[]{"分享给微信好友", "分享到微信朋友圈", "保存到相册"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (ShopMallImageQrcode3.indexOf("data:image") > -1 && ShopMallImageQrcode3.indexOf("base64") > -1) {
                                    Bitmap bitMap = Base64BitmapUtil.base64ToBitmap(ShopMallImageQrcode3);
                                    showdialog(bitMap, which);
                                } else {
                                    //将含有图片的网址转化为bitmap图片
                                    Observable.just(ShopMallImageQrcode3)
                                            .subscribeOn(Schedulers.io())
                                            .map(RxImageUtils::GetLocalOrNetBitmap)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            //在UI线程处理结果
                                            .subscribe(bitmap -> {
                                                RxPermissionsUtils.requestWriteExternalStorage(TxWebViewActivity.this, () -> {
                                                    showdialog(bitmap, which);
                                                });
                                            }, Throwable::printStackTrace);
                                }

                            }
                        });
                        sharedialog2.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // Stores the link for nest_item, replaces the more button with the text item and
                // shows the page's label on it.
                case "rightBarButtonItem":
                    link = wddJs.link;
                    runOnUiThread(new Runnable() {

                        public void run() {
                            try {
                                nestItem.setVisibility(View.VISIBLE);
                                ivMore.setVisibility(View.GONE);
                                nestItem.setText(wddJs.text);

                            } catch (Exception ex) {

                            }
                        }
                    });

                    break;
                // imgs is split on commas and poi picks the starting image; for example imgs
                // "a.jpg,b.jpg" with poi "1" opens the preview at b.jpg. A poi that is not an
                // integer throws NumberFormatException.
                case "imageBrowser":
                    imagePaths.clear();
                    String[] imgs = wddJs.imgs.split(",");
                    for (Integer i = 0; i < imgs.length; i++) {
                        imagePaths.add(imgs[i]);
                    }
                    Integer poi = Integer.valueOf(wddJs.poi);
                    PhotoPreviewIntent browser = new PhotoPreviewIntent(TxWebViewActivity.this);
                    browser.setCurrentItem(poi);
                    browser.setPhotoPaths(imagePaths);

                    startActivityForResult(browser, REQUEST_PREVIEW_CODE);
                    break;
                case "copy":
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(wddJs.text);
                    Toast.makeText(TxWebViewActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                    break;
                // Opens WeChat's launcher activity by package name and does nothing if that
                // package has no launch intent.
                case "startWechat":
                    Toast.makeText(TxWebViewActivity.this, "正在启动微信", Toast.LENGTH_SHORT).show();
                    Intent Wdintent = new Intent();
                    Wdintent.setAction(Intent.ACTION_MAIN);
                    Wdintent.addCategory(Intent.CATEGORY_LAUNCHER);
                    Intent wechintent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (wechintent != null) {
                        startActivity(wechintent);
                    }
                    break;
                // On API 23 and up fine location is requested first, then coarse; request codes 11
                // and 12 resume getposition in onRequestPermissionsResult when granted, while
                // older versions read the position at once.
                case "location":
                    int sdkversion = Integer.valueOf(Build.VERSION.SDK);
                    if (sdkversion > 22) {
                        if (ContextCompat.checkSelfPermission(TxWebViewActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(TxWebViewActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 11);
                        } else if (ContextCompat.checkSelfPermission(TxWebViewActivity.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(TxWebViewActivity.this,
                                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 12);
                        } else {
                            getposition();
                        }
                    } else {
                        getposition();
                    }
                    break;
                // imageNum becomes the picker's maximum and is kept in imagenum for the permission
                // callbacks; storage is checked first (code 7), then camera (code 10), and the
                // picker opens only when both are granted.
                case "imagePic":
                    Integer num = Integer.valueOf(wddJs.imageNum);
                    imagenum = num;
                    int sdk = Integer.valueOf(Build.VERSION.SDK);
                    if (sdk > 22) {
                        if (ContextCompat.checkSelfPermission(TxWebViewActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(TxWebViewActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                        } else if (ContextCompat.checkSelfPermission(TxWebViewActivity.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(TxWebViewActivity.this,
                                    new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
                        } else {
                            showPicSelect(num);
                        }
                    } else {
                        showPicSelect(num);
                    }
                    break;
                // Camera permission is requested before the scanner starts under
                // SCANQRCODERESULTCODE, and its result reaches the callback already stored above.
                case "startQrcode":
                    JsCallBack = wddJs.jsCallBack;

                    final Intent openCameraIntent = new Intent(TxWebViewActivity.this, SimpleCaptureActivity.class);
                    RxPermissionsUtils.requestCamera(TxWebViewActivity.this,()->startActivityForResult(openCameraIntent, SCANQRCODERESULTCODE));
                    break;
                // funjs is loaded as a URL on the main thread, so a "javascript:" string here runs
                // as script in the current page.
                case "runJs":
                    final String url1=wddJs.funjs;
                    runOnUiThread(() -> webBase.loadUrl(url1));
                    Log.e("====","============================");
                    break;
                case "goSmsTemplate":
                    Intent intent2 = new Intent(TxWebViewActivity.this, SmsTemplateClassActivity.class);
                    startActivityForResult(intent2, 1005);
                    break;
                // Builds a one-entry map from text to link and passes it as a SerializableMap;
                // "type" = "system" is committed to the "sendsmsinfo" prefs before the screen
                // starts. Request 1000 has no result branch.
                case "goSendSms":
                    Map<String, Object> map = new HashMap();
                    map.put(wddJs.text, wddJs.link);
                    SharedPreferences sf = getSharedPreferences("sendsmsinfo", 0);
                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("type", "system");
                    editor.commit();
                    SerializableMap mmap = new SerializableMap();
                    mmap.setMap(map);
                    Intent intentSms = new Intent(TxWebViewActivity.this, SendSmsActivity.class);
                    intentSms.putExtra("frompage", "webview");
                    intentSms.putExtra("smscontent", "");
                    intentSms.putExtra("sendSmsMemberList", mmap);
                    startActivityForResult(intentSms, 1000);
                    break;
                case "goAlive":
                    Intent intent11 = new Intent(TxWebViewActivity.this, CreateOpenLiveActivity.class);
                    startActivity(intent11);
                    break;
                case "goPushLog":
                    Intent intent12 = new Intent(TxWebViewActivity.this, SendSmsLogActivity.class);
                    intent12.putExtra("dwns_id","0");
                    intent12.putExtra("sendtype","wechat");
                    startActivity(intent12);
                    break;
                // Marks the payment as coming from the web view, shows a loading message and sends
                // the page's signed order fields to WeChat; the outcome arrives later through
                // payResult.
                case "wechatPay":
                    BaseConfig.setPaytype("webviewpay");
                    showLoading("正在启用微信支付", 5000);
                    PayReq wxrequest = new PayReq();
                    wxrequest.appId = wddJs.appid;
                    wxrequest.partnerId = wddJs.partnerid;
                    wxrequest.prepayId = wddJs.prepayid;// 预支付交易会话ID
                    wxrequest.packageValue = "Sign=WXPay";
                    wxrequest.nonceStr = wddJs.noncestr;// 随机字符串
                    wxrequest.timeStamp = wddJs.timestamp;
                    wxrequest.sign = wddJs.sign;
                    ApiConstant.WX_API.sendReq(wxrequest);
                    break;
                // Posted to the main thread so that a page-driven back acts like the back key:
                // WebView history first, then finish.
                case "H5back":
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
                // lat and lng must parse as doubles; they and the name are stored in fields that
                // showdaohanglist's click handler reads later.
                case "showmaplist":
                    latitudes=Double.parseDouble(wddJs.lat);
                    longitude=Double.parseDouble(wddJs.lng);
                    locationname=wddJs.text;
                    showdaohanglist();
                    break;
                // Accepted with no action so that these names do not reach the default error
                // report.
                case "showPop":
                case "showPic":

                    break;
                default:
                    runOnUiThread(new Runnable() {

                        public void run() {
                            try {
                                webBase.loadUrl("javascript:runapperror(\"" + wddJs.method + "\")");
                            } catch (Exception ex) {

                            }
                        }
                    });
                    break;
            }

            return copyreturnstext;
        }
    }

    /**
     * Receives the WeChat payment code: 0 success, -1 error, -2 cancelled. It ends the loading
     * started by wechatPay, shows a toast and passes the number to the callback as a quoted
     * string, for example '-2'.
     */
    public void payResult(int result, String errMsg) {
        showLoading(null, 0);
        switch (result) {
            case 0:// 支付成功
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                break;
            case -1:// 支付异常
                Toast.makeText(this, "支付异常", Toast.LENGTH_LONG).show();

                break;
            case -2:// 取消了支付
                Toast.makeText(this, "您取消了支付", Toast.LENGTH_LONG).show();

                break;
            default:

                break;
        }
        if (!JsCallBack.equals("")) {
            webBase.loadUrl("javascript:"+JsCallBack+"('" + result + "')");
        }
    }

    /**
     * Destination fields filled by showmaplist; they keep their previous values, 0 and "" at
     * first, until the next call.
     */
    double latitudes=0;
    double longitude=0;
    String locationname="";
    /**
     * Each map option opens its app through a VIEW intent pinned with setPackage when isAvilible
     * finds the package; otherwise it offers the app's store page. Coordinates and name are put
     * into the URI as they are, without encoding.
     */
    public void showdaohanglist() {
        new AlertDialog.Builder(this)//创建窗体风格
                .setItems(new String[]{"百度地图", "高德地图", "腾讯地图", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                if (isAvilible(TxWebViewActivity.this, "com.baidu.BaiduMap")) {//传入指定应用包名
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("baidumap://map/marker?location="+latitudes+","+longitude+"&title="+locationname+"&content="+locationname+"&traffic=on&src=com.wdd.dpdg"));
                                    intent.setPackage("com.baidu.BaiduMap");
                                    startActivity(intent); //启动调用

                                } else {
                                    final android.app.AlertDialog dialoginstallmapbdt = DialogUtil.showDialogMessage(TxWebViewActivity.this, "提示", "您尚未安装百度地图,是否立即安装?", new String[]{"取消", "确定"}, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if(which==DialogInterface.BUTTON_POSITIVE){
                                                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(it);
                                            }
                                        }
                                    });
                                    dialoginstallmapbdt.show();

                                }
                                break;
                            case 1:
                                if (isAvilible(TxWebViewActivity.this, "com.autonavi.minimap")) {//传入指定应用包名
                                    // The Amap navigation URI carries only the coordinates with
                                    // fixed dev=1 and style=0; the place name is not passed.
                                    StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                                            .append("yitu8_driver")
                                            .append("&lat=")
                                            .append(latitudes)
                                            .append("&lon=")
                                            .append(longitude)
                                            .append("&dev=")
                                            .append(1)
                                            .append("&style=")
                                            .append(0);

                                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.setPackage("com.autonavi.minimap");
                                    startActivity(intent);
                                } else {
                                    final android.app.AlertDialog dialoginstallmapgdt = DialogUtil.showDialogMessage(TxWebViewActivity.this, "提示", "您尚未安装高德地图,是否立即安装?", new String[]{"取消", "确定"}, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if(which==DialogInterface.BUTTON_POSITIVE){
                                                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(it);
                                            }
                                        }
                                    });
                                    dialoginstallmapgdt.show();
                                }
                                break;
                            case 2:
                                // The check order is reversed for Tencent Maps: the install prompt
                                // comes first and the marker URI second.
                                if (!isAvilible(TxWebViewActivity.this, "com.tencent.map")) {
                                    final android.app.AlertDialog dialoginstallmaptxdt = DialogUtil.showDialogMessage(TxWebViewActivity.this, "提示", "您尚未安装腾讯地图,是否立即安装?", new String[]{"取消", "确定"}, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if(which==DialogInterface.BUTTON_POSITIVE){
                                                Uri uri = Uri.parse("market://details?id=com.tencent.map");
                                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(it);
                                            }
                                        }
                                    });
                                    dialoginstallmaptxdt.show();
                                } else {
                                    Intent intent= new Intent("android.intent.action.VIEW",android.net.Uri.parse("qqmap://map/marker?marker=coord:"+latitudes+","+longitude+";title:"+locationname+";addr:"+locationname+"&referer=com.wdd.dpdg"));
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.setPackage("com.tencent.map");
                                    startActivity(intent);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show(); //显示窗体
    }

    /**
     * 判断是否安装目标应用
     *
     * @param context
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Builds the list of every installed package name and then checks membership, so each
            // call scans all packages.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }

        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * 获取网络定位的最后已知位置，无权限或网络定位未开启时返回null
     */
    public static Location getNetWorkLocation(Context context) {
        Location location = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location = null;
        } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }

    /**
     * which 0 shares the image to a WeChat chat, 1 to Moments and 2 saves it as a timestamped JPEG
     * under IMAGESAVE2. An 80x80 thumbnail is attached, and the timestamp is the transaction id.
     * The bitmap is recycled in every case, so callers must not use it afterwards.
     */
    public void showdialog(Bitmap bitmap, int which) {
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

//设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 80, 80, true);
        msg.setThumbImage(thumbBmp);

//构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        switch (which) {
            case 0:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                ApiConstant.WX_API.sendReq(req);
                break;
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                ApiConstant.WX_API.sendReq(req);
                break;
            case 2:
                String filename = System.currentTimeMillis() + ".jpeg";
                // The media-scan broadcast is given the folder's URI rather than the saved file's
                // name.
                File file = new File(ApiConstant.IMAGESAVE2);
                RxPhotoUtils.savePhotoToSDCard(bitmap, file.getAbsolutePath(), filename, TxWebViewActivity.this);
                Intent intent4 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent4.setData(uri);
                sendBroadcast(intent4);
                break;
        }
        bitmap.recycle();
    }

    /**
     * The image object set first is replaced by the web-page object, so WeChat gets a link card
     * with the page's title, text, link and the 80x80 thumbnail. Only indexes 0 and 1 send; any
     * other value only recycles the bitmap.
     */
    public void showdialogmsg(Bitmap bitmap, int which, WddJs wddJs) {
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

//设置标题和描述
        msg.title = wddJs.title;
        msg.description = wddJs.text;

//设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 80, 80, true);
        msg.setThumbImage(thumbBmp);

        WXWebpageObject wxWebpageObject=new WXWebpageObject();
        wxWebpageObject.webpageUrl= wddJs.link;
        msg.mediaObject=wxWebpageObject;

//构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        switch (which) {
            case 0:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                ApiConstant.WX_API.sendReq(req);
                break;
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                ApiConstant.WX_API.sendReq(req);
                break;
        }
        bitmap.recycle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 7 (storage) leads on to the camera check and then the picker; code 10 (camera)
        // opens the picker; codes 11 and 12 (location) read the position. Each case reads only the
        // first grant result.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(TxWebViewActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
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

    private void getposition() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If neither GPS nor network location is enabled, the location settings screen opens and
        // the method returns without calling back the page; request code 0 has no result branch.
        boolean GPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean NET = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        //定位均未开启时引导用户打开
        if (GPS || NET) {
        } else {
            Toast.makeText(this, "请打开网络或GPS定位功能!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
            return;
        }
        try {

            // The last GPS fix is preferred, with the network fix as fallback; with neither, 0.0
            // and 0.0 are sent.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            Double lng = 0.0;
            Double lat = 0.0;
            if (location != null) {
                lng = location.getLongitude();
                lat = location.getLatitude();
            }
            final Double finalLng = lng;
            final Double finalLat = lat;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The callback receives longitude first, then latitude, for example
                    // cb(116.4,39.9). A missing permission raises SecurityException, which is only
                    // logged.
                    webBase.loadUrl("javascript:" + JsCallBack + "(" + String.valueOf(finalLng) + "," + String.valueOf(finalLat) + ")");
                }
            });
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }


    private void showPicSelect(Integer num) {
        PhotoPickerIntent imagePic = new PhotoPickerIntent(TxWebViewActivity.this);
        // Multi-select with a camera entry, capped at num pictures; the result comes back under
        // REQUEST_CAMERA_CODE, which starts the upload chain.
        imagePic.setSelectModel(SelectModel.MULTI);
        imagePic.setShowCarema(true); // 是否显示拍照
        imagePic.setMaxTotal(num); // 最多选择照片数量
        imagePic.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
        startActivityForResult(imagePic, REQUEST_CAMERA_CODE);
    }

    /**
     * Set only when uploadHeadImgParams writes a compressed copy, and deleted after a successful
     * upload; the field is not cleared, so it still names the last compressed file.
     */
    File compressFile;

    public Map<String, RequestBody> uploadHeadImgParams(File file) {
        Bitmap bitmap = RxImageUtils.getBitmap(file);
        // Only images wider than 500 px are recompressed. Above 50,000,000 bytes the width is cut
        // to a third at quality 50, otherwise to half at quality 90; a 2000x1500 ARGB_8888 bitmap
        // (12,000,000 bytes) goes to width 1000 at quality 90.
        if (bitmap != null && bitmap.getWidth() > 500) {
            if (bitmap.getByteCount() > (5 * 1000 * 10000)) {
                bitmap = RxImageUtils.compressByScale(bitmap, bitmap.getWidth() / 3);
                bitmap = RxImageUtils.compressByQuality(bitmap, 50);
            } else {
                bitmap = RxImageUtils.compressByScale(bitmap, bitmap.getWidth() / 2);
                bitmap = RxImageUtils.compressByQuality(bitmap, 90);
            }
            // The compressed copy is written under NET_DATA_PATH with the original file name, and
            // that copy is what gets uploaded.
            file = RxImageUtils.saveBitmapFile(bitmap, ApiConstant.NET_DATA_PATH + "/" + file.getName());
            compressFile = file;
        }
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody model = RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), file);
        // The map key carries a filename attribute after the part name, so the multipart part
        // named Files is sent with the file's name.
        params.put("Files\";filename=\"" + file.getName(), model);
        return params;
    }

    /**
     * Uploads one file per call and starts the next call from the response callbacks, so files go
     * up strictly in order; an index past the end stops the chain.
     */
    private void UploadFileImgs(final ArrayList<String> list, final Integer uploadIndex) {
        if (list.size() > uploadIndex) {
            String pathiamge = list.get(uploadIndex);
            File file = new File(pathiamge);
            showLoading("正在上传第" + (uploadIndex + 1) + "张/共" + list.size() + "张" , 0);
            RxService.createApi(APIFunction.class)
                    .upload(uploadHeadImgParams(file))
                    .compose(setThread())
                    .subscribe(new Observer<BasePicture>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull BasePicture baseEntity) {
                            // A response without success adds nothing, but the chain still moves
                            // on to the next file.
                            if (baseEntity.isSuccess()) {
                                String url = baseEntity.getResult();
                                uploadImageList.add(url);
                                uploadImages += (uploadImages.equals("") ? "" : ",") + url;

                                if (compressFile != null && compressFile.exists() && compressFile.isFile()) {
                                    compressFile.delete();
                                }
                            }
                            // At the last index the loading ends, the success toast shows and the
                            // comma-joined URLs go to the callback inside single quotes; with
                            // three files whose second fails, the page gets 'url1,url3'.
                            if (uploadIndex >= list.size() - 1) {
                                showLoading(null, 0);
                                showToast("上传成功");
                                if (!JsCallBack.equals("") && !uploadImages.equals("")) {
                                    webBase.loadUrl("javascript:" + JsCallBack + "('" + uploadImages + "')");
                                }
                            }
                            else{
                                showLoading(null, 0);
                                UploadFileImgs(list, uploadIndex + 1);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            showLoading(null, 0);
                            // A network error skips only that file; at the last index whatever
                            // succeeded is still sent to the callback, and nothing is sent if no
                            // upload succeeded.
                            if (uploadIndex >= list.size() - 1) {
                                if (!JsCallBack.equals("") && !uploadImages.equals("")) {
                                    webBase.loadUrl("javascript:" + JsCallBack + "('" + uploadImages + "')");
                                }
                            } else {
                                UploadFileImgs(list, uploadIndex + 1);
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
