/*
 * Shows a goods management menu whose four rows each open WebViewActivity on a different page of
 * the same handler, chosen by the refType query parameter. ButterKnife binds the views in
 * onCreate. initView sets the title and makes the toolbar's navigation button close the screen.
 * onViewClicked maps the tapped row to its URL and starts the web view.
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

public class GoodsCenterActivity extends BaseActivity {

    @BindView(R.id.ll_sku)
    LinearLayout llSku;
    @BindView(R.id.ll_yunfei)
    LinearLayout llYunfei;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("商品管理");

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_sku, R.id.ll_yunfei, R.id.ll_class, R.id.ll_goods})
    public void onViewClicked(View view) {
        // Left empty when the id matches no case, so the check below then starts nothing.
        String Url = "";
        switch (view.getId()) {
            case R.id.ll_sku:
                Url = "https://shop.example/mobile/dgAppCarousel.ashx?refType=goodssku";
                break;
            case R.id.ll_yunfei:
                Url = "https://shop.example/mobile/dgAppCarousel.ashx?refType=goodsfreight";
                break;
            case R.id.ll_class:
                Url = "https://shop.example/mobile/dgAppCarousel.ashx?refType=goodsclass";
                break;
            case R.id.ll_goods:
                Url = "https://shop.example/mobile/dgAppCarousel.ashx?refType=goodslist";
                break;
        }

        if (Url != "") {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The page URL is passed as a string extra under basebean, the same key the coupon
            // screen uses.
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            // Started without a request code, so this screen expects nothing back from the web
            // view.
            startActivity(intent);
        }
    }
}
