/*
 * Checks runtime permissions. When they are already granted it calls the listener's onRequestLater
 * right away; otherwise it asks the system for them with request code 101. When a request is made
 * the listener is not called here, and the outcome arrives later in the activity's or fragment's
 * onRequestPermissionsResult. hasPermissions offers a plain check over any list of permissions.
 */
package com.cytatix.wodada.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class RxPermissionsUtils {
    public static final int REQUESTCALLBACK = 101;
    /**
     * The camera request asks for storage write and camera together, matching the two checks in
     * requestCamera.
     */
    private static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * 相机、内存读取权限请求
     *
     * @param mContext 上下文
     * @param listener 请求成功后的回调监听
     */
    public static void requestCamera(Context mContext, onRequestPermissionsListener listener) {
        // Both permissions must already be granted for the listener to run; if either is missing,
        // both are requested again.
        if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            listener.onRequestLater();
        } else {
            //申请相机权限
            ActivityCompat.requestPermissions((Activity) mContext, permissions, REQUESTCALLBACK);
        }
    }

    /**
     * 读取内存权限请求
     *
     * @param mContext 上下文
     * @param listener 请求成功后的回调监听
     */
    public static void requestReadExternalStorage(Context mContext, onRequestPermissionsListener listener) {
        if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // The context is cast to Activity for the request, so any other Context type throws
            // ClassCastException here.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUESTCALLBACK);
        } else {
            listener.onRequestLater();
        }
    }

    /**
     * 写入内存权限请求
     *
     * @param mContext 上下文
     * @param listener 请求成功后的回调监听
     */
    public static void requestWriteExternalStorage(Context mContext, onRequestPermissionsListener listener) {
        if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCALLBACK);
        } else {
            listener.onRequestLater();
        }
    }

    /**
     * 请求打电话权限
     *
     * @param context  上下文
     * @param fragment 碎片
     * @param listener 请求成功的后的监听方法
     */
    public static void requestCallPhone(Context context, Fragment fragment, onRequestPermissionsListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Requesting through the fragment sends the result to that fragment's callback; the
            // literal 101 equals REQUESTCALLBACK.
            fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101);
        } else {
            listener.onRequestLater();
        }
    }

    /**
     * 判断权限集合
     * permissions 权限数组
     * return true-表示权限全部授予了  false-表示为授予所有的权限
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        // Below API 23 permissions are granted at install time, so the method returns true without
        // checking; an empty list also gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
