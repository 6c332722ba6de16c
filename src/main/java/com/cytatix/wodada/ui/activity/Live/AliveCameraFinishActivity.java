/*
 * Shows the streamer's end-of-broadcast summary and lets it be shared to WeChat as a QR-code
 * image. initView reads the login values from the "logininfo" preferences and the room id from the
 * intent, and loads them into the model. It then asks the presenter for the room statistics and
 * the share image, whose results arrive through the contract callbacks getAliveRoomInfoResult and
 * getShareImgResult. The first fills the text views and loads the avatar and blurred background;
 * the second stores the QR-code URL in qrcodeurl, which onViewClicked needs before it will share.
 * Network images are fetched on the io scheduler and applied on the main thread.
 */
package com.cytatix.wodada.ui.activity.Live;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.mvp.contract.AliveCameraFinishContract;
import com.cytatix.wodada.mvp.model.AliveCameraFinishModel;
import com.cytatix.wodada.mvp.presenter.AliveCameraFinishPresenter;
import com.cytatix.wodada.util.ImageUtil;
import com.cytatix.wodada.util.RxImageUtils;
import com.cytatix.wodada.util.RxPermissionsUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 主播端直播结束界面
 *
 */

public class AliveCameraFinishActivity extends BaseActivity<AliveCameraFinishPresenter> implements AliveCameraFinishContract.View {

