/*
 * Sells SMS packages through WeChat app payment and shows the account's remaining SMS balance and
 * past recharges. On start it asks the presenter for the packages, the account info and the
 * recharge log, and each result fills its own view. Tapping a package copies its id, price and
 * count into the shared SmsRechargeModel and submits a recharge; a successful reply builds the
 * payment request and stores the order number on the model. A payment outcome later reaches the
 * public payResult, and on success checkWechatPay is sent with that stored order number, after
 * which the balance and log are fetched again.
 */
package com.cytatix.wodada.ui.activity.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.bean.SmsInfoData;
import com.cytatix.wodada.bean.SmsPackAgeData;
import com.cytatix.wodada.bean.SmsRechargeLogData;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.mvp.contract.SmsRechargeContract;
import com.cytatix.wodada.mvp.model.SmsRechargeModel;
import com.cytatix.wodada.mvp.presenter.SmsRechargePresenter;
import com.cytatix.wodada.ui.Adapter.SmsPackAgeAdapter;
import com.cytatix.wodada.ui.Adapter.SmsRechargeLogAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

public class SmsRechargeActivity extends BaseActivity<SmsRechargePresenter> implements SmsRechargeContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.rl_taocan_list)
    RecyclerView rlTaocanList;
    @BindView(R.id.tv_sms_count_tip)
    TextView tvSmsCountTip;
    @BindView(R.id.tv_sms_user)
    TextView tvSmsUser;
    @BindView(R.id.rl_recharge_log_list)
    RecyclerView rlRechargeLogList;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    /**
     * Holds the last instance that ran initView; it is cleared when that instance is destroyed.
     */
    public static SmsRechargeActivity smsRechargeActivity;

    SmsPackAgeAdapter smsPackAgeAdapter;

    SmsRechargeLogAdapter smsRechargeLogAdapter;
    /**
     * The presenter and model are created with the instance and shared by every request; the model
     * carries the chosen package and, after submission, the order number.
     */
    SmsRechargePresenter smsRechargePresenter = new SmsRechargePresenter(this);
    SmsRechargeModel smsRechargeModel = new SmsRechargeModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not drop a newer one.
        if (smsRechargeActivity == this) {
            smsRechargeActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        smsRechargeActivity = this;
        tvTitle.setText("短信充值");
        toolbar.setNavigationOnClickListener(view -> finish());
        // Packages show in three vertical columns.
        StaggeredGridLayoutManager mLayoutManager =
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rlTaocanList.setLayoutManager(mLayoutManager);
        rlTaocanList.setAdapter(smsPackAgeAdapter = new SmsPackAgeAdapter(rlTaocanList));
        smsPackAgeAdapter.setOnRVItemClickListener((parent, childView, position) -> {
                SmsPackAgeData data = smsPackAgeAdapter.getItem(position);
                // Copies the tapped package into the model before submitting, replacing any
                // earlier choice.
                smsRechargeModel.setDsp_id(data.getDsp_id());
                smsRechargeModel.setDsp_money(data.getDsp_money());
                smsRechargeModel.setDsp_smscount(data.getDsp_smscount());
                smsRechargePresenter.setModel(smsRechargeModel);
                smsRechargePresenter.submitRecharge();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                // The recharge log list does not scroll on its own.
                return false;
            }
        };
        rlRechargeLogList.setLayoutManager(linearLayoutManager);
        rlRechargeLogList.setAdapter(smsRechargeLogAdapter = new SmsRechargeLogAdapter(rlRechargeLogList));



        smsRechargePresenter.getSmsPackage();
        smsRechargePresenter.getSmsInfo();
        smsRechargePresenter.getSmsRechargeLog();
    }

    @Override
    public void setPackAgeData(List<SmsPackAgeData> list) {
        smsPackAgeAdapter.setData(list);
    }

    @Override
    public void getRechargeLogResult(List<SmsRechargeLogData> list) {
        // An empty log shows the tip; the adapter gets the list either way.
        if(list.size()>0){
            llTip.setVisibility(View.GONE);
        }else{
            llTip.setVisibility(View.VISIBLE);
        }
        smsRechargeLogAdapter.setData(list);
    }

    @Override
    public void submitRechargeResult(int code, String message, Object result) {
        if(code==1){
            // Records the pending payment as an SMS recharge before handing off to WeChat.
            BaseConfig.setPaytype("smsrecharge");
            showLoading("正在启用微信支付", 5000);
            PayReq request = new PayReq();
            // result is a Gson map of the payment fields; every key must be present, because
            // toString is called directly on each lookup.
            request.appId = ((LinkedTreeMap) result).get("appid").toString();
            request.partnerId = ((LinkedTreeMap) result).get("partnerid").toString();
            request.prepayId = ((LinkedTreeMap) result).get("prepayid").toString();
            // Fixed package value used by WeChat app-pay requests.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = ((LinkedTreeMap) result).get("noncestr").toString();
            request.timeStamp = ((LinkedTreeMap) result).get("timestamp").toString();
            request.sign = ((LinkedTreeMap) result).get("sign").toString();
            // For code 1 the message carries the order number, which stays on the model for
            // checkWechatPay after payment.
            smsRechargeModel.setOrderno(message);
            ApiConstant.WX_API.sendReq(request);
        }else{
            showToast(message);
        }
    }

    /**
     * 充值结果
     * @ -2 用户取消
     *@ -1 异常
     * @ 0 成功
     */
    public void payResult(int code,String error){
        // Every code first calls showLoading with null and 0; codes other than 0, -1 and -2 show
        // no toast.
        showLoading(null,0);
        switch (code){

            case -1:
                Toast.makeText(SmsRechargeActivity.this, "支付异常", Toast.LENGTH_LONG).show();
                break;
            case -2:
                Toast.makeText(SmsRechargeActivity.this, "您取消了支付", Toast.LENGTH_LONG).show();
                break;
            case 0:
                // The model still holds the order number from submitRechargeResult; the success
                // toast shows as soon as the check is requested, before its result arrives.
                smsRechargePresenter.setModel(smsRechargeModel);
                smsRechargePresenter.checkWechatPay();
                Toast.makeText(SmsRechargeActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void getSmsInfoResult(SmsInfoData data) {
        tvSmsUser.setText("短信账户：" + data.getMs_key());
        // A frozen count of "0" is left out: a remaining count of 120 with frozen 0 gives
        // (剩余120条), and with frozen 5 gives (剩余120条,发送冻结5条).
        tvSmsCountTip.setText("(剩余" + data.getMs_sms_count() + "条" + (data.getDj_sms_count().equals("0") ? "" : ",发送冻结" + data.getDj_sms_count() + "条") + ")");
    }

    @Override
    public void checkWechatPayResult(int code, String message, Object result) {
        // Any code of 1 or more refreshes the balance and the log; lower codes leave the screen
        // unchanged.
        if (code >= 1) {
            smsRechargePresenter.getSmsInfo();
            smsRechargePresenter.getSmsRechargeLog();
        }
    }

}
