/*
 * Runs a checkout screen. The cashier enters an amount and may add a member, service items and a
 * fuel grade and gun. The screen takes off member discount, offline coupons, points, a promotional
 * activity and stored-card balance, then submits the order through ScanPayPresenter. Server
 * replies arrive through the ScanPayContract.View callbacks, which write shared fields and
 * scanPayModel and usually end in setCashMoney, the single place that recomputes the amount due.
 * Coupon and fuel choices are staged in temporary fields and applied only on confirmation.
 * Submitted orders either read the customer's payment code or show a QR overlay and poll
 * checkOrderIsPay through mHandler and mRunnable until success, failure or the poll limit.
 */
package com.cytatix.wodada.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.AndroidBug5497Workaround;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.SerializableMap;
import com.cytatix.wodada.bean.ActivityListData;
import com.cytatix.wodada.bean.CouponData;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.MemberInfoData;
import com.cytatix.wodada.bean.PayWayData;
import com.cytatix.wodada.bean.SiData;
import com.cytatix.wodada.bean.StoreSetData;
import com.cytatix.wodada.bean.YouHaoData;
import com.cytatix.wodada.bean.YouQiangData;
import com.cytatix.wodada.mvp.contract.ScanPayContract;
import com.cytatix.wodada.mvp.model.ScanPayModel;
import com.cytatix.wodada.mvp.presenter.ScanPayPresenter;
import com.cytatix.wodada.ui.Adapter.CouponLIstAdapter;
import com.cytatix.wodada.ui.Adapter.YouHaoAdapter;
import com.cytatix.wodada.ui.Adapter.YouQiangAdapter;
import com.cytatix.wodada.ui.activity.member.BirthDayMemberActivity;
import com.cytatix.wodada.ui.activity.member.StoredCardRecharge;
import com.cytatix.wodada.util.DialogUtil;
import com.cytatix.wodada.widget.custom.PayPsdInputView;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.CropTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ScanPayContract.View, so ScanPayPresenter delivers every reply through the overridden
 * callbacks below. All money state lives in fields of this activity and in scanPayModel, which the
 * presenter receives through setModel before each request that needs it.
 */
