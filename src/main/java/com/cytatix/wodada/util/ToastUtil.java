/*
 * Keeps the last toast in a static field and cancels it before showing the next, so toasts replace
 * one another instead of queueing.
 */
package com.cytatix.wodada.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具：同一时间只显示一个Toast
 */
public class ToastUtil {

    /**
     * Shared by every caller; it is null before the first toast and after missToast.
     */
    private static Toast toast;

    /**
     * 显示Toast
     *
     * @param duration Toast.LENGTH_SHORT / Toast.LENGTH_LONG
     */
    public static void showToast(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, duration);
        toast.show();
    }

    /**
     * 取消正在显示的Toast
     */
    public static void missToast(Context context) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
