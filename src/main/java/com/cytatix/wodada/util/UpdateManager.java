/*
 * Checks a server for a newer app version and offers the update. checkUpdate can show a loading
 * spinner, requests version info on an IO thread and handles the reply on the main thread. A
 * higher versionCode than the installed one shows an update dialog; otherwise, when show is true,
 * an up-to-date or network-error message appears. Choosing to update opens the h5 link through the
 * main activity, and declining stores a timestamp and a flag in preferences. startDownloadService
 * is a separate path that starts and binds a download service and mirrors its progress in a
 * dialog.
 */
package com.cytatix.wodada.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.bean.ApkInfo;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.service.UpdateService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新检查
 *
 */

public class UpdateManager extends Activity {
    private static String json_result = "{\"apkSize\":8470000,\"force\":false,\"updateContent\":\"\"," +
            "\"updateUrl\":\"http://wap.apk.anzhi.com/data3/apk/201512/20/55089e385f6e9f350e6455f995ca3452_26503500.apk\"," +
            "\"versionCode\":4,\"versionName\":\"v1.5\"}";

    private ApkInfo mApkInfo;
    /**
     * A weak reference, so a pending network reply does not hold the caller's context; every
     * dialog step checks get() for null first.
     */
    private WeakReference<Context> mContext;
    /**
     * When false, the check runs silently: no spinner and no up-to-date or failure messages, only
     * the update dialog when a newer version exists.
     */
    private boolean isShow = false;

    public UpdateManager(Context context, boolean show) {
        mContext = new WeakReference<>(context);
        this.isShow = show;
    }

    //获取版本信息
    private Map<String, String> getCheckVersion() {

        // Parameters naming the check call, the platform and the app type, passed as-is to
        // updateVersion.
        Map<String, String> map = new HashMap<>();
        map.put("method", "checkversion");
        map.put("platform", "android");
        map.put("apptype", "wodada");

        return map;
    }