public class ScanPayActivity extends BaseActivity<ScanPayPresenter> implements ScanPayContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;
    @BindView(R.id.et_membercard)
    EditText etMembercard;
    @BindView(R.id.ll_guide_name)
    LinearLayout llGuideName;
    @BindView(R.id.tv_payment_name)
    TextView tvPaymentName;
    @BindView(R.id.ll_paymeny_way)
    LinearLayout llPaymenyWay;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.bt_scan)
    Button btScan;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.bt_submit_pay)
    Button btSubmitPay;
    @BindView(R.id.ll_uinfo)
    LinearLayout llUinfo;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.btn_xfjl)
    Button btnXfjl;
    @BindView(R.id.tv_czcs)
    TextView tvCzcs;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.icon_wxsmsk)
    ImageView iconWxsmsk;
    @BindView(R.id.ll_wxsm)
    LinearLayout llWxsm;
    @BindView(R.id.icon_xjsk)
    ImageView iconXjsk;
    @BindView(R.id.ll_xianjin)
    LinearLayout llXianjin;
    @BindView(R.id.icon_wxskm)
    ImageView iconWxskm;
    @BindView(R.id.ll_wxskm)
    LinearLayout llWxskm;
    @BindView(R.id.icon_sksk)
    ImageView iconSksk;
    @BindView(R.id.ll_shuaka)
    LinearLayout llShuaka;
    @BindView(R.id.icon_zfbsmsk)
    ImageView iconZfbsmsk;
    @BindView(R.id.ll_zfbsm)
    LinearLayout llZfbsm;
    @BindView(R.id.icon_zfbskm)
    ImageView iconZfbskm;
    @BindView(R.id.ll_zfbskm)
    LinearLayout llZfbskm;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_dialog_img)
    RelativeLayout rlDialogImg;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.ll_xianjinquan)
    LinearLayout llXianjinquan;
    @BindView(R.id.rev_couponlist)
    RecyclerView revCouponlist;
    @BindView(R.id.bt_coupon_ok)
    Button btCouponOk;
    @BindView(R.id.rl_dialog_coupon)
    RelativeLayout rlDialogCoupon;
    @BindView(R.id.tv_paymoney_tip)
    TextView tvPaymoneyTip;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_dialog_tip)
    TextView tvDialogTip;
    @BindView(R.id.rl_dialog_pwd)
    RelativeLayout rlDialogPwd;
    @BindView(R.id.ll_pwd_cancle)
    LinearLayout llPwdCancle;
    @BindView(R.id.ll_pwd_ok)
    LinearLayout llPwdOk;
    @BindView(R.id.password)
    PayPsdInputView password;
    @BindView(R.id.et_no_discount_money)
    EditText etNoDiscountMoney;
    @BindView(R.id.tv_stored_money)
    TextView tvStoredMoney;
    @BindView(R.id.tv_vip_card)
    TextView tvVipCard;
    @BindView(R.id.tv_vipcard_money)
    TextView tvVipcardMoney;
    @BindView(R.id.ll_vipcard)
    LinearLayout llVipcard;
    @BindView(R.id.ll_stored)
    LinearLayout llStored;
    @BindView(R.id.et_inter_money)
    EditText etInterMoney;
    @BindView(R.id.tv_inter_money)
    TextView tvInterMoney;
    @BindView(R.id.ll_inter)
    LinearLayout llInter;
    @BindView(R.id.tv_qianghao)
    TextView tvQianghao;
    @BindView(R.id.tv_close_youhao)
    TextView tvCloseYouhao;
    @BindView(R.id.rev_youhaolist)
    RecyclerView revYouhaolist;
    @BindView(R.id.rev_youqianglist)
    RecyclerView revYouqianglist;
    @BindView(R.id.tv_ok_youhao)
    TextView tvOkYouhao;
    @BindView(R.id.rl_dialog_youhao)
    RelativeLayout rlDialogYouhao;
    @BindView(R.id.tv_close_coupon)
    TextView tvCloseCoupon;
    @BindView(R.id.iv_member_add)
    ImageView ivMemberAdd;
    @BindView(R.id.ll_use_coupon)
    LinearLayout llUseCoupon;
    @BindView(R.id.tv_youhao)
    TextView tvYouhao;
    @BindView(R.id.ll_youhaoyouqiang)
    LinearLayout llYouhaoyouqiang;
    @BindView(R.id.iv_coupon_checked)
    ImageView ivCouponChecked;
    @BindView(R.id.tv_btn_cancle)
    TextView tvBtnCancle;
    @BindView(R.id.ll_activity_money)
    LinearLayout llActivityMoney;
    @BindView(R.id.tv_activity_money)
    TextView tvActivityMoney;
    @BindView(R.id.ll_chuzhika)
    LinearLayout llChuzhika;
    @BindView(R.id.et_totalmoney)
    EditText etTotalmoney;
    @BindView(R.id.ll_choose_service_project)
    LinearLayout llChooseServiceProject;
    @BindView(R.id.hs_choose_service_project)
    HorizontalScrollView HsChooseServiceProject;
    @BindView(R.id.dialog_payway)
    RelativeLayout dialogPayway;
    @BindView(R.id.tv_payway_cancle)
    TextView tvPaywayCancle;
    @BindView(R.id.bt_submit_pay_qrcode)
    Button btSubmitPayQrcode;
    @BindView(R.id.add_choose_service_project)
    LinearLayout AddChooseServiceProject;
    /**
     * Shared two-decimal formatter used to round amounts before they are parsed back with
     * Float.valueOf; DecimalFormat rounds HALF_EVEN by default, unlike big2, which rounds HALF_UP.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数

    private OptionsPickerView PayWayOptions;

    private OptionsPickerView CashOptions;
    private OptionsPickerView InterMoneyOptions;
    private OptionsPickerView StorecardOptions;
    private OptionsPickerView VipDiscountOptions;
    private OptionsPickerView guideNameOptions;

    ScanPayPresenter scanPayPresenter;
    ScanPayModel scanPayModel;

    CouponData coupondatalast;
    BGAViewHolderHelper couponLastHelper;

    /**
     * Comma-separated service item ids, names and prices from the service-item page; they stay
     * aligned by index and are copied into scanPayModel on submit, and siids also goes into the
     * item page request so earlier choices are reopened.
     */
    String siids = "";
    String sinames = "";
    String moneys = "";
    String service_json = "";
    String totalmoney = "";
    /**
     * Set from the store setting sc_service_item; it only decides whether the service-item row is
     * shown.
     */
    boolean ableChooseProject = false;
    /**
     * Number of ids in siids; when above zero the amount field is locked to the items' total.
     */
    int projectCount = 0;
    /**
     * Per-order permissions merged from all chosen service items: "0" means at least one item
     * forbids points, member discount, coupons or stored card respectively.
     */
    String si_inter = "1";
    String si_vip = "1";
    String si_coupon = "1";
    String si_storedcard = "1";
    /**
     * Keyed by item id plus its index, so the same item chosen twice keeps two entries, e.g. ids
     * "3,3" give keys "30" and "31".
     */
    Map<String, String> serviceProjectMap = new HashMap<>();


    /**
     * True while an order is waiting for payment confirmation; checkOrderState stops sending
     * checks once it is false or the count limit is passed.
     */
    boolean checkorderpay = false;
    /**
     * Number of status checks already sent for the current order; reset to 0 at each submission.
     */
    int checkorderpaycount = 0;

    /**
     * Guards submitPayResult so that only the first success reply plays the sound and opens the
     * success page, even if several success replies arrive.
     */
    boolean isPaySuccess = false;

    //储值卡余额
    boolean useStored = false;
    /**
     * Stored-card balance scaled by 1000 (set in setMemberInfo) so it compares directly with the
     * scaled totals in setCashMoney; a balance of 30 is held as 30000.
     */
    float StoredMoney = 0;
    //积分
    boolean useInterMoney = true;
    /**
     * Points deduction in currency units, derived in setCashMoney from the order and capped at
     * MaxInterMoney.
     */
    float InterMoney = 0;
    /**
     * Largest points deduction the member may use, taken from the member info reply and zeroed
     * when a service item forbids points.
     */
    float MaxInterMoney = 0;
    //会员打折
    float vipcardmoney = 0;
    String vipcardname = "";
    /**
     * Member discount rate as a fraction; 1 means no discount, and 0.85 is shown as 8.50折.
     */
    float vipcarddiscount = 1;
    String offlinepay_pw_id = "";
    String shuaka_pw_id = "";
    /**
     * Whether offline coupons apply; cleared by the no-coupon row, by the coupon picker's second
     * option, or when a service item forbids coupons.
     */
    boolean useCoupon = true;

    /*******
     * 扫到会员
     *********/
    boolean isSelectMember = false;//是否选择了会员
    /*******
     * 使用会员折扣
     *********/
    boolean useVipDiscount = true;
    /*******
     * 使用储值卡
     *********/
    boolean useStoredcard = true;
    /**
     * Percentage of the order that points may cover, from member info; when empty or "0",
     * setCashMoney leaves InterMoney as it was.
     */
    String order_inter_limit = "";

    /**
     * Maps each configured pt_id to its pw_id; the payment tiles look ids up here in a fixed
     * order.
     */
    Map<String, String> PayWayMap = new HashMap<>();
    /**
     * Fallback lookup keyed by app type (wxsm, wxsk, alism, alisk) holding "pt_id_pw_id", split on
     * the underscore when a tile is tapped.
     */
    Map<String, String> PayWayMapWxSm = new HashMap<>();

    CouponLIstAdapter couponLIstAdapter;

    SoundPool soundPool;
    MemberInfoData memberInfoData;
    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them.
     */
    private static final int OPENCAMERARRESULTCODE = 10000;
    private static final int ADDPROJECTRESULTCODE = 10001;
    private static final int SCANRESULTCODE = 1001;
    private static final int CHUZHIKASULTCODE = 1002;
    private static final int ADDMEMBERRESULTCODE = 1003;

    /*优惠活动实体*/
    List<ActivityListData> activityListDataList;
    /**
     * Text describing the last activity chosen in setCashMoney, shown when the activity row is
     * tapped.
     */
    String acitivytip = "";

    /**
     * Coupon ids sent with the order: "0" when no coupon applies, otherwise the committed cl_ids.
     */
    String cashId = "0";
    /**
     * 已选择的线下券
     */
    String cl_ids = "";
    /**
     * Committed coupon amount; most recalculations call setCashMoney with its string form so the
     * same coupon stays applied.
     */
    Float cashmoney = 0f;
    /**
     * 临时变量保存选择了哪些线下券（因先进行滚轮确定后，再由确定按钮计算金额写入）
     */
    String cl_ids_temp = "";
    Float cashmoney_temp = 0f;
    /**
     * Type of the last coupon counted by calcCouponMoney, copied to scanPayModel when the staged
     * values are committed.
     */
    String cashtype_temp = "";

    /**
     * Member id from the last member lookup, "0" when none was found; used for the
     * consumption-record page.
     */
    String mi_id = "";//扫码时会员号码
    /**
     * Set when the cashier closes an order so that the following failure reply (code -2) is not
     * shown as an error dialog; cleared after that reply.
     */
    boolean iscancleorder = false;

    /*----------------油号油枪---------------------*/
    YouHaoAdapter youHaoAdapter;
    YouQiangAdapter youQiangAdapter;
    List<YouHaoData> youHaoDataList;
    List<YouQiangData> youQiangDataList;
    /**
     * All guns for every grade; youQiangDataList holds only the guns of the grade currently
     * highlighted in the dialog.
     */
    List<YouQiangData> youQiangDataList_All;
    /**
     * Reference to the gun list that was showing when the dialog choice was confirmed; it is kept
     * because youQiangDataList is replaced by a new list whenever another grade is tapped, and
     * youqiangposition indexes into this one.
     */
    List<YouQiangData> youQiangDataList_Success;
    /**
     * Committed grade and gun positions, -1 when none; bt_submit refuses to continue while a list
     * exists but its position is still -1.
     */
    int youhaoposition = -1;
    /**
     * Positions picked in the dialog but not yet confirmed; tv_ok_youhao copies them to the
     * committed fields.
     */
    int youhaoposition_tmp = -1;
    int youqiangposition = -1;
    int youqiangposition_tmp = -1;


    /**
     * Restrictions collected from checked coupons: "0" means a checked coupon forbids points,
     * stored card, the full-reduction activity, the full-discount activity or member discount;
     * calcCouponMoney resets them to "1" before each pass.
     */
    String c_use_intermoney = "1";
    String c_use_storedcard = "1";
    String c_use_activity_mj = "1";
    String c_use_activity_ms = "1";
    String c_use_activity_mz = "1";
    String c_use_vip = "1";


    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_pay;
    }


    /**
     * Creates the model and presenter, requests the guide list, activities, fuel lists and store
     * settings, and wires the three lists. The model must exist before any reply arrives, since
     * every callback writes into it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        scanPayModel = new ScanPayModel();
        scanPayPresenter = new ScanPayPresenter(this);
        // The reply lands in setGuideList, which then requests pay ways, so the pay-way picker is
        // always built after the guide picker.
        scanPayPresenter.getGuideList();

        etTotalmoney.setFocusable(true);
        etTotalmoney.setFocusableInTouchMode(true);
        etTotalmoney.requestFocus();
        // Keeps the keyboard open on entry so the amount can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // One sample is loaded; every play(1, ...) call relies on it receiving sample id 1.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.load(this, R.raw.jingbi, 1);//第一个参数为context,第二个参数为资源Id,第三个为优先级


        scanPayPresenter.getActivityList();

        scanPayPresenter.getYouHaoList();

        scanPayPresenter.getStoreSetData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        revCouponlist.setLayoutManager(linearLayoutManager);
        revCouponlist.setAdapter(couponLIstAdapter = new CouponLIstAdapter(revCouponlist));

        // Toggles a coupon's checked flag between "1" and "0"; checking one also turns coupon use
        // back on. The computed result only reaches the staged *_temp fields and takes effect when
        // bt_coupon_ok is tapped.
        couponLIstAdapter.setOnClickListener((parent, helper, itemView, position) -> {
            if (itemView.getChecked().equals("1")) {
                helper.setChecked(R.id.cb_check, false);
                itemView.setChecked("0");
            } else {
                helper.setChecked(R.id.cb_check, true);
                itemView.setChecked("1");
                ivCouponChecked.setImageResource(R.mipmap.shangpinguanli_weixuanzhong_icon);
                useCoupon = true;
            }

            List<CouponData> list = couponLIstAdapter.getData();
            /**使用不可同享优惠的处理**********/
            if (itemView.getC_type().equals("5") && !itemView.getC_only().equals("1")) {

            } else {
                // A type "5" coupon that is not exclusive (c_only not "1") may be stacked, so
                // other checks are kept; any other tapped coupon clears every other checked
                // coupon, e.g. checking a discount coupon drops previously checked full-reduction
                // coupons.
                for (int i = 0; i < list.size(); i++) {
                    if (i != position && list.get(i).getChecked().equals("1")) {
                        list.get(i).setChecked("0");
                        couponLIstAdapter.setItem(i, list.get(i));
                    }
                }
            }

            String cashtype = itemView.getC_type();
            // The "click" mode lets calcCouponMoney stop with a notice on a member-discount
            // conflict, and position tells it which coupon to uncheck when a stacking rule is
            // broken.
            runOnUiThread(new Runnable() {
                public void run() {
                    calcCouponMoney(list, position, cashtype, "click");
                }
            });


        });


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        revYouhaolist.setLayoutManager(linearLayoutManager1);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        revYouhaolist.setAdapter(youHaoAdapter = new YouHaoAdapter(revYouhaolist));

        // Guns are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        revYouqianglist.setLayoutManager(gridLayoutManager);
        revYouqianglist.setAdapter(youQiangAdapter = new YouQiangAdapter(revYouqianglist));

        // Marks only the tapped grade, clears the staged gun and rebuilds youQiangDataList as a
        // new list holding the guns whose yh_id matches that grade.
        youHaoAdapter.setOnItemChildClickListener((parent, childView, position) -> {

            for (int i = 0; i < youHaoDataList.size(); i++) {
                youHaoDataList.get(i).setIscheck(i == position ? true : false);
            }

            youhaoposition_tmp = position;
            youqiangposition_tmp = -1;
            youHaoAdapter.notifyDataSetChanged();

            /*获取对应的枪号*/

            youQiangDataList = new ArrayList<>();
            for (int i = 0; i < youQiangDataList_All.size(); i++) {
                if (youQiangDataList_All.get(i).getYh_id().equals(youHaoDataList.get(position).getYh_id())) {
                    youQiangDataList.add(youQiangDataList_All.get(i));
                }
            }
            youQiangAdapter.setData(youQiangDataList);


        });

        // Marks only the tapped gun in the currently filtered list and stages its position;
        // nothing is committed until tv_ok_youhao.
        youQiangAdapter.setOnItemChildClickListener((parent, childView, position) -> {

            for (int i = 0; i < youQiangDataList.size(); i++) {
                youQiangDataList.get(i).setIschecked(false);
            }
            youqiangposition_tmp = position;
            youQiangDataList.get(position).setIschecked(true);
            youQiangAdapter.notifyDataSetChanged();

        });

    }

    /*计算线下劵总金额*/
    private void calcCouponMoney(List<CouponData> list, int position, String cashtype, String listen) {
        // Sums the checked coupons into cl_ids_temp, cashmoney_temp and cashtype_temp and
        // recomputes the c_use_* restrictions. cashtype "-1" accepts every type; position -1 means
        // no item was just tapped, so the checks that uncheck the tapped item are skipped. The
        // local cashmoney shadows the field, so only the empty-list branch changes the field.
        // Flags are reset first so restrictions from coupons no longer checked disappear.
        c_use_intermoney = "1";
        c_use_storedcard = "1";
        c_use_activity_mj = "1";
        c_use_activity_ms = "1";
        c_use_activity_mz = "1";
        c_use_vip = "1";

        if (list.size() > 0) {
            // The first coupon's paycash caps the total discount; coupons adding up to 30 with a
            // paycash of 25 yield 25.
            float maxmoney = Float.valueOf(list.get(0).getPaycash());//获取最大抵用金额-->优惠金额
            float cashmoney = 0;
            // Base for thresholds and percentage coupons: pay amount minus member discount minus
            // the non-discountable part, e.g. 100 - 12 - 20 = 68.
            float totalmoney = scanPayModel.getPaymoney() - scanPayModel.getDiscountmoney() - scanPayModel.getNo_discount_money();
            String c_only = "";
            cl_ids_temp = "";
            float cl_type_money = 0;
            for (int i = 0; i < list.size(); i++) {
                /**使用会员折扣不可使用优惠券**********/
                if (scanPayModel.getDiscountmoney() > 0 && list.get(i).getC_use_vip().equals("0") && list.get(i).getChecked().equals("1")) {
                    // A coupon that forbids member discount is unchecked whenever a member
                    // discount is applied; in "click" mode the pass also stops before
                    // cashmoney_temp is written.
                    list.get(i).setChecked("0");
                    couponLIstAdapter.setItem(i, list.get(i));
                    if (listen.equals("click")) {
                        showToast("使用会员折扣不能使用此优惠券！");
                        return;
                    }
                }


                /**使用不可同享优惠的处理**********/
                if (position > -1 && (cashmoney > 0 && list.get(i).getC_only().equals("1") || c_only.equals("1"))) {
                    // When an exclusive coupon has already been counted, or an amount has been
                    // counted and this coupon is exclusive, a further checked coupon unchecks the
                    // tapped one and the pass stops.
                    if (list.get(i).getChecked().equals("1")) {
                        list.get(position).setChecked("0");
                        couponLIstAdapter.setItem(position, list.get(position));
                        showToast("您使用的优惠券不能与其他优惠券一起使用！！！");
                        return;
                    }
                }


                if (list.get(i).getChecked().equals("1")) {//若中途选择防止优惠券叠加使用
                    if (cashtype.equals("-1") || list.get(i).getC_type().equals(cashtype)) {//若只有以上一样类型的优惠券才计算在内

                        // Full-reduction coupons (type "5") accumulate: their values add up and
                        // their thresholds use up the base one after another.
                        if (list.get(i).getC_type().equals("5")) {//活动满减

                            cashtype_temp = list.get(i).getC_type();

                            Float c_money;
                            // The threshold charged against the base is the larger of the coupon's
                            // minimum spend and its value.
                            if (Float.valueOf(list.get(i).getC_money()) > Float.valueOf(list.get(i).getC_type_val())) {//满足金额大于抵现金额
                                c_money = Float.valueOf(list.get(i).getC_money());
                            } else {
                                c_money = Float.valueOf(list.get(i).getC_type_val());
                            }

                            // Example: base 100, coupon A with minimum 60 and value 10 already
                            // counted (cl_type_money 60); coupon B with minimum 50 leaves 100 - 60
                            // = 40 < 50, so the tapped coupon is unchecked and the pass stops.
                            if (totalmoney - cl_type_money < Float.valueOf(list.get(i).getC_money()) && position > -1) {
                                list.get(position).setChecked("0");
                                couponLIstAdapter.setItem(position, list.get(position));
                                showToast("该优惠券不满足使用条件！");
                                return;
                            }

                            //控制最大值不超过总优惠金额
                            if (cashmoney >= maxmoney && position > -1) {
                                // Once the counted amount reaches the cap, the tapped coupon is
                                // unchecked with a notice; this coupon is still added below, and
                                // the cap after the loop keeps the total at maxmoney.
                                list.get(position).setChecked("0");
                                couponLIstAdapter.setItem(position, list.get(position));
                                showToast("线下券已抵扣到最低金额￥" + cashmoney + "！");
                            }

                            cl_type_money += c_money;
                            cashmoney = cashmoney + Float.valueOf(list.get(i).getC_type_val());

                            // Joins ids with commas, e.g. "12" then "12,15".
                            cl_ids_temp = cl_ids_temp + (cl_ids_temp != "" ? "," : "") + list.get(i).getCl_id();

                        } else {
                            // For other types only one coupon counts: each checked one replaces
                            // the ids and the amount, so the last checked coupon wins.
                            cashtype_temp = list.get(i).getC_type();
                            cl_ids_temp = list.get(i).getCl_id();
                            //折扣或抵扣金额
                            if (list.get(i).getC_type().equals("1")) {//折扣
                                // Type "1" is a discount in tenths: value 8 on a base of 50 gives
                                // (10 - 8) × 50 / 10 = 10.
                                cashmoney = (10 - Float.valueOf(list.get(i).getC_type_val())) * totalmoney / 10;
                            } else {//抵扣现金
                                cashmoney = Float.valueOf(list.get(i).getC_type_val());
                            }
                        }

                        // Any counted coupon that forbids a benefit sets the matching flag to "0";
                        // one forbidding coupon is enough.
                        if (list.get(i).getChecked().equals("1")) {
                            if (list.get(i).getC_use_intermoney().equals("0")) {
                                c_use_intermoney = "0";
                            }

                            if (list.get(i).getC_use_storedcard().equals("0")) {
                                c_use_storedcard = "0";
                            }
                            if (list.get(i).getC_use_activity_mj().equals("0")) {
                                c_use_activity_mj = "0";
                            }
                            if (list.get(i).getC_use_activity_mz().equals("0")) {
                                c_use_activity_mz = "0";
                            }

                            if (list.get(i).getC_use_vip().equals("0")) {
                                c_use_vip = "0";
                            }
                            if (list.get(i).getC_only().equals("1")) {
                                c_only = "1";
                            }
                        }


                    } else {//类型不同的优惠券取消选中
                        // When a specific type is requested, checked coupons of another type are
                        // unchecked.
                        list.get(i).setChecked("0");
                        couponLIstAdapter.setItem(i, list.get(i));
                    }

                }
            }

            //控制最大值不超过总优惠金额
            if (cashmoney > maxmoney) cashmoney = maxmoney;

            // Rounds through the two-decimal formatter, e.g. 6.666 becomes 6.67.
            cashmoney = Float.valueOf(decimalFormat.format(cashmoney));

            cashmoney_temp = cashmoney;

            // With no coupon amount there is nothing to restrict, so every flag returns to "1".
            if (cashmoney <= 0) {
                c_use_intermoney = "1";
                c_use_storedcard = "1";
                c_use_activity_mj = "1";
                c_use_activity_ms = "1";
                c_use_activity_mz = "1";
                c_use_vip = "1";
            }

        } else {
            //重置
            cashmoney = 0f;
            // An empty list clears both the committed and the staged amount.
            cashmoney_temp = 0f;
        }
    }

    /**
     * Sets the title and the record button and dims every payment tile to alpha 0.6; setPayWayInfo
     * raises the tiles the store has configured to full alpha. Dimming does not block taps, and
     * onViewClicked checks the configured ids again.
     */
    private void initToolbar() {
        //标题
        tvTitle.setText("扫码收款");

        // Hides the keyboard before leaving, since initView forces it visible for the amount
        // field.
        toolbar.setNavigationOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏键盘
            imm.hideSoftInputFromWindow(etTotalmoney.getWindowToken(), 0); //强制隐藏键盘

            finish();
        });
        tvTopRightBtn.setText("收款记录");
        tvTopRightBtn.setVisibility(View.VISIBLE);


        llWxsm.setAlpha((float) 0.6);
        llWxskm.setAlpha((float) 0.6);
        llXianjin.setAlpha((float) 0.6);
        llZfbsm.setAlpha((float) 0.6);
        llZfbskm.setAlpha((float) 0.6);
        llShuaka.setAlpha((float) 0.6);

        iconWxsmsk.setImageResource(R.mipmap.icon_wxsmsk);
        iconZfbsmsk.setImageResource(R.mipmap.icon_zfbsmsk);
        iconXjsk.setImageResource(R.mipmap.icon_xjsk);
        iconWxskm.setImageResource(R.mipmap.icon_wxskm);
        iconSksk.setImageResource(R.mipmap.icon_sksk);
        iconZfbskm.setImageResource(R.mipmap.icon_zfbskm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick and @OnTextChanged handlers declared in this
        // class.
        ButterKnife.bind(this);
        /*解决弹框遮挡*/
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * Releases the SoundPool's native resources; the null check covers the case where initView
     * never created it.
     */
    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }


    /**
     * Handles the payment-code scanner, member scanner, service-item page, stored-card recharge
     * and member picker. The first three need extras; the recharge and member-picker branches sit
     * outside the null check and check for themselves.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A scanned payment code completes the order already created: it goes into the model,
            // and submitPay sends it, with the reply arriving in submitPayResult.
            if (requestCode == OPENCAMERARRESULTCODE) {//扫付款码返回
                String result = bundle.getString("result");
                scanPayModel.setPaycode(result);
                //设置支付码后重新支付
                scanPayPresenter.setModel(scanPayModel);
                scanPayPresenter.submitPay();
            }
            if (requestCode == SCANRESULTCODE) {//扫会员码返回
                // Setting the text triggers onTextChangesMemberCard, which looks the member up.
                etMembercard.setText(bundle.getString("result"));
            }
            // The page returns JSON with siids, sinames, moneys, totalmoney and optionally
            // service_json. Every per-item permission is reset to allowed first, because
            // getServiceItemResult recomputes them from the new selection.
            if (requestCode == ADDPROJECTRESULTCODE) {//服务项目返回
                String result = bundle.getString("result");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    siids = jsonObject.getString("siids");
                    sinames = jsonObject.getString("sinames");
                    moneys = jsonObject.getString("moneys");
                    // getString throws when a key is absent, so the raw text is checked for the
                    // optional key first.
                    if (result.contains("service_json"))
                        service_json = jsonObject.getString("service_json");
                    totalmoney = jsonObject.getString("totalmoney");
                    AddChooseServiceProject.removeAllViews();
                    serviceProjectMap.clear();
                    si_inter = "1";
                    si_vip = "1";
                    si_coupon = "1";
                    si_storedcard = "1";
                    useCoupon = true;
                    useVipDiscount = true;
                    useStoredcard = true;
                    useInterMoney = true;
                    llXianjinquan.setEnabled(true);
                    llVipcard.setEnabled(true);
                    llStored.setEnabled(true);
                    llInter.setEnabled(true);
                    tvInterMoney.setEnabled(true);
                    etInterMoney.setEnabled(true);

                    // Empty ids or names clear the whole selection so the amount field becomes
                    // editable again.
                    if (siids.length() > 0 && sinames.length() > 0) {
                        String[] siidsspilt = siids.split(",");
                        String[] sinamesspilt = sinames.split(",");
                        projectCount = siidsspilt.length;
                        for (int i = 0; i < projectCount; i++) {
                            serviceProjectMap.put(siidsspilt[i]+i, sinamesspilt[i]);
                        }
                    } else {
                        projectCount = 0;
                        siids = "";
                        sinames = "";
                        moneys = "";
                        totalmoney = "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Locking the field and filling it with totalmoney triggers onTextChanges, which
                // recalculates the amount due. HashMap iteration order is unspecified, so the item
                // tags need not follow the selection order.
                if (projectCount > 0) {
                    etTotalmoney.setEnabled(false);
                    etTotalmoney.setText(totalmoney);

                    LayoutInflater inflater = getLayoutInflater();
                    for (Map.Entry<String, String> entry : serviceProjectMap.entrySet()) {
                        TextView textView = (TextView) inflater.inflate(R.layout.tv_scan_pay_service_item, null);
                        textView.setText(entry.getValue());
                        AddChooseServiceProject.addView(textView);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.setMargins(0, 0, (int) Utils.convertDpToPixel(10f), 0);
                        textView.setLayoutParams(params);
                    }
                    AddChooseServiceProject.invalidate();
                    AddChooseServiceProject.setVisibility(View.VISIBLE);
                    // getServiceItem fetches each item's permission flags; the reply arrives in
                    // getServiceItemResult.
                    scanPayModel.setService_siids(siids);
                    scanPayModel.setService_json(service_json);
                    scanPayPresenter.setModel(scanPayModel);
                    scanPayPresenter.getServiceItem();
                } else {
                    etTotalmoney.setEnabled(true);
                    etTotalmoney.setText("");
                    AddChooseServiceProject.setVisibility(View.GONE);
                }

            }

        }
        // After a recharge the member is looked up again so the new balance is used; this runs
        // even when no data comes back.
        if (requestCode == CHUZHIKASULTCODE) {//储值卡返回
            onTextChangesMemberCard();

        }

        // The picker returns a map of member id to member JSON; each entry overwrites mi_id and
        // vipid, so the last entry wins. The non-empty vipid lets onTextChangesMemberCard look the
        // member up even when the shown text is a name shorter than 11 characters.
        if (requestCode == ADDMEMBERRESULTCODE) {//选择会员返回
            if (data != null && data.getExtras() != null) {

                SerializableMap myMap = (SerializableMap) data.getExtras().getSerializable("sendSmsMemberList");
                if (myMap != null) {
                    for (Object o : myMap.getMap().entrySet()) {
                        Map.Entry entry = (Map.Entry) o;
                        String json = entry.getValue().toString();
                        scanPayModel.setMi_id(entry.getKey().toString());
                        scanPayModel.setVipid(entry.getKey().toString());
                        JSONObject jsonobj = null;
                        try {
                            isSelectMember = true;
                            jsonobj = new JSONObject(json);
                            // The phone is shown unless it is empty or longer than 14 characters,
                            // in which case the member name is shown.
                            if (jsonobj.getString("mi_phone").toString().equals("") || jsonobj.getString("mi_phone").toString().length() > 14) {
                                etMembercard.setText(jsonobj.getString("mi_name").toString());
                            } else {
                                etMembercard.setText(jsonobj.getString("mi_phone").toString());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

    }


    /**
     * Builds the pay-way picker and lights the payment tiles. Known pt_id values and pt_app_type
     * substrings each enable a tile, and one pay way can match both. The first pay way becomes the
     * default selection.
     */
    @Override
    public void setPayWayInfo(List<PayWayData> list) {
        List<String> arrays = new ArrayList<>();
        // Index 0 is a placeholder, so picker index n maps to list item n - 1.
        arrays.add("请选择");
        for (int i = 0; i < list.size(); i++) {
            arrays.add(list.get(i).getPw_name());
            // A later pay way with the same pt_id overwrites the earlier pw_id.
            PayWayMap.put(list.get(i).getPt_id(), list.get(i).getPw_id());
            String pt_id = list.get(i).getPt_id();
            String pt_app_type = list.get(i).getPt_app_type();
            if (pt_id.equals("25") || pt_id.equals("45") || pt_id.equals("59")) {
                llWxsm.setAlpha(1);
                llWxsm.setEnabled(true);
                llZfbsm.setAlpha(1);
                llZfbsm.setEnabled(true);
                iconWxsmsk.setImageResource(R.mipmap.icon_wxsmsk);
                iconZfbsmsk.setImageResource(R.mipmap.icon_zfbsmsk);
            }
            if (pt_id.equals("65")) {
                llWxsm.setAlpha(1);
                llWxsm.setEnabled(true);
                iconWxsmsk.setImageResource(R.mipmap.icon_wxsmsk);
            }

            if (pt_id.equals("66")) {
                llZfbsm.setAlpha(1);
                llZfbsm.setEnabled(true);
                iconZfbsmsk.setImageResource(R.mipmap.icon_zfbsmsk);
            }

            if (pt_id.equals("47") || pt_id.equals("49")) {
                llWxsm.setAlpha(1);
                llWxsm.setEnabled(true);
                iconWxsmsk.setImageResource(R.mipmap.icon_wxsmsk);
            }
            if (pt_id.equals("15")) {
                llXianjin.setAlpha(1);
                llXianjin.setEnabled(true);
                iconXjsk.setImageResource(R.mipmap.icon_xjsk);
            }
            if (pt_id.equals("35") || pt_id.equals("43") || pt_id.equals("44") || pt_id.equals("46") || pt_id.equals("57") || pt_id.equals("64")) {
                llWxskm.setAlpha(1);
                llWxskm.setEnabled(true);
                iconWxskm.setImageResource(R.mipmap.icon_wxskm);
            }
            if (pt_id.equals("50")) {
                llShuaka.setAlpha(1);
                llShuaka.setEnabled(true);
                iconSksk.setImageResource(R.mipmap.icon_sksk);
            }
            if (pt_id.equals("51") || pt_id.equals("54") || pt_id.equals("58") || pt_id.equals("67")) {
                llZfbskm.setAlpha(1);
                llZfbskm.setEnabled(true);
                iconZfbskm.setImageResource(R.mipmap.icon_zfbskm);
            }

            // indexOf matches substrings, so an app type containing several keys enables several
            // tiles and fills several fallback entries, e.g. "wxsm,wxsk" fills both.
            if (pt_app_type.indexOf("alisk") > -1) {
                llZfbskm.setAlpha(1);
                llZfbskm.setEnabled(true);
                PayWayMapWxSm.put("alisk", list.get(i).getPt_id() + "_" + list.get(i).getPw_id());
                iconZfbskm.setImageResource(R.mipmap.icon_zfbskm);
            }
            if (pt_app_type.indexOf("alism") > -1) {
                llZfbsm.setAlpha(1);
                llZfbsm.setEnabled(true);
                PayWayMapWxSm.put("alism", list.get(i).getPt_id() + "_" + list.get(i).getPw_id());
                iconZfbsmsk.setImageResource(R.mipmap.icon_zfbsmsk);
            }
            if (pt_app_type.indexOf("wxsm") > -1) {
                llWxsm.setAlpha(1);
                llWxsm.setEnabled(true);
                PayWayMapWxSm.put("wxsm", list.get(i).getPt_id() + "_" + list.get(i).getPw_id());
                iconWxsmsk.setImageResource(R.mipmap.icon_wxsmsk);
            }
            if (pt_app_type.indexOf("wxsk") > -1) {
                llWxskm.setAlpha(1);
                llWxskm.setEnabled(true);
                PayWayMapWxSm.put("wxsk", list.get(i).getPt_id() + "_" + list.get(i).getPw_id());
                iconWxskm.setImageResource(R.mipmap.icon_wxskm);
            }
        }


        // Choosing the placeholder sets pt_id and pw_id to "0".
        PayWayOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            tvPaymentName.setText(arrays.get(options1));
            if (options1 == 0) {
                scanPayModel.setPt_id("0");
                scanPayModel.setPw_id("0");
            } else {
                scanPayModel.setPt_id(list.get(options1 - 1).getPt_id());
                scanPayModel.setPw_id(list.get(options1 - 1).getPw_id());
            }
        })
                .setTitleText("请选择支付方式")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions((list.size() >= 1) ? 1 : 0)
                .build();

        PayWayOptions.setPicker(arrays);
        // The model defaults to the first pay way without the picker being opened, matching the
        // picker's preselected index 1.
        if (list.size() >= 1) {
            tvPaymentName.setText(list.get(0).getPw_name());
            scanPayModel.setPt_id(list.get(0).getPt_id());
            scanPayModel.setPw_id(list.get(0).getPw_id());
        }


        if (list.size() != 0 && list.size() > 1) {

        }
        // With no pay ways the cashier is told the feature cannot be used, and the tiles stay
        // dimmed.
        if (list.size() == 0) {
            DialogUtil.showDialogMessage(this, null, "该门店还未配置收款支付方式,暂不能使用此功能!", new String[]{"确定"}, (dialogInterface, i1) -> {
            }).show();
        }
    }

    /**
     * Handles the order-creation reply: resultcode 0 carries an error text in orderno; 1 carries
     * the order number and, for QR orders, a map holding qrcodeurl.
     */
    @Override
    public void submitOrderResult(int resultcode, String orderno, Object result) {
        switch (resultcode) {
            case 0:
                showToast(orderno);
                break;
            case 1:
                scanPayModel.setOrderno(orderno);
                // Orders with nothing due, or with pt_id 15 or 50 (the ids of the ll_xianjin and
                // ll_shuaka tiles), need no payment step and go straight to the success page.
                if (Float.valueOf(scanPayModel.getTotalmoney()) <= 0 || scanPayModel.getPt_id().equals("15") || scanPayModel.getPt_id().equals("50"))//“支付总金额为0”或者选择现金、刷卡时直接进入支付成功页面
                {

                    soundPool.play(1, 1, 1, 0, 0, 1);
                    //跳转到支付成功页面
                    Intent intent = new Intent(ScanPayActivity.this, ScanPaySuccessActivity.class);
                    String paymoney = String.valueOf(scanPayModel.getPaymoney());
                    intent.putExtra("paymoney", paymoney);
                    intent.putExtra("orderno", orderno);
                    intent.putExtra("mi_id", "");
                    intent.putExtra("headerimg", "");//收款方的头像
                    intent.putExtra("nickname", "");//收款方的昵称
                    startActivity(intent);
                    finish();
                } else {
                    // QR orders show the code overlay and start the status polling; scan orders
                    // open the camera to read the customer's payment code.
                    if (scanPayModel.getPaytype().equals("qrcode")) {
                        if (result != null) {
                            // Gson parses untyped JSON objects into LinkedTreeMap, so the reply is
                            // read as a map by key.
                            String qrcodeurl = ((LinkedTreeMap) result).get("qrcodeurl").toString();
                            if (qrcodeurl.equals("")) {
                                showToast("二维码生成失败,请重试!");
                                return;
                            }

                            tvMoney.setText(tvPaymoney.getText());
                            Glide.with(this).load(qrcodeurl).bitmapTransform(new CropTransformation(this)).into(ivQrcode);

                            rlBackground.setVisibility(View.VISIBLE);
                            rlDialogImg.setVisibility(View.VISIBLE);
                            checkorderpay = true;
                            // The first check waits 5 seconds; mRunnable then adds its own
                            // 2-second delay before each check.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.post(mRunnable);
                                }
                            }, 5000);
                        } else {
                            showToast("二维码生成异常,请重试!");
                            return;
                        }
                    } else {
                        // Polling is armed here as well, so pending replies to submitPay keep
                        // checking the order.
                        checkorderpay = true;
                        //0元时不用选择支付方式
                        if (Float.valueOf(scanPayModel.getTotalmoney()) > 0) {
                            // The scanner returns to onActivityResult under OPENCAMERARRESULTCODE.
                            Intent openCameraIntent = new Intent(ScanPayActivity.this, SimpleCaptureActivity.class);
                            startActivityForResult(openCameraIntent, OPENCAMERARRESULTCODE);
                        } else {
                            showToast("支付成功!");
                            finish();
                        }

                    }
                }
                break;
        }
    }

    /**
     * Created on the UI thread, so posted work runs on the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * One polling step: it removes any queued copy of itself so steps do not pile up, then checks
     * the order after 2 seconds.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            mHandler.removeCallbacks(mRunnable);
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    checkOrderState();
                }
            }, 2000);
        }
    };

    /**
     * Sends one status request while checkorderpay is set and the count is at most 20, so counts 0
     * through 20 allow 21 checks about two seconds apart. After that, if the QR overlay is still
     * up, it is closed with a timeout notice. Exceptions are swallowed so a failing check cannot
     * stop the activity.
     */
    private void checkOrderState() {
        try {
            if (checkorderpay == true && checkorderpaycount <= 20) {
                checkorderpaycount++;
                scanPayPresenter.checkOrderIsPay();
            } else {
                if (rlBackground.getVisibility() == View.VISIBLE) {
                    rlBackground.setVisibility(View.GONE);
                    rlDialogImg.setVisibility(View.GONE);
                    DialogUtil.showDialogMessage(this, "支付提示", "检测支付超时,请确认用户是否已付款成功!", new String[]{"确定"}, null).show();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Handles payment status: 1 success, 0 still pending, -1 timed out, -2 failed with a message.
     */
    @Override
    public void submitPayResult(int resultcode, String message, Object result) {

        switch (resultcode) {
            case 1: {
                showLoading(null, 0);
                // isPaySuccess makes a second success reply do nothing, so the success page opens
                // once.
                if (!isPaySuccess) {
                    isPaySuccess = true;

                    soundPool.play(1, 1, 1, 0, 0, 1);
                    String paymoney;
                    String mi_id = "0";
                    String headerimg = "";
                    String nickname = "";
                    //获取返回值
                    try {
                        // Reads the amount, member and payer details from the reply map. If any
                        // read throws, paymoney falls back to the model's total even when
                        // co_paymoney was read, while the other values keep whatever was read
                        // before the failure.
                        paymoney = ((LinkedTreeMap) result).get("co_paymoney").toString();
                        if(paymoney.equals("")) paymoney = scanPayModel.getTotalmoney();
                        mi_id=((LinkedTreeMap) result).get("mi_id").toString();
                        headerimg=((LinkedTreeMap) result).get("headerimg").toString();
                        nickname=((LinkedTreeMap) result).get("nickname").toString();
                    } catch (Exception e) {
                        paymoney = scanPayModel.getTotalmoney();
                    }
                    Intent intent = new Intent(ScanPayActivity.this, ScanPaySuccessActivity.class);
                    intent.putExtra("paymoney", paymoney);
                    intent.putExtra("mi_id", mi_id);
                    intent.putExtra("headerimg", headerimg);//收款方的头像
                    intent.putExtra("nickname", nickname);//收款方的昵称
                    intent.putExtra("orderno", scanPayModel.getOrderno());
                    startActivity(intent);
                    finish();
                }
            }
            break;
            case 0: {
                // Scan orders show a waiting indicator; QR orders already show their overlay.
                if (!scanPayModel.getPaytype().equals("qrcode")) {
                    showLoading("支付确认中...", 0);
                }
                // Each pending reply schedules one more check, which keeps the polling chain
                // going.
                mHandler.post(mRunnable);
            }
            break;
            // -1 means the payment could not be confirmed in time, so the cashier is told to check
            // with the customer.
            case -1: {
                showLoading(null, 0);
                DialogUtil.showDialogMessage(this, "支付提示", "检测支付超时,请确认用户是否已付款成功!", new String[]{"确定"}, null).show();
                break;
            }
            case -2: {
                showLoading(null, 0);
                // A failure that follows a cancel request is expected, so its message is
                // suppressed once.
                if (!iscancleorder) {
                    DialogUtil.showDialogMessage(this, "支付提示", message, new String[]{"确定"}, null).show();
                }
                iscancleorder = false;
                break;
            }
        }

    }

    /**
     * Stored for setCashMoney, which scans it on every recalculation; until it arrives no activity
     * discount applies.
     */
    @Override
    public void getActivityListResult(List<ActivityListData> listData) {
        activityListDataList = listData;
    }

    /**
     * Receives coupon data. When coupons are in use it reruns calcCouponMoney in "load" mode over
     * the whole list, so coupons checked by default are counted, and commits the staged results at
     * once instead of waiting for bt_coupon_ok.
     */
    @Override
    public void getCouponListResult(List<CouponData> listData) {
        if(useCoupon){//有线下券要处理
            c_use_intermoney = "1";
            c_use_storedcard = "1";
            c_use_activity_mj = "1";
            c_use_activity_ms = "1";
            c_use_activity_mz = "1";
            c_use_vip = "1";
            // Only the first item is examined for a default selection.
            if(listData.size() > 0 && listData.get(0).getChecked().equals("1")){//若有默认选中的将控制积分等的抵扣
                useCoupon = true;
                ivCouponChecked.setImageResource(R.mipmap.shangpinguanli_weixuanzhong_icon);
            }
            couponLIstAdapter.setData(listData);
            couponLIstAdapter.notifyDataSetChanged();

            //默认优惠券处理
            runOnUiThread(new Runnable() {
                public void run() {
                    // cashtype "-1" and position -1 count every checked coupon without the
                    // tapped-item checks.
                    calcCouponMoney(couponLIstAdapter.getData(),-1,"-1","load");
                    /*将计算结果赋予*/
                    cashmoney = cashmoney_temp;
                    cl_ids = cl_ids_temp;
                    scanPayModel.setCashtype(cashtype_temp);
                    if(cashmoney>0)
                    {
                        setCashMoney(cashmoney.toString());
                        cashId = cl_ids;
                    }
                    else
                    {
                        setCashMoney("0");
                        cashId="0";
                    }
                }
            });


        }else{
            // Coupons are off, so the amount is recalculated with no coupon.
            setCashMoney("0");
            cashId="0";
        }

    }

    /**
     * result is compared case-insensitively with "true"; on failure the cashier can retry with the
     * button whose index is -1, the value of DialogInterface.BUTTON_POSITIVE.
     */
    @Override
    public void cancleOrderResult(String result) {
        closeLoading();
        // Once the overlay is hidden, checkOrderState finds it gone when polling ends and shows no
        // timeout dialog.
        if (result.toLowerCase().equals("true")) {
            rlBackground.setVisibility(View.GONE);
            rlDialogImg.setVisibility(View.GONE);
            showToast("订单取消成功!");
        } else {
            DialogUtil.showDialogMessage(this, "提示", "订单取消失败,请重试!", new String[]{"取消", "重试"}, (dialogInterface, i) -> {
                if (i == -1) {
                    scanPayPresenter.cancleOrder();
                }
            }).show();
        }
    }

    /**
     * Keeps all guns, defaults the grade to the first one and fills the gun list with that grade's
     * guns. No gun is preselected, so youqiangposition stays -1 until a gun is confirmed.
     */
    @Override
    public void getYouHaoListResult(List<YouHaoData> youHaoData, List<YouQiangData> youQiangData) {


        youHaoDataList = youHaoData;
        youQiangDataList = new ArrayList<>();
        youQiangDataList_All = youQiangData;

        // The grade row only appears when the store has grades.
        if(youHaoData.size()>0){
            youhaoposition = 0;
            youhaoposition_tmp = 0;
            tvYouhao.setText(youHaoData.get(0).getYh_name());
            youHaoData.get(0).setIscheck(true);
            llYouhaoyouqiang.setVisibility(View.VISIBLE);
            /*默认选中的油号的枪号*/
            for (int i = 0; i < youQiangDataList_All.size(); i++) {
                if (youQiangDataList_All.get(i).getYh_id().equals(youHaoData.get(0).getYh_id())) {
                    youQiangDataList.add(youQiangDataList_All.get(i));
                }
            }

        }

        youHaoAdapter.setData(youHaoData);
        youQiangAdapter.setData(youQiangDataList);

    }

    /**
     * A missing sc_service_item leaves ableChooseProject at its previous value.
     */
    @Override
    public void getStoreSetResult(StoreSetData data) {

        if(null != data.getSc_service_item()){
            if (data.getSc_service_item().equals("1")) {
                ableChooseProject = true;
            } else {
                ableChooseProject = false;
            }
        }

        if (ableChooseProject ) {
            llChooseServiceProject.setVisibility(View.VISIBLE);
            HsChooseServiceProject.setVisibility(View.VISIBLE);
            AddChooseServiceProject.setVisibility(View.GONE);
        }else{
            llChooseServiceProject.setVisibility(View.GONE);
            HsChooseServiceProject.setVisibility(View.GONE);
            AddChooseServiceProject.setVisibility(View.GONE);
        }


    }

    /**
     * Merges each selected item's flags by concatenating them and searching for "0", so one
     * forbidding item disables that benefit for the whole order, e.g. si_vip values "1","0","1"
     * give "101" and member discount is turned off. A null or empty list changes nothing.
     */
    @Override
    public void getServiceItemResult(List<SiData> listData) {
        if(listData != null && listData.size()>0){
            StringBuffer siinter = new StringBuffer();
            StringBuffer sivip = new StringBuffer();
            StringBuffer sicoupon = new StringBuffer();
            StringBuffer sistoredcard = new StringBuffer();

            for (int i = 0; i < listData.size(); i++) {
                siinter.append(listData.get(i).getSi_inter());
                sivip.append(listData.get(i).getSi_vip());
                sicoupon.append(listData.get(i).getSi_coupon());
                sistoredcard.append(listData.get(i).getSi_storedcard());
            }

            // Re-runs the member-field handling, which either requests member info or resets
            // member state, before the merged flags are applied.
            onTextChangesMemberCard();
            onTextChangesMemberCard();
            // Turning points off zeroes both the current and the maximum points amount and
            // disables the points controls.
            if (siinter.toString().contains("0")) {
                si_inter = "0";
                useInterMoney = false;
                llInter.setEnabled(false);
                tvInterMoney.setEnabled(false);
                etInterMoney.setEnabled(false);
                tvInterMoney.setText("￥0");
                InterMoney = 0;
                MaxInterMoney = 0;
            } else {
                si_inter = "1";
                useInterMoney = true;
                llInter.setEnabled(true);
                tvInterMoney.setEnabled(true);
                etInterMoney.setEnabled(true);
            }
            if (sivip.toString().contains("0")) {
                si_vip = "0";
                useVipDiscount = false;
                llVipcard.setEnabled(false);
                tvVipcardMoney.setText("￥0.00");
                vipcardmoney = 0;
                vipcarddiscount = 1;
            } else {
                si_vip = "1";
                useVipDiscount = true;
                llVipcard.setEnabled(true);
            }
            if (sicoupon.toString().contains("0")) {
                si_coupon = "0";
                useCoupon = false;
                llXianjinquan.setEnabled(false);
                tvCouponMoney.setText("￥0.00");
            } else {
                si_coupon = "1";
                useCoupon = true;
                llXianjinquan.setEnabled(true);
            }
            if (sistoredcard.toString().contains("0")) {
                si_storedcard = "0";
                useStoredcard = false;
                llStored.setEnabled(false);
                tvStoredMoney.setText("￥0.00");
                StoredMoney = 0;
            } else {
                si_storedcard = "1";
                useStoredcard = true;
                llStored.setEnabled(true);
            }
        }
    }

    /**
     * Builds the guide picker with a placeholder at index 0 and defaults the model to the first
     * guide; vs_id "0" means none chosen.
     */
    @Override
    public void setGuideList(List<GuideData> list) {
        List<String> arrays = new ArrayList<>();
        arrays.add("请选择");
        for (int i = 0; i < list.size(); i++) {
            arrays.add(list.get(i).getVs_user());
        }

        guideNameOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            tvGuideName.setText(arrays.get(options1));
            if (options1 == 0) {
                scanPayModel.setVs_id("0");
            } else {
                scanPayModel.setVs_id(list.get(options1 - 1).getVs_id());
            }
        })
                .setTitleText("请选择导购")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions((list.size() >= 1) ? 1 : 0)
                .build();

        guideNameOptions.setPicker(arrays);

        if (list.size() > 0) {
            tvGuideName.setText(list.get(0).getVs_user());
            scanPayModel.setVs_id(list.get(0).getVs_id());
        }
        // Pay ways are requested only after the guide list has arrived.
        scanPayPresenter.getPayWay();
    }

    //线下券选择器
    public void setCashArray(String money) {

        // Rebuilt on every setCashMoney call, so the first option always shows the latest coupon
        // amount.
        List<String> cashArrays = new ArrayList<>();
        cashArrays.add("￥" + money);
        cashArrays.add("不使用");

        CashOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            // The amount is parsed back from the label by stripping the currency sign, e.g.
            // "￥10.0" gives 10.0.
            if(options1 == 0){//使用优惠券

                useCoupon = true;
                tvCouponMoney.setText(cashArrays.get(options1));
                scanPayModel.setCashMoney(Float.valueOf(cashArrays.get(options1).replace("￥","")));

            }else if(options1 == 1){
                useCoupon = false;
                tvCouponMoney.setText("￥0");
                scanPayModel.setCashMoney(0f);
            }
            //需要再次获取优惠券,判断最后获取的优惠券
            scanPayPresenter.getCashInfo();
        })
                .setTitleText("使用线下券")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(useCoupon ? 0 : 1)
                .build();
        CashOptions.setPicker(cashArrays);
    }

    //会员折扣选择器
    public void setVipDiscountArray(String money) {

        // Called from onTextChanges with the full discount amount; the row only shows it while
        // member discount is in use.
        List<String> cashArrays = new ArrayList<>();
        cashArrays.add("-￥" + money);
        cashArrays.add("不使用");

        if (useVipDiscount) {
            tvVipcardMoney.setText("-￥" + money);
        } else {
            tvVipcardMoney.setText("￥0.00");
        }


        VipDiscountOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            if (options1 == 0) {//使用会员折扣
                useVipDiscount = true;
                tvVipcardMoney.setText(cashArrays.get(options1));
                // Stripping "-￥" recovers the amount, e.g. "-￥12.0" gives 12.0, which becomes the
                // model's discount.
                vipcardmoney = Float.valueOf(cashArrays.get(options1).replace("-￥", ""));
                scanPayModel.setDiscountmoney(vipcardmoney);
            } else if (options1 == 1) {
                useVipDiscount = false;
                vipcardmoney = 0;
                tvVipcardMoney.setText("￥0.00");
                scanPayModel.setDiscountmoney(0);
            }
            scanPayPresenter.getCashInfo();
        })
                .setTitleText("使用会员折扣")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(useVipDiscount ? 0 : 1)
                .build();
        VipDiscountOptions.setPicker(cashArrays);
    }

    //储值卡选择器
    public void setStoredcardArray(String money) {

        // Called from setCashMoney with the usable stored amount already divided by 1000, so the
        // label is in currency units.
        List<String> cashArrays = new ArrayList<>();
        cashArrays.add("-￥" + money);
        cashArrays.add("不使用");

        if (useStoredcard) {
            tvStoredMoney.setText("-￥" + money);
        } else {
            tvStoredMoney.setText("￥0.00");
        }


        StorecardOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            if (options1 == 0) {//使用储值卡
                useStoredcard = true;
                tvStoredMoney.setText(cashArrays.get(options1));
                // Either choice recalculates everything with the committed coupon amount, and
                // setCashMoney writes the model's stored amount again.
                scanPayModel.setStoredMoney(Float.valueOf(cashArrays.get(options1).replace("-￥", "")));
            } else if (options1 == 1) {
                useStoredcard = false;
                tvStoredMoney.setText("￥0.00");
                scanPayModel.setStoredMoney(0);
            }
            setCashMoney(cashmoney.toString());
            cashId = cl_ids;
        })
                .setTitleText("使用储值卡")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(useStoredcard ? 0 : 1)
                .build();
        StorecardOptions.setPicker(cashArrays);
    }


    //返回值为2位数字符
    private static String big2(double d) {
        // Double.toString keeps the short decimal form, avoiding the long binary expansion new
        // BigDecimal(double) would give; dividing by 1 at scale 2 with HALF_UP only rounds, e.g.
        // 12340.0 becomes "12340.00".
        BigDecimal d1 = new BigDecimal(Double.toString(d));
        BigDecimal d2 = new BigDecimal(Integer.toString(1));
        // 四舍五入,保留2位小数
        return d1.divide(d2,2,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Recomputes the whole amount due with amounts scaled by 1000. The order is member discount
     * and coupon, then points (a percentage of what remains without the non-discountable part,
     * capped), then the best matching activity, then stored card, and the remainder goes to the
     * views and scanPayModel.setTotalmoney. Example: total 100, member discount 10, coupon 5,
     * non-discountable 20, points limit 10% capped at 3, activity "over 50 minus 5" and balance 30
     * give 100 - 10 - 5 - 3 - 5 - 30 = 47.
     */
    @Override
    public void setCashMoney(String money) {

        if (money.equals("")) money = "0";
        // The picker is rebuilt with the raw amount before it may be zeroed, so it still offers
        // the coupon while coupons are off.
        setCashArray(money);
        if (!useCoupon) {
            money = "0";
        }
        tvCouponMoney.setText("￥" + money);

        /**改用金额相减--计算支付金额**********/
        String TotalMoney = etTotalmoney.getText().toString().isEmpty() ? "0" : etTotalmoney.getText().toString();
        // An empty non-discountable field counts as 0.
        String no_discount_money = etNoDiscountMoney.getText().toString().equals("") ? "0" : etNoDiscountMoney.getText().toString();
        //以小数点开头时按0计算
        if (TotalMoney.startsWith(".")) TotalMoney = "0";

        // A coupon forbidding member discount drops the discount from this calculation.
        if (vipcardmoney > 0 && c_use_vip.equals("0")) {
            vipcardmoney = 0;
        }
        scanPayModel.setCashMoney(Float.valueOf(money));
        scanPayModel.setPaymoney(Float.valueOf(TotalMoney));

        // Scaling: "100" becomes "100000.00" and is cut to "100000"; the member discount string
        // keeps its ".00", which Float.valueOf accepts.
        String totalmoneystr = big2(Float.valueOf(TotalMoney)*1000);
        String vipcardmoneystr = big2(Float.valueOf(vipcardmoney)*1000);
        String moneystr = big2(Float.valueOf(money)*1000);
        String no_discount_money_str = big2(Float.valueOf(no_discount_money)*1000);

        if(totalmoneystr.indexOf(".") > -1){
            totalmoneystr = totalmoneystr.substring(0,totalmoneystr.indexOf("."));
        }
        if(moneystr.indexOf(".") > -1){
            moneystr = moneystr.substring(0,moneystr.indexOf("."));
        }

        // tmoneydouble is the scaled amount left after member discount and coupon; calcmoney also
        // removes the non-discountable part and is the base for points, e.g. 100000 - 10000 - 5000
        // - 20000 = 65000.
        Float tmoneydouble = Float.valueOf(totalmoneystr) - Float.valueOf(vipcardmoneystr) - Float.valueOf(moneystr);
        Float calcmoney = Float.valueOf(totalmoneystr) - Float.valueOf(vipcardmoneystr) - Float.valueOf(moneystr) - Float.valueOf(no_discount_money_str);
        Float activitymoney=0f;

        int activityid = 0;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        /*计算积分抵扣开始*/
        if (!order_inter_limit.equals("") && !order_inter_limit.equals("0")) {
            DecimalFormat decimalFormat1 = new DecimalFormat("0.00");
            // order_inter_limit is a percentage: 65000 / 1000 × 10 / 100 = 6.5, which the next
            // step caps at MaxInterMoney, e.g. 3.
            InterMoney = calcmoney / 1000 * (Float.valueOf(order_inter_limit) / 100);
            InterMoney = Float.parseFloat(decimalFormat1.format(InterMoney));
            if (InterMoney > MaxInterMoney) {
                InterMoney = MaxInterMoney;
            }
        }

        // A coupon forbidding points switches points off, with a notice only while points were
        // still on.
        if (InterMoney > 0 && c_use_intermoney.equals("0")) {
            if (useInterMoney == true) {
                showToast("有部分优惠券不能同时使用积分抵扣");
            }
            useInterMoney = false;
        }

        float useintermoney;
        if (InterMoney > 0 && useInterMoney) {
            Float intermoney = InterMoney * 1000;
            // Points never exceed the discountable base: with a base of 2 and 3 in points, only 2
            // is used.
            if (calcmoney >= intermoney) {
                useintermoney = InterMoney;
                tvInterMoney.setText("￥" + String.valueOf(InterMoney));
                etInterMoney.setText(String.valueOf(InterMoney));
            } else {
                useintermoney = calcmoney / 1000;
                etInterMoney.setText(String.valueOf(calcmoney / 1000));
                tvInterMoney.setText("￥" + String.valueOf(calcmoney / 1000));
            }

        } else {
            useintermoney = 0;
            etInterMoney.setText("0.00");
            tvInterMoney.setText("￥0.00");
        }

        String interMoney = (etInterMoney.getText().toString().equals("") || etInterMoney.getText().toString().startsWith(".")) ? "0" : etInterMoney.getText().toString();
        // The points picker is rebuilt with the usable amount; when points are off it is built
        // from the computed amount so the cashier can turn them back on.
        if (InterMoney > 0) {
            if (useInterMoney) {
                setInterMoneyArr(interMoney);
            } else {
                Float intermoney = InterMoney * 1000;
                if (calcmoney >= intermoney) {
                    setInterMoneyArr(String.valueOf(InterMoney));
                } else {
                    setInterMoneyArr(String.valueOf(calcmoney / 1000));
                }
            }
        }
        /*计算积分抵扣结束*/

        tmoneydouble = tmoneydouble - useintermoney*1000;
        // The activity base is the remainder in currency units minus the non-discountable part,
        // e.g. 82 - 20 = 62 after 3 in points.
        Float calcactivitymoney = tmoneydouble / 1000 - Float.valueOf(no_discount_money);
        Log.e("log","参与计算金额:"+calcactivitymoney);
        Log.e("log","StoredMoney:"+StoredMoney);
        //储值卡会员余额计算
        float usestoredmoney = 0;
        // A first stored-card pass decides whether stored money would be used, which the activity
        // filter below needs; the amount is worked out again after the activity.
        if (tmoneydouble / 1000 > 0 && useStored && StoredMoney > 0) {
            // Both sides are scaled by 1000; the card covers the whole remainder when the balance
            // is larger.
            if(tmoneydouble >= StoredMoney){
                usestoredmoney = StoredMoney;
            }
            else{
                usestoredmoney = tmoneydouble;
            }
            // A coupon forbidding stored card switches it off, with a notice only while it was
            // still on.
            if(c_use_storedcard.equals("0")){
                usestoredmoney = 0;
                if(useStoredcard == true){
                    showToast("有部分优惠券不能同时使用储值卡");
                }
                useStoredcard = false;

            }

            setStoredcardArray(String.valueOf(usestoredmoney / 1000));
            if(useStoredcard == false){//用户不使用时
                usestoredmoney = 0;
            }
        }

        /*遍历满足条件的对应改变条件*/

        if (activityListDataList != null) {
            // An activity is skipped when it does not allow a benefit already in use: coupon
            // (csoa_use_cash must be "1"), or member discount, points or stored card (empty or "1"
            // allows).
            for (int i = 0; i < activityListDataList.size(); i++) {
                //线下券
                if (scanPayModel.getCashMoney() > 0 && !activityListDataList.get(i).getCsoa_use_cash().equals("1")) {
                    continue;
                }
                //会员折扣
                if (vipcardmoney > 0 && !(activityListDataList.get(i).getCsoa_use_membervip().equals("") || activityListDataList.get(i).getCsoa_use_membervip().equals("1"))) {
                    continue;
                }
                //积分
                if (useintermoney > 0 && !(activityListDataList.get(i).getCsoa_use_intermoney().equals("") || activityListDataList.get(i).getCsoa_use_intermoney().equals("1"))) {
                    continue;
                }
                //储值卡
                if (usestoredmoney > 0 && !(activityListDataList.get(i).getCsoa_use_storedcard().equals("") || activityListDataList.get(i).getCsoa_use_storedcard().equals("1"))) {
                    continue;
                }


                String s;
                //如果活动类型为满减时包含不封顶的金额计算
                if (activityListDataList.get(i).getCsoa_activity_top().equals("1")) {
                    // With csoa_activity_top "1" the reduction repeats for each full threshold:
                    // base 120, threshold 50 and reduction 5 give floor(2.4) × 5 = 10.
                    double floor = Math.floor(Double.valueOf(String.valueOf(calcactivitymoney/Float.valueOf(activityListDataList.get(i).getCsoa_money()))));
                    s = String.valueOf(Float.valueOf(activityListDataList.get(i).getCsoa_reduction_money()) * floor);
                } else {
                    s = activityListDataList.get(i).getCsoa_reduction_money();
                }
                Float activitymoney_t = Float.valueOf(s);
                //满多少额度打折
                if (activityListDataList.get(i).getCsoa_activity_type().equals("2")) {
                    // Type "2" is a discount in tenths on the whole base: 9 on 62 gives (10 - 9) /
                    // 10 × 62 = 6.2.
                    activitymoney_t = (10 - Float.valueOf(activityListDataList.get(i).getCsoa_reduction_money())) / 10 * calcactivitymoney;
                }

                // An activity is taken when the base reaches its threshold and its amount is at
                // least the best so far, so the largest wins and a later tie replaces an earlier
                // one; coupon flags can still exclude type 1 or type 2 activities.
                if (Float.valueOf(calcactivitymoney) >= Float.valueOf(activityListDataList.get(i).getCsoa_money()) && Float.valueOf(activitymoney_t) >= Float.valueOf(activitymoney)) {
                    //满减和满多少打折的主逻辑控制
                    if((activityListDataList.get(i).getCsoa_activity_type().equals("1") && c_use_activity_mj.equals("1")) ||
                            (activityListDataList.get(i).getCsoa_activity_type().equals("2") && c_use_activity_mz.equals("1"))){

                        // Records the amount rounded to two decimals, the activity id and a tip
                        // describing the rule.
                        activitymoney = Float.valueOf(decimalFormat.format(activitymoney_t));
                        activityid = Integer.valueOf(activityListDataList.get(i).getCsoa_id());
                        acitivytip = "享受满" + activityListDataList.get(i).getCsoa_money() + "元减" + activityListDataList.get(i).getCsoa_reduction_money() + "元;";
                        if (activityListDataList.get(i).getCsoa_activity_type().equals("2")) {
                            acitivytip = "享受满" + activityListDataList.get(i).getCsoa_money() + "元打" + activityListDataList.get(i).getCsoa_reduction_money() + "折;";
                        }
                        if (activityListDataList.get(i).getCsoa_activity_top().equals("1")) {
                            acitivytip += "上不封顶;";
                        }
                    }
                }
            }
        }

        if (activitymoney > 0) {
            llActivityMoney.setVisibility(View.VISIBLE);
            tvActivityMoney.setText("-￥" + activitymoney);
        } else {
            llActivityMoney.setVisibility(View.GONE);
        }
        // The model receives the activity amount before the clamp below is applied.
        scanPayModel.setActivitymoney(activitymoney);
        scanPayModel.setActivityid(activityid);

        // An activity larger than what is left is clamped, so the remainder cannot drop below
        // zero.
        if ((tmoneydouble - activitymoney*1000) < 0) {
            activitymoney = tmoneydouble/1000;
        }

        tmoneydouble = tmoneydouble - activitymoney*1000;
        Float tmoney = tmoneydouble;
        // Second stored-card pass on the amount left after the activity, e.g. 77000 remaining with
        // a balance of 30000 uses 30000.
        if (tmoneydouble / 1000 > 0 && useStored && StoredMoney > 0) {
            if(tmoneydouble >= StoredMoney){
                usestoredmoney = StoredMoney;
            }
            else{
                usestoredmoney = tmoneydouble;
            }

            setStoredcardArray(String.valueOf(usestoredmoney / 1000));
            if(useStoredcard == false){//用户不使用时
                usestoredmoney = 0;
            }
        }
        // The stored amount is returned to currency units for the model and the label.
        scanPayModel.setStoredMoney(usestoredmoney / 1000);
        tvStoredMoney.setText("￥"+usestoredmoney / 1000);
        if(usestoredmoney > 0){
            tmoney = tmoneydouble - usestoredmoney;
        }
        // Remainder rounded to two decimals: 77000 - 30000 = 47000 gives 47.0, which becomes the
        // amount due.
        tmoney = Float.valueOf(decimalFormat.format(tmoney/1000));

        scanPayModel.setIntermoney(useintermoney);
        tvPaymoney.setText("￥" + tmoney);
        tvPaymoneyTip.setText("￥" + tmoney);
        scanPayModel.setTotalmoney(tmoney + "");
    }

    /**
     * Builds the points picker; either choice recalculates through setCashMoney with the committed
     * coupon, which applies the new useInterMoney.
     */
    private void setInterMoneyArr(String money) {

        List<String> cashArrays = new ArrayList<>();
        cashArrays.add("￥" + money);
        cashArrays.add("不使用");

        InterMoneyOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            if(options1 == 0){//使用
                useInterMoney = true;
            }else if(options1 == 1){
                useInterMoney = false;
            }
            setCashMoney(cashmoney.toString());
            cashId = cl_ids;
        })
                .setTitleText("使用积分抵扣")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(useInterMoney ? 0 : 1)
                .build();
        InterMoneyOptions.setPicker(cashArrays);
    }

    /**
     * Applies the member lookup. An empty list clears the member and recalculates without a
     * coupon; a found member sets the discount rate, points cap, points percentage and stored
     * balance. It ends with onTextChanges so the member discount and everything after it are
     * recomputed.
     */
    @Override
    public void setMemberInfo(List<MemberInfoData> list) {
        if (list.size() > 0) {
            // A pending pay amount other than empty or "0" fills the amount field, which itself
            // triggers onTextChanges.
            if (list.get(0).getPayMoney() != null && !list.get(0).getPayMoney().equals("") && !list.get(0).getPayMoney().equals("0")) {
                etTotalmoney.setText(list.get(0).getPayMoney());
            }
            tvNickname.setText(list.get(0).getMi_name());
            tvCzcs.setText("充值" + list.get(0).getStoredcardcount() + "次");
            tvYue.setText("储值卡余额：￥" + list.get(0).getStored_card_money());
            // Falls back to a fixed default image when the member has no header image.
            Glide.with(this).load(list.get(0).getMi_userheader().equals("") ? "http://web.payhost.example/wddxcx/carpool/images/defaultimg.jpeg" : list.get(0).getMi_userheader()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHeader);
            mi_id = list.get(0).getMi_id();
            llUinfo.setVisibility(View.VISIBLE);
            memberInfoData = list.get(0);
        } else {
            mi_id = "0";
            llUinfo.setVisibility(View.GONE);
            memberInfoData = null;
        }


        if (list.size() == 0) {
            // The not-found notice only shows for input at least 11 characters long.
            if (etMembercard.getText().toString().length() >= 11) {
                showToast("未找到会员!");
            }

            scanPayModel.setMi_id("0");
            useStored = false;
            InterMoney = 0;
            vipcarddiscount = 1;
            vipcardmoney = 0;
            vipcardname = "";
            setCashMoney("0");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
            MemberInfoData data = list.get(0);
            // Both values are rounded to two decimals before use.
            vipcarddiscount = Float.valueOf(decimalFormat.format(Float.valueOf(data.getVmsale())));
            MaxInterMoney = Float.valueOf(decimalFormat.format(Float.valueOf(data.getIntermoney())));
            order_inter_limit = data.getOrder_inter_limit();

            scanPayModel.setMi_id(data.getMi_id());
            if (Double.valueOf(data.getStored_card_money()) > 0) {
                useStored = true;
                // Scaled by 1000 to match setCashMoney, e.g. "30" becomes 30000.
                StoredMoney = Float.valueOf(data.getStored_card_money()) * 1000;
            } else {
                useStored = false;
            }
            // The member discount row only shows for a rate below 1; 0.85 shows the level name
            // followed by "8.50折".
            if (vipcarddiscount < 1) {
                llVipcard.setVisibility(View.VISIBLE);
                tvVipCard.setText(data.getVmsalename() + decimalFormat.format(vipcarddiscount * 10) + "折");
            } else {
                llVipcard.setVisibility(View.GONE);
            }
        }

        onTextChanges();


    }

    /**
     * Runs on every change of the member field. Dashes are removed; 11 or more characters, or a
     * member already chosen in the picker (vipid set), trigger a lookup. Exactly 10 characters or
     * an empty field reset member state and recalculate; 1 to 9 characters without a vipid do
     * nothing.
     */
    @OnTextChanged(R.id.et_membercard)
    public void onTextChangesMemberCard() {
        // e.g. "123-4567-8901" becomes "12345678901", 11 characters, which triggers a lookup.
        String memcard = etMembercard.getText().toString().trim().replace("-", "").replace("-", "");
        if (!memcard.isEmpty() && (memcard.length() >= 11 || !scanPayModel.getVipid().equals(""))) {
            scanPayModel.setVipcode(memcard);
            scanPayPresenter.setModel(scanPayModel);
            scanPayPresenter.getMemberInfo();
        } else if ((!memcard.isEmpty() && memcard.length() == 10) || memcard.equals("")) {
            useStored = false;
            scanPayModel.setVipcode(memcard);
            scanPayModel.setMi_id("0");
            scanPayModel.setVipid("");
            vipcarddiscount = 1;
            vipcardmoney = 0;
            scanPayModel.setDiscountmoney(vipcardmoney);
            llVipcard.setVisibility(View.GONE);
            scanPayPresenter.setModel(scanPayModel);
            setCashMoney("0");

        }
    }

    /**
     * Runs when the amount or the non-discountable field changes: validates both, stores them in
     * the model, computes the member discount on the discountable part and asks the presenter for
     * cash info. A lone "." or a leading dot stops early so half-typed numbers are not parsed.
     */
    @OnTextChanged({R.id.et_totalmoney, R.id.et_no_discount_money})
    public void onTextChanges() {
        String Money = etTotalmoney.getText().toString().isEmpty() ? "0" : etTotalmoney.getText().toString();
        String no_discount_money =etNoDiscountMoney.getText().toString().isEmpty() ? "0" : etNoDiscountMoney.getText().toString();
        if (Money.equals(".") || no_discount_money.equals(".")) return;
        // A non-discountable amount needs an amount first; clearing the field re-enters this
        // method through the binding.
        if (!no_discount_money.equals("") && !no_discount_money.equals("0")) {
            if (Money.equals("0")) {
                showToast("请先输入收款金额！");
                etNoDiscountMoney.setText("");
                return;
            }

            if (Float.valueOf(no_discount_money) > Float.valueOf(Money)) {
                showToast("不能高于收款金额！");
                // The field is clamped to the amount, e.g. 120 on an amount of 100 becomes 100;
                // setText re-enters this method with the clamped value.
                etNoDiscountMoney.setText(Money);

            }
        }

        if (Money.startsWith(".")) return;

        scanPayModel.setPaymoney(Float.valueOf(Money));
        scanPayModel.setNo_discount_money(Float.valueOf(no_discount_money));
        if (vipcarddiscount < 1) {
            // Member discount on the discountable part: amount 100, non-discountable 20 and rate
            // 0.85 give 80 - 80 × 0.85 = 12.
            vipcardmoney = Float.valueOf(decimalFormat.format((Float.valueOf(Money) - Float.valueOf(no_discount_money)) - (Float.valueOf(Money) - Float.valueOf(no_discount_money)) * vipcarddiscount));
        } else {
            vipcardmoney = 0;
        }
        // The picker gets the full amount before an opted-out discount is zeroed, so the cashier
        // can switch it back on.
        setVipDiscountArray(String.valueOf(vipcardmoney));
        if (useVipDiscount == false) {
            vipcardmoney = 0;
        }
        scanPayModel.setDiscountmoney(vipcardmoney);
        scanPayPresenter.setModel(scanPayModel);
        scanPayPresenter.getCashInfo();


    }


    /**
     * Single dispatcher for all taps. Payment tiles resolve pt_id and pw_id from the configured
     * pay ways before calling submitOrder; bt_submit validates and opens the pay-way dialog; the
     * other views open pickers, dialogs or pages.
     */
    @OnClick({R.id.bt_scan, R.id.bt_submit, R.id.bt_submit_pay_qrcode, R.id.bt_submit_pay, R.id.ll_guide_name, R.id.ll_paymeny_way, R.id.tv_top_right_btn, R.id.bt_coupon_ok, R.id.btn_xfjl, R.id.ll_pwd_cancle, R.id.ll_pwd_ok, R.id.ll_xianjinquan, R.id.ll_vipcard, R.id.ll_stored, R.id.ll_inter, R.id.iv_member_add, R.id.et_inter_money, R.id.tv_btn_cancle, R.id.tv_close_coupon,R.id.ll_use_coupon ,R.id.ll_youhaoyouqiang,R.id.tv_close_youhao,R.id.tv_ok_youhao,R.id.ll_activity_money,R.id.ll_chuzhika,R.id.ll_choose_service_project,R.id.hs_choose_service_project,R.id.add_choose_service_project,R.id.dialog_payway,R.id.tv_payway_cancle, R.id.ll_wxsm, R.id.ll_wxskm, R.id.ll_shuaka, R.id.ll_zfbsm, R.id.ll_zfbskm, R.id.ll_xianjin, R.id.tv_inter_money})
    public void onViewClicked(View view) {
        String Url;
        switch (view.getId()) {
            // Opens the service-item page with the current ids and member id; its result returns
            // under ADDPROJECTRESULTCODE.
            case R.id.hs_choose_service_project:
            case R.id.ll_choose_service_project:
            case R.id.add_choose_service_project:
                String urlServiceItem = "https://eshop.payhost.example/mobile/dgAppCarousel.ashx?refType=goodsitemselect&ids=" + siids + "&miid=" + scanPayModel.getMi_id();
                Intent projectServiceIntent = new Intent(this, WebViewActivity.class);
                Bundle projectSeprviceBundle = new Bundle();
                projectSeprviceBundle.putString("basebean", urlServiceItem);
                projectServiceIntent.putExtras(projectSeprviceBundle);
                startActivityForResult(projectServiceIntent, ADDPROJECTRESULTCODE);
                break;
            case R.id.dialog_payway:
            case R.id.tv_payway_cancle:
                dialogPayway.setVisibility(View.GONE);
                break;
            case R.id.ll_activity_money:
                DialogUtil.showDialogMessage(this, null, acitivytip, new String[]{"确定"}, null).show();
                break;
            case R.id.ll_chuzhika:
                // The recharge page only opens when the main screen's menu permissions hold
                // storedcard "1"; otherwise the tap does nothing.
                Map<String, String> MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
                if (MenuAuthMap != null && MenuAuthMap.size() > 0) {
                    if (MenuAuthMap!=null&&MenuAuthMap.size()>0&&"1".equals(MenuAuthMap.get("storedcard"))) {
                        Intent intent = new Intent(this, StoredCardRecharge.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile", etMembercard.getText().toString());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, CHUZHIKASULTCODE);
                    }
                }
                break;
            case R.id.ll_use_coupon:
                // Turns coupons off and unchecks every coupon; amounts are recalculated when
                // bt_coupon_ok is tapped.
                useCoupon = false;
                ivCouponChecked.setImageResource(R.mipmap.shangpinguanli_xuanzhong_icon);
                List<CouponData> list = couponLIstAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getChecked().equals("1")) {//若中途选择防止优惠券叠加使用
                        list.get(i).setChecked("0");
                        couponLIstAdapter.setItem(i, list.get(i));
                    }
                }
                break;
            case R.id.tv_close_coupon:
                rlDialogCoupon.setVisibility(View.GONE);
                break;
            case R.id.iv_member_add:
                //选择会员
                Map<String, Object> map = new HashMap<>();
                // The current member id is passed as preselected, and the "type" preference is set
                // to "system" before the picker opens.
                map.put(scanPayModel.getMi_id(), "");
                SharedPreferences.Editor dbeditor = getSharedPreferences("sendsmsinfo", MODE_PRIVATE).edit();
                dbeditor.putString("type", "system");
                dbeditor.commit();
                SerializableMap myMap = new SerializableMap();
                myMap.setMap(map);
                Intent intent = new Intent(this, BirthDayMemberActivity.class);
                myMap.setMap(map);
                intent.putExtra("frompage", "scanpay");
                intent.putExtra("sendSmsMemberList", myMap);
                startActivityForResult(intent, ADDMEMBERRESULTCODE);
                break;
            case R.id.ll_youhaoyouqiang://油号油枪
                rlDialogYouhao.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_close_youhao:
                rlDialogYouhao.setVisibility(View.GONE);
                break;
            case R.id.tv_ok_youhao:
                // Commits only when both a grade and a gun are staged; the gun position indexes
                // the list shown at that moment, which is kept in youQiangDataList_Success.
                if (youhaoposition_tmp >= 0 && youqiangposition_tmp >= 0) {
                    youQiangDataList_Success = youQiangDataList;
                    youhaoposition = youhaoposition_tmp;
                    youqiangposition = youqiangposition_tmp;
                    rlDialogYouhao.setVisibility(View.GONE);
                    tvYouhao.setText(youHaoDataList.get(youhaoposition).getYh_name());
                    tvQianghao.setText(youQiangDataList_Success.get(youqiangposition).getYq_name());
                } else {
                    showToast("请选择油号和枪号!");
                }

                break;
            case R.id.btn_xfjl:
                Url = "https://eshop.payhost.example/mobile/dgAppCarousel.ashx?refType=memberdetail&memberid=" + mi_id;
                intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("basebean", Url);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_top_right_btn:
                Url = "https://eshop.payhost.example/mobile/dgAppCarousel.ashx?refType=saleorder";
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                bundle.putString("basebean", Url);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_guide_name:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏键盘
                imm.hideSoftInputFromWindow(etMembercard.getWindowToken(), 0); //强制隐藏键盘
                if (guideNameOptions != null) {
                    guideNameOptions.show();
                }
                break;
            case R.id.ll_paymeny_way:

                //隐藏键盘
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏键盘
                imm.hideSoftInputFromWindow(etMembercard.getWindowToken(), 0); //强制隐藏键盘
                if (PayWayOptions != null) {
                    PayWayOptions.show();
                }
                break;
            case R.id.ll_wxsm:
                boolean isauth = false;
                // Ids are tried in this fixed order and the first one the store has configured
                // wins, e.g. with 45 and 59 configured, 45 is used; with none, the app-type
                // fallback entry is tried.
                String[] pt_ids = "25,45,47,49,59,65".split(",");
                for (int i = 0; i < pt_ids.length; i++) {
                    if (PayWayMap.get(pt_ids[i]) != null) {
                        scanPayModel.setPt_id(pt_ids[i]);
                        scanPayModel.setPw_id(PayWayMap.get(pt_ids[i]));
                        isauth = true;
                        break;
                    }
                }

                //自定义支付方式验证权限
                String key = "wxsm";
                if (!isauth && PayWayMapWxSm != null && PayWayMapWxSm.size() > 0 && PayWayMapWxSm.containsKey(key)) {
                    // The fallback value is split on the underscore, e.g. "65_8" gives pt_id 65
                    // and pw_id 8.
                    scanPayModel.setPt_id(PayWayMapWxSm.get(key).toString().split("_")[0]);
                    scanPayModel.setPw_id(PayWayMapWxSm.get(key).toString().split("_")[1]);
                    isauth = true;
                }

                // With no match the tile refuses to submit; dimmed tiles also reach this check.
                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                    return;
                }
                submitOrder(view);
                break;
            case R.id.ll_zfbsm:
                isauth = false;
                pt_ids = "25,45,59,66".split(",");
                for (int i = 0; i < pt_ids.length; i++) {
                    if (PayWayMap.get(pt_ids[i]) != null) {
                        scanPayModel.setPt_id(pt_ids[i]);
                        scanPayModel.setPw_id(PayWayMap.get(pt_ids[i]));
                        isauth = true;
                        break;
                    }
                }

                //自定义支付方式验证权限
                key = "alism";
                if (!isauth && PayWayMapWxSm != null && PayWayMapWxSm.size() > 0 && PayWayMapWxSm.containsKey(key)) {
                    scanPayModel.setPt_id(PayWayMapWxSm.get(key).toString().split("_")[0]);
                    scanPayModel.setPw_id(PayWayMapWxSm.get(key).toString().split("_")[1]);
                    isauth = true;
                }


                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                    return;
                }
                submitOrder(view);
                break;
            case R.id.ll_zfbskm:
                isauth = false;
                pt_ids = "51,54,58,67".split(",");
                for (int i = 0; i < pt_ids.length; i++) {
                    if (PayWayMap.get(pt_ids[i]) != null) {
                        scanPayModel.setPt_id(pt_ids[i]);
                        scanPayModel.setPw_id(PayWayMap.get(pt_ids[i]));
                        isauth = true;
                        break;
                    }
                }

                //自定义支付方式验证权限
                key = "alisk";
                if (!isauth && PayWayMapWxSm != null && PayWayMapWxSm.size() > 0 && PayWayMapWxSm.containsKey(key)) {
                    scanPayModel.setPt_id(PayWayMapWxSm.get(key).toString().split("_")[0]);
                    scanPayModel.setPw_id(PayWayMapWxSm.get(key).toString().split("_")[1]);
                    isauth = true;
                }

                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                    return;
                }

                tvDialogTip.setText("支付宝扫二维码向我付钱");
                submitOrder(view);
                break;
            case R.id.ll_wxskm:
                isauth = false;
                pt_ids = "35,43,44,46,57,64".split(",");
                for (int i = 0; i < pt_ids.length; i++) {
                    if (PayWayMap.get(pt_ids[i]) != null) {
                        scanPayModel.setPt_id(pt_ids[i]);
                        scanPayModel.setPw_id(PayWayMap.get(pt_ids[i]));
                        isauth = true;
                        break;
                    }
                }

                //自定义支付方式验证权限
                key = "wxsk";
                if (!isauth && PayWayMapWxSm != null && PayWayMapWxSm.size() > 0 && PayWayMapWxSm.containsKey(key)) {
                    scanPayModel.setPt_id(PayWayMapWxSm.get(key).toString().split("_")[0]);
                    scanPayModel.setPw_id(PayWayMapWxSm.get(key).toString().split("_")[1]);
                    isauth = true;
                }

                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                    return;
                }

                tvDialogTip.setText("微信扫二维码向我付钱");
                submitOrder(view);
                break;
            case R.id.ll_shuaka:
                isauth = false;
                pt_ids = "50".split(",");
                for (int i = 0; i < pt_ids.length; i++) {
                    if (PayWayMap.get(pt_ids[i]) != null) {
                        scanPayModel.setPt_id(pt_ids[i]);
                        scanPayModel.setPw_id(PayWayMap.get(pt_ids[i]));
                        isauth = true;
                        break;
                    }
                }
                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                    return;
                }

                // These tiles first ask the cashier to confirm receipt of the amount due when a
                // positive amount was entered; -1 is the value of DialogInterface.BUTTON_POSITIVE.
                // With no positive amount submitOrder runs at once and rejects the missing amount
                // itself.
                if (!etTotalmoney.getText().toString().equals("") && Float.valueOf(etTotalmoney.getText().toString()) > 0) {
                    DialogUtil.showDialogMessage(this, null, "确认已收到刷卡" + scanPayModel.getTotalmoney() + "元?", new String[]{"取消", "确定"}, (dialogInterface, i1) -> {
                        if (i1 == -1) {
                            //提交订单
                            submitOrder(view);
                        }
                    }).show();
                } else {
                    submitOrder(view);
                }

                break;
            case R.id.ll_xianjin:
                isauth = false;
                pt_ids = "15".split(",");
                for (int i = 0; i < pt_ids.length; i++) {
                    if (PayWayMap.get(pt_ids[i]) != null) {
                        scanPayModel.setPt_id(pt_ids[i]);
                        scanPayModel.setPw_id(PayWayMap.get(pt_ids[i]));
                        isauth = true;
                        break;
                    }
                }
                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                    return;
                }
                if (!etTotalmoney.getText().toString().equals("") && Float.valueOf(etTotalmoney.getText().toString()) > 0) {
                    DialogUtil.showDialogMessage(this, null, "确认已收到现金" + scanPayModel.getTotalmoney() + "元?", new String[]{"取消", "确定"}, (dialogInterface, i1) -> {
                        if (i1 == -1) {
                            //提交订单
                            submitOrder(view);
                        }
                    }).show();

                } else {//0金额提交订单
                    submitOrder(view);
                }
                break;
            case R.id.bt_submit_pay:
            case R.id.bt_submit_pay_qrcode:
                submitOrder(view);
                break;
            case R.id.bt_scan:
                // Scans a member code; the result fills the member field under SCANRESULTCODE.
                Intent openCameraIntent = new Intent(ScanPayActivity.this, SimpleCaptureActivity.class);
                startActivityForResult(openCameraIntent, SCANRESULTCODE);
                break;
            case R.id.ll_pwd_cancle:
                // Cancelling clears the entered password, so the next submission asks for it
                // again.
                password.cleanPsd();
                rlDialogPwd.setVisibility(View.GONE);
                password.setFocusableInTouchMode(true);
                password.clearFocus();
                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(rlDialogPwd.getWindowToken(), 0);
                break;
            case R.id.ll_pwd_ok:
                // Compares the entry with the member's stored-card password from member info. On a
                // match the entry is kept, so the next pass through submitOrder skips the prompt;
                // nothing due asks for confirmation and submits, otherwise the pay-way dialog
                // opens so a tile can be chosen.
                if (!password.getPasswordString().equals(memberInfoData.getMi_stored_card_pwd())) {
                    showToast("储值卡密码错误!");
                    password.cleanPsd();
                    password.setFocusable(true);
                    password.setFocusableInTouchMode(true);
                    password.requestFocus();
                } else {
                    rlDialogPwd.setVisibility(View.GONE);
                    scanPayPresenter.setModel(scanPayModel);
                    if(Double.valueOf(scanPayModel.getTotalmoney()) <= 0){
                        //提交订单
                        DialogUtil.showDialogMessage(this, "提示", "该单还需支付0元,请确认无误!", new String[]{"取消", "确认提交"}, (dialogInterface, i12) -> {
                            if (i12 == -1) {
                                scanPayPresenter.submitOrder();
                            }
                        }).show();
                    }else{
                        //选择支付方式
                        dialogPayway.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case R.id.tv_btn_cancle:
                cancleOrder();

                break;
            case R.id.ll_xianjinquan:
                rlDialogCoupon.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_coupon_ok:
                // Commits the staged coupon result: ids, amount and type move from the *_temp
                // fields and setCashMoney recalculates; with coupons off, all restrictions are
                // reset and the amount is recomputed without a coupon.
                list = couponLIstAdapter.getData();
                if(useCoupon){
                    calcCouponMoney(list, -1, "-1","load");
                    scanPayModel.setCashtype(cashtype_temp);
                    cashmoney = cashmoney_temp;
                    cl_ids = cl_ids_temp;
                    if(cashmoney>0)
                    {
                        setCashMoney(cashmoney.toString());
                        cashId = cl_ids;
                    }
                    else
                    {
                        setCashMoney("0");
                        cashId="0";
                    }
                }
                else{
                    c_use_intermoney = "1";
                    c_use_storedcard = "1";
                    c_use_activity_mj = "1";
                    c_use_activity_ms = "1";
                    c_use_activity_mz = "1";
                    c_use_vip = "1";
                    setCashMoney("0");
                    cashId = "0";
                }

                rlDialogCoupon.setVisibility(View.GONE);
                break;
            case R.id.ll_vipcard:
                //隐藏键盘
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏键盘
                imm.hideSoftInputFromWindow(etMembercard.getWindowToken(), 0); //强制隐藏键盘
                if (VipDiscountOptions != null) {
                    VipDiscountOptions.show();
                }
                break;
            case R.id.ll_stored:
                //隐藏键盘
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏键盘
                imm.hideSoftInputFromWindow(etMembercard.getWindowToken(), 0); //强制隐藏键盘
                if (StorecardOptions != null) {
                    StorecardOptions.show();
                }
                break;
            case R.id.ll_inter:
            case R.id.et_inter_money:
            case R.id.tv_inter_money:
                if (InterMoneyOptions != null) {
                    InterMoneyOptions.show();
                }
                break;
            case R.id.bt_submit:

                // The pay way is reset to "0" because the method is chosen later in the pay-way
                // dialog; amounts are recomputed so getTotalmoney is current for the checks below.
                scanPayModel.setPt_id("0");
                scanPayModel.setPw_id("0");
                setCashMoney(cashmoney.toString());
                checkorderpay = false;
                checkorderpaycount = 0;

                if (etTotalmoney.getText().toString().equals("") || Float.valueOf(etTotalmoney.getText().toString()) <= 0) {
                    showToast("请输入收款金额！");
                    etTotalmoney.setFocusable(true);
                    etTotalmoney.setFocusableInTouchMode(true);
                    etTotalmoney.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    return;
                }
                if (scanPayModel.getVs_id() == "0") {
                    showToast("请选择导购员！");
                    return;
                }

                if (view.getId() == R.id.bt_submit_pay && scanPayModel.getPw_id() == "0") {
                    showToast("请选择支付方式！");
                    return;
                }

                // A grade and a gun are required only when the store has them.
                if (youHaoDataList != null && youHaoDataList.size() > 0 && youhaoposition < 0) {
                    showToast("请选择油号！");
                    return;
                }
                if (youQiangDataList_All != null && youQiangDataList_All.size() > 0 && youqiangposition < 0) {
                    showToast("请选择枪号！");
                    return;
                }

                isPaySuccess = false;


                // Coupon ids, service items and fuel choices are copied into the model here;
                // submitOrder copies only the coupon ids.
                scanPayModel.setCashId(cashId);


                /*--设置服务项目参数--*/
                scanPayModel.setService_siids(siids);
                scanPayModel.setService_sinames(sinames);
                scanPayModel.setService_moneys(moneys);

                /*--设置油号油枪--*/
                if (youhaoposition >= 0) {
                    scanPayModel.setYouhao(youHaoDataList.get(youhaoposition).getYh_id());
                }
                if (youqiangposition >= 0) {
                    scanPayModel.setQianghao(youQiangDataList_Success.get(youqiangposition).getYq_id());
                }


                // A password is needed when stored money is used for a known member whose card has
                // a password and the entry does not already match; otherwise nothing due is
                // confirmed and submitted, and any other amount opens the pay-way dialog.
                if (scanPayModel.getStoredMoney() > 0 && !scanPayModel.getMi_id().equals("0") && !scanPayModel.getMi_id().equals("") && memberInfoData != null && !memberInfoData.getMi_stored_card_pwd().equals("") && !password.getPasswordString().equals(memberInfoData.getMi_stored_card_pwd())) {
                    password.cleanPsd();
                    rlDialogPwd.setVisibility(View.VISIBLE);
                    password.setFocusable(true);
                    password.setFocusableInTouchMode(true);
                    password.requestFocus();
                    //弹出键盘输入储值卡密码
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.showSoftInput(password, InputMethodManager.SHOW_FORCED);
                } else {
                    if(Double.valueOf(scanPayModel.getTotalmoney()) <= 0 ){
                        //提交订单
                        DialogUtil.showDialogMessage(this, "提示", "该单还需支付0元,请确认无误!", new String[]{"取消", "确认提交"}, (dialogInterface, i) -> {
                            if (i == -1) {
                                scanPayPresenter.setModel(scanPayModel);
                                scanPayPresenter.submitOrder();
                            }
                        }).show();
                    }else{
                        //选择支付方式
                        dialogPayway.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Submits the order for a tile or button. The tapped view picks the pay type: bt_submit_pay,
     * ll_zfbsm and ll_wxsm read the customer's code ("scan"), the others show a QR code ("h5" for
     * ll_zfbskm, "xcx" otherwise). Polling state is reset, amounts recomputed and the stored-card
     * password requested when needed before the presenter submits; the reply arrives in
     * submitOrderResult.
     */
    private void submitOrder(View view) {
        checkorderpay = false;
        checkorderpaycount = 0;
        if (view.getId() == R.id.bt_submit_pay || view.getId() == R.id.ll_zfbsm || view.getId() == R.id.ll_wxsm) {
            scanPayModel.setPaytype("scan");
        } else {
            scanPayModel.setPaytype("qrcode");
            if (view.getId() == R.id.ll_zfbskm)
                scanPayModel.setQrcodetype("h5");
            else
                scanPayModel.setQrcodetype("xcx");
        }
        if (etTotalmoney.getText().toString().equals("") || Float.valueOf(etTotalmoney.getText().toString()) <= 0) {
            showToast("请输入收款金额！");
            etTotalmoney.setFocusable(true);
            etTotalmoney.setFocusableInTouchMode(true);
            etTotalmoney.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return;
        }
        if (scanPayModel.getVs_id() == "0") {
            showToast("请选择导购员！");
            return;
        }
        if (view.getId() == R.id.bt_submit_pay && scanPayModel.getPw_id() == "0") {
            showToast("请选择支付方式！");
            return;
        }
        isPaySuccess = false;

        scanPayModel.setCashId(cashId);

        // Recomputes so the model holds current amounts before the password check and the
        // submission.
        setCashMoney(cashmoney.toString());

        if (scanPayModel.getStoredMoney() > 0 && !scanPayModel.getMi_id().equals("0") && !scanPayModel.getMi_id().equals("") && memberInfoData != null && !memberInfoData.getMi_stored_card_pwd().equals("") && !password.getPasswordString().equals(memberInfoData.getMi_stored_card_pwd())) {
            password.cleanPsd();
            rlDialogPwd.setVisibility(View.VISIBLE);
            /*延迟获取焦点以弹出键盘*/
            Timer timer = new Timer();
            // Focus is requested 200 ms later on the UI thread, after the password overlay has
            // been shown; the task cancels its own Timer so the timer thread ends.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(() -> {
                        password.setFocusable(true);
                        password.setFocusableInTouchMode(true);
                        password.requestFocus();
                    });
                }
            };
            timer.schedule(task, 200);
        } else {
            // Nothing due requires confirmation first; any other amount is submitted at once.
            if(Double.valueOf(scanPayModel.getTotalmoney()) <= 0){
                //提交订单
                DialogUtil.showDialogMessage(this, "提示", "该单还需支付0元,请确认无误!", new String[]{"取消", "确认提交"}, (dialogInterface, i) -> {
                    if (i == -1) {
                        scanPayPresenter.setModel(scanPayModel);
                        scanPayPresenter.submitOrder();
                    }
                }).show();
            }else{
                scanPayPresenter.setModel(scanPayModel);
                scanPayPresenter.submitOrder();
            }
        }

    }

    /**
     * While the QR overlay is up, back asks whether to close the order instead of leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (rlBackground.getVisibility() == View.VISIBLE) {
            cancleOrder();
        } else {
            finish();
        }
    }

    /**
     * Confirms before closing. On the positive button (-1) it marks the cancel so the following
     * failure reply stays silent, shows a loading text and asks the presenter to cancel, with the
     * reply in cancleOrderResult.
     */
    private void cancleOrder() {
        DialogUtil.showDialogMessage(this, "提示", "是否关闭该订单交易?", new String[]{"继续支付", "关闭订单"}, (dialogInterface, i) -> {
            if (i == -1) {
                iscancleorder = true;
                showLoading("正在关闭订单...", null);
                scanPayPresenter.cancleOrder();
            }
        }).show();
    }
}
