/*
 * Shows a screen with two rows, each of which opens WebViewActivity on its own coupon list page.
 * ButterKnife binds the views in onCreate, initView sets the title and makes the toolbar's
 * navigation button close the screen, and onViewClicked turns the tapped row into a URL and starts
 * the web view.
 */
package com.cytatix.wodada.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;

public class CouponThrowInActivity extends BaseActivity {

    @BindView(R.id.ll_yyht)
    LinearLayout llYyht;
    @BindView(R.id.ll_dpxq)
    LinearLayout llDpxq;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_throw_in;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("异业互投");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_yyht, R.id.ll_dpxq})
    public void onViewClicked(View view) {
        // Stays empty for an id that neither case matches, so the check below then starts nothing.
        String Url = "";
        switch (view.getId()) {
            case R.id.ll_yyht:
                Url = "https://shop.example/mobile/dgAppCarousel.ashx?refType=couponadlist";
                break;
            case R.id.ll_dpxq:
                Url = "https://shop.example/mobile/dgAppCarousel.ashx?refType=dpxqcouponlist";
                break;
        }

        if (Url != "") {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The URL reaches WebViewActivity as a string extra under the key basebean.
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            // For the two rows bound above the default branch applies, so the web view opens with
            // startActivity and no result is awaited.
            switch (view.getId()) {
                case R.id.rl_kefu_icon:
                case R.id.iv_kefu:
                    startActivityForResult(intent, 1002);
                    break;
                default:
                    startActivity(intent);
                    break;
            }
        }
    }
}
