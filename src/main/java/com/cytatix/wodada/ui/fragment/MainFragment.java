/*
 * Drives a store app's home screen. On view creation it checks the stored login data and posts a
 * main-thread task. That task fires the store, permission, notice and order requests through
 * FragmentPresenter, whose answers come back through the FragmentContract.View callbacks to fill
 * badges, notices and dialogs. Menu taps open WebViewActivity with a page address, check
 * MenuAuthMap values from MainActivity, or start scanner and login screens whose results return
 * through onActivityResult. Once store state reports voicecall "1", a loop polls the call state
 * about every 500 ms, opens VoiceCallActivity for new calls and reports accepts and hang-ups
 * through updateVoiceCallState; a live pusher and a live player carry the two sides, and the
 * jietongstate counter closes the loading hint once both have started. The "logininfo"
 * SharedPreferences file holds the ids and tokens shared by all of these paths.
 */
package com.cytatix.wodada.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.CharScaleData;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.HelpListData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.StoreConfigData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.bean.VoiceCallData;
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.model.FragmentModel;
import com.cytatix.wodada.mvp.model.LoginModel;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.Other.VoiceCallActivity;
import com.cytatix.wodada.ui.activity.PushMessageReceiver;
import com.cytatix.wodada.ui.activity.ScanPayActivity;
import com.cytatix.wodada.ui.activity.SimpleCaptureActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.DateUtil;
import com.cytatix.wodada.util.DialogUtil;
import com.cytatix.wodada.util.PreferenceUtil;
import com.cytatix.wodada.util.RxImageUtils;
import com.cytatix.wodada.util.RxPermissionsUtils;
import com.cytatix.wodada.util.UpdateManager;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View
{
    private static final String TAG = "MainFragment";
    /**
     * Static handle to the most recent instance, assigned in finishCreateView; nothing here sets
     * it back to null.
     */
    public static MainFragment mainFragment;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.ll_scan_coupon)
    LinearLayout llScanCoupon;
    @BindView(R.id.ll_scan_pay)
    LinearLayout llScanPay;
    @BindView(R.id.ll_yuangong)
    LinearLayout llYuangong;
    @BindView(R.id.ll_shangcheng)
    LinearLayout llShangcheng;
    @BindView(R.id.ll_zhibo)
    LinearLayout llZhibo;
    @BindView(R.id.ll_duanxin)
    LinearLayout llDuanxin;
    @BindView(R.id.ll_yiyehutou)
    LinearLayout llYiyehutou;
    @BindView(R.id.ll_yiyehutou_count)
    RelativeLayout llYiyehutouCount;
    @BindView(R.id.rl_kefu_icon)
    RelativeLayout rlKefuIcon;

    @BindView(R.id.tv_yiyehutou_count)
    TextView tvYiyehutouCount;
    @BindView(R.id.rl_kf_wdcount)
    RelativeLayout rlKfWdcount;
    @BindView(R.id.tv_kf_wdcount)
    TextView tvKfWdcount;
    @BindView(R.id.ll_paihangbang)
    LinearLayout llPaihangbang;
    @BindView(R.id.ll_notice_bar)
    LinearLayout llNoticeBar;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.ll_notice_more)
    LinearLayout llNoticeMore;

    @BindView(R.id.ll_shz_count)
    RelativeLayout llShzCount;
    @BindView(R.id.tv_shz_count)
    TextView tvShzCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_shangpin)
    LinearLayout llShangpin;
    @BindView(R.id.rl_zhedang)
    RelativeLayout rlZhedang;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    /**
     * Request code for SimpleCaptureActivity; onActivityResult reads the "result" extra returned
     * under it as a coupon code.
     */
    int SCANQRCODERESULTCODE = 10000;
    /**
     * Request code for LoginActivity; a result under it makes onActivityResult reread login data,
     * user info, store data and notices.
     */
    int LOGINRESULTCODE = 10001;
    /**
     * Filled from the first store record in getShopDataResult; an empty value skips the image load
     * there.
     */
    String ShopMallImageQrcode = "";
    SharedPreferences sp;
    FragmentPresenter fragmentPresenter;
    FragmentModel fragmentModel;
    Unbinder unbinder;
    /**
     * Set by getIndustryShopMallResult and appended as si_id to the kefu list address; "" or "0"
     * hides ivKefu.
     */
    String kfsi_id = "";//客服账号
    Boolean loadingShopMall = false;
    /**
     * Set only by getIndustryShopMall(1) and read once by getIndustryShopMallResult, which clears
     * it after use.
     */
    boolean goKefuList = false;//自动进入客服列表
    /**
     * Id of the call currently tracked: set from each non-empty poll in getVoiceInfo, sent as
     * lvc_id in polls and as last_lvc_id in updates, and reset to "" when a call ends, is taken on
     * another device, or a poll returns nothing.
     */
    String lvc_id = "";
    /**
     * Copied from each store state result and used as sid in the mini program page path; it stays
     * "" until that result has arrived.
     */
    String store_main_vs_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_big;
    }

    /**
     * 完成布局视图的创建
     *
     * @param state
     */
    @Override
    public void finishCreateView(Bundle state) {
        // Assigned first so that code reaching the fragment through the static field already sees
        // this instance when the requests below start.
        mainFragment = this;
        fragmentModel = new FragmentModel();
        fragmentPresenter = new FragmentPresenter(this);
        // Runs before loadShopData so that BaseConfig holds the stored mid, sid, miid and token
        // before the posted task sends requests; with incomplete login data it opens LoginActivity
        // instead.
        getLoginInfo();//检查登录信息
        loadShopData();//加载门店数据
        // Creates the pusher and the player used by the call methods; stopVoiceCall and
        // startVoiceCall use them without null checks, so both must run before any call result
        // arrives.
        initVoiceCall();
        initTxPlayer();
        fragmentPresenter.getNoticeList();
        // The runtime request for SYSTEM_ALERT_WINDOW is made only on API 23 and above, where
        // runtime permission requests exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW},0);
        }
    }

    /**
     * 载入门店信息
     */
    public void loadShopData() {
        // Cached in the sp field, which the click handler, the store state dialogs and
        // getVoiceInfo read directly.
        sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE); //实例化SharedPreferencese对象（参数2表示本地数据存储文件的权限）
        // The work runs as mRunnable on the main looper rather than inline, so it happens after
        // the current callback has returned.
        mHandler.post(mRunnable);
    }

    /**
     * When mi_id is set and not "0", stores the JPush registration id and mi_id in fragmentModel
     * and requests member info. It then sets the bottom menu by login identity: "manage" and
     * "salesman" hide it and jump to the My tab, and any other value shows it. Any exception, such
     * as one from a detached activity, is swallowed and leaves the screen as it was.
     */
    public void initUserInfo() {
        try {
            SharedPreferences sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE); //实例化SharedPreferencese对象（参数2表示本地数据存储文件的权限）
            String mi_id = sp.getString("mi_id", "");
            if (!mi_id.equals("") && !mi_id.equals("0")) {
                String registrationID = JPushInterface.getRegistrationID(getActivity());
                fragmentModel.setJpushtoken(registrationID);
                fragmentModel.setMi_id(mi_id);
                fragmentPresenter.setModel(fragmentModel);
                fragmentPresenter.getMemberInfo();
            }

            if (sp.getString("loginidentity", "").equals("manage")) {
                MainActivity.mainActivity.setShowBottomMenu(false,sp.getString("loginidentity", ""));
                MainActivity.mainActivity.goTabMy();
            } else if (sp.getString("loginidentity", "").equals("salesman")) {
                MainActivity.mainActivity.setShowBottomMenu(false,sp.getString("loginidentity", ""));
                MainActivity.mainActivity.goTabMy();
            } else {
                MainActivity.mainActivity.setShowBottomMenu(true,sp.getString("loginidentity", ""));
            }
            // The title shows the stored vs_name, or "" when none is stored.
            tvTitle.setText(sp.getString("vs_name", ""));
        } catch (Exception e) {

        }

    }

    //在主线程中加载门店信息
    private Handler mHandler = new Handler();
    /**
     * Posted by loadShopData. It skips every request when mi_id is "" or "0" but always runs
     * initUserInfo, so the menu is set by identity even before a member is known. The closing
     * removeCallbacks drops any second post still queued, for example when loadShopData is called
     * twice before the first run.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Exceptions are ignored here, so sp keeps its previous value if the activity is
                // gone.
                sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE); //实例化SharedPreferencese对象（参数2表示本地数据存储文件的权限）
            } catch (Exception e) {

            }
            String mi_id = sp.getString("mi_id", "");
            if (mi_id.equals("") || mi_id.equals("0")) {

            } else {
                fragmentPresenter.getMenuAuthInfo();//获取模块权限
                fragmentPresenter.getShopStoreState();
                // Cleared before the request so that its result only updates the badges and does
                // not open the kefu list.
                goKefuList = false;
                fragmentPresenter.getIndustryShopMall();
                fragmentPresenter.getStoreOrderData();
                try {
                    // A MalformedURLException from the socket address is only logged and does not
                    // stop initUserInfo below.
                    MainActivity.SocketConnect();
                }catch (MalformedURLException e){
                    e.printStackTrace();
                }
            }

            initUserInfo();
            mHandler.removeCallbacks(mRunnable);
        }
    };

    /**
     * The polling timer; while it is non-null the call poll loop counts as running, and
     * getShopStoreStateResult relies on that to avoid starting a second loop.
     */
    Timer voice_timer = null;
    /**
     * Stream addresses filled by a successful update whose first lvc_state is "1"; an empty
     * pushurl marks a call as not taken on this device.
     */
    String pushurl = "";
    String playurl = "";

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Opens LoginActivity for a result when any of logintoken, mid or vs_id is empty; otherwise it
     * may run an update check. In both cases BaseConfig then receives the stored ids and token,
     * with "0" for any that are absent.
     */
    public void getLoginInfo() {
        SharedPreferences sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE); //实例化SharedPreferencese对象（参数2表示本地数据存储文件的权限）
        String logintoken = sp.getString("logintoken", "");
        String mid = sp.getString("mid", "");
        String vs_id = sp.getString("vs_id", "");
        if (logintoken.isEmpty()||mid.isEmpty()||vs_id.isEmpty()){
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, LOGINRESULTCODE);
        }else {
            // The update check is skipped only when isUpdate is true and isUpdateDate equals what
            // DateUtil.formatDatetime("", 0) returns now; write storage permission is requested
            // first and the check runs in its callback.
            if (!PreferenceUtil.getBoolean("isUpdate",false)||!PreferenceUtil.getString("isUpdateDate","1").equals(DateUtil.formatDatetime("",0))){
                RxPermissionsUtils.requestWriteExternalStorage(getActivity(), () ->
                        new UpdateManager(getActivity(),false).checkUpdate());
            }
        }
        BaseConfig.setMid(sp.getString("mid", "0"));
        BaseConfig.setSid(sp.getString("vs_id", "0"));
        BaseConfig.setMiid(sp.getString("mi_id", "0"));
        BaseConfig.setLoginToken(sp.getString("logintoken", "0"));
    }

    private void initImmersionBar() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class inflates the layout; the Unbinder is released in
        // onDestroyView, after which the bound views must not be touched.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * When data is present but carries no extras, the method returns before the 1002 check; when
     * data is null, only the 1002 check runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (requestCode == SCANQRCODERESULTCODE) {
                String result = bundle.getString("result");
                // A non-empty scanned text is stored as the coupon code and submitted; the answer
                // arrives in submitUseCouponResult.
                if (!result.equals("")) {
                    fragmentModel.setCouponcode(result);
                    fragmentPresenter.setModel(fragmentModel);
                    fragmentPresenter.submitUseCoupon();
                }
            }

            if (requestCode == LOGINRESULTCODE) {
                // After login the stored values are reread in the same order as at creation, and
                // the notices are fetched again.
                getLoginInfo();//检查登录信息
                initUserInfo();
                loadShopData();//加载门店
                fragmentPresenter.getNoticeList();
            }
        }


        // Code 1002 is used for both kefu list launches; returning from that page refreshes the
        // unread and coupon counts through getIndustryShopMall.
        if (requestCode == 1002) {
            //从客服列表返回
            fragmentPresenter.getIndustryShopMall();
        }
    }

    /**
     * Each tap either sets Url, which opens WebViewActivity below, or acts directly (mini program,
     * cashier, scanner, store state). The gated entries pass only when MenuAuthMap maps their key
     * to "1"; a null map or a missing key shows a toast instead.
     */
    @OnClick({R.id.ll_scan_coupon, R.id.ll_scan_pay, R.id.ll_zhibo, R.id.ll_duanxin, R.id.ll_yuangong, R.id.ll_shangcheng, R.id.ll_yiyehutou, R.id.iv_kefu, R.id.rl_kefu_icon
            ,R.id.rl_zhedang,R.id.ll_shangpin,R.id.ll_paihangbang,R.id.ll_notice_more})
    public void onViewClicked(View view) {
        String Url = "";
        Map<String, String> MenuAuthMap=MainActivity.mainActivity.getMenuAuthMap();
        switch (view.getId()) {
            case R.id.ll_paihangbang:
                Url = "";
                // Launches a WeChat mini program release page built from store_id in sp and
                // store_main_vs_id from the last store state result; Url stays empty, so no web
                // page opens.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                //跳转到小程序原始id
                req.userName = "YOUR_MINI_PROGRAM_ID";
                //需要跳转的小程序页面
                req.path = "packageB/pages/food/store_catering?storeid="+sp.getString("store_id","")+"&sid="+store_main_vs_id;
                //小程序版本
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                //发送请求，跳转到小程序
                ApiConstant.WX_API.sendReq(req);
                break;
            case R.id.ll_shangpin:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=goodscenter";
                break;
            case R.id.ll_zhibo://直播
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=livelist";

                break;
            case R.id.ll_shangcheng://线上订单
                if (MenuAuthMap != null && MenuAuthMap.containsKey("ordermanage") && "1".equals(MenuAuthMap.get("ordermanage"))) {
                    Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=ordermanage";
                }else{
                    showToast("您还没有查看线上订单权限哦!");
                }
                break;
            case R.id.ll_scan_pay://收银台
                if (MenuAuthMap != null && MenuAuthMap.size() > 0 && "1".equals(MenuAuthMap.get("scanpay"))) {
                    Intent intent = new Intent(getActivity(), ScanPayActivity.class);
                    startActivity(intent);
                } else {
                    showToast("您还没有收银权限哦!");
                }
                break;
            case R.id.ll_scan_coupon://打开二维码扫描界面扫描核销
                if (MenuAuthMap != null && MenuAuthMap.size() > 0 && "1".equals(MenuAuthMap.get("scanusecoupon"))) {
                    Intent openCameraIntent = new Intent(getActivity(), SimpleCaptureActivity.class);
                    // The scanner is started for a result so that its text returns to
                    // onActivityResult under SCANQRCODERESULTCODE.
                    startActivityForResult(openCameraIntent, SCANQRCODERESULTCODE);
                } else {
                    showToast("您还没有核销优惠券的权限哦!");
                }


                break;
            case R.id.ll_duanxin://推送消息
                if (MenuAuthMap != null && MenuAuthMap.size() > 0 && "1".equals(MenuAuthMap.get("sendsms"))) {
                    Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=noticepush";
                } else {
                    showToast("您还没有推送消息的权限哦!");
                }


                break;

            case R.id.ll_yuangong://云端员工
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=activitymanage";
                break;
            case R.id.ll_yiyehutou://我的优惠券
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=couponcenter";

                break;
            case R.id.iv_kefu://客服
            // Both kefu views use the same list address with the current kfsi_id, which is ""
            // until getIndustryShopMallResult has run.
            case R.id.rl_kefu_icon:
                //进入客服列表
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=wkflist&si_id=" + kfsi_id;

                break;
            case R.id.rl_zhedang:
                // Tapping the overlay asks for store state again, and the result either hides the
                // overlay or shows the blocking dialog anew.
                fragmentPresenter.getShopStoreState();
                break;
            case R.id.ll_notice_more:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=noticelist";
                break;
            default:
                break;
        }
        // Only a branch that assigned a page address gets past this check; cases that act directly
        // leave Url as the initial "".
        if (Url != "") {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            // Kefu pages start for result 1002 so that onActivityResult refreshes the counts on
            // return; all other pages start without a result.
            switch (view.getId()) {
                case R.id.iv_kefu:
                case R.id.rl_kefu_icon:
                    startActivityForResult(intent, 1002);
                    //客服页面
                    break;
                default:
                    startActivity(intent);
            }
        }
    }

    @Override
    public void submitUseCouponResult(int resultCode, String message, Object data) {

        switch (resultCode) {
            case 2://点餐
                String Webdeskid = message;
                String Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=caterorder&deskid="+Webdeskid;
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("basebean", Url);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 3:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=scanuse&code="+fragmentModel.getCouponcode()+"&codetype="+message;
                intent = new Intent(getActivity(), WebViewActivity.class);
                bundle = new Bundle();
                bundle.putString("basebean", Url);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 4:
                Url = message;
                intent = new Intent(getActivity(), WebViewActivity.class);
                bundle = new Bundle();
                bundle.putString("basebean", Url);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            default:
                AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity())
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                            }
                        })
                        .create();
                alertDialog1.show();
                break;
        }
    }

    @Override
    public void getShopDataResult(List<StoreStaticData> storeStaticDatas) {
        ShopMallImageQrcode = storeStaticDatas.get(0).getXcx_qrcode();
        if (!ShopMallImageQrcode.equals(""))
        {
            Observable.just(ShopMallImageQrcode)
                    .subscribeOn(Schedulers.io())
                    .map(RxImageUtils::GetLocalOrNetBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap ->
                    {
                    }, throwable -> Log.e(TAG, "qrcode load error", throwable));


        }
    }

    @Override
    public void setGuideList(List<GuideData> data) {

    }

    @Override
    public void getShopReportResult(List<ShopStaticReportData> shopStaticReportDatas) {

    }

    @Override
    public void getShopReportDgResult(List<ShopStaticReportData> shopStaticReportDatas) {

    }

    @Override
    public void getMemberInfoResult(MemberVipData MemberVipDatass) {

    }

    @Override
    public void getStoreOrderDataResult(int resultCode, String message, Object data) {
        //首页有传统订单数，在前台接收的代码
        String dfh_count = ((LinkedTreeMap) data).get("dfh_count").toString();
        String shz_count = ((LinkedTreeMap) data).get("shz_count").toString();
        int dfh_count_i = (int) Double.parseDouble(dfh_count);
        int shz_count_i = (int) Double.parseDouble(shz_count);
        int total_count = dfh_count_i + shz_count_i;
        if (total_count > 0) {
            tvShzCount.setText(String.valueOf(total_count));
            llShzCount.setVisibility(View.VISIBLE);
        } else {
            tvShzCount.setText("0");
            llShzCount.setVisibility(View.GONE);
        }
    }

    /**
     * Only cmd 1 makes the coming result open the kefu list; any other value just refreshes the
     * counts.
     */
    public void getIndustryShopMall(int cmd) {
        if (cmd == 1) {
            goKefuList = true;
        } else {
            goKefuList = false;
        }
        fragmentPresenter.getIndustryShopMall();

    }

    @Override
    public void getIndustryShopMallResult(int resultCode, String message, Object data) {

        kfsi_id = ((LinkedTreeMap) data).get("kfsi_id").toString();
        String wdcount = ((LinkedTreeMap) data).get("wdcount").toString();
        String yiyelmcoupon = ((LinkedTreeMap) data).get("yiyelmcoupon").toString();

        int iyiyelmcount = (int) Double.parseDouble(yiyelmcoupon);
        if (iyiyelmcount > 0) {
            tvYiyehutouCount.setText(String.valueOf(iyiyelmcount));
            llYiyehutouCount.setVisibility(View.VISIBLE);
        } else {
            tvYiyehutouCount.setText("0");
            llYiyehutouCount.setVisibility(View.GONE);
        }
        if (goKefuList) {
            String Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=wkflist&si_id=" + kfsi_id;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        }
        goKefuList = false;
        // ivKefu and the unread badge use INVISIBLE rather than GONE, so they keep their layout
        // space when hidden.
        if (kfsi_id.equals("") || kfsi_id.equals("0")) {
            ivKefu.setVisibility(View.INVISIBLE);
        } else {
            ivKefu.setVisibility(View.VISIBLE);
        }
        if (wdcount.equals("") || wdcount.equals("0")) {
            rlKfWdcount.setVisibility(View.INVISIBLE);
        } else {
            rlKfWdcount.setVisibility(View.VISIBLE);
            tvKfWdcount.setText(wdcount);
        }
    }

    /**
     * Each run cancels any earlier timer, sends one poll through getVoiceInfo, then schedules a
     * single task 500 ms later that calls this method again on the UI thread, which gives a
     * repeating poll. If the fragment has no activity at that moment, the exception from
     * getActivity() is swallowed and no further run is scheduled, so the loop stops.
     */
    public void VoiceCallStartTimer() {
        if (voice_timer != null) {
            voice_timer.cancel();
            voice_timer.purge();
            voice_timer = null;
        }
        getVoiceInfo("");
        voice_timer = new Timer();
        voice_timer.schedule(new TimerTask() {

            @Override
            public void run() {
                try {
                    getActivity().runOnUiThread(() -> {
                        try {
                            VoiceCallStartTimer();
                        } catch (Exception e) {
                        }

                    });
                } catch (Exception e) {
                }

            }
        }, 500);
    }

    @Override
    public void getShopStoreStateResult(int resultCode, String message, Object data) {
        String storestatecode = ((LinkedTreeMap) data).get("storestatecode").toString();
        String tipmsg = ((LinkedTreeMap) data).get("tipmsg").toString();
        String Url = ((LinkedTreeMap) data).get("url").toString();
        String orderno = ((LinkedTreeMap) data).get("orderno").toString();
        String storestate = ((LinkedTreeMap) data).get("storestate").toString();
        String storename = ((LinkedTreeMap) data).get("storename").toString();
        String voicecall = ((LinkedTreeMap) data).get("voicecall").toString();
        store_main_vs_id = ((LinkedTreeMap) data).get("store_main_vs_id").toString();
        rlZhedang.setVisibility(View.GONE);
        // The poll loop starts only once, because voice_timer stays non-null while it runs and
        // later store state results then skip this call.
        if (voicecall.equals("1") && voice_timer==null){
            VoiceCallStartTimer();
        }
        if (!tipmsg.equals("")) {
            switch (storestatecode) {
                case "norenzheng":
                    // Both "norenzheng" and "nowanshan" open the url from the result in
                    // WebViewActivity on the positive button; cancel just closes the dialog.
                    DialogUtil.showDialogMessage(getActivity(), "提示", tipmsg,
                            new String[]{"取消", "立即认证"},
                            (dialog, which) ->
                            {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("basebean", Url);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }).show();
                    break;
                case "nowanshan":
                    DialogUtil.showDialogMessage(getActivity(), "提示", tipmsg,
                            new String[]{"取消", "立即完善"},
                            (dialog, which) ->
                            {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("basebean", Url);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }).show();
                    break;
                case "kuaiguoqi":
                    DialogUtil.showDialogMessage(getActivity(), "提示", tipmsg,
                            new String[]{"取消", "立即续费"},
                            (dialog, which) ->
                            {
                                // Renewal stores the order number in fragmentModel before
                                // SubmitStoreRzPay runs, and its answer arrives in this class's
                                // SubmitStoreRzPay callback.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    //立即续费
                                    fragmentModel.setStorerzorderno(orderno);
                                    fragmentPresenter.SubmitStoreRzPay();
                                }
                            }).show();
                    break;
                case "guoqi":
                    // For "guoqi", the negative button asks to confirm a logout that clears the
                    // whole logininfo file and opens LoginActivity for LOGINRESULTCODE; the
                    // positive button starts the renewal payment.
                    AlertDialog dialog = DialogUtil.showDialogMessage(getActivity(), "提示", tipmsg,
                            new String[]{"退出登录", "立即续费"},
                            (dialog1, which) ->
                            {
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    //退出登录按钮

                                    AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity())
                                            .setMessage(getResources().getString(R.string.loginout_now))
                                            .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i)
                                                {
                                                }
                                            })
                                            .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i)
                                                {
                                                    sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE); //实例化SharedPreferencese对象（参数2表示本地数据存储文件的权限）

                                                    LoginModel loginModel = new LoginModel();
                                                    String registrationID = cn.jpush.android.api.JPushInterface.getRegistrationID(getContext());
                                                    loginModel.setMi_id(sp.getString("mi_id", ""));
                                                    loginModel.setJpushtoken(registrationID);

                                                    SharedPreferences sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = sp.edit();
                                                    editor.clear();
                                                    editor.commit();
                                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                                    startActivityForResult(intent, LOGINRESULTCODE);

                                                }
                                            })
                                            .create();
                                    alertDialog1.show();

                                }
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    //立即续费
                                    fragmentModel.setStorerzorderno(orderno);
                                    fragmentPresenter.SubmitStoreRzPay();
                                }
                            });
                    // With the overlay visible, cancelling the dialog (for example with back)
                    // calls this method again with the same data, so the dialog returns until one
                    // of its buttons is chosen.
                    rlZhedang.setVisibility(View.VISIBLE);
                    dialog.setOnCancelListener(dialog1 -> getShopStoreStateResult(resultCode,message,data));
                    dialog.show();
                    break;
                case "loginout":
                    // For "loginout", both the single button and cancelling clear logininfo and
                    // open LoginActivity for LOGINRESULTCODE, so either path leads to the login
                    // screen.
                    AlertDialog dialog1 = DialogUtil.showDialogMessage(getActivity(), "提示", tipmsg,
                            new String[]{"重新登录"},
                            (dialog11, which) ->
                            {


                                    sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE); //实例化SharedPreferencese对象（参数2表示本地数据存储文件的权限）

                                    LoginModel loginModel = new LoginModel();
                                    String registrationID = cn.jpush.android.api.JPushInterface.getRegistrationID(getContext());
                                    loginModel.setMi_id(sp.getString("mi_id", ""));
                                    loginModel.setJpushtoken(registrationID);

                                    SharedPreferences sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.clear();
                                    editor.commit();
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, LOGINRESULTCODE);

                            });
                    rlZhedang.setVisibility(View.VISIBLE);
                    dialog1.setOnCancelListener(dialogInterface -> {
                        sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE); //实例化SharedPreferencese对象（参数2表示本地数据存储文件的权限）

                        LoginModel loginModel = new LoginModel();
                        String registrationID = cn.jpush.android.api.JPushInterface.getRegistrationID(getContext());
                        loginModel.setMi_id(sp.getString("mi_id", ""));
                        loginModel.setJpushtoken(registrationID);

                        SharedPreferences sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.commit();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivityForResult(intent, LOGINRESULTCODE);

                    });
                    dialog1.show();
                    break;
                default:
                    break;
            }
        } else {
            switch (storestate) {
                case "2":
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles a payment result code: 0, -1 and -2 each show a toast and ask for store state again,
     * so the renewal dialog and overlay follow the new state; any other code returns right after
     * showLoading(null, 0).
     */
    public void payResult(int result_code, String err_str) {
        showLoading(null, 0);
        switch (result_code) {
            case 0:
                Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_LONG).show();
                fragmentPresenter.getShopStoreState();
                break;
            case -1:
                //支付异常

                Toast.makeText(getActivity(), "支付异常", Toast.LENGTH_LONG).show();
                fragmentPresenter.getShopStoreState();
                break;
            case -2:
                //取消支付

                Toast.makeText(getActivity(), "您取消了支付", Toast.LENGTH_LONG).show();
                fragmentPresenter.getShopStoreState();
                break;
            default:
                return;
        }
    }

    @Override
    public void SubmitStoreRzPay(int resultCode, String message, Object data) {
        if (resultCode == 1) {
            BaseConfig.setPaytype("storerenzheng");
            showLoading("正在启用微信支付", 5000);
            PayReq request = new PayReq();

            request.appId = ((LinkedTreeMap) data).get("appid").toString();
            request.partnerId = ((LinkedTreeMap) data).get("partnerid").toString();
            request.prepayId = ((LinkedTreeMap) data).get("prepayid").toString();
            // packageValue is fixed text; every other PayReq field comes from the data map
            // returned by the server.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = ((LinkedTreeMap) data).get("noncestr").toString();
            request.timeStamp = ((LinkedTreeMap) data).get("timestamp").toString();
            request.sign = ((LinkedTreeMap) data).get("sign").toString();
            ApiConstant.WX_API.sendReq(request);
        } else {
            showToast(message);
        }

    }

    @Override
    public void getNoticeListResult(List<HelpListData> helpListDatas) {
        try {
            viewFlipper.removeAllViews();
            for (int i = 0; i < helpListDatas.size(); i++) {
                tvNoticeContent.setText(helpListDatas.get(i).getHl_title());
                TextView tv = new TextView(getContext());
                tv.setText(helpListDatas.get(i).getHl_title());
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(16);
                tv.setSingleLine(true);
                //用透明度保存公告id
                tv.setAlpha(Float.valueOf(helpListDatas.get(i).getHl_id()));
                tv.setGravity(tvNoticeContent.getGravity());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    tv.setTextAlignment(tvNoticeContent.getTextAlignment());
                }
                tv.setOnClickListener(v -> {
                    // Recovers the id from the alpha: 12.0 prints as "12.0", and cutting at the
                    // dot gives "12" for the detail page.
                    String id = String.valueOf(v.getAlpha());
                    id = id.substring(0, id.indexOf("."));
                    String Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=noticedetail&id=" + id;
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("basebean", Url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
                viewFlipper.addView(tv);
            }
            if (helpListDatas.size() > 0) {
                llNoticeBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            return;
        }


    }

    @Override
    public void getStoreConfigResult(List<StoreConfigData> storeConfigData) {

    }

    @Override
    public void getCustomYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getTodayYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getMonthYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getYearYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getTotalYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getCustomYingYeCharScaleList(List<CharScaleData> customYingYeCharScaleData) {

    }

    @Override
    public void getMemberAnalysisList(List<MemberAnalysisData> memberAnalysisData) {

    }

    @Override
    public void getStoreNameResult(StoreListData storeName) {

    }

    /**
     * Latest call record from a non-empty poll; it is public and static, so it can be read without
     * a reference to this fragment.
     */
    public static VoiceCallData voiceCallDataPub;

    /**
     * State 3 always stops local audio, and it sends nothing when no pushurl is held, because no
     * accepted call exists on this device. Any other state, or 3 with a pushurl, posts
     * update.voice.call with id as lvc_id and the tracked call as last_lvc_id. State 1 also shows
     * a loading hint here and on VoiceCallActivity until checkjietong closes them.
     */
    public void updateVoiceCallState(int state,String id) {

        if (state == 3) {
            stopVoiceCall();
        }
        if (state == 3 && pushurl.equals("")) {

        } else {
            if (state == 1) {
                showLoading("接入中,请稍后...", 8000);
                try {
                    if (VoiceCallActivity.voiceCallActivity != null) {
                        VoiceCallActivity.voiceCallActivity.showLoading("接入中,请稍后...", 8000);
                    }
                } catch (Exception e) {
                }

            }


            Map<String, String> param = new HashMap<>();
            param.put("method", "update.voice.call");
            param.put("lvc_id", id);
            param.put("last_lvc_id", this.lvc_id);
            param.put("state", state + "");
            param.put("mid", BaseConfig.Mid);
            param.put("sid", BaseConfig.Sid);
            param.put("miid", BaseConfig.getMiid());

            RxService.createApi(APIFunction.class)
                    .updateVoiceCall(param)
                    .compose(ApiConstant.setThread())
                    .subscribe(new Observer<BaseEntity<List<VoiceCallData>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity<List<VoiceCallData>> listBaseEntity) {
                            // Every response first calls MainActivity.stopvoicecall; the server
                            // message is shown as a toast only for states other than 1, 3 and 4.
                            MainActivity.mainActivity.stopvoicecall();
                            if (state != 3 && state != 4 && state != 1) {
                                showToast(listBaseEntity.getMessage());
                            }

                            // On success both addresses are cleared and refilled only when the
                            // first result's lvc_state is "1". That path resets jietongstate to 0
                            // and starts playback and push, whose start events then raise the
                            // counter to 2.
                            if (listBaseEntity.isSuccess()) {
                                pushurl = "";
                                playurl = "";
                                if (listBaseEntity.getResult().get(0).getLvc_state().equals("1")) {
                                    jietongstate = 0;
                                    pushurl = listBaseEntity.getResult().get(0).getPushurl();
                                    playurl = listBaseEntity.getResult().get(0).getPlayurl();
                                    Log.d("alivepush222", pushurl);
                                    Log.d("alivepush111", playurl);
                                    //推流接通了
                                    startVoiceCall();//开始
                                }
                                if (listBaseEntity.getResult().get(0).getLvc_state().equals("3") || listBaseEntity.getResult().get(0).getLvc_state().equals("2")) {
                                    //挂断
                                    lvc_id = "";
                                }

                            } else {
                                // A failed update only closes the loading hints; the stream
                                // addresses and lvc_id keep their values.
                                closeLoading();
                                try {
                                    if (VoiceCallActivity.voiceCallActivity != null) {
                                        VoiceCallActivity.voiceCallActivity.closeLoading();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure also stops the MainActivity call handling, closes
                            // both loading hints and shows a generic toast.
                            try {
                                MainActivity.mainActivity.stopvoicecall();
                            } catch (Exception ex) {
                            }
                            closeLoading();
                            try {
                                if (VoiceCallActivity.voiceCallActivity != null) {
                                    VoiceCallActivity.voiceCallActivity.closeLoading();
                                }
                            } catch (Exception ex) {
                            }
                            showToast("网络异常,请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Cached VoiceCallActivity reference, filled from the static
     * VoiceCallActivity.voiceCallActivity only while it is null.
     */
    public VoiceCallActivity voiceCallActivity=null;
    /**
     * Clears voicecall_isopen one second later on a Timer thread; each call creates its own Timer.
     */
    public void setvoicecall_isopen(){
        TimerTask task = new TimerTask(){
            public void run(){
                voicecall_isopen=false;
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 1000);
    }
    /**
     * While true, a polled state "0" does not reopen the incoming call screen.
     */
    public boolean voicecall_isopen = false;
    /**
     * Keeps only one poll in flight: it is set before the request and cleared at the end of onNext
     * and in onError.
     */
    boolean voicecall_isloading = false;
    /**
     * Sends get.voice.call with the tracked lvc_id, the BaseConfig ids, validtoken from sp and the
     * push id from fragmentModel. A non-empty result updates lvc_id and voiceCallDataPub and
     * drives the call screen by lvc_state; an empty one resets tracking and stops audio only if
     * something was active.
     */
    public void getVoiceInfo(String id) {
        Log.d("getVoiceInfo","voicecall_isopen:"+voicecall_isopen);
        if (voicecall_isloading) {
            return;
        }


        voicecall_isloading = true;

        Map<String, String> param = new HashMap<>();
        param.put("method", "get.voice.call");
        param.put("lvc_id", this.lvc_id);
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        param.put("miid", BaseConfig.getMiid());
        // sp must already be set by loadShopData or the posted task, because this reads the field
        // directly.
        param.put("validtoken", sp.getString("validtoken",""));
        param.put("jpushtoken", fragmentModel.getJpushtoken());

        RxService.createApi(APIFunction.class)
                .getVoiceCall(param)
                .compose(ApiConstant.setThread())
                .subscribe(new Observer<List<VoiceCallData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<VoiceCallData> voiceCallData) {
                        if (voiceCallData.size() > 0) {

                            VoiceCallData data = voiceCallData.get(0);
                            lvc_id = data.getLvc_id();
                            String state = data.getLvc_state();
                            voiceCallDataPub=data;

                            if (voiceCallActivity == null) {
                                voiceCallActivity = VoiceCallActivity.voiceCallActivity;
                            }

                            //有新的来电,打开通话界面
                            if (state.equals("0") && !voicecall_isopen) {
                                // For a new call, MainActivity.voicecall runs and any open call
                                // screen is finished; a fresh VoiceCallActivity starts for request
                                // 1009 only when MainActivity.isRunBackground is false.
                                try {
                                    MainActivity.mainActivity.voicecall();
                                    try {
                                        if (voiceCallActivity != null) {
                                            voiceCallActivity.finish();
                                        }
                                    } catch (Exception e) {
                                    }

                                    if (!MainActivity.mainActivity.isRunBackground) {
                                        Intent intent = new Intent(getActivity(), VoiceCallActivity.class);
                                        startActivityForResult(intent, 1009);
                                    }
                                } catch (Exception e) {

                                }
                            }

                            // Any state other than "0" stops the MainActivity call handling.
                            if (!state.equals("0")) {
                                try {
                                    MainActivity.mainActivity.stopvoicecall();
                                } catch (Exception e) {
                                }
                            }

                            // The call screen receives each polled record while it exists and is
                            // not finishing.
                            try {
                                if (voiceCallActivity != null && !voiceCallActivity.isFinishing()) {
                                    voiceCallActivity.setVoiceData(voiceCallData.get(0));
                                }
                            } catch (Exception e) {

                            }


                            // Each end state clears lvc_id and voicecall_isopen, stops audio and
                            // removes the push notification; "-1" and "3" show a toast first.
                            switch (data.getLvc_state()) {
                                case "-1":
                                    lvc_id = "";
                                    //对方挂断
                                    voicecall_isopen = false;
                                    showToast("对方已取消");
                                    stopVoiceCall();
                                    removeNotify();
                                    break;
                                case "1":
                                    // An accepted state with no pushurl means this device never
                                    // got stream addresses from updateVoiceCallState, so an open
                                    // call screen is closed and tracking is reset; with no cached
                                    // call screen, only the notification is removed.
                                    if(pushurl.equals("")){
                                        try {
                                            if (voiceCallActivity != null) {
                                                voiceCallActivity.finish();
                                                VoiceCallActivity.voiceCallActivity.finish();
                                                showToast("已在其他设备接听");
                                                lvc_id = "";
                                                voicecall_isopen = false;
                                                stopVoiceCall();
                                                removeNotify();
                                            }
                                        }catch (Exception E){

                                        }

                                    }

                                    //已接通
                                    removeNotify();
                                    break;
                                case "3":
                                    //通话已结束
                                    lvc_id = "";
                                    voicecall_isopen = false;
                                    showToast("通话已结束");
                                    stopVoiceCall();
                                    removeNotify();
                                    // 继续执行下面的结束处理
                                case "2":
                                case "4":
                                    //结束本次通话
                                    lvc_id = "";
                                    voicecall_isopen = false;
                                    stopVoiceCall();
                                    removeNotify();
                                    break;
                            }

                        } else {
                            // An empty result means no call is pending. The call state and the
                            // ring are reset, and the audio only when a call was tracked or live.
                            if (!lvc_id.equals("") || mLiveVoiceCallPusher.isPushing() || mLivePlayer.isPlaying()) {
                                stopVoiceCall();
                            }
                            // Cleared only after the check above, which needs the old value to
                            // decide whether audio must be stopped.
                            lvc_id = "";
                            voicecall_isopen=false;
                            try {
                                MainActivity.mainActivity.stopvoicecall();
                            } catch (Exception e) {
                            }
                        }
                        // Reached only when onNext completes, which lets the next timer run send a
                        // new poll.
                        voicecall_isloading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        voicecall_isloading = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears the JPush notification whose id PushMessageReceiver stored, but only when
     * MainActivity.AppIsStart is true and the id is positive; any error is ignored.
     */
    public void removeNotify(){
        try{
            if(MainActivity.mainActivity.AppIsStart && PushMessageReceiver.notifyid>0){
                JPushInterface.clearNotificationById(getContext(),PushMessageReceiver.notifyid);
            }
        }catch (Exception e){

        }
    }

    /**
     * Pusher that sends this device's microphone audio to pushurl; it is created by initVoiceCall.
     */
    AlivcLivePusher mLiveVoiceCallPusher;
    AlivcLivePushConfig mLiveVoiceCallConfig;

    /**
     * Builds an audio-only pusher with five connect retries, destroying any earlier one first, and
     * attaches error, info and network listeners that mostly log.
     */
    public void initVoiceCall() {

        mLiveVoiceCallConfig = new AlivcLivePushConfig();
        mLiveVoiceCallConfig.setAudioOnly(true);
        mLiveVoiceCallConfig.setConnectRetryCount(5);
        if (mLiveVoiceCallPusher != null) {
            try {
                mLiveVoiceCallPusher.destroy();
            } catch (Exception e) {
            }
        }
        mLiveVoiceCallPusher = new AlivcLivePusher();
        mLiveVoiceCallPusher.init(getActivity(), mLiveVoiceCallConfig);
        mLiveVoiceCallPusher.setLivePushErrorListener(new AlivcLivePushErrorListener() {
            @Override
            public void onSystemError(AlivcLivePusher livePusher, AlivcLivePushError error) {
                if (error != null) {
                    Log.d("alivepush", "onSystemError: onSystemError");
                }
            }

            @Override
            public void onSDKError(AlivcLivePusher livePusher, AlivcLivePushError error) {
                if (error != null) {
                    Log.d("alivepush", "onSDKError: " + error);
                }
            }
        });
        mLiveVoiceCallPusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
            @Override
            public void onPreviewStarted(AlivcLivePusher pusher) {
                Log.d("alivepush", "onPreviewStarted: 预览开始通知");
            }

            @Override
            public void onPreviewStoped(AlivcLivePusher pusher) {
                Log.d("alivepush", "预览结束通知");
            }

            @Override
            public void onPushStarted(AlivcLivePusher pusher) {
                // A push start adds to jietongstate on the UI thread; if lvc_id was cleared before
                // the push began, the push stops at once instead of showing the start toast.
                Log.d("alivepush", "onPushStarted: ");
                getActivity().runOnUiThread(() -> {
                    jietongstate++;
                    checkjietong();
                    if (lvc_id.equals("")) {
                        mLiveVoiceCallPusher.stopPush();

                    } else {
                        showToast("语音通话已开始!");
                    }
                });
            }

            @Override
            public void onFirstAVFramePushed(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onPushPauesed(AlivcLivePusher pusher) {
                Log.d("alivepush", "推流暂停通知");
            }

            @Override
            public void onPushResumed(AlivcLivePusher pusher) {
                Log.d("alivepush", "推流恢复通知");
            }

            @Override
            public void onPushStoped(AlivcLivePusher pusher) {
                Log.d("alivepush", "推流停止通知");

            }

            @Override
            public void onPushRestarted(AlivcLivePusher pusher) {

            }

            @Override
            public void onFirstFramePreviewed(AlivcLivePusher pusher) {

            }

            @Override
            public void onDropFrame(AlivcLivePusher pusher, int countBef, int countAft) {

            }

            @Override
            public void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int targetBr) {

            }

            @Override
            public void onAdjustFps(AlivcLivePusher pusher, int curFps, int targetFps) {

            }
        });
        mLiveVoiceCallPusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
            @Override
            public void onNetworkPoor(AlivcLivePusher pusher) {
                Log.d("alivepush", "网络差通知");
            }

            @Override
            public void onNetworkRecovery(AlivcLivePusher pusher) {
                Log.d("alivepush", "网络恢复通知");
            }

            @Override
            public void onReconnectStart(AlivcLivePusher pusher) {
                Log.d("alivepush", "重连开始通知");
            }

            @Override
            public void onConnectionLost(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onReconnectFail(AlivcLivePusher pusher) {
                Log.d("alivepush", "重连失败通知");
            }

            @Override
            public void onConnectFail(AlivcLivePusher pusher) {
                Log.d("alivepush", "连接失败通知");
            }

            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
                // Returning null gives the pusher no new push address when authentication expires.
                return null;
            }

            @Override
            public void onSendMessage(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onPacketsLost(AlivcLivePusher alivcLivePusher) {
                Log.d("alivepush", "数据丢包");
            }

            @Override
            public void onReconnectSucceed(AlivcLivePusher pusher) {
                Log.d("alivepush", "重连成功通知");
            }

            @Override
            public void onSendDataTimeout(AlivcLivePusher pusher) {
                Log.d("alivepush", "发送数据超时通知");
            }
        });

    }


    /**
     * Restores normal speaker audio, then stops push and playback only where they are active, so
     * it can be called repeatedly.
     */
    public void stopVoiceCall() {
        setVoiceCallMianti(true);

        if (mLiveVoiceCallPusher.isPushing()) {
            try {
                mLiveVoiceCallPusher.stopPush();
            } catch (Exception e) {

            }
        }
        if (mLivePlayer.isPlaying()) {
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     * Playback starts first, which also switches the audio mode for the call; an active push is
     * stopped so that startPushAysnc always begins on the current pushurl.
     */
    private void startVoiceCall() {
        startPlayAudio();
        String mPushUrl = pushurl;
        if (mLiveVoiceCallPusher.isPushing()) {
            mLiveVoiceCallPusher.stopPush();
        }
        mLiveVoiceCallPusher.startPushAysnc(mPushUrl);
    }

    /**
     * Recording format for mAudioRecord: 44100 Hz, mono, 16-bit PCM from the microphone.
     */
    private static final int mSampleRateInHz = 44100;
    private static final int mChannelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    private static final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private static final int  mAudioSource = MediaRecorder.AudioSource.MIC;
    /**
     * These fields are created along with the fragment object, before any view is built;
     * getMinBufferSize gives the smallest buffer the device accepts for this format.
     */
    private int mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat);
    private AudioRecord mAudioRecord = new AudioRecord(mAudioSource, mSampleRateInHz, mChannelConfig, mAudioFormat, mBufferSizeInBytes);
    private MediaPlayer mediaPlayer;

    /**
     * Player for playurl; it is created by initTxPlayer.
     */
    TXLivePlayer mLivePlayer;
    /**
     * Creates the player for the other side's audio, stopping any earlier player, and binds it to
     * the video_view found in the activity layout. The cache time auto-adjusts with min and max
     * both set to 1, which pins it to one value, and the player's echo cancellation is turned on.
     */
    private void initTxPlayer() {
        TXCloudVideoView mView = (TXCloudVideoView) getActivity().findViewById(R.id.video_view);
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        mLivePlayer = new TXLivePlayer(getActivity());
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();

        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(1);
        mPlayConfig.setEnableMessage(true);
        mPlayConfig.enableAEC(true);

        mLivePlayer.setConfig(mPlayConfig);
        mLivePlayer.setPlayerView(mView);
        ITXLivePlayListener listener = new ITXLivePlayListener() {
            // Events 2004 and 2005 raise jietongstate on the UI thread, but 2005 counts only while
            // the value is at most 2, so repeated 2005 events stop adding once it reaches 3. Event
            // -2301 shows a toast and restarts playback from playurl.
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if(event==2004){
                    getActivity().runOnUiThread(()->{
                        jietongstate++;
                        checkjietong();
                    });
                }
                if(event==2005){
                    if(jietongstate <=2) {
                        getActivity().runOnUiThread(()->{
                            jietongstate++;
                            checkjietong();
                        });
                    }
                }
                if(event==-2301){
                    showToast("网络似乎不稳定");
                    startPlayAudio();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        };
        mLivePlayer.setPlayListener(listener);

    }
    /**
     * Start counter for a connected call: reset to 0 in updateVoiceCallState and raised by push
     * start and player events; 2 or more means both sides have started.
     */
    int jietongstate=0;

    //推流和播放都已开始时关闭加载提示
    public void checkjietong(){
        // Any increment past 2 just closes the hints again.
        if(jietongstate>=2){
            closeLoading();
            try {
                if (VoiceCallActivity.voiceCallActivity != null) {
                    VoiceCallActivity.voiceCallActivity.closeLoading();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Mutes or unmutes the outgoing push; any exception, such as one from a pusher that was never
     * created, is ignored.
     */
    public void setVoiceCallMute(boolean mute){
        try {
            mLiveVoiceCallPusher.setMute(mute);
        }catch (Exception e){

        }
    }

    /**
     * Echo canceller tied to mAudioRecord's session; it is released and replaced each time
     * recording starts.
     */
    private AcousticEchoCanceler canceler;

    //开启回声消除并开始录音
    public void startRecordingWithEchoCancel(){
        int sessionid = mAudioRecord.getAudioSessionId();
        if (canceler != null) {
            canceler.release();
        }
        // AcousticEchoCanceler.create returns null when the effect can't be created, in which case
        // recording starts without it.
        canceler = AcousticEchoCanceler.create(sessionid);
        if (canceler != null) {
            canceler.setEnabled(true);
        }
        mAudioRecord.startRecording();
    }

    /**
     * Does nothing without a playurl; otherwise it switches the audio to call mode and starts RTMP
     * live play on the stored address.
     */
    private void startPlayAudio() {
        if(playurl.equals("")){
            return;
        }
        String flvUrl = playurl;
        setVoiceCallMianti(false);
        mLivePlayer.startPlay(flvUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    /**
     * true restores MODE_NORMAL with the speakerphone on; false enters MODE_IN_COMMUNICATION, sets
     * the voice-call stream volume to 10 and turns the speakerphone off.
     */
    public void setVoiceCallMianti(boolean mianti){
        AudioManager am=(AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);
        if(mianti){
            am.setMode(AudioManager.MODE_NORMAL);
            am.setSpeakerphoneOn(true);
        }else{
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            am.setStreamVolume(AudioManager.STREAM_VOICE_CALL,10,AudioManager.FLAG_VIBRATE);
            am.setSpeakerphoneOn(false);
        }
    }
}
