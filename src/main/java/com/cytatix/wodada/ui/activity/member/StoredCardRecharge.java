/*
 * Drives a stored-value card top-up screen: the user enters an 11-character phone to look up the
 * member, picks a rule from the list, types an amount and then taps one of several payment tiles.
 * All request parameters live in one shared StoredCardModel, which is pushed to the presenter with
 * setModel before each presenter call, and the presenter answers through the
 * StoredCardContract.View callbacks below. getPayWayResult fills two lookup maps and enables
 * tiles, and a tile click picks a Pt_id and Pw_id from those maps and submits. submitResult then
 * either shows a QR overlay or goes straight to polling, and a Handler loop calls checkOrderIsPay
 * about every two seconds until the order state is "1" or the attempt count runs out.
 */
package com.cytatix.wodada.ui.activity.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.SerializableMap;
import com.cytatix.wodada.bean.MemberInfoData;
import com.cytatix.wodada.bean.PayWayData;
import com.cytatix.wodada.bean.StoredCardData;
import com.cytatix.wodada.bean.StoredCardDetailData;
import com.cytatix.wodada.bean.StoredCardRechargeData;
import com.cytatix.wodada.mvp.contract.StoredCardContract;
import com.cytatix.wodada.mvp.model.StoredCardModel;
import com.cytatix.wodada.mvp.presenter.StoredCardPresenter;
import com.cytatix.wodada.ui.Adapter.StoredCardAdapter;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.DialogUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity and presenter view in one: it implements the StoredCardContract.View callbacks that the
 * presenter calls back with its results.
 */
