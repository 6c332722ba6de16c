/*
 * Builds the "My" tab. It reads the login record kept in the "logininfo" SharedPreferences, shows
 * or hides menu rows according to the stored loginidentity, and asks FragmentPresenter for member,
 * order-count, shopping-mall and store-config data. Those results come back through the
 * FragmentContract.View callbacks implemented further down. finishCreateView and onActivityResult
 * both refresh through initUserInfo, which posts initUserInfoTask on a Handler. onViewClicked
 * turns most menu taps into a web address opened in WebViewActivity. Several of those addresses
 * are built from fields (shopMallMid, kfsi_id, inviteurl, ShopMallImageQrcode) that the callbacks
 * fill in, so those rows depend on the callbacks having run first.
 */
package com.cytatix.wodada.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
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
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.model.FragmentModel;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.activity.Live.CreateOpenLiveActivity;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.Other.SystemSetActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.ui.activity.store.ReportStoreActivity;
import com.cytatix.wodada.util.DialogUtil;
import com.cytatix.wodada.util.RxImageUtils;
import com.cytatix.wodada.util.RxPermissionsUtils;
import com.cytatix.wodada.util.UpdateManager;
import com.cytatix.wodada.widget.CircleImageView;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 我的模块
 */
public class MyFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {

    /**
     * Request code passed when starting LoginActivity and SystemSetActivity; onActivityResult
     * reloads the user state only when a result with extras comes back under this code.
     */
    int LOGINRESULTCODE = 10001;//登录返回结果
    /**
     * Request parameters shared with the presenter: initUserInfoTask writes the push registration
     * id, mi_id, ismy and an empty ai_id into it on every refresh, and hands it over with setModel
     * only when a member id is present.
     */
    FragmentModel fragmentModel = new FragmentModel();

