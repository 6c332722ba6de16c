package com.cytatix.wodada.ui.activity.Live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.BasePicture;
import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.bean.LeiBieData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.TuiSongData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.CreateOpenLiveContract;
import com.cytatix.wodada.mvp.model.CreateOpenLiveModel;
import com.cytatix.wodada.mvp.presenter.CreateOpenLivePresenter;
import com.cytatix.wodada.ui.Adapter.SetManageAdapter;
import com.cytatix.wodada.ui.activity.SimpleCaptureActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.Base64BitmapUtil;
import com.cytatix.wodada.util.DialogUtil;
import com.cytatix.wodada.util.ImageUtil;
import com.cytatix.wodada.util.RxImageUtils;
import com.cytatix.wodada.util.RxPermissionsUtils;
import com.cytatix.wodada.util.RxUtils;
import com.cytatix.wodada.util.ToastUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateOpenLiveActivity extends BaseActivity<CreateOpenLivePresenter> implements CreateOpenLiveContract.View, PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Serves twice: as the request code of the photo picker and as the code of the camera
     * permission request made before picking.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    @BindView(R.id.centre_bag)
    ImageView centreBag;
    @BindView(R.id.centre_back)
    ImageView centreBack;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_select_img)
    ImageView ivSelectImg;
    @BindView(R.id.centre_alive)
    Button centreAlive;
    @BindView(R.id.centre_mine)
    Button centreMine;
    @BindView(R.id.centre_weixin)
    ImageView centreWeixin;
    @BindView(R.id.centre_friend)
    ImageView centreFriend;
    @BindView(R.id.iv_live_meiyan)
    ImageView ivLiveMeiyan;
    @BindView(R.id.iv_live_jingyin)
    ImageView ivLiveJingyin;
    @BindView(R.id.iv_live_paizhao)
    ImageView ivLivePaizhao;
    @BindView(R.id.iv_live_shanguang)
    ImageView ivLiveShanguang;
    @BindView(R.id.iv_live_hengshuping)
    ImageView ivLiveHengshuping;
    @BindView(R.id.tv_live_gaoqing)
    TextView tvLiveGaoqing;
    @BindView(R.id.live_tuijianshangpin)
    RelativeLayout liveTuiJianShangPin;
    @BindView(R.id.live_jingzhuntuisong)
    RelativeLayout liveJingZhunTuiSong;
    @BindView(R.id.live_waibutuiliu)
    RelativeLayout liveWaiBuTuiLiu;
    @BindView(R.id.live_zhiboleibie)
    RelativeLayout liveZhiBoLeiBie;
    @BindView(R.id.live_logoset)
    RelativeLayout liveLogoSet;
    @BindView(R.id.live_shezhiguanli)
    RelativeLayout liveSheZhiGuanLi;
    @BindView(R.id.live_mianfeizhibo)
    RelativeLayout liveMianFeiZhiBo;
    @BindView(R.id.centre_item_text)
    TextView centreItemText;
    @BindView(R.id.tv_mianfeizhibo)
    TextView tvMianFeiZhiBo;
    @BindView(R.id.ll_live_tuijianshangpin_count)
    RelativeLayout llLiveTuiJianShangPinCount;
    @BindView(R.id.tv_live_tuijianshangpin_count)
    TextView tvLiveTuiJianShangPinCount;
    @BindView(R.id.ll_live_jingzhuntuisong_count)
    RelativeLayout llLiveJingZhunTuiSongCount;
    @BindView(R.id.tv_live_jingzhuntuisong_count)
    TextView tvLiveJingZhunTuiSongCount;
    @BindView(R.id.ll_live_waibutuiliu_count)
    RelativeLayout llLiveWaiBuTuiLiuCount;
    @BindView(R.id.tv_live_waibutuiliu_count)
    TextView tvLiveWaiBuTuiLiuCount;
    @BindView(R.id.ll_live_zhiboleibie_count)
    RelativeLayout llLiveZhiBoLeiBieCount;
    @BindView(R.id.tv_live_zhiboleibie_count)
    TextView tvLiveZhiBoLeiBieCount;
    @BindView(R.id.ll_live_logoset_count)
    RelativeLayout llLiveLogoSetCount;
    @BindView(R.id.tv_live_logoset_count)
    TextView tvLiveLogoSetCount;
    @BindView(R.id.ll_live_shezhiguanli_count)
    RelativeLayout llLiveSheZhiGuanLiCount;
    @BindView(R.id.tv_live_shezhiguanli_count)
    TextView tvLiveSheZhiGuanLiCount;
    @BindView(R.id.ll_live_fufeizhibo_count)
    RelativeLayout llLiveFuFeiZhiBoCount;
    @BindView(R.id.tv_live_fufeizhibo_count)
    TextView tvLiveFuFeiZhiBoCount;

    /**
     * Handed to the photo picker as the already selected paths; nothing in this class adds to it.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Filled by UploadFileImgs, one server URL per uploaded file; uploadImages holds the same URLs
     * joined by commas. Both are reset before each new pick is uploaded.
     */
    private ArrayList<String> uploadImageList = new ArrayList<>();
    private String uploadImages = "";

    /**
     * Request code for the storage permission asked before picking a cover or logo picture.
     */
    private int MY_PERMISSIONS_REQUEST_CALL_PHONE2=7;
    private String wxid = "";
    private String alivetoken = "";
    /**
     * An empty string means no room is held yet; the back handling, createLiveRoom and set_manage
     * all branch on it.
     */
    private String aliveroomid = "";
    /**
     * One model object reused for every presenter call, so fields set for an earlier request stay
     * in it unless overwritten before the next setModel.
     */
    private CreateOpenLiveModel createOpenLiveModel = new CreateOpenLiveModel();
    private CreateOpenLivePresenter createOpenLivePresenter = new CreateOpenLivePresenter(this);
    /**
     * Non-null while a settings panel is showing; popOrDismiss uses this to decide between closing
     * and showing.
     */
    private PopupWindow popwindowdialog;//弹出框对象
    private View popwindow;
    private TextView tvClose;
    /**
     * URL of the uploaded cover picture; startAlive refuses to go on while it is empty.
     */
    private String picUrl = "";
    /**
     * Member id of the last phone search; set to "0" when the search finds nobody, and the
     * set_manage button then does nothing.
     */
    private String mi_id;
    /**
     * Last phone search result. When the server confirms an added manager, the whole list goes to
     * the adapter and its first entry to memberShezhiguanliList.
     */
    private List<MemberVipData> memberInfoList;
    private SetManageAdapter setManageAdapter;
    /**
     * Member found by the last phone search, matched by phone against the manager list before an
     * add is sent. It is cleared whenever the managers panel opens.
     */
    private MemberVipData mMemberData;
    private DialogAliveConfirm.Builder dialogConfirm;
    /**
     * Preferences file "aliveinfo" that keeps the last room settings. startAlive writes it,
     * createLiveRoomResult resets it, and AlivePlayer reads it back when continuing a room.
     */
    private SharedPreferences spalive;

    private EditText etShezhiguanliAdminSearch;
    private LinearLayout llShenzhiguanliNobody;
    private LinearLayout llShengzhiguanliMobileSearch;
    private ImageView imageHeadimg;
    private TextView usernName;
    private TextView userMobile;
    private Button setManage;
    private RecyclerView recyclerSetManage;
    private LinearLayout recycleShegnzhiguanli;
    private EditText etWaibutuiliu;
    private Button btLiveWaibutuiliuNiantie;
    private ImageButton btLiveWaibutuiliuSaomiao;
    private RelativeLayout reJiamizhibo;
    private EditText etJiamizhiboiamizhibo;
    private ImageView ivLiveLogosetUpload;
    private Button btLiveLogosetUpload;
    /**
     * Camera options toggled on the form and handed to LiveCameraActivity; fenbianlv is 1 or 2
     * depending on the quality label.
     */
    boolean bool_meiyan = false;
    boolean bool_jingyin = false;
    boolean bool_fanzhuan = false;
    boolean bool_shanguangdeng = false;
    boolean bool_hengping = false;
    int fenbianlv = 1;
    private SwitchView switchFufeizhibo;
    private LinearLayout llFufeizhibo;
    private SwitchView switchJiamizhibo;
    private SwitchView switchMianfeizhibo;
    private EditText etFufeizhiboRuchang;
    private EditText etRufeizhiboHuifang;
    private EditText etFufeizhiboSetshichang;
    private String qrcodeurl = "";
    private String alivelogo = "";
    /**
     * Selects which controls popwindow wires up and which badge popOrDismiss refreshes, so it must
     * be set before popwindow is called.
     */
    private String otherSetType = "setmanage";
    /**
     * Set when the user leaves while a room is held, so updateRoomStateResult finishes without
     * opening the finish screen.
     */
    private boolean isBack = false;
    /**
     * While a manager removal is in flight, isCancelManager is true and cancelRemovePostion holds
     * the adapter position to drop when the server answers.
     */
    private boolean isCancelManager = false;
    private int cancelRemovePostion=0;
    /**
     * True once a panel was closed through popOrDismiss; a late manager list reply then only
     * refreshes the badge and sends no add request.
     */
    private boolean isPopDismiss = false;
    /**
     * Routes the next finished upload to the logo instead of the cover; uploadSuccess sets it back
     * to false.
     */
    private boolean isLogoSet = false;

    private LinearLayout llLeiBie;
    private LinearLayout llLeiBieNull;
    private LinearLayout llTuisong;
    private LinearLayout llTuisongNull;
    /**
     * Request code for the QR scanner that can fill in the external stream address.
     */
    private int SCANQRCODERESULTCODE = 8967;
    private String logo="";
    /**
     * Room settings kept as the strings the server uses. play_ispay "1" means paid; "0" in
     * task_push_id or class_id means none chosen; an empty valid_code, logo or videosrc means none
     * set.
     */
    private String play_ispay="0";
    private String play_paymoney="0.00";
    private String play_back_paymoney="0.00";
    private String valid_code="";
    private String play_free_timer="0";
    private String task_push_id="0";
    private String class_id="0";
    private String videosrc="";
    /**
     * Maps an item id to its switch so a tap can close every other switch. Both the push-target
     * list and the category list register their switches here, and an item whose id repeats
     * replaces the earlier one.
     */
    private Map<String,SwitchView> tuiSongSwitchMap = new HashMap<>();
    /**
     * Chooses what follows a successful settings save: fetching the share image when true, opening
     * the camera when false.
     */
    private boolean isShare=false;
    private String TAG ="zhiyong";
    /**
     * When true, AlivePlayer builds the camera bundle from the stored preferences instead of only
     * from the current fields.
     */
    private boolean isContinue=false;

    /**
     * With a room held, leaving by Back updates the room state on the server first. isBack makes the reply
     * finish without opening the finish screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && !aliveroomid.equals("")) {
            isBack = true;
            createOpenLiveModel.setRoomid(aliveroomid);
            createOpenLivePresenter.setModel(createOpenLiveModel);
            createOpenLivePresenter.updateRoomState();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Toggles the panel. With a panel showing, it dismisses it, drops both references and updates
     * the badge for otherSetType; with none showing, it wraps the view already inflated into
     * popwindow in a new full-screen PopupWindow. The show branch needs popwindow set first, which
     * popwindow(int) does.
     */
    private void popOrDismiss() {
        if (popwindowdialog != null) {
            isPopDismiss = true;
            popwindowdialog.dismiss();
            popwindowdialog = null;
            popwindow = null;
            // Each badge shows "1" because these panels allow only one choice; the goods and
            // manager badges are set from their own results instead.
            switch (otherSetType){
                case "tuijianshangpin":

                    break;
                case "jingzhuntuisong":
                    // "0" means no push target was switched on in the panel.
                    if(task_push_id.equals("0")){
                        llLiveJingZhunTuiSongCount.setVisibility(View.GONE);
                        tvLiveJingZhunTuiSongCount.setText("0");
                    }else{
                        llLiveJingZhunTuiSongCount.setVisibility(View.VISIBLE);
                        tvLiveJingZhunTuiSongCount.setText("1");
                    }
                    break;
                case "waibutuiliu":
                    if(videosrc.equals("")){
                        llLiveWaiBuTuiLiuCount.setVisibility(View.GONE);
                        tvLiveWaiBuTuiLiuCount.setText("0");
                    }else{
                        if(etWaibutuiliu.getText().toString().trim().equals("")){
                            llLiveWaiBuTuiLiuCount.setVisibility(View.GONE);
                            tvLiveWaiBuTuiLiuCount.setText("0");
                            videosrc="";
                        }else{
                            llLiveWaiBuTuiLiuCount.setVisibility(View.VISIBLE);
                            tvLiveWaiBuTuiLiuCount.setText("1");
                            videosrc = etWaibutuiliu.getText().toString().trim();
                        }

                    }

                    break;
                case "zhiboleibie":
                    if(class_id.equals("0")){
                        llLiveZhiBoLeiBieCount.setVisibility(View.GONE);
                        tvLiveZhiBoLeiBieCount.setText("0");
                    }else{
                        llLiveZhiBoLeiBieCount.setVisibility(View.VISIBLE);
                        tvLiveZhiBoLeiBieCount.setText("1");
                    }
                    break;
                case "setmanage":

                    break;
                case "mianfeizhibo":
                    // Picks the label from the mode: not paid and no code gives the free label,
                    // not paid with a code gives the encrypted label, and play_ispay "1" gives the
                    // paid label. Any other play_ispay leaves the label unchanged.
                    if(play_ispay.equals("0") && valid_code.equals("")){
                        tvMianFeiZhiBo.setText("免费直播");
                    }else{
                        if(play_ispay.equals("0") && !valid_code.equals("")){
                            tvMianFeiZhiBo.setText("加密直播");
                        }else{
                            if(play_ispay.equals("1")){
                                tvMianFeiZhiBo.setText("付费直播");
                            }
                        }
                    }
                    break;
                case "logoset":
                    if(logo.equals("")){
                        llLiveLogoSetCount.setVisibility(View.GONE);
                        tvLiveLogoSetCount.setText("0");
                    }else{
                        llLiveLogoSetCount.setVisibility(View.VISIBLE);
                        tvLiveLogoSetCount.setText("1");
                    }
                    break;

            }
        } else {
            isPopDismiss = false;
            // The fourth argument makes the popup focusable, so it takes key events and touches
            // while it covers the screen.
            popwindowdialog = new PopupWindow(popwindow, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);

            // A fully transparent background so the panel layout itself decides what is drawn.
            popwindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popwindowdialog.setOutsideTouchable(true);
            popwindowdialog.setOnDismissListener(this);
            popwindowdialog.showAtLocation(centreBag, Gravity.BOTTOM, 0, 0);

            // The window is asked to dim behind, but alpha 1.0 keeps the activity window fully
            // opaque.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onDismiss() {
        if (popwindowdialog != null) {
            popwindowdialog.dismiss();
            popwindowdialog = null;
            popwindow = null;
        }
    }

    @Override
    protected void onStop() {
        // The popup is closed only when the activity is really finishing, so that a finished
        // activity does not leave its popup window attached.
        super.onStop();
        if (isFinishing()) {
            if (popwindowdialog != null) {
                popwindowdialog.dismiss();
                popwindowdialog = null;
                popwindow = null;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_open_live;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        memberInfoList = new ArrayList<>();
        memberShezhiguanliList = new ArrayList<>();
        mImmersionBar
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .init();
        dialogConfirm = new DialogAliveConfirm.Builder(this);
        spalive = getSharedPreferences("aliveinfo", MODE_PRIVATE);
        SharedPreferences sp = getSharedPreferences("logininfo", MODE_PRIVATE);
        wxid = sp.getString("wxid", "");
        alivetoken = sp.getString("alivetoken", "");
        if (wxid.equals("")) {
            showToast("数据不完整,请重新登录!");
            finish();
        }

        // Math.random() lies in [0, 1), so the guid is 1 to 100000; for example 0.12345 gives
        // (int) 12346.0 = 12346.
        String guid = String.valueOf((int) (Math.random() * 100000 + 1));
        createOpenLiveModel.setGuid(guid);
        showLoading("请稍候...", null);
        createOpenLiveModel.setName(etTitle.getText().toString());
        createOpenLiveModel.setPicture(picUrl);
        createOpenLiveModel.setWxid(wxid);
        createOpenLiveModel.setAlivetoken(alivetoken);
        createOpenLivePresenter.setModel(createOpenLiveModel);
        createOpenLivePresenter.getOpenLiveInfo();
        // 270 degrees is the portrait look of the orientation icon, matching its unselected state
        // in onViewClicked.
        ivLiveHengshuping.setRotation(270);
    }

    @Override
    public void submitOpenLiveResult(int successNum, String errorMessage, Object o) {

    }

    @Override
    public void getOpenLiveInfoResult(List<AliveRoomInfoData> mAliveRoomInfo) {
        try {
            closeLoading();
            if (mAliveRoomInfo != null && mAliveRoomInfo.size() >= 0) {
                String title = mAliveRoomInfo.get(0).getName();
                picUrl = mAliveRoomInfo.get(0).getPicture();
                aliveroomid = mAliveRoomInfo.get(0).getRoomid();

                play_ispay=mAliveRoomInfo.get(0).getLiro_play_ispay();
                // For example an empty paid amount becomes "0.00" and an empty free-time value
                // becomes "0", which are the same defaults the fields start with.
                play_paymoney=mAliveRoomInfo.get(0).getLiro_play_paymoney().equals("")?"0.00":mAliveRoomInfo.get(0).getLiro_play_paymoney();
                play_back_paymoney=mAliveRoomInfo.get(0).getLiro_play_back_paymoney().equals("")?"0.00":mAliveRoomInfo.get(0).getLiro_play_back_paymoney();
                play_free_timer=mAliveRoomInfo.get(0).getLiro_play_free_timer().equals("")?"0":mAliveRoomInfo.get(0).getLiro_play_free_timer();
                logo=mAliveRoomInfo.get(0).getLiro_logo();
                task_push_id=mAliveRoomInfo.get(0).getLiro_task_push_id().equals("")?"0":mAliveRoomInfo.get(0).getLiro_task_push_id();
                class_id=mAliveRoomInfo.get(0).getLiro_class_id().equals("")?"0":mAliveRoomInfo.get(0).getLiro_class_id();

                // Only "heng" switches to landscape and also puts it in the model; any other value
                // leaves the portrait defaults.
                if(mAliveRoomInfo.get(0).getLiro_fangxiang().equals("heng")){
                    bool_hengping = true;
                    createOpenLiveModel.setFangxiang("heng");
                }
                Log.d(TAG, "getOpenLiveInfoResult,title:"+title+" picUrl:"+picUrl+" aliveroomid:"+aliveroomid+" play_ispay:"+play_ispay+" play_paymoney:"+play_paymoney
                        +" play_back_paymoney:"+play_back_paymoney+" play_free_timer:"+play_free_timer+" logo:"+logo+" task_push_id:"+task_push_id+" class_id:"+class_id);

                etTitle.setText(title);
                if (picUrl.length() > 0) {
                    // Glide shows the cover directly, while the stream below loads the same
                    // picture as a bitmap and puts a blurred copy (radius 30) into the background.
                    Glide.with(CreateOpenLiveActivity.this).load(picUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivSelectImg);

                    Observable.just(picUrl)
                            .subscribeOn(Schedulers.io())//在子线程查询数据
                            .map(s -> RxImageUtils.GetLocalOrNetBitmap(s))
                            .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                            .cache()
                            .subscribe((Bitmap bitmap) -> {
                                // The blurred bitmap is only set after the storage permission
                                // callback runs.
                                RxPermissionsUtils.requestWriteExternalStorage(this, () -> {
                                    Bitmap newBm = ImageUtil.GaussianBlur(bitmap, 30, false);
                                    centreBag.setImageBitmap(newBm);
                                });
                            }, Throwable::printStackTrace);
                }

                // Ending sends updateRoomState with isBack still false, so its reply opens the
                // finish screen. Continuing sets isContinue and starts the camera with the stored
                // settings.
                dialogConfirm.setTitle("您有未关闭的直播间")
                        .setMessage("是否要续播?(不直播请结束,以免消耗流量)")
                        .setCancleButton("结束", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            createOpenLiveModel.setRoomid(aliveroomid);
                            createOpenLivePresenter.setModel(createOpenLiveModel);
                            createOpenLivePresenter.updateRoomState();
                        })
                        .setConfrimButton("续播", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            isContinue = true;
                            AlivePlayer();
                        })
                        .create()
                        .show();
            } else {
                // No room is held: the form is reset and a new room is requested;
                // createLiveRoomResult stores its id.
                ivSelectImg.setImageResource(R.mipmap.xj);
                etTitle.setText("");
                aliveroomid = "";
                createOpenLivePresenter.createLiveRoom();
            }
        } catch (Exception ex) {
            // Any failure while reading the room entry also falls back to creating a new room.
            createOpenLivePresenter.createLiveRoom();
        }
    }

    @Override
    public void updateRoomStateResult(int successNum, String errorMessage, Object o) {
        Log.d(TAG, "updateRoomStateResult,code:"+successNum+" message:"+errorMessage+" result:"+o.toString());
        if (successNum >= 0) {
            if (!isBack) {
                Intent intent1 = new Intent(CreateOpenLiveActivity.this, AliveCameraFinishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("roomid", aliveroomid);
                intent1.putExtras(bundle);
                startActivity(intent1);
            }
            aliveroomid = "";
            if (etTitle != null) {
                etTitle.setText("");
            }
            finish();
        } else {
            showToast(errorMessage);
        }
    }

    /**
     * Mirrors the adapter's manager list; it is kept in step on add and removal.
     */
    private List<MemberVipData> memberShezhiguanliList ;
    @Override
    public void liveSheZhiGuanLiResult(List<MemberVipData> lsit) {
        Log.d(TAG, "liveSheZhiGuanLiResult: "+lsit.size());
        if (lsit != null && lsit.size() > 0) {
            llLiveSheZhiGuanLiCount.setVisibility(View.VISIBLE);
            tvLiveSheZhiGuanLiCount.setText(""+lsit.size());
            memberShezhiguanliList.clear();
            memberShezhiguanliList.addAll(lsit);
            setManageAdapter.setData(lsit);
            recycleShegnzhiguanli.setVisibility(View.VISIBLE);
            llShenzhiguanliNobody.setVisibility(View.GONE);
        } else {
            llLiveSheZhiGuanLiCount.setVisibility(View.GONE);
            tvLiveSheZhiGuanLiCount.setText("0");
            // While a removal is pending, the list is not swapped for the empty view;
            // setLiveManagerParaResult does that after the removal.
            if (!isCancelManager) {
                recycleShegnzhiguanli.setVisibility(View.GONE);
                llShenzhiguanliNobody.setVisibility(View.VISIBLE);
            }
        }
        if (isPopDismiss) {
            return;
        }
        //是否已经是管理员

        boolean isSameMeberManager=false;

        // Members count as the same when their phone strings are equal; a null mMemberData matches
        // nobody.
        for (int i = 0; i < lsit.size(); i++) {
            MemberVipData memberinfo = lsit.get(i);
            if (mMemberData != null && mMemberData.getMi_phone().equals(memberinfo.getMi_phone())) {
                isSameMeberManager =true;
                break;
            }

        }
        if(isSameMeberManager){
            showToast("此会员已经是管理员");
        }else{
            isCancelManager = false;
            if (mMemberData != null) {
                createOpenLiveModel.setWxid(wxid);
                createOpenLiveModel.setAlivetoken(alivetoken);
                createOpenLiveModel.setRoomid(aliveroomid);
                createOpenLiveModel.setMiid(mi_id);
                createOpenLivePresenter.setModel(createOpenLiveModel);
                createOpenLivePresenter.setLiveMamager();
            }
        }

    }


    @Override
    public void setLiveManagerParaResult(int successNum, String errorMessage, Object object) {
        if (successNum == 0) {
            Map<String, Double> mapresult = (Map<String, Double>) object;
            double isadd = mapresult.get("isadd");
            if (isCancelManager) {
                // The item is looked up before the adapter removes it, so the mirror list loses
                // the same member.
                memberShezhiguanliList.remove(setManageAdapter.getItem(cancelRemovePostion));
                setManageAdapter.removeItem(cancelRemovePostion);
                isCancelManager = false;
                if (isadd == 0) {
                    List<MemberVipData> data = setManageAdapter.getData();
                    if (data != null && data.size() > 0) {
                        llShenzhiguanliNobody.setVisibility(View.GONE);
                        recycleShegnzhiguanli.setVisibility(View.VISIBLE);
                    } else {
                        llShenzhiguanliNobody.setVisibility(View.VISIBLE);
                        recycleShegnzhiguanli.setVisibility(View.GONE);
                    }
                }
            } else {
                if (isadd == 1) {
                    llShenzhiguanliNobody.setVisibility(View.GONE);
                    recycleShegnzhiguanli.setVisibility(View.VISIBLE);
                    setManageAdapter.addMoreData(memberInfoList);
                    memberShezhiguanliList.add(memberInfoList.get(0));
                }
            }
        } else {
            showToast(errorMessage);
        }
        DialogUtil.closeLoading();
    }

    @Override
    public void getTuiSongResult(List<TuiSongData> mtuisonglist) {
        if (mtuisonglist != null && mtuisonglist.size() > 0) {
            llTuisong.setVisibility(View.VISIBLE);
            llTuisongNull.setVisibility(View.GONE);
            LayoutInflater inflater = getLayoutInflater();
            llTuisong.removeAllViews();
            // Old rows were removed above, so their switches must leave the map as well.
            if (tuiSongSwitchMap.size() > 0) {
                tuiSongSwitchMap.clear();
            }
            for (int i = 0; i < mtuisonglist.size(); i++) {
                TuiSongData tuiSongData = mtuisonglist.get(i);
                String mnt_id = tuiSongData.getMnt_id();
                String mnt_name = tuiSongData.getMnt_name();
                RelativeLayout itemLayoutJingzhuntuisong = (RelativeLayout) inflater.inflate(R.layout.item_layout_jingzhuntuisong, null);
                TextView tvItemTuisong = (TextView) itemLayoutJingzhuntuisong.findViewById(R.id.tv_item_tuisong);
                SwitchView switchItemTuisong = (SwitchView) itemLayoutJingzhuntuisong.findViewById(R.id.switch_item_tuisong);
                tvItemTuisong.setText(mnt_name);
                switchItemTuisong.setTag(mnt_id);
                // An empty id or "0" in task_push_id leaves the switch closed.
                if (mnt_id.equals("") || task_push_id.equals("0")) {
                    switchItemTuisong.setOpened(false);
                } else {
                    if (task_push_id.equals(mnt_id)) {
                        switchItemTuisong.setTag(task_push_id);
                        switchItemTuisong.setOpened(true);
                    } else {
                        switchItemTuisong.setOpened(false);
                    }
                }
                switchItemTuisong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Iterator<String> iterator = tuiSongSwitchMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            SwitchView switchItemTuisong = tuiSongSwitchMap.get(key);
                            if (!v.getTag().equals(switchItemTuisong.getTag())) {
                                 switchItemTuisong.setOpened(false);
                            } else {
                                // The tapped switch is chosen when nothing is chosen yet or
                                // another id is; tapping the chosen one clears the choice to "0".
                                if(task_push_id.equals("0") || !task_push_id.equals((String) switchItemTuisong.getTag())){
                                    task_push_id = (String) v.getTag();
                                    switchItemTuisong.setOpened(true);
                                }else{
                                    task_push_id = "0";
                                    switchItemTuisong.setOpened(false);
                                }
                            }
                        }
                    }
                });

                llTuisong.addView(itemLayoutJingzhuntuisong);
                // The key is the item id, so a repeated id keeps only the last row's switch in the
                // map.
                tuiSongSwitchMap.put(mnt_id, switchItemTuisong);
            }
        } else {
            llTuisong.setVisibility(View.GONE);
            llTuisongNull.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getLeiBieResult(List<LeiBieData> mleibielist) {
        if (mleibielist != null && mleibielist.size() > 0) {
            llLeiBie.setVisibility(View.VISIBLE);
            llLeiBieNull.setVisibility(View.GONE);
            LayoutInflater inflater = getLayoutInflater();
            llLeiBie.removeAllViews();
            for (int i = 0; i < mleibielist.size(); i++) {
                LeiBieData leibieData = mleibielist.get(i);
                String mnt_id = leibieData.getLrc_id();
                String mnt_name = leibieData.getLrc_name();
                RelativeLayout itemLayoutJingzhuntuisong = (RelativeLayout) inflater.inflate(R.layout.item_layout_jingzhuntuisong, null);
                TextView tvItemTuisong = (TextView) itemLayoutJingzhuntuisong.findViewById(R.id.tv_item_tuisong);
                SwitchView switchItemTuisong = (SwitchView) itemLayoutJingzhuntuisong.findViewById(R.id.switch_item_tuisong);
                tvItemTuisong.setText(mnt_name);
                switchItemTuisong.setTag(mnt_id);
                if (mnt_id.equals("") || class_id.equals("0")) {
                    switchItemTuisong.setOpened(false);
                } else {
                    if (class_id.equals(mnt_id)) {
                        switchItemTuisong.setOpened(true);
                    } else {
                        switchItemTuisong.setOpened(false);
                    }
                }
                switchItemTuisong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Iterator<String> iterator = tuiSongSwitchMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            SwitchView switchItemTuisong = tuiSongSwitchMap.get(key);
                            if (!v.getTag().equals(switchItemTuisong.getTag())) {
                                 switchItemTuisong.setOpened(false);
                            } else {
                                // Choosing a different category replaces class_id; tapping the
                                // chosen one resets it to "0".
                                if(class_id.equals("0") || !class_id.equals((String) switchItemTuisong.getTag())) {
                                    class_id = (String) v.getTag();
                                    switchItemTuisong.setOpened(true);
                                }else{
                                    class_id = "0";
                                    switchItemTuisong.setOpened(false);
                                }
                            }
                        }
                    }
                });
                llLeiBie.addView(itemLayoutJingzhuntuisong);
                tuiSongSwitchMap.put(mnt_id, switchItemTuisong);
            }


        } else {
            llLeiBie.setVisibility(View.GONE);
            llLeiBieNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRoomSetResult(int successNum, String errorMessage, Object o) {
        Log.d(TAG, "updateRoomSetResult,code:"+successNum+" message:"+errorMessage+" result:"+o.toString());
        if (successNum >= 0) {
            if(isShare){
                createOpenLiveModel.setWxid(wxid);
                createOpenLiveModel.setAlivetoken(alivetoken);
                createOpenLiveModel.setRoomid(aliveroomid);
                createOpenLiveModel.setMiid(mi_id);
                createOpenLivePresenter.setModel(createOpenLiveModel);
                createOpenLivePresenter.getShareImg();
            }else{
                isContinue=false;
                AlivePlayer();
            }
        } else {
            showToast(errorMessage);
        }
    }

    @Override
    public void createLiveRoomResult(int successNum, String errorMessage, Object o) {
        closeLoading();
        if (successNum == 0) {
            // The room id comes back as a number that Gson holds as a double, so "1234.0" (or
            // "1.2345678E7" for a large id) becomes "1234".
            aliveroomid =String.valueOf(new BigDecimal(o.toString()).intValue());
            Log.d(TAG, "createLiveRoomResult,roomid:"+aliveroomid);
            SharedPreferences.Editor spaliveedit = spalive.edit();
            spaliveedit.putString("alivetitle", "");
            spaliveedit.putString("alivepic", "");
            spaliveedit.putBoolean("bool_meiyan",false);
            spaliveedit.putBoolean("bool_jingyin",false);
            spaliveedit.putBoolean("bool_fanzhuan",false);
            spaliveedit.putBoolean("bool_shanguangdeng",false);
            spaliveedit.putBoolean("bool_hengping",false);
            spaliveedit.putInt("fenbianlv",0);

            spaliveedit.putString("play_ispay","0");
            spaliveedit.putString("play_paymoney","0.00");
            spaliveedit.putString("play_back_paymoney","0.00");
            spaliveedit.putString("play_free_timer","0");
            spaliveedit.putString("logo","");
            spaliveedit.putString("task_push_id","0");
            spaliveedit.putString("class_id","0");
            spaliveedit.putString("valid_code","");
            spaliveedit.putString("videosrc","");

            // commit writes synchronously, so the defaults are on disk before any later read.
            spaliveedit.commit();
        } else if (successNum == -4007) {
            // The dialog's positive button opens WebViewActivity, passing the page address under
            // the "basebean" key.
            DialogUtil.showDialogMessage(CreateOpenLiveActivity.this, "提示", errorMessage, new String[]{"取消", "去充值"},
                    (dialogInterface, i) -> {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            String Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=aliveflow";
                            Intent intent = new Intent(CreateOpenLiveActivity.this, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("basebean", Url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }).show();
        } else {
            showToast(errorMessage);
        }

    }

    @Override
    public void setMemberInfo(List<MemberVipData> list) {
        if (list.size() > 0) {
            MemberVipData data = list.get(0);
            mMemberData = data;
            llShengzhiguanliMobileSearch.setVisibility(View.VISIBLE);
            usernName.setText(data.getMi_name());
            userMobile.setText(data.getMi_phone());
            // A member with no header picture gets a fixed default image.
            Glide.with(this).load(list.get(0).getMi_userheader().equals("") ? "http://web.example/images/defaultimg.jpeg" : data.getMi_userheader()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageHeadimg);
            mi_id = list.get(0).getMi_id();
            memberInfoList = list;
        } else {
            llShengzhiguanliMobileSearch.setVisibility(View.GONE);
            mi_id = "0";
            memberInfoList = null;
        }

    }

    /**
     * Starts the camera screen only when both the microphone and camera permissions are granted.
     * On API 23 and up it asks for the microphone first and the camera on the next pass, one
     * request per call; onRequestPermissionsResult calls this again after each grant. The camera
     * screen starts for result 10003, and its return finishes this activity.
     */
    private void AlivePlayer() {

        // 检查该权限是否已经获取
        PackageManager pkgManager = getPackageManager();

        // Despite its name, sdCardWritePermission holds the RECORD_AUDIO check.
        boolean sdCardWritePermission = (pkgManager.checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName()) == PackageManager.PERMISSION_GRANTED);

        boolean cmeraPermission = (pkgManager.checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED);

        // android6.0以上需要动态获取权限
        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 10001);
        } else if (Build.VERSION.SDK_INT >= 23 && !cmeraPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10002);
        }
        if(sdCardWritePermission && cmeraPermission){
            Intent intent = new Intent(CreateOpenLiveActivity.this, LiveCameraActivity.class);
            Bundle bundle = new Bundle();
            // When continuing, title, cover, fenbianlv and videosrc come from the stored
            // preferences, with the current values as fallback; the other settings come from the
            // fields filled from the server's room info. Only the fresh branch also adds the
            // "aliveroomid" key.
            if(isContinue){
                bundle.putString("pushguid", aliveroomid);
                bundle.putString("alivetitle", spalive.getString("alivetitle",etTitle.getText().toString()));
                bundle.putString("alivelogo", spalive.getString("alivepic",picUrl));
                bundle.putBoolean("bool_meiyan",bool_meiyan);
                bundle.putBoolean("bool_jingyin",bool_jingyin);
                bundle.putBoolean("bool_fanzhuan",bool_fanzhuan);
                bundle.putBoolean("bool_shanguangdeng",bool_shanguangdeng);
                bundle.putBoolean("bool_hengping",bool_hengping);
                bundle.putInt("fenbianlv",spalive.getInt("fenbianlv",fenbianlv));

                bundle.putString("play_ispay",play_ispay);
                bundle.putString("play_paymoney",play_paymoney);
                bundle.putString("play_back_paymoney",play_back_paymoney);
                bundle.putString("play_free_timer",play_free_timer);
                bundle.putString("logo",logo);
                bundle.putString("task_push_id",task_push_id);
                bundle.putString("class_id",class_id);
                bundle.putString("valid_code",valid_code);
                bundle.putString("videosrc",spalive.getString("videosrc",videosrc));
            }else{
                bundle.putString("alivetitle", etTitle.getText().toString());
                bundle.putString("aliveroomid", aliveroomid);
                bundle.putString("pushguid", aliveroomid);
                bundle.putString("alivelogo", picUrl);
                bundle.putBoolean("bool_meiyan",bool_meiyan);
                bundle.putBoolean("bool_jingyin",bool_jingyin);
                bundle.putBoolean("bool_fanzhuan",bool_fanzhuan);
                bundle.putBoolean("bool_shanguangdeng",bool_shanguangdeng);
                bundle.putBoolean("bool_hengping",bool_hengping);
                bundle.putInt("fenbianlv",fenbianlv);

                bundle.putString("play_ispay",play_ispay);
                bundle.putString("play_paymoney",play_paymoney);
                bundle.putString("play_back_paymoney",play_back_paymoney);
                bundle.putString("play_free_timer",play_free_timer);
                bundle.putString("logo",logo);
                bundle.putString("task_push_id",task_push_id);
                bundle.putString("class_id",class_id);
                bundle.putString("valid_code",valid_code);
                bundle.putString("videosrc",videosrc);
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, 10003);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10001 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isContinue=false;
                AlivePlayer();
            } else {
                showToast("直播需要用到您的麦克风权限,请允许使用!");
            }
        }
        if (requestCode == 10002 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isContinue=false;
                AlivePlayer();
            } else {
                showToast("直播需要用到您的摄像头权限,请允许使用!");
            }
        }
    }

    /**
     * Stores the uploaded URL as logo or cover depending on isLogoSet and loads it as a bitmap off
     * the main thread for the matching preview. isLogoSet is then false again, so the next pick
     * goes to the cover unless the logo panel sets it anew.
     */
    private void uploadSuccess(String uploadImages) {
        if (isLogoSet) {
            logo = uploadImages;
            Observable.just(logo)
                    .subscribeOn(Schedulers.io())//在子线程查询数据
                    .map(s -> RxImageUtils.GetLocalOrNetBitmap(s))
                    .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                    .cache()
                    .subscribe((Bitmap bitmap) -> {
                        RxPermissionsUtils.requestWriteExternalStorage(this, () -> {
                            ivLiveLogosetUpload.setImageBitmap(bitmap);
                        });
                    }, Throwable::printStackTrace);
        } else {
            picUrl = uploadImages;
            Observable.just(picUrl)
                    .subscribeOn(Schedulers.io())//在子线程查询数据
                    .map(s -> RxImageUtils.GetLocalOrNetBitmap(s))
                    .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                    .cache()
                    .subscribe((Bitmap bitmap) -> {
                        RxPermissionsUtils.requestWriteExternalStorage(this, () -> {
                            ivSelectImg.setImageBitmap(bitmap);
                        });

                    }, Throwable::printStackTrace);
        }
        isLogoSet = false;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CAMERA_CODE && data != null && data.getStringArrayListExtra("select_result") != null) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (list.equals("")) {
                Toast.makeText(this,"已取消上传图片",Toast.LENGTH_SHORT).show();
            } else {
                uploadImageList.clear();
                uploadImages = "";
                UploadFileImgs(list, 0);
            }

            // The background blur uses the local file at once, so it does not wait for the upload
            // to finish.
            File file = new File(list.get(0));
            Bitmap yasuobm = uploadFileYasuo(file);
            Bitmap newBm = ImageUtil.GaussianBlur(yasuobm, 30, false);
            if (!isLogoSet) {
                centreBag.setImageBitmap(newBm);
            }
            return;
        }
        // The scanner must return its text under "result"; a bundle without it ends here, and an
        // address without the rtmp prefix clears videosrc.
        if (requestCode == SCANQRCODERESULTCODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String result = bundle.getString("result");
                if (result.equals("")) {
                    showToast("扫描数据有误");
                    return;
                }
                if( result.startsWith("rtmp://")){
                    etWaibutuiliu.setText(result.trim());
                    etWaibutuiliu.setSelection(etWaibutuiliu.getText().length());
                    videosrc=result.trim();
                }else{
                    showToast("请检查地址链接格式是否rtmp://开头");
                    videosrc="";
                }
            }
        } else if (requestCode == 10003) {
            finish();
        } else if (requestCode == 10005) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int goodlist = bundle.getInt("goodlist");
                    // A count above zero shows the goods badge with that number; zero or less
                    // hides it.
                    if (goodlist > 0) {
                        llLiveTuiJianShangPinCount.setVisibility(View.VISIBLE);
                        tvLiveTuiJianShangPinCount.setText(""+goodlist);
                    }else{
                        llLiveTuiJianShangPinCount.setVisibility(View.GONE);
                        tvLiveTuiJianShangPinCount.setText("0");
                    }
                }
            }
        }
    }


    @OnClick({R.id.iv_select_img, R.id.centre_alive,
            R.id.centre_share, R.id.centre_mine, R.id.centre_weixin, R.id.centre_friend,
            R.id.centre_back, R.id.iv_live_meiyan, R.id.iv_live_jingyin,
            R.id.iv_live_paizhao, R.id.iv_live_shanguang, R.id.iv_live_hengshuping, R.id.tv_live_gaoqing,
            R.id.live_tuijianshangpin,
            R.id.live_jingzhuntuisong,
            R.id.live_zhiboleibie,
            R.id.live_waibutuiliu,
            R.id.live_logoset,
            R.id.live_shezhiguanli,
            R.id.live_mianfeizhibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_live_meiyan:
                if (ivLiveMeiyan.isSelected()) {
                    ivLiveMeiyan.setSelected(false);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "美颜已关闭", Toast.LENGTH_SHORT);
                    bool_meiyan = false;
                } else {
                    ivLiveMeiyan.setSelected(true);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "美颜已开启", Toast.LENGTH_SHORT);
                    bool_meiyan = true;
                }
                break;
            case R.id.iv_live_jingyin:
                if (ivLiveJingyin.isSelected()) {
                    ivLiveJingyin.setSelected(false);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "取消静音", Toast.LENGTH_SHORT);
                    bool_jingyin = false;
                } else {
                    ivLiveJingyin.setSelected(true);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "已静音", Toast.LENGTH_SHORT);
                    bool_jingyin = true;
                }
                break;
            case R.id.iv_live_paizhao:
                if (ivLivePaizhao.isSelected()) {
                    ivLivePaizhao.setSelected(false);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "前置相机", Toast.LENGTH_SHORT);
                    bool_fanzhuan = false;
                } else {
                    ivLivePaizhao.setSelected(true);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "后置相机", Toast.LENGTH_SHORT);
                    bool_fanzhuan = true;
                }
                break;
            case R.id.iv_live_shanguang:
                if (ivLiveShanguang.isSelected()) {
                    ivLiveShanguang.setSelected(false);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "闪光灯已关闭", Toast.LENGTH_SHORT);
                    bool_shanguangdeng = false;
                } else {
                    ivLiveShanguang.setSelected(true);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "闪光灯已开启", Toast.LENGTH_SHORT);
                    bool_shanguangdeng = true;
                }
                break;
            // Selected means landscape: icon at 0 degrees and model direction "heng"; unselected
            // means portrait: 270 degrees and "su".
            case R.id.iv_live_hengshuping:
                if (ivLiveHengshuping.isSelected()) {
                    ivLiveHengshuping.setRotation(270);
                    ivLiveHengshuping.setSelected(false);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "竖屏直播", Toast.LENGTH_SHORT);
                    bool_hengping = false;
                    createOpenLiveModel.setFangxiang("su");
                } else {
                    ivLiveHengshuping.setRotation(0);
                    ivLiveHengshuping.setSelected(true);
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "横屏直播", Toast.LENGTH_SHORT);
                    bool_hengping = true;
                    createOpenLiveModel.setFangxiang("heng");
                }
                break;
            case R.id.tv_live_gaoqing:
                // The current label text picks the value: from the high-quality label the next tap
                // gives fenbianlv 2, from any other label it goes back to 1.
                if (tvLiveGaoqing.getText().equals("高清")) {
                    tvLiveGaoqing.setText("超清");
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "超清模式", Toast.LENGTH_SHORT);
                    fenbianlv = 2;
                } else {
                    tvLiveGaoqing.setText("高清");
                    ToastUtil.missToast(this);
                    ToastUtil.showToast(this, "高清模式", Toast.LENGTH_SHORT);
                    fenbianlv = 1;
                }
                break;

            case R.id.centre_alive:
                // Start and share both go through startAlive; isShare only decides what happens
                // after the server has saved the settings.
                isShare=false;
                startAlive();
                break;
            case R.id.centre_back:
                // With a room held, leaving waits for the server to update the room state; without
                // one the screen just finishes.
                if(!aliveroomid.equals("")) {
                    isBack = true;
                    createOpenLiveModel.setRoomid(aliveroomid);
                    createOpenLivePresenter.setModel(createOpenLiveModel);
                    createOpenLivePresenter.updateRoomState();
                }else{
                    finish();
                }
                break;
            case R.id.centre_share:
                isShare=true;
                startAlive();
                break;

            case R.id.iv_select_img:
                // A picture picked here is the cover, even after the logo panel was opened.
                isLogoSet = false;
                Integer maxPic = 1;
                // Above API 22 permissions are asked at runtime: storage first, then camera, and
                // the picker opens only once both are granted.
                if (Integer.valueOf(android.os.Build.VERSION.SDK) > 22) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
                        } else {
                            showPicSelect(maxPic);
                        }
                    }
                } else {
                    showPicSelect(maxPic);
                }

                break;

            case R.id.live_tuijianshangpin:
                // The goods list is its own activity, not a popup; its count comes back through
                // result code 10005.
                createLiveRoom();
                otherSetType = "tuijianshangpin";
                showClassGoodsList();

                break;

            case R.id.live_jingzhuntuisong:
                // createLiveRoom only sends a request, so the room id put into the model below is
                // whatever aliveroomid holds at this moment.
                createLiveRoom();
                otherSetType = "jingzhuntuisong";
                popwindow(R.layout.layout_jingzhuntuisong);
                createOpenLiveModel.setWxid(wxid);
                createOpenLiveModel.setAlivetoken(alivetoken);
                createOpenLiveModel.setRoomid(aliveroomid);
                createOpenLiveModel.setMiid(mi_id);
                createOpenLivePresenter.setModel(createOpenLiveModel);
                createOpenLivePresenter.getTuiSong();
                break;

            case R.id.live_zhiboleibie:
                createLiveRoom();
                otherSetType = "zhiboleibie";
                popwindow(R.layout.layout_zhiboleibie);
                createOpenLiveModel.setWxid(wxid);
                createOpenLiveModel.setAlivetoken(alivetoken);
                createOpenLiveModel.setRoomid(aliveroomid);
                createOpenLiveModel.setMiid(mi_id);
                createOpenLivePresenter.setModel(createOpenLiveModel);
                createOpenLivePresenter.getLeiBie();
                break;

            case R.id.live_waibutuiliu:
                createLiveRoom();
                otherSetType = "waibutuiliu";
                popwindow(R.layout.layout_waibutuiliu);
                break;

            case R.id.live_logoset:
                createLiveRoom();
                otherSetType = "logoset";
                popwindow(R.layout.layout_logoset);
                break;

            case R.id.live_mianfeizhibo:
                createLiveRoom();
                otherSetType = "mianfeizhibo";
                popwindow(R.layout.layout_mianfeizhibo);
                break;
            case R.id.live_shezhiguanli:
                createLiveRoom();
                otherSetType = "setmanage";
                popwindow(R.layout.layout_shezhiguanli);
                // With no searched member, the list reply only fills the panel and does not try to
                // add anyone.
                mMemberData = null;
                createOpenLiveModel.setRoomid(aliveroomid);
                createOpenLivePresenter.setModel(createOpenLiveModel);
                createOpenLivePresenter.getLiveSheZhiGuanLi();
                break;
        }
    }

    /**
     * Shows a loading dialog and ignores any failure while doing so, then opens the goods screen
     * for this room with request code 10005.
     */
    private void showClassGoodsList() {
        try {
            DialogUtil.showLoading(this, "加载中...", 1200).show();
        } catch (Exception ex) {

        }
        Intent intent1 = new Intent(CreateOpenLiveActivity.this, AliveGoodsTuijianActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("roomid", aliveroomid);
        intent1.putExtras(bundle);
        startActivityForResult(intent1, 10005);
    }

    @SuppressLint("NewApi")
    private void popwindow(int res) {
        isPopDismiss = false;
        popwindow = getLayoutInflater().inflate(res, null);
        switch (otherSetType) {
            case "setmanage":
                etShezhiguanliAdminSearch = (EditText) popwindow.findViewById(R.id.et_shezhiguanli_admin_search);
                llShenzhiguanliNobody = (LinearLayout) popwindow.findViewById(R.id.ll_shenzhiguanli_nobody);
                llShengzhiguanliMobileSearch = (LinearLayout) popwindow.findViewById(R.id.ll_shengzhiguanli_mobile_search);
                imageHeadimg = (ImageView) popwindow.findViewById(R.id.image_headimg);
                usernName = (TextView) popwindow.findViewById(R.id.username);
                userMobile = (TextView) popwindow.findViewById(R.id.usermobile);
                setManage = (Button) popwindow.findViewById(R.id.set_manage);
                setManage.setOnClickListener(this);
                recycleShegnzhiguanli =  (LinearLayout) popwindow.findViewById(R.id.recycle_shegnzhiguanli);
                recyclerSetManage = (RecyclerView) popwindow.findViewById(R.id.recycler_set_manage);
                // Vertical scrolling is turned off for the manager list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RxUtils.getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        //是否垂直滚动
                        return false;
                    }
                };
                recyclerSetManage.setLayoutManager(linearLayoutManager);
                recyclerSetManage.setAdapter(setManageAdapter = new SetManageAdapter(recyclerSetManage));
                // Confirming a removal records the position and sends setLiveMamager with that
                // member's id; setLiveManagerParaResult then drops the row.
                setManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.cancel_manage:
                            DialogUtil.showDialogMessage(CreateOpenLiveActivity.this, "提示", "确定要取消管理吗?", new String[]{"取消", "确定"},
                                    (dialogInterface, i) -> {
                                        if (i == DialogInterface.BUTTON_POSITIVE) {
                                            isCancelManager = true;
                                            cancelRemovePostion = position;
                                            createOpenLiveModel.setWxid(wxid);
                                            createOpenLiveModel.setAlivetoken(alivetoken);
                                            createOpenLiveModel.setRoomid(aliveroomid);
                                            createOpenLiveModel.setMiid(setManageAdapter.getItem(position).getMi_id());
                                            createOpenLivePresenter.setModel(createOpenLiveModel);
                                            createOpenLivePresenter.setLiveMamager();
                                        }
                                    }).show();
                            break;
                    }
                });
                etShezhiguanliAdminSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        String shezhiguanli_admin_search = etShezhiguanliAdminSearch.getText().toString().trim();
                        Log.d(TAG, "onTextChanged: " + shezhiguanli_admin_search);
                        // A search starts only once the trimmed text is at least 11 characters;
                        // for example 10 digits hide the result card and the 11th digit sends
                        // getMemberInfo. Each further change sends another search.
                        if (shezhiguanli_admin_search.isEmpty() || shezhiguanli_admin_search.length() < 11) {
                            llShengzhiguanliMobileSearch.setVisibility(View.GONE);
                        } else {
                            createOpenLiveModel.setAlivetoken(alivetoken);
                            createOpenLiveModel.setWxid(wxid);
                            createOpenLiveModel.setPhone(shezhiguanli_admin_search);
                            createOpenLiveModel.setRoomid(aliveroomid);
                            Log.d(TAG, "wxid:"+wxid+" phone:"+shezhiguanli_admin_search+" aliveroomid"+aliveroomid);
                            createOpenLivePresenter.setModel(createOpenLiveModel);
                            createOpenLivePresenter.getMemberInfo();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "waibutuiliu":
                etWaibutuiliu = (EditText) popwindow.findViewById(R.id.et_waibutuiliu);
                btLiveWaibutuiliuNiantie = (Button) popwindow.findViewById(R.id.live_waibutuiliu_niantie);
                btLiveWaibutuiliuSaomiao = (ImageButton) popwindow.findViewById(R.id.live_waibutuiliu_saomiao);

                btLiveWaibutuiliuNiantie.setOnClickListener(this);
                btLiveWaibutuiliuSaomiao.setOnClickListener(this);
                // A stored address is shown again. In the else branch videosrc is empty, so the
                // prefix test fails and videosrc stays "".
                if(!videosrc.equals("")) {
                    etWaibutuiliu.setText(videosrc);
                }else {
                    if (videosrc.startsWith("rtmp://")) {

                        if (!etWaibutuiliu.getText().toString().trim().equals("")) {
                            videosrc = etWaibutuiliu.getText().toString().trim();
                        } else {
                            videosrc = "";
                        }
                    } else {
                        videosrc = "";
                    }
                }
                etWaibutuiliu.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        String shezhiguanli_admin_search = etWaibutuiliu.getText().toString().trim();
                        Log.d(TAG, "onTextChanged: " + shezhiguanli_admin_search);
                        if (!shezhiguanli_admin_search.isEmpty()) {
                            // Text shorter than 7 characters or without the rtmp prefix shows a
                            // toast on each change, and only matching text is copied into
                            // videosrc. Clearing the field does not clear videosrc; popOrDismiss
                            // does that on close.
                            if (shezhiguanli_admin_search.length() < 7 || !shezhiguanli_admin_search.startsWith("rtmp://")) {
                                showToast("请检查地址链接格式是否rtmp://开头");
                            } else {
                                videosrc = shezhiguanli_admin_search;
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                break;

            case "mianfeizhibo":
                switchMianfeizhibo = (SwitchView) popwindow.findViewById(R.id.switch_mianfeizhibo);
                switchJiamizhibo = (SwitchView) popwindow.findViewById(R.id.switch_jiamizhibo);
                reJiamizhibo = (RelativeLayout) popwindow.findViewById(R.id.re_jiamizhibo);
                etJiamizhiboiamizhibo = (EditText) popwindow.findViewById(R.id.et_jiamizhibo);
                switchFufeizhibo = (SwitchView) popwindow.findViewById(R.id.switch_fufeizhibo);
                llFufeizhibo = (LinearLayout) popwindow.findViewById(R.id.ll_fufeizhibo);
                etFufeizhiboRuchang = (EditText) popwindow.findViewById(R.id.et_fufeizhibo_ruchang);
                etRufeizhiboHuifang = (EditText) popwindow.findViewById(R.id.et_fufeizhibo_huifang);
                etFufeizhiboSetshichang = (EditText) popwindow.findViewById(R.id.et_fufeizhibo_setshichang);


                switchMianfeizhibo.setOnClickListener(this);
                switchJiamizhibo.setOnClickListener(this);
                switchFufeizhibo.setOnClickListener(this);


                // Both an empty code and "0" count as no code when the switches are set up; the
                // label in popOrDismiss checks only for the empty string.
                if(play_ispay.equals("0") && (valid_code.equals("") || valid_code.equals("0"))){
                    switchMianfeizhibo.setOpened(true);
                    switchJiamizhibo.setOpened(false);
                    switchFufeizhibo.setOpened(false);
                    tvMianFeiZhiBo.setText("免费直播");
                }else{
                    if(play_ispay.equals("0") && (!valid_code.equals("") && !valid_code.equals("0"))){
                        switchMianfeizhibo.setOpened(false);
                        switchJiamizhibo.setOpened(true);
                        switchFufeizhibo.setOpened(false);
                        tvMianFeiZhiBo.setText("加密直播");
                        reJiamizhibo.setVisibility(View.VISIBLE);
                        etJiamizhiboiamizhibo.setText(valid_code);
                    }else{
                        if(play_ispay.equals("1")){
                            switchMianfeizhibo.setOpened(false);
                            switchJiamizhibo.setOpened(false);
                            switchFufeizhibo.setOpened(true);
                            tvMianFeiZhiBo.setText("付费直播");
                            llFufeizhibo.setVisibility(View.VISIBLE);
                            etFufeizhiboRuchang.setText(play_paymoney);
                            etRufeizhiboHuifang.setText(play_back_paymoney);
                            etFufeizhiboSetshichang.setText(play_free_timer);
                        }
                    }
                }

                // These watchers copy the trimmed text into the settings after every change, with
                // no number check, and startAlive sends those strings as they are.
                etJiamizhiboiamizhibo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String strJiamizhiboiamizhibo = etJiamizhiboiamizhibo.getText().toString().trim();
                        Log.d(TAG, "onTextChanged: " + strJiamizhiboiamizhibo);
                        valid_code = strJiamizhiboiamizhibo;
                    }
                });

                etFufeizhiboRuchang.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String strufeizhiboRuchang = etFufeizhiboRuchang.getText().toString().trim();
                        Log.d(TAG, "onTextChanged: " + strufeizhiboRuchang);
                        play_paymoney = strufeizhiboRuchang;
                    }
                });

                etRufeizhiboHuifang.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String strRufeizhiboHuifang = etRufeizhiboHuifang.getText().toString().trim();
                        Log.d(TAG, "onTextChanged: " + strRufeizhiboHuifang);
                        play_back_paymoney = strRufeizhiboHuifang;
                    }
                });

                etFufeizhiboSetshichang.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String strFufeizhiboSetshichang = etFufeizhiboSetshichang.getText().toString().trim();
                        Log.d(TAG, "onTextChanged: " + strFufeizhiboSetshichang);
                        play_free_timer = strFufeizhiboSetshichang;
                    }
                });

                break;
            case "jingzhuntuisong":
                // These containers receive the rows built by getTuiSongResult; onViewClicked calls
                // popwindow before getTuiSong, so they exist when the reply comes.
                llTuisongNull = (LinearLayout) popwindow.findViewById(R.id.ll_tuisong_null);
                llTuisong = (LinearLayout) popwindow.findViewById(R.id.ll_tuisong);
                break;
            case "zhiboleibie":
                // Containers for getLeiBieResult, likewise found before getLeiBie is sent.
                llLeiBieNull = (LinearLayout) popwindow.findViewById(R.id.ll_leibie_null);
                llLeiBie = (LinearLayout) popwindow.findViewById(R.id.ll_leibie);
                break;
            case "logoset":
                // isLogoSet stays true while this panel is in use, so a picture picked from it
                // becomes the logo; the cover's own pick sets it back.
                isLogoSet = true;
                ivLiveLogosetUpload = (ImageView) popwindow.findViewById(R.id.iv_live_logoset_upload);
                btLiveLogosetUpload = (Button) popwindow.findViewById(R.id.bt_live_logoset_upload);
                ivLiveLogosetUpload.setOnClickListener(this);
                btLiveLogosetUpload.setOnClickListener(this);
                if(!logo.equals("")) {
                    Observable.just(logo)
                            .subscribeOn(Schedulers.io())//在子线程查询数据
                            .map(s -> RxImageUtils.GetLocalOrNetBitmap(s))
                            .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                            .cache()
                            .subscribe((Bitmap bitmap) -> {
                                RxPermissionsUtils.requestWriteExternalStorage(this, () -> {
                                    ivLiveLogosetUpload.setImageBitmap(bitmap);
                                });
                            }, Throwable::printStackTrace);
                }
                break;

        }
        // The close control is looked up in whichever layout was inflated, so every panel layout
        // needs an iv_close view.
        tvClose = (TextView) popwindow.findViewById(R.id.iv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popOrDismiss();
            }
        });
        popOrDismiss();
    }

    /**
     * Does nothing while a room id is held. Otherwise it asks for a new room with a fresh random
     * guid, an empty name and no picture; createLiveRoomResult stores the id it returns.
     */
    private void createLiveRoom() {
        if (aliveroomid.equals("")) {
            String guid = String.valueOf((int) (Math.random() * 100000 + 1));
            createOpenLiveModel.setGuid(guid);
            createOpenLiveModel.setName("");
            showLoading("请稍候...", null);
            createOpenLiveModel.setPicture("");
            createOpenLiveModel.setWxid(wxid);
            createOpenLiveModel.setAlivetoken(alivetoken);
            createOpenLivePresenter.setModel(createOpenLiveModel);
            createOpenLivePresenter.createLiveRoom();
        }
    }

    /**
     * Checks the title first and then the cover, showing one message for the first that is
     * missing. It then stores every setting in "aliveinfo" with a synchronous commit so a later
     * continue can read them back. Finally it copies them into the model and sends updateRoomSet,
     * whose reply goes to updateRoomSetResult.
     */
    private void startAlive() {
        String guid = String.valueOf((int) (Math.random() * 100000 + 1));
        String title = etTitle.getText().toString();


        if (title.equals("")) {
            showToast("请输入本次直播的主题！");
        } else if (picUrl.equals("")) {
            showToast("请上传本次直播的图片！");
        } else {
            SharedPreferences.Editor spaliveedit = spalive.edit();
            spaliveedit.putString("alivetitle", title);
            spaliveedit.putString("alivepic", picUrl);
            {

                spaliveedit.putBoolean("bool_meiyan", bool_meiyan);
                spaliveedit.putBoolean("bool_jingyin", bool_jingyin);
                spaliveedit.putBoolean("bool_fanzhuan", bool_fanzhuan);
                spaliveedit.putBoolean("bool_shanguangdeng", bool_shanguangdeng);
                spaliveedit.putBoolean("bool_hengping", bool_hengping);
                spaliveedit.putInt("fenbianlv", fenbianlv);

                spaliveedit.putString("play_ispay", play_ispay);
                spaliveedit.putString("play_paymoney", play_paymoney);
                spaliveedit.putString("play_back_paymoney", play_back_paymoney);
                spaliveedit.putString("play_free_timer", play_free_timer);
                spaliveedit.putString("logo", logo);
                spaliveedit.putString("task_push_id", task_push_id);
                spaliveedit.putString("class_id", class_id);
                spaliveedit.putString("valid_code", valid_code);
                spaliveedit.putString("videosrc",videosrc);
            }
            Log.d(TAG, "startAlive,title:"+title+" picUrl:"+picUrl+" aliveroomid:"+aliveroomid+" play_ispay:"+play_ispay+" play_paymoney:"+play_paymoney
                    +" play_back_paymoney:"+play_back_paymoney+" play_free_timer:"+play_free_timer+" logo:"+logo+" task_push_id:"+task_push_id+" class_id:"+class_id
                    +" valid_code:"+valid_code+" videosrc:"+videosrc);
            spaliveedit.commit();
            createOpenLiveModel.setRoomid(aliveroomid);
            createOpenLiveModel.setGuid(guid);
            createOpenLiveModel.setName(title);
            createOpenLiveModel.setPicture(picUrl);
            createOpenLiveModel.setWxid(wxid);
            createOpenLiveModel.setAlivetoken(alivetoken);
            createOpenLiveModel.setPlay_ispay(play_ispay);
            createOpenLiveModel.setPlay_paymoney(play_paymoney);
            createOpenLiveModel.setPlay_back_paymoney(play_back_paymoney);
            createOpenLiveModel.setPlay_free_timer(play_free_timer);
            createOpenLiveModel.setLogo(logo);
            createOpenLiveModel.setTask_push_id(task_push_id);
            createOpenLiveModel.setClass_id(class_id);
            createOpenLiveModel.setValid_code(valid_code);
            createOpenLiveModel.setVideosrc(videosrc);
            createOpenLivePresenter.setModel(createOpenLiveModel);
            createOpenLivePresenter.updateRoomSet();
        }
    }


    //选择图片
    private void showPicSelect(Integer maxPic) {
        // Multi-select mode is capped by maxPic, which every caller passes as 1; the result
        // returns under REQUEST_CAMERA_CODE.
        PhotoPickerIntent intent = new PhotoPickerIntent(CreateOpenLiveActivity.this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        intent.setMaxTotal(maxPic); // 最多选择照片数量
        intent.setSelectedPaths(imagePaths); // 已选中的照片地址
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * Uploads the picked files one at a time, calling itself with the next index from each reply.
     * A success appends the returned URL, and the last index hands the joined URLs to
     * uploadSuccess. A failure moves on to the next file, or on the last file passes along
     * whatever was collected. For example, with three files where the second fails, uploadSuccess
     * gets "u1,u3".
     */
    private void UploadFileImgs(ArrayList<String> list, Integer uploadIndex) {
        if (list.size() > uploadIndex) {
            String pathiamge = list.get(uploadIndex);
            File file = new File(pathiamge);
            // The message counts from one: index 0 of a one-file list reads as picture 1 of 1.
            showLoading("正在上传第" + (uploadIndex + 1) + "张/共" + list.size() + "张", 0);
            RxService.createApi(APIFunction.class)
                    .upload(uploadHeadImgParams(file))
                    .compose(setThread())
                    .subscribe(new Observer<BasePicture>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull BasePicture baseEntity) {
                            if (baseEntity.isSuccess()) {
                                String url = baseEntity.getResult();
                                uploadImageList.add(url);
                                // For example, "" plus "u1" gives "u1", then plus "u2" gives
                                // "u1,u2".
                                uploadImages += (uploadImages.equals("") ? "" : ",") + url;
                                // compressFile is the copy made by uploadHeadImgParams for this
                                // file; uploads run one at a time, so it still refers to this file
                                // here.
                                if (compressFile != null && compressFile.exists() && compressFile.isFile()) {
                                    compressFile.delete();
                                }
                            }
                            // A server reply marked unsuccessful still advances, and if no upload
                            // succeeded the last step passes an empty string to uploadSuccess.
                            if (uploadIndex >= list.size() - 1) {
                                showLoading(null, 0);
                                showToast("上传成功");
                                uploadSuccess(uploadImages);
                            } else {
                                showLoading(null, 0);
                                UploadFileImgs(list, uploadIndex + 1);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            showLoading(null, 0);
                            showToast("上传失败,请重试");
                            // After a failure on the last file with nothing collected, no callback
                            // follows.
                            if (uploadIndex < list.size() - 1) {
                                UploadFileImgs(list, uploadIndex + 1);
                            } else if (!uploadImages.equals("")) {
                                uploadSuccess(uploadImages);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * The compressed copy written for the current upload; it is deleted once that upload succeeds.
     */
    private File compressFile;

    /**
     * Compresses the picture, saves the copy under NET_DATA_PATH with the original file name and
     * sends it as a multipart body. The key ends the part name and adds a filename, so a quoted
     * name header becomes name="Files";filename="photo.jpg" for photo.jpg.
     */
    public Map<String, RequestBody> uploadHeadImgParams(File file) {


        Bitmap bmp = uploadFileYasuo(file);
        File file1 = RxImageUtils.saveBitmapFile(bmp, ApiConstant.NET_DATA_PATH + "/" + file.getName());
        compressFile = file1;
        // A copy that could not be written leaves the original file to be uploaded.
        if (file1 == null) {
            file1 = file;
        }
        Map<String, RequestBody> bodyMap = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), file1);
        bodyMap.put("Files\";filename=\"" + file1.getName(), body);
        return bodyMap;
    }

    /**
     * Only bitmaps wider than 500 pixels are reduced. Above 50,000,000 bytes, a third of the width
     * goes to compressByScale and quality drops to 50; otherwise half the width and quality 90.
     * For example, a 4000x3000 ARGB_8888 bitmap holds 48,000,000 bytes and gets 2000 and quality
     * 90. A bitmap that cannot be read is returned as null.
     */
    public Bitmap uploadFileYasuo(File file) {

        Bitmap bmp = RxImageUtils.getBitmap(file);
        if (bmp != null) {
            if (bmp.getWidth()>500) {
                long bmpsize = bmp.getByteCount();
                if (bmpsize > 5000 * 10000) {
                    bmp = RxImageUtils.compressByScale(bmp, bmp.getWidth() / 3);
                    bmp = RxImageUtils.compressByQuality(bmp, 50);
                } else {
                    bmp = RxImageUtils.compressByScale(bmp, bmp.getWidth() / 2);
                    bmp = RxImageUtils.compressByQuality(bmp, 90);
                }
            }
        }
        return bmp;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.set_manage:
                // Adding a manager first reloads the manager list; liveSheZhiGuanLiResult then
                // checks by phone and sends the add only if the member is not yet listed.
                if(!aliveroomid.equals("") && !mi_id.equals("") && !mi_id.equals("0")) {
                    Log.d(TAG, "aliveroomid: "+aliveroomid+" mi_id:"+mi_id);
                    createOpenLiveModel.setRoomid(aliveroomid);
                    createOpenLivePresenter.setModel(createOpenLiveModel);
                    createOpenLivePresenter.getLiveSheZhiGuanLi();
                }
                break;

            case R.id.live_waibutuiliu_niantie:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence text = clipData.getItemAt(0).getText();
                    if (text == null || text.equals("")) {
                        showToast("请黏贴内容");
                    } else {

                        if (text.toString().startsWith("rtmp://")) {
                            etWaibutuiliu.setText(text.toString());
                            videosrc=text.toString();
                            etWaibutuiliu.setSelection(text.length());
                        } else {
                            showToast("请检查地址链接格式是否rtmp://开头");
                        }
                    }
                } else {
                    showToast("请先复制内容");
                }

                break;
            case R.id.live_waibutuiliu_saomiao:
                Intent openCameraIntent = new Intent(CreateOpenLiveActivity.this, SimpleCaptureActivity.class);
                startActivityForResult(openCameraIntent, SCANQRCODERESULTCODE);
                break;
            case R.id.iv_live_logoset_upload:
            // Same permission steps as the cover picker; isLogoSet, set when the logo panel
            // opened, makes the upload become the logo.
            case R.id.bt_live_logoset_upload:
                Integer maxPic = 1;
                if (Integer.valueOf(android.os.Build.VERSION.SDK) > 22) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
                        } else {
                            showPicSelect(maxPic);
                        }
                    }
                } else {
                    showPicSelect(maxPic);
                }
                break;
            // Free mode: play_ispay "0" and the code field is emptied, which through its watcher
            // also empties valid_code.
            case R.id.switch_mianfeizhibo:
                play_ispay="0";
                etJiamizhiboiamizhibo.setText("");
                switchMianfeizhibo.setOpened(true);
                switchJiamizhibo.setOpened(false);
                reJiamizhibo.setVisibility(View.GONE);
                switchFufeizhibo.setOpened(false);
                llFufeizhibo.setVisibility(View.GONE);
                break;
            case R.id.switch_jiamizhibo:
                // Encrypted mode keeps play_ispay "0"; the code typed into the revealed field
                // becomes valid_code.
                play_ispay="0";
                switchMianfeizhibo.setOpened(false);
                switchJiamizhibo.setOpened(true);
                reJiamizhibo.setVisibility(View.VISIBLE);
                switchFufeizhibo.setOpened(false);
                llFufeizhibo.setVisibility(View.GONE);
                break;
            case R.id.switch_fufeizhibo:
                // Paid mode sets play_ispay "1" and shows the price fields; valid_code is left as
                // it was.
                play_ispay="1";
                switchMianfeizhibo.setOpened(false);
                switchJiamizhibo.setOpened(false);
                reJiamizhibo.setVisibility(View.GONE);
                switchFufeizhibo.setOpened(true);
                llFufeizhibo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getShareImgResult(int successNum, String errorMessage, Object object) {
        if (successNum > 0) {
            //开始分享
            qrcodeurl = ((LinkedTreeMap) object).get("qrcode").toString();
            if(qrcodeurl.equals("")){
                ToastUtil.missToast(this);
                ToastUtil.showToast(this,"分享二维码生成中,请稍候再点击分享!",Toast.LENGTH_SHORT);
            }else {
                DialogUtil.showDialogList(this, new String[]{"分享给微信好友", "分享到微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the QR is a base64 data URI, it is decoded locally. Otherwise the
                        // QR image is loaded off the main thread.
                        if (qrcodeurl.indexOf("data:image") > -1 && qrcodeurl.indexOf("base64") > -1) {
                            Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(qrcodeurl);
                            showdialog(bitmap, which);
                        } else {
                            showLoading("",null);
                            Observable.just(qrcodeurl)
                                    .subscribeOn(Schedulers.io())//在子线程查询数据
                                    .map(s -> RxImageUtils.GetLocalOrNetBitmap(s))
                                    .observeOn(AndroidSchedulers.mainThread())//在主线程更新UI
                                    .cache()
                                    .subscribe((Bitmap bitmap) -> {
                                        RxPermissionsUtils.requestWriteExternalStorage(CreateOpenLiveActivity.this, () -> {
                                            closeLoading();
                                            showdialog(bitmap, which);
                                        });

                                    }, throwable -> closeLoading());
                        }

                    }
                }).show();
            }
        } else {
            showToast("分享二维码生成失败!");
        }
    }

    /**
     * Sends the QR bitmap as an image message with an 80x80 thumbnail through the shared WeChat
     * API object. The current time in milliseconds serves as transaction id, and position 0 picks
     * the session scene while any other value picks the timeline.
     */
    private void showdialog(Bitmap bitmap, int which) {
        int THUMB_SIZE = 80;

        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = which == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        ApiConstant.WX_API.sendReq(req);
    }
}
