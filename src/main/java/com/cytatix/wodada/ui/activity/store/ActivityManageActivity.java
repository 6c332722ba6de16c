/*
 * Shows the store's activity-management menu and turns each row tap into a page address, then
 * opens WebViewActivity with that address. Taps on the ll_czk and ll_jifen rows first check a
 * permission flag in the menu-permission map held by MainActivity.mainActivity, and show a toast
 * instead when it is not granted. The ll_lmhd row only shows the rl_dialog overlay, and rl_close
 * hides it again; neither opens a page.
 */
package com.cytatix.wodada.ui.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;

import java.util.Map;

public class ActivityManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;

    @BindView(R.id.ll_lianmeng)
    LinearLayout llLianmeng;
    @BindView(R.id.line_lianmeng)
    View lineLianmeng;
    @BindView(R.id.ll_coupon_manage)
    LinearLayout llCouponManage;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.ll_dlb)
    LinearLayout llDlb;
    @BindView(R.id.ll_czk)
    LinearLayout llCzk;
    @BindView(R.id.ll_lmhd)
    LinearLayout llLmhd;

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.ll_mansong)
    LinearLayout llMansong;
    @BindView(R.id.ll_xfdlb)
    LinearLayout llXfdlb;
    @BindView(R.id.ll_seckill)
    LinearLayout llSeckill;
    @BindView(R.id.ll_storedcard_md)
    LinearLayout llStoredcardMd;


    @Override
    public int getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("活动管理");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Makes the ll_lianmeng row and its divider visible whatever visibility the layout gives
        // them.
        llLianmeng.setVisibility(View.VISIBLE);
        lineLianmeng.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * ButterKnife routes taps on every listed id here by view id, including ll_alive, which has no
     * bound field in this class.
     */
    @OnClick({R.id.ll_alive, R.id.ll_coupon_manage, R.id.ll_czk, R.id.ll_dlb, R.id.ll_jifen, R.id.ll_lianmeng, R.id.ll_lmhd, R.id.ll_mansong, R.id.ll_seckill, R.id.rl_close, R.id.ll_xfdlb, R.id.ll_storedcard_md})
    public void onViewClicked(View view) {
        // An empty Url means no page to open. The dialog toggles and the failed permission checks
        // leave it empty, so the block after the switch starts nothing.
        String Url = "";
        // The map is read from the static MainActivity instance on every tap. A row is allowed
        // only when its key is present and its value is exactly "1", so {"interrule":"0"} or a
        // missing key both show the toast.
        Map<String, String> MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
        switch (view.getId()) {
            case R.id.ll_alive:
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=livelist";
                break;
            case R.id.ll_mansong:           //满返优惠
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=activitylist";
                break;
            case R.id.ll_xfdlb:             // 消费抵礼包
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=activitylistdlb";
                break;
            case R.id.ll_storedcard_md:     // 储值卡门店
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=activitylist&activitytype=4";
                break;
            // Only shows the overlay and leaves Url empty, so no page is opened.
            case R.id.ll_lmhd:
                rlDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_close:
                rlDialog.setVisibility(View.GONE);
                break;
            case R.id.ll_czk:
                // containsKey is checked first, so get never returns null for a missing key before
                // equals is called.
                if (MenuAuthMap.containsKey("storedcardrule") && MenuAuthMap.get("storedcardrule").equals("1")) {
                    Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=chuzhika";
                } else {
                    showToast("您还没有权限哦!");
                }
                break;
            case R.id.ll_coupon_manage:
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=couponmanage";
                break;
            case R.id.ll_dlb:
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=gift";
                break;
            case R.id.ll_jifen:           //积分
                if (MenuAuthMap.containsKey("interrule") && MenuAuthMap.get("interrule").equals("1")) {
                    Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=jifen";
                } else {
                    showToast("您还没有权限哦!");
                }
                break;
            case R.id.ll_seckill:
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=seckillmanage";
                break;
            case R.id.ll_lianmeng:
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=activitylistlmrule";
                break;
            default:
                break;
        }
        // Starts WebViewActivity only when a case set an address. The address goes in under the
        // "basebean" key.
        if (!Url.equals("")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putString("basebean", Url);
            intent.putExtras(bundle2);
            startActivity(intent);
        }

    }


}
