/*
 * Runs the main screen: a seven-tab bottom bar whose taps swap fragments held in the static
 * fragments list, with lastFragmentPositon tracking which one to hide next. Server data fills
 * MenuAuthMap and webviewDomainMap, and role flags decide which tab cells show and which fragment
 * fills slot 2. A static socket.io connection logs in with the store id, and a sendmsg push with a
 * new order number can speak its text and start auto-printing, either through BtService or by
 * writing formatted GB2312 text to a wifi printer stream. voicecall and stopvoicecall drive a
 * looping ring and vibration that a timer ends after a minute. The static push code reaches the
 * screen only through mainActivity and fragments, so initView must have run before it.
 */
package com.cytatix.wodada;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.bean.MenuAuthData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.print.PrintUtil;
import com.cytatix.wodada.service.BtService;
import com.cytatix.wodada.service.PrintService;
import com.cytatix.wodada.ui.activity.MiniActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.ui.fragment.MainFragment;
import com.cytatix.wodada.ui.fragment.MemberFragment;
import com.cytatix.wodada.ui.fragment.MyFragment;
import com.cytatix.wodada.ui.fragment.ReportFragment;
import com.cytatix.wodada.ui.fragment.StoreReportFragment;
import com.cytatix.wodada.ui.fragment.WebViewFragment;
import com.cytatix.wodada.util.PrinterUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.socket.IOAcknowledge;
import io.socket.IOCallback;
import io.socket.SocketIO;
import io.socket.SocketIOException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Set in initView; static code such as the push callback and clickPushListen uses it as the
     * context for preferences, printing and intents.
     */
    public static MainActivity mainActivity;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.rdb_home)
    RadioButton rdbHome;
    @BindView(R.id.rdb_pubish)
    RadioButton rdbPubish;
    @BindView(R.id.rdb_discover)
    RadioButton rdbDiscover;
    @BindView(R.id.rdb_my)
    RadioButton rdbMy;
    @BindView(R.id.rdb_case)
    RadioButton rdbCase;
    @BindView(R.id.rdb_crm)
    RadioButton rdbCrm;
    @BindView(R.id.rdb_workerreport)
    RadioButton rdbWorkerreport;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_pubish)
    RelativeLayout rlPubish;
    @BindView(R.id.rl_discover)
    RelativeLayout rlDiscover;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.rl_case)
    RelativeLayout rlCase;
    @BindView(R.id.rl_crm)
    RelativeLayout rlCrm;
    @BindView(R.id.rl_workerreport)
    RelativeLayout rlWorkerreport;
    @BindView(R.id.include_layout)
    LinearLayout llMainBottomMenu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Back never leaves directly; it goes through the two-press check in exit.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Copies each entry's state into MenuAuthMap keyed by its code, so a repeated code keeps the
     * last entry's state. Only the first entry's webview domain string is read: it is split on
     * commas, empty pieces are skipped and domains already present are left as they are. Example:
     * "x.example,,y.example" adds x.example and y.example. An empty list changes nothing.
     */
    public void setMenuAuthData(List<MenuAuthData> list) {
        for (int i = 0; i < list.size(); i++) {
            MenuAuthMap.put(list.get(i).getMsm_code(), list.get(i).getMsma_state());
        }

        if (list.size() > 0) {
            String DomainStr = list.get(0).getWebviewDomain();
            String[] arr = DomainStr.split(",");
            for (int i = 0; i < arr.length; i++) {
                String domain = arr[i];
                if (!domain.equals("") && !webviewDomainMap.containsKey(domain)) {
                    webviewDomainMap.put(domain, "true");
                }
            }
        }

    }

    public void getMenuAuthInfoError() {
    }

    /**
     * Puts ReportFragment or StoreReportFragment into slot 2 depending on the flag, creating a new
     * instance only when reportName shows the slot holds the other kind, then shows slot 2 at once
     * and records it as the current tab. A fragment already added is shown after hiding the
     * current one; otherwise replace is used, which removes every fragment in the container, so
     * later toggles find those not added and add them again.
     */
    public void setChangeReportMenu(boolean ismainuser) {

        if (ismainuser) {
            if (!reportName.equals("ReportFragment")) {
                ReportFragment reportFragment = new ReportFragment();
                fragments.set(2, reportFragment);
                reportName = "ReportFragment";
            }
        } else {
            if (!reportName.equals("StoreReportFragment")) {
                StoreReportFragment storeReportFragment = new StoreReportFragment();
                fragments.set(2, storeReportFragment);
                reportName = "StoreReportFragment";
            }
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(2);
        if (fragment.isAdded()) {
            transaction.hide(fragments.get(lastFragmentPositon)).show(fragment);
        } else {
            transaction.replace(R.id.fragment_container, fragment);
        }
        transaction.commitAllowingStateLoss();
        lastFragmentPositon = 2;

    }

    /**
     * Index in fragments of the tab shown now; toggleFragment hides this one before showing the
     * next, so it must match what the container displays.
     */
    int lastFragmentPositon = 0;
    /**
     * True for two seconds after the first back press; see exit.
     */
    boolean isExit = false;
    /**
     * Menu code to state, filled by setMenuAuthData and read by other code through getMenuAuthMap.
     */
    Map<String, String> MenuAuthMap = new HashMap<>();
    /**
     * Domains kept as keys with the value "true"; initView seeds it and setMenuAuthData adds to
     * it.
     */
    Map<String, String> webviewDomainMap = new HashMap<>();
    /**
     * Names the kind of fragment now in slot 2 (ReportFragment, StoreReportFragment or
     * SalesManFragment), so slot 2 is only rebuilt when the kind changes.
     */
    String reportName = "ReportFragment";

    /**
     * Holds the wifi printer output stream, set by setWificallBackListener and read by WifiPrint.
     */
    private PrinterUtils printerUtils = new PrinterUtils();


    public Map<String, String> getMenuAuthMap() {
        return MenuAuthMap;
    }

    public Map<String, String> getWebviewDomainMap() {
        return webviewDomainMap;
    }

    public boolean isRunBackground = false;


    /**
     * Shows the first three tab cells for a super admin, otherwise the case, crm and worker report
     * cells; rlMy is left as it is. It also picks the slot 2 fragment: ReportFragment for a super
     * admin, WebViewFragment when loginidentity is "salesman", else StoreReportFragment. No
     * transaction is committed here, so a newly placed slot 2 fragment only appears when tab 2 is
     * next toggled and, not being added yet, gets added then.
     */
    public void setShowBottomMenu(boolean issuperadmin, String loginidentity) {
        if (issuperadmin) {
            rlHome.setVisibility(View.VISIBLE);
            rlPubish.setVisibility(View.VISIBLE);
            rlDiscover.setVisibility(View.VISIBLE);
            rlCase.setVisibility(View.GONE);
            rlCrm.setVisibility(View.GONE);
            rlWorkerreport.setVisibility(View.GONE);

            if (!reportName.equals("ReportFragment")) {
                ReportFragment reportFragment = new ReportFragment();
                fragments.set(2, reportFragment);
                reportName = "ReportFragment";
            }

        } else {
            rlHome.setVisibility(View.GONE);
            rlPubish.setVisibility(View.GONE);
            rlDiscover.setVisibility(View.GONE);
            rlCase.setVisibility(View.VISIBLE);
            rlCrm.setVisibility(View.VISIBLE);
            rlWorkerreport.setVisibility(View.VISIBLE);

            switch (loginidentity) {
                case "salesman":
                    if (!reportName.equals("SalesManFragment")) {
                        WebViewFragment webViewFragment = new WebViewFragment();
                        fragments.set(2, webViewFragment);
                        reportName = "SalesManFragment";
                    }
                    break;
                default:
                    if (!reportName.equals("StoreReportFragment")) {
                        StoreReportFragment storeReportFragment = new StoreReportFragment();
                        fragments.set(2, storeReportFragment);
                        reportName = "StoreReportFragment";
                    }

            }

        }


    }

    /**
     * Checks the My radio button and shows slot 3, as a tap on its cell would.
     */
    public void goTabMy() {
        toggleChecked(false, false, false, true, false, false, false);
        toggleFragment(3);
    }

    /**
     * Forwards a payment outcome to the MainFragment in slot 0; the cast relies on initFragments
     * putting MainFragment there.
     */
    public void payResult(int code, String message) {
        MainFragment fg = (MainFragment) fragments.get(0);
        fg.payResult(code, message);
    }

    //退出程序
    private void exit() {
        // Two-press exit: the first press sets isExit, shows a toast and starts a two-second
        // RxJava timer that clears it; a second press before then asks MiniActivity's screen to
        // exit, ignoring any exception there, and finishes this one. Example: presses at 0 s and
        // 1.5 s exit, while presses at 0 s and 2.5 s only show the toast twice.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> isExit = false);
        } else {
            try {
                MiniActivity.miniActivity.exit();
            } catch (Exception exx) {
            }
            finish();
        }
    }

    /**
     * First setup: publishes this instance in mainActivity, colours the status bar, seeds
     * webviewDomainMap from a built-in comma list, builds the seven fragments and adds slot 0,
     * which matches lastFragmentPositon's start value of 0, then registers the WeChat API and
     * starts PrintService.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mainActivity = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.statusBarColor(R.color.colorPrimary0089fd)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();

        //初始化支持域名
        String domainStr = "eshop.example,chinaums.com,qq.com,cib.com.cn,kuaidi100.com";
        String[] arr = domainStr.split(",");
        for (int i = 0; i < arr.length; i++) {
            String domain = arr[i];
            if (!domain.equals("")) {
                webviewDomainMap.put(domain, "true");
            }
        }

        initFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragments.get(0)).commit();
        registerWeChat(this);


        Intent intent = new Intent(this, PrintService.class);
        startService(intent);
    }


    /**
     * Stores the created WeChat API object in the static ApiConstant.WX_API and registers the app
     * id with it, so other code reaches it through that field.
     */
    public void registerWeChat(Context context) {
        //初始化 微信
        ApiConstant.WX_API = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);
        ApiConstant.WX_API.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Maps each bottom cell to its fragment slot (home 0, member 1, report 2, my 3, case 4, crm 5,
     * worker report 6), checking only the matching radio button first.
     */
    @OnClick({R.id.rl_home, R.id.rl_pubish, R.id.rl_discover, R.id.rl_my, R.id.rl_case, R.id.rl_crm, R.id.rl_workerreport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                toggleChecked(true, false, false, false, false, false, false);
                toggleFragment(0);
                break;
            case R.id.rl_pubish:
                toggleChecked(false, true, false, false, false, false, false);
                toggleFragment(1);
                break;
            case R.id.rl_discover:
                toggleChecked(false, false, true, false, false, false, false);
                toggleFragment(2);
                break;
            case R.id.rl_my://我的个人中心
                toggleChecked(false, false, false, true, false, false, false);
                toggleFragment(3);
                break;
            case R.id.rl_case:
                toggleChecked(false, false, false, false, true, false, false);
                toggleFragment(4);
                break;
            case R.id.rl_crm:
                toggleChecked(false, false, false, false, false, true, false);
                toggleFragment(5);
                break;
            case R.id.rl_workerreport:
                toggleChecked(false, false, false, false, false, false, true);
                toggleFragment(6);
                break;
        }
    }

    /**
     * Sets all seven radio buttons at once; every caller here passes exactly one true, so exactly
     * one button ends up checked.
     */
    private void toggleChecked(boolean home, boolean pubish, boolean discover, boolean my, boolean casebool, boolean crm, boolean workerreport) {
        rdbHome.setChecked(home);
        rdbPubish.setChecked(pubish);
        rdbDiscover.setChecked(discover);
        rdbMy.setChecked(my);
        rdbCase.setChecked(casebool);
        rdbCrm.setChecked(crm);
        rdbWorkerreport.setChecked(workerreport);

    }

    /**
     * Static so the static push helpers can reach slot 0's MainFragment; initFragments replaces
     * the whole list each time it runs.
     */
    static ArrayList<Fragment> fragments;

    /**
     * Slot order must match the tab indexes used in onViewClicked; slots 4 to 6 are three separate
     * WebViewFragment instances, and toggleFragment writes a different url into the webview
     * preferences before showing each.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        MainFragment mainFragment = new MainFragment();
        MyFragment myFragment = new MyFragment();

        fragments.add(mainFragment);
        fragments.add(new MemberFragment());
        fragments.add(new ReportFragment());
        fragments.add(myFragment);
        fragments.add(new WebViewFragment());
        fragments.add(new WebViewFragment());
        fragments.add(new WebViewFragment());

    }

    /**
     * Switches the visible fragment to the given slot in one transaction, then sets
     * lastFragmentPositon and the status bar colour: colorPrimary0089fd for slots 0 and 3,
     * colorPrimary otherwise. An already added fragment is shown with the previous one hidden and,
     * for slots 0 to 3, asked to reload its data; a new one is added over the hidden previous one.
     */
    private void toggleFragment(int position) {
        int colorid = R.color.colorPrimary;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(position);
        SharedPreferences sp = getSharedPreferences("webview", 0);
        SharedPreferences.Editor edit = sp.edit();
        // For slots 4 to 6 the url stored under key url in the webview preferences differs only in
        // its refType; for the other slots the edit is committed with nothing in it.
        switch (position) {
            case 3:
            case 0:
                colorid = R.color.colorPrimary0089fd;
                break;
            case 4:
                edit.putString("url", "https://eshop.example/mobile/dgAppCarousel.ashx?refType=workercase");
                break;
            case 5:
                edit = sp.edit();
                edit.putString("url", "https://eshop.example/mobile/dgAppCarousel.ashx?refType=workercrm");
                break;
            case 6:
                edit = sp.edit();
                edit.putString("url", "https://eshop.example/mobile/dgAppCarousel.ashx?refType=workerreport");
                break;
            default:
                break;
        }

        // commit writes synchronously, so the url is stored before the fragment transaction below
        // is committed.
        edit.commit();
        //如果fragment已添加直接显示，否则添加
        if (fragment.isAdded()) {
            transaction.hide(fragments.get(lastFragmentPositon)).show(fragment);
            switch (position) {
                case 0:
                    MainFragment fg = (MainFragment) fragments.get(0);
                    fg.loadShopData();
                    break;
                case 1:
                    MemberFragment fg1 = (MemberFragment) fragments.get(1);
                    fg1.loadShopData();

                    break;
                // Slot 2 may hold ReportFragment or StoreReportFragment, so each cast is tried in
                // turn; when it holds the salesman WebViewFragment both casts fail and no reload
                // happens.
                case 2:
                    try {
                        ReportFragment fg2 = (ReportFragment) fragments.get(2);
                        fg2.loadShopData();
                    } catch (Exception e) {
                        try {
                            StoreReportFragment fg2 = (StoreReportFragment) fragments.get(2);
                            fg2.loadShopData();
                        } catch (Exception e2) {

                        }
                    }
                    break;
                case 3:
                    MyFragment fg3 = (MyFragment) fragments.get(3);
                    fg3.initUserInfo();

                    break;
            }


        } else {
            // A fragment not yet added is added on top while the previous one is hidden, so each
            // visited tab stays in the fragment manager and later visits take the show branch.
            transaction.hide(fragments.get(lastFragmentPositon)).add(R.id.fragment_container, fragment);
        }
        transaction.commitAllowingStateLoss();
        lastFragmentPositon = position;
        mImmersionBar.statusBarColor(colorid)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Status bar helper set up in initView and recoloured by toggleFragment.
     */
    protected ImmersionBar mImmersionBar;


    /*动态申请获取必要权限*/
    public void initPermission() {
        // Requests, under code 123, only those of these permissions that are not granted yet; when
        // all are granted no request is made. onRequestPermissionsResult below ignores the
        // outcome.
        String permissions[] = {Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.SYSTEM_ALERT_WINDOW
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                //进入到这里代表没有权限.

            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }


    @Override
    public boolean supportSlideBack() {
        return false;
    }


    /**
     * Static flag, true between onResume and onPause, readable without an instance.
     */
    public static boolean isForeground = false;

    /**
     * MobclickAgent is told of each resume and pause so its analytics see this screen's sessions.
     */
    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
        MobclickAgent.onPause(this);
    }

   
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }



    /**
     * Reacts only to MESSAGE_RECEIVED_ACTION, reading the message and extras from the intent; any
     * exception while doing so is swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, final Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                }
            } catch (Exception e) {
            }
        }
    }

    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Registers a new receiver with LocalBroadcastManager for MESSAGE_RECEIVED_ACTION, so only
     * broadcasts sent through that manager inside this process reach it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }


    /**
     * Set in onCreate only on Android M and later; null otherwise, which voicecall checks before
     * vibrating.
     */
    private Vibrator mVibrator;
    MediaPlayer mp;
    SoundPool soundPool;
    /**
     * Timer that ends a ring after 60 seconds; voicecall sets it, and stopvoicecall or the timer's
     * own task clears it.
     */
    Timer timer;


    /**
     * Binds views with ButterKnife, then creates a SoundPool of up to 10 streams on the music
     * stream and loads the ring sound at priority 1; voicecall plays it and onDestroy releases the
     * pool.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        }

        if (soundPool != null) {
            soundPool.stop(sound_code);
        }
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.load(this, R.raw.bohao2, 1);
    }

    /**
     * Releases the SoundPool before the activity goes away; the static socket and fragments list
     * are left as they are.
     */
    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * One socket shared by all callers; static so it outlives any single activity instance.
     */
    private static SocketIO socketIo = null;
    /**
     * Created when the class loads; the push callback posts its work through it, and
     * setWificallBackListener sends status codes to it.
     */
    private static Handler handler = new Handler();
    /**
     * Retry counter shared by onError (retries while below 5) and onDisconnect (retries while
     * below 2), reset to 0 on each successful connect. Example: after three failed reconnects from
     * onError the count is 3, so a following disconnect does not retry but another error still
     * does.
     */
    private static int reConnectionCount = 0;
    /**
     * The fromuser sent in the last login; SocketConnect compares it with the current store id to
     * decide whether a connected socket must log in again.
     */
    private static String lastFromUser = "";

    /**
     * Address of the order push server (socket.io). A setting: the system property wodada.push.url
     * gives it.
     */
    public static String PUSH_URL = System.getProperty("wodada.push.url", "http://push.app-host.example/");

    /**
     * Keeps one connection: a connected socket only logs in again when the store has changed; any
     * other socket is dropped and a new one connects (iocallback logs in on connect).
     */
    public static void SocketConnect() throws MalformedURLException {
        if (socketIo != null && socketIo.isConnected()) {
            if (!lastFromUser.equals("dpsybvshop" + BaseConfig.getSid())) {
                iocallback.onConnect();
            }
            return;
        }
        if (socketIo != null) {
            socketIo.disconnect();
        }
        socketIo = new SocketIO();
        socketIo.connect(PUSH_URL, iocallback);
    }

    //推送消息的socket回调
    private static IOCallback iocallback = new IOCallback() {
        // Logs the error and reconnects while fewer than 5 retries have been counted and no socket
        // is connected; a failure inside SocketConnect is logged, not thrown.
        @Override
        public void onError(SocketIOException socketIOException) {
            try {

                Log.i("IOCallback", "onError ");
                socketIOException.printStackTrace();

                if (reConnectionCount < 5 && (socketIo == null || socketIo.isConnected() == false)) {
                    reConnectionCount++;
                    SocketConnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Sends the login object with pushtype login and fromuser on the message event, and
        // records fromuser in lastFromUser. It runs on every connect and is also called directly
        // from SocketConnect when the store changed, so it always uses the current socketIo.
        @Override
        public void onConnect() {
            reConnectionCount = 0;
            Log.i("IOCallback", "onConnect");
            //连接成功后，向服务器发送登录消息
            try {
                JSONObject json = new JSONObject();
                json.put("pushtype", "login");
                json.put("fromuser", "dpsybvshop" + BaseConfig.getSid());
                lastFromUser = "dpsybvshop" + BaseConfig.getSid();
                socketIo.emit("message", json);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onMessage(String data, IOAcknowledge ack) {

        }

        // Handles a push by posting the work from a new thread onto handler. Only pushtype sendmsg
        // with a non-empty orderno does anything: a new order number is remembered, then when
        // voice is "true" the message is spoken and printData runs, and a kfnotice noticetype
        // refreshes the home fragment.
        @Override
        public void onMessage(JSONObject json, IOAcknowledge ack) {
            Log.i("IOCallback", "onMessage: " + json.toString());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // JSONObject.get throws JSONException for a missing key instead of
                                // returning null, so a push lacking pushtype, noticetype, message,
                                // voice or orderno ends in the catch below and is dropped.
                                String pushtype = json
                                        .get("pushtype").toString();
                                if (pushtype != null
                                        && pushtype.equals("sendmsg")) {
                                    String noticetype = "";
                                    if (json.get("noticetype") == null) {
                                        noticetype = "";
                                    } else {
                                        noticetype = json
                                                .get("noticetype").toString();
                                    }

                                    String message = json
                                            .get("message").toString();
                                    String voice = "false";
                                    if (json.get("voice") == null) {
                                        voice = "false";
                                    } else {
                                        voice = json.get("voice").toString();
                                    }

                                    String orderno = "";
                                    if (json.get("orderno") == null) {
                                        orderno = "";
                                    } else {
                                        orderno = json
                                                .get("orderno").toString();
                                    }

                                    if (!orderno.equals("")) {
                                        SharedPreferences sp = mainActivity
                                                .getSharedPreferences("pushordervoice",
                                                        Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit;

                                        edit = sp.edit();


                                        // Seen order numbers are kept as one string with a leading
                                        // comma, e.g. ",1001,1002". Appending a comma lets every
                                        // entry be matched as ",no,": a repeat of 1002 finds
                                        // ",1002," and returns without speaking or printing, while
                                        // 100 does not match inside 1001 and gets appended.
                                        String orders = sp.getString("ordernos", "");

                                        if ((orders + ",").indexOf("," + orderno + ",") >= 0) {
                                            return;
                                        } else {
                                            orders = orders + ","
                                                    + orderno;
                                            edit.putString("ordernos", orders);
                                            edit.commit();
                                        }

                                        // Printing happens only for pushes marked voice "true"; a
                                        // speech failure is ignored so printing still runs.
                                        if (voice.equals("true")) {
                                            try {
                                                try {
                                                    if (message != null && message != "") {
                                                        MiniActivity.miniActivity.speakText(message);
                                                    }
                                                } catch (Exception ee) {

                                                }

                                                if (orderno != null) {
                                                    mainActivity.printData(orderno);
                                                }

                                            } catch (Exception eee) {

                                            }

                                        }

                                        if (noticetype.equals("kfnotice")) {
                                            noticeGetKfMsg();
                                        }

                                    }
                                }

                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    });

                }
            }).start();

        }

        @Override
        public void on(String event, IOAcknowledge ack, Object... args) {
        }

        // Reconnects only while the shared counter is below 2, a lower limit than onError's, and
        // only when no socket is connected.
        @Override
        public void onDisconnect() {

            try {
                Log.i("IOCallback", "onDisconnect");


                if (reConnectionCount < 2 && (socketIo == null || socketIo.isConnected() == false)) {
                    reConnectionCount++;
                    SocketConnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };


    /**
     * Opens the url with ACTION_VIEW through a chooser so the user picks which browser handles it.
     */
    public void openDefaultWeb(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = uri;
        intent.setData(content_url);
        startActivity(Intent.createChooser(intent, "请选择浏览器"));
    }

    /**
     * Asks the MainFragment in slot 0 to reload with argument 0; clickPushListen makes the same
     * call with 1.
     */
    public static void noticeGetKfMsg() {
        MainFragment fg0 = (MainFragment) fragments.get(0);
        fg0.getIndustryShopMall(0);
    }

    /**
     * Acts on a tapped push by its notice type: kfnotice reloads the home fragment, a type
     * containing onlineorder opens the order page for the desk after the underscore, and a type
     * containing http is opened as the url itself; both pages go through WebViewActivity with the
     * url under key basebean. Example: onlineorder_12 gives deskid 12. Any exception, such as no
     * underscore or fragments not yet built, is swallowed.
     */
    public static void clickPushListen(String noticeType) {
        try {
            MainFragment fg0 = (MainFragment) fragments.get(0);
            if (noticeType.equals("kfnotice")) {
                fg0.getIndustryShopMall(1);
            } else if (noticeType.indexOf("onlineorder") > -1) { //  如 onlineorder_12

                String deskid = "";
                String Url = "";

                deskid = noticeType.split("_")[1];
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=caterorder&deskid=" + deskid;
                Intent intent = new Intent(mainActivity, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("basebean", Url);
                intent.putExtras(bundle);
                fg0.startActivity(intent);

            } else {
                if (noticeType.indexOf("http") > -1) { //自定义   
                    String Url = "";
                    Url = noticeType;
                    Intent intent = new Intent(mainActivity, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("basebean", Url);
                    intent.putExtras(bundle);
                    fg0.startActivity(intent);
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Fetches print data for an order and sends it to the printers set to print automatically. Two
     * printer slots are read from SystemPrintSet: printdevicetype with autoprint and
     * printdevicetype1 with autoprint1, each counting only when its autoprint is "1". With neither
     * set it returns before any request. Example: slot one bluetooth with autoprint "1" and slot
     * two wifi with autoprint1 "0" gives bluetooth printing only.
     */
    public void printData(String orderno) {
        //自动打印

        boolean printbluetooth = false;
        boolean printwifi = false;

        SharedPreferences sp = getSharedPreferences("SystemPrintSet",
                Context.MODE_PRIVATE);

        if (sp.getString("printdevicetype", "").equals("bluetooth") && sp.getString("autoprint", "").equals("1")) { //蓝牙打印
            printbluetooth = true;
        }
        if (sp.getString("printdevicetype1", "").equals("bluetooth") && sp.getString("autoprint1", "").equals("1")) { //蓝牙打印
            printbluetooth = true;
        }
        if (sp.getString("printdevicetype", "").equals("wifi") && sp.getString("autoprint", "").equals("1")) { //wifi打印
            printwifi = true;
        }
        if (sp.getString("printdevicetype1", "").equals("wifi") && sp.getString("autoprint1", "").equals("1")) { //wifi打印
            printwifi = true;
        }
        if (!printbluetooth && !printwifi) { //没有设置打印
            return;
        }

        // The get.print.data request carries the order number together with the merchant and store
        // ids from BaseConfig.
        Map<String, String> params = new HashMap<>();

        params.put("method", "get.print.data");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        params.put("no", orderno);
        RxService.createApi(APIFunction.class).submitBaseEntity(params).compose(setThread()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity bean) {
                // Only a positive code counts as success; otherwise, and on request errors,
                // nothing is printed.
                if (bean.getCode() > 0) {
                    String printjson = bean.getMessage();
                    try {
                        // The server message is Base64 of UTF-8 JSON. The decoded text is kept in
                        // printjson and set into printdatajson only while a wifi print holds the lock.
                        printjson = new String(Base64.decode(printjson, Base64.DEFAULT), "utf-8");
                    } catch (UnsupportedEncodingException emme) {
                        emme.printStackTrace();
                    }

                    // The settings are read again here, so the values at reply time decide which
                    // printers get the job.
                    boolean printbluetooth = false;
                    boolean printwifi = false;

                    SharedPreferences sp = getSharedPreferences("SystemPrintSet",
                            Context.MODE_PRIVATE);

                    if (sp.getString("printdevicetype", "").equals("bluetooth") && sp.getString("autoprint", "").equals("1")) { //蓝牙打印
                        printbluetooth = true;
                    }
                    if (sp.getString("printdevicetype1", "").equals("bluetooth") && sp.getString("autoprint1", "").equals("1")) { //蓝牙打印
                        printbluetooth = true;
                    }
                    if (sp.getString("printdevicetype", "").equals("wifi") && sp.getString("autoprint", "").equals("1")) { //wifi打印
                        printwifi = true;
                    }
                    if (sp.getString("printdevicetype1", "").equals("wifi") && sp.getString("autoprint1", "").equals("1")) { //wifi打印
                        printwifi = true;
                    }

                    // The text reaches BtService only through the static PrintUtil.Printjson,
                    // since the intent with action action_print_58 carries no extras.
                    if (printbluetooth) { //蓝牙打印

                        try {
                            PrintUtil.Printjson = printjson;
                            Intent intent = new Intent(getApplicationContext(), BtService.class);
                            intent.setAction("action_print_58");
                            startService(intent);

                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                }
                            };
                            Timer timer = new Timer();
                            timer.schedule(task, 3000);// 3秒

                        } catch (Exception ee) {

                        }

                    }
                    // Each wifi job runs on its own thread but holds the networkTask lock while
                    // setting printdatajson and printing, so two orders arriving together print
                    // one after the other instead of one overwriting the other's text.
                    if (printwifi) { //WIFI打印
                        try {
                            final String wifijson = printjson;
                            new Thread(() -> {
                                synchronized (networkTask) {
                                    printdatajson = wifijson;
                                    networkTask.run();
                                }
                            }).start();
                        } catch (Exception ee) {

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs WifiPrint and swallows any exception; printData uses this object both as the job and as
     * the lock.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            try {
                WifiPrint();
            } catch (Exception e) {
            }

        }
    };

    /**
     * Text of the current wifi job; written and read only while the networkTask lock is held.
     */
    String printdatajson = "";

    /**
     * Receives the result of a wifi printer connection: with a stream it sends grouptype to
     * handler and hands the stream to printerUtils for WifiPrint, otherwise it sends -1. Until a
     * stream is set, WifiPrint writes nothing.
     */
    public void setWificallBackListener(String mcode, int port, Socket mSocket, OutputStream oo, int grouptype) {

        if (oo != null) {
            handler.sendEmptyMessage(grouptype);
            printerUtils.setIsconnected(true);
            printerUtils.setOutputStream(oo);
        } else {
            handler.sendEmptyMessage(-1);
        }


    }


    /**
     * Formats printdatajson onto the wifi stream as GB2312 text. Expected shape: storename, title,
     * subtitle and end strings plus a group array whose first object maps section names to arrays
     * of rows. The store name prints large and centred, title and subtitle only when not empty,
     * each section starts with a dashed line, and the end text follows a closing line before the
     * cut-paper bytes. A missing field or a write failure is logged and stops the job.
     */
    private void WifiPrint() {
        try {
            byte[] linedata = "- - - - - - - - - - - - - - - - - \n".toString().getBytes("GB2312");
            printerUtils.setPrinterSize(0);

            JSONObject jsonObject = new JSONObject(printdatajson);
            String storename = jsonObject.getString("storename");
            String title = jsonObject.getString("title");
            String subtitle = jsonObject.getString("subtitle");
            String end = jsonObject.getString("end");
            JSONArray ary = jsonObject.getJSONArray("group");

            JSONObject jsonobj = ary.getJSONObject(0);
            JSONObject mapJSON = new JSONObject(jsonobj.toString());

            OutputStream outputStream = printerUtils.getOutputStream();

            if (outputStream != null) {
                // 设置打印模式为初始模式
                PrinterUtils.selectCommand(outputStream, PrinterUtils.RESET);
                // 设置行间距为默认行间距
                PrinterUtils.selectCommand(outputStream, PrinterUtils.LINE_SPACING_DEFAULT);
                // 设置打印模式为居中模式
                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                PrinterUtils.selectCommand(outputStream, PrinterUtils.LARGE);
                byte[] data = (storename + "\n").toString().getBytes("GB2312");
                outputStream.write(data, 0, data.length);

                if (!title.equals("")) {
                    // 设置打印模式为居中模式
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                    data = (title + "\n").toString().getBytes("GB2312");
                    outputStream.write(data, 0, data.length);
                }
                if (!subtitle.equals("")) {
                    // 设置打印模式为居中模式
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                    data = (subtitle + "\n").toString().getBytes("GB2312");
                    outputStream.write(data, 0, data.length);
                }


                PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_LEFT);


                Iterator<String> iterator = mapJSON.keys();
                while (iterator.hasNext()) {
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                    outputStream.write(linedata, 0, linedata.length);
                    byte[] data1;
                    String key = iterator.next();
                    JSONArray keyJSON1 = mapJSON.getJSONArray(key);


                    for (int i = 0; i < keyJSON1.length(); i++) {
                        JSONObject keyJSON = new JSONObject(keyJSON1.get(i).toString());
                        // Each row is an object: column sets the layout, style may be large or
                        // strong, title prints centred, and every other key is content. optInt
                        // gives 0 for a missing column, which prints like one column.
                        int column = keyJSON.optInt("column");
                        boolean islarge = keyJSON.has("style") ? keyJSON.opt("style").equals("large") ? true : false : false;
                        boolean isstrong = keyJSON.has("style") ? keyJSON.opt("style").equals("strong") ? true : false : false;

                        Iterator<String> iteratorArr = keyJSON.keys();
                        ArrayList<String> arrayList = new ArrayList<String>();
                        while (iteratorArr.hasNext()) {
                            String keystr = iteratorArr.next();
                            String value = keyJSON.get(keystr).toString();

                            if (!isstrong) {
                                PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
                            } else {
                                PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD);
                            }
                            if (!islarge) {
                                PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                            } else {
                                PrinterUtils.selectCommand(outputStream, PrinterUtils.LARGE);
                            }


                            // Per content key: column up to 1 prints the key alone centred, column
                            // 2 prints key and value through printTwoData, and column 3 or more
                            // collects keys for one three-part line. Example:
                            // {"column":2,"Total":"12.00"} prints printTwoData("Total","12.00"),
                            // while a column 3 row with keys Name, Qty and Price prints
                            // printThreeData of those names in keys() order.
                            if (keystr.equals("column") || keystr.equals("title") || keystr.equals("style")) {
                                if (keystr.equals("title") && value.length() > 0) { //是标题
                                    PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                                    data1 = (value + "\n").toString().getBytes("GB2312");
                                    outputStream.write(data1, 0, data1.length);
                                }
                            } else if (column <= 1) { //显示一列
                                data1 = (keystr + "\n").toString().getBytes("GB2312");
                                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                                outputStream.write(data1, 0, data1.length);
                            } else if (column <= 2) { //2列
                                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                                data1 = (printerUtils.printTwoData(keystr, value) + "\n").toString().getBytes("GB2312");
                                outputStream.write(data1, 0, data1.length);
                            } else if (column >= 3) {  //3列
                                arrayList.add(keystr);
                            }

                            // Bold and size are reset after each key, so one row's style never
                            // carries into the next.
                            PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
                            PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                        }

                        // Only the first three collected keys go into the three-part line.
                        if (arrayList.size() > 0) {
                            PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                            data1 = (printerUtils.printThreeData(arrayList.get(0), arrayList.get(1), arrayList.get(2)) + "\n").toString().getBytes("GB2312");
                            outputStream.write(data1, 0, data1.length);
                        }
                    }

                }

                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
                PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                outputStream.write(linedata, 0, linedata.length);
                byte[] data1 = ("\n" + end + "\n").toString().getBytes("GB2312");
                outputStream.write(data1, 0, data1.length);

                outputStream.write(0x55);
                outputStream.write(PrinterUtils.getCutPaperByte());


            }


        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * While false, startApp brings the app up through its launch intent and voicecall vibrates
     * without playing the sound.
     */
    public boolean AppIsStart = true;


    public void startApp() {
        if (!AppIsStart) {
            Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.cytatix.wodada");
            startActivity(LaunchIntent);
        }
    }

    /**
     * Stream id returned by the last SoundPool.play, used to stop that ring.
     */
    int sound_code = 0;

    /**
     * Stops the current sound and vibration, then cancels the pending stop timer; each step's
     * exception is swallowed separately, so with mVibrator null before Android M the timer is
     * still cancelled.
     */
    public void stopvoicecall() {
        try {
            soundPool.stop(sound_code);
            mVibrator.cancel();
        } catch (Exception e) {

        }
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

        } catch (Exception e) {

        }
    }

    /**
     * Starts a ring: clears any earlier one first, plays sample id 1 at full volume looping 200
     * times when AppIsStart, and vibrates in a repeating pattern of 100 ms wait, 100 ms on, 100 ms
     * off, 1000 ms on. A timer stops both after 60000 ms, one minute, unless stopvoicecall ends it
     * sooner.
     */
    public void voicecall() {

        stopvoicecall();

        if (AppIsStart) {
            sound_code = soundPool.play(1, 1, 1, 0, 200, 1);
        }
        if (mVibrator != null) {
            mVibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                soundPool.stop(sound_code);
                if (mVibrator != null) {
                    mVibrator.cancel();
                }
                timer = null;
                Log.v("VoiceCall", "开始运行");
            }
        };
        timer.schedule(timerTask, 60000);
    }

}