    //直播客户端对应的信息
    @BindView(R.id.play_head)
    ImageView playHead;
    @BindView(R.id.play_name)
    TextView playName;
    @BindView(R.id.play_ID)
    TextView playID;
    @BindView(R.id.play_seenum)
    TextView playSeenum;
    @BindView(R.id.play_follower)
    TextView playFollower;
    @BindView(R.id.play_order)
    TextView playOrder;
    @BindView(R.id.play_ing)
    TextView playIng;
    @BindView(R.id.play_like)
    TextView playLike;
    @BindView(R.id.play_deal)
    TextView playDeal;
    @BindView(R.id.play_time)
    TextView playTime;
    @BindView(R.id.play_wx)
    ImageView playWx;
    @BindView(R.id.play_py)
    ImageView playPy;
    @BindView(R.id.play_ok)
    Button playOk;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.textView44)
    TextView textView44;
    @BindView(R.id.textView42)
    TextView textView42;
    @BindView(R.id.textView43)
    TextView textView43;
    @BindView(R.id.play_dsrs)
    TextView playDsrs;
    @BindView(R.id.play_dsmoney)
    TextView playDsmoney;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.textView45)
    TextView textView45;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    /**
     * Room id from the launching intent's "roomid" extra; initView reads the extras directly, so
     * starting this activity without extras throws.
     */
    String roomid = "";
    /**
     * Model and presenter are built at field initialisation so that initView can fill the model
     * and attach it before any request is made.
     */
    AliveCameraFinishModel aliveCameraFinishModel = new AliveCameraFinishModel();
    AliveCameraFinishPresenter aliveCameraFinishPresenter = new AliveCameraFinishPresenter(this);

    /**
     * QR-code image URL used for sharing; it stays empty until getShareImgResult receives a
     * positive code, and onViewClicked refuses to share while it is empty.
     */
    String qrcodeurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alive_camera_finish;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Transparent status bar without fitsSystemWindows, so the layout draws beneath the status
        // bar.
        mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();

        Intent intent = getIntent();
        // Missing preference keys fall back to empty strings, which are passed to the model
        // unchanged.
        SharedPreferences sp = getSharedPreferences("logininfo", MODE_PRIVATE);
        String wxid = sp.getString("wxid", "");
        String alivetoken = sp.getString("alivetoken", "");
        roomid = intent.getExtras().getString("roomid");

        aliveCameraFinishModel.setWxid(wxid);
        aliveCameraFinishModel.setRoomid(roomid);
        aliveCameraFinishModel.setToken(alivetoken);

        // setModel is called before the two requests so that the wxid, room id and token set above
        // are in place when they are issued.
        aliveCameraFinishPresenter.setModel(aliveCameraFinishModel);
        aliveCameraFinishPresenter.getAliveRoomInfo();
        aliveCameraFinishPresenter.getShareImg();

    }

    @Override
    public void getAliveRoomInfoResult(List<AliveRoomInfoData> list) {
        // Only the first entry is used; the list must hold at least one element or get(0) throws.
        AliveRoomInfoData data = list.get(0);
        playName.setText(data.getNick());//主播名称
        playFollower.setText(data.getFans());//粉丝数
        playLike.setText(data.getGoods());//热度
        playOrder.setText(data.getOrders());//下单人数
        playDeal.setText(data.getOrdermoney());//成交金额
        playIng.setText(data.getTotalmembers());//观众人数
        // The same total-members value fills both playIng and playSeenum, the latter with the 次
        // suffix.
        playSeenum.setText(data.getTotalmembers() + "次");//总观看人数
        playID.setText("直播ID:" + data.getRoomid());//直播ID
        String duration = data.getDuration();
        playDsrs.setText(data.getRewardcount());//打赏人数
        // An empty reward amount is shown as 0; every other value is displayed exactly as
        // returned.
        playDsmoney.setText(data.getRewardmoney().equals("") ? "0" : data.getRewardmoney());//打赏金额

        // Time, avatar and background are set only when both duration and picture are non-empty;
        // otherwise playTime keeps its layout text and no image loads.
        if (!duration.equals("") && !data.getPicture().equals("")) {
            // Duration is a count of seconds; Long.valueOf throws NumberFormatException if it is
            // not a plain integer.
            long oldtime = Long.valueOf(duration);
            long time3 = oldtime;
            // Splits the seconds into hours, minutes and seconds, e.g. 3725 gives 1 hour, 62 % 60
            // = 2 minutes and 5 seconds, shown as 01:02:05.
            long hour1 = time3 / 3600;
            long minute1 = time3 / 60 % 60;
            long second1 = time3 % 60;
            String newhour = "";
            String newminute = "";
            String newsecond = "";
            // Each part below 10 gets a leading zero; hours are not capped, so 360000 seconds
            // shows as 100:00:00.
            if (hour1 >= 0 && hour1 < 10) {
                newhour = "0" + hour1;
            } else {
                newhour = "" + hour1;
            }
            if (minute1 >= 0 && minute1 < 10) {
                newminute = "0" + minute1;
            } else {
                newminute = "" + minute1;
            }

            if (second1 >= 0 && second1 < 10) {
                newsecond = "0" + second1;
            } else {
                newsecond = "" + second1;
            }
            //直播时长
            playTime.setText(newhour + ":" + newminute + ":" + newsecond);
            // The avatar loads only for a non-empty URL, cropped to a circle, with both source and
            // transformed images kept in Glide's disk cache.
            if (!data.getAvatar().equals("")) {

                Glide.with(AliveCameraFinishActivity.this)
                        .load(data.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .bitmapTransform(new CropCircleTransformation(this))
                        .into(playHead);// 主播头像

            }

            // The picture is decoded off the main thread by RxImageUtils.GetLocalOrNetBitmap, then
            // blurred and set inside the callback handed to requestWriteExternalStorage; errors
            // are only printed.
            Observable.just(data.getPicture()).subscribeOn(Schedulers.io())
                    .map(RxImageUtils::GetLocalOrNetBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .cache()
                    .subscribe(bitmap -> RxPermissionsUtils.requestWriteExternalStorage(this, () -> {
                        Bitmap newBm = ImageUtil.GaussianBlur(bitmap, 30, false);
                        // ivBg is checked because the binding's unbind nulls it and the image may
                        // arrive after that; a null blur result leaves the background unchanged.
                        if (ivBg != null && newBm != null) {
                            ivBg.setImageBitmap(newBm);
                        }
                    }), Throwable::printStackTrace);


        }


    }

    @OnClick({R.id.play_py, R.id.play_ok, R.id.play_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Falls through into play_py, so both share buttons run the same code; the target
            // scene is chosen from the clicked view's id further down.
            case R.id.play_wx:

            case R.id.play_py:
                // Sharing needs the URL set by getShareImgResult; until it arrives only a toast is
                // shown.
                if (qrcodeurl.equals("")) {
                    showToast("分享二维码生成中,请稍候再点击分享!");
                    return;
                }
                // Closed once the download ends, before the permission is asked, or when it fails.
                showLoading("", null);

                if (!qrcodeurl.equals("")) {
                    // Downloads the QR-code bitmap on the io scheduler and builds the share
                    // request on the main thread.
                    Observable.just(qrcodeurl).subscribeOn(Schedulers.io())
                            .map(RxImageUtils::GetLocalOrNetBitmap)
                            .observeOn(AndroidSchedulers.mainThread())
                            .cache()
                            .doOnNext(bitmap -> closeLoading())
                            .subscribe(bitmap -> RxPermissionsUtils.requestWriteExternalStorage(this, () -> {
                                // The full bitmap is sent as the image and an 80×80 filtered copy
                                // as the thumbnail; a non-square image is stretched to fit.
                                final int THUMB_SIZE = 80;
                                WXImageObject imgObj = new WXImageObject(bitmap);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imgObj;
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                                msg.setThumbImage(thumbBmp);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();

                                // The current time in milliseconds tags the request, so each share
                                // gets its own transaction string.
                                req.transaction = String.valueOf(System.currentTimeMillis());
                                req.message = msg;

                                // play_wx sends to a chat session; play_py, the only other button
                                // reaching here, posts to the Timeline.
                                req.scene = view.getId() == R.id.play_wx ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                                // Sends through the static ApiConstant.WX_API handle.
                                ApiConstant.WX_API.sendReq(req);
                            }), throwable -> closeLoading());
                }


                break;
            case R.id.play_ok:
                // Confirming the summary just finishes this activity.
                finish();
                break;
        }
    }

    @Override
    public void getShareImgResult(int code, String ret, Object object) {
        // A positive code means success: object is Gson's untyped map, whose "qrcode" entry
        // becomes the share URL; otherwise qrcodeurl stays empty and sharing remains blocked.
        if (code > 0) {
            qrcodeurl = ((LinkedTreeMap) object).get("qrcode").toString();
        } else {
            showToast("分享二维码生成失败!");
        }
    }
}
