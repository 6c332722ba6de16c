/*
 * Recharge-success screen for a stored-value card. It shows the paid, given and total amounts from
 * the launching intent, each prefixed with ￥. The bt_shoukuan button starts StoredCardRecharge for
 * another recharge and closes this screen. Taps on the user-info row reach onViewClicked but
 * trigger no action.
 */
package com.cytatix.wodada.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.widget.CircleImageView;

public class StoredCardRechargeSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.bt_shoukuan)
    Button btShoukuan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.im_headImage)
    CircleImageView imHeadImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_czk)
    TextView tvCzk;
    @BindView(R.id.ll_czk)
    LinearLayout llCzk;
    @BindView(R.id.tv_kaquan)
    TextView tvKaquan;
    @BindView(R.id.ll_kaquan)
    LinearLayout llKaquan;
    @BindView(R.id.tv_inter)
    TextView tvInter;
    @BindView(R.id.ll_inter)
    LinearLayout llInter;
    @BindView(R.id.tv_hd)
    TextView tvHd;
    @BindView(R.id.ll_hd)
    LinearLayout llHd;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    String mi_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_stored_card_recharge_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("充值成功");

        Intent intent = getIntent();
        // The amounts arrive as strings and are shown as they are; string concatenation turns a
        // missing extra into "￥null".
        String paymoney = intent.getStringExtra("paymoney");
        String givemoney = intent.getStringExtra("givemoney");
        String totalmoney = intent.getStringExtra("totalmoney");

        tvPaymoney.setText("￥"+paymoney);
        // givemoney is shown in tvMoney. initView does not touch the other bound rows, so they
        // keep what the layout defines.
        tvMoney.setText("￥"+givemoney);
        tvTotalMoney.setText("￥"+totalmoney);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_shoukuan, R.id.ll_userinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_shoukuan:
                // finish runs right after startActivity, so pressing back on the recharge screen
                // does not return to this success page.
                Intent intent = new Intent(StoredCardRechargeSuccessActivity.this, StoredCardRecharge.class);
                startActivity(intent);
                finish();
                break;
            // The user-info row is registered for clicks but has no action.
            case R.id.ll_userinfo:
                break;
        }
    }
}
