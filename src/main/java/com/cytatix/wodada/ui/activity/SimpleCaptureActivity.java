/*
 * Runs the scanner screen: onStart makes this activity the scan view's delegate and starts the
 * camera, and onStop releases the camera. A camera hit arrives in onScanQRCodeSuccess, while an
 * album picture comes back through onActivityResult and is decoded on an io thread. Both paths end
 * in setScanResult, which hands the text to the caller and closes the screen.
 */
package com.cytatix.wodada.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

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
 * 扫一扫: reads a QR code or bar code from the camera, or from a picture of the album, and gives
 * the text back to the caller as the extra "result" (RESULT_OK). Closing it returns nothing.
 */
public class SimpleCaptureActivity extends BaseActivity implements QRCodeView.Delegate {

    private QRCodeView mQRCodeView;
    private Disposable subscribe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.tv_title);
        mQRCodeView = findViewById(R.id.zxingview);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("扫一扫");
        //打开相册选择
        findViewById(R.id.tv_rightbar).setOnClickListener(v ->
                RxPermissionsUtils.requestWriteExternalStorage(this, () -> RxPhotoUtils.openLocalImage(this)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started on each start and stopped in onStop, so leaving the screen, for
        // example for the album, frees the camera, and coming back restarts the scan.
        mQRCodeView.setDelegate(this);
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        // Recognition starts 1000 ms after this call.
        mQRCodeView.startSpotDelay(1000);
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with null data, as when no picture comes back, is skipped and starts no decode.
        if (requestCode == 5002 && data != null) {//相册选择
            Uri uri = data.getData();
            String filePath = StaticUtil.getFilePath(uri);
            // The loading dialog stays up until the success or the error callback closes it.
            showLoading("识别中...", null);
            // Decoded off the main thread; no code found gives "".
            subscribe = Observable.fromCallable(() -> {
                String result = QRCodeDecoder.syncDecodeQRCode(filePath);
                return result == null ? "" : result;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        // closeLoading runs first on both paths, so the dialog never outlives the
                        // decode.
                        closeLoading();
                        if (TextUtils.isEmpty(s)) {
                            RxToast.error("图片识别失败");
                        } else {
                            setScanResult(s);
                        }
                    }, e -> {
                        closeLoading();
                        RxToast.error("图片识别失败");
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a decode that is still running from calling back into a destroyed
        // activity. subscribe stays null if no picture was picked.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration marks the camera hit before the result is returned.
        vibrator.vibrate(200);
        setScanResult(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        RxToast.error("打开相机出错");
    }

    /**
     * 返回扫码结果
     */
    private void setScanResult(String result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        intent.putExtras(bundle);
        // The result is set before finish, so the caller's onActivityResult receives RESULT_OK
        // with the text under "result".
        setResult(RESULT_OK, intent);
        finish();
    }
}