    /**
     * Presenter bound to this view, so every request it makes is answered through the callback
     * methods of this fragment.
     */
    FragmentPresenter fragmentPresenter = new FragmentPresenter(this);
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_headImage)
    CircleImageView imHeadImage;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;


    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_banbeninfo)
    TextView tvBanbeninfo;
    @BindView(R.id.bt_loginout)
    Button btLoginout;
    @BindView(R.id.ll_order)
    RelativeLayout llOrder;

    /**
     * The ll_dfh_count and ll_shz_count badges with their text views are driven only by
     * getStoreOrderDataResult.
     */
    @BindView(R.id.ll_dfh_count)
    LinearLayout llDfhCount;
    @BindView(R.id.tv_dfh_count)
    TextView tvDfhCount;
    @BindView(R.id.ll_shz_count)
    LinearLayout llShzCount;
    @BindView(R.id.tv_shz_count)
    TextView tvShzCount;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_shouhou)
    RelativeLayout llShouhou;
    @BindView(R.id.ll_about)
    RelativeLayout llAbout;
    @BindView(R.id.ll_payqrcode)
    RelativeLayout llPayqrcode;
    @BindView(R.id.ll_help)
    RelativeLayout llHelp;
    @BindView(R.id.ll_mycoupon)
    RelativeLayout llMycoupon;
    @BindView(R.id.ll_coupon_log)
    RelativeLayout llCouponLog;
    @BindView(R.id.ll_salesqrcode)
    RelativeLayout llSalesqrcode;
    @BindView(R.id.ll_storesalesqrcode)
    RelativeLayout llStoresalesqrcode;
    @BindView(R.id.ll_yijianfankui)
    RelativeLayout llYijianfankui;
    @BindView(R.id.ll_storereport)
    RelativeLayout llStorereport;
    @BindView(R.id.ll_myorder)
    RelativeLayout llMyorder;
    @BindView(R.id.ll_storesalestemp)
    RelativeLayout llStoresalestemp;
    @BindView(R.id.ll_brandqrcode)
    LinearLayout llBrandqrcode;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_industryshopmall)
    RelativeLayout llIndustryshopmall;
    @BindView(R.id.ll_sale_invite)
    RelativeLayout llSaleInvite;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.ll_storemanage)
    RelativeLayout llStoremanage;
    @BindView(R.id.icon_set)
    ImageView iconSet;
    @BindView(R.id.btn_changeusercount)
    TextView btnChangeusercount;
    @BindView(R.id.ll_fufeisj)
    RelativeLayout llFufeisj;
    @BindView(R.id.ll_zhanyeqrcode)
    RelativeLayout llZhanyeqrcode;
    @BindView(R.id.ll_paihangbang)
    RelativeLayout llPaihangbang;
    @BindView(R.id.ll_sale_applymoney)
    RelativeLayout llSaleApplymoney;
    @BindView(R.id.ll_workerpayqrcode)
    RelativeLayout llWorkerpayqrcode;
    @BindView(R.id.ll_study)
    RelativeLayout llStudy;
    @BindView(R.id.ll_shangxueyuan)
    RelativeLayout llShangxueyuan;
    @BindView(R.id.ll_sharemalll)
    RelativeLayout llSharemalll;
    @BindView(R.id.ll_pingfen)
    RelativeLayout llPingfen;
    @BindView(R.id.ll_alive)
    RelativeLayout llAlive;
    /**
     * Badge shown with the wdcount value from getIndustryShopMallResult; salesman logins hide it
     * in initUserInfoTask.
     */
    @BindView(R.id.rl_kf_wdcount)
    RelativeLayout rlKfWdcount;
    @BindView(R.id.tv_kf_wdcount)
    TextView tvKfWdcount;
    @BindView(R.id.rl_kefu_icon)
    RelativeLayout rlKefuIcon;

    /**
     * Filled by getIndustryShopMallResult and appended to the ll_industryshopmall address; it
     * stays empty until that callback has run.
     */
    String shopMallMid = "";
    /**
     * Filled by getIndustryShopMallResult and appended to the address opened by the iv_kefu and
     * rl_kefu_icon taps.
     */
    String kfsi_id = "";

    /**
     * Guard for getIndustryShopMall(): set when that method starts a request and cleared in
     * getIndustryShopMallResult. The presenter calls in initUserInfoTask and onActivityResult
     * neither check nor set it.
     */
    Boolean loadingShopMall = false;

    /**
     * Image address taken from the first store in getShopDataResult; the ll_sharemalll tap shares
     * nothing while it is empty.
     */
    String ShopMallImageQrcode = "";
    /**
     * Path appended to the base address for the ll_brandqrcode row; set only when the store config
     * carries a non-empty image.
     */
    String inviteurl="";

    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        // Layout resource for this fragment; the base class receives it through this override.
        return R.layout.fragment_my;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields against the view returned by the base class, so they are
        // usable from finishCreateView on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void finishCreateView(Bundle state) {
        tvTitle.setText("我的");
        // Shows the versionName of the installed package; if the lookup throws, the exception is
        // only printed and the version text keeps its layout value.
        try {
            PackageInfo packageInfo = getActivity().getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            tvBanbeninfo.setText("版本号:V" + packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first load of user data runs through the same posted task that later refreshes use.
        initUserInfo();

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two separate paths. With a result Intent that carries extras and uses LOGINRESULTCODE,
        // it reads loginidentity again. "manage" and "salesman" call setShowBottomMenu(false,
        // identity) and then goTabMy; any other value, including an empty one after logout, calls
        // setShowBottomMenu(true, identity). Both paths then refresh through initUserInfo.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && requestCode == LOGINRESULTCODE) {
                SharedPreferences sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                if (sp.getString("loginidentity", "").equals("manage")) {
                    MainActivity.mainActivity.setShowBottomMenu(false, sp.getString("loginidentity", ""));
                    MainActivity.mainActivity.goTabMy();
                } else if (sp.getString("loginidentity", "").equals("salesman")) {
                    MainActivity.mainActivity.setShowBottomMenu(false, sp.getString("loginidentity", ""));
                    MainActivity.mainActivity.goTabMy();
                } else {
                    MainActivity.mainActivity.setShowBottomMenu(true, sp.getString("loginidentity", ""));
                }
                initUserInfo();
            }
        } else {
            // Reached only when no result Intent came back. Code 1001 follows the iv_kefu or
            // rl_kefu_icon page and reloads the shopping-mall data with its unread count; 1002
            // follows the ll_order or ll_shouhou page and reloads the order badges.
            if (requestCode == 1001) {
                fragmentPresenter.getIndustryShopMall();
            }else if(requestCode == 1002){
                fragmentPresenter.getStoreOrderData();
            }
        }
    }

    /**
     * Posts the refresh instead of running it inline, so initUserInfoTask runs on the handler's
     * looper after the current message has finished.
     */
    public void initUserInfo() {
        mHandler.post(mRunnable);
    }

    //更新视图
    private Handler mHandler = new Handler();
    /**
     * Runs one refresh, then removes any further copies of itself that are still queued, so
     * several initUserInfo calls made close together collapse into the single run that comes
     * first.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initUserInfoTask();
            mHandler.removeCallbacks(mRunnable);
        }
    };

    /**
     * Rebuilds the screen from the stored login record. It fills the model, shows either local or
     * server-loaded profile data, resets every role-dependent row to hidden, re-applies visibility
     * for the current loginidentity, and then starts the presenter requests whose callbacks fill
     * the rest.
     */
    public void initUserInfoTask() {

        String registrationID = JPushInterface.getRegistrationID(getActivity());
        fragmentModel.setJpushtoken(registrationID);

        SharedPreferences sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        String mi_id = sp.getString("mi_id", "");
        // usercount must hold an integer string, since Integer.valueOf parses it. For example "2"
        // shows the switch-account button, while "1" or a missing key, which defaults to "0",
        // hides it.
        String usercount = sp.getString("usercount", "0");
        String ismy = sp.getString("ismy", "");

        if (Integer.valueOf(usercount) > 1) {
            btnChangeusercount.setVisibility(View.VISIBLE);
        } else {
            btnChangeusercount.setVisibility(View.GONE);
        }

        fragmentModel.setMi_id(mi_id);
        fragmentModel.setIsmy(ismy);
        fragmentModel.setAi_id("");
        // No member id ("" or "0"): the name and header come from the stored store_name and
        // userheader, the phone row is hidden and no member requests are made. An empty header
        // falls back to the default image.
        if (mi_id.equals("") || mi_id.equals("0")) {
            tvNickname.setText(sp.getString("store_name", ""));
            String headerurl = sp.getString("userheader", "");
            llPhone.setVisibility(View.GONE);
            if (!headerurl.isEmpty()) {
                Glide.with(getContext()).load(headerurl).diskCacheStrategy(DiskCacheStrategy.ALL).bitmapTransform(new CropCircleTransformation(getContext())).into(imHeadImage);
            } else {
                imHeadImage.setImageResource(R.mipmap.defaultimg);
            }

            if (sp.getString("loginidentity", "").equals("salesman")) {
            }
        } else {
            // The model must be set before the requests below so that they use this refresh's
            // mi_id, ismy and push token.
            fragmentPresenter.setModel(fragmentModel);
            llPhone.setVisibility(View.VISIBLE);

            fragmentPresenter.getMemberInfo();
            fragmentPresenter.getMenuAuthInfo();
            fragmentPresenter.getStoreOrderData();
            fragmentPresenter.getShopData();
        }
        // Collects whether the current identity needs the shopping-mall request; it is acted on
        // once all the visibility blocks have run.
        boolean loadShopMallInfo = false;

        // Every role-dependent row is hidden first so that rows shown for an earlier login do not
        // stay visible when this task runs again after an account switch.
        llSalesqrcode.setVisibility(View.GONE);
        llOrder.setVisibility(View.GONE);
        llShouhou.setVisibility(View.GONE);
        llMyorder.setVisibility(View.GONE);
        llFufeisj.setVisibility(View.GONE);
        llPayqrcode.setVisibility(View.GONE);
        llSharemalll.setVisibility(View.GONE);
        llStoresalesqrcode.setVisibility(View.GONE);
        llStoresalestemp.setVisibility(View.GONE);
        llSaleInvite.setVisibility(View.GONE);
        llZhanyeqrcode.setVisibility(View.GONE);
        llPaihangbang.setVisibility(View.GONE);
        llSaleApplymoney.setVisibility(View.GONE);
        llWorkerpayqrcode.setVisibility(View.GONE);
        llStudy.setVisibility(View.GONE);
        llPingfen.setVisibility(View.GONE);
        llCouponLog.setVisibility(View.GONE);
        //商户和商户员工显示
        if (sp.getString("loginidentity", "").equals("") || sp.getString("loginidentity", "").equals("shop") || sp.getString("loginidentity", "").equals("shopmanage")) {
            llMycoupon.setVisibility(View.VISIBLE);
            llStoremanage.setVisibility(View.VISIBLE);
            llStorereport.setVisibility(View.GONE);
            llPayqrcode.setVisibility(View.VISIBLE);
            llSharemalll.setVisibility(View.VISIBLE);
            loadShopMallInfo = true;
        }
        // "manage" also loads the shopping-mall data although it skipped the block above;
        // "shopmanage" sets the flag a second time with the same effect.
        if (sp.getString("loginidentity", "").equals("shopmanage") || sp.getString("loginidentity", "").equals("manage")) {
            loadShopMallInfo = true;

        }

        //管理员和业务员不显示
        if (sp.getString("loginidentity", "").equals("manage") || sp.getString("loginidentity", "").equals("salesman")) {
            llMycoupon.setVisibility(View.GONE);
            llCouponLog.setVisibility(View.GONE);
            llMyorder.setVisibility(View.GONE);
            llFufeisj.setVisibility(View.GONE);
            llPingfen.setVisibility(View.GONE);
            llStoremanage.setVisibility(View.GONE);
            llBrandqrcode.setVisibility(View.GONE);
            llStudy.setVisibility(View.GONE);
        }

        //业务员显示
        if (sp.getString("loginidentity", "").equals("salesman")) {
            llSalesqrcode.setVisibility(View.VISIBLE);

            llStoresalestemp.setVisibility(View.VISIBLE);
            llSaleInvite.setVisibility(View.VISIBLE);
            llIndustryshopmall.setVisibility(View.GONE);

            ivKefu.setVisibility(View.GONE);
            rlKfWdcount.setVisibility(View.GONE);
            llSaleApplymoney.setVisibility(View.VISIBLE);
            llWorkerpayqrcode.setVisibility(View.VISIBLE);
            llStudy.setVisibility(View.VISIBLE);
        }

        //商业圈加载
        if (loadShopMallInfo) {
            // Bypasses getIndustryShopMall() and its loadingShopMall guard, so a request already
            // in flight is not checked.
            fragmentPresenter.getIndustryShopMall();
        }

        // Runs for every identity, including the no-member branch; when mi_id is set it was
        // already requested once above.
        fragmentPresenter.getMenuAuthInfo();

        // The store config answer decides whether the brand row and its image appear.
        fragmentPresenter.getStoreConfig();
    }

    @Override
    public void onDestroyView() {
        // The views are released after the base class has torn down, and the bound fields must not
        // be used afterwards.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Starts a shopping-mall request only when none is outstanding; getIndustryShopMallResult
     * clears the flag when the answer arrives.
     */
    public void getIndustryShopMall() {
        if (!loadingShopMall) {
            loadingShopMall = true;
            fragmentPresenter.getIndustryShopMall();
        }
    }

    /**
     * One handler for all menu taps. Each case either sets Url, handles the tap itself and leaves
     * Url empty, or shows a toast. The shared block at the end opens any non-empty Url.
     */
    @OnClick({R.id.bt_loginout, R.id.ll_fufeisj, R.id.ll_storemanage, R.id.ll_payqrcode, R.id.ll_shangxueyuan, R.id.ll_pingfen, R.id.tv_banbeninfo, R.id.ll_yijianfankui, R.id.ll_coupon_log, R.id.icon_set, R.id.tv_phone, R.id.tv_nickname, R.id.im_headImage, R.id.ll_order, R.id.ll_storesalesqrcode,R.id.ll_sharemalll,R.id.ll_mycoupon, R.id.ll_shouhou, R.id.ll_help, R.id.ll_salesqrcode, R.id.ll_about, R.id.ll_storereport, R.id.ll_myorder, R.id.ll_storesalestemp, R.id.ll_sale_invite, R.id.ll_industryshopmall, R.id.rl_kefu_icon, R.id.iv_kefu, R.id.btn_changeusercount, R.id.ll_zhanyeqrcode, R.id.ll_paihangbang, R.id.ll_sale_applymoney, R.id.ll_workerpayqrcode, R.id.ll_study,R.id.ll_brandqrcode,R.id.ll_alive})
    public void onViewClicked(View view) {
        // Stays "" for taps that start their own screen, for denied permissions and for profile
        // taps without a member.
        String Url = "";
        switch (view.getId()) {
            // Opens the mini program page through the shared WX_API, putting the stored vs_id and
            // mi_id in the path query; either one is empty when the key is missing.
            case R.id.ll_shangxueyuan:
                SharedPreferences sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                String mi_id = sp.getString("mi_id", "");
                String vs_id = sp.getString("vs_id", "");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";
                //商学院小程序跳转链接
                req.path = "pages/discover/discover?fromtype=dgapp&gotype=shangxueyuan&fromvsid="+vs_id+"&frommiid="+mi_id;// 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                ApiConstant.WX_API.sendReq(req);

                break;
            // If the QR address has not arrived yet, the calling thread waits one second and
            // checks once more. If it is still empty, the tap does nothing.
            case R.id.ll_sharemalll:
                if (ShopMallImageQrcode.equals("")) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (!ShopMallImageQrcode.equals("")) {
                    // The image is fetched on an io thread and handled on the main thread.
                    // Write-storage permission is requested next, then a two-item share list is
                    // shown.
                    Observable
                            .just(ShopMallImageQrcode)
                            .subscribeOn(Schedulers.io())
                            .map(RxImageUtils::GetLocalOrNetBitmap)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bitmap -> {
                                RxPermissionsUtils.requestWriteExternalStorage(getContext(), () -> {
                                    DialogUtil.showDialogList(getActivity(), new String[]{"分享给微信好友", "分享到微信朋友圈"}, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Source bitmap scaled to an 80 by 80 thumbnail for
                                            // the message preview.
                                            int THUMB_SIZE=80;
                                            Bitmap bmp = bitmap;
                                            final WXImageObject imgObj = new WXImageObject(bitmap);

                                            final WXMediaMessage msg = new WXMediaMessage();
                                            msg.mediaObject = imgObj;

                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                                            msg.setThumbImage(thumbBmp);

                                            // The thumbnail has already been built, since
                                            // createScaledBitmap reads the source pixels before
                                            // this recycle.
                                            bmp.recycle();

                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            // The current time in milliseconds serves as the
                                            // transaction id for the request.
                                            req.transaction = String.valueOf(System.currentTimeMillis());
                                            req.message = msg;

                                            // Item 0 sends to a chat session and item 1 to the
                                            // timeline; any other index leaves scene at the value
                                            // Req already holds.
                                            switch (which) {
                                                case 0:
                                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                                    break;
                                                case 1:
                                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                                    break;
                                                default:
                                                    break;
                                            }
                                            ApiConstant.WX_API.sendReq(req);

                                        }
                                    }).show();
                                });
                            }, Throwable::printStackTrace);

                }
                break;
            // Confirmation dialog; the negative button only dismisses it.
            case R.id.bt_loginout:
                new AlertDialog.Builder(getActivity())
                        .setMessage(getContext().getResources().getString(R.string.loginout_now))
                        .setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton(getContext().getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences sp = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sp.edit();
                                // Clears every key in the login record, loginidentity and mi_id
                                // included. commit writes synchronously, so LoginActivity starts
                                // with the cleared state.
                                edit.clear();
                                edit.commit();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                // Started for a result so that a successful login comes back
                                // through onActivityResult under LOGINRESULTCODE and refreshes
                                // this tab.
                                startActivityForResult(intent, LOGINRESULTCODE);
                            }
                        }).create().show();

                break;
            // Opens LoginActivity with autologin "true"; the result is handled like a normal
            // login.
            case R.id.btn_changeusercount:

                Intent intent_logout = new Intent(getActivity(), LoginActivity.class);
                intent_logout.putExtra("autologin", "true");
                startActivityForResult(intent_logout, LOGINRESULTCODE);
                break;
            // Settings also uses LOGINRESULTCODE, so a return that carries extras refreshes the
            // user state.
            case R.id.icon_set:
                Intent intent_set = new Intent(getActivity(), SystemSetActivity.class);
                startActivityForResult(intent_set, LOGINRESULTCODE);
                break;
            // All three profile views open the member-info page only when mi_id is neither "" nor
            // "0" and ismy is not "0". Otherwise Url stays empty and the tap does nothing.
            case R.id.im_headImage://头像
            case R.id.tv_nickname://昵称
            case R.id.tv_phone://手机号
                SharedPreferences sp2 = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                String mid = sp2.getString("mi_id", "");
                if (!mid.equals("") && !mid.equals("0") && (sp2.getString("ismy", "") == null || !sp2.getString("ismy", "").equals("0"))) {
                    Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberinfo";
                } else {
                    Url = "";
                }

                break;
            case R.id.ll_sale_applymoney:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=workerapplymoney";
                break;
            case R.id.ll_study:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=workerstudy";
                break;
            case R.id.ll_workerpayqrcode:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=workpayqrcode";
                break;

            case R.id.ll_storesalesqrcode:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=salestorelist";
                break;
            case R.id.ll_myorder:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=saleorder";
                break;
            case R.id.ll_mycoupon:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=staffcenter";
                break;
            // Opens only when the menu auth map from MainActivity has "ordermanage" set to "1";
            // otherwise it shows a toast and leaves Url empty.
            case R.id.ll_order://线上管理
                Map<String, String> MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
                if (MenuAuthMap.containsKey("ordermanage") && MenuAuthMap.get("ordermanage").equals("1")) {
                    Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=ordermanage";
                } else {
                    showToast("您还没有查看线上订单权限哦!");
                }
                break;
            case R.id.ll_shouhou://售后管理
                // Same permission check as the order row, using the "orderaftermanage" key.
                MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
                if (MenuAuthMap.containsKey("orderaftermanage") && MenuAuthMap.get("orderaftermanage").equals("1")) {
                    Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=orderaftermanage";
                } else {
                    showToast("您还没有管理售后订单权限哦!");
                }
                break;
            case R.id.ll_storemanage://门店管理
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=storecenter";
                break;
            case R.id.ll_zhanyeqrcode://展业二维码
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=workerqrcode2";
                break;
            case R.id.ll_paihangbang://个人排行榜
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=paihangbang";
                break;
            case R.id.ll_salesqrcode:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=workerqrcode";
                break;
            case R.id.ll_payqrcode://收款二维码
                // Same permission check as the order row, using the "payqrcode" key.
                MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
                if (MenuAuthMap.containsKey("payqrcode") && MenuAuthMap.get("payqrcode").equals("1")) {
                    Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=payqrcode";
                } else {
                    showToast("您还没有查看收款二维码的权限哦!");
                }
                break;
            case R.id.ll_about:
                Url = "https://eshop.example/mobile/shoppingguide/appwebimage.aspx?type=about";
                break;
            // Help opens its page directly and then resets Url, so the shared launcher below does
            // not open a second copy.
            case R.id.ll_help:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=helplist";
                Intent intent_help = new Intent(getActivity(), WebViewActivity.class);
                Bundle b_help = new Bundle();
                b_help.putString("basebean", Url);
                intent_help.putExtras(b_help);
                startActivity(intent_help);
                Url = "";
                break;
            // The address carries kfsi_id and is opened with request code 1001, so the mall data
            // and unread badge reload when the page closes.
            case R.id.iv_kefu:
            case R.id.rl_kefu_icon:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=wkflist&si_id=" + kfsi_id;
                break;
            case R.id.ll_sale_invite:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=salemaninvite";
                break;
            case R.id.ll_pingfen:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=ordercomment";
                break;
            case R.id.ll_coupon_log:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=couponuselog";
                break;

            case R.id.ll_fufeisj:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=saleorder&ordertype=vipcard";
                break;
            // Starts the report screen with fromType "my" and leaves Url empty.
            case R.id.ll_storereport:
                Intent intent_store = new Intent(getActivity(), ReportStoreActivity.class);
                intent_store.putExtra("fromType", "my");
                startActivity(intent_store);
                break;
            // Depends on shopMallMid; before getIndustryShopMallResult runs, the parameter is
            // empty.
            case R.id.ll_industryshopmall:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=industryshopmall&shopmid=" + shopMallMid;
                break;
            // Requests storage permission, then runs an update check through UpdateManager with
            // its second argument set to true.
            case R.id.tv_banbeninfo:
                RxPermissionsUtils.requestWriteExternalStorage(getActivity(), () -> {
                    UpdateManager updateManager = new UpdateManager(getActivity(), true);
                    updateManager.checkUpdate();
                });
                break;
            // Combines the base address with the path stored by getStoreConfigResult.
            case R.id.ll_brandqrcode:
                Url = "https://eshop.example" +inviteurl;
                break;
            case R.id.ll_alive:
                Intent intent_create_open_live = new Intent(getActivity(), CreateOpenLiveActivity.class);
                startActivity(intent_create_open_live);
                break;
        }
        // Shared launcher for every case that set Url. The request codes pair with
        // onActivityResult: 1001 for the kefu rows, 1002 for the order and after-sales rows, and
        // no result for the rest.
        if (Url != "") {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle b = new Bundle();
            b.putString("basebean", Url);
            intent.putExtras(b);
            switch (view.getId()) {
                case R.id.iv_kefu:
                case R.id.rl_kefu_icon:
                    startActivityForResult(intent, 1001);
                    break;
                case R.id.ll_shouhou:
                case R.id.ll_order://线上订单返回结果
                    startActivityForResult(intent, 1002);
                    break;
                default:
                    startActivity(intent);
                    break;
            }

        }
    }

    /**
     * Contract callbacks that this screen has no use for are left with empty bodies.
     */
    @Override
    public void submitUseCouponResult(int status, String msg, Object data) {

    }

    /**
     * Expects at least one store, since get(0) throws on an empty list. The first store's
     * xcx_qrcode is kept for the ll_sharemalll tap.
     */
    @Override
    public void getShopDataResult(List<StoreStaticData> shopData) {
        //门店信息返回
        ShopMallImageQrcode = shopData.get(0).getXcx_qrcode();
        if (!ShopMallImageQrcode.equals("")) {
            Observable
                    .just(ShopMallImageQrcode)
                    .subscribeOn(Schedulers.io())
                    .map(RxImageUtils::GetLocalOrNetBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void setGuideList(List<GuideData> guideData) {

    }

    @Override
    public void getShopReportResult(List<ShopStaticReportData> shopReportData) {

    }

    @Override
    public void getShopReportDgResult(List<ShopStaticReportData> shopReportData) {

    }

    /**
     * Overrides the nickname and phone with the server values, and loads the header as a circle
     * when a header address is present; an empty one shows the default image.
     */
    @Override
    public void getMemberInfoResult(MemberVipData memberData) {
        tvNickname.setText(memberData.getMi_name());
        tvPhone.setText(memberData.getMi_phone());
        String headerurl = memberData.getMi_userheader();
        if (!headerurl.isEmpty()) {
            Glide.with(getContext()).load(headerurl).diskCacheStrategy(DiskCacheStrategy.ALL).bitmapTransform(new CropCircleTransformation(getContext())).into(imHeadImage);
        }else{
            imHeadImage.setImageResource(R.mipmap.defaultimg);
        }

    }

    /**
     * Expects a map with dfh_count and shz_count. The values are parsed as doubles and truncated,
     * so "3.0" shows the badge with text "3".
     */
    @Override
    public void getStoreOrderDataResult(int status, String msg, Object data) {
        String dfh_count = ((LinkedTreeMap) data).get("dfh_count").toString();
        String shz_count = ((LinkedTreeMap) data).get("shz_count").toString();
        // A count of zero or less hides the badge.
        if ((int) Double.parseDouble(dfh_count) > 0) {
            llDfhCount.setVisibility(View.VISIBLE);
            tvDfhCount.setText(String.valueOf((int) Double.parseDouble(dfh_count)));
        } else {
            llDfhCount.setVisibility(View.GONE);
        }

        if ((int) Double.parseDouble(shz_count) > 0) {
            llShzCount.setVisibility(View.VISIBLE);
            tvShzCount.setText(String.valueOf((int) Double.parseDouble(shz_count)));
        } else {
            llShzCount.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the loading guard, then stores kfsi_id and shopMallMid for later taps. Each value is
     * compared as a string with "" and "0": shopmid toggles the shopping-mall row, kfsi_id the
     * kefu icon, and wdcount the unread badge and its text.
     */
    @Override
    public void getIndustryShopMallResult(int status, String msg, Object data) {
        loadingShopMall = false;
        String shopmid = ((LinkedTreeMap) data).get("shopmid").toString();

        kfsi_id = ((LinkedTreeMap) data).get("kfsi_id").toString();
        String wdcount = ((LinkedTreeMap) data).get("wdcount").toString();

        shopMallMid = shopmid;
        if (!shopmid.equals("") && !shopmid.equals("0")) {
            llIndustryshopmall.setVisibility(View.VISIBLE);
        } else {
            llIndustryshopmall.setVisibility(View.GONE);
        }
        if (!kfsi_id.equals("") && !kfsi_id.equals("0")) {
            ivKefu.setVisibility(View.VISIBLE);
        } else {
            ivKefu.setVisibility(View.GONE);
        }

        if (!wdcount.equals("") && !wdcount.equals("0")) {
            rlKfWdcount.setVisibility(View.VISIBLE);
            tvKfWdcount.setText(wdcount);
        } else {
            rlKfWdcount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getShopStoreStateResult(int status, String msg, Object data) {

    }

    @Override
    public void SubmitStoreRzPay(int status, String msg, Object data) {

    }

    @Override
    public void getNoticeListResult(List<HelpListData> helpListdata) {

    }

    /**
     * Expects at least one config entry. A non-empty weishang_img loads into ivPic, shows the
     * brand row and stores weishang_href for the tap. An empty one hides the row and keeps any
     * earlier inviteurl.
     */
    @Override
    public void getStoreConfigResult(List<StoreConfigData> storeConfigData) {
        if(!storeConfigData.get(0).getWeishang_img().equals("")){
            Glide.with(getContext()).load(storeConfigData.get(0).getWeishang_img()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPic);
            llBrandqrcode.setVisibility(View.VISIBLE);
            inviteurl=storeConfigData.get(0).getWeishang_href();
        }else{
            llBrandqrcode.setVisibility(View.GONE);
        }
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
    public void getStoreNameResult(StoreListData store_name) {

    }

}