    /**
     * 检查更新
     */
    public void checkUpdate() {

        //显示弹出框
        if (isShow) {
            showCheckDialog();
        }


        // Network work runs on the IO scheduler and callbacks run on the main thread, which the
        // dialog code in each callback relies on.
        RxService.createApi(APIFunction.class).updateVersion(getCheckVersion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApkInfo>() {
                    @Override
                    protected void onSuccess(BaseEntity<ApkInfo> t) throws Exception {

                        hideCheckDialog();
                        // Stores the reply before finishCheck, because haveNew and showUpdateInfo
                        // both read mApkInfo.
                        mApkInfo = t.getResult();

                        finishCheck();
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ApkInfo> t) throws Exception {
                        // Handles a reply whose code marks an error; after the base handling, a
                        // failure message is shown only in visible mode.
                        super.onCodeError(t);
                        if (isShow) {
                            showFaileDialog();
                        }
                    }

                    //请求完成时，执行的动作
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        hideCheckDialog();

                        if (isShow) {
                            showFaileDialog();
                        }
                    }

                });
    }


    /**
     * 判断是否有新版
     *
     */
    private void finishCheck() {

        if (haveNew()) {//有新版时
            showUpdateInfo();
        } else {
            if (isShow) {
                showLatesDialog();
            }
        }
    }

    private void showLatesDialog() {
        if (mContext.get() != null && isShow) {
            AlertDialog alert = DialogUtil.showDialogMessage(mContext.get(), null, "已经是最新版本了",new String[]{"确定"},null);
            alert.show();
        }
    }


    /**
     * 显示更新信息
     *
     */
    private void showUpdateInfo() {
        // Without a reply or a live context there is nothing to show, so the method returns
        // quietly.
        if (mApkInfo == null || mContext.get() == null) {
            return;
        }
        AlertDialog logoutDialog = DialogUtil.showDialogMessage(mContext.get(), null,
                mApkInfo.getVersionName() + "\n" + mApkInfo.getUpdateContent(), new String[]{"暂不更新", "立即更新"}, (dialog, which) -> {
                    // The dialog helper puts label 0 on the negative button and label 1 on the
                    // positive one, so which tells which choice was made.
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            // Declining records a value from DateUtil.formatDatetime under
                            // isUpdateDate and sets isUpdate to true.
                            PreferenceUtil.put("isUpdateDate", com.cytatix.wodada.util.DateUtil.formatDatetime("", 0));
                            PreferenceUtil.put("isUpdate", true);
                            break;
                        case DialogInterface.BUTTON_POSITIVE:  //使用本地浏览器下载
                            // Goes through the static MainActivity.mainActivity instance, so that
                            // activity must exist when the button is pressed.
                            MainActivity.mainActivity.openDefaultWeb(mApkInfo.getH5url());
                            break;
                        default:
                            break;
                    }
                });

        logoutDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume builds a VIEW intent for the h5 link and shows a browser chooser, which
        // relies on mApkInfo already being set.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(mApkInfo.getH5url());
        intent.setData(content_url);
        startActivity(Intent.createChooser(intent,"请选择浏览器"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The activity finishes as soon as it stops, for instance once the chooser or browser
        // covers it.
        finish();
    }

    /**
     * 结果回调【权限申请回调】
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限名字
     * @param grantResults 请求结果（-1 失败  0成功）
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 10000 with a non-empty result starts the download; the grant values
        // themselves are not examined.
        if (requestCode == 10000 && grantResults.length > 0) {
            startDownloadService(mApkInfo.getUpdateUrl(), "有新版本");
        }
    }

    public void startDownloadService(String download_url, String app_name) {

        if (mContext.get() != null) {

            ProgressDialog progressDialog = new ProgressDialog(mContext.get());
            // Progress arrives as an Object that must be an Integer percentage, and it is moved to
            // the main thread before the dialog is touched.
            ICallbackResult callback = obj -> {

                if (progressDialog != null) {
                    int progress = (int) obj;

                    Observable.just(progress)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> {

                                progressDialog.setMessage("下载中(" + integer + "%)...");
                                // The dialog closes once progress reaches 94 percent: a report of
                                // 94 or 100 cancels it, while 93 only updates the text.
                                if (integer >= 94) {
                                    progressDialog.cancel();
                                }
                            });
                }
            };

            ServiceConnection conn = new ServiceConnection() {

                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    UpdateService.DownloadBinder downloadBinder = (UpdateService.DownloadBinder) service;
                    // Registers the callback before calling start, so progress reports have a
                    // receiver from the start.
                    downloadBinder.addCallback(callback); //设置下载回调函数

                    downloadBinder.start();//启动

                    if (mContext.get() != null) {
                        progressDialog.show();
                        // Unbinds right after starting; because the service was also started with
                        // startService, it keeps running without the binding.
                        mContext.get().unbindService(this);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };

            //开启服务
            Intent intent = new Intent(mContext.get(), UpdateService.class);
            intent.putExtra("download_url", download_url);
            intent.putExtra("title", app_name);

            // startService keeps the service running on its own, while bindService supplies the
            // binder used in onServiceConnected.
            mContext.get().startService(intent);
            mContext.get().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }


    /**
     * 有无新版本
     *
     * @return
     */
    private boolean haveNew() {
        boolean result = false;
        // Compares versionCode values only: a server value of 4 against an installed 3 means a new
        // version, while equal codes do not.
        int curVersionCode = OSUtil.getVersionCode();

        if (mApkInfo != null && mApkInfo.getVersionCode() > curVersionCode) { //版本是否是大于现有版本
            result = true;
        }
        return result;
    }


    /**
     * 显示检查更新弹出框
     */
    private void showCheckDialog() {
        if (mContext.get() != null) {
            // Passes a 3000 ms timeout, so DialogUtil's timer closes this spinner on its own.
            ProgressDialog dialog = DialogUtil.showLoading(mContext.get(), "检查更新中...", 3000);
        }
    }


    private void hideCheckDialog() {
    }


    /**
     * 显示检查更新异常，提示信息
     */
    private void showFaileDialog() {
        if (mContext.get() != null) {
            // The single button just cancels the dialog.
            AlertDialog dialog = DialogUtil.showDialogMessage(mContext.get(), null, "网络异常，无法获取新版本信息", new String[]{"确定"}, (dialogInterface, i) -> dialogInterface.cancel());
            dialog.show();
        }
    }
}
