/*
 * Returns the app's versionCode from the package manager, using the Application context from
 * RxUtils, and 0 when the package lookup fails.
 */
package com.cytatix.wodada.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统/应用信息
 */
public class OSUtil {

    /**
     * 当前应用的版本号（versionCode），取不到时为0
     */
    public static int getVersionCode() {
        Context context = RxUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
