/*
 * Reads a QR code with the camera or from a picked gallery image, then returns the text to the
 * caller as an activity result. Scanning starts in onStart and the camera stops in onStop. A
 * camera hit calls onScanQRCodeSuccess, which vibrates and returns the text. For gallery images,
 * the tv_rightbar click asks for storage permission and opens the picker. onActivityResult then
 * decodes the chosen file on an io thread and returns the text on the main thread.
 */
package com.cytatix.wodada.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.util.RxPermissionsUtils;
import com.cytatix.wodada.util.RxPhotoUtils;
import com.cytatix.wodada.util.RxToast;
import com.cytatix.wodada.util.StaticUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:扫一扫界面
 */
public class ScanQrcodeActivity extends BaseActivity implements QRCodeView.Delegate {
    public static final int REQUEST_CODE = 111;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.zxingview)
    QRCodeView mQRCodeView;
    /**
     * Subscription for the gallery image decode, disposed in onDestroy.
     */
    Disposable subscribe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The delegate is set before scanning starts so results reach this activity;
        // startSpotDelay begins recognition after 1000 ms.
        mQRCodeView.setDelegate(this);
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpotDelay(1000);
    }

    @Override
    protected void onStop() {
        // Releases the camera while the screen is not visible; onStart opens it again.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    /**
     * 扫码成功后调用震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @OnClick(R.id.tv_rightbar)
    public void onViewClicked() {
        //打开相册选择
        RxPermissionsUtils.requestWriteExternalStorage(this, () -> {
            RxPhotoUtils.openLocalImage(this);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the scan frame again after returning from another screen.
        mQRCodeView.showScanRect();
        // Only the album pick result is decoded; a null data Intent does nothing more.
        if (requestCode == 5002) {//相册选择
            if (data != null) {
                showLoading();
                Uri uri = data.getData();
                String filePath = StaticUtil.getFilePath(uri);
                // Decoding reads and parses the image file, so it runs on an io thread, and the
                // result is handled on the main thread.
                subscribe = Observable.create(subscriber -> {
                    String data_str = null;
                    try {
                        data_str = QRCodeDecoder.syncDecodeQRCode(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed decode or a caught exception becomes an empty string, which the
                    // subscriber reports as a recognition failure instead of returning it.
                    if (data_str == null) {
                        data_str = "";
                    }
                    subscriber.onNext(data_str);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            if (TextUtils.isEmpty((String) s)) {
                                hiddeLoading();
                                RxToast.error("图片识别失败");
                            } else {
                                hiddeLoading();
                                setResult((String) s);
                            }
                        });
            }
        }
    }

    public void showLoading(){

    }

    public void hiddeLoading(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * 二维码结果回调
     *
     * @param s 结果
     */
    @Override
    public void onScanQRCodeSuccess(String s) {
        // Vibrates for 200 ms, then returns the text and closes the screen.
        vibrate();
        setResult(s);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        RxToast.error("识别异常");
    }

    /**
     * 结果返回
     *
     * @param s 扫码结果
     */
    private void setResult(String s) {

        // Puts type 599 and the decoded text into the result extras with RESULT_OK, then finishes
        // so the caller receives them.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        //把返回数据存入Intent
        bundle.putInt("result_type", 599);//设置二维码返回结果
        bundle.putString("result_string", s);//设置二维码返回结果值

        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // The toolbar's navigation icon closes the screen without setting a result.
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("二维码");
    }

}
