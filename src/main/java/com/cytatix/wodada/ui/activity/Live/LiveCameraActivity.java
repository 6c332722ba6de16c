package com.cytatix.wodada.ui.activity.Live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.detect.TaoFaceFilter;
import com.alivc.live.filter.TaoBeautyFilter;
import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.AliveRoomCommentData;
import com.cytatix.wodada.bean.AliveRoomInLogData;
import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.bean.AliveRoomMemberData;
import com.cytatix.wodada.bean.GoodsListData;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.mvp.contract.LiveCameraContract;
import com.cytatix.wodada.mvp.model.LiveCameraModel;
import com.cytatix.wodada.mvp.presenter.LiveCameraPresenter;
import com.cytatix.wodada.ui.Adapter.AliveCameraGoodsAdapter;
import com.cytatix.wodada.ui.Adapter.AliveCommentListAdapter;
import com.cytatix.wodada.ui.Adapter.AliveMemberListAdapter;
import com.cytatix.wodada.ui.activity.MiniActivity;
import com.cytatix.wodada.util.Base64BitmapUtil;
import com.cytatix.wodada.util.DateUtil;
import com.cytatix.wodada.util.DialogUtil;
import com.cytatix.wodada.util.RxImageUtils;
import com.cytatix.wodada.util.RxPermissionsUtils;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;
import org.salient.artplayer.exo.ExoPlayer;

/**
 * Serves as the View of LiveCameraContract. The presenter calls back into the get...Result methods
 * and setConfigSet, and each callback updates the bound views and writes query cursors back onto
 * the shared liveCameraModel, followed by setModel. Fields are declared throughout the class, near
 * the code that uses them.
 */
public class LiveCameraActivity extends BaseActivity<LiveCameraPresenter> implements LiveCameraContract.View {
    /**
     * Set true only in onPreviewStarted. pushRestart does nothing while this is false, so onStart
     * on the first launch, before any preview has run, leaves the freshly built pusher alone.
     */
    boolean ALiveIsInit = false;
    /**
     * Keeps the network-failure dialogs to one at a time. onReconnectFail and onConnectFail check
     * and set it. The dialog buttons, cancel listeners, onReconnectSucceed, AliveStartPush and
     * pushRestart clear it again.
     */
    boolean showDialog = false;

