/*
 * Shows the result of a completed payment collection. initView reads the amount, the order number
 * and optional member details from the launching Intent and fills the header views. When the order
 * number is longer than ten characters, it asks the server for the order's breakdown. The response
 * overwrites the total, fills the paid amount, shows each deduction row only when its value is
 * above zero, and shows a QR code image when one is supplied. The request's subscription is kept
 * in orderDisposable so onDestroy can cancel it, and clicks either restart the scan-pay screen or
 * open the member's details in a web view.
 */
package com.cytatix.wodada.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.bean.OrderInfoData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.widget.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ScanPaySuccessActivity extends BaseActivity {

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
    @BindView(R.id.tv_hyzk)
    TextView tvHyzk;
    @BindView(R.id.ll_hyzk)
    LinearLayout llHyzk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.answer_qrcode)
    ImageView answerQrcode;
    @BindView(R.id.ll_answer_qrcode)
    LinearLayout llAnswerQrcode;
    /**
     * Member id read from the Intent in initView; the ll_userinfo click appends it to the member
     * detail request.
     */
    String mi_id="";
    /**
     * Saved in onSubscribe so onDestroy can cancel an order request still in flight; stays null
     * when getOrderInfo never runs.
     */
    Disposable orderDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_pay_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("收款成功");
        Intent intent = getIntent();
        String money=intent.getStringExtra("paymoney");
        String orderno=intent.getStringExtra("orderno");
        // Shows the Intent's amount at once; a successful order lookup later replaces it with the
        // order total.
        tvMoney.setText("￥"+money);
        // An exception while reading the member extras, such as a missing headerimg, is caught and
        // ignored, so the order lookup below still runs.
        try {
            mi_id=intent.getStringExtra("mi_id");
            String headerimg=intent.getStringExtra("headerimg");
            String nickname=intent.getStringExtra("nickname");
            // Member details are shown only when mi_id is neither "0" nor empty; for example,
            // mi_id "0" skips the nickname, the avatar and the visibility change.
            if(!mi_id.equals("0")&&!mi_id.equals("")){
                tvNickname.setText(nickname);
                // An empty avatar address falls back to the bundled default image instead of
                // starting a Glide load.
                if (!headerimg.isEmpty()) {
                    // Loads the avatar cropped to a circle and caches it on disk.
                    Glide.with(this).load(headerimg)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .bitmapTransform(new CropCircleTransformation(this))
                            .into(imHeadImage);
                } else {
                    imHeadImage.setImageResource(R.mipmap.defaultimg);
                }
                llUserinfo.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){

        }

        // The lookup runs only for an order number longer than ten characters, so a null, empty or
        // short value leaves only the Intent data on screen.
        if(orderno!=null&&orderno.length()>10){
            getOrderInfo(orderno);
        }
    }
    /**
     * Builds the orderinfo request from BaseConfig.Mid, BaseConfig.Sid and the order number, runs
     * it on the threads that setThread chooses, and fills the detail rows from the first order in
     * the reply.
     */
    protected void getOrderInfo(String orderno){
        Map<String,String> params = new HashMap<>();
        params.put("method","orderinfo");
        params.put("platform","android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        params.put("no",orderno);
        RxService.createApi(APIFunction.class)
                .getOrderInfoList(params)
                .compose(setThread())
                .subscribe(new Observer<List<OrderInfoData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        orderDisposable = d;
                    }

                    @Override
                    public void onNext(List<OrderInfoData> orderInfoData) {
                        // An empty list leaves every view as initView set it.
                        if (orderInfoData.isEmpty()) {
                            return;
                        }
                        tvPaymoney.setText("￥"+orderInfoData.get(0).getCo_paymoney());
                        tvMoney.setText("￥"+orderInfoData.get(0).getCo_total());
                        // Each deduction row is shown only when its value parses above zero; "0"
                        // or "0.00" keeps the row as the layout left it, while "5.5" shows
                        // "-￥5.5".
                        if(Float.valueOf(orderInfoData.get(0).getCo_stored_card_total())>0){
                            tvCzk.setText("-￥"+orderInfoData.get(0).getCo_stored_card_total());
                            llCzk.setVisibility(View.VISIBLE);
                        }
                        if(Float.valueOf(orderInfoData.get(0).getCo_cash())>0){
                            tvKaquan.setText("-￥"+orderInfoData.get(0).getCo_cash());
                            llKaquan.setVisibility(View.VISIBLE);
                        }
                        if(Float.valueOf(orderInfoData.get(0).getCo_inter_money_total())>0){
                            tvInter.setText("-￥"+orderInfoData.get(0).getCo_inter_money_total());
                            llInter.setVisibility(View.VISIBLE);
                        }
                        if(Float.valueOf(orderInfoData.get(0).getCo_activity_money_total())>0){
                            tvHd.setText("-￥"+orderInfoData.get(0).getCo_activity_money_total());
                            llHd.setVisibility(View.VISIBLE);
                        }
                        if(Float.valueOf(orderInfoData.get(0).getCo_vipdiscount())>0){
                            tvHyzk.setText("-￥"+orderInfoData.get(0).getCo_vipdiscount());
                            llHyzk.setVisibility(View.VISIBLE);
                        }
                        // A non-empty QR code address is fetched without disk caching, so each
                        // visit loads it again.
                        if(orderInfoData.get(0).getCommentqrcode().length()>0){
                            Glide.with(ScanPaySuccessActivity.this)
                                    .load(orderInfoData.get(0).getCommentqrcode())
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(answerQrcode);
                            llAnswerQrcode.setVisibility(View.VISIBLE);
                        }
                    }

                    // Failures are ignored, leaving the Intent values on screen.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to their views after the base class has set up the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending order request so its callback does not update the views of a destroyed
        // activity.
        if (orderDisposable != null) {
            orderDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.bt_shoukuan, R.id.ll_userinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens a new scan-pay screen and finishes this one, so pressing back does not return
            // to this result.
            case R.id.bt_shoukuan:
                Intent intent=new Intent(this,ScanPayActivity.class);
                startActivity(intent);
                finish();
                break;
            // Opens the member's detail page in WebViewActivity, passing the address under the
            // "basebean" key with mi_id appended.
            case R.id.ll_userinfo:
                String memberInfo = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberdetail&memberid="+mi_id+"&opentag=true";
                if (memberInfo != "") {
                    Intent intentweb = new Intent(this, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("basebean", memberInfo);
                    intentweb.putExtras(bundle);
                    startActivity(intentweb);
                }
                break;
        }
    }
}
