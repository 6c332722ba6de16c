/*
 * Converts dp to pixels by screen density, rounding to nearest: 3 dp at density 1.5 gives 4.5 +
 * 0.5, which becomes 5.
 */
package com.cytatix.wodada.util;

import android.content.Context;

/**
 * dp与像素换算
 */
public class PixAndDpUtil {

    /**
     * dp转像素
     */
    public static int dp2sp(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
