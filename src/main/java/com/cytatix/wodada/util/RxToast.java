/*
 * Shows a short toast through the Application context from RxUtils, so callers need no Context of
 * their own.
 */
package com.cytatix.wodada.util;

import android.widget.Toast;

/**
 * 不需要Context的Toast
 */
public class RxToast {

    /**
     * 错误提示
     */
    public static void error(String msg) {
        Toast.makeText(RxUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