public class StoredCardRecharge extends BaseActivity<StoredCardPresenter> implements StoredCardContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.et_membercard)
    EditText etMembercard;
    @BindView(R.id.iv_member_add)
    ImageView ivMemberAdd;
    @BindView(R.id.ll_uinfo)
    LinearLayout llUinfo;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_btn_cancle)
    TextView tvBtnCancle;
    @BindView(R.id.rl_dialog_img)
    RelativeLayout rlDialogImg;
    @BindView(R.id.recycler_activity_list)
    RecyclerView recyclerActivityList;
    @BindView(R.id.ll_activity_title)
    LinearLayout llActivityTitle;
    @BindView(R.id.tv_givemoney)
    TextView tvGivemoney;
    @BindView(R.id.et_totalmoney)
    EditText etTotalmoney;
    @BindView(R.id.btn_xfjl)
    Button btnXfjl;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.bt_submit_pay)
    Button btSubmitPay;
    @BindView(R.id.iv_fq_info)
    ImageView ivFqInfo;
    @BindView(R.id.tv_fq_money)
    TextView tvFqMoney;
    @BindView(R.id.rl_dialog_fenqi)
    RelativeLayout rlDialogFenqi;
    @BindView(R.id.tv_fq_tip1)
    TextView tvFqTip1;
    @BindView(R.id.tv_fq_tip2)
    TextView tvFqTip2;
    @BindView(R.id.ll_fq_tip2)
    LinearLayout llFqTip2;
    @BindView(R.id.ll_fq_tip3)
    LinearLayout llFqTip3;
    @BindView(R.id.tv_btn_fenqi_cancle)
    TextView tvBtnFenqiCancle;
    @BindView(R.id.bt_submit_pay_qrcode)
    Button btSubmitPayQrcode;
    @BindView(R.id.dialog_payway)
    RelativeLayout dialogPayway;
    @BindView(R.id.tv_paymoney_tip)
    TextView tvPaymoneyTip;
    @BindView(R.id.ll_zfbsm)
    LinearLayout llZfbsm;
    @BindView(R.id.icon_zfbsmsk)
    ImageView iconZfbsmsk;
    @BindView(R.id.ll_wxsm)
    LinearLayout llWxsm;
    @BindView(R.id.icon_wxsmsk)
    ImageView iconWxsmsk;
    /**
     * Request state shared by every presenter call: scr_id, mobile, amounts, the chosen Pt_id and
     * Pw_id, the order number and the create-member flag all accumulate here, and each call
     * re-sends the whole model with setModel first.
     */
    StoredCardModel storedCardModel = new StoredCardModel();
    StoredCardPresenter storedCardPresenter = new StoredCardPresenter(this);
    /**
     * Plays the success sound; the single sound loaded in initView gets sound ID 1, which is the
     * ID checkOrderIsPayResult plays.
     */
    SoundPool soundPool;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_czcs)
    TextView tvCzcs;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_dialog_tip)
    TextView tvDialogTip;
    @BindView(R.id.icon_zfbskm)
    ImageView iconZfbskm;
    @BindView(R.id.icon_wxskm)
    ImageView iconWxskm;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_payway_cancle)
    TextView tvPaywayCancle;
    @BindView(R.id.ll_xianjin)
    LinearLayout llXianjin;
    @BindView(R.id.icon_xjsk)
    ImageView iconXjsk;
    @BindView(R.id.ll_shuaka)
    LinearLayout llShuaka;
    @BindView(R.id.icon_sksk)
    ImageView iconSksk;
    @BindView(R.id.ll_wxskm)
    LinearLayout llWxskm;
    @BindView(R.id.ll_zfbskm)
    LinearLayout llZfbskm;


    /**
     * Adapter for the rule list; its StoredCardData items carry the ischeck flag that marks the
     * selected rule.
     */
    StoredCardAdapter storedCardAdapter;
    /**
     * Set true once an order has been accepted and must be polled; onDestroy sets it false so that
     * a late tick falls into the timeout branch instead of polling.
     */
    boolean checkorderpay = false;
    /**
     * Number of polls sent for the current order; submitResult resets it to 0 for every accepted
     * order.
     */
    int checkorderpaycount = 0;
    /**
     * Maps Pt_id to Pw_id for every pay way the store returned; a tile is authorised when one of
     * its fixed Pt_id values is a key here. A repeated Pt_id keeps the last Pw_id.
     */
    Map<String, String> PayWayMap = new HashMap<String, String>();
    /**
     * Maps a tag found in Pt_app_type ("alisk", "alism", "wxsm" or "wxsk") to "Pt_id_Pw_id"; the
     * tile handlers use it as a fallback when none of their fixed Pt_id values is in PayWayMap.
     */
    Map<String, String> PayWayMapWxSm = new HashMap<String, String>();
    /**
     * Member id from the last lookup: empty before any lookup and "0" after a lookup that found
     * nobody; it is appended to the consumption-record page address.
     */
    String mi_id = "";
    /**
     * Main-thread handler that runs the payment poll; onDestroy clears every callback and message
     * on it so no poll fires after the screen is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * One poll tick: it removes any pending post of itself, then schedules checkOrderState two
     * seconds later. submitResult posts it to start polling, and checkOrderIsPayResult reposts it
     * while the order is unpaid, so checks are spaced about two seconds plus the request's round
     * trip.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    checkOrderState();
                }
            }, 2000);
        }
    };

    /**
     * Decides whether to poll again. While checkorderpay is set and checkorderpaycount is between
     * 0 and 30, it counts up and asks the presenter, so at most 31 checks go out before the else
     * branch. The timeout dialog appears only if the QR overlay is still showing, so the card and
     * cash paths, which never show it, stop polling without a message. An exception is swallowed
     * and nothing is reposted, which also ends the loop.
     */
    private void checkOrderState() {
        try {
            if (checkorderpay && checkorderpaycount <= 30) {
                checkorderpaycount++;
                storedCardPresenter.checkOrderIsPay();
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


    @Override
    public int getLayoutId() {
        return R.layout.activity_stored_card_recharge;
    }

    /**
     * Sets up the title bar and rule list, requests the rule list and pay ways, loads the success
     * sound and, when the activity is launched with a "mobile" extra, prefills the member field.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("储值卡充值");
        tvTopRightBtn.setText("充值记录");
        tvTopRightBtn.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(view -> finish());
        LinearLayoutManager linearLayoutManagez = new LinearLayoutManager(this);
        recyclerActivityList.setLayoutManager(linearLayoutManagez);
        recyclerActivityList.setAdapter(storedCardAdapter = new StoredCardAdapter(recyclerActivityList));
        // Tapping a rule makes it the only checked item, stores its scr_id and re-requests the
        // give amount and rule detail for the current amount, so the give text and the instalment
        // tip follow the selection.
        storedCardAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            List<StoredCardData> list = storedCardAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setIscheck(true);
                } else {
                    list.get(i).setIscheck(false);
                }
            }
            storedCardAdapter.notifyDataSetChanged();
            storedCardModel.setScr_id(list.get(position).getScr_id());
            storedCardPresenter.setModel(storedCardModel);
            storedCardPresenter.getGivePrice();
            storedCardPresenter.getRuleDetail();
        });
        // Only the info icon inside a row reacts; it shows that rule's Scr_explain text in a
        // dialog.
        storedCardAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (childView.getId() == R.id.iv_info) {
                DialogUtil.showDialogMessage(this, "提示", storedCardAdapter.getItem(position).getScr_explain(), new String[]{"确定"}, null).show();
            }
        });
        // Both requests answer asynchronously through getRuleListResult and getPayWayResult; a
        // tile click made before the pay ways arrive finds no map entry and shows the not-opened
        // toast.
        storedCardPresenter.getRuleList();
        storedCardPresenter.getPayWay();
        // Allows up to 10 simultaneous streams on the music stream; the sound must finish loading
        // before play produces audio.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.load(this, R.raw.jingbi, 1);// 或取声音ID
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // setText on the member field fires onTextChanges1 through the text watcher, so an
        // 11-character mobile extra starts the member lookup right away.
        if (bundle != null) {
            if(bundle.getString("mobile")!=null){
                etMembercard.setText(bundle.getString("mobile"));
                if(!etMembercard.getText().equals("")){
                    onTextChanges1();}
            }
        }
    }


    /**
     * Preselects the first rule: it is checked, its scr_id goes into the model and its detail is
     * requested. An empty list hides the rule section header and leaves scr_id unchanged. The
     * adapter receives the list in both cases.
     */
    @Override
    public void getRuleListResult(List<StoredCardData> list) {
        if (list.size() > 0) {
            list.get(0).setIscheck(true);
            storedCardModel.setScr_id(list.get(0).getScr_id());
            llActivityTitle.setVisibility(View.VISIBLE);
            storedCardPresenter.setModel(storedCardModel);
            storedCardPresenter.getRuleDetail();
        } else {
            llActivityTitle.setVisibility(View.GONE);
        }
        storedCardAdapter.setData(list);
    }

    /**
     * Walks every returned pay way. It records Pt_id to Pw_id, enables and brightens the tiles
     * whose fixed Pt_id sets include the entry, and records tag entries when Pt_app_type contains
     * one of four substrings. Tiles are only ever enabled here, never disabled, so a tile stays
     * active if any entry matches it. Example: an entry with Pt_id "65", Pw_id "3" and Pt_app_type
     * "wxsm" enables ll_wxsm and stores "wxsm" mapped to "65_3".
     */
    @Override
    public void getPayWayResult(List<PayWayData> list) {
        String Pt_id;
        for (int j = 0; j < list.size(); j++) {
            PayWayMap.put(list.get(j).getPt_id(), list.get(j).getPw_id());
            Pt_id = list.get(j).getPt_id();
            String Pt_app_type = list.get(j).getPt_app_type();
            // These three Pt_id values enable both scan tiles at once, and the click handlers list
            // them for both tiles as well.
            if (Pt_id.equals("25") || Pt_id.equals("45") || Pt_id.equals("59")) {
                llWxsm.setAlpha(1);
                llWxsm.setEnabled(true);
                llZfbsm.setAlpha(1);
                llZfbsm.setEnabled(true);
                iconWxsmsk.setImageResource(R.mipmap.icon_wxsmsk);
                iconZfbsmsk.setImageResource(R.mipmap.icon_zfbsmsk);
            }
            if (Pt_id.equals("65")) {
                llWxsm.setAlpha(1);
                llWxsm.setEnabled(true);
                iconWxsmsk.setImageResource(R.mipmap.icon_wxsmsk);
            }
            if (Pt_id.equals("66")) {
                llZfbsm.setAlpha(1);
                llZfbsm.setEnabled(true);
                iconZfbsmsk.setImageResource(R.mipmap.icon_zfbsmsk);
            }
            if (Pt_id.equals("47") || Pt_id.equals("49")) {
                llWxsm.setAlpha(1);
                llWxsm.setEnabled(true);
                iconWxsmsk.setImageResource(R.mipmap.icon_wxsmsk);
            }
            if (Pt_id.equals("15")) {
                llXianjin.setAlpha(1);
                llXianjin.setEnabled(true);
                iconXjsk.setImageResource(R.mipmap.icon_xjsk);
            }
            if (Pt_id.equals("35") || Pt_id.equals("43") || Pt_id.equals("44") || Pt_id.equals("46") || Pt_id.equals("57") || Pt_id.equals("64")) {
                llWxskm.setAlpha(1);
                llWxskm.setEnabled(true);
                iconWxskm.setImageResource(R.mipmap.icon_wxskm);
            }
            if (Pt_id.equals("50")) {
                llShuaka.setAlpha(1);
                llShuaka.setEnabled(true);
                iconSksk.setImageResource(R.mipmap.icon_sksk);
            }
            if (Pt_id.equals("51") || Pt_id.equals("54") || Pt_id.equals("58") || Pt_id.equals("67")) {
                llZfbskm.setAlpha(1);
                llZfbskm.setEnabled(true);
                iconZfbskm.setImageResource(R.mipmap.icon_zfbskm);
            }

            // This is a substring match, so one Pt_app_type can carry several tags and enable
            // several tiles; a later entry with the same tag replaces the stored "Pt_id_Pw_id".
            if (Pt_app_type.indexOf("alisk") > -1) {
                llZfbskm.setAlpha(1);
                llZfbskm.setEnabled(true);
                PayWayMapWxSm.put("alisk", list.get(j).getPt_id() + "_" + list.get(j).getPw_id());
                iconZfbskm.setImageResource(R.mipmap.icon_zfbskm);
            }
            if (Pt_app_type.indexOf("alism") > -1) {
                llZfbsm.setAlpha(1);
                llZfbsm.setEnabled(true);
                PayWayMapWxSm.put("alism", list.get(j).getPt_id() + "_" + list.get(j).getPw_id());
                iconZfbsmsk.setImageResource(R.mipmap.icon_zfbsmsk);
            }
            if (Pt_app_type.indexOf("wxsm") > -1) {
                llWxsm.setAlpha(1);
                llWxsm.setEnabled(true);
                PayWayMapWxSm.put("wxsm", list.get(j).getPt_id() + "_" + list.get(j).getPw_id());
                iconWxsmsk.setImageResource(R.mipmap.icon_wxsmsk);
            }
            if (Pt_app_type.indexOf("wxsk") > -1) {
                llWxskm.setAlpha(1);
                llWxskm.setEnabled(true);
                PayWayMapWxSm.put("wxsk", list.get(j).getPt_id() + "_" + list.get(j).getPw_id());
                iconWxskm.setImageResource(R.mipmap.icon_wxskm);
            }
        }
    }

    /**
     * Reads "give" from the gson tree map and stores it as the give amount, with an empty string
     * counted as 0. Example: "5" becomes 5.0, so the label ends in ￥5.0.
     */
    @Override
    public void getGivePriceResult(int code, String msg, Object json) {
        String give = ((LinkedTreeMap) json).get("give").toString();
        storedCardModel.setGiveMoney(Float.valueOf(give.equals("") ? "0" : give));
        storedCardPresenter.setModel(storedCardModel);
        tvGivemoney.setText("赠送金额:￥" + storedCardModel.getGiveMoney());
    }

    /**
     * Only the first record is inspected. Scl_state "1" plays the sound, opens the success screen
     * with the paid, given and summed amounts, and closes this screen; any other state reposts
     * mRunnable for another tick two seconds later.
     */
    @Override
    public void checkOrderIsPayResult(List<StoredCardRechargeData> list) {
        StoredCardRechargeData storedCardRechargeData = list.get(0);
        if (storedCardRechargeData.getScl_state().equals("1")) {
            //交易成功
            soundPool.play(1, 1, 1, 0, 0, 1);// 播放，播放后自动关闭
            Intent intent = new Intent(StoredCardRecharge.this, StoredCardRechargeSuccessActivity.class);
            String paymoney = String.valueOf(storedCardRechargeData.getScl_recharge_money());
            intent.putExtra("paymoney", paymoney);
            intent.putExtra("givemoney", storedCardRechargeData.getScl_give_money());
            // Example: a recharge of 100.0 and a give of "20" produce a totalmoney of "120.0"; an
            // empty give string counts as 0.
            Float Paymoney = Float.valueOf(paymoney);
            Float Givemoney = Float.valueOf(storedCardRechargeData.getScl_give_money().equals("") ? "0" : storedCardRechargeData.getScl_give_money());
            String totalmoney = String.valueOf(Paymoney + Givemoney);
            intent.putExtra("totalmoney", totalmoney);
            startActivity(intent);
            this.finish();
        } else {
            //交易仍在进行
            mHandler.post(mRunnable);
        }
    }

    /**
     * Hides the instalment icon and amount first, so a rule without instalments clears what an
     * earlier rule showed. Only the first detail is used, and only when its
     * Scrd_time_recharge_money is non-empty and above 0.
     */
    @Override
    public void getRuleDetailResult(List<StoredCardDetailData> list) {
        ivFqInfo.setVisibility(View.GONE);
        tvFqMoney.setVisibility(View.GONE);
        if (list.size() > 0) {
            if (!list.get(0).getScrd_time_recharge_money().equals("") && Float.valueOf(list.get(0).getScrd_time_recharge_money()) > 0) {
                ivFqInfo.setVisibility(View.VISIBLE);
                // Scr_send_type "1" appends % and any other value appends the currency unit, in
                // each of the places the amounts are formatted.
                tvFqMoney.setText("分期赠送金额:" + list.get(0).getScrd_time_recharge_money() + (list.get(0).getScr_send_type().equals("1") ? "%" : "元"));
                tvFqMoney.setVisibility(View.VISIBLE);
                tvFqTip1.setText("分" + list.get(0).getScrd_time_num() + "期赠送储值金额" + list.get(0).getScrd_time_recharge_money() + (list.get(0).getScr_send_type().equals("1") ? "%" : "元") + ",每隔" + list.get(0).getScrd_time_day() + "天赠送一期,每期赠送" + list.get(0).getScrd_time_day_money() + (list.get(0).getScr_send_type().equals("1") ? "%" : "元") + ";");
                // Scrd_time_first "1" shows the extra tip row, and a Scrd_time_limit above 0 shows
                // the validity row with that number of days.
                if (list.get(0).getScrd_time_first().equals("1")) {
                    llFqTip2.setVisibility(View.VISIBLE);
                } else {
                    llFqTip2.setVisibility(View.GONE);
                }
                if (Float.valueOf(list.get(0).getScrd_time_limit()) > 0) {
                    llFqTip3.setVisibility(View.VISIBLE);
                    tvFqTip2.setText("自赠送日起" + list.get(0).getScrd_time_limit() + "天有效，到期未使用的金额无法继续使用，请及时消费。");
                } else {
                    llFqTip3.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the member card from the first match and remembers its mi_id; an empty Mi_userheader
     * loads a fixed default image instead. No match sets mi_id to "0", shows a toast and hides the
     * card.
     */
    @Override
    public void getMemberInfoResult(List<MemberInfoData> list) {
        if (list.size() > 0) {
            tvNickname.setText(list.get(0).getMi_name());
            tvCzcs.setText("充值" + list.get(0).getStoredcardcount() + "次");
            tvYue.setText("余额：￥" + list.get(0).getStored_card_money());
            Glide.with(this).load(list.get(0).getMi_userheader().equals("") ? "http://web.example/images/defaultimg.jpeg" : list.get(0).getMi_userheader())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivHeader);
            mi_id = list.get(0).getMi_id();
            llUinfo.setVisibility(View.VISIBLE);
        } else {
            mi_id = "0";
            showToast("未找到该会员!");
            llUinfo.setVisibility(View.GONE);
        }
    }

    /**
     * Reads state, result, qrcodeurl and pt from the gson tree map. State "0" is a refusal and
     * result holds its message; any other state means result is the order number that polling
     * sends.
     */
    @Override
    public void submitResult(int code, String msg, Object json) {
        String state = ((LinkedTreeMap) json).get("state").toString();
        String result = ((LinkedTreeMap) json).get("result").toString();
        String qrcodeurl = ((LinkedTreeMap) json).get("qrcodeurl").toString();
        String pt = ((LinkedTreeMap) json).get("pt").toString();
        if (state.equals("0")) {
            // When the refusal text says the member is unbound, the dialog offers to create the
            // member. The positive button sets createmember to "1" in the model and resubmits with
            // the same Pt_id, Pw_id and amount.
            if (result.indexOf("未绑定会员") > -1) {
                DialogUtil.showDialogMessage(this, null, "会员【" + storedCardModel.getMobile() + "】不存在，是否确认手机号无误并创建会员？", new String[]{"暂不充值", "创建会员并充值"}, (dialogInterface, i) -> {
                    switch (i) {
                        case DialogInterface.BUTTON_POSITIVE: {
                            storedCardModel.setCreatemember("1");
                            submitOrder(null);
                            break;
                        }
                    }
                }).show();
            } else {
                DialogUtil.showDialogMessage(this, null, result, new String[]{"确定"}, null).show();
            }
        } else {
            // Pt "15" and "50" (the ll_xianjin and ll_shuaka tiles) need no QR code, so polling
            // starts at once. Other pay ways first show the QR overlay and wait 5 s before the
            // first tick, so the first check comes about 7 s after the order.
            checkorderpaycount = 0;
            if (pt.equals("15") || pt.equals("50")) {
                checkorderpay = true;
                storedCardModel.setOrderno(result);
                storedCardPresenter.setModel(storedCardModel);
                mHandler.post(mRunnable);
            } else {
                // An empty qrcodeurl starts no polling and shows no overlay.
                if (qrcodeurl.equals("")) {
                    showToast("二维码生成失败,请重试!");
                } else {
                    // The overlay's amount copies tvPaymoney, which onTextChanges set from the
                    // amount field.
                    tvMoney.setText(tvPaymoney.getText());
                    Glide.with(this).load(qrcodeurl).bitmapTransform(new CropTransformation(this)).into(ivQrcode);
                    rlBackground.setVisibility(View.VISIBLE);
                    rlDialogImg.setVisibility(View.VISIBLE);
                    checkorderpay = true;
                    storedCardModel.setOrderno(result);
                    storedCardPresenter.setModel(storedCardModel);
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            mHandler.post(mRunnable);
                        }
                    }, 5000);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Clearing checkorderpay and every queued callback stops the poll loop, and releasing
     * soundPool frees the loaded sound.
     */
    @Override
    protected void onDestroy() {
        checkorderpay = false;
        mHandler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Handles the member picker started with request code 1003. Each map value is parsed as a JSON
     * string and its mi_phone is written into the member field, so with several entries the last
     * one iterated wins. Each setText also fires onTextChanges1, which looks the member up when
     * the phone has 11 characters. A value that is not valid JSON, or that lacks mi_phone, is only
     * logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1003 && data != null) {
            Bundle bundle;
            if ((bundle = data.getExtras()) != null) {
                SerializableMap myMap = (SerializableMap) data.getExtras().getSerializable("sendSmsMemberList");
                if (myMap != null) {
                    Map<String, Object> map = myMap.getMap();
                    for (Object obj : map.entrySet()) {
                        Map.Entry entry = (Map.Entry) obj;
                        String json = entry.getValue().toString();
                        try {
                            JSONObject jsonobj = new JSONObject(json);
                            etMembercard.setText(jsonobj.getString("mi_phone").toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs on every edit of the amount. Empty text counts as "0", and text starting with "." is
     * skipped, so "." and ".5" change nothing until a digit comes before the point. Otherwise the
     * amount goes into the model, both amount labels show it as a float ("12" shows ￥12.0), and
     * the give amount and rule detail are requested again for the new total.
     */
    @OnTextChanged(R.id.et_totalmoney)
    public void onTextChanges() {
        String str=etTotalmoney.getText().toString().isEmpty()?"0":etTotalmoney.getText().toString();
        if (!str.startsWith(".")) {
            storedCardModel.setTotalmoney(Float.valueOf(str));
            tvMoney.setText("￥"+Float.valueOf(str)+"");
            tvPaymoney.setText("￥"+Float.valueOf(str));
            storedCardPresenter.setModel(storedCardModel);
            storedCardPresenter.getGivePrice();
            storedCardPresenter.getRuleDetail();
        }
    }

    /**
     * A phone is looked up only at exactly 11 characters; any other length hides the member card
     * but leaves the model's mobile and mi_id as they were.
     */
    @OnTextChanged(R.id.et_membercard)
    public void onTextChanges1() {
        String tel = etMembercard.getText().toString();
        if (tel.length() == 11) {
            storedCardModel.setMobile(tel);
            storedCardPresenter.setModel(storedCardModel);
            storedCardPresenter.getMemberInfo();
        } else {
            llUinfo.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for all the tiles, dialogs and buttons listed in the annotation. The usual
     * order is bt_submit, which validates the amount, stores the mobile and opens the pay-way
     * dialog, and then a payment tile, which resolves Pt_id and Pw_id and submits the order.
     */
    @OnClick({R.id.tv_top_right_btn, R.id.iv_member_add, R.id.tv_btn_fenqi_cancle, R.id.ll_shuaka, R.id.ll_wxskm,
            R.id.ll_wxsm, R.id.ll_zfbskm, R.id.ll_zfbsm, R.id.ll_xianjin, R.id.iv_fq_info, R.id.tv_fq_money,
            R.id.tv_payway_cancle, R.id.tv_btn_cancle, R.id.btn_xfjl, R.id.bt_submit})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_shuaka: {
                // Single-element list: the first listed Pt_id found in PayWayMap supplies Pt_id
                // and Pw_id, and if none is found the pay way counts as not opened for the store.
                String[] pt_id2 = "50".split(",");
                boolean isauth = false;
                for (int i = 0; i < pt_id2.length; i++) {
                    if (PayWayMap.get(pt_id2[i]) != null) {
                        storedCardModel.setPt_id(pt_id2[i]);
                        storedCardModel.setPw_id(PayWayMap.get(pt_id2[i]));
                        isauth = true;
                        break;
                    }
                }
                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                } else {
                    // The member field must hold at least 8 characters after trimming and removing
                    // hyphens; the 11-character rule applies only to the lookup.
                    if (etMembercard.getText().toString().trim().replace("-", "").replace("-", "").length() < 8) {
                        showToast("请输入要充值的手机号!");
                    } else {
                        // An empty or non-positive amount submits without confirmation; otherwise
                        // the user must first confirm the card amount.
                        if (etTotalmoney.getText().toString().equals("") || Float.valueOf(etTotalmoney.getText().toString()) <= 0) {
                            submitOrder(view);
                        } else {
                            DialogUtil.showDialogMessage(this, null, "确认已收到刷卡" + etTotalmoney.getText().toString() + "元?", new String[]{"取消", "确定"}, (dialogInterface, i) -> {
                                // -1 equals DialogInterface.BUTTON_POSITIVE.
                                if (i == -1) {
                                    submitOrder(view);
                                }
                            }).show();
                        }
                    }
                }
                break;
            }
            case R.id.ll_wxsm:
            case R.id.ll_wxskm: {
                // The scan tile has its own pay types and tag ("wxsm"); both end in the QR order.
                boolean scan = view.getId() == R.id.ll_wxsm;
                // Fixed Pt_id lists in priority order; for the scan tile "25" is tried first, so a
                // store with both "25" and "65" submits with "25".
                String[] pt_id2 = (scan ? "25,45,47,49,59,65" : "35,43,44,46,57,64").split(",");
                boolean isauth = false;
                for (int j = 0; j < pt_id2.length; j++) {
                    if (PayWayMap.get(pt_id2[j]) != null) {
                        storedCardModel.setPt_id(pt_id2[j]);
                        storedCardModel.setPw_id(PayWayMap.get(pt_id2[j]));
                        isauth = true;
                        break;
                    }
                }
                // The fixed id list comes first; the "wxsk" (or "wxsm") tag entry is used only when
                // none of those ids is present. Example: "35_7" sets pt 35 and pw 7.
                String key = scan ? "wxsm" : "wxsk";
                if (PayWayMapWxSm != null && PayWayMapWxSm.size() > 0) {
                    if (!isauth && PayWayMapWxSm.containsKey(key)) {
                        storedCardModel.setPt_id(PayWayMapWxSm.get(key).toString().split("_")[0]);
                        storedCardModel.setPw_id(PayWayMapWxSm.get(key).toString().split("_")[1]);
                        isauth = true;
                    }
                }
                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                } else {
                    if (etMembercard.getText().toString().trim().replace("-", "").replace("-", "").length() < 8) {
                        showToast("请输入要充值的手机号!");
                    } else {
                        // Sets the QR overlay caption before submitting; submitResult shows the
                        // overlay only when a QR address comes back.
                        tvDialogTip.setText("微信扫二维码向我付钱");
                        submitOrder(view);
                    }
                }
            }
                break;
            case R.id.ll_xianjin: {
                // Same resolution and checks as ll_shuaka, with Pt_id "15" and a cash confirmation
                // text.
                String[] pt_id2 = "15".split(",");
                boolean isauth = false;
                for (int i = 0; i < pt_id2.length; i++) {
                    if (PayWayMap.get(pt_id2[i]) != null) {
                        storedCardModel.setPt_id(pt_id2[i]);
                        storedCardModel.setPw_id(PayWayMap.get(pt_id2[i]));
                        isauth = true;
                        break;
                    }
                }
                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                } else {
                    if (etMembercard.getText().toString().trim().replace("-", "").replace("-", "").length() < 8) {
                        showToast("请输入要充值的手机号!");
                    } else {
                        if (etTotalmoney.getText().toString().equals("") || Float.valueOf(etTotalmoney.getText().toString()) <= 0) {
                            submitOrder(view);
                        } else {
                            DialogUtil.showDialogMessage(this, null, "确认已收到现金" + etTotalmoney.getText().toString() + "元?", new String[]{"取消", "确定"}, (dialogInterface, i) -> {
                                if (i == -1) {
                                    submitOrder(view);
                                }
                            }).show();
                        }
                    }
                }
                break;
            }
            case R.id.ll_zfbsm:
            case R.id.ll_zfbskm: {
                boolean scan = view.getId() == R.id.ll_zfbsm;
                // Same priority rule as the other tile pair; "25", "45" and "59" appear both here
                // and in the ll_wxsm list, so either scan tile can submit with the same Pt_id.
                String[] pt_id2 = (scan ? "25,45,59,66" : "51,54,58,67").split(",");
                boolean isauth = false;
                for (int j = 0; j < pt_id2.length; j++) {
                    if (PayWayMap.get(pt_id2[j]) != null) {
                        storedCardModel.setPt_id(pt_id2[j]);
                        storedCardModel.setPw_id(PayWayMap.get(pt_id2[j]));
                        isauth = true;
                        break;
                    }
                }
                // Same fallback as the WeChat tile, using the "alisk" (or "alism") tag entry.
                String key = scan ? "alism" : "alisk";
                if (PayWayMapWxSm != null && PayWayMapWxSm.size() > 0) {
                    if (!isauth && PayWayMapWxSm.containsKey(key)) {
                        storedCardModel.setPt_id(PayWayMapWxSm.get(key).toString().split("_")[0]);
                        storedCardModel.setPw_id(PayWayMapWxSm.get(key).toString().split("_")[1]);
                        isauth = true;
                    }
                }
                if (!isauth) {
                    showToast("您的门店还未开通此支付方式,请联系管理员!");
                } else {
                    if (etMembercard.getText().toString().trim().replace("-", "").replace("-", "").length() < 8) {
                        showToast("请输入要充值的手机号!");
                    } else {
                        tvDialogTip.setText("支付宝扫二维码向我付钱");
                        submitOrder(view);
                    }
                }
            }
            break;
            // Opens WebViewActivity on the recharge-log page, passed in the "basebean" extra.
            case R.id.tv_top_right_btn:
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                bundle.putString("basebean", "https://eshop.example/mobile/dgAppCarousel.ashx?refType=rechargelog");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_xfjl:
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                // mi_id is appended as it stands, so it is empty before any lookup and "0" after a
                // failed one.
                bundle.putString("basebean", "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberstoredcard&memberid=" + mi_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_btn_cancle:
                rlBackground.setVisibility(View.GONE);
                rlDialogImg.setVisibility(View.GONE);
                break;
            case R.id.tv_payway_cancle:
                dialogPayway.setVisibility(View.GONE);
                break;
            // Opens the member picker: it sets the "type" preference in "sendsmsinfo" to "system"
            // and passes a one-entry map. commit writes synchronously before the picker starts,
            // and the pick comes back in onActivityResult under request code 1003.
            case R.id.iv_member_add:
                Map<String, Object> map = new HashMap<>();
                map.put("0", "");
                SharedPreferences sp = getSharedPreferences("sendsmsinfo", 0);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("type", "system");
                edit.commit();
                SerializableMap myMap = new SerializableMap();
                myMap.setMap(map);
                intent = new Intent(this, BirthDayMemberActivity.class);
                myMap.setMap(map);
                intent.putExtra("frompage", "storedcardrecharge");
                intent.putExtra("sendSmsMemberList", myMap);
                startActivityForResult(intent, 1003);
                break;
            case R.id.tv_btn_fenqi_cancle:
                rlDialogFenqi.setVisibility(View.GONE);
                break;
            case R.id.iv_fq_info:
            case R.id.tv_fq_money:
                rlDialogFenqi.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_submit:
                // Removing points rejects both empty text and a lone "." before Float.valueOf
                // runs; the amount must be above 0.
                if (etTotalmoney.getText().toString().replace(".", "").equals("") || Float.valueOf(etTotalmoney.getText().toString()) <= 0) {
                    showToast("请输入要储值的金额！");
                    etTotalmoney.setFocusable(true);
                    etTotalmoney.setFocusableInTouchMode(true);
                    etTotalmoney.requestFocus();
                    //弹出软键盘
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else {
                    // onTextChanges is called again so that the model total, the labels and the
                    // give amount match the field before the pay-way dialog opens.
                    tvPaymoneyTip.setText("￥"+etTotalmoney.getText().toString());
                    storedCardModel.setMobile(etMembercard.getText().toString().trim().replace("-","").replace("-",""));
                    onTextChanges();
                    dialogPayway.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Common exit of every tile and of the create-member retry: it pushes the accumulated model
     * and submits, and the reply arrives in submitResult.
     */
    private void submitOrder(View view) {
        storedCardPresenter.setModel(storedCardModel);
        storedCardPresenter.submit();
    }
}
