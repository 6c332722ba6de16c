// Stand-in for marqueeview's Utils: dp to pixel conversion with the context's display density.
package com.sunfusheng.marqueeview;

import android.content.Context;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
