/*
 * Gets the running Application by calling the hidden static ActivityThread.currentApplication()
 * through reflection. OSUtil, PreferenceUtil, RxToast and StaticUtil all obtain their Context
 * here. Any reflection failure becomes an IllegalStateException.
 */
package com.cytatix.wodada.util;

import android.content.Context;

/**
 * 全局Context
 * 应用没有自己的Application类，取进程中正在运行的Application（ActivityThread.currentApplication()）。
 */
public class RxUtils {

    /**
     * Application的Context
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("取不到Application", e);
        }
    }
}