    /**
     * Handles every bound control in one switch. Each toggle flips its boolean field, calls the
     * matching pusher setter and swaps the button's top drawable, so the icon follows the field.
     * The same fields are read again when the pusher is rebuilt, so a toggle survives pushRestart.
     */
    @OnClick({R.id.btn_exit, R.id.btn_meiyan, R.id.btn_duijiao, R.id.btn_fanzhuan, R.id.btn_shanguangdeng, R.id.btn_qingping, R.id.btn_jingyin, R.id.btn_jingxiang, R.id.btn_chongxinlj, R.id.btn_share, R.id.btn_showgoods, R.id.rl_beauty_set, R.id.btn_meiyanshow, R.id.ll_goods_list, R.id.rv_goods_list, R.id.iv_add_goods, R.id.ll_fanhui, R.id.btn_showmore, R.id.rl_camera_set, R.id.btn_tuijiansp, R.id.ll_jiesu, R.id.switchViewMeiYan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // bool_jingyin is also reapplied in onPreviewStarted and again 2000 ms after
            // AliveStartPush runs. That keeps a rebuilt pusher muted or unmuted as last chosen.
            case R.id.btn_jingyin:
                //静音
                if (!bool_jingyin) {
                    mAlivcLivePusher.setMute(true);//设置静音
                    bool_jingyin = true;
                    showToast("已静音");
                    Drawable top = getResources().getDrawable(R.mipmap.icon_close_jingyin);
                    btnJingyin.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                } else {
                    mAlivcLivePusher.setMute(false);//取消静音
                    bool_jingyin = false;
                    showToast("已取消静音");
                    Drawable top = getResources().getDrawable(R.mipmap.icon_open_jingyin);
                    btnJingyin.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                }
                break;
            case R.id.switchViewMeiYan:
            case R.id.btn_meiyan:
                // In external mode no beauty filter applies. The switch is set back to bool_meiyan
                // so it keeps showing the unchanged state, and the method returns before touching
                // the pusher.
                if (isVideo) {
                    switchViewMeiYan.setOpened(bool_meiyan);
                    showToast("你正在使用外部推流，此功能失效");
                    return;
                }
                if (bool_meiyan) {
                    // bool_meiyan is what initAliveSet reads when it builds a new config. Flipping
                    // it here is therefore what carries the choice into a pusher rebuilt by
                    // pushRestart.
                    mAlivcLivePushConfig.setBeautyOn(false);
                    mAlivcLivePusher.setBeautyOn(false);//关闭美颜
                    bool_meiyan = false;
                    switchViewMeiYan.setOpened(bool_meiyan);
                    showToast("已关闭美颜");
                } else {
                    mAlivcLivePushConfig.setBeautyOn(true);
                    mAlivcLivePusher.setBeautyOn(true);//开启美颜
                    bool_meiyan = true;
                    switchViewMeiYan.setOpened(bool_meiyan);
                    showToast("已开启美颜");
                }
                break;
            case R.id.btn_duijiao:
                //点击自动对焦时，
                if (autofocus) {
                    autofocus = false;
                    mAlivcLivePusher.setAutoFocus(false);
                    showToast("已关闭自动对焦功能");
                    Drawable top = getResources().getDrawable(R.mipmap.icon_close_duijiao);
                    btnDuijiao.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                } else {
                    autofocus = true;
                    //当autofocus时，设置autofocus属性为true
                    mAlivcLivePusher.setAutoFocus(true);
                    showToast("已开启自动对焦功能");
                    Drawable top = getResources().getDrawable(R.mipmap.icon_open_duijiao);
                    btnDuijiao.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                }

                break;
            case R.id.btn_fanzhuan:
                // bool_fanzhuan true means the back camera is in use: the flash case below only
                // works when it is true, and the mirror case only when it is false. Moving to the
                // back camera also forces push and preview mirroring off and resets isPushMirror.
                // Moving back to the front leaves mirroring off until the mirror button is
                // pressed.
                if (!bool_fanzhuan) {
                    mAlivcLivePusher.switchCamera();//设置切换相机
                    bool_fanzhuan = true;
                    showToast("已切换至后置摄像头");

                    //切换为后置摄像头时，应该默认为设置为正像
                    mAlivcLivePusher.setPushMirror(false);
                    //预览默认为正像
                    mAlivcLivePusher.setPreviewMirror(false);
                    isPushMirror = false;
                    Drawable top = getResources().getDrawable(R.mipmap.icon_jingxiang_open);
                    btnJingxiang.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                } else {
                    mAlivcLivePusher.switchCamera();//设置切换相机
                    bool_fanzhuan = false;
                    showToast("已切换至前置摄像头");
                }
                break;
            case R.id.btn_shanguangdeng:
                //如果为前置时，不开启闪光灯
                if (!bool_fanzhuan) {
                    showToast("使用前置摄像头无法使用闪光灯");
                    return;
                }
                // bool_shanguangdeng is read again in onPreviewStarted, which turns the flash on
                // for a rebuilt pusher only while the back camera is selected.
                if (!bool_shanguangdeng) {
                    mAlivcLivePusher.setFlash(true);//设置是否开启闪光灯
                    bool_shanguangdeng = true;
                    showToast("已开启闪光灯");
                    Drawable top = getResources().getDrawable(R.mipmap.icon_open_sanguangdeng);
                    btnShanguangdeng.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                } else {
                    mAlivcLivePusher.setFlash(false);//设置是否开启闪光灯
                    bool_shanguangdeng = false;
                    showToast("已关闭闪光灯");
                    Drawable top = getResources().getDrawable(R.mipmap.icon_close_sanguangdeng);
                    btnShanguangdeng.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                }
                break;
            case R.id.btn_jingxiang:
                // Mirroring is offered only on the front camera and only in camera mode. Both
                // guards return before any field or pusher state changes.
                if (bool_fanzhuan) {
                    showToast("使用后置摄像头无法使用镜像");
                    return;
                }
                if (isVideo) {
                    showToast("你正在使用外部推流，此功能失效");
                    return;
                }
                if (isPushMirror) {
                    // 推流画面和预览画面都不启用镜像
                    mAlivcLivePusher.setPushMirror(false);
                    mAlivcLivePusher.setPreviewMirror(false);
                    isPushMirror = false;
                    showToast("镜像已开启");
                    Drawable top = getResources().getDrawable(R.mipmap.icon_jingxiang_open);
                    btnJingxiang.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                } else {
                    mAlivcLivePusher.setPushMirror(true);
                    mAlivcLivePusher.setPreviewMirror(true);
                    isPushMirror = true;
                    showToast("镜像已关闭");
                    Drawable top = getResources().getDrawable(R.mipmap.icon_jingxiang);
                    btnJingxiang.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                }
                break;
            case R.id.btn_chongxinlj:
                // The callback's i of -1 is DialogInterface.BUTTON_POSITIVE. Only that button runs
                // pushRestart, and the other button just closes the dialog.
                DialogUtil.showDialogMessage(LiveCameraActivity.this, "提示", "确认重新连接推流吗？(建议出现黑屏,断流再执行此操作)",
                        new String[]{"取消", "重新连接"}, (dialogInterface, i) -> {
                            if (i == -1) {
                                //重新连接推流
                                pushRestart();
                            }
                        }).show();
                break;
            case R.id.btn_share:
                // qrcodeurl stays empty until getShareImgResult stores the server's QR value. A
                // share tap before that reply only shows a toast.
                if (qrcodeurl.equals("")) {
                    showToast("分享二维码生成中,请稍候再点击分享!");
                    return;
                }
                DialogUtil.showDialogList(LiveCameraActivity.this, new String[]{"分享给微信好友", "分享到微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which 0 shares to a chat, and anything else to the timeline. When the QR
                        // value is a base64 data URI, the bitmap is decoded from it. Otherwise
                        // qrcodeurl is loaded on the io scheduler, and storage permission is
                        // requested before sharing.
                        if (qrcodeurl.indexOf("data:image") > -1 && qrcodeurl.indexOf("base64") > -1) {
                            Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(qrcodeurl);
                            showdialog(bitmap, which);
                        } else {
                            showLoading("", null);
                            // The value is loaded off the main thread and the result is delivered
                            // back on it. A load failure ends in the error consumer, which closes
                            // the loading view opened just above.
                            Observable.just(qrcodeurl).
                                    subscribeOn(Schedulers.io())
                                    .map(url -> RxImageUtils.GetLocalOrNetBitmap(url))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .cache()
                                    .subscribe(imagebitmap -> {
                                        RxPermissionsUtils.requestWriteExternalStorage(LiveCameraActivity.this, () -> {
                                            closeLoading();
                                            showdialog(imagebitmap, which);
                                        });
                                    }, throwable -> {
                                        closeLoading();
                                        showToast("分享图片加载失败!");
                                    });
                        }
                    }
                }).show();

                break;
            case R.id.ll_jiesu:
            case R.id.btn_exit:
                // The main position ends the whole live through CloseAlive, and the dialog title
                // carries the current viewer count text. Any other position asks the presenter to
                // hand the live back to the main position and then leaves through onBackPressed.
                if (ismainjiwei.equals("1")) {
                    dialogConfirm.setTitle("当前有" + tvPeopleNum.getText() + "观看直播")
                            .setMessage("关闭后将直接停止推流，不可续播，您确定要结束本次直播吗?").setCancleButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).setConfrimButton("关闭直播", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        CloseAlive();
                    }).create().show();
                } else {
                    DialogUtil.showDialogMessage(LiveCameraActivity.this, "提示", "立即退出当前直播间?退出后将切换给主机位",
                            new String[]{"取消", "确定退出"}, (dialogInterface, i) -> {
                                if (i == -1) {
                                    liveCameraPresenter.CloseAliveChangeJiwei();
                                    onBackPressed();
                                }
                            }).show();
                }
                break;
            case R.id.btn_qingping:
                // Clearing hides the top bar and the comment area. It also pauses polling, because
                // the timer task skips its four queries while clearingScreenLayout is true.
                if (clearingScreenLayout) {
                    clearingScreenLayout = false;
                    rlAreaTop.setVisibility(View.VISIBLE);
                    flAreaComment.setVisibility(View.VISIBLE);
                } else {
                    clearingScreenLayout = true;
                    rlAreaTop.setVisibility(View.GONE);
                    flAreaComment.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_showgoods:
                // Toggles the goods strip between VISIBLE and GONE. initView makes the strip
                // visible at start.
                if (llGoodsList.getVisibility() == View.VISIBLE) {
                    llGoodsList.setVisibility(View.GONE);
                } else {
                    llGoodsList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_add_goods:
            case R.id.ll_goods_list:
            case R.id.rv_goods_list:
            case R.id.btn_tuijiansp:
                // Only the main position may recommend goods. Other phones get a refusal toast,
                // and the goods adapter's item click applies the same rule.
                if (ismainjiwei.equals("1")) {
                    showClassGoodsList();
                } else {
                    showToast("您无权限进行商品推荐");
                }
                break;
            case R.id.btn_meiyanshow:
                rlBeautySet.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_beauty_set:
                rlBeautySet.setVisibility(View.GONE);
                break;
            case R.id.btn_showmore:
                // The camera settings panel only opens in camera mode. Tapping its background in
                // camera mode closes it again.
                if (isVideo) {
                    showToast("你正在使用外部推流，此功能失效");
                } else {
                    rlCameraSet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_fanhui:
                dialogConfirm.setTitle("返回上一级页面?").setMessage("不会结束直播").setCancleButton("取消",
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }).setConfrimButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    onBackPressed();
                }).create().show();
                break;
            case R.id.rl_camera_set:
                if (isVideo) {
                    showToast("你正在使用外部推流，此功能失效");
                } else {
                    rlCameraSet.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Tears down the camera pusher and builds a new one from the current toggle fields. It acts
     * only when a pusher exists, a preview has started (ALiveIsInit) and this phone is the pushing
     * position (iscurrentjiwei "1"); otherwise nothing happens. It runs from onStart and from the
     * reconnect button. Pushing does not resume here; it restarts when setConfigSet next sees this
     * phone as pushing and not pushing.
     */
    private void pushRestart() {
        showDialog = false;
        if (mAlivcLivePusher != null && ALiveIsInit && iscurrentjiwei.equals("1")) {
            if (NetWorkErrorDialog != null && NetWorkErrorDialog.isShowing()) {
                // The cancel listener is swapped for a no-op before cancelling. Otherwise
                // cancelling a dialog built by showNetWorkError would run its network check and
                // could finish the activity or show the dialog again.
                NetWorkErrorDialog.setOnCancelListener(dialogInterface -> {
                });
                NetWorkErrorDialog.cancel();
            }
            if (mAlivcLivePusher != null) {
                // Stop errors are swallowed one at a time, so destroy still runs when the pusher
                // rejects stopPush or stopPreview in its current state.
                try {
                    if (mAlivcLivePusher.isPushing()) {
                        mAlivcLivePusher.stopPush();
                    }
                } catch (Exception error) {
                }
                try {
                    mAlivcLivePusher.stopPreview();
                } catch (Exception error) {
                }
                mAlivcLivePusher.destroy();
                mAlivcLivePusher.setLivePushInfoListener(null);
                mAlivcLivePusher = null;
            }
            // The status must be read before initAliveSet, because initMpush resets mSurfaceStatus
            // to UNINITED. The saved value is the only record of whether the surface is still
            // alive.
            SurfaceStatus status = mSurfaceStatus;
            initAliveSet();
            // A surface still alive sends no new surfaceCreated, so the new pusher's preview starts here.
            if (status != SurfaceStatus.DESTROYED) {
                // mSurfaceStatus is now UNINITED, so this call takes the first-creation branch,
                // which starts the preview and schedules AliveStartPush for the new pusher.
                mSurfaceCallback.surfaceCreated(mSurfaceView.getHolder());
            }
        }
    }

    /**
     * Opens the goods recommendation screen for this room, passing pushGuid as "roomid" with
     * request code 10005. Failures while showing the loading dialog are ignored so the screen
     * still opens.
     */
    private void showClassGoodsList() {
        try {
            DialogUtil.showLoading(LiveCameraActivity.this, "加载中...", 1200).show();
        } catch (Exception e) {
        }
        Intent intent = new Intent(LiveCameraActivity.this, AliveGoodsTuijianActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("roomid", pushGuid);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10005);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code triggers the refresh, so the goods strip also reloads after a plain back
        // press from that screen.
        if (requestCode == 10005) {
            liveCameraPresenter.getMyTjGoodsList();
        }
    }

    /**
     * Marks the shared model with updatestatetype "end" before updateRoomState.
     * updateRoomStateResult checks that type to open the finish screen, and it also closes the
     * loading view shown here.
     */
    private void CloseAlive() {
        showLoading("请稍候...", null);
        liveCameraModel.setUpdatestatetype("end");
        liveCameraPresenter.setModel(liveCameraModel);
        liveCameraPresenter.updateRoomState();
    }

    /**
     * Sends the bitmap to WeChat as an image message with an 80 by 80 scaled thumbnail
     * (THUMB_SIZE). i of 0 targets a chat session, and any other value targets the timeline. The
     * transaction is the current time in milliseconds, so each request carries its own id.
     */
    private void showdialog(Bitmap bitmap, int i) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.setThumbImage(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        ApiConstant.WX_API.sendReq(req);
    }


    /**
     * Camera preview target. It is shown in camera mode, and the pusher draws into it once
     * surfaceCreated starts the preview.
     */
    @BindView(R.id.camera_surface)
    SurfaceView mSurfaceView;
    @BindView(R.id.videoplayer)
    VideoView mVideopPlayer;

    /**
     * Records the preview surface state. initMpush sets UNINITED, surfaceCreated moves it to
     * CREATED or RECREATED while starting the preview, surfaceChanged sets CHANGED and
     * surfaceDestroyed sets DESTROYED. A preview starts only from UNINITED or DESTROYED.
     */
    private SurfaceStatus mSurfaceStatus;
    /**
     * Stays null in external mode, after onBackPressed, and briefly inside pushRestart. Later
     * callbacks either check it for null or run inside a try block.
     */
    AlivcLivePusher mAlivcLivePusher;
    /**
     * Built anew in each initAliveSet call, from the toggle fields and the stored beauty values.
     */
    AlivcLivePushConfig mAlivcLivePushConfig;
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Only set here, so the asynchronous preview and push calls are the ones used.
     */
    boolean mAsync = true;

    @BindView(R.id.image_user)
    ImageView imageUser;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.btn_exit)
    ImageButton btnExit;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_onlinecount)
    TextView tvOnlinecount;
    @BindView(R.id.llayout_user_info)
    LinearLayout llayoutUserInfo;
    @BindView(R.id.ll_member_list)
    RecyclerView llMemberList;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.scroll_comment)
    ScrollView scrollComment;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.ll_tuiliuzhong)
    LinearLayout llTuiliuzhong;
    @BindView(R.id.tv_alivestate)
    TextView tvAlivestate;
    @BindView(R.id.btn_meiyan)
    TextView btnMeiyan;
    @BindView(R.id.btn_duijiao)
    TextView btnDuijiao;
    @BindView(R.id.btn_fanzhuan)
    TextView btnFanzhuan;
    @BindView(R.id.btn_shanguangdeng)
    TextView btnShanguangdeng;
    @BindView(R.id.btn_qingping)
    ImageButton btnQingping;
    @BindView(R.id.btn_jingyin)
    TextView btnJingyin;
    @BindView(R.id.btn_jingxiang)
    TextView btnJingxiang;
    @BindView(R.id.btn_chongxinlj)
    ImageButton btnChongxinlj;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.btn_tuijiansp)
    ImageButton btnTuijiansp;
    @BindView(R.id.rLayout_pop)
    RelativeLayout rLayoutPop;
    @BindView(R.id.rl_area_top)
    RelativeLayout rlAreaTop;
    @BindView(R.id.fl_area_comment)
    FrameLayout flAreaComment;
    /**
     * All three adapters are created in initViewSet, and the poll results feed them.
     */
    AliveMemberListAdapter aliveMemberListAdapter;
    AliveCommentListAdapter aliveCommentListAdapter;
    AliveCameraGoodsAdapter aliveCameraGoodsAdapter;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    /**
     * Plays another position's play stream while this phone is not the pushing position.
     * setConfigSet shows it after a 10 s delay and stops it when this phone starts pushing.
     */
    @BindView(R.id.yulanvideo)
    VideoView yulanvideo;
    /**
     * Tip overlay whose text setConfigSet sets whenever the pushing position changes.
     */
    @BindView(R.id.rl_jiweichange_tip)
    RelativeLayout rlJiweichangeTip;
    @BindView(R.id.tv_jiweichange_tip)
    TextView tvJiweichangeTip;
    /**
     * The seven seek bars share onSeekBarChangeListener. Each one maps to one key in the
     * alivebeautypara preferences, which GetBeautyPara reads back.
     */
    @BindView(R.id.beauty_cheekpink_seekbar)
    SeekBar beautyCheekpinkSeekbar;
    @BindView(R.id.cheekpink)
    TextView cheekpink;
    @BindView(R.id.beauty_white_seekbar)
    SeekBar beautyWhiteSeekbar;
    @BindView(R.id.white)
    TextView white;
    @BindView(R.id.beauty_skin_seekbar)
    SeekBar beautySkinSeekbar;
    @BindView(R.id.skin)
    TextView skin;
    @BindView(R.id.beauty_ruddy_seekbar)
    SeekBar beautyRuddySeekbar;
    @BindView(R.id.ruddy)
    TextView ruddy;
    @BindView(R.id.beauty_thinface_seekbar)
    SeekBar beautyThinfaceSeekbar;
    @BindView(R.id.thinface)
    TextView thinface;
    @BindView(R.id.beauty_shortenface_seekbar)
    SeekBar beautyShortenfaceSeekbar;
    @BindView(R.id.shortenface)
    TextView shortenface;
    @BindView(R.id.beauty_bigeye_seekbar)
    SeekBar beautyBigeyeSeekbar;
    @BindView(R.id.bigeye)
    TextView bigeye;
    @BindView(R.id.rl_beauty_set)
    RelativeLayout rlBeautySet;
    @BindView(R.id.btn_meiyanshow)
    ImageButton btnMeiyanshow;
    @BindView(R.id.ll_live_in)
    LinearLayout llLiveIn;
    @BindView(R.id.tv_live_in)
    TextView tvLiveIn;
    @BindView(R.id.tv_buying)
    TextView tvBuying;
    @BindView(R.id.ll_buying)
    LinearLayout llBuying;
    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.iv_add_goods)
    ImageView ivAddGoods;
    @BindView(R.id.btn_showgoods)
    ImageButton btnShowgoods;
    @BindView(R.id.btn_showmore)
    ImageButton btnShowmore;
    @BindView(R.id.switchViewMeiYan)
    SwitchView switchViewMeiYan;
    @BindView(R.id.rl_camera_set)
    RelativeLayout rlCameraSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_camera;
    }

    /**
     * The launch extras, kept so that showNetWorkError can write the current toggles into them and
     * return them with result code -100.
     */
    Bundle pageBundle;
    /**
     * Room id. It is used in the default push URL, passed to the goods screen and the finish
     * screen as "roomid", and set on the model as roomid.
     */
    private String pushGuid = "";
    String alivetitle = "";
    String alivelogo = "";
    /**
     * These defaults are replaced in initView by the launch extras. Bundle.getBoolean gives false
     * for any absent key.
     */
    boolean bool_meiyan = true;          //美颜
    boolean bool_jingyin = false;        //静音
    boolean bool_fanzhuan = false;      //翻转
    // 默认摄像头为前置，因此设置关闭闪光灯
    boolean bool_shanguangdeng = false;   //闪光灯
    /**
     * true selects landscape: initView swaps rl_video's size and locks the orientation, and
     * initAliveSet sets a landscape preview on the config.
     */
    boolean bool_hengping = true;
    /**
     * Resolution code read in initAliveSet: 1 gives 720P, 2 or 3 give 1080P, and any other value
     * gives 480P. getInt returns 0 for an absent key, which therefore gives 480P.
     */
    int fenbianlv = 1;
    private String play_ispay = "0";
    private String play_paymoney = "";
    private String play_back_paymoney = "";
    private String play_free_timer = "";
    private String logo = "";
    private String task_push_id = "";
    private String class_id = "";
    private String valid_code = "";
    private String videosrc = "";
    /**
     * Edge length in pixels of the square thumbnail attached to shared images.
     */
    private static final int THUMB_SIZE = 80;

    @Override
    protected void onDestroy() {
        MediaPlayerManager.instance().releasePlayerAndView(this);
        onBackPressed();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In external mode the player may consume Back. The chronometer and pusher are handled
        // only on the camera branch; the polling timer is cancelled in both.
        if (isVideo) {
            if (MediaPlayerManager.instance().backPress()) {
                return;
            }
        } else {
            // Camera-mode teardown runs in the order stop push, stop preview, destroy. Each stop
            // is guarded so its failure cannot skip destroy. Nulling the field afterwards lets the
            // seek-bar listener and the delayed reconnect see that there is no pusher.
            chronometer.stop();
            if (mAlivcLivePusher != null) {
                try {
                    if (mAlivcLivePusher.isPushing()) {
                        mAlivcLivePusher.stopPush();
                    }
                } catch (Exception error) {
                }
                try {
                    mAlivcLivePusher.stopPreview();
                } catch (Exception error) {
                }
                mAlivcLivePusher.destroy();
                mAlivcLivePusher.setLivePushInfoListener(null);
                mAlivcLivePusher = null;
            }

        }
        // The polling Timer is cancelled and nulled in both modes, so no further ticks start the
        // four queries.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        finish();
    }

    /**
     * true while push and preview are mirrored. Choosing the back camera resets it to false.
     */
    boolean isPushMirror = false;
    /**
     * Set once this phone has started a push. When the pushing position moves elsewhere,
     * setConfigSet uses it to choose between the "switched away" tip and the "get ready" tip.
     */
    boolean isaliveed = false;
    /**
     * Starts as the value chosen in initView. setConfigSet replaces it with currentpushstreamurl
     * when this phone becomes the pushing position, and the delayed reconnect in onReconnectFail
     * reuses it.
     */
    String mPushUrl = "";
    /**
     * Stays empty until setConfigSet runs with a pusher. Until then pushRestart and the automatic
     * reconnect in onReconnectFail do nothing.
     */
    String iscurrentjiwei = "";
    /**
     * Starts as "0", so the exit button and goods actions treat this phone as a non-main position
     * until the first configuration arrives.
     */
    String ismainjiwei = "0";
    /**
     * Holds the network dialog shown most recently, so that onReconnectSucceed and pushRestart can
     * cancel it.
     */
    AlertDialog NetWorkErrorDialog = null;
    /**
     * Both filters are created and destroyed by the SDK callbacks registered in initMpush, and
     * stay null until those create callbacks run.
     */
    TaoBeautyFilter taoBeautyFilter;
    TaoFaceFilter taoFaceFilter;

    /**
     * Reads the launch extras into the fields, restores the toggle icons and picks the mode and
     * push URL. It then builds the pusher, the avatar and the lists, seeds the shared model with
     * room, user, token and start time, and starts the first queries and the 5-second polling. The
     * extras must include videosrc, because getString returns null for an absent key and the
     * equals check below would throw.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
        // The logininfo preferences supply the avatar URL, wxid and alivetoken.
        sp = getSharedPreferences("logininfo", MODE_PRIVATE);
        //美颜seekbar的监听
        beautyCheekpinkSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        beautyWhiteSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        beautySkinSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        beautyRuddySeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        beautyThinfaceSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        beautyShortenfaceSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        beautyBigeyeSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        pageBundle = bundle;
        pushGuid = bundle.getString("pushguid");
        alivetitle = bundle.getString("alivetitle");
        alivelogo = bundle.getString("alivelogo");
        bool_meiyan = bundle.getBoolean("bool_meiyan");
        switchViewMeiYan.setOpened(bool_meiyan);
        bool_jingyin = bundle.getBoolean("bool_jingyin");
        if (bool_jingyin) {
            Drawable top = getResources().getDrawable(R.mipmap.icon_close_jingyin);
            btnJingyin.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            Drawable top = getResources().getDrawable(R.mipmap.icon_open_jingyin);
            btnJingyin.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
        bool_fanzhuan = bundle.getBoolean("bool_fanzhuan");
        bool_shanguangdeng = bundle.getBoolean("bool_shanguangdeng");
        // A saved flash-on state is kept only together with the back camera. For example, flash
        // true with camera false ends with the flash field false and the off icon.
        if (bool_shanguangdeng && bool_fanzhuan) {
            Drawable top = getResources().getDrawable(R.mipmap.icon_open_sanguangdeng);
            btnShanguangdeng.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            //如果为前置时，不开启闪光灯
            bool_shanguangdeng = false;
            Drawable top = getResources().getDrawable(R.mipmap.icon_close_sanguangdeng);
            btnShanguangdeng.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
        bool_hengping = bundle.getBoolean("bool_hengping");
        // Landscape swaps rl_video's layout width and height. For example, params of 360 by 640
        // become 640 by 360. The orientation lock itself is applied at the end of initView.
        if (bool_hengping) {
            RelativeLayout re = (RelativeLayout) findViewById(R.id.rl_video);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) re.getLayoutParams();
            int width = params.width;
            int height = params.height;
            params.width = height;
            params.height = width;
            re.setLayoutParams(params);
        }
        fenbianlv = bundle.getInt("fenbianlv");
        play_ispay = bundle.getString("play_ispay");
        play_paymoney = bundle.getString("play_paymoney");
        play_back_paymoney = bundle.getString("play_back_paymoney");
        play_free_timer = bundle.getString("play_free_timer");
        logo = bundle.getString("logo");
        task_push_id = bundle.getString("task_push_id");
        class_id = bundle.getString("class_id");
        valid_code = bundle.getString("valid_code");
        videosrc = bundle.getString("videosrc");

        // Sets the flag on the shared MiniActivity.miniActivity instance, which must be non-null
        // when this screen opens.
        MiniActivity.miniActivity.AliveIsStaring = true;
        // valid_code is masked in this log line: it appears as *** when present and as empty
        // otherwise.
        Log.d(TAG, "LiveCameraActivity get bundle:  pushGuid:" + pushGuid + " alivetitle:" + alivetitle + " alivelogo:" + alivelogo + " bool_meiyan:" + bool_meiyan + " bool_jingyin:" + bool_jingyin + " bool_fanzhuan:" + bool_fanzhuan + " bool_shanguangdeng:" + bool_shanguangdeng + " bool_hengping:" + bool_hengping + " fenbianlv:" + fenbianlv + " play_ispay:" + play_ispay + " play_paymoney:" + play_paymoney + " play_back_paymoney:" + play_back_paymoney + " play_free_timer" + play_free_timer + " logo:" + logo + " task_push_id:" + task_push_id + " class_id:" + class_id + " valid_code:" + (valid_code == null || valid_code.isEmpty() ? "" : "***") + " videosrc:" + videosrc);
        //如果为空值，那么设置isVideo false
        if (videosrc.equals("")) {
            isVideo = false;
            mPushUrl = "rtmp://video-center.alivecdn.com/zhibo/" + pushGuid + "?vhost=push.example";
        } else {
            if (videosrc.length() >= 7 && videosrc.startsWith("rtmp://")) {
                isVideo = true;
                mPushUrl = videosrc;
            } else {
                isVideo = false;
                mPushUrl = "rtmp://video-center.alivecdn.com/zhibo/" + pushGuid + "?vhost=push.example";
            }

        }
        Log.d(TAG, "isVideo: " + isVideo + " mPushUrl:" + mPushUrl);

        // One builder serves both the end-live dialog and the back-arrow dialog.
        dialogConfirm = new DialogAliveConfirm.Builder(LiveCameraActivity.this);

        // initAliveSet runs before initViewSet, so the pusher and seek-bar values exist before the
        // adapters are created. The adapters must exist before the first poll results arrive.
        initAliveSet();
        initUserInfo();
        initViewSet();
        String wxid = sp.getString("wxid", "");
        String alivetoken = sp.getString("alivetoken", "");

        // The model is handed to the presenter by setModel. Every later change to it in this class
        // is followed by another setModel call.
        liveCameraModel.setRoomid(pushGuid);
        liveCameraModel.setWxid(wxid);
        liveCameraModel.setToken(alivetoken);
        liveCameraModel.setInlogbegintime(DateUtil.getTodayDateTimeStr());
        liveCameraModel.setUpdatestatetype("start");
        liveCameraPresenter.setModel(liveCameraModel);

        llGoodsList.setVisibility(View.VISIBLE);

        // The first three requests run on a plain thread. Room info starts the chronometer,
        // updateRoomState reports "start", and getShareImg fills qrcodeurl for sharing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                liveCameraPresenter.getAliveRoomInfo();
                liveCameraPresenter.updateRoomState();
                liveCameraPresenter.getShareImg();
            }
        }).start();


        // Fires immediately and then every 5000 ms. Each tick starts a thread for the four queries
        // unless the screen is cleared. The results come back through the get...Result methods,
        // which move the begin times and last ids on the model before the next tick.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (!clearingScreenLayout) {
                            liveCameraPresenter.getRoomMemberList();
                            liveCameraPresenter.getRoomCommentList();
                            liveCameraPresenter.getRoomMemberInLog();
                            liveCameraPresenter.getMyTjGoodsList();
                        }
                    }
                }).start();
            }
        }, 0, 5000);

        // The orientation is locked last, after the views and the pusher are set up for landscape.
        if (bool_hengping) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }

    /**
     * Lays out the three lists: members scroll horizontally, the comment list does not scroll
     * itself, and the goods strip cannot be scrolled sideways. Tapping any goods item follows the
     * same main-position rule as the goods buttons.
     */
    private void initViewSet() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        llMemberList.setLayoutManager(linearLayoutManager);
        llMemberList.setAdapter(aliveMemberListAdapter = new AliveMemberListAdapter(llMemberList));

        // Vertical scrolling is turned off on the list. runnableComment moves to new comments by
        // scrolling scrollComment instead.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCommentList.setLayoutManager(linearLayoutManager1);
        rvCommentList.setAdapter(aliveCommentListAdapter = new AliveCommentListAdapter(rvCommentList));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoodsList.setLayoutManager(linearLayoutManager2);
        rvGoodsList.setAdapter(aliveCameraGoodsAdapter = new AliveCameraGoodsAdapter(rvGoodsList));
        aliveCameraGoodsAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (ismainjiwei.equals("1")) {
                showClassGoodsList();
            } else {
                showToast("您无权限进行商品推荐");
            }
        });

        // animation_in and animation_out play when the entry banner in getRoomMemberInLogResult
        // appears and hides.
        animation_in = AnimationUtils.loadAnimation(this, R.anim.anim_list_in);//动画
        animation_out = AnimationUtils.loadAnimation(this, R.anim.applaud_animation);
    }

    /**
     * Loads the cached avatar URL with a circular crop and skips an empty value.
     * getAliveRoomInfoResult may later replace it with the room's avatar.
     */
    private void initUserInfo() {
        String headerurl = sp.getString("userheader", "");
        if (!headerurl.isEmpty()) {
            Glide.with(this)
                    .load(headerurl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(imageUser);
        }
    }

    /**
     * Starts no push, despite its name; pushing begins in setConfigSet. It applies the stored
     * beauty values to the live pusher 3000 ms after the preview starts, then reapplies mute 2000
     * ms later. Any exception is swallowed. For instance, if the pusher was destroyed and nulled
     * in between, the step is simply dropped.
     */
    private void AliveStartPush() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mAlivcLivePusher.isPushing()) {
                    }
                    showDialog = false;
                    // The ThinFace key feeds setBeautySlimFace here but setBeautyThinFace on the
                    // config. Both read the same stored value.
                    mAlivcLivePusher.setBeautyBrightness(GetBeautyPara("Brightness", 60));    //60          美肤-亮度
                    mAlivcLivePusher.setBeautyWhite(GetBeautyPara("White", 70));              //70          美肤-美白
                    mAlivcLivePusher.setBeautyBuffing(GetBeautyPara("Buffing", 40)); //40          美肤-磨皮
                    mAlivcLivePusher.setBeautyRuddy(GetBeautyPara("Ruddy", 40));     //40          美肤-红润
                    mAlivcLivePusher.setBeautyBigEye(GetBeautyPara("BigEye", 30));   //30          美型-大眼
                    mAlivcLivePusher.setBeautySlimFace(GetBeautyPara("ThinFace", 40));        //40     美型-瘦脸
                    mAlivcLivePusher.setBeautyShortenFace(GetBeautyPara("ShortenFace", 50));  //50      美型-短脸
                    mAlivcLivePusher.setBeautyCheekPink(GetBeautyPara("CheekPink", 15));     //15      美型-红嫩

                    //静音时需要重新设置
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (bool_jingyin) {
                                    mAlivcLivePusher.setMute(true);
                                } else {
                                    mAlivcLivePusher.setMute(false);
                                }
                            } catch (Exception err) {

                            }
                        }
                    }, 2000);

                } catch (Exception error) {
                }
            }
        }, 3000);
    }

    /**
     * Reads a beauty value that the seek-bar listener stored as a string. A missing or empty entry
     * gives the default. For example, ("White", 70) returns 70 when nothing is saved and 85 when
     * "85" is saved. A non-numeric stored string makes parseInt throw NumberFormatException.
     */
    private int GetBeautyPara(String key, int value) {
        SharedPreferences sp = getSharedPreferences("alivebeautypara", MODE_PRIVATE);
        String value_s = sp.getString(key, String.valueOf(value));
        if (value_s.equals("")) {
            value_s = String.valueOf(value);
        }
        return Integer.parseInt(value_s);
    }

    /**
     * Sets up the current mode. External mode starts a looping ExoPlayer on mPushUrl and hides the
     * camera surface. Camera mode builds a new config from fenbianlv, the toggles and the stored
     * beauty values, mirrors those values on the seek bars, and then calls initMpush, which needs
     * that config.
     */
    private void initAliveSet() {
        if (isVideo) {
            //如果是外部推流模式，也需要创建视频播放窗口
            MediaPlayerManager.instance().setMediaPlayer(new ExoPlayer(LiveCameraActivity.this));
            MediaPlayerManager.instance().setLooping(true);
            mVideopPlayer.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.GONE);
            mVideopPlayer.setUp(mPushUrl);
            mVideopPlayer.start();
        } else {
            mAlivcLivePushConfig = new AlivcLivePushConfig();
            // 设置分辨率
            if (fenbianlv == 1) {
                mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_720P);
            } else if (fenbianlv == 2) {
                mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_1080P);
            } else if (fenbianlv == 3) {
                mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_1080P);
            } else {
                mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_480P);
            }

            // 预览画面方向
            if (bool_hengping) {
                mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT);
            }
            // 设置初始化摄像头是否自动对焦
            mAlivcLivePushConfig.setAutoFocus(autofocus);
            // 设置初始化码率
            mAlivcLivePushConfig.setInitialVideoBitrate(2700);
            // 设置目标码率
            mAlivcLivePushConfig.setTargetVideoBitrate(2700);
            // 设置最小码率
            mAlivcLivePushConfig.setMinVideoBitrate(2700);
            // 设置帧率
            mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);

            // 设置推流重连次数
            mAlivcLivePushConfig.setConnectRetryCount(5);
            // 设置推流重连时间间隔
            mAlivcLivePushConfig.setConnectRetryInterval(1000);

            // 美颜级别(详见 AlivcBeautyLevelEnum)
            mAlivcLivePushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);
            mAlivcLivePushConfig.setBeautyBrightness(GetBeautyPara("Brightness", 60));    //60          美肤-亮度
            mAlivcLivePushConfig.setBeautyWhite(GetBeautyPara("White", 70));              //70          美肤-美白
            mAlivcLivePushConfig.setBeautyBuffing(GetBeautyPara("Buffing", 40));          //40          美肤-磨皮
            mAlivcLivePushConfig.setBeautyRuddy(GetBeautyPara("Ruddy", 40));              //40          美肤-红润
            mAlivcLivePushConfig.setBeautyBigEye(GetBeautyPara("BigEye", 30));            //30         美型-大眼
            mAlivcLivePushConfig.setBeautyThinFace(GetBeautyPara("ThinFace", 40));        //40         美型-瘦脸
            mAlivcLivePushConfig.setBeautyShortenFace(GetBeautyPara("ShortenFace", 50));  //50          美型-短脸
            mAlivcLivePushConfig.setBeautyCheekPink(GetBeautyPara("CheekPink", 15));      //15          美型-红嫩

            // The bars and labels mirror the stored values. mAlivcLivePusher is null at this point
            // (initMpush runs afterwards, and pushRestart nulls it first), so the listener ignores
            // these setProgress calls and writes nothing back.
            int beauty_value = GetBeautyPara("CheekPink", 15);
            beautyCheekpinkSeekbar.setProgress(beauty_value);
            cheekpink.setText(String.valueOf(beauty_value));

            beauty_value = GetBeautyPara("White", 70);
            beautyWhiteSeekbar.setProgress(beauty_value);
            white.setText(String.valueOf(beauty_value));

            beauty_value = GetBeautyPara("Buffing", 40);
            beautySkinSeekbar.setProgress(beauty_value);
            skin.setText(String.valueOf(beauty_value));

            beauty_value = GetBeautyPara("Ruddy", 40);
            beautyRuddySeekbar.setProgress(beauty_value);
            ruddy.setText(String.valueOf(beauty_value));

            beauty_value = GetBeautyPara("ThinFace", 40);
            beautyThinfaceSeekbar.setProgress(beauty_value);
            thinface.setText(String.valueOf(beauty_value));

            beauty_value = GetBeautyPara("ShortenFace", 50);
            beautyShortenfaceSeekbar.setProgress(beauty_value);
            shortenface.setText(String.valueOf(beauty_value));

            beauty_value = GetBeautyPara("BigEye", 30);
            beautyBigeyeSeekbar.setProgress(beauty_value);
            bigeye.setText(String.valueOf(beauty_value));


            if (bool_meiyan) {
                mAlivcLivePushConfig.setBeautyOn(true);
            } else {
                mAlivcLivePushConfig.setBeautyOn(false);
            }

            // The external player is hidden so the camera surface, made visible in initMpush, is
            // what shows.
            mVideopPlayer.setVisibility(View.GONE);
            initMpush();
        }

    }

    /**
     * Creates the camera pusher from mAlivcLivePushConfig and wires up its listeners and custom
     * filters. It resets mSurfaceStatus to UNINITED and registers mSurfaceCallback. The preview
     * starts only when surfaceCreated runs, either from the holder or from pushRestart.
     */
    private void initMpush() {
        mSurfaceView.setVisibility(View.VISIBLE);
        mSurfaceStatus = SurfaceStatus.UNINITED;
        mSurfaceView.getHolder().addCallback(mSurfaceCallback);

        mAlivcLivePusher = new AlivcLivePusher();
        mAlivcLivePusher.init(this, mAlivcLivePushConfig);

        // Both error kinds are forwarded to SDKError through runOnUiThread, since SDKError shows
        // dialogs and toasts.
        mAlivcLivePusher.setLivePushErrorListener(new AlivcLivePushErrorListener() {
            @Override
            public void onSystemError(AlivcLivePusher livePusher, AlivcLivePushError error) {
                if (error != null) {
                    runOnUiThread(() -> SDKError(error));
                }
            }

            @Override
            public void onSDKError(AlivcLivePusher livePusher, AlivcLivePushError error) {
                if (error != null) {
                    runOnUiThread(() -> SDKError(error));
                }
            }
        });

        mAlivcLivePusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
            @Override
            public void onPreviewStarted(AlivcLivePusher pusher) {
                Log.d(TAG, "onPreviewStarted: 预览开始通知");
                //设置是否开启闪光灯
                if (bool_shanguangdeng) {
                    //如果为前置时，不开启闪光灯
                    if (bool_fanzhuan) {
                        mAlivcLivePusher.setFlash(true);
                    }
                } else {
                    mAlivcLivePusher.setFlash(false);
                }

                //切换为后置摄像头
                if (bool_fanzhuan) {
                    mAlivcLivePusher.switchCamera();//设置切换相机
                }
                //设置预览方向
                if (bool_hengping) {
                    mAlivcLivePusher.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT);
                } else {
                    mAlivcLivePusher.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
                }

                //设置是否静音
                if (bool_jingyin) {
                    mAlivcLivePusher.setMute(true);
                } else {
                    mAlivcLivePusher.setMute(false);
                }
                ALiveIsInit = true;
            }

            @Override
            public void onPreviewStoped(AlivcLivePusher pusher) {
                Log.d(TAG, "预览结束通知");
            }

            @Override
            public void onPushStarted(AlivcLivePusher pusher) {
                Log.d(TAG, "onPushStarted: ");
            }

            @Override
            public void onFirstAVFramePushed(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onPushPauesed(AlivcLivePusher pusher) {
                Log.d(TAG, "推流暂停通知");
            }

            @Override
            public void onPushResumed(AlivcLivePusher pusher) {
                Log.d(TAG, "推流恢复通知");
            }

            @Override
            public void onPushStoped(AlivcLivePusher pusher) {
                Log.d(TAG, "推流停止通知");
            }

            @Override
            public void onPushRestarted(AlivcLivePusher pusher) {

            }

            @Override
            public void onFirstFramePreviewed(AlivcLivePusher pusher) {

            }

            @Override
            public void onDropFrame(AlivcLivePusher pusher, int countBef, int countAft) {

            }

            @Override
            public void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int targetBr) {

            }

            @Override
            public void onAdjustFps(AlivcLivePusher pusher, int curFps, int targetFps) {

            }
        });

        mAlivcLivePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
            @Override
            public void onNetworkPoor(AlivcLivePusher pusher) {
                Log.d(TAG, "网络差通知");
            }

            @Override
            public void onNetworkRecovery(AlivcLivePusher pusher) {
                Log.d(TAG, "网络恢复通知");
            }

            @Override
            public void onReconnectStart(AlivcLivePusher pusher) {
                Log.d(TAG, "重连开始通知");
            }

            @Override
            public void onConnectionLost(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onReconnectFail(AlivcLivePusher pusher) {
                Log.d(TAG, "重连失败通知");
                if (!showDialog) {
                    showDialog = true;
                    runOnUiThread(() -> {
                        try {
                            NetWorkErrorDialog = DialogUtil.showDialogMessage(LiveCameraActivity.this, "提示", "当前网络不正常,请检查网络连接是否正常!",
                                    new String[]{"重试"}, (dialogInterface, i) -> {
                                        showDialog = false;
                                    });
                            NetWorkErrorDialog.setOnCancelListener(dialogInterface -> {
                                showDialog = false;
                            });
                            NetWorkErrorDialog.show();
                        } catch (Exception e) {

                        }
                    });
                }

                // 当前为推流机位时，延迟1秒后重连推流
                try {
                    if (iscurrentjiwei.equals("1")) {
                        runOnUiThread(() -> {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The null check covers a pusher destroyed by onBackPressed or
                                    // pushRestart during the one-second delay.
                                    if (mAlivcLivePusher != null) {
                                        mAlivcLivePusher.reconnectPushAsync(mPushUrl);
                                    }
                                }
                            }, 1000);
                        });
                    }
                } catch (Exception error) {
                    Log.d(TAG, "reconnectPushAsync:" + error.toString());
                }

            }

            @Override
            public void onConnectFail(AlivcLivePusher pusher) {
                Log.d(TAG, "连接失败通知");
                if (showDialog) {
                    return;
                }
                showDialog = true;
                runOnUiThread(() -> {
                    showNetWorkError();
                });
            }

            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
                return null;
            }

            @Override
            public void onSendMessage(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onPacketsLost(AlivcLivePusher alivcLivePusher) {
                Log.d(TAG, "数据丢包");
            }

            @Override
            public void onReconnectSucceed(AlivcLivePusher pusher) {
                // Clears the guard so a later failure can show a dialog again. It then cancels
                // whichever network dialog is still on screen.
                showDialog = false;
                Log.d(TAG, "重连成功通知");
                runOnUiThread(() -> {
                    if (NetWorkErrorDialog != null && NetWorkErrorDialog.isShowing()) {
                        NetWorkErrorDialog.cancel();
                    }
                });
            }

            @Override
            public void onSendDataTimeout(AlivcLivePusher pusher) {
                Log.d(TAG, "发送数据超时通知");
            }
        });

        // The face detector is created in the SDK's create callback. customDetectProcess returns 0
        // until that has happened, and destroy skips a detector that was never made.
        mAlivcLivePusher.setCustomDetect(new AlivcLivePushCustomDetect() {

            @Override
            public void customDetectCreate() {
                taoFaceFilter = new TaoFaceFilter(getApplicationContext());
                taoFaceFilter.customDetectCreate();
            }

            @Override
            public long customDetectProcess(long data, int width, int height, int rotation, int format, long extra) {
                if (null != taoFaceFilter) {
                    return taoFaceFilter.customDetectProcess(data, width, height, rotation, format, extra);
                }
                return 0;
            }

            @Override
            public void customDetectDestroy() {
                if (null != taoFaceFilter) {
                    taoFaceFilter.customDetectDestroy();
                }
            }
        });

        // 美颜处理
        mAlivcLivePusher.setCustomFilter(new AlivcLivePushCustomFilter() {
            @Override
            public void customFilterCreate() {
                taoBeautyFilter = new TaoBeautyFilter();
                taoBeautyFilter.customFilterCreate();
            }

            @Override
            public void customFilterUpdateParam(float fSkinSmooth, float fWhiten, float fWholeFacePink, float fThinFaceHorizontal, float fCheekPink, float fShortenFaceVertical, float fBigEye) {
                if (taoBeautyFilter != null) {
                    taoBeautyFilter.customFilterUpdateParam(fSkinSmooth, fWhiten, fWholeFacePink, fThinFaceHorizontal, fCheekPink, fShortenFaceVertical, fBigEye);
                }
            }

            @Override
            public void customFilterSwitch(boolean needProcessTextureId) {
                if (taoBeautyFilter != null) {
                    taoBeautyFilter.customFilterSwitch(needProcessTextureId);
                }
            }

            @Override
            public int customFilterProcess(int textureId, int textureWidth, int textureHeight, long extra) {
                // When no beauty filter exists, the input texture id is returned, so frames pass
                // through unchanged.
                return taoBeautyFilter != null ? taoBeautyFilter.customFilterProcess(textureId, textureWidth, textureHeight, extra) : textureId;
            }

            @Override
            public void customFilterDestroy() {
                if (taoBeautyFilter != null) {
                    taoBeautyFilter.customFilterDestroy();
                }
                // Nulled after destroy, so later process calls fall back to the pass-through
                // above.
                taoBeautyFilter = null;
            }
        });


    }

    /**
     * Starts the preview only on a first creation or a re-creation. For example: first create goes
     * from UNINITED to CREATED and starts the preview; a size change sets CHANGED; going to the
     * background sets DESTROYED; coming back goes from DESTROYED to RECREATED and starts the
     * preview again.
     */
    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {

            // The first-creation branch also schedules AliveStartPush to apply the beauty values
            // once the preview runs.
            if (mSurfaceStatus == SurfaceStatus.UNINITED) {
                mSurfaceStatus = SurfaceStatus.CREATED;
                if (mAlivcLivePusher != null) {

                    try {
                        chronometer.setFormat("%H:%M:%S");
                        if (mAsync) {
                            mAlivcLivePusher.startPreviewAysnc(mSurfaceView);
                        } else {
                            mAlivcLivePusher.startPreview(mSurfaceView);
                        }

                        AliveStartPush();

                    } catch (IllegalArgumentException e) {
                        e.toString();
                    } catch (IllegalStateException e) {
                        e.toString();
                    }
                }

            } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
                mSurfaceStatus = SurfaceStatus.RECREATED;
                if (mAlivcLivePusher != null) {
                    try {
                        if (mAsync) {
                            mAlivcLivePusher.startPreviewAysnc(mSurfaceView);
                        } else {

                            mAlivcLivePusher.startPreview(mSurfaceView);
                        }
                        AliveStartPush();
                    } catch (IllegalArgumentException e) {
                        e.toString();
                    } catch (IllegalStateException e) {
                        e.toString();
                    }
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            // A later surfaceCreated while the state is CHANGED does nothing, because neither
            // branch matches.
            mSurfaceStatus = SurfaceStatus.CHANGED;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            Log.i(TAG, "surfaceDestroyed");
            mSurfaceStatus = SurfaceStatus.DESTROYED;
        }
    };

    /**
     * Classifies an SDK error by substrings of its toString, checked in order. A microphone
     * capture failure or a text containing "camera" shows a dialog whose button and cancel both
     * end the process with System.exit(0). A poor-network message shows a toast. Anything else is
     * logged and shown as a toast. A message containing both "capture mic" and "camera" gets the
     * microphone dialog.
     */
    private void SDKError(AlivcLivePushError error) {
        if (error != null) {
            if (error.toString().indexOf("capture mic") > -1) {
                String messgae = "获取麦克风权限失败,无法进行直播,请尝试退出App重试!";
                final AlertDialog dialog = DialogUtil.showDialogMessage(LiveCameraActivity.this, "错误", messgae,
                        new String[]{"退出App"}, (dialogInterface, i) -> {
                            System.exit(0);
                        });
                dialog.setOnCancelListener(dialogInterface -> {
                    System.exit(0);
                });
                dialog.show();
            } else if (error.toString().indexOf("camera") > -1) {
                String messgae = "获取摄像头权限失败,无法进行直播,请尝试退出App重试!";
                final AlertDialog dialog = DialogUtil.showDialogMessage(LiveCameraActivity.this, "错误", messgae,
                        new String[]{"退出App"}, (dialogInterface, i) -> {
                            System.exit(0);
                        });
                dialog.setOnCancelListener(dialogInterface -> {
                    System.exit(0);
                });
                dialog.show();
            } else if (error.toString().indexOf("live pusher network to poor.") > -1) {
                showToast("当前直播网络不稳定,请检查网络是否正常!");
            } else {
                Log.d(TAG, "SDKError: " + error.toString());
                showToast("系统错误:" + error.toString());
            }
        }
    }


    private static final String TAG = "alivepush";
    /**
     * Created in initView; both the end-live and back-arrow dialogs are built on it.
     */
    private DialogAliveConfirm.Builder dialogConfirm;
    /**
     * The latest comment batch, passed from getRoomCommentListResult's worker thread to
     * runnableComment on the main thread.
     */
    private List<AliveRoomCommentData> commentList = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so runnableComment runs there
     * and may touch views.
     */
    private Handler handlerComment = new Handler();

    /**
     * Shared with the presenter. It carries room, user, token, state type, begin times, last ids
     * and lrv_id, and every change is followed by setModel.
     */
    LiveCameraModel liveCameraModel = new LiveCameraModel();
    LiveCameraPresenter liveCameraPresenter = new LiveCameraPresenter(this);

    /**
     * Uses only the first room entry, so the list must be non-empty. In camera mode it backdates
     * the chronometer by the server duration in seconds. For example, "125" sets the base 125000
     * ms before now, so counting resumes at 2 min 5 s. An empty duration starts the count from
     * zero.
     */
    @Override
    public void getAliveRoomInfoResult(List<AliveRoomInfoData> list) {
        runOnUiThread(() -> {
            AliveRoomInfoData data = list.get(0);
            if (!data.getAvatar().equals("")) {
                Glide.with(this)
                        .load(data.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .bitmapTransform(new CropCircleTransformation(this))
                        .into(imageUser);
            }
            if (!isVideo) {
                long oldtime = Long.valueOf(data.getDuration().equals("") ? "0" : data.getDuration());
                chronometer.setBase(SystemClock.elapsedRealtime() - (1000 * oldtime));
                chronometer.start();
            }
        });
    }

    /**
     * An empty batch changes nothing. Otherwise the last entry's addtime and id become the next
     * query's begintime and last comment id, and the batch is posted to runnableComment. The id
     * must parse as an integer, because Integer.valueOf throws on anything else.
     */
    @Override
    public void getRoomCommentListResult(List<AliveRoomCommentData> list) {
        if (list.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<AliveRoomCommentData> newList = list;
                    if (newList.size() > 0) {
                        liveCameraModel.setBegintime(newList.get(newList.size() - 1).getAddtime());
                        lastCommentId = Integer.valueOf(newList.get(newList.size() - 1).getId());
                        liveCameraModel.setRoomLastCommentId(lastCommentId);
                        liveCameraPresenter.setModel(liveCameraModel);
                        commentList = newList;
                        handlerComment.post(runnableComment);
                    }
                }
            }).start();
        }
    }

    /**
     * Appends the single entry at index i of newList to the comment adapter.
     */
    private void showCommentList(List<AliveRoomCommentData> newList, int i) {
        List<AliveRoomCommentData> list = new ArrayList<>();
        list.add(newList.get(i));
        aliveCommentListAdapter.addMoreData(list);
    }

    /**
     * Shows the total count, or "0" when it is null, and takes the online count from the first
     * member. The member list is only replaced when it is non-empty. Any exception is ignored, so
     * a bad entry leaves the old display.
     */
    @Override
    public void getRoomMemberListResult(List<AliveRoomMemberData> list, String totalcount) {
        try {
            tvPeopleNum.setText((totalcount == null ? "0" : totalcount) + "人");
            if (list != null && list.size() > 0) {
                tvOnlinecount.setText("在线人数:" + (list.get(0).getOnlineusercount() == null ? "0" : list.get(0).getOnlineusercount()) + "人");
                aliveMemberListAdapter.setData(list);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes the first entry as the newest arrival and shows the banner only when its id is above
     * lastInLogId. For example, with lastInLogId 40 and three entries whose first id is 42, the
     * banner names the first nick plus a count of 3. lastInLogId becomes 42 and the begin time
     * becomes that entry's addtime, and the banner hides after 4000 ms.
     */
    @Override
    public void getRoomMemberInLogResult(List<AliveRoomInLogData> list) {
        try {
            if (list.size() > 0) {
                if (Integer.parseInt(list.get(0).getId()) > lastInLogId) {
                    tvLiveIn.setText("欢迎" + list.get(0).getNick() + (list.size() > 1 ? "等" + list.size() + "人" : "") + "进入直播间!");
                    lastInLogId = Integer.parseInt(list.get(0).getId());
                    liveCameraModel.setInlogbegintime(list.get(0).getAddtime());
                    liveCameraModel.setRoomLastInLogId(lastInLogId);
                    liveCameraPresenter.setModel(liveCameraModel);
                    llLiveIn.setVisibility(View.VISIBLE);
                    llLiveIn.startAnimation(animation_in);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                llLiveIn.startAnimation(animation_out);
                                llLiveIn.setVisibility(View.INVISIBLE);
                            } catch (Exception e) {
                            }
                        }
                    }, 4000);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getRoomCommentListComplete() {
    }

    @Override
    public void getRoomMemberListComplete() {
    }

    @Override
    public void getRoomMemberInLogComplete() {
    }

    /**
     * Always closes the loading view first. A negative resultid shows resultinfo as a toast. A
     * success while the state type is "end", set by CloseAlive, opens the finish screen for this
     * room and leaves this one. A success for "start" does nothing further.
     */
    @Override
    public void updateRoomStateResult(int resultid, String resultinfo, Object extesdk) {
        closeLoading();
        if (resultid >= 0) {
            if (liveCameraModel.getUpdatestatetype().equals("end")) {
                Intent intent = new Intent(LiveCameraActivity.this, AliveCameraFinishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("roomid", pushGuid);
                intent.putExtras(bundle);
                startActivity(intent);
                onBackPressed();
            }
        } else {
            showToast(resultinfo);
        }

    }

    /**
     * Replaces the goods strip with the recommended list, both on each poll and after returning
     * from the goods screen.
     */
    @Override
    public void getMyTjGoodsListResult(List<GoodsListData> list) {
        aliveCameraGoodsAdapter.setData(list);
    }

    /**
     * A positive bizCode means extdata is the LinkedTreeMap Gson builds for a JSON object, and its
     * "qrcode" entry is kept for sharing. The share handler accepts either a base64 data URI or a
     * value that RxImageUtils can load.
     */
    @Override
    public void getShareImgResult(int bizCode, String msg, Object extdata) {
        if (bizCode > 0) {
            qrcodeurl = ((LinkedTreeMap) extdata).get("qrcode").toString();
        } else {
            showToast("分享二维码生成失败!");
        }
    }

    private boolean autofocus = true;
    String qrcodeurl = "";

    /**
     * Both cursors start at 0 and only move forward, from the poll results.
     */
    int lastCommentId = 0;
    int lastInLogId = 0;
    int baseTimer = 0;
    /**
     * Started in initView and cancelled and nulled in onBackPressed. The Timers made in
     * setConfigSet are separate one-shot objects.
     */
    Timer timer = new Timer();

    /**
     * true in external mode. Camera toggles that do not apply there check it and show a toast.
     */
    private boolean isVideo = false;

    private Animation animation_in;
    private Animation animation_out;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        // Runs pushRestart on every start. On the first start ALiveIsInit is still false, so
        // nothing happens. On a later start it rebuilds the pusher if a preview had started and
        // this phone is the pushing position.
        super.onStart();
        pushRestart();
    }

    //清屏
    boolean clearingScreenLayout = false;

    //处理评论上新的消息，列表最多保留50条
    Runnable runnableComment = new Runnable() {
        @Override
        public void run() {
            List<AliveRoomCommentData> oldlist = aliveCommentListAdapter.getData();
            if (oldlist.size() >= 50) {
                for (int i = 0, length = oldlist.size(); i < (length - 50); i++) {
                    try {
                        oldlist.remove(0);
                    } catch (Exception e) {
                    }
                }
                oldlist.addAll(commentList);
                aliveCommentListAdapter.setData(oldlist);
            } else {
                aliveCommentListAdapter.addMoreData(commentList);
            }

            // Scrolls scrollComment to the bottom 2000 ms after the update. Any failure is
            // ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        scrollComment.fullScroll(ScrollView.FOCUS_DOWN);
                    } catch (Exception e) {
                    }
                }
            }, 2000);
        }
    };

    /**
     * The logininfo preferences, opened in initView.
     */
    SharedPreferences sp;

    /**
     * Server configuration for this phone, delivered by the presenter. Without a pusher (external
     * mode) only the main position is taken. Every key except "alivestate" must be present: a missing key throws, and the
     * outer catch drops the rest of this update without notice. iscurrentjiwei "1" means this
     * phone is the pushing position; lrv_main "1" means it is the main position.
     */
    @Override
    public void setConfigSet(JsonObject playDataList) {

        if (playDataList == null) {
            return;
        }

        // Read into a local so the checks below all use the same pusher object.
        AlivcLivePusher mPusher = mAlivcLivePusher;


        try {
            // The main position is taken in external mode too, where no pusher exists.
            ismainjiwei = playDataList.get("lrv_main").getAsString();
            if (mPusher != null) {

                iscurrentjiwei = playDataList.get("iscurrentjiwei").getAsString();
                playDataList.get("currentplaystreamguid").getAsString();
                playDataList.get("currentpushstreamguid").getAsString();
                String newcurrentplaystreamurl = playDataList.get("currentplaystreamurl").getAsString();
                String newcurrentpushstreamurl = playDataList.get("currentpushstreamurl").getAsString();
                String newstoppush = playDataList.get("stoppush").getAsString();
                String newlrv_id = playDataList.get("lrv_id").getAsString();
                String newlrv_main = playDataList.get("lrv_main").getAsString();
                String newalivestate = playDataList.has("alivestate") == true ? playDataList.get("alivestate").getAsString() : "1";
                ismainjiwei = newlrv_main;
                // Only a non-main position is told the live has ended. Both the OK button and
                // cancel leave through onBackPressed.
                if (newalivestate.equals("2") && ismainjiwei.equals("0")) {
                    AlertDialog aliveOver = DialogUtil.showDialogMessage(LiveCameraActivity.this, "提示", "该直播已结束！",
                            new String[]{"确定"}, (dialogInterface, i) -> {
                                onBackPressed();
                            });
                    aliveOver.setOnCancelListener(dialogInterface -> {
                        onBackPressed();
                    });
                    aliveOver.show();
                }

                // This phone is not the pushing position. It stops its own push if told to,
                // schedules a preview of the current play stream and shows a tip explaining its
                // state.
                if (!iscurrentjiwei.equals("1")) {
                        //停止推流
                        if (newstoppush.equals("1") && mPusher.isPushing()) {
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(() -> {
                                        try {
                                            if (mAlivcLivePusher.isPushing()) {
                                                mAlivcLivePusher.stopPush();//停止推流
                                                llTuiliuzhong.setVisibility(View.VISIBLE);
                                                tvAlivestate.setText("●本地预览,未推流");
                                                tvAlivestate.setTextColor(Color.RED);
                                                showToast("当前机位推流已结束!");
                                            }
                                        } catch (Exception e) {
                                        }
                                    });
                                }
                            };
                            Timer timer = new Timer();
                            timer.schedule(task, 1 * 1000);
                        }
                        //延迟10秒显示预览画面
                        if (rlVideo.getVisibility() == View.GONE) {
                            rlVideo.setVisibility(View.INVISIBLE);
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(() -> {
                                        try {
                                            if (rlVideo.getVisibility() == View.GONE || rlVideo.getVisibility() == View.INVISIBLE) {
                                                MediaPlayerManager.instance().setMediaPlayer(new ExoPlayer(LiveCameraActivity.this));
                                                MediaPlayerManager.instance().setLooping(true);
                                                yulanvideo.setUp(newcurrentplaystreamurl);
                                                yulanvideo.start();
                                                rlVideo.setVisibility(View.VISIBLE);//设置可见
                                            }
                                        } catch (Exception e) {
                                        }
                                    });
                                }
                            };
                            Timer timer = new Timer();
                            timer.schedule(task, 10 * 1000);
                        }
                        //如果之前有过直播行为，则强制显示提示
                        if (isaliveed) {
                            tvJiweichangeTip.setText("管理员已经切换成其他手机为主播机位，已经关闭您的直播画面！");
                            rlJiweichangeTip.setVisibility(View.VISIBLE);
                        } else {
                            tvJiweichangeTip.setText("您现在还未直播，请准备就绪，不要退出直播间，留意管理员指令！");
                            rlJiweichangeTip.setVisibility(View.VISIBLE);
                        }

                } else {
                    //更新推流地址
                    mPushUrl = newcurrentpushstreamurl;
                    // A push starts only when none is running, so repeated configuration updates
                    // do not restart the stream. lrv_id is set on the model before updatePushState
                    // reports the start.
                    if (!mPusher.isPushing()) {
                        isaliveed = true;
                        //开始推流
                        if (mAsync) {
                            mPusher.startPushAysnc(mPushUrl);
                        } else {
                            mPusher.startPush(mPushUrl);
                        }
                        showToast("直播推流已开始!");
                        llTuiliuzhong.setVisibility(View.VISIBLE);
                        tvAlivestate.setText("●直播推流中...");
                        tvAlivestate.setTextColor(Color.GREEN);
                        liveCameraModel.setLrv_id(newlrv_id);
                        liveCameraPresenter.setModel(liveCameraModel);
                        liveCameraPresenter.updatePushState();

                        // The tip text depends on whether this phone is also the main position.
                        // The tip hides after 4 s.
                        if (!newlrv_main.equals("1")) {
                            tvJiweichangeTip.setText("管理员已经将您切换成主播，您当前手机已经是主播机位，正在推送你的直播画面...");
                            rlJiweichangeTip.setVisibility(View.VISIBLE);
                        } else {
                            tvJiweichangeTip.setText("直播已开始,正在推送您的直播画面...");
                            rlJiweichangeTip.setVisibility(View.VISIBLE);
                        }

                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    try {
                                        rlJiweichangeTip.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                    }
                                });
                            }
                        };
                        Timer timer = new Timer();
                        timer.schedule(task, 4 * 1000);
                    }

                    // Becoming the pushing position stops the preview player, which only the
                    // non-pushing branch shows.
                    if (rlVideo.getVisibility() == View.VISIBLE) {
                        yulanvideo.setUp("");
                        yulanvideo.pause();
                        rlVideo.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception error) {
        }

    }

    /**
     * Copies the beauty, mute and camera toggles into pageBundle, then shows a retry dialog. Retry
     * and cancel behave the same: with a network available they return pageBundle with result code
     * -100 and finish. Without one they reshow this dialog after 1000 ms, repeating until a
     * network appears.
     */
    private void showNetWorkError() {
        pageBundle.putBoolean("bool_meiyan", bool_meiyan);
        pageBundle.putBoolean("bool_jingyin", bool_jingyin);
        pageBundle.putBoolean("bool_fanzhuan", bool_fanzhuan);

        NetWorkErrorDialog = DialogUtil.showDialogMessage(LiveCameraActivity.this, "提示", "直播已被中断,请检查网络连接是否正常!",
                new String[]{"重试"}, (dialogInterface, i) -> {
                    showDialog = false;
                    if (goToNetWork()) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtras(pageBundle);
                        LiveCameraActivity.this.setResult(-100, resultIntent);
                        finish();
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showNetWorkError();
                            }
                        }, 1000);
                    }


                }
        );
        NetWorkErrorDialog.setOnCancelListener(dialogInterface -> {
            showDialog = false;
            if (goToNetWork()) {
                Intent resultIntent = new Intent();
                resultIntent.putExtras(pageBundle);
                LiveCameraActivity.this.setResult(-100, resultIntent);
                finish();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNetWorkError();
                    }
                }, 1000);
            }
        });
        NetWorkErrorDialog.show();
    }

    /**
     * Returns true only when there is an active network and it reports isAvailable. No active
     * network gives false.
     */
    private boolean goToNetWork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Acts only while a pusher exists. It applies the new value to the live pusher, updates the
     * label and saves the value as a string under the key GetBeautyPara reads. Bar-to-key mapping:
     * cheek pink to CheekPink, white to White, skin to Buffing, ruddy to Ruddy, thin face to
     * ThinFace (applied through setBeautySlimFace), shorten face to ShortenFace, big eye to
     * BigEye.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            try {
                if (mAlivcLivePusher != null) {
                    SharedPreferences sp;
                    SharedPreferences.Editor edit;
                    int seekBarId = seekBar.getId();
                    sp = getApplication().getSharedPreferences("alivebeautypara", MODE_PRIVATE);
                    edit = sp.edit();
                    if (beautyCheekpinkSeekbar.getId() == seekBarId) {
                        mAlivcLivePusher.setBeautyCheekPink(beautyCheekpinkSeekbar.getProgress());
                        cheekpink.setText(String.valueOf(i));
                        edit.putString("CheekPink", String.valueOf(i));
                    } else if (beautyWhiteSeekbar.getId() == seekBarId) {
                        mAlivcLivePusher.setBeautyWhite(beautyWhiteSeekbar.getProgress());
                        white.setText(String.valueOf(i));
                        edit.putString("White", String.valueOf(i));
                    } else if (beautySkinSeekbar.getId() == seekBarId) {
                        mAlivcLivePusher.setBeautyBuffing(beautySkinSeekbar.getProgress());
                        skin.setText(String.valueOf(i));
                        edit.putString("Buffing", String.valueOf(i));
                    } else if (beautyRuddySeekbar.getId() == seekBarId) {
                        mAlivcLivePusher.setBeautyRuddy(beautyRuddySeekbar.getProgress());
                        ruddy.setText(String.valueOf(i));
                        edit.putString("Ruddy", String.valueOf(i));
                    } else if (beautyThinfaceSeekbar.getId() == seekBarId) {
                        mAlivcLivePusher.setBeautySlimFace(beautyThinfaceSeekbar.getProgress());
                        thinface.setText(String.valueOf(i));
                        edit.putString("ThinFace", String.valueOf(i));
                    } else if (beautyShortenfaceSeekbar.getId() == seekBarId) {
                        mAlivcLivePusher.setBeautyShortenFace(beautyShortenfaceSeekbar.getProgress());
                        shortenface.setText(String.valueOf(i));
                        edit.putString("ShortenFace", String.valueOf(i));
                    } else if (beautyBigeyeSeekbar.getId() == seekBarId) {
                        mAlivcLivePusher.setBeautyBigEye(beautyBigeyeSeekbar.getProgress());
                        bigeye.setText(String.valueOf(i));
                        edit.putString("BigEye", String.valueOf(i));
                    }
                    // commit writes synchronously, so a GetBeautyPara call right after, such as a
                    // pushRestart rebuild, already sees the new value.
                    edit.commit();// 提交
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
}
